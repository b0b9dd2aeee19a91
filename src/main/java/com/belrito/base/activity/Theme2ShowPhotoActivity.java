/*
 * Shows photos full screen in a pager. The list of addresses comes from one chat photo or from a
 * product's media, with each video or model replaced by its preview image. Each page is a zoomable
 * image view loaded with Glide. The pager starts at the given position and shows the sale price
 * when there is one, otherwise the regular price. Back returns the page last shown.
 */
package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belrito.R;
import com.belrito.base.adapter.ProductDetailImagePagerAdapter;
import com.belrito.base.model.Media;
import com.belrito.base.view.TouchImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.analytics.UserSession;
import app.callbacks.ClickActionListener2;
import app.model.ProductItem;
import io.realm.Realm;

/**
 * Shows photos on the whole screen: the "photoUrl" extra (a chat photo), or the media of the
 * product of the "productId" extra from the "position" extra on, with the "salePrice" or "price"
 * extra under them. Going back hands the page shown last to the caller as "lastPosition".
 */
public class Theme2ShowPhotoActivity extends BelritoBaseActivity {

    public ViewPager photoPager;

    /** A static of the photo screen kept by the shrinker; NavigationClickListener reads it. */
    public static int r;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_photo);
        final List<String> urls = new ArrayList<>();
        String photoUrl = getIntent().getStringExtra("photoUrl");
        // The product is looked up even when a photo address is given, but it is used only when
        // there is none.
        ProductItem product = UserSession.findItemById(Realm.getDefaultInstance(), getIntent().getStringExtra("productId"));
        // A chat photo takes precedence; it produces a single page.
        if (photoUrl != null) {
            urls.add(photoUrl);
        } else if (product != null && product.getMedia() != null) {
            for (Object item : product.getMedia()) {
                Media media = (Media) item;
                // the pages match the detail's pager: a video or model shows its preview
                urls.add(ProductDetailImagePagerAdapter.isPicture(media) ? media.getUrl() : media.getPreviewImage());
            }
        }
        photoPager = findViewById(R.id.photoPager);
        // Each page creates a new TouchImageView and destroyItem removes it again, so views are
        // not reused between pages.
        photoPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The object instantiateItem returns is the page view itself, so the two are
                // compared directly.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TouchImageView image = new TouchImageView(container.getContext());
                container.addView(image);
                // Binding Glide to the activity ties each load to the activity's lifecycle.
                Glide.with(Theme2ShowPhotoActivity.this).load(urls.get(position)).into(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // false jumps straight to the start page with no scroll animation.
        photoPager.setCurrentItem(getIntent().getIntExtra("position", 0), false);
        // An empty sale price falls back to the regular price; with neither extra, the label shows
        // no text.
        String price = getIntent().getStringExtra("salePrice");
        if (TextUtils.isEmpty(price)) {
            price = getIntent().getStringExtra("price");
        }
        ((TextView) findViewById(R.id.photoPrice)).setText(price);
        findViewById(R.id.closeBtn).setOnClickListener(new ClickActionListener2(this, 3));
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed() finishes the activity, so the caller
        // receives it. For example, swiping to the third photo returns lastPosition 2.
        setResult(RESULT_OK, new Intent().putExtra("lastPosition", photoPager.getCurrentItem()));
        super.onBackPressed();
    }
}
