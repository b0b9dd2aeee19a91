/*
 * Serves three separate callback roles on one stored target, whose type depends on the interface
 * in use: as a result callback the target is an order fragment and results become UI tasks posted
 * to its activity's thread; as a consumer the target is an exception reported to a DRM event
 * dispatcher; as a data writer the target is an id written into a node query.
 */
package app.drm;

import app.common.ResultRunnable;
import app.graphql.GraphQlUtil;
import app.query.NodeFieldsDefinition;
import app.shopify.AuthCallback;
import app.ui.ShippingUpdateRunnable;
import com.google.android.exoplayer2.util.Consumer;
import app.view.ApiModels;

import com.belrito.base.fragment.CommonOrderFragment;

import java.util.Objects;

public final class OrderResultCallback implements Consumer, AuthCallback, ApiModels.DataWriter{
    public final Object target;

    public OrderResultCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onResult(boolean success, Object[] results) {
        CommonOrderFragment commonOrderFragment = (CommonOrderFragment) target;
        int instanceCount = CommonOrderFragment.instanceCount;
        Objects.requireNonNull(commonOrderFragment);
        int refreshKind = 2;
        // With null or empty results only the loading view is hidden (kind 1); a failure that
        // still carries results goes to ResultRunnable with kind 3. Each branch does nothing once
        // the fragment has no activity.
        if (!success || results == null) {
            if (results == null || results.length <= 0) {
                if (commonOrderFragment.getActivity() != null) {
                    commonOrderFragment.getActivity().runOnUiThread(new UiTaskRunnable(commonOrderFragment, 1));
                    return;
                }
                return;
            } else if (commonOrderFragment.getActivity() != null) {
                commonOrderFragment.getActivity().runOnUiThread(new ResultRunnable(commonOrderFragment, results, 3));
                return;
            } else {
                return;
            }
        }
        // On success results[0] must be a Customer; an empty order list and a non-empty one lead
        // to different UI tasks.
        ApiModels.Customer customer = (ApiModels.Customer) results[0];
        if (customer.getOrders().size() == 0) {
            if (commonOrderFragment.getActivity() != null) {
                commonOrderFragment.getActivity().runOnUiThread(new androidx.core.widget.d_2(commonOrderFragment, 6));
            }
        } else if (commonOrderFragment.getActivity() != null) {
            commonOrderFragment.getActivity().runOnUiThread(new ShippingUpdateRunnable(commonOrderFragment, customer, refreshKind));
        }
    }

    /**
     * Here the target must be the exception and obj the dispatcher, which reports it through
     * drmSessionManagerError.
     */
    @Override
    public void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) obj).drmSessionManagerError((Exception) target);
    }

    @Override
    public void write(ApiModels.RequestContext requestContext) {
        // Writes node(id: ...){...} into the request, appending the id through
        // GraphQlUtil.appendQuotedString and filling the braces from NodeFieldsDefinition.
        String id = (String) target;
        requestContext.startField("node");
        requestContext.builder.append("(id:");
        GraphQlUtil.appendQuotedString(requestContext.builder, id);
        requestContext.builder.append(')');
        requestContext.builder.append('{');
        NodeFieldsDefinition.INSTANCE.define(new ApiModels.NodeQuery(requestContext.builder));
        requestContext.builder.append('}');
    }
}
