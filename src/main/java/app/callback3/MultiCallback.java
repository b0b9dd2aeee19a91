/*
 * Single-target callback whose target type depends on the interface method called: a
 * CommonUrlFragment for web view scroll events, a product handle String or a ShippingOption for
 * building GraphQL request text, and a PlayerState for player listener events. A target of another
 * type fails on that method's cast. The define methods write straight into the request's shared
 * queryBuilder, so each brace and parenthesis they open is closed before they return.
 */
package app.callback3;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import app.callback.UrlLoadCallback;

import com.google.android.exoplayer2.util.ListenerSet;

import app.graphql.EntityId;
import app.graphql.GraphQlUtil;

import app.shopify.CheckoutQueryBuilder;
import app.shopify.ProductFieldsQuery;

import app.view.ApiModels;

import com.google.android.exoplayer2.Player;
import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CommonUrlFragment;
import com.belrito.base.view.ObservableWebView;

import java.util.HashSet;

public final class MultiCallback implements ListenerSet.Event, ObservableWebView.ScrollListener, ApiModels.MutationDefinition, ApiModels.QueryRootDefinition {
    public final Object target;

    public MultiCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public void onScroll(int left, int top, int oldLeft, int oldTop) {
        CommonUrlFragment commonUrlFragment = (CommonUrlFragment) this.target;
        // Scrolling down hides the navigation layout; scrolling up shows it again when the page has history.
        if (!commonUrlFragment.isHiding && top > oldTop) {
            // 8 is View.GONE, so a layout that is already gone is not animated out again. isHiding
            // is set before the animation starts, so later downward scroll events skip this branch
            // while it runs.
            if (commonUrlFragment.navigationLayout.getVisibility() != 8) {
                commonUrlFragment.isHiding = true;
                YoYo.AnimationComposer builder = YoYo.with(Techniques.SlideOutDown);
                builder.duration(commonUrlFragment.animationDuration);
                builder.withListener(new UrlLoadCallback(commonUrlFragment));
                builder.playOn(commonUrlFragment.navigationLayout);
                return;
            }
            return;
        }
        // 0 is View.VISIBLE. With no back or forward history, the layout stays hidden even when
        // the user scrolls up.
        if (oldTop > top && commonUrlFragment.navigationLayout.getVisibility() != 0 && (commonUrlFragment.webView.canGoForward() || commonUrlFragment.webView.canGoBack())) {
            commonUrlFragment.showNavigationLayout();
        }
    }

    @Override
    public void define(ApiModels.RequestContext RequestContext) {
        // Adds a handle argument only for a non-null target. With a null target no parentheses are
        // written, and the selection braces follow the field name directly.
        final String str = (String) this.target;
        final ProductFieldsQuery productFieldsQuery = new ProductFieldsQuery();
        RequestContext.startField("product");
        final StringBuilder sb2 = RequestContext.queryBuilder;
        final HashSet argumentNames = new HashSet();
        boolean noArguments = true;
        if (str != null) {
            if (!argumentNames.add("handle")) {
                throw new RuntimeException("Already specified argument handle");
            }
            androidx.constraintlayout.core.state.n_2.a(sb2, '(', "handle", ':');
            GraphQlUtil.appendQuotedString(RequestContext.queryBuilder, str);
            noArguments = false;
        }
        // noArguments stays true only when no argument was written, so ')' is added only after '('
        // was.
        if (!noArguments) {
            sb2.append(')');
        }
        RequestContext.queryBuilder.append('{');
        productFieldsQuery.write(new ApiModels.ProductQuery(RequestContext.queryBuilder));
        RequestContext.queryBuilder.append('}');
    }

    @Override
    public void define(ApiModels.NetworkRequest NetworkRequest) {
        final ApiModels.ShippingOption shippingOption = (ApiModels.ShippingOption) this.target;
        // Requires a checkout already stored on the application instance. Its id becomes the
        // checkoutId argument, and the shipping option's handle becomes shippingRateHandle.
        EntityId value = BelritoApplication.instance.checkout.getId();
        String value2 = shippingOption.getHandle();
        NetworkRequest.startField("checkoutShippingLineUpdate");
        NetworkRequest.queryBuilder.append("(checkoutId:");
        GraphQlUtil.appendQuotedString(NetworkRequest.queryBuilder, value.id);
        NetworkRequest.queryBuilder.append(",shippingRateHandle:");
        GraphQlUtil.appendQuotedString(NetworkRequest.queryBuilder, value2.toString());
        NetworkRequest.queryBuilder.append(')');
        NetworkRequest.queryBuilder.append('{');
        StringBuilder sb2 = NetworkRequest.queryBuilder;
        CheckoutQueryBuilder value3 = new CheckoutQueryBuilder();
        sb2.append("checkout");
        sb2.append('{');
        // CheckoutQueryBuilder fills the checkout selection between the braces appended around it,
        // and checkoutUserErrors follows as a second selection of the mutation.
        value3.buildCheckoutQuery(new ApiModels.CheckoutQuery(sb2));
        sb2.append('}');
        sb2.append(',');
        sb2.append("checkoutUserErrors");
        com.appsflyer.internal.g_2.b(sb2, '{', "code", ',', "field");
        androidx.constraintlayout.core.state.n_2.a(sb2, ',', "message", '}');
        NetworkRequest.queryBuilder.append('}');
    }

    @Override
    public void invoke(Object listener) {
        // Hands each listener the tracks from the state's track selector result.
        PlayerState playerState = (PlayerState) this.target;
        ((Player.Listener) listener).onTracksChanged(playerState.trackSelectorResult.tracks);
    }
}
