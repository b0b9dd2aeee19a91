/*
 * On click, stores the showcase item's getNotesOrEmpty() value in the static
 * CommonShowcaseFragment.CORNER_TYPE and then launches CaptureActivityPortrait through the static
 * scanLauncher. The intent is built from the container's context; the clicked view is not used.
 */
package app.analytics;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.belrito.base.activity.CaptureActivityPortrait;
import com.belrito.base.fragment.CommonShowcaseFragment;

import app.model.ShowcaseItem;

public final class ScanClickListener implements View.OnClickListener {
    public final ViewGroup container;
    public final ShowcaseItem showcase;

    @Override
    public final void onClick(View view) {
        ViewGroup container = this.container;
        ShowcaseItem showcase = this.showcase;
        Context ctx = container.getContext();
        // The field is static, so one value is shared by every fragment instance. It is written
        // before the launch and stays until the next click overwrites it.
        CommonShowcaseFragment.CORNER_TYPE = showcase.getNotesOrEmpty();
        Intent scannerIntent = new Intent(ctx, CaptureActivityPortrait.class);
        CommonShowcaseFragment.scanLauncher.launch(scannerIntent);
    }

    public ScanClickListener(ViewGroup viewGroup, ShowcaseItem showcaseItem) {
        container = viewGroup;
        showcase = showcaseItem;
    }
}
