/*
 * Callback that receives a single VariantInfo result through onResult.
 */
package app.shopify

import app.model.VariantInfo

interface ResultCallback2 {

    fun onResult(variantInfo: VariantInfo)
}
