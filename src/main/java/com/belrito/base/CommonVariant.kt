/*
 * Keeps the value picked for each option in chosenValues. After every pick, it looks for the
 * single variant whose options all match. The picks come either from the plain views of
 * setupVariantLayout or from ItemVariantInfoAdapter rows that the screen hosts, and both paths end
 * in onVariantSelected(CartLine?). That method fills the views the screen put in the public
 * fields, so those fields must be assigned before the first pick.
 */
package com.belrito.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.analytics.AppUtils
import app.model.ProductItem
import com.belrito.base.view.BelritoTextView
import events.VariantDeselectEvent
import events.VariantSelectEvent
import app.model.CartLine
import app.model.NamedEntity
import app.model.VariantInfo
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus

/**
 * The variant chooser of a product screen: one row of values for each option of the product. The
 * values picked select the variant whose options all match; its price, stock and availability then
 * show in the screen's views, and a VariantSelectEvent (or VariantDeselectEvent) tells the screen.
 */
open class CommonVariant(val context: Context, val product: ProductItem) {

    /**
     * Each view is written through ?., so a null view is skipped and a screen may set only the
     * ones it shows.
     */
    @JvmField var addToCartTv: BelritoTextView? = null
    @JvmField var salePriceTv: BelritoTextView? = null
    @JvmField var unitPriceTv: BelritoTextView? = null
    @JvmField var priceTv: BelritoTextView? = null
    @JvmField var variantQuantityTv: BelritoTextView? = null
    @JvmField var variantQuantityIv: ImageView? = null
    @JvmField var vendorTv: BelritoTextView? = null
    /**
     * The stock row is shown only when this is true.
     */
    @JvmField var hasStockInfo: Boolean = false
    @JvmField var stockLayout: ViewGroup? = null
    /**
     * Null until a full match is found, and set back to null whenever the picks match no variant.
     */
    @JvmField var selectedVariant: CartLine? = null

    /** The value picked for each option name, in the order of the options. */
    private val chosenValues = LinkedHashMap<String, String>()

    /** The value views of setupVariantLayout by option name and value. */
    private val valueViews = HashMap<Pair<String, String>, View>()

    /** Fills variantLayout with the option rows; a product with one variant has it selected. */
    fun setupVariantLayout(variantLayout: ViewGroup) {
        // Clears earlier rows so a second call does not stack them. valueViews keeps its old
        // entries, and the new views overwrite those with the same keys.
        variantLayout.removeAllViews()
        val rows = LinearLayout(context)
        rows.orientation = LinearLayout.VERTICAL
        // 8 dp around each value, converted to pixels for the screen's density.
        val padding = AppUtils.dpToPx(context, 8)
        for ((name, values) in optionValues()) {
            val title = TextView(context)
            title.text = name
            rows.addView(title)
            val row = LinearLayout(context)
            row.orientation = LinearLayout.HORIZONTAL
            for (value in values) {
                val valueView = TextView(context)
                valueView.text = value
                valueView.setPadding(padding, padding, padding, padding)
                // A tap records the value first and then marks only this view selected in its row,
                // so exactly one value per option is highlighted.
                valueView.setOnClickListener {
                    chosenValues[name] = value
                    for (i in 0 until row.childCount) {
                        row.getChildAt(i).isSelected = row.getChildAt(i) === valueView
                        // Selected views get text_lgray as their background, and 0 removes the
                        // background of the others.
                        row.getChildAt(i).setBackgroundResource(if (row.getChildAt(i).isSelected) com.belrito.R.color.text_lgray else 0)
                    }
                    // Until every option has a pick, findVariant returns null and the screen
                    // receives a deselect event.
                    onVariantSelected(findVariant())
                }
                row.addView(valueView)
                // Keyed by the option's name and value, so selectVariant can find the view to
                // click.
                valueViews[name to value] = valueView
            }
            rows.addView(row)
        }
        variantLayout.addView(rows)
        // A single variant is selected at once, although none of its values is highlighted. With
        // several variants, nothing is selected until the user picks.
        if (product.getVariants().size == 1) {
            onVariantSelected(product.getVariants()[0])
        }
    }

    /** Picks the values of the variant with that id (the variant a push names), as taps on them would. */
    fun selectVariant(id: String?) {
        // If no variant has that id, the call returns with nothing changed.
        val variant = product.getVariants().firstOrNull { it.getId() == id } ?: return
        for (option in variant.variants) {
            // performClick runs the same listener as a tap, so chosenValues, the highlights and
            // the events all follow. A value without a view here is skipped by ?., and each click
            // before the last may post a deselect.
            valueViews[option.u() to option.x()]?.performClick()
        }
    }

    /** The option names of the product's variants with their values, in first-seen order. */
    fun optionValues(): LinkedHashMap<String, ArrayList<String>> {
        // Two variants whose options have u() values A and B, with x() values 1 and x, then 2 and
        // x, give A → [1, 2] and B → [x].
        val options = LinkedHashMap<String, ArrayList<String>>()
        for (variant in product.getVariants()) {
            for (option in variant.variants) {
                // getOrPut keeps the keys in first-seen order, and the contains check keeps each
                // row's values unique in first-seen order.
                val values = options.getOrPut(option.u()) { ArrayList() }
                if (!values.contains(option.x())) {
                    values.add(option.x())
                }
            }
        }
        return options
    }

    /** The variant whose options all have the picked values; null while an option is unpicked. */
    private fun findVariant(): CartLine? {
        for (variant in product.getVariants()) {
            val options = variant.variants
            // The size check rejects partial picks. With picks {A:1} against a variant with
            // options A:1 and B:x, the sizes 1 and 2 differ, so there is no match. If two variants
            // match, the first one wins.
            if (options.size == chosenValues.size && options.all { chosenValues[it.u()] == it.x() }) {
                return variant
            }
        }
        return null
    }

    /** Shows variant's price, stock and availability, or clears the choice when it is null. */
    open fun onVariantSelected(variant: CartLine?) {
        // Set before the null check, so a failed match clears the selection too.
        selectedVariant = variant
        if (variant == null) {
            EventBus.getDefault().post(VariantDeselectEvent())
            return
        }
        // Only salePriceTv is written, with AppUtils.formatCurrency of ze() and a4(); priceTv and
        // unitPriceTv keep their text.
        salePriceTv?.text = AppUtils.formatCurrency(variant.ze(), variant.a4())
        // G2() decides both state and look: when true the button is enabled and fully opaque,
        // otherwise disabled at half alpha.
        addToCartTv?.isEnabled = variant.G2()
        addToCartTv?.alpha = if (variant.G2()) 1f else 0.5f
        // The stock row shows only with hasStockInfo set and a non-empty hd(); otherwise it is
        // GONE and takes no space.
        if (hasStockInfo && !variant.hd().isNullOrEmpty()) {
            variantQuantityTv?.text = variant.hd()
            stockLayout?.visibility = View.VISIBLE
        } else {
            stockLayout?.visibility = View.GONE
        }
        // Posted after the views are updated, so subscribers see them already changed.
        EventBus.getDefault().post(VariantSelectEvent(variant))
    }

    /** The adapters of the option rows shown in recycler views (see app.res.AttachVariantTask). */
    @JvmField val variantInfoAdapters = ArrayList<ItemVariantInfoAdapter>()

    /** The options of the product's variants that carry variantType's name, one for each value, in first-seen order. */
    fun getVariantValues(variantType: NamedEntity): ArrayList<VariantInfo> {
        // Options are kept when u() equals variantType's name, and only the first option seen for
        // each x() is kept. For example, x() values 1, 2 and 1 give two entries.
        val values = ArrayList<VariantInfo>()
        for (variant in product.getVariants()) {
            for (option in variant.variants) {
                if (option.u() == variantType.getName() && values.none { it.x() == option.x() }) {
                    values.add(option)
                }
            }
        }
        return values
    }

    /** A value picked in an option row: the variant matching all picked values is selected (null while one is unpicked). */
    open fun onVariantSelected(option: VariantInfo?) {
        // A null option changes no pick but still refreshes the rows and runs the match again.
        if (option != null) {
            chosenValues[option.u()] = option.x()
        }
        for (adapter in variantInfoAdapters) {
            // notifyDataSetChanged rebinds every row, so the highlight moves from the old value to
            // the new one.
            adapter.notifyDataSetChanged()
        }
        onVariantSelected(findVariant())
    }

    /** One row of the values of an option; a tap picks the value. */
    inner class ItemVariantInfoAdapter(val values: ArrayList<VariantInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each row item is a plain TextView built in code with 8 dp of padding.
            val valueView = TextView(parent.context)
            val padding = AppUtils.dpToPx(parent.context, 8)
            valueView.setPadding(padding, padding, padding, padding)
            return object : RecyclerView.ViewHolder(valueView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val option = values[position]
            val valueView = holder.itemView as TextView
            valueView.text = option.x()
            // A value is selected when its x() is the pick stored under its u(), so the highlight
            // always follows chosenValues.
            valueView.isSelected = chosenValues[option.u()] == option.x()
            // The listener is set on every bind, so a recycled view calls back with the option it
            // now shows.
            valueView.setOnClickListener { onVariantSelected(option) }
        }

        override fun getItemCount(): Int = values.size
    }
}
