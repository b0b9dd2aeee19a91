package com.google.android.exoplayer2.ui;

import android.view.View;

import app.analytics.AppDialogs;

/**
 * R8 merged lambda of the app; kind selects the body and target must match its cast.
 * Kind 4: an alert's cancel button closes the alert. Kind 5: the search word of a product list's
 * bar opens the search screen, titled with the list's category (as the all-collections screens'
 * search buttons do).
 */
public final class l0_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public l0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            ((AppDialogs) target).dialogBuilder.dialog.dismiss();
        } else if (kind == 5) {
            com.belrito.theme1.fragment.Theme1CategoryFragment list = (com.belrito.theme1.fragment.Theme1CategoryFragment) target;
            app.model.CatalogItem category = app.analytics.UserSession.findCategoryByCategoryId(io.realm.Realm.getDefaultInstance(), list.getCategoryId());
            app.analytics.AppUtils.openSearchFilter(list.getHostContext(), "TYPE1", null, category != null ? category.getName() : list.getMenuName(),
                    null, null, app.analytics.ContentTypeHolder.ItemType.PRODUCT.toString());
        }
    }
}
