/*
 * Deferred request for the product detail screen to load the given handle and option, with 0 as
 * the third argument.
 */
package app.callbacks

import com.belrito.base.activity.BaseProductDetailActivity

class ProductDetailRunnable(val activity: BaseProductDetailActivity, val handle: String, val option: String) : Runnable {
    override fun run() {
        activity.loadProductDetail(handle, option, 0)
    }
}
