/*
 * A plain holder with three public, mutable fields that the sender sets before posting. Nothing in
 * it checks or copies them.
 */
package app.events;

import org.json.JSONObject;

import java.util.List;

import app.view.ApiModels;

/**
 * Posted with the search suggestions for the text typed: the provider's JSON answer (json), or
 * Shopify's predictive search (predictiveSearch); no suggestions (suggestions null) when the text
 * was cleared.
 */
public class ClearSearchEvent {
    public List<?> suggestions;
    public JSONObject json;
    public ApiModels.PredictiveSearchResult predictiveSearch;
}
