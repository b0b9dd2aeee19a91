/*
 * Captures the generic type ArrayList of StringWrapper so Gson can deserialize such lists.
 */
package app.shopify;

import app.model.StringWrapper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class CategoryListCallback extends TypeToken<ArrayList<StringWrapper>> {
    /**
     * The AppSession argument is not used.
     */
    public CategoryListCallback(AppSession appSession) {
    }
}
