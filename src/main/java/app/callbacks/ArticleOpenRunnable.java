/*
 * Runnable with two jobs, chosen by the constructor that built it. The dialog constructor sets
 * mode 0, which closes an alert and may open a blog article. The product-detail constructor sets
 * mode 1, which shows or hides a size-chart container. All inputs sit in untyped fields and are
 * cast back in run, so each field means something different per mode.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.belrito.base.activity.BlogArticleDetailActivity;
import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.theme1.activity.Theme1ProductDetailActivity;

import app.product.SizeChart;

import java.util.Objects;

public final class ArticleOpenRunnable implements Runnable {
    public final int mode;
    public final Object owner;
    public final Object target;
    public final boolean flag;
    public final Object data;

    /**
     * data must be an Object[] whose first element is the String article id; it is read only when
     * flag is true.
     */
    public ArticleOpenRunnable(final BelritoBaseActivity owner, final AlertDialog alertDialog, final boolean flag, final Object[] data) {
        this.mode = 0;
        this.owner = owner;
        this.target = alertDialog;
        this.flag = flag;
        this.data = data;
    }

    /**
     * This constructor stores viewGroup in target and the size chart in data, which the mode 1
     * branch of run expects.
     */
    public ArticleOpenRunnable(final Theme1ProductDetailActivity owner, final boolean flag, final ViewGroup viewGroup, final SizeChart productVariant) {
        this.mode = 1;
        this.owner = owner;
        this.flag = flag;
        this.target = viewGroup;
        this.data = productVariant;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                final Theme1ProductDetailActivity theme1ProductDetailActivity = (Theme1ProductDetailActivity)this.owner;
                final boolean flag = this.flag;
                final ViewGroup viewGroup = (ViewGroup)this.target;
                final SizeChart productVariant = (SizeChart)this.data;
                final int defaultValue = Theme1ProductDetailActivity.defaultValue;
                Objects.requireNonNull(theme1ProductDetailActivity);
                // When flag is true the chart is shown in viewGroup. Otherwise the container is
                // hidden and its click listener removed, so no earlier listener stays attached.
                if (flag) {
                    theme1ProductDetailActivity.showSizeChart(viewGroup, productVariant);
                }
                else {
                    viewGroup.setVisibility(View.GONE);
                    viewGroup.setOnClickListener((View.OnClickListener)null);
                }
                return;
            }
            case 0: {
                final BelritoBaseActivity belritoBaseActivity = (BelritoBaseActivity)this.owner;
                final AlertDialog alertDialog = (AlertDialog)this.target;
                final boolean flag2 = this.flag;
                final Object[] p = (Object[])this.data;
                final int requestCode = BelritoBaseActivity.requestCode;
                Objects.requireNonNull(belritoBaseActivity);
                // The dialog is dismissed in both outcomes, before any navigation.
                alertDialog.dismiss();
                if (flag2) {
                    // The article screen is started from getCurrentActivity rather than from
                    // belritoBaseActivity, with the id under "articleId"; a p[0] that is not a
                    // String throws ClassCastException.
                    final Intent intent = new Intent(belritoBaseActivity.getCurrentActivity(), BlogArticleDetailActivity.class);
                    intent.putExtra("articleId", (String)p[0]);
                    belritoBaseActivity.getCurrentActivity().startActivity(intent);
                }
                return;
            }
        }
    }
}
