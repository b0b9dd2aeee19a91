// Stand-in for Matomo's Android SDK (not served by Maven Central): builds screen, order and download
// hits on a base hit.
package org.matomo.sdk.extra;

import org.matomo.sdk.QueryParams;
import org.matomo.sdk.TrackMe;
import org.matomo.sdk.Tracker;

public class TrackHelper {
    private final TrackMe baseTrackMe;

    private TrackHelper(TrackMe base) {
        baseTrackMe = base == null ? new TrackMe() : base;
    }

    public static TrackHelper track(TrackMe base) {
        return new TrackHelper(base);
    }

    public static TrackHelper track() {
        return new TrackHelper(null);
    }

    public TrackMe getBaseTrackMe() {
        return baseTrackMe;
    }

    public Screen screen(String path) {
        return new Screen(this, path);
    }

    public Order order(String orderId, int grandTotal) {
        return new Order(this, orderId, grandTotal);
    }

    public Download download() {
        return new Download(this);
    }

    public static class Download {
        private final TrackHelper helper;

        Download(TrackHelper helper) {
            this.helper = helper;
        }

        /** Reports the app's download, once per app version. */
        public void with(Tracker tracker) {
            // Always uses Extra.None and trackOnce; Matomo's Download can take another Extra and
            // be forced to report again.
            new DownloadTracker(tracker).trackOnce(helper.baseTrackMe, new DownloadTracker.Extra.None());
        }
    }

    public static class Screen {
        private final TrackHelper helper;
        private final String path;
        private String title;

        Screen(TrackHelper helper, String path) {
            this.helper = helper;
            this.path = path;
        }

        public Screen title(String title) {
            this.title = title;
            return this;
        }

        public void with(Tracker tracker) {
            tracker.track(new TrackMe(helper.baseTrackMe)
                    .set(QueryParams.URL_PATH, path)
                    .set(QueryParams.SCREEN_TITLE, title));
        }
    }

    public static class Order {
        private final TrackHelper helper;
        private final String orderId;
        private final int grandTotal;
        private Integer subTotal, tax, shipping, discount;
        private EcommerceItems items;

        Order(TrackHelper helper, String orderId, int grandTotal) {
            this.helper = helper;
            this.orderId = orderId;
            this.grandTotal = grandTotal;
        }

        public Order subTotal(int v) { subTotal = v; return this; }

        public Order tax(int v) { tax = v; return this; }

        public Order shipping(int v) { shipping = v; return this; }

        public Order discount(int v) { discount = v; return this; }

        public Order items(EcommerceItems v) { items = v; return this; }

        public void with(Tracker tracker) {
            // REVENUE and the other amounts are sent as the raw int: a grandTotal of 1234 gives
            // "1234", where Matomo's reads ints as cents and sends "12.34".
            TrackMe hit = new TrackMe(helper.baseTrackMe)
                    .set(QueryParams.ORDER_ID, orderId)
                    .set(QueryParams.REVENUE, String.valueOf(grandTotal));
            if (subTotal != null) hit.set(QueryParams.SUBTOTAL, String.valueOf(subTotal));
            if (tax != null) hit.set(QueryParams.TAX, String.valueOf(tax));
            if (shipping != null) hit.set(QueryParams.SHIPPING, String.valueOf(shipping));
            if (discount != null) hit.set(QueryParams.DISCOUNT, String.valueOf(discount));
            if (items != null) hit.set(QueryParams.ECOMMERCE_ITEMS, items.toJson());
            tracker.track(hit);
        }
    }
}
