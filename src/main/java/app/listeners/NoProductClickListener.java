/*
 * Turns a click into a new ItemClickEvent posted on the default EventBus, so the response is left
 * to whichever subscriber handles that event.
 */
package app.listeners;

import android.view.View;

import com.belrito.theme1.fragment.Theme1CategoryFragment;

import org.greenrobot.eventbus.EventBus;

import events.ItemClickEvent;

/**
 * The button of an empty product list ("start browsing"): the home screen reopens its default
 * menu item (or tab).
 */
public class NoProductClickListener implements View.OnClickListener {
    public final Theme1CategoryFragment fragment;

    public NoProductClickListener(Theme1CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        EventBus.getDefault().post(new ItemClickEvent());
    }
}
