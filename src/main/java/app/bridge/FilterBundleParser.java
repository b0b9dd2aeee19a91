/*
 * One stateless class serves several interfaces. apply accepts every request, so as a Volley
 * filter it matches the whole queue, for example in cancelAll. onCompleted sets the SDK's
 * app-switch bypass flag on success. fromBundle rebuilds a TrackSelectionOverrides map from a
 * bundled list of overrides.
 */
package app.bridge;

import android.os.Bundle;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.android.exoplayer2.Bundleable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.crypto.tink.internal.ParametersSerializer;

import java.util.ArrayList;
import java.util.List;

import app.gatekeeper.FeatureManager;
import app.trackselection.TrackSelectionOverrides;
import app.util.BundleableUtil;

public final class FilterBundleParser
    implements FeatureManager.Callback, Bundleable.Creator,
        ParametersSerializer.ParametersSerializationFunction, RequestQueue.RequestFilter {
  public static final FilterBundleParser FIRST = new FilterBundleParser();
  public static final FilterBundleParser SECOND = new FilterBundleParser();
  public static final FilterBundleParser THIRD = new FilterBundleParser();
  public static final FilterBundleParser FOURTH = new FilterBundleParser();

  @Override
  public boolean apply(Request<?> request) {
    return true;
  }

  @Override
  public void onCompleted(boolean success) {
    SdkSettings sdkSettings = SdkSettings.INSTANCE;
    if (success) {
      // A false result leaves the flag as it is.
      SdkSettings.bypassAppSwitch = true;
    }
  }

  @Override
  public Bundleable fromBundle(Bundle bundle) {
    TrackSelectionOverrides mediaGroup = TrackSelectionOverrides.EMPTY;
    Bundleable.Creator overrideCreator = TrackSelectionOverrides.TrackSelectionOverride.CREATOR;
    // The list is stored under key "0", which is field 0 written in base 36.
    ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
    com.google.common.collect.a_2 emptyIterator = ImmutableList.h;
    // An absent list decodes as the empty default, which yields empty overrides.
    List list = BundleableUtil.fromBundleNullableList(overrideCreator, parcelableArrayList, ImmutableList.of());
    // Overrides are keyed by the track group they apply to
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(4);
    for (int index = 0; index < list.size(); index++) {
      TrackSelectionOverrides.TrackSelectionOverride override =
          (TrackSelectionOverrides.TrackSelectionOverride) list.get(index);
      // Each override is keyed by its own track group; buildOrThrow fails if two overrides name
      // the same group.
      builder.put(override.trackGroup, override);
    }
    return new TrackSelectionOverrides(builder.buildOrThrow());
  }
}
