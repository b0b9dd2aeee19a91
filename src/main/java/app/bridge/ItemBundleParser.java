/*
 * Each instance carries a type that selects what fromBundle decodes. Type 1 rebuilds a Timeline
 * from binder-packed windows and periods. Every other type builds TrackSelectionParameters from
 * the bundle. All four shared instances use types other than 1, so they take the parameters
 * branch.
 */
package app.bridge;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Timeline;
import com.google.common.collect.ImmutableList;
import com.belrito.base.fragment.AllCollectionType2SubFragment;

import app.analytics.BooleanListener;
import app.trackselection.TrackSelectionParameters;
import app.util.BundleUtil;

public final class ItemBundleParser implements SdkSettings.Callback, Bundleable.Creator,
    com.google.crypto.tink.internal.d_2.a_2, BooleanListener {
  public static final ItemBundleParser TYPE_ZERO = new ItemBundleParser(0);
  public static final ItemBundleParser TYPE_THREE = new ItemBundleParser(3);
  public static final ItemBundleParser TYPE_FOUR = new ItemBundleParser(4);
  public static final ItemBundleParser TYPE_FIVE = new ItemBundleParser(5);

  public final int type;

  public ItemBundleParser(int type) {
    this.type = type;
  }

  @Override
  public void onComplete(boolean success) {
    // The value read here is never used.
    int i = AllCollectionType2SubFragment.state;
  }

  @Override
  public Bundleable fromBundle(Bundle bundle) {
    switch (type) {
      case 1:
        {
          Bundleable.Creator windowCreator = Timeline.Window.CREATOR;
          int index = 0;
          ImmutableList windows = Timeline.fromBinder(windowCreator,
              BundleUtil.getBinder(bundle, Timeline.keyForField(0)));
          ImmutableList periods = Timeline.fromBinder(Timeline.Period.CREATOR,
              BundleUtil.getBinder(bundle, Timeline.keyForField(1)));
          int[] shuffledWindowIndices = bundle.getIntArray(Timeline.keyForField(2));
          // For example, two windows with no stored order get the order {0,1}.
          if (shuffledWindowIndices == null) {
            // No stored shuffle order: use the windows in their natural order
            int windowCount = windows.size();
            shuffledWindowIndices = new int[windowCount];
            for (; index < windowCount; index++) {
              shuffledWindowIndices[index] = index;
            }
          }
          return new Timeline.RemotableTimeline(windows, periods, shuffledWindowIndices);
        }
      default:
        {
          // The defaults are unused; every parameter comes from the bundle through the Builder.
          TrackSelectionParameters defaults = TrackSelectionParameters.E;
          TrackSelectionParameters.Builder builder = new TrackSelectionParameters.Builder(bundle);
          return new TrackSelectionParameters(builder);
        }
    }
  }
}
