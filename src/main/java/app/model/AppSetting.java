/*
 * Stores one configuration record in Realm: a primary key, a value and a list of named options.
 * Its static lookups scan every stored record returned by UserSession.findAllCollections() and
 * match a record either on its key or on its value field. They then read one named option from
 * that record; when several hit, the last one wins, and a miss yields an empty string. On top of
 * these lookups sit feature switches, language and currency lists, tiered price rounding and cart
 * handling for the route product. It also holds a rule engine, in which matchesConditions and
 * evaluateMetafieldCondition test a product or cart line against filter conditions.
 */
package app.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fatboyindustrial.gsonjodatime.DateTimeConverter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belrito.BelritoApplication;

import condition.FilterCondition;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.w3_2;
import preorder.PreOrderRule;
import com.google.gson.reflect.TypeToken;
import com.fatboyindustrial.gsonjodatime.Converters;
import app.analytics.AppUtils;
import app.analytics.UserSession;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Equality and hash use only the key, so two records with the same key compare equal whatever
 * their value or options.
 */
public class AppSetting  extends RealmObject implements w3_2
{

  /**
   * Primary key, read through a(); getSettingValue and isAppKeyEnabled compare the requested group
   * against it.
   */
  @PrimaryKey
  public String key;

  /**
   * Read through q8(); getSettingValueByCode and hasSettingGroup compare against this field rather
   * than the key, so a group such as "review" or "loyalty" is found by its value.
   */
  public String value;

  /**
   * Named options of this record, each read by its key; any record whose key or value matches a
   * lookup must have a non-null list, since it is iterated without a check.
   */
  public RealmList<NamedValue> options;

  /**
   * Adds the given variant to the cart, replacing any other variant of the route product
   * @param currency
   */
  public static void resetSelectedValue(String currency)
  {
    // The cart is loaded before its entries are read and changed below.
    BelritoApplication.instance.loadCart();

    // For each cart entry, a route-product variant other than the given id is swapped for it. If
    // the cart holds other entries but no route variant, the given variant is added once.
    boolean routeInCart = false;
    boolean hasOtherItem = false;
    Iterator iterator = com.facebook.login.t_2.a(BelritoApplication.instance);
    while (iterator.hasNext())
    {
      // Each element is cast to String and used as a variant id.
      String key = (String) iterator.next();
      ProductItem product = UserSession.findItemByVariantId(key);
      // An entry counts as the route product when its product's safe id equals the route productId
      // option; a variant with no known product counts as another item.
      if(product != null && product.getSafeId().equals(AppSetting.getRouteProductId()))
      {
        routeInCart = true;
        // Replacement happens only when the cart holds a different route variant. For example,
        // with cart {v1 route, v9 other} and argument v2, v1 is removed and v2 is added with
        // quantity 1; if v2 is already there, nothing changes.
        if(!currency.equals(key))
        {
          BelritoApplication.instance.removeFromCart(key);
          BelritoApplication.instance.addToCart(currency, 1);
        }
      }
      else
      {
        hasOtherItem = true;
      }
    }
    // An empty cart gets nothing, and a cart holding only route variants is left alone; the
    // variant is added only alongside other items.
    if (hasOtherItem && !routeInCart)
    {
      BelritoApplication.instance.addToCart(currency, 1);
    }
  }

  public static boolean isProductCountHidden()
  {
    // Only the provider checked first is consulted: when both groups exist, the second provider's
    // option is ignored even if it is "true".
    if(isBoostsearchEnabled())
    {
      // The comparison is case-sensitive, and a missing option reads as an empty string, so
      // absence or "True" both mean not hidden.
      if (getSettingValue("boostsearch", "hide_product_count").equals("true"))
        return true;
    }
    else if (isSearchaniseEnabled())
    {
      if (getSettingValue("searchanise", "hide_product_count").equals("true"))
        return true;
    }
    return false;
  }

  public static boolean isBoostsearchSoldOutHidden()
  {
    // The option is read whether or not the group is enabled; with no such record the empty string
    // gives false.
    return getSettingValue("boostsearch", "hide_soldout_products").equals("true");
  }

  /**
   * Find first matching rule for given product/cart line
   *
   * @param product        product to match
   * @param cartLineOrNull optional cart line for matching
   * @return matching rule or null
   */
  public static PreOrderRule findMatchingPreOrder(ProductItem product, @Nullable CartLine cartLineOrNull)
  {
    if (product == null)
      return null;

    ArrayList<PreOrderRule> rules;

    // The rules are a JSON array stored in one option and are parsed again on every call, with
    // nothing cached.
    String preOrdersSetting = getSettingValue("pre-order", "preOrders");

    rules = new ArrayList<>();

    // An empty option returns null at once, the same result as a parse failure or an empty array.
    if(!TextUtils.isEmpty(preOrdersSetting)) {
      try
      {
        Type rulesType = new TypeToken<ArrayList<PreOrderRule>>(){}.getType();

        GsonBuilder gsonInstance = new GsonBuilder();
        // Registers the date-time converter so rule fields of that type can be read from their
        // JSON form.
        gsonInstance.registerTypeAdapter(Converters.DATE_TIME_TYPE, new DateTimeConverter());
        rules = (ArrayList<PreOrderRule>) gsonInstance.create().fromJson(preOrdersSetting, rulesType);
      }
      catch (Exception ex)
      {
        // Any parse error counts as no rule: the method returns null instead of throwing.
        return null;
      }
    }
    else
    {
      return null;
    }

    if (rules == null || rules.size() == 0)
      return null;

    // Rules are tried in stored order and the first match wins, so an earlier rule takes priority
    // over a later overlapping one.
    for (PreOrderRule rule : rules)
    {
      // The rule's match type picks ALL or any mode; a rule whose conditions are null never
      // matches, because matchesConditions returns false for them.
      if (matchesConditions(product, cartLineOrNull, rule.getConditions(), rule.getMatchType()) )
        return rule;
    }
    return null;
  }

  public static String getFacebookAppId()
  {
    return getSettingValue("fb", "facebookAppId");
  }

  public static int getReviewImageUploadLimit()
  {
    // An empty option yields 0. A decimal string such as "5.0" is parsed as a double and truncated
    // to 5, and a non-numeric string throws NumberFormatException.
    return (getSettingValueByCode("review", "imageUploadLimit") != null
            && !TextUtils.isEmpty(getSettingValueByCode("review", "imageUploadLimit"))) ?
            (int) Double.parseDouble(getSettingValueByCode("review", "imageUploadLimit")) : 0;
  }

  public static String getSettingValue(String key, String option)
  {
    // Later matches overwrite earlier ones, so the last hit in stored order (records, then
    // options) is returned, and the empty string is returned when nothing hits.
    String value = "";

    if (UserSession.findAllCollections().size() > 0)
    {
      for (AppSetting setting: UserSession.findAllCollections())
      {
        if (key.equals(setting.a()))
        {
          for(NamedValue namedValue : setting.G()) {
            if (option.equals(namedValue.getKey())) {
              value = namedValue.getValue();
            }
          }
        }
      }
    }
    return value;
  }

  public static String getSettingValueByCode(String code, String option)
  {
    // Same scan as getSettingValue, but the code is matched against each record's value field (q8)
    // instead of its key.
    String value = "";

    if (UserSession.findAllCollections().size() > 0)
    {
      for (AppSetting setting: UserSession.findAllCollections())
      {
        if (code.equals(setting.q8()))
        {
          for(NamedValue namedValue : setting.G()) {
            if (option.equals(namedValue.getKey())) {
              value = namedValue.getValue();
            }
          }
        }
      }
    }
    return value;
  }

  public static String getRouteProductId()
  {
    return getSettingValue("route", "productId");
  }

  @Nullable
  public static CartLine findRouteVariant()
  {
    // Unlike resetSelectedValue, this walks the keys of the cartItems map directly; the first
    // route variant found is returned, so any further ones are not seen.
    BelritoApplication.instance.loadCart();

    for (String variantId: BelritoApplication.instance.cartItems.keySet())
    {
      ProductItem product = UserSession.findItemByVariantId(variantId);
      if(product != null &&  product.getSafeId().equals(getRouteProductId()))
      {
        // Returns the cart line for that variant id from the default Realm.
        return UserSession.getVariantByUniqueId(Realm.getDefaultInstance(), variantId);
      }
    }

    return null;
  }

  public static String getSearchSpringSiteId()
  {
    return getSettingValue("searchspring", "searchSpringSiteId");
  }

  public static String getSearchaniseApiKey()
  {
    return getSettingValue("searchanise", "api_key");
  }

  public static boolean isSearchaniseSoldOutHidden() { return getSettingValue("searchanise", "hide_soldout_products").equals("true");  }

  public static String getLanguageCode()
  {
    // A saved "languageCode" preference wins; otherwise the current locale's language is used, for
    // example "fr" under a French locale.
    return BelritoApplication.instance.preferences.getString("languageCode", AppUtils.getCurrentLocale().getLanguage());
  }

  /**
   * Returns the enabled languages with their English and native display names.
   */
  public static ArrayList<Translation> getEnabledLanguages() {
    ArrayList<Translation> languages = new ArrayList<>();
    // Returns an empty list, never null, when multi-language is off or no codes are set.
    if(isMultiLanguageEnabled()) {
      if(BelritoApplication.instance.enabledLanguageCodes != null && !BelritoApplication.instance.enabledLanguageCodes.isEmpty()) {
        for (String langCode : BelritoApplication.instance.enabledLanguageCodes) {
          Translation t = new Translation();
          Locale loc;
          // A code like "pt-BR" is split at the hyphen into language and country, and only the
          // first two parts are used; a plain code like "de" becomes a language-only locale.
          if (!TextUtils.isEmpty(langCode) && langCode.contains("-")) {
            loc = new Locale(langCode.split("-")[0], langCode.split("-")[1]);
          } else {
            loc = new Locale(langCode);
          }
          t.setLangCode(langCode);
          // Standard Java locale names: the English title comes from an English locale and the
          // native one from the language's own locale, for example "German" and "Deutsch" for
          // "de".
          t.setTitleEn(loc.getDisplayLanguage(new Locale("en")));
          t.setTitleOrg(loc.getDisplayLanguage(loc));
          languages.add(t);
        }
      }
    }
    return languages;
  }

  public static ArrayList<CurrencyItem> getEnabledCurrencies()
  {
    Type lineType = new TypeToken<ArrayList<CurrencyItem>>() {}.getType();

    Locale engLoc = new Locale("en");

    Gson gson = new Gson();
    // The currencies are a JSON array in one option; an empty option makes Gson return null, which
    // is passed straight back to the caller.
    ArrayList<CurrencyItem> allItems =  gson.fromJson(getSettingValue("shopneymc", "enabledCurrencies"), lineType);

    if (allItems != null && !allItems.isEmpty())
    {
      if (BelritoApplication.instance.getShopInfo() != null)
      {
        CurrencyItem defaultItem = null;

        for (CurrencyItem item : allItems)
        {
          // ISO names are compared lower-cased under English rules so the device locale cannot
          // change the case mapping; if several items match, the last one is the one removed.
          if (item.getIsoName().toLowerCase(engLoc).equals(BelritoApplication.instance.getShopInfo().currencyCode.toLowerCase(engLoc)))
            defaultItem = item;
        }
        // The shop's own currency is dropped, so callers receive only the other currencies.
        if (defaultItem != null)
          allItems.remove(defaultItem);
      }
    }
    return allItems;
  }

  /**
   * Splits the price into its whole part and fraction, then replaces the fraction with the value
   * of the first tier whose open range (low, high) holds it. For example, 12.37 with a tier of low
   * 0.3, high 0.5 and value 0.49 gives 12 + 0.49 = 12.49; with no matching tier the price is
   * returned unchanged. The result goes into the shared ExchangeRate.instance, and that same
   * object is returned, so each call overwrites the last result.
   */
  public static ExchangeRate calculateTieredPrice(double price, List<CurrencyItem.Rule> tierData, int precision)
  {
    // The int cast truncates toward zero, so a negative price gets a negative fraction and no tier
    // applies; values beyond the int range are clamped by the cast.
    double newPrice = (int) price;
    double delta = price - (double) newPrice;
    int newPrecision = precision;

    if(ExchangeRate.instance == null) {
      ExchangeRate.instance = new ExchangeRate();
    }

    // Precision is reset to the caller's value first, so a tier precision from an earlier call
    // does not carry over.
    ExchangeRate.instance.precision = newPrecision;

    for (CurrencyItem.Rule tierItem : tierData)
    {
      // A whole price has a zero fraction and is never changed by any tier.
      if(delta>0) {
        // Bounds are exclusive: a fraction exactly equal to low or high does not match that tier.
        if ((delta > tierItem.getLow()) && (delta < tierItem.getHigh())) {
          delta = tierItem.getValue();
          // A tier without significant digits falls back to the caller's precision.
          newPrecision = tierItem.getSignificantDigits()!=null?tierItem.getSignificantDigits():precision;
          ExchangeRate.instance.precision = newPrecision;
          break;
        }
      }
    }

    newPrice += delta;

    ExchangeRate.instance.rate = newPrice;

    return ExchangeRate.instance;
  }

  public static String getSelectedCurrencyCode()
  {
    // Falls back to the shop's currency code when nothing is saved; shop info must be loaded,
    // since getShopInfo() is dereferenced directly.
    return BelritoApplication.instance.preferences.getString("shopneyMCSelectedCurrencyCode", BelritoApplication.instance.getShopInfo().currencyCode);
  }

  public static String getWeglotApiKey()
  {
    return getSettingValue("weglot", "weglotAPIKey");
  }

  public static boolean isAdjustEnabled()
  {
    return isAppKeyEnabled("adjust");
  }

  public static boolean isAppsflyerEnabled()
  {
    return isAppKeyEnabled("appsflyer");
  }

  public static boolean isBoostsearchEnabled()
  {
    return isAppKeyEnabled("boostsearch");
  }

  public static boolean isBranchEnabled()
  {
    return isAppKeyEnabled("branch");
  }

  public static boolean hasSettingGroup(String group)
  {
    boolean value = false;

    // An empty or null group returns false before any records are read; otherwise the group is
    // compared with each record's value field, not its key.
    if (TextUtils.isEmpty(group))
      return false;

    if (UserSession.findAllCollections().size() > 0)
    {
      for (AppSetting setting: UserSession.findAllCollections())
      {
        if (group.equals(setting.q8()))
          value = true;
      }
    }
    return value;
  }

  public static boolean isFacebookEnabled()
  {
    // Facebook is not supported in preview apps
    if(AppUtils.isPreviewApp()) {
      return false;
    }

    return isAppKeyEnabled("fb");
  }

  public static boolean isGoogleAnalyticsEnabled()
  {
    return isAppKeyEnabled("ga");
  }

  public static boolean isAppKeyEnabled(String key)
  {
    // A group counts as enabled as soon as any stored record has that key; the record's value and
    // options are not inspected.
    boolean value = false;

    if (UserSession.findAllCollections().size() > 0)
    {
      for (AppSetting setting: UserSession.findAllCollections())
      {
        if (key.equals(setting.a()))
          value = true;
      }
    }
    return value;
  }

  public static boolean isKlaviyoEnabled()
  {
    // Needs both the group record and a non-empty key option; either one alone gives false.
    return !TextUtils.isEmpty(getKlaviyoPublicApiKey())  && isAppKeyEnabled("klaviyoApp");
  }

  /** The Klaviyo account's public API key (the option name is a guess: no caller names it). */
  public static String getKlaviyoPublicApiKey()
  {
    return getSettingValue("klaviyoApp", "publicApiKey");
  }

  public static boolean isLangshopEnabled()
  {
    return isAppKeyEnabled("langshop");
  }

  /** The domain of the loyalty programme's pages: the "domain" option of this loyalty integration. */
  public String getLoyaltyDomain()
  {
    // Reads this record's own options rather than the stored collection; the first "domain" entry
    // wins, and the empty string is returned when none exists.
    for (NamedValue namedValue : G()) {
      if ("domain".equals(namedValue.getKey())) {
        return namedValue.getValue();
      }
    }
    return "";
  }

  public static boolean isLoyaltyEnabled()
  {
    return hasSettingGroup("loyalty");
  }

  public static boolean isReviewSortEnabled()
  {
    // Boolean.valueOf ignores case, so "TRUE" counts; a missing option reads as the empty string
    // and so gives false.
    return (getSettingValueByCode("review", "sortEnabled") != null ?
            Boolean.valueOf(getSettingValueByCode("review", "sortEnabled")):false);
  }

  public static boolean isRouteEnabled()
  {
    return isAppKeyEnabled("route");
  }

  public static boolean isSearchEnabled()
  {
    return hasSettingGroup("search");
  }

  public static boolean isSearchspringEnabled()
  {
    // Enabled only when the group exists and its site id option is non-empty.
    return isAppKeyEnabled("searchspring") && !TextUtils.isEmpty(getSearchSpringSiteId());
  }

  public static boolean isSearchaniseEnabled()
  {
    return isAppKeyEnabled("searchanise");
  }

  public static boolean isShopifyFilterEnabled()
  {
    return isAppKeyEnabled("shopifyFilter");
  }

  public static boolean isShopifyLocaleEnabled()
  {
    return hasSettingGroup("shopifylocale");
  }

  public static boolean isMultiCurrencyEnabled()
  {
    return isAppKeyEnabled("shopneymc");
  }

  /**
   * A fixed display currency set up in the settings, used while multi-currency is off.
   */
  public static boolean isCustomCurrencyEnabled()
  {
    return isAppKeyEnabled("customcurrency");
  }

  public static String getCustomCurrencyCode()
  {
    return getSettingValue("customcurrency", "currencyCode");
  }

  /** Whether the size chart setting names this provider (e.g. "kiwi"). */
  public static boolean isSizeChartProvider(String name)
  {
    // Ignores case; a null name gives false, and a missing provider option (the empty string)
    // matches only an empty name.
    return name != null && name.equalsIgnoreCase(getSettingValue("sizechart", "provider"));
  }

  /**
   * Whether a product matches a size chart's rule: one condition on a product field (product_tag,
   * product_type, vendor, ...) equal to the rule's value.
   */
  public static boolean matchesSizeChartRule(ProductItem product, @Nullable CartLine cartLineOrNull, String ruleType, String ruleValue)
  {
    ArrayList<FilterCondition> conditions = new ArrayList<>();
    // A single equality condition in ALL mode, so tag and field comparisons ignore case, and the
    // cart line matters only for variant metafields.
    conditions.add(new FilterCondition(ruleType, "equal", ruleValue));
    return matchesConditions(product, cartLineOrNull, conditions, "ALL");
  }

  /**
   * Whether a filter choice is applied at once, without the apply button; the price filter has its
   * own switch.
   */
  public static boolean isFilterAutoApply()
  {
    // The constant comes first so a null value gives false; only the exact lowercase "true"
    // counts.
    return "true".equals(getSettingValue("filter", "autoApply"));
  }

  public static boolean isPriceFilterAutoApply()
  {
    return "true".equals(getSettingValue("filter", "priceAutoApply"));
  }


  public static boolean isMultiLanguageEnabled()
  {
    return isWeglotEnabled() || isShopifyLocaleEnabled();
  }

  public static boolean isWeglotEnabled()
  {
    return isAppKeyEnabled("weglot");
  }

  public static boolean isSaEnabled()
  {
    return isAppKeyEnabled("sa");
  }

  public static boolean isZakekeEnabled()
  {
    return isAppKeyEnabled("zakeke");
  }

  /**
   * Evaluates each filter into the results list, then combines the list: "ALL" needs at least one
   * result and no false, and any other mode needs at least one true. A null list gives false and
   * an empty list gives true. A condition with an unknown field or operator adds nothing, so ALL
   * over one such condition leaves the list empty and returns false.
   */
  public static boolean matchesConditions(ProductItem product, @Nullable CartLine cartLineOrNull, ArrayList<FilterCondition> filters, String condition)
  {
    ArrayList<Boolean> results = new ArrayList<Boolean>();
    Boolean isMatched = false;

    if (filters == null)
      return false;

    if (filters.size() > 0)
    {
      for (FilterCondition filter : filters)
      {
        // Tag conditions look at every tag: positive operators need one tag to match, while
        // not_equal and does_not_contain need no tag to match. Equality ignores case, but
        // starts_with, ends_with and contains are case-sensitive. For tags [Sale, new], equal
        // "sale" is true and contains "sal" is false.
        if ("product_tag".equals(filter.getField()))
        {
          if ("not_equal".equals(filter.getOperator())) {
            // A product with no tags passes not_equal and does_not_contain and fails every other
            // tag operator.
            isMatched = true;
            for (String tagName : product.getTags()) {
              if (filter.getValue() != null && filter.getValue().equalsIgnoreCase(tagName)) {
                isMatched = false;
                break;
              }
            }
            results.add(isMatched);
          }
          else if ("equal".equals(filter.getOperator()))
          {
            isMatched = false;
            for (String tagName : product.getTags()) {
              if (filter.getValue() != null && filter.getValue().equalsIgnoreCase(tagName))
              {
                isMatched = true;
                break;
              }
            }
            results.add(isMatched);
          }
          else if ("starts_with".equals(filter.getOperator()))
          {
            isMatched = false;
            for (String tagName : product.getTags())
            {
              if (!TextUtils.isEmpty(tagName) && filter.getValue() != null && tagName.startsWith(filter.getValue()))
              {
                isMatched = true;
                break;
              }
            }
            results.add(isMatched);
          }
          else if ("ends_with".equals(filter.getOperator()))
          {
            isMatched = false;
            for (String tagName : product.getTags())
            {
              if (!TextUtils.isEmpty(tagName) && filter.getValue() != null && tagName.endsWith(filter.getValue()))
              {
                isMatched = true;
                break;
              }
            }
            results.add(isMatched);
          }
          else if ("contains".equals(filter.getOperator()))
          {
            isMatched = false;
            for (String tagName : product.getTags())
            {
              if (!TextUtils.isEmpty(tagName) && filter.getValue() != null && tagName.contains(filter.getValue()))
              {
                isMatched = true;
                break;
              }
            }
            results.add(isMatched);
          }
          else if ("does_not_contain".equals(filter.getOperator()))
          {
            isMatched = true;
            for (String tagName : product.getTags())
            {
              // Fails as soon as any single tag contains the value.
              if (!TextUtils.isEmpty(tagName) && filter.getValue() != null && tagName.contains(filter.getValue()))
              {
                isMatched = false;
                break;
              }
            }
            results.add(isMatched);
          }
          else if ("is_unknown".equals(filter.getOperator()))
          {
            // For tags, is_unknown is true only when some tag is itself empty; an empty tag list
            // gives false, unlike the single-value fields below.
            isMatched = false;
            for (String tagName : product.getTags()) {
              if (TextUtils.isEmpty(tagName)) {
                isMatched = true;
                break;
              }
            }
            results.add(isMatched);
          }
          else if ("has_any_value".equals(filter.getOperator()))
          {
            isMatched = false;
            for (String tagName : product.getTags())
            {
              if (!TextUtils.isEmpty(tagName)) {
                isMatched = true;
                break;
              }
            }
            results.add(isMatched);
          }
        }
        else if ("product_type".equals(filter.getField()))
        {
          if ("not_equal".equals(filter.getOperator())) {
            // equalsIgnoreCase with a null product type returns false, so not_equal passes for a
            // product without a type.
            if (filter.getValue() != null && filter.getValue().equalsIgnoreCase(product.getShopifyProductType()))
            {
              results.add(false);
            }
            else
            {
              results.add(true);
            }
          }
          else if ("equal".equals(filter.getOperator()))
          {
            if (filter.getValue() != null && filter.getValue().equalsIgnoreCase(product.getShopifyProductType()))
            {
              results.add(true);
            } else
            {
              results.add(false);
            }
          } else if ("starts_with".equals(filter.getOperator()))
          {
            if (!TextUtils.isEmpty(product.getShopifyProductType()) && filter.getValue() != null && product.getShopifyProductType().startsWith(filter.getValue()))
            {
              results.add(true);
            } else
            {
              results.add(false);
            }
          } else if ("ends_with".equals(filter.getOperator()))
          {
            if (!TextUtils.isEmpty(product.getShopifyProductType()) && filter.getValue() != null && product.getShopifyProductType().endsWith(filter.getValue()))
            {
              results.add(true);
            } else
            {
              results.add(false);
            }
          } else if ("contains".equals(filter.getOperator()))
          {
            if (!TextUtils.isEmpty(product.getShopifyProductType()) && filter.getValue() != null && product.getShopifyProductType().contains(filter.getValue()))
            {
              results.add(true);
            }
            else
            {
              results.add(false);
            }
          } else if ("does_not_contain".equals(filter.getOperator()))
          {
            if (!TextUtils.isEmpty(product.getShopifyProductType()) && filter.getValue() != null && product.getShopifyProductType().contains(filter.getValue()))
            {
              results.add(false);
            } else
            {
              results.add(true);
            }
          } else if ("is_unknown".equals(filter.getOperator()))
          {
            if (TextUtils.isEmpty(product.getShopifyProductType()))
            {
              results.add(true);
            } else
            {
              results.add(false);
            }
          } else if ("has_any_value".equals(filter.getOperator()))
          {
            if (!TextUtils.isEmpty(product.getShopifyProductType()))
            {
              results.add(true);
            } else
            {
              results.add(false);
            }
          }
        }
        else if ("vendor".equals(filter.getField()))
        {
          if ("not_equal".equals(filter.getOperator())) {
            if (filter.getValue() != null && filter.getValue().equalsIgnoreCase(product.getBrand()))
            {
              results.add(false);
            } else
            {
              results.add(true);
            }
          } else if ("equal".equals(filter.getOperator()))
          {
            if (filter.getValue() != null && filter.getValue().equalsIgnoreCase(product.getBrand()))
            {
              results.add(true);
            } else
            {
              results.add(false);
            }
          } else if ("starts_with".equals(filter.getOperator()))
          {
            if (!TextUtils.isEmpty(product.getBrand()) && filter.getValue() != null && product.getBrand().startsWith(filter.getValue()))
            {
              results.add(true);
            } else
            {
              results.add(false);
            }
          } else if ("ends_with".equals(filter.getOperator()))
          {
            if (!TextUtils.isEmpty(product.getBrand()) && filter.getValue() != null && product.getBrand().endsWith(filter.getValue()))
            {
              results.add(true);
            } else
            {
              results.add(false);
            }
          } else if ("contains".equals(filter.getOperator()))
          {
            if (!TextUtils.isEmpty(product.getBrand()) && filter.getValue() != null && product.getBrand().contains(filter.getValue()))
            {
              results.add(true);
            }
            else
            {
              results.add(false);
            }
          } else if ("does_not_contain".equals(filter.getOperator()))
          {
            if (!TextUtils.isEmpty(product.getBrand()) && filter.getValue() != null && product.getBrand().contains(filter.getValue()))
            {
              results.add(false);
            } else
            {
              results.add(true);
            }
          } else if ("is_unknown".equals(filter.getOperator()))
          {
            if (TextUtils.isEmpty(product.getBrand()))
            {
              results.add(true);
            } else
            {
              results.add(false);
            }
          } else if ("has_any_value".equals(filter.getOperator()))
          {
            if (!TextUtils.isEmpty(product.getBrand()))
            {
              results.add(true);
            } else
            {
              results.add(false);
            }
          }
        }
        else if ("metafield".equals(filter.getField()))
        {
          // Conditions whose owner is PRODUCTVARIANT read the cart line's images list, and all
          // others read the product's options; a variant condition without a cart line fails, even
          // for is_unknown.
          if ("PRODUCTVARIANT".equalsIgnoreCase(filter.getMetafield().getOwnerType()))
          {
            if (cartLineOrNull == null)
            {
              results.add(false);
            }
            else
            {
              isMatched = true;

              // With no attributes only is_unknown passes; continue skips the is_unknown handling
              // after the loop.
              if (cartLineOrNull.images == null || cartLineOrNull.images.isEmpty())
              {
                if ("is_unknown".equals(filter.getOperator()))
                {
                  results.add(true);
                }
                else
                {
                  results.add(false);
                }
                continue;
              }

              for (ProductAttribute attribute : cartLineOrNull.images)
              {
                // Each attribute whose hint and unit match the condition adds its own result, so
                // one condition can add several entries: in ALL mode every matching attribute must
                // pass, and in any other mode one is enough.
                isMatched = evaluateMetafieldCondition(results, filter, isMatched, attribute);
              }
              // is_unknown adds one result after the loop: true unless some attribute matched the
              // metafield's title and description.
              if("is_unknown".equals(filter.getOperator()))
              {
                results.add(isMatched);
              }
            }
          }
          else
          {
            // For product-level metafields, a product without options passes only is_unknown.
            if (product.getOptions() == null || product.getOptions().isEmpty())
            {
              if ("is_unknown".equals(filter.getOperator()))
              {
                results.add(true);
              }
              else
              {
                results.add(false);
              }
              continue;
            }
            isMatched = true;
            for (ProductAttribute attribute : product.getOptions())
            {
              isMatched = evaluateMetafieldCondition(results, filter, isMatched, attribute);
            }
            if("is_unknown".equals(filter.getOperator()))
            {
              results.add(isMatched);
            }
          }
        }
      }


      if ("ALL".equals(condition))
      {
        // For example, results [true, false] give false here and true in any other mode.
        return results.size() > 0 && !results.contains(false);
      }
      else
      {
        return results.size() > 0 && results.contains(true);
      }
    }
    else
    {
      // An empty filter list matches everything, so a rule with no conditions applies to every
      // product.
      return true;
    }
  }

  /**
   * Checks metafield condition
   */
  public static boolean evaluateMetafieldCondition(ArrayList<Boolean> results, FilterCondition filter, boolean isMatched, ProductAttribute attribute) {

      // Only an attribute whose hint equals the metafield title and whose unit equals its
      // description is evaluated, and getHint() and getUnit() must be non-null. Results go into
      // the caller's list; the return value carries the is_unknown state, passed through unchanged
      // or set to false once a matching attribute is seen.
      if (attribute.getHint().equals(filter.getMetafield().getTitle()) && attribute.getUnit().equals(filter.getMetafield().getDescription()))
      {
        if ("not_equal".equals(filter.getOperator()))
        {
          if (filter.getValue() != null && filter.getValue().equalsIgnoreCase(attribute.getDisplayValue()))
          {
            results.add(false);
          }
          else
          {
            results.add(true);
          }
        }
        else if ("equal".equals(filter.getOperator()))
        {
          if (filter.getValue() != null && filter.getValue().equalsIgnoreCase(attribute.getDisplayValue()))
          {
            results.add(true);
          }
          else
          {
            results.add(false);
          }
        }
        else if ("starts_with".equals(filter.getOperator()))
        {
          if (!TextUtils.isEmpty(attribute.getDisplayValue()) && filter.getValue() != null && attribute.getDisplayValue().startsWith(filter.getValue()))
          {
            results.add(true);
          }
          else
          {
            results.add(false);
          }
        }
        else if ("ends_with".equals(filter.getOperator()))
        {
          if (!TextUtils.isEmpty(attribute.getDisplayValue()) && filter.getValue() != null && attribute.getDisplayValue().endsWith(filter.getValue()))
          {
            results.add(true);
          }
          else
          {
            results.add(false);
          }
        }
        else if ("contains".equals(filter.getOperator()))
        {
          if (!TextUtils.isEmpty(attribute.getDisplayValue()) && filter.getValue() != null && attribute.getDisplayValue().contains(filter.getValue()))
          {
            results.add(true);
          }
          else
          {
            results.add(false);
          }
        }
        else if ("does_not_contain".equals(filter.getOperator()))
        {
          if (!TextUtils.isEmpty(attribute.getDisplayValue()) && filter.getValue() != null && attribute.getDisplayValue().contains(filter.getValue()))
          {
            results.add(false);
          }
          else
          {
            results.add(true);
          }
        }
        else if ("is_unknown".equals(filter.getOperator()))
        {
          // is_unknown adds no result here; matchesConditions adds one after all attributes have
          // been seen.
          isMatched = false;
        }
        else if ("has_any_value".equals(filter.getOperator()))
        {
          if (!TextUtils.isEmpty(attribute.getDisplayValue()))
          {
            results.add(true);
          }
          else
          {
            results.add(false);
          }
        }
      }

    return isMatched;
  }

  public static void saveSelectedCurrencyCode(String selectedCurrencyCode)
  {
    // Uses the same preference key that getSelectedCurrencyCode reads.
    com.appsflyer.internal.g_2.a(BelritoApplication.instance.preferences, "shopneyMCSelectedCurrencyCode", selectedCurrencyCode);
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if (o != null && getClass() == o.getClass())
    {
      AppSetting setting = (AppSetting) o;
      // Compares keys only; a() must return a non-null key, since it is dereferenced here.
      return a().equals(setting.a());
    }
    return false;
  }

  @Override
  public int hashCode()
  {
    // Hashes the key alone, consistent with equals.
    return Objects.hash(a());
  }

  // Accessors of the generated Realm proxy interface

  @Override
  public RealmList<NamedValue> G()
  {
    return options;
  }

  @Override
  public void X(RealmList<NamedValue> options)
  {
    this.options = options;
  }

  @Override
  public String a()
  {
    // Returns the primary key, which every key-based lookup in this class compares against.
    return key;
  }

  @Override
  public void b(String key)
  {
    this.key = key;
  }

  @Override
  public String q8()
  {
    // Returns the value field, which the code-based lookups compare against.
    return value;
  }

  @Override
  public void z1(String value)
  {
    this.value = value;
  }

}
