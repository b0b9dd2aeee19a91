/*
 * Gson type token that keeps the ArrayList of PickupOption element type, which erasure would
 * otherwise lose.
 */
package app.shopify;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.model.PickupOption;

public class ListTypeToken extends TypeToken<ArrayList<PickupOption>> {
}
