package app.shopify;

import java.util.ArrayList;

import app.model.PickupOption;

/**
 * Type token naming a list of pickup options, for generic deserialisation.
 */
public class ListTypeToken extends y6.a_2<ArrayList<PickupOption>> {
}
