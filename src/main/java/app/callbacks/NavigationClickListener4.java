package app.callbacks;

import android.view.View;

import com.belrito.base.activity.CaptureActivityPortrait;
import com.belrito.base.activity.CommonShowcaseUrlActivity;
import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.adapter.CommonBasketAdapter2;
import com.belrito.base.fragment.CommonPageFragment;

import app.analytics.AppDialogs;

/**
 * Back-style click handler chosen by kind. Kinds 0 and 2 send a back press to a capture activity
 * or to the activity behind a basket adapter, kinds 1 and 3 step a web view back in its history,
 * and any other kind dismisses an app dialog. The target is cast per kind when clicked.
 */
public final class NavigationClickListener4 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavigationClickListener4(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CaptureActivityPortrait captureActivity = (CaptureActivityPortrait) this.target;
                captureActivity.onBackPressed();
                break;
            case 1:
                CommonShowcaseUrlActivity showcaseActivity = (CommonShowcaseUrlActivity) this.target;
                // goBack runs only when there is history; on the first page the tap does nothing
                // and the screen stays open.
                if (showcaseActivity.webView.canGoBack()) {
                    showcaseActivity.webView.goBack();
                }
                break;
            case 2:
                ((BelritoBaseActivity) ((CommonBasketAdapter2) this.target).context).onBackPressed();
                break;
            case 3:
                CommonPageFragment pageFragment = (CommonPageFragment) this.target;
                // Same history check as kind 1, for the web view held by a page fragment.
                if (pageFragment.webView.canGoBack()) {
                    pageFragment.webView.goBack();
                }
                break;
            default:
                ((AppDialogs) this.target).dialogBuilder.dialog.dismiss();
        }

    }
}
