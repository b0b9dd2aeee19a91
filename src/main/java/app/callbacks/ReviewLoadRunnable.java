/*
 * Runnable whose mode picks one of three follow-ups to a request. Mode 0 re-enables the address
 * activity's select button, hides its progress and shows a warning with the returned or a generic
 * message. Mode 1 appends received reviews to the review list's adapter. Any other mode asks a
 * review fragment to update its view. The payload is read as an Object[] in modes 0 and 1 and is
 * not read otherwise.
 */
package app.callbacks;

import android.view.View;

import com.belrito.base.activity.CommonChooseAdressActivity;
import com.belrito.base.activity.CommonReviewListActivity;
import com.belrito.base.adapter.ReviewListAdapter;
import com.belrito.base.fragment.CommonReviewFragment;

import io.swagger.client.model.ProductReview;
import io.swagger.client.model.ProductReviewResponseWrapper;

import java.util.List;

import app.analytics.AppDialogs;
import com.belrito.R;

public final class ReviewLoadRunnable implements Runnable {
    // Selects which of the bundled actions run() performs.
    public final int mode;
    public final Object target;
    public final Object payload;

    public ReviewLoadRunnable(Object target, Object payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                CommonChooseAdressActivity chooseAddress = (CommonChooseAdressActivity) target;
                Object[] args = (Object[]) payload;
                // The button and progress are restored before the dialog, so the screen is back in
                // its idle state whatever message follows.
                chooseAddress.selectButton.setEnabled(true);
                chooseAddress.progressLayout.setVisibility(View.GONE);
                String message;
                // A null first element also falls back to the generic error string, e.g. {null}
                // shows ann_error_has_occured.
                if (args != null && args.length > 0 && args[0] != null) {
                    message = (String) args[0];
                } else {
                    message = chooseAddress.getString(R.string.ann_error_has_occured);
                }
                AppDialogs dialog = new AppDialogs(chooseAddress);
                String button = chooseAddress.getString(R.string.button_title_ok).toUpperCase();
                dialog.showWarningDialog(message, button, null, false);
                break;
            case 1:
                CommonReviewListActivity reviewList = (CommonReviewListActivity) target;
                Object[] data = (Object[]) payload;
                ReviewListAdapter adapter = reviewList.reviewAdapter;
                ProductReviewResponseWrapper wrapper =
                        (ProductReviewResponseWrapper) data[0];
                List<ProductReview> list = wrapper.getReviews();
                List<ProductReview> existing =
                        adapter.reviews;
                // Reviews are appended in place to the adapter's own list, so delivering the same
                // response twice adds its reviews twice. A null getReviews() makes addAll throw
                // NullPointerException.
                existing.addAll(list);
                adapter.notifyDataSetChanged();
                break;
            default:
                CommonReviewFragment reviewFragment = (CommonReviewFragment) target;
                int retries = CommonReviewFragment.e0;
                reviewFragment.updateView();
                break;
        }
    }
}
