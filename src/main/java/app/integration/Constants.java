/*
 * Stateless callback object that does two jobs. It reacts to a shop-domain check by scheduling a
 * startup action on the main thread. It also writes the address part of a query into a shared text
 * builder. The three public instances have no fields of their own and so behave identically. The
 * query writer appends text in a strict open-and-close order: a defaultAddress block, then an
 * addresses block limited by a first argument and holding edges and node blocks.
 */
package app.integration;

import android.os.Handler;
import android.os.Looper;

import com.belrito.base.activity.IntegrationSearchFilterActivity;

import java.util.HashSet;

import app.analytics.BooleanListener;

import app.callbacks.StartupActionRunnable;

import app.view.ApiModels;

public final class Constants implements BooleanListener, ApiModels.AddressQueryWritable {

    public static final Constants instance = new Constants();
    public static final Constants instanceH = new Constants();
    public static final Constants instanceI = new Constants();

    @Override
    public void onComplete(boolean validShopDomain) {
        // Reads the activity's static state so its class is initialized first.
        int state = IntegrationSearchFilterActivity.M;
        // When the check fails nothing is scheduled; on success the runnable is posted to the main
        // looper, so it runs on the UI thread after the current message finishes.
        if (validShopDomain) {
            final Handler localHandler = new Handler(
                Looper.getMainLooper()
            );
            final Runnable localRunnable = StartupActionRunnable.shopInstance;
            localHandler.post(localRunnable);
        }
    }

    @Override
    public void writeAddressQuery(ApiModels.AddressQueryBuilder localSerializer$Builder) {
        // The defaultAddress block opened on the next line must be closed before the addresses
        // field is written, or the second field would be nested inside the first.
        localSerializer$Builder.field("defaultAddress");
        final StringBuilder localStringBuilder4 = localSerializer$Builder.append.append('{');
        final ApiModels.AddressFieldBuilder localAddressFieldBuilder = new ApiModels.AddressFieldBuilder(localStringBuilder4);
        androidx.constraintlayout.core.state.k_2.b(localAddressFieldBuilder, "formattedArea", "company", "address1", "countryCodeV2");
        androidx.constraintlayout.core.state.l_2.d(localAddressFieldBuilder, "address2", "city", "province", "country");
        androidx.constraintlayout.core.state.l_2.d(localAddressFieldBuilder, "zip", "firstName", "lastName", "name");
        localAddressFieldBuilder.field("phone");
        localStringBuilder4.append('}');
        localSerializer$Builder.field("addresses");
        final StringBuilder stringBuilder1 = localSerializer$Builder.append;
        // The set exists to reject a second use of the same argument name; here only "first" is
        // added, so that exception cannot fire.
        final HashSet localHashSet = new HashSet();
        // The limit is a fixed 250 and never null, so the argument branch always runs and first
        // always becomes false.
        final Integer first2 = 250;
        boolean first = true;
        if (first2 != null) {
            if (!localHashSet.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            androidx.constraintlayout.core.state.n_2.a(stringBuilder1, '(', "first", ':');
            stringBuilder1.append(first2);
            first = false;
        }
        // Because the branch above always runs, the closing parenthesis is always written; with no
        // arguments, neither parenthesis would appear.
        if (!first)
            stringBuilder1.append(')');
        stringBuilder1.append('{');
        final StringBuilder stringBuilder2 = localSerializer$Builder.append;
        stringBuilder2.append("edges");
        stringBuilder2.append('{');
        stringBuilder2.append("node");
        stringBuilder2.append('{');
        // The node's field list mirrors the defaultAddress list above, so both blocks return the
        // same address fields.
        final ApiModels.AddressFieldBuilder localAddressFieldBuilder2 = new ApiModels.AddressFieldBuilder(stringBuilder2);
        localAddressFieldBuilder2.open();
        localAddressFieldBuilder2.field("formattedArea");
        localAddressFieldBuilder2.field("company");
        localAddressFieldBuilder2.field("address1");
        localAddressFieldBuilder2.field("countryCodeV2");
        androidx.constraintlayout.core.state.l_2.d(localAddressFieldBuilder2, "address2", "city", "province", "country");
        androidx.constraintlayout.core.state.l_2.d(localAddressFieldBuilder2, "zip", "firstName", "lastName", "name");
        localAddressFieldBuilder2.field("phone");
        // These two braces close node and edges, and the next one closes the block opened after
        // the argument list, which restores the nesting in reverse order.
        stringBuilder2.append('}');
        stringBuilder2.append('}');
        stringBuilder1.append('}');
    }
}
