package app.api;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The address suggestions of the address form's search field, one text a row.
 */
public class PlaceArrayAdapter extends ArrayAdapter<String> {
    public PlaceArrayAdapter(Context context, List<String> places) {
        super(context, android.R.layout.simple_dropdown_item_1line, places);
    }
}
