/*
 * Click listener that acts only for kind 2. It takes a Setting2 from target, an optional Runnable
 * from payload and a Context from context, and opens x() through a view intent; other kinds ignore
 * the click.
 */
package com.google.android.exoplayer2.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.analytics.EventTracker;
import app.model.Setting2;

/**
 * R8 merged lambda of the app; kind selects the body and the fields must match its casts.
 * Kind 2: a contact link of type MAP, opened in the maps app (or the browser); the click is logged.
 */
public final class a0_2 implements View.OnClickListener {
    public final Object target;
    public final Object payload;
    public final Object context;
    public final int kind;

    public a0_2(Object target, Object payload, Object context, int kind) {
        this.target = target;
        this.payload = payload;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            Setting2 link = (Setting2) target;
            // A null or empty x() makes the click do nothing: the payload does not run and nothing
            // is tracked.
            if (TextUtils.isEmpty(link.x())) return;
            // payload is optional and runs before the tracking and the launch.
            if (payload != null) ((Runnable) payload).run();
            // Logged before the launch, so the click counts even when no app can open the URI.
            EventTracker.getInstance().trackQuickActionClicked(link.a(), link.h(), link.x());
            // If no installed app handles the URI, the exception is swallowed and nothing is
            // shown.
            try {
                ((Context) context).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.x())));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
