package app.shopify;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.model.ShowcaseItemDto;

import java.util.ArrayList;

// Captures the generic list type used to deserialize cached showcase items.
public class ShowcaseListTypeToken extends TypeToken<ArrayList<ShowcaseItemDto>> {

    public ShowcaseListTypeToken(AppSession appSession) {

    }
}
