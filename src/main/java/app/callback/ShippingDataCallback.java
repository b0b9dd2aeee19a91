/*
 * Plays two roles depending on what target holds. As an AuthCallback with a shipping fragment, it
 * turns a shop-info response into a comma-separated ship-to country string. As a DataWriter with a
 * collection handle, it writes a collection query selecting handle, title and image fields. Result
 * handling only happens while the fragment is attached, and UI work is queued on its activity's UI
 * thread.
 */
package app.callback;

import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CommonShippingFragment;

import java.util.HashSet;
import java.util.List;

import app.graphql.GraphQlUtil;
import app.graphql.QueryBuilder;
import app.shopify.AuthCallback;
import app.ui.FragmentUpdateTask;
import app.view.ApiModels;

public final class ShippingDataCallback implements AuthCallback, ApiModels.DataWriter {
    public final Object target;

    public ShippingDataCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onResult(boolean success, Object[] response) {
        CommonShippingFragment fragment = (CommonShippingFragment) target;
        int ignored = CommonShippingFragment.sharedState;
        if (fragment.getActivity() != null) {
            // DeferredUiRunnable kind 0 is queued before the result is examined, so it runs on
            // success and failure alike.
            fragment.getActivity().runOnUiThread(new DeferredUiRunnable(fragment, 0));
            if (success) {
                ApiModels.ShopInfo result = (ApiModels.ShopInfo) response[0];
                List<ApiModels.CountryCode> shippingCountries = (List<ApiModels.CountryCode>) result.get("shipsToCountries");
                // A null or empty country list leaves shipsToCountries unchanged and queues no
                // update.
                if (shippingCountries != null && shippingCountries.size() > 0) {
                    String countriesCSV = "";
                    for (ApiModels.CountryCode country : shippingCountries) {
                        countriesCSV = android.support.v4.media.e_2.b(countriesCSV)
                                .append(country.toString()).append(",").toString();
                    }
                    // Drop the trailing comma
                    countriesCSV = countriesCSV.substring(0, countriesCSV.length() - 1);
                    // The joined string is stored application-wide before FragmentUpdateTask kind
                    // 1 hands it to the fragment.
                    BelritoApplication.instance.shipsToCountries = countriesCSV;
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new FragmentUpdateTask(fragment, countriesCSV, 1));
                    }
                }
            } else if (fragment.getActivity() != null) {
                // On failure the raw response array goes to ErrorDialogRunnable.
                fragment.getActivity().runOnUiThread(new ErrorDialogRunnable(fragment, response));
            }
        }
    }

    @Override
    public void writeQuery(ApiModels.RequestContext context) {
        // Here target is the collection handle; a null handle writes the collection field with no
        // argument list.
        String handle = (String) target;
        context.field("collection");
        StringBuilder stringBuilder = context.builder;
        boolean noArguments = true;
        HashSet hashSet = new HashSet();
        if (handle != null) {
            if (!hashSet.add("handle")) {
                throw new RuntimeException("Already specified argument handle");
            }
            noArguments = false;
            androidx.constraintlayout.core.state.n_2.a(context.builder, '(', "handle", ':');
            GraphQlUtil.appendQuotedString(context.builder, handle);
        }
        // The closing parenthesis is written only when an argument list was opened.
        if (!noArguments) {
            stringBuilder.append(')');
        }
        // The outer braces wrap the collection's fields; the inner pair, written right after
        // image, wraps the image subfields.
        context.builder.append('{');
        StringBuilder queryBuilder = context.builder;
        QueryBuilder<ApiModels.CollectionQuery> collectionQuery = new ApiModels.CollectionQuery(queryBuilder);
        collectionQuery.field("handle");
        collectionQuery.field("title");
        collectionQuery.field("image");
        queryBuilder.append('{');
        ApiModels.ImageQuery imageQuery = new ApiModels.ImageQuery(queryBuilder);
        // The base image fields are written first, then id.
        imageQuery.addBaseFields();
        imageQuery.field("id");
        queryBuilder.append('}');
        context.builder.append('}');
    }
}
