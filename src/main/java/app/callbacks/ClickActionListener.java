/*
 * Handles clicks for five unrelated screens, chosen by kind and cast from an untyped target: 0
 * hides the basket overlay and keyboard, 1 and 3 act as back buttons, 2 starts a barcode scan, and
 * any other kind opens the product search filter for a fragment's category.
 */
package app.callbacks;

import android.view.View;

import com.belrito.base.activity.CaptureActivityPortrait;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.activity.CommonPreviewLoginActivity;
import com.belrito.base.activity.IntegrationSearchFilterActivity;
import com.belrito.base.activity.chat.ChatListScreen;
import com.belrito.base.fragment.AllCollectionType3Fragment;

import app.analytics.AppUtils;
import app.analytics.ContentTypeHolder;
import app.analytics.UserSession;
import com.google.zxing.integration.android.IntentIntegrator;

/**
 * Click listener that performs one of several screen actions, chosen by kind.
 */
public final class ClickActionListener implements View.OnClickListener {
    /**
     * 0 to 3 select specific screens, and any other value is treated as an
     * AllCollectionType3Fragment target.
     */
    public final int kind;
    public final Object target;

    public ClickActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 0) { CommonBasketActivity outer = (CommonBasketActivity) target;
                AppUtils.hideKeyboard(outer);
                outer.overlayView.setVisibility(View.GONE);
        } else if (kind == 1) { CommonPreviewLoginActivity outer = (CommonPreviewLoginActivity) target;
                outer.onBackPressed();
        } else if (kind == 2) { IntegrationSearchFilterActivity outer = (IntegrationSearchFilterActivity) target;
                // The scan uses the portrait capture activity with orientation unlocked. Its
                // result returns through the activity's result callback.
                IntentIntegrator scanner = new IntentIntegrator(outer);
                scanner.setCaptureActivity(CaptureActivityPortrait.class);
                scanner.setOrientationLocked(false);
                scanner.initiateScan();
        } else if (kind == 3) { ChatListScreen outer = (ChatListScreen) target;
                outer.onBackPressed();
        } else {
            AllCollectionType3Fragment outer = (AllCollectionType3Fragment) target;
                // The category name is passed only when the fragment has a categoryId that
                // UserSession resolves; otherwise null is passed. The search filter is always
                // opened for TYPE1 and PRODUCT items.
                AppUtils.openSearchFilter(outer.getHostContext(), "TYPE1", null, outer.categoryId != null && UserSession.getCategoryById(outer.categoryId) != null ? UserSession.getCategoryById(outer.categoryId).getName() : null, null, null, ContentTypeHolder.ItemType.PRODUCT.toString());
        }
    }
}
