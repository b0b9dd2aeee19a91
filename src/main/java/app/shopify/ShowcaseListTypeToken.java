package app.shopify;

import app.reflect.GenericType;

import io.swagger.client.model.ShowcaseItemDto;

import java.util.ArrayList;

// Captures the generic list type used to deserialize cached showcase items.
public class ShowcaseListTypeToken extends GenericType<ArrayList<ShowcaseItemDto>> {

    public ShowcaseListTypeToken(AppSession appSession) {

    }
}
