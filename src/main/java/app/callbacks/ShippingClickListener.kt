/*
 * Handles two kinds of clicks: code 0 goes back from the detail screen, and any other code drives
 * the continue step of the checkout shipping fragment. That step does nothing while the checkout
 * loading view is visible; otherwise it posts a UI task to the activity. It then branches on the
 * address mode, the checkout's edit flag, the application's checkout mode and the login state to
 * save an address, open an address page or form, load addresses, or move on.
 */
package app.callbacks

import android.view.View
import com.belrito.BelritoApplication
import com.belrito.base.activity.CommonCheckoutActivity
import com.belrito.base.activity.DetailTabDescriptionActivity
import com.belrito.base.fragment.CommonShippingFragment

class ShippingClickListener(val owner: Any, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> (owner as DetailTabDescriptionActivity).onBackPressed()
            else -> run {
                val it = owner as CommonShippingFragment
                if (it!!.activity != null) {
                    // ignore clicks while the checkout is still loading
                    if ((it!!.activity as CommonCheckoutActivity).loadingView.visibility == View.VISIBLE) {
                        // This return leaves onClick itself, because run is inline, so the address
                        // handling below is skipped as well.
                        return
                    }
                    if (it!!.activity != null) {
                        it!!.activity.runOnUiThread(androidx.core.widget.d_2(it, 7))
                    }
                }

                when (it.addressInfo.mode) {
                    "addressEdit" -> {
                        // In edit mode the edited address is saved; outside it the edit page is
                        // opened again.
                        if ((it!!.activity as CommonCheckoutActivity).isEditMode) {
                            it?.saveEditedAddress()
                        } else {
                            it?.openAddressPage("addressEdit")
                        }
                    }
                    "addressCreate" -> {
                        if ((it!!.activity as CommonCheckoutActivity).isEditMode) {
                            it?.saveCreatedAddress()
                        } else {
                            // Checkout mode 1 moves straight to the next step; otherwise a user
                            // who is not logged in and needs the form gets it, and everyone else
                            // gets the address list.
                            if (BelritoApplication.instance.checkoutMode == 1) {
                                it?.proceedToNextStep()
                            } else {
                                if (it!!.needsAddressForm && !BelritoApplication.instance.isLoggedIn) {
                                    it?.openAddressForm("addressCreate")
                                } else {
                                    it?.loadAddresses()
                                }
                            }

                        }
                    }
                    else ->{
                        // Other modes act only outside edit mode and follow the creation rules,
                        // except that a logged-in user with no customer loads addresses and the
                        // rest open the address page for the current mode.
                        if (!(it!!.activity as CommonCheckoutActivity).isEditMode) {
                            if (BelritoApplication.instance.checkoutMode == 1) {
                                it?.proceedToNextStep()
                            } else {
                                if (it!!.needsAddressForm && !BelritoApplication.instance.isLoggedIn) {
                                    it?.openAddressForm("addressCreate")
                                } else if (BelritoApplication.instance.isLoggedIn && BelritoApplication.instance.customer == null) {
                                    it?.loadAddresses()
                                } else {
                                    it?.openAddressPage(it!!.addressInfo.mode)
                                }
                            }

                        }
                    }
                }

            }
        }
    }
}
