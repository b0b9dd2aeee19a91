/*
 * When run, installs a fresh variant-info adapter built from the values for variantType, records
 * that adapter in the variant's adapter list, then attaches the info layout to the root layout.
 * Any exception is swallowed, so steps after a failing one are skipped.
 */
package app.res

import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.belrito.base.CommonVariant

import app.model.NamedEntity

class AttachVariantTask(
    val recyclerView: RecyclerView,
    val variant: CommonVariant,
    val variantType: NamedEntity,
    val rootVariantLayout: ViewGroup,
    val rootVariantInfo: LinearLayout
) : Runnable {

    override fun run() {
        try {
            recyclerView.adapter = variant.ItemVariantInfoAdapter(variant.getVariantValues(variantType))
            variant.variantInfoAdapters.add(recyclerView.adapter as CommonVariant.ItemVariantInfoAdapter)
            rootVariantLayout.addView(rootVariantInfo)
        } catch (e: Exception) {
        }
    }
}
