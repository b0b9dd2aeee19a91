/*
 * Realm record keyed by an integer that pairs two Setting2 links, primary and secondary, and binds
 * them to Android views. bind() is the entry point: for each non-null link it shows an icon when
 * the target is an ImageView, and otherwise casts the view to TextView and sets text. bindIcon and
 * bindText both choose what to show from the link's h() type string, and bindClick uses the same
 * string to pick a listener class for that type. Equality and hashing rest only on the integer
 * key.
 */
package app.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import app.api.ActionClickListener;
import app.analytics.UserSession;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.i3_2;
import res.R;
import app.callbacks.TypedClickListener;

public class ContactLink extends RealmObject implements i3_2 {

    /**
     * Integer primary key, written by k0() and read by a().
     */
    @PrimaryKey
    public int key;
    public Setting2 primary;
    public Setting2 secondary;

    @Override
    public void D9(Setting2 primary) {
        this.primary = primary;
    }

    @Override
    public Setting2 L6() {
        return secondary;
    }

    @Override
    public void Ra(Setting2 secondary) {
        this.secondary = secondary;
    }

    @Override
    public int a() {
        return key;
    }

    @Override
    public Setting2 g4() {
        return primary;
    }

    @Override
    public void k0(int count) {
        this.key = count;
    }

    /**
     * Picks a drawable from the link's h() type: a null or empty type hides the view, and a type
     * with no branch leaves the view's current image as it is. A non-null color only makes the
     * drawable pass through DrawableCompat.wrap; a null color sets the drawable as it was loaded.
     */
    public final void bindIcon(Context context, ImageView imageView, Setting2 link, @Nullable String color) {
        if (TextUtils.isEmpty(link.h())) {
            imageView.setVisibility(View.GONE);
        } else {
            // Several types share one icon: EMAIL, SHOPNEY_MESSAGE and FACEBOOK_MESSENGER all load
            // R.drawable.message.
            if (link.h().equals("FACEBOOK")) {


                Drawable facebookDrawable = context.getResources().getDrawable(R.drawable.facebook);

                imageView.setImageDrawable(color != null ? DrawableCompat.wrap(facebookDrawable) : facebookDrawable);
            } else if (link.h().equals("TWITTER")) {


                Drawable twitterDrawable = context.getResources().getDrawable(R.drawable.twitter);

                imageView.setImageDrawable(color != null ? DrawableCompat.wrap(twitterDrawable) : twitterDrawable);
            } else if (link.h().equals("MAP")) {

                Drawable pinDrawable = context.getResources().getDrawable(R.drawable.pin);

                imageView.setImageDrawable(color != null ? DrawableCompat.wrap(pinDrawable) : pinDrawable);
            } else if (link.h().equals("PHONE")) {
                Drawable pinDrawable = context.getResources().getDrawable(R.drawable.phone);

                imageView.setImageDrawable(color != null ? DrawableCompat.wrap(pinDrawable) : pinDrawable);
            } else if (link.h().equals("EMAIL")) {
                Drawable pinDrawable = context.getResources().getDrawable(R.drawable.message);

                imageView.setImageDrawable(color != null ? DrawableCompat.wrap(pinDrawable) : pinDrawable);
            } else if (link.h().equals("WHATSAPP")) {
                Drawable pinDrawable = context.getResources().getDrawable(R.drawable.whatsapp);

                imageView.setImageDrawable(color != null ? DrawableCompat.wrap(pinDrawable) : pinDrawable);
            } else if (link.h().equals("URL")) {
                Drawable pinDrawable = context.getResources().getDrawable(R.drawable.link);

                imageView.setImageDrawable(color != null ? DrawableCompat.wrap(pinDrawable) : pinDrawable);
            } else if (link.h().equals("SHOPNEY_MESSAGE")) {
                Drawable pinDrawable = context.getResources().getDrawable(R.drawable.message);

                imageView.setImageDrawable(color != null ? DrawableCompat.wrap(pinDrawable) : pinDrawable);
            } else if (link.h().equals("FACEBOOK_MESSENGER")) {
                Drawable pinDrawable = context.getResources().getDrawable(R.drawable.message);

                imageView.setImageDrawable(color != null ? DrawableCompat.wrap(pinDrawable) : pinDrawable);
            }
        }
    }

    /**
     * Applies the optional text color first, then either hides the view or sets its text to the
     * link's f() value.
     */
    public final void bindText(TextView textView, Setting2 link, @Nullable String color) {
        if (color != null) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
            // callers must pass a valid color string or null.
            textView.setTextColor(Color.parseColor(color));
        }
        // Hides the text when the type is null or empty, or when the type is SHOPNEY_MESSAGE and
        // the stored config reports messaging as off. The config is looked up in the default Realm
        // instance on every call.
        if (TextUtils.isEmpty(link.h()) || (link.h() != null && link.h().equals("SHOPNEY_MESSAGE")
                && !UserSession.findConfig(io.realm.Realm.getDefaultInstance()).isMessagingEnabled())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(link.f());
        }
    }


    public void bindClick(Context context, View view, Setting2 link, @Nullable Runnable launchCarousel, @Nullable Integer LIST, @Nullable  Integer CAROUSEL) {
        // Unlike bindIcon and bindText, this method handles a null link: a null link or a null
        // type hides the view and attaches no listener.
        if (link==null || link.h()==null){
            view.setVisibility(View.GONE);
            return;
        }
        // Each branch passes the link and the context to its listener, and the WHATSAPP and
        // FACEBOOK_MESSENGER listeners also receive this ContactLink. A type with no branch leaves
        // whatever listener the view already had.
        if (link.h().equals("FACEBOOK")) {
            view.setOnClickListener(new FacebookShareListener(link, null, context));
        }
        else if (link.h().equals("TWITTER")) {
            view.setOnClickListener(new TwitterShareListener(link, context,null));
        }
        else if (link.h().equals("MAP")) {
            view.setOnClickListener(new com.google.android.exoplayer2.ui.a0_2(link, null, context, 2));
        }
        else if (link.h().equals("PHONE")) {
            view.setOnClickListener(new ActionClickListener(link, null, context, 1));
        }
        else if (link.h().equals("EMAIL")) {
            view.setOnClickListener(new EmailShareListener(link, null, context));
        }
        else if (link.h().equals("WHATSAPP")) {
            view.setOnClickListener(new WhatsAppShareListener(this, link, null, context));
        }
        else if (link.h().equals("INSTAGRAM")) {
            view.setOnClickListener(new TypedClickListener(link, context, 2));
        }
        else if (link.h().equals("URL")) {
            view.setOnClickListener(new ClickHandler(link, context, 0));
        }
        else if (link.h().equals("FACEBOOK_MESSENGER")) {
            view.setOnClickListener(new MessengerShareListener(this, link, context));
        }
        else if (link.h().equals("SHOPNEY_MESSAGE")) {
            view.setOnClickListener(new LoggingShareListener(link, null, context));
        }
    }

    /**
     * Treats primary and secondary the same way. A null link leaves its view untouched. A view
     * that is not an ImageView is cast to TextView, so any other kind of view throws
     * ClassCastException.
     */
    public void bind(Context context, Object primaryView, Object secondaryView, @Nullable String color) {
        if (primaryView instanceof ImageView) {
            if (this.g4()!=null) {
                bindIcon(context, (ImageView) primaryView, this.g4(), color);
            }
        } else if (this.g4()!=null) {
            bindText((TextView) primaryView, this.g4(), color);
        }

        if (secondaryView instanceof ImageView){
            if (this.L6()!=null) {
                bindIcon(context, (ImageView) secondaryView, this.L6(), color);
            }
        } else if (this.L6()!=null) {
            bindText((TextView) secondaryView, this.L6(), color);
        }
    }

    public ContactLink() {

    }

    /**
     * Two ContactLinks are equal when their integer keys match; no other field is compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ContactLink that = (ContactLink) o;
        return a()==that.a();
    }

    @Override
    public int hashCode() {
        // Uses the key itself as the hash, which is consistent with equals.
        return a();
    }
}
