/*
 * Handles clicks for four screens and a dialog, with the action chosen by an integer kind. The
 * actions are: closing a basket's search bar, finishing an order screen, pressing the continue
 * button inside a pickup page's WebView, sending a search or filter event from a search screen,
 * or, for any other kind, dismissing a dialog.
 */
package app.callbacks;

import android.app.Activity;
import android.view.View;

import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.activity.CommonCreateOrderActivity;
import com.belrito.base.activity.CommonPickUpActivity;
import com.belrito.base.activity.IntegrationSearchFilterActivity;

import app.analytics.AppDialogs;
import app.analytics.AppUtils;
import app.model.AppSetting;
import org.greenrobot.eventbus.EventBus;
import events.SearchEvent;

public final class ActivityClickListener2 implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public ActivityClickListener2(Object target, int kind) {
       this.kind = kind;
       this.target = target;
   }

   @Override
   public final void onClick(View v) {
       Activity activity;

       // The kind passed to the constructor chooses the branch, and each branch casts target to a
       // different type; a mismatched pair throws ClassCastException on click.
       switch (this.kind) {
           case 0:
               CommonBasketActivity commonBasketActivity = (CommonBasketActivity) this.target;
               boolean isActive = CommonBasketActivity.isActive;
               // The keyboard is hidden before the search layout is hidden, so it does not stay
               // open over a bar that is gone.
               AppUtils.hideKeyboard(commonBasketActivity);
               commonBasketActivity.searchLayout.setVisibility(View.GONE);
               break;
           case 1:
               CommonCreateOrderActivity commonCreateOrderActivity = (CommonCreateOrderActivity) this.target;
               activity = commonCreateOrderActivity;
               int requestCode = CommonCreateOrderActivity.requestCode;

               activity.finish();
               break;
           case 2:
               CommonPickUpActivity commonPickUpActivity = (CommonPickUpActivity) this.target;
               // Runs JavaScript in the loaded page that clicks the element with id
               // continue_button; nothing happens if the page has no such element.
               commonPickUpActivity.webView.loadUrl("javascript:document.querySelector('#continue_button').click()");
               break;
           case 3:
               IntegrationSearchFilterActivity integrationSearchFilterActivity = (IntegrationSearchFilterActivity) this.target;
               EventBus eventBus;
               SearchEvent event;
               integrationSearchFilterActivity.searchView.requestFocus();

               AppUtils.hideKeyboard(integrationSearchFilterActivity);

               // With the filter setting on, a plain "SEARCH" event is posted with no filters.
               // Otherwise a "FILTER" event is posted that carries the activity's selected filter
               // list, which EventBus subscribers then read.
               if (AppSetting.isShopifyFilterEnabled()) {
                   eventBus = EventBus.getDefault();
                   event = new SearchEvent("SEARCH");
                   eventBus.post(event);
               } else {
                   eventBus = EventBus.getDefault();
                   event = new SearchEvent("FILTER");
                   event.filters = integrationSearchFilterActivity.selectedFilterList;
                   eventBus.post(event);
               }
               break;

           default:
               ((AppDialogs) this.target).dialogBuilder.dialog.dismiss();
       }

   }
}
