package app.api;

import android.app.AlertDialog;
import android.content.Intent;

import com.belrito.base.activity.CommonCategoryActivity;
import com.belrito.base.adapter.NotificationAdapter;

import kotlin.jvm.internal.Ref;

/**
 * Runs on the main thread once the category a notification points at has been looked up: the
 * progress dialog goes, and the category opens only when the lookup succeeded.
 */
public final class NotificationCategoryRunnable implements Runnable {
    public final boolean loaded;
    public final NotificationAdapter adapter;
    public final Ref.ObjectRef<?> categoryId;
    public final AlertDialog dialog;

    public NotificationCategoryRunnable(boolean loaded, NotificationAdapter adapter, Ref.ObjectRef<?> categoryId, AlertDialog dialog) {
        this.loaded = loaded;
        this.adapter = adapter;
        this.categoryId = categoryId;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
        if (loaded) {
            Intent intent = new Intent(adapter.activity, CommonCategoryActivity.class);
            intent.putExtra("categoryId", (String) categoryId.element);
            adapter.activity.startActivity(intent);
        }
    }
}
