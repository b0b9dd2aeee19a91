/*
 * Builds a scrolling list of one showcase's sections. onCreateView picks the showcase named by the
 * arguments, or else the first enabled one in Realm, and hands its sub-items to a ShowcaseBuilder.
 * The builder's ShowcaseAdapter picks each section's layout from SECTION_LAYOUTS. loadProducts
 * then requests whatever those sections point at that Realm lacks, and every finished request
 * calls redraw, which re-binds the whole adapter. The scan launcher and CORNER_TYPE are static, so
 * the most recently created instance owns them.
 */
package com.belrito.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.R;
import com.belrito.base.adapter.ShowcaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.adapter.ResultHandler;
import app.analytics.ShowcaseBuilder;
import app.analytics.UserSession;
import app.model.ProductGroup;
import app.model.ProductItem;
import app.model.SelectableItem;
import app.model.SerializablePayload;
import app.model.ShowcaseItem;
import app.model.ShowcaseTarget;
import app.graphql.EntityId;
import app.shopify.AppSession;
import app.shopify.ShopifyRequests;
import app.shopify.SyncAndSaveRunnable;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;

/**
 * The home screen's showcases (banners, product rows, a scan button...), laid out by
 * {@link ShowcaseBuilder}.
 */
public class CommonShowcaseFragment extends BaseFragment {
    public static final String TAG = "CommonShowcaseFragment";
    /**
     * The notes (corner type) of the showcase whose scan button was tapped last: kept while the
     * scanner runs, and passed on with the scan's search.
     */
    public static String CORNER_TYPE;

    /** Starts the barcode scanner of a scan showcase; its result starts the search (ResultHandler). */
    public static ActivityResultLauncher<Intent> scanLauncher;

    /** The layout of each kind of section (the view ShowcaseBuilder.createView fills), by type. */
    public static final Map<String, Integer> SECTION_LAYOUTS = new HashMap<>();

    static {
        SECTION_LAYOUTS.put("SHOWCASE_BANNER_WITH_INDICATOR", R.layout.showcase_section_banner_indicator);
        SECTION_LAYOUTS.put("SLIDER", R.layout.showcase_section_slider);
        // All of these list-like types share one layout, so a new list-like type needs its name
        // added here to get an entry at all.
        for (String type : new String[]{"SHOWCASE_CAROUSEL", "HORIZONTAL_SCROLL", "GRID", "CIRCLE", "SHOWCASE_RECENTLY_VIEW"}) {
            SECTION_LAYOUTS.put(type, R.layout.showcase_section_list);
        }
        for (String type : new String[]{"SHOWCASE_BANNER", "SHOWCASE_DISCOUNT", "SHOWCASE_LOYALTY"}) {
            SECTION_LAYOUTS.put(type, R.layout.showcase_section_banner);
        }
        SECTION_LAYOUTS.put("TITLE", R.layout.showcase_section_title);
        // The key must equal the section type string exactly as written, because the map matches
        // keys only by exact equality.
        SECTION_LAYOUTS.put("SEPERATOR", R.layout.showcase_section_separator);
        SECTION_LAYOUTS.put("SEARCH_BAR", R.layout.showcase_section_search);
        SECTION_LAYOUTS.put("SHOWCASE_COUNTDOWNTIMER", R.layout.showcase_section_countdown);
    }

    /**
     * Set in onCreateView before loadProducts starts any request, so the load callbacks that call
     * redraw find it non-null.
     */
    public ShowcaseBuilder showcaseBuilder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration has to happen before the fragment starts, so the launcher is created here
        // rather than when the scan button is tapped. Being static, it is replaced by each new
        // instance.
        scanLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultHandler(this));
    }

    /**
     * Lists the sections of the showcase given as argument "showcaseId", else of the shop's
     * featured showcase (stored in enabled).
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both arguments are optional: with no bundle both are null, and the enabled showcase is
        // used.
        String showcaseId = getArguments() != null ? getArguments().getString("showcaseId") : null;
        String showcaseType = getArguments() != null ? getArguments().getString("showcaseType") : null;
        Realm realm = Realm.getDefaultInstance();
        ProductGroup showcase;
        if (showcaseId != null) {
            showcase = UserSession.findDetailsFromId(realm, showcaseId);
        } else {
            RealmQuery<ProductGroup> query = new RealmQuery<>(realm, ProductGroup.class);
            // findFirst returns one match or null, so with several enabled showcases only one is
            // shown, and with none the list is empty.
            query.equalTo("enabled", Boolean.TRUE);
            showcase = query.findFirst();
        }
        // A showcase that is missing or has no sub-items becomes an empty list, so the builder and
        // adapter always receive a non-null list.
        List<ShowcaseItem> sections = showcase != null && showcase.getSubItems() != null
                ? showcase.getSubItems() : new ArrayList<>();
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // If the lookup failed, the requested id is passed instead, so the builder still knows
        // which showcase was asked for.
        showcaseBuilder = new ShowcaseBuilder(requireActivity(), recyclerView, sections,
                showcase != null ? showcase.getIdentifier() : showcaseId, showcaseType);
        showcaseBuilder.recyclerView = recyclerView;
        // The last flag is true only for exactly one section: a showcase with 1 sub-item passes
        // true, and one with 0 or 3 passes false.
        showcaseBuilder.adapter = new ShowcaseAdapter(showcaseBuilder, SECTION_LAYOUTS, sections.size() == 1);
        recyclerView.setAdapter(showcaseBuilder.adapter);
        // Runs after the adapter is attached, so a finished load always has an adapter to notify,
        // and sections already stored show at once.
        loadProducts(sections);
        return recyclerView;
    }

    /**
     * The sections show their products and collections from the store (the start-up loads only
     * the favourites, the cart's and the launch's): those not stored yet are loaded, then the
     * sections redrawn.
     */
    public void loadProducts(List<ShowcaseItem> sections) {
        ArrayList<EntityId> products = new ArrayList<>();
        ArrayList<String> collections = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        for (ShowcaseItem section : sections) {
            // A section with null items is treated as empty.
            for (ShowcaseTarget target : section.getItems() != null ? section.getItems() : new ArrayList<ShowcaseTarget>()) {
                String id = target.getTargetId();
                // Each target is tested as a stored product, then as a stored category; other
                // types or a null id are ignored. Example: PRODUCT p1 (stored), PRODUCT p2
                // (missing) and CATEGORY c1 (missing) give products [p2] and collections [c1].
                if (id != null && "PRODUCT".equals(target.getTypeOrEmpty()) && UserSession.findItemById(realm, id) == null) {
                    products.add(new EntityId(id));
                } else if (id != null && "CATEGORY".equals(target.getTypeOrEmpty()) && UserSession.findCategoryByCategoryId(realm, id) == null) {
                    collections.add(id);
                }
            }
        }
        // Empty lists skip the request, so a fully stored showcase makes no network call here.
        if (!products.isEmpty()) {
            AppSession.loadProductsBatch(loaded -> redraw(), products);
        }
        if (!collections.isEmpty()) {
            // The callback ignores its loaded value, so the list is redrawn after a failed batch
            // too.
            ShopifyRequests.fetchNodesInBatches(collections, loaded -> redraw());
        }
        for (ShowcaseItem section : sections) {
            // A section qualifies only when it has a count and a link and its first item has no
            // target id yet; once a real id is in place, the section is not loaded again.
            if (section.count != null && section.linkUrl != null && section.getItems() != null
                    && !section.getItems().isEmpty() && section.getItems().get(0).getTargetId() == null) {
                loadCollectionProducts(section);
            }
        }
    }

    /**
     * A section made from a link and a count holds placeholders (ActionRunnable2): the first count
     * products of the linked collection, in the collection's own order, are loaded, stored, and put
     * in their place (AutomaticProductsLoader, SyncAndSaveRunnable, ShowcaseUpdateTask).
     */
    private void loadCollectionProducts(ShowcaseItem section) {
        SerializablePayload payload = new SerializablePayload();
        payload.id = section.linkUrl;
        payload.count = section.count;
        payload.sort = new SelectableItem(null, false);
        payload.extra = section;
        List<ProductItem> products = new ArrayList<>();
        // Starts empty and is filled during the load. The save step gets true only if the load
        // succeeded and produced at least one entry here.
        HashMap<ShowcaseItem, RealmList<ShowcaseTarget>> targets = new HashMap<>();
        AppSession.loadProductVariants(new AtomicBoolean(false), products, targets,
                loaded -> new SyncAndSaveRunnable(loaded && !targets.isEmpty(), products, targets, saved -> redraw()).run(),
                payload, null, null);
    }

    private void redraw() {
        // notifyDataSetChanged re-binds every section, not only the one whose data arrived.
        if (showcaseBuilder.adapter != null) {
            showcaseBuilder.adapter.notifyDataSetChanged();
        }
    }

    /** A showcase screen for the showcase with this id, opened from the given kind of screen. */
    public static CommonShowcaseFragment newInstance(String showcaseId, String showcaseType) {
        // Arguments travel in a Bundle so they survive the system recreating the fragment; either
        // value may be null.
        CommonShowcaseFragment fragment = new CommonShowcaseFragment();
        Bundle args = new Bundle();
        args.putString("showcaseId", showcaseId);
        args.putString("showcaseType", showcaseType);
        fragment.setArguments(args);
        return fragment;
    }
}
