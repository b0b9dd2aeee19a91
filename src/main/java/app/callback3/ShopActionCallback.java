/*
 * Collects several unrelated callbacks over one target whose type depends on the method called.
 * The target can be a gu instance, a CommonBasketActivity or CommonLoginActivity for auth results,
 * a CommonShippingFragment for country picks, a player object for listener events, or a nullable
 * cursor String for GraphQL query definitions. The query methods append articles and collections
 * selections directly to the request's queryBuilder, with fixed page sizes of 10 and 250. They add
 * an after argument only when the cursor is non-null, so a null target requests the first page.
 */
package app.callback3;

import android.app.Activity;

import app.model.AddressFormat;
import app.model.Defaults;

import app.analytics.BooleanCallback;

import app.callbacks.ActionRunnable2;

import com.google.android.exoplayer2.util.ListenerSet;

import app.graphql.GraphQlUtil;
import app.graphql.QueryArguments;

import app.shopify.AuthCallback;

import app.text.StringAppender;

import app.view.ApiModels;

import com.google.android.exoplayer2.Player;
import com.hbb20.CountryCodePicker;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.fragment.CommonShippingFragment;
import com.uxcam.internals.gu;

import java.util.HashSet;
import java.util.Objects;

public final class ShopActionCallback implements ListenerSet.Event, AuthCallback, ApiModels.QueryRootDefinition, gu.ab_2, BooleanCallback, CountryCodePicker.i_2 {
    public final Object target;

    public ShopActionCallback(final Object target) {
        this.target = target;
    }

    @Override
    public void a(final String s) {
        gu.b((gu) this.target, s);
    }

    @Override
    public void onResult(final boolean b) {
        // The flag is not read: the same runnable is posted for any result.
        final Activity commonBasketActivity = (CommonBasketActivity) this.target;
        Objects.requireNonNull(commonBasketActivity);
        commonBasketActivity.runOnUiThread(new androidx.appcompat.widget.a_2(commonBasketActivity, 2));
    }

    @Override
    public void e() {
        final CommonShippingFragment commonShippingFragment = (CommonShippingFragment) this.target;
        final AddressFormat addressFormat = new AddressFormat(commonShippingFragment.getContext(), commonShippingFragment.countryCodePicker.getSelectedCountryNameCode().replace("\u0130", "I"));
        commonShippingFragment.setAddressFormat(addressFormat);
        // Both the fragment field and the global Defaults.countryCode get the picker's code as
        // returned, without that replacement.
        Defaults.countryCode = (commonShippingFragment.selectedCountryCode = commonShippingFragment.countryCodePicker.getSelectedCountryNameCode());
        final String selectedCountryName = commonShippingFragment.countryCodePicker.getSelectedCountryName();
        commonShippingFragment.countryText.setText((commonShippingFragment.selectedCountryName = selectedCountryName));
    }

    @Override
    public void onResult(final boolean b, final Object[] array) {
        final Activity commonLoginActivity = (CommonLoginActivity) this.target;
        Objects.requireNonNull(commonLoginActivity);
        // Success posts ActionRunnable2 with the result array. Failure posts two runnables
        // instead, queued on the UI thread in this order.
        if (b) {
            commonLoginActivity.runOnUiThread(new ActionRunnable2(commonLoginActivity, array, 0));
        }
        else {
            commonLoginActivity.runOnUiThread(new androidx.core.view.k_2(commonLoginActivity, 2));
            commonLoginActivity.runOnUiThread(new com.google.android.exoplayer2.ui.c0_2(commonLoginActivity, 3));
        }
    }

    @Override
    public void invoke(Object listener) {
        final com.google.android.exoplayer2.i_2 player = (com.google.android.exoplayer2.i_2) this.target;
        ((Player.c_2) listener).s(player.B);
    }

    public void defineArticles(ApiModels.ArticleConnectionQuery articles) {
        // Arguments are written in the order first 10, sortKey PUBLISHED_AT and reverse true, then
        // after with the quoted cursor when the target is non-null. A cursor "abc" therefore
        // becomes the last argument.
        final String s = (String) this.target;
        articles.startField("articles");
        final QueryArguments arguments = articles.new ArticleArguments(articles.queryBuilder);
        final Integer count = 10;
        // count, sortKey and reverse are fixed non-null values, so these three arguments are
        // always written and only after varies.
        if (count != null) {
            arguments.addArgument("first");
            articles.queryBuilder.append(count);
        }
        final ApiModels.ArticleSortKeys sortKey = ApiModels.ArticleSortKeys.PUBLISHED_AT;
        if (sortKey != null) {
            arguments.addArgument("sortKey");
            articles.queryBuilder.append(sortKey.toString());
        }
        final Boolean reverse = true;
        if (reverse != null) {
            arguments.addArgument("reverse");
            articles.queryBuilder.append(reverse);
        }
        if (s != null) {
            arguments.addArgument("after");
            GraphQlUtil.appendQuotedString(articles.queryBuilder, s);
        }
        // first is still true only when no argument was added. With three fixed arguments, the
        // list is always closed here.
        if (!arguments.first) {
            arguments.builder.append(')');
        }
        articles.queryBuilder.append('{');
        final StringBuilder sb = articles.queryBuilder;
        androidx.constraintlayout.core.state.p_2.b(sb, "pageInfo", '{', "hasNextPage", ',');
        StringAppender.append(sb, "hasPreviousPage", '}', ',', "edges");
        com.appsflyer.internal.g_2.b(sb, '{', "cursor", ',', "node");
        sb.append('{');
        // Each article node asks for the authorV2 name, contentHtml, title, tags, onlineStoreUrl,
        // and an image with url and id.
        final GraphQlUtil<ApiModels.ArticleQuery> articleQuery = new ApiModels.ArticleQuery(sb);
        articleQuery.startField("authorV2");
        sb.append('{');
        sb.append("name");
        sb.append('}');
        articleQuery.startField("contentHtml");
        articleQuery.startField("title");
        articleQuery.startField("tags");
        articleQuery.startField("onlineStoreUrl");
        articleQuery.startField("image");
        sb.append('{');
        final ApiModels.ImageQuery imageQuery = new ApiModels.ImageQuery(sb);
        imageQuery.url();
        imageQuery.startField("id");
        // Together with the brace below, these must close every brace opened since the articles
        // selection. A new nested field needs its own closing brace added here.
        sb.append('}').append('}').append('}');
        articles.queryBuilder.append('}');
    }

    @Override
    public void define(ApiModels.RequestContext RequestContext) {
        // The target is the after cursor. Collections always carry first:250, and a non-null
        // cursor adds after: cursor "xyz" gives (first:250,after:"xyz"), and null gives only the
        // first argument.
        final String s = (String) this.target;
        RequestContext.startField("collections");
        final StringBuilder sb = RequestContext.queryBuilder;
        final HashSet argumentNames = new HashSet();
        final Integer first = 250;
        // Tracks whether an argument list was opened and has to be closed.
        boolean noArguments;
        if (first != null) {
            // argumentNames is new per call, so each name can be added once here. The guard throws
            // on a repeated argument name.
            if (!argumentNames.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            androidx.constraintlayout.core.state.n_2.a(sb, '(', "first", ':');
            RequestContext.queryBuilder.append(first);
            noArguments = false;
        }
        else {
            noArguments = true;
        }
        if (s != null) {
            if (!argumentNames.add("after")) {
                throw new RuntimeException("Already specified argument after");
            }
            // Chooses '(' when after is the only argument and ',' when it follows first.
            if (noArguments) {
                sb.append('(');
            }
            else {
                sb.append(',');
            }
            noArguments = false;
            sb.append("after");
            sb.append(':');
            GraphQlUtil.appendQuotedString(RequestContext.queryBuilder, s);
        }
        if (!noArguments) {
            sb.append(')');
        }
        RequestContext.queryBuilder.append('{');
        final StringBuilder sb2 = RequestContext.queryBuilder;
        androidx.constraintlayout.core.state.p_2.b(sb2, "pageInfo", '{', "hasNextPage", '}');
        com.appsflyer.internal.g_2.b(sb2, ',', "edges", '{', "cursor");
        sb2.append(',');
        sb2.append("node");
        sb2.append('{');
        final GraphQlUtil<ApiModels.CollectionQuery> collectionQuery = new ApiModels.CollectionQuery(sb2);
        collectionQuery.startField("title");
        collectionQuery.startField("image");
        sb2.append('{');
        final ApiModels.ImageQuery imageQuery = new ApiModels.ImageQuery(sb2);
        imageQuery.startField("id");
        imageQuery.url();
        // The same brace rule as for articles applies: these and the brace below must close every
        // brace opened since the collections selection.
        sb2.append('}').append('}').append('}');
        RequestContext.queryBuilder.append('}');
    }
}
