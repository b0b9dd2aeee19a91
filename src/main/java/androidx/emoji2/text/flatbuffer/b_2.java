package androidx.emoji2.text.flatbuffer;

import io.realm.internal.OsList;
import io.realm.internal.Row;

import android.widget.ImageView;

import com.bumptech.glide.RequestManager;

/**
 * R8 outlines: of the Realm proxies, appends a linked row to a list and returns the next index; of
 * the app, loads a drawable into an image view through Glide.
 */
public final class b_2 {
    private b_2() {
    }

    public static int a(Row row, OsList list, int index, int step) {
        list.addRow(row.getObjectKey());
        return index + step;
    }

    public static void c(int drawableId, RequestManager imageLoader, ImageView view) {
        imageLoader.load(drawableId).into(view);
    }
}
