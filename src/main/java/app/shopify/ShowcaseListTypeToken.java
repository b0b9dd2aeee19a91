package app.shopify;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.model.ShowcaseDTO;

import java.util.ArrayList;

// Captures the generic list type used to deserialize the cached showcases.
public class ShowcaseListTypeToken extends TypeToken<ArrayList<ShowcaseDTO>> {

    public ShowcaseListTypeToken(AppSession appSession) {

    }
}
