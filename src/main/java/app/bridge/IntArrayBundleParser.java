/*
 * Stateless multi-interface class. On success, onCompleted enables custom tabs prefetching in the
 * SDK settings. fromBundle rebuilds a track selector SelectionOverride from three bundle fields.
 */
package app.bridge;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

import java.util.Objects;

import app.gatekeeper.FeatureManager;
import app.trackselection.DefaultTrackSelector;
import app.util.Assertions;
import app.view.ApiModels;

public final class IntArrayBundleParser
    implements FeatureManager.Callback, Bundleable.Creator, com.google.crypto.tink.internal.d_2.a_2,
        ApiModels.FieldsDefinition, ApiModels.SelectionDefinition {
  public static final IntArrayBundleParser FIRST = new IntArrayBundleParser();
  public static final IntArrayBundleParser SECOND = new IntArrayBundleParser();
  public static final IntArrayBundleParser THIRD = new IntArrayBundleParser();

  @Override
  public void onCompleted(boolean success) {
    SdkSettings sdkSettings = SdkSettings.INSTANCE;
    if (success) {
      SdkSettings.hasCustomTabsPrefetching = true;
    }
  }

  @Override
  public Bundleable fromBundle(Bundle bundle) {
    // Missing index or type fields default to -1 so that the check below can reject them.
    int groupIndex = bundle.getInt(DefaultTrackSelector.SelectionOverride.keyForField(0), -1);
    int[] tracks = bundle.getIntArray(DefaultTrackSelector.SelectionOverride.keyForField(1));
    int trackGroupType = bundle.getInt(DefaultTrackSelector.SelectionOverride.keyForField(2), -1);
    // For example, a bundle with index 2, tracks {0,1} and type 1 yields an override. A bundle
    // without an index reads -1 and fails this check.
    Assertions.checkArgument(groupIndex >= 0 && trackGroupType >= 0);
    // A missing tracks array fails here instead of producing an override with no tracks.
    Objects.requireNonNull(tracks);
    return new DefaultTrackSelector.SelectionOverride(groupIndex, tracks, trackGroupType);
  }
}
