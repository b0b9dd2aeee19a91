/*
 * Builds the tabbed description rows on a product detail screen once a boolean completion arrives.
 * It falls back to activity.showDescription on failure, or when the stored product data has no
 * variant holder. On success it gathers TitledDescription entries in tab order. That order is an
 * optional description tab first, then one entry per linked item, then pages named by "__tab"
 * product tags, which replace or append at a position. It then inflates one row into container for
 * each entry that has both a title and a description. The note carried by each entry ("url", "",
 * or a metafield type) goes to the row's click listener together with the title and description.
 */
package app.callbacks

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import com.belrito.base.activity.BaseProductDetailActivity
import com.belrito.base.view.BelritoTextView
import io.realm.Realm
import app.model.FontWeight
import app.model.ModeRecord as Item
import app.model.ItemHolder
import app.model.LinkedItem
import app.model.MessageThread as Page
import app.model.ProductItem
import app.model.ProductAttribute as ProductMetafieldItem
import app.model.TitledDescription
import com.belrito.R.id as ContainerIds
import com.belrito.R.layout as Layouts
import com.belrito.R.string as StringRes
import app.analytics.BooleanListener
import app.analytics.AppUtils as CommonUtils
import app.analytics.UserSession

/**
 * webView and container are the fallback targets for showDescription, and container also receives
 * every tab row built in onComplete.
 */
class ProductDescriptionTabs(
    val activity: BaseProductDetailActivity,
    val product: ProductItem,
    val webView: WebView,
    val container: ViewGroup,
) : BooleanListener {
    override fun onComplete(success: Boolean) {
        if (success) {
            // List order becomes the on-screen row order, and the positions parsed from tags below
            // are indexes into this list.
            val translatedItemHolders: ArrayList<TitledDescription> =
                ArrayList<TitledDescription>()
            // The variant holder comes from product data in the default Realm; when it is null, no
            // tabs are built at all.
            val itemHolder: ItemHolder? =
                UserSession.findProductData(Realm.getDefaultInstance()).variant
            if (itemHolder != null) {
                // A locked item has its description rendered directly and gets no description tab.
                // An unlocked item gets a tab at index 0 only when htmlDescription is not empty.
                if (itemHolder.item!!.locked) {
                    activity.showDescription(product, webView, container)
                } else if (!TextUtils.isEmpty(product.htmlDescription)) {
                    val titledDescription: TitledDescription =
                        TitledDescription()
                    // When item.visible is true the title is fully upper-cased, so "Description"
                    // becomes "DESCRIPTION"; otherwise toCapitalize is applied.
                    titledDescription.setTitle(
                        if (itemHolder.item?.visible == true) activity.getString(
                            StringRes.product_detail_tab_description
                        ).uppercase() else CommonUtils.toCapitalize(
                            activity.getString(
                                StringRes.product_detail_tab_description
                            )
                        )
                    )
                    titledDescription.setDescription(product.htmlDescription)
                    translatedItemHolders.add(titledDescription)
                }
            } else {
                activity.showDescription(product, webView, container)
            }

            if (itemHolder != null) {
                // One entry is appended per linked item in holder order, even when its values are
                // empty; empty entries are filtered out only when rows are drawn.
                for (translatedItemHolder: LinkedItem in itemHolder.items!!) {
                    // The empty default becomes the note only for METAFIELD items, and only when
                    // no matching option is found.
                    var name: String? = ""
                    val titledDescription: TitledDescription =
                        TitledDescription()
                    titledDescription.setTitle(
                        activity.getTabValue(
                            product,
                            translatedItemHolder,
                            "title"
                        )
                    )
                    // The "link" value is tried first and marks the entry "url". If it is empty,
                    // the "description" value is used and the note is cleared, so the note tells
                    // the click listener whether the description is a link.
                    titledDescription.setDescription(
                        activity.getTabValue(
                            product,
                            translatedItemHolder,
                            "link"
                        )
                    )
                    titledDescription.note = "url"
                    if (TextUtils.isEmpty(titledDescription.getDescription())) {
                        titledDescription.setDescription(
                            activity.getTabValue(
                                product,
                                translatedItemHolder,
                                "description"
                            )
                        )
                        titledDescription.note = ""
                    }
                    // For METAFIELD items, the "url" or "" note set above is replaced by the type
                    // of the first product option whose hint equals the text record's title and
                    // whose unit equals its description. If either value is empty or nothing
                    // matches, the note is "".
                    if ("METAFIELD" == translatedItemHolder.name) {
                        val title: String? =
                            translatedItemHolder.getTextRecord()!!.getTitle()
                        val description: String? =
                            translatedItemHolder.getTextRecord()!!.getDescription()
                        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(
                                description
                            )
                        ) {
                            for (productMetafield: ProductMetafieldItem? in product.options) {
                                if (title == productMetafield!!.hint && description ==
                                    productMetafield.unit && productMetafield.type != null
                                ) {
                                    name = productMetafield.type.toString()
                                    break
                                }
                            }
                        }
                        titledDescription.note = name
                    }
                    translatedItemHolders.add(titledDescription)
                }

                // tags like "__tab<position>:<page handle>" put a page at that tab position
                if (itemHolder.item!!.enabled) {
                    // Tags are read only when the holder's item is enabled, and a tag needs both
                    // "__tab" and ":" to count.
                    for (productTag: String in product.tags) {
                        if (!productTag.contains("__tab") || !productTag.contains(
                                ":"
                            )
                        ) continue
                        // split keeps every piece, so "__tab2:shipping" gives handle "shipping",
                        // and "__tab2:a:b" gives handle "a".
                        val handle: String = productTag.split(":")[1]
                        var index: Int = productTag.split(":")[0].replace(
                                "__tab",
                                ""
                            ).toIntOrNull() ?: Int.MAX_VALUE // no position, as in "size__tab:fit": the page goes last
                        val item: Item? = itemHolder.item
                        // Positions count the description tab even when it is missing. With no
                        // description tab, "__tab2:shipping" targets index 1 instead of 2, while
                        // index 0 stays 0. Int.MAX_VALUE becomes Int.MAX_VALUE - 1, which still
                        // exceeds the list size.
                        if (item!!.locked || TextUtils.isEmpty(
                                product.htmlDescription
                            )
                        ) {
                            if (index > 0) {
                                index = index - 1
                            }
                        }
                        // A handle with no stored page is skipped, so the tag adds nothing.
                        val localPage: Page? = UserSession.findPageByHandle(handle)
                        val titledDescription: TitledDescription =
                            TitledDescription()
                        if (localPage != null) {
                            titledDescription.setTitle(localPage.s())
                            titledDescription.setDescription(localPage.c())
                            if (TextUtils.isEmpty(titledDescription.getDescription())) {
                                titledDescription.setDescription(localPage.J())
                                titledDescription.note = "url"
                            }
                            // An existing entry at the index is overwritten rather than pushed
                            // along; any larger index appends. With three entries, index 1
                            // replaces the first linked item, while index 7 adds a fourth entry.
                            if (translatedItemHolders.size > index) {
                                translatedItemHolders.set(index, titledDescription)
                            } else {
                                translatedItemHolders.add(titledDescription)
                            }
                        }
                    }
                }
            }

            // Entries missing a title or a description are dropped here, so they take no row and
            // later rows move up.
            for (tabDescription: TitledDescription in translatedItemHolders) {
                if (!TextUtils.isEmpty(tabDescription.getTitle()) && !TextUtils.isEmpty(
                        tabDescription.getDescription()
                    )
                ) {
                    val titledDescription: TitledDescription = tabDescription
                    val title: String = titledDescription.getTitle()
                    val description: String = titledDescription.getDescription()
                    val linkStatus: String? = titledDescription.note
                    // The theme4 inline layout is used only for the description tab: its trimmed
                    // title must equal the description string ignoring case, so an upper-cased
                    // "DESCRIPTION" still matches, and the variant item must not be locked.
                    if (UserSession.findProductData(Realm.getDefaultInstance()).name == "theme4" &&
                        tabDescription.getTitle()!!
                            .trim()
                            .equals(
                                activity.getString(StringRes.product_detail_tab_description),
                                ignoreCase = true
                            ) && !UserSession.findProductData(Realm.getDefaultInstance()).variant?.item!!.locked
                    ) {
                        // The view is inflated with attachToRoot false so it can be filled in
                        // before addView attaches it.
                        val view: View = LayoutInflater.from(activity)
                            .inflate(
                                Layouts.item_detail_tab_description_present_product_desc_theme4,
                                container, false
                            ) as LinearLayout
                        val productDescriptionLy: LinearLayout =
                            view.findViewById(ContainerIds.product_description_ly)
                        val titleTv: BelritoTextView =
                            view.findViewById(ContainerIds.tabTitleTv)
                        val viewMoreTv: BelritoTextView =
                            view.findViewById(ContainerIds.view_more_tv)
                        val productDescriptionWeb: WebView =
                            view.findViewById(ContainerIds.desc_webview)
                        viewMoreTv.applyFont(
                            activity,
                            CommonUtils.getFont(
                                activity, FontWeight.DEFAULT.toString()
                            )
                        )
                        titleTv.applyFont(
                            activity, CommonUtils.getFont(
                                activity, FontWeight.DEFAULT.toString()
                            )
                        )
                        if (!TextUtils.isEmpty(title)) {
                            titleTv.setText(title)
                        }
                        if (!TextUtils.isEmpty(description)) {
                            // In this layout the tap target is product_description_ly rather than
                            // the whole row.
                            productDescriptionLy.setOnClickListener(
                                TabDescriptionClickListener(
                                    activity,
                                    title,
                                    description,
                                    linkStatus
                                )
                            )
                        }
                        // The full product description is rendered inside the row's own web view.
                        // A null container is passed so showDescription adds nothing to the tab
                        // container.
                        activity.showDescription(product, productDescriptionWeb, null)
                        container.addView(view)
                    } else {
                        val view: View

                        // Every other row uses the theme4 layout or the default one, chosen by the
                        // stored product data name.
                        if (UserSession.findProductData(Realm.getDefaultInstance()).name == "theme4") {
                            view = LayoutInflater.from(activity)
                                .inflate(
                                    Layouts.item_detail_tab_description_present_theme4,
                                    container,
                                    false
                                ) as LinearLayout
                        } else {
                            view = LayoutInflater.from(activity)
                                .inflate(Layouts.item_detail_tab_description_present, container, false) as LinearLayout
                        }
                        val titleTv: BelritoTextView = view.findViewById(ContainerIds.tabTitleTv)
                        // Titles stay on one line and are cut at the end, so "Shipping and returns
                        // information" may show as "Shipping and ret…".
                        titleTv.setSingleLine(true)
                        titleTv.setEllipsize(TextUtils.TruncateAt.END)
                        // Both branches apply the same DEFAULT-weight font.
                        if (UserSession.findProductData(Realm.getDefaultInstance()).name == "theme4") {
                            titleTv.applyFont(
                                activity,
                                CommonUtils.getFont(
                                    activity,
                                    FontWeight.DEFAULT.toString()
                                )
                            )
                        } else {
                            titleTv.applyFont(
                                activity,
                                CommonUtils.getFont(
                                    activity, FontWeight.DEFAULT.toString()
                                )
                            )
                        }
                        if (!TextUtils.isEmpty(title)) {
                            titleTv.setText(title)
                        }
                        if (!TextUtils.isEmpty(description)) {
                            // The whole row is the tap target, and the listener receives the tab's
                            // title, description and note.
                            view.setOnClickListener(
                                TabTitleClickListener(
                                    activity,
                                    title,
                                    description,
                                    linkStatus
                                )
                            )
                        }
                        // Rows are appended after any views already in container, in list order.
                        container.addView(view)
                    }
                }
            }
        } else {
            // A failed completion falls back to rendering the plain description into the given web
            // view and container.
            activity.showDescription(product, webView, container)
        }
    }
}
