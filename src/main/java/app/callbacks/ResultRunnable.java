/*
 * Applies a background result on an activity, with the branch chosen by the constructor used: the
 * first passes a cart id and flag to a basket screen. The second fills the recommended-products
 * list of a product detail screen, or hides that section. Each constructor fixes kind, so callers
 * never set it directly.
 */
package app.callbacks;

import android.view.View;

import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.adapter.RecommendedProductsAdapter;
import com.belrito.theme1.activity.Theme1ProductDetailActivity;

import java.util.ArrayList;
import java.util.Objects;

import app.analytics.UserSession;
import app.model.ProductItem;
import com.belrito.R;

public final class ResultRunnable implements Runnable {
   public final Object owner;
   public final Object payload;
   public final boolean flag;
   public final int kind;

   @Override
   public final void run() {
       switch (kind) {
          case 0:
            CommonBasketActivity activity = (CommonBasketActivity) this.owner;
            String cartId = (String) this.payload;
            boolean cartFlag = this.flag;
            boolean isActive = CommonBasketActivity.isActive;
            activity.handleCartResult(cartId, cartFlag);
           break;
           default:
               Theme1ProductDetailActivity activity1 = (Theme1ProductDetailActivity) this.owner;
               boolean flag = this.flag;

               Object[] result = (Object[]) this.payload;
               int defaultValue = Theme1ProductDetailActivity.defaultValue;
               Objects.requireNonNull(activity1);
               ArrayList arrayList = new ArrayList();

               // A false flag or an empty result list both end with the whole recommended section
               // hidden. Only a non-empty list reaches the adapter.
               if (flag) {
                   // The result is expected to have a RealmList in its first slot; an empty array
                   // throws ArrayIndexOutOfBoundsException.
                   io.realm.RealmList collection = (io.realm.RealmList) result[0];

                   if (collection.size() != 0) {
                       activity1.getRecommendedProductsTitle().setVisibility(View.VISIBLE);
                       activity1.getRelatedProductsRecycler().setVisibility(View.VISIBLE);
                       activity1.getNoRecommendedView().setVisibility(View.GONE);

                       arrayList.addAll(collection);
                       RecommendedProductsAdapter adapter = activity1.getRecommendedAdapter();
                       // Marks the adapter when a listed product is missing from the local database
                       for (ProductItem productItem : adapter.products) {
                           if (UserSession.findItemById(io.realm.Realm.getDefaultInstance(), productItem.getSafeId()) == null) {
                               adapter.hasUncachedProduct = true;
                               break;
                           }
                       }
                       // New products are appended after the existing ones, not used to replace
                       // them, and then the whole list is redrawn.
                       adapter.products.addAll(arrayList);
                       adapter.notifyDataSetChanged();
                       return;
                   }
                   View view = activity1.findViewById(R.id.recommendedLy);
                   view.setVisibility(View.GONE);
               } else {
                   View view = activity1.findViewById(R.id.recommendedLy);
                   view.setVisibility(View.GONE);
               }
               break;
       }
   }

   public ResultRunnable(CommonBasketActivity owner, String payload, boolean flag) {
        kind = 0;
        this.owner = owner;
        this.payload = payload;
        this.flag = flag;

    }

   public ResultRunnable(Theme1ProductDetailActivity owner, boolean flag, Object[] payload) {

        kind = 1;
        this.owner = owner;
        this.flag = flag;
        this.payload = payload;
    }
}
