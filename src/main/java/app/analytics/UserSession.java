/*
 * Static helpers over the app's Realm database. Readers run a RealmQuery and return the first
 * match, or live RealmResults. Page readers cut menu rows into slices of 20 with pageStart and
 * pageEnd. Writers follow one pattern: commit any transaction still open on the instance, begin a
 * new one, copyToRealmOrUpdate, then commit, and most of them catch and print exceptions. The
 * translate methods choose a path from WeglotHelper and AppSetting flags, then either send a
 * request whose callback wraps the caller's callback or post a runnable to the main looper.
 * clearUserData empties the whole database and then writes back copies it saved beforehand.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import actions.ListRunnable;
import app.ui.dispatch.UiActionRunnable;
import gatekeeper.ListActionRunnable;
import app.ui.ShippingUpdateRunnable;
import handlers.ProductActionRunnable;
import app.shopify.ResultCallback;
import app.model.AppSetting;
import app.model.BlogArticle;
import app.model.CartLine;
import app.model.CatalogItem;
import app.model.ConfigRecord;
import app.model.ContactLink;
import app.model.IdRecord;
import app.model.KeyedRecord;
import app.model.MenuItem;
import app.model.MessageThread;
import app.model.OptionSet;
import app.model.PersonName;
import app.model.ProductData;
import app.model.ProductGroup;
import app.model.ProductItem;
import app.model.ProductModel;
import app.model.ProductRule;
import app.translation.JsonKeyEntry;

import com.belrito.BelritoApplication;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The class has no fields. Each method either opens the default Realm instance or works on the one
 * it is given, and the in-memory state it changes belongs to BelritoApplication.instance.
 */
public class UserSession {
   /**
    * Returns every AppSetting row of the default instance as live RealmResults bound to that
    * instance, with no filter and no sort.
    */
   public static RealmResults<AppSetting> findAllCollections() {
      Realm realm = Realm.getDefaultInstance();
      realm.checkIfValid();
      return (new RealmQuery(realm, AppSetting.class)).findAll();
   }

   /** The settings of the loyalty integration (the first integration of the "loyalty" group); null without one. */
   public static AppSetting getIntegrationSettings(Realm realm) {
      // The given realm is only validity-checked; the rows come from the default instance through
      // findAllCollections. Because the literal is on the left of equals, a row whose q8() is null
      // simply does not match. The first match in findAll order is returned.
      realm.checkIfValid();
      for (AppSetting setting : findAllCollections()) {
         if ("loyalty".equals(setting.q8())) {
            return setting;
         }
      }
      return null;
   }

   /**
    * There is no filter, so the result is whichever PersonName row findFirst yields, or null when
    * the table is empty. setUserNameAndDate and clearUserData each keep only one such row.
    */
   public static PersonName findUserInfo(Realm realm) {
      realm.checkIfValid();
      return (PersonName)(new RealmQuery(realm, PersonName.class)).findFirst();
   }

   /** The stored customer (findUserInfo under another name): its nickname is the customer's id. */
   public static PersonName getCustomer(Realm realm) {
      return findUserInfo(realm);
   }

   /**
    * Matches the "productId" field of CartLine against uniqueId and returns the first row, or
    * null. findItemByVariant uses it as its first step.
    */
   public static CartLine findVariantByUniqueId(Realm realm, String uniqueId) {
      realm.checkIfValid();
      RealmQuery query = new RealmQuery(realm, CartLine.class);
      query.equalTo("productId", uniqueId);
      return (CartLine)query.findFirst();
   }

   /**
    * Runs the same query as findVariantByUniqueId: the first CartLine whose "productId" equals
    * uniqueId, or null.
    */
   public static CartLine getVariantByUniqueId(Realm realm, String uniqueId) {
      realm.checkIfValid();
      RealmQuery query = new RealmQuery(realm, CartLine.class);
      query.equalTo("productId", uniqueId);
      return (CartLine)query.findFirst();
   }

   /**
    * The transaction that may already be open is committed first because Realm does not allow
    * nested transactions, so beginTransaction would otherwise throw. The method returns the object
    * that was passed in, not the managed copy that copyToRealmOrUpdate produces. On any exception
    * it prints the stack trace and returns null.
    */
   public static PersonName saveUserInfo(Realm realm, PersonName personName) {
      try {
         if(realm.isInTransaction()) {
            realm.commitTransaction();
         }

         realm.beginTransaction();
         realm.copyToRealmOrUpdate(personName);
         realm.commitTransaction();
         return personName;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Follows the same commit-begin-copy-commit steps as saveUserInfo, but on the default instance.
    * It returns the argument, or null after a failure.
    */
   public static ContactLink saveContactLink(ContactLink contactLink) {
      try {
         Realm realm = Realm.getDefaultInstance();
         if(realm.isInTransaction()) {
            realm.commitTransaction();
         }

         realm.beginTransaction();
         realm.copyToRealmOrUpdate(contactLink);
         realm.commitTransaction();
         return contactLink;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * The "" + handle concatenation turns a null handle into the four-letter text "null". A null
    * argument therefore searches "subtitle" for that text rather than for a null field.
    */
   public static ProductItem findItemByHandle(Realm realm, String handle) {
      realm.checkIfValid();
      RealmQuery query = new RealmQuery(realm, ProductItem.class);
      query.equalTo("subtitle", "" + handle);
      return (ProductItem)query.findFirst();
   }

   /**
    * Precondition: a ProductData row must be stored. Otherwise findProductData returns null and
    * the getCost call throws NullPointerException, which reaches the caller because there is no
    * try block.
    */
   public static String getShopDomain() {
      Realm realm = Realm.getDefaultInstance();
      ProductData productData = findProductData(realm);
      return productData.getCost();
   }

   /**
    * Has the same precondition as getShopDomain: with no ProductData row, the getName call on null
    * throws.
    */
   public static String getProductDataText() {
      return findProductData(Realm.getDefaultInstance()).getName();
   }

   /**
    * Scans every product and each of its variants for one whose x9() equals id. The break leaves
    * only the variant loop, so the scan goes on through later products, and a later match
    * overwrites an earlier one: the last match in findAll order wins. The outer while(true) runs
    * once. A null or empty id never matches, so the result is null.
    */
   public static ProductItem findItemByVariantId(String id) {
      ProductItem variantItem = null;
      Realm realm = Realm.getDefaultInstance();
      realm.checkIfValid();
      RealmQuery query = new RealmQuery(realm, ProductItem.class);
      RealmResults realmResults = query.findAll();
      Iterator productIterator = realmResults.iterator();

      while(true) {
         while(productIterator.hasNext()) {
            ProductItem productItem = (ProductItem)productIterator.next();
            Iterator variantIterator = productItem.getVariants().iterator();

            while(variantIterator.hasNext()) {
               CartLine variant = (CartLine)variantIterator.next();
               if(!TextUtils.isEmpty(id) && id.equals(variant.x9())) {
                  variantItem = productItem;
                  break;
               }
            }
         }

         return variantItem;
      }
   }

   /**
    * Two lookups, both on the default instance. The CartLine whose "productId" equals uniqueId
    * supplies Lc(), which is then matched against the products' "itemId". If no such CartLine is
    * stored, the result is null.
    */
   public static ProductItem findItemByVariant(String uniqueId) {
      CartLine variant = findVariantByUniqueId(Realm.getDefaultInstance(), uniqueId);
      if(variant == null) {
         return null;
      }
      return findItemById(Realm.getDefaultInstance(), variant.Lc());
   }

   /**
    * Selects rows with this parentId and menuId, sorted by sequence, then returns the 20-row slice
    * for the page. Example with 45 rows: page 2 gives rows 40 to 44, five in all, and page 3 gives
    * null because 60 exceeds 45. With exactly 40 rows, page 2 gives an empty list rather than
    * null, since 40 < 40 is false.
    */
   public static List<ProductModel> getMenuPage(Realm realm, String parentId, String menuId, int page) {
      realm.checkIfValid();
      RealmQuery query = new RealmQuery(realm, ProductModel.class);
      query.equalTo("parentId", parentId);
      query.equalTo("menuId", menuId);
      query.sort("sequence", Sort.ASCENDING);
      RealmResults realmResults = query.findAll();
      Integer start = pageStart(page, realmResults.size());
      Integer end = pageEnd(page, realmResults.size());
      if(start != null) {
         return realmResults.subList(start, end);
      }
      return null;
   }

   /**
    * A null parentId marks a top-level row. The results are all such rows of the menu, unpaged and
    * sorted by sequence.
    */
   public static RealmResults<ProductModel> findRootMenuItems(Realm realm, String menuId) {
      realm.checkIfValid();
      RealmQuery query = new RealmQuery(realm, ProductModel.class);
      query.isNull("parentId");
      query.equalTo("menuId", menuId);
      query.sort("sequence", Sort.ASCENDING);
      return query.findAll();
   }

   /**
    * The page is cut first and filtered by Yc() afterwards. A page can therefore hold fewer than
    * 20 rows, or none, even when later pages still have rows. Page bounds stay fixed over the
    * unfiltered rows, so successive pages neither overlap nor skip rows.
    */
   public static List<ProductModel> getVisibleRootMenuPage(Realm realm, String menuId, int page) {
      realm.checkIfValid();
      RealmQuery query = new RealmQuery(realm, ProductModel.class);
      query.isNull("parentId");
      query.equalTo("menuId", menuId);
      query.sort("sequence", Sort.ASCENDING);
      RealmResults realmResults = query.findAll();
      Integer start = pageStart(page, realmResults.size());
      Integer end = pageEnd(page, realmResults.size());
      if(start != null) {
         List menuList = realmResults.subList(start, end);
         ArrayList<ProductModel> visibleMenu = new ArrayList();
         Iterator menuIterator = menuList.iterator();

         while(menuIterator.hasNext()) {
            ProductModel i = (ProductModel)menuIterator.next();
            if(i.Yc()) {
               visibleMenu.add(i);
            }
         }

         return visibleMenu;
      }
      return null;
   }

   /**
    * All showcases are written in one transaction. If one copy throws, the loop stops, and only a
    * fixed log line is written, with no stack trace.
    */
   public static void saveShowcases(List<ProductGroup> showcaseList) {
      try {
         Realm realm = Realm.getDefaultInstance();
         if(realm.isInTransaction()) {
            realm.commitTransaction();
         }

         realm.beginTransaction();
         Iterator showcaseIterator = showcaseList.iterator();

         while(showcaseIterator.hasNext()) {
            ProductGroup showcase = (ProductGroup)showcaseIterator.next();
            realm.copyToRealmOrUpdate(showcase);
         }

         realm.commitTransaction();
      } catch (Exception e) {
         Log.e("showcaseTest", "updateDbShowcaseList2");
      }

   }

   /**
    * Before each product is copied in, its stored row is looked up by getSafeId, and that row's
    * favourite flag and sequence are carried onto the incoming object. A refreshed product list
    * therefore keeps the user's favourites and their order. Rows written earlier in the same loop
    * are visible to this lookup because it runs inside the open transaction.
    */
   public static void saveItems(List<ProductItem> productList) {
      try {
         Realm realm = Realm.getDefaultInstance();
         if(realm.isInTransaction()) {
            realm.commitTransaction();
         }

         realm.beginTransaction();
         Iterator productIterator = productList.iterator();

         while(productIterator.hasNext()) {
            ProductItem product = (ProductItem)productIterator.next();
            ProductItem dbProduct = findItemById(realm, product.getSafeId());
            if(dbProduct != null) {
               product.setFavouriteWithSequence(dbProduct.isFavourite(), dbProduct.getFavoriteSequence());
            }

            realm.copyToRealmOrUpdate(product);
         }

         realm.commitTransaction();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Looks up the menu row by its "id" field in the default instance; returns null when there is
    * none.
    */
   public static ProductModel findMenuItemById(String id) {
      Realm realm = Realm.getDefaultInstance();
      realm.checkIfValid();
      RealmQuery query = new RealmQuery(realm, ProductModel.class);
      query.equalTo("id", id);
      return (ProductModel)query.findFirst();
   }

   /**
    * Writes every catalog item in one transaction. A failure on one element stops the loop, and
    * the exception is printed.
    */
   public static void saveCatalogItems(List<CatalogItem> catalogList) {
      try {
         Realm realm = Realm.getDefaultInstance();
         if(realm.isInTransaction()) {
            realm.commitTransaction();
         }

         realm.beginTransaction();
         Iterator catalogIterator = catalogList.iterator();

         while(catalogIterator.hasNext()) {
            CatalogItem catalog = (CatalogItem)catalogIterator.next();
            realm.copyToRealmOrUpdate(catalog);
         }

         realm.commitTransaction();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Returns the first ProductData row, or null when none is stored. getShopDomain and
    * getProductDataText call methods on the result without checking for null.
    */
   public static ProductData findProductData(Realm realm) {
      realm.checkIfValid();
      return (ProductData)(new RealmQuery(realm, ProductData.class)).findFirst();
   }

   /**
    * A null list is ignored. Exceptions are caught without logging, so a failed write leaves no
    * trace. Each element is cast to RealmObject before it is copied.
    */
   public static void saveCollections(RealmList<AppSetting> collectionsList) {
      if(collectionsList != null) {
         try {
            Realm realm = Realm.getDefaultInstance();
            if(realm.isInTransaction()) {
               realm.commitTransaction();
            }

            realm.beginTransaction();
            Iterator collectionIterator = collectionsList.iterator();

            // the integration configs of the start, and the collections (catalog items) that the
            // collections screens of types 1 and 2 load: stored as the models they are
            while(collectionIterator.hasNext()) {
               RealmObject collection = (RealmObject)collectionIterator.next();
               realm.copyToRealmOrUpdate(collection);
            }

            realm.commitTransaction();
         } catch (Exception e) {
         }

      }
   }

   /**
    * Runs one transaction on the default instance. For each id, it reads the CatalogItem with that
    * categoryID and updates every menu row whose "shopifyReferenceUniqueId" equals the id. This
    * method has no try block, so an exception reaches the caller. The nested while(true) loops run
    * exactly once and end with the commit.
    */
   public static void syncMenuItemsWithCategories(ArrayList<String> categoryUniqueIdList) {
      Realm realm = Realm.getDefaultInstance();
      if(realm.isInTransaction()) {
         realm.commitTransaction();
      }

      realm.beginTransaction();
      Iterator idIterator = categoryUniqueIdList.iterator();

      while(true) {
         while(true) {
            while(idIterator.hasNext()) {
               String uniqueId = (String)idIterator.next();
               CatalogItem catalogItem = findCategoryByCategoryId(realm, uniqueId);
               // getDefaultInstance on the same thread returns the same shared Realm. The setters
               // below therefore change rows inside the transaction opened above; changes to
               // managed objects outside a transaction would throw.
               Realm realm1 = Realm.getDefaultInstance();
               realm1.checkIfValid();
               RealmQuery query = new RealmQuery(realm1, ProductModel.class);
               query.equalTo("shopifyReferenceUniqueId", uniqueId);
               RealmResults menuItems = query.findAll();
               Iterator menuIterator = menuItems.iterator();

               while(menuIterator.hasNext()) {
                  ProductModel menuItem = (ProductModel)menuIterator.next();
                  // Each matched row gets Sd(false) whether or not the category exists. v0 and F
                  // are copied from the category only when it is found, and F only when D() is not
                  // null.
                  menuItem.Sd(false);
                  if(catalogItem != null) {
                     menuItem.v0(catalogItem.h());
                     if(catalogItem.D() != null) {
                        menuItem.F(catalogItem.D());
                     }
                  }
               }
            }

            realm.commitTransaction();
            return;
         }
      }
   }

   /**
    * Returns the first ProductRule whose type is "ABANDONED", or null.
    */
   public static ProductRule findAbandonedCartMessage() {
      Realm realm = Realm.getDefaultInstance();
      realm.checkIfValid();
      RealmQuery query = new RealmQuery(realm, ProductRule.class);
      query.equalTo("type", "ABANDONED");
      return (ProductRule)query.findFirst();
   }

   /**
    * The menuId argument is matched against "parentId" and rootMenuId against "menuId". The method
    * pages and then filters by Yc() in the same way as getVisibleRootMenuPage, so it returns null
    * past the end and possibly a short list inside the range.
    */
   public static List<ProductModel> getVisibleMenuPage(Realm realm, String menuId, String rootMenuId, int page) {
      realm.checkIfValid();
      RealmQuery query = new RealmQuery(realm, ProductModel.class);
      query.equalTo("parentId", menuId);
      query.equalTo("menuId", rootMenuId);
      query.sort("sequence", Sort.ASCENDING);
      RealmResults realmResults = query.findAll();
      Integer start = pageStart(page, realmResults.size());
      Integer end = pageEnd(page, realmResults.size());
      if(start != null) {
         ArrayList visibleMenu = new ArrayList();
         Iterator menuIterator = realmResults.subList(start, end).iterator();

         while(menuIterator.hasNext()) {
            ProductModel i = (ProductModel)menuIterator.next();
            if(i.Yc()) {
               visibleMenu.add(i);
            }
         }

         return visibleMenu;
      } else {
         return null;
      }
   }

   /**
    * The ConfigRecord is read from the default instance regardless of which realm is passed in,
    * and it must exist, or the isSequenceEnabled call throws. Both branches return top-level rows
    * (parentId null) that have a type, sorted by position. The second branch also leaves out rows
    * of one message type.
    */
   public static RealmResults<MenuItem> findDisplayMessages(Realm realm) {
      Realm realmConfig = Realm.getDefaultInstance();
      ConfigRecord config = findConfig(realmConfig);
      RealmResults menuItems;
      if(config.isSequenceEnabled()) {
         realm.checkIfValid();
         RealmQuery query = new RealmQuery(realm, MenuItem.class);
         realm.checkIfValid();
         query.sort("position", Sort.ASCENDING);
         query.isNotNull("type");
         query.isNull("parentId");
         menuItems = query.findAll();
      } else {
         realm.checkIfValid();
         RealmQuery query = new RealmQuery(realm, MenuItem.class);
         realm.checkIfValid();
         query.sort("position", Sort.ASCENDING);
         query.isNotNull("type");
         query.notEqualTo("type", "SHOPNEY_MESSAGE");
         query.isNull("parentId");
         menuItems = query.findAll();
      }

      return menuItems;
   }

   /**
    * Matches the "categoryID" field and returns the first row, or null.
    * syncMenuItemsWithCategories and getCategoryById rely on it.
    */
   public static CatalogItem findCategoryByCategoryId(Realm realm, String categoryId) {
      realm.checkIfValid();
      RealmQuery query = new RealmQuery(realm, CatalogItem.class);
      query.equalTo("categoryID", categoryId);
      return (CatalogItem)query.findFirst();
   }

   /**
    * Matches the category's "handle" field exactly and returns the first row, or null.
    */
   public static CatalogItem findCategoryByHandle(Realm realm, String handle) {
      realm.checkIfValid();
      RealmQuery query = new RealmQuery(realm, CatalogItem.class);
      query.equalTo("handle", handle);
      return (CatalogItem)query.findFirst();
   }

   /**
    * Returns the categories whose hideFromSearch is false, sorted by name ascending. Rows where
    * the flag is true are not returned.
    */
   public static RealmResults<CatalogItem> findSearchableCategories(Realm realm) {
      realm.checkIfValid();
      RealmQuery query = new RealmQuery(realm, CatalogItem.class);
      query.equalTo("hideFromSearch", Boolean.FALSE);
      realm.checkIfValid();
      query.sort("name", Sort.ASCENDING);
      return query.findAll();
   }

   /**
    * Builds hideFromSearch == false AND (categoryID == id1 OR categoryID == id2 ...). or() is
    * added only before the second and later ids, which is why itemCount is tracked. For ids [a, b,
    * c] the loop adds equalTo a, or, equalTo b, or, equalTo c.
    */
   public static RealmResults<CatalogItem> findCategoriesByIds(Realm realm, RealmList<String> realmList) {
      realm.checkIfValid();
      RealmQuery query = new RealmQuery(realm, CatalogItem.class);
      query.equalTo("hideFromSearch", Boolean.valueOf(false));
      realm.checkIfValid();
      // visible categories matching any of the given ids
      query.beginGroup();
      int itemCount = 0;
      Iterator idIterator = realmList.iterator();

      while(idIterator.hasNext()) {
         String id = (String)idIterator.next();
         if(itemCount != 0) {
            query.or();
         }

         query.equalTo("categoryID", id);
         ++itemCount;
      }

      query.endGroup();
      return query.findAll();
   }

   /**
    * Runs the same query and paging as getVisibleRootMenuPage but returns the slice unfiltered,
    * hidden rows included. The result is null when the page starts past the end.
    */
   public static List<ProductModel> getRootMenuPage(Realm realm, String menuId, int page) {
      realm.checkIfValid();
      RealmQuery query = new RealmQuery(realm, ProductModel.class);
      query.isNull("parentId");
      query.equalTo("menuId", menuId);
      query.sort("sequence", Sort.ASCENDING);
      RealmResults realmResults = query.findAll();
      Integer start = pageStart(page, realmResults.size());
      Integer end = pageEnd(page, realmResults.size());
      if(start != null) {
         return realmResults.subList(start, end);
      }
      return null;
   }

   /**
    * Returns the first MessageThread whose "handle" equals the argument, from the default
    * instance, or null.
    */
   public static MessageThread findPageByHandle(String handle) {
      Realm realm = Realm.getDefaultInstance();
      realm.checkIfValid();
      RealmQuery query = new RealmQuery(realm, MessageThread.class);
      query.equalTo("handle", handle);
      return (MessageThread)query.findFirst();
   }

   /**
    * Returns the first ProductRule whose type is "WELCOME", or null.
    */
   public static ProductRule findWelcomeMessage() {
      Realm realm = Realm.getDefaultInstance();
      realm.checkIfValid();
      RealmQuery query = new RealmQuery(realm, ProductRule.class);
      query.equalTo("type", "WELCOME");
      return (ProductRule)query.findFirst();
   }

   /** The app's common settings: its config (findConfig under another name). */
   public static ConfigRecord getCommonSettings(Realm realm) {
      return findConfig(realm);
   }

   /**
    * Returns the first ConfigRecord row, or null. getCommonSettings, getAppConfig and getConfig
    * all forward to this method, and the updateFirstApp methods edit the row it returns.
    */
   public static ConfigRecord findConfig(Realm realm) {
      realm.checkIfValid();
      return (ConfigRecord)(new RealmQuery(realm, ConfigRecord.class)).findFirst();
   }

   /**
    * Writes all articles in one transaction; an exception stops the loop and is printed.
    */
   public static void saveBlogArticles(List<BlogArticle> articles) {
      try {
         Realm realm = Realm.getDefaultInstance();
         if(realm.isInTransaction()) {
            realm.commitTransaction();
         }

         realm.beginTransaction();
         Iterator articleIterator = articles.iterator();

         while(articleIterator.hasNext()) {
            BlogArticle article = (BlogArticle)articleIterator.next();
            realm.copyToRealmOrUpdate(article);
         }

         realm.commitTransaction();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Returns the first OptionSet row of the given realm, or null.
    */
   public static OptionSet findOptionSet(Realm realm) {
      realm.checkIfValid();
      return (OptionSet)(new RealmQuery(realm, OptionSet.class)).findFirst();
   }

   /**
    * A transaction is opened only when a matching IdRecord exists, so an unknown id changes
    * nothing. There is no try block, so a failure reaches the caller.
    */
   public static void deleteItemById(String id) {
      Realm realm = Realm.getDefaultInstance();
      realm.checkIfValid();
      RealmQuery query = new RealmQuery(realm, IdRecord.class);
      query.equalTo("id", id);
      IdRecord obj = (IdRecord)query.findFirst();
      if(obj != null) {
         if(realm.isInTransaction()) {
            realm.commitTransaction();
         }

         realm.beginTransaction();
         RealmObject.deleteFromRealm(obj);
         realm.commitTransaction();
      }
   }

   /**
    * Matches "itemId" against "" + id, so a null id searches for the text "null". saveItems,
    * saveItem and findItem use this method to find the stored product.
    */
   public static ProductItem findItemById(Realm realm, String  id) {
      realm.checkIfValid();
      RealmQuery query = new RealmQuery(realm, ProductItem.class);
      query.equalTo("itemId", "" + id);
      return (ProductItem)query.findFirst();
   }

   /**
    * When WeglotHelper.isWeglotEnabled() is false, the untranslated product is handed to a
    * ProductActionRunnable on the main looper. Otherwise the caller's callback is wrapped in
    * MainThreadCallback. The words built from the product are sent only when
    * AppSetting.isWeglotEnabled() holds and isLangshopEnabled() does not; in every other case the
    * wrapper reports false at once. Any exception reports false with an empty array directly to
    * the original callback, on the calling thread.
    */
   public static void translateItem(final ProductItem casheProduct, final ResultCallback callback) {
      try {
         if(WeglotHelper.isWeglotEnabled()) {
            final MainThreadCallback e = new MainThreadCallback(callback, casheProduct);
            if(AppSetting.isLangshopEnabled()) {
               e.onResult(false, new Object[0]);
            } else if(AppSetting.isWeglotEnabled()) {
               final ArrayList<JsonKeyEntry> wordsEntries = WeglotHelper.buildProductItems(casheProduct, 0);
               WeglotHelper.sendWordsRequest(WeglotHelper.getTranslateUrl(), wordsEntries, new ProductVariantCallback(wordsEntries, casheProduct, e));
            } else {
               e.onResult(false, new Object[0]);
            }
         } else {
            (new Handler(Looper.getMainLooper())).post(new ProductActionRunnable(casheProduct, callback, 4));
         }
      } catch (Exception ex) {
         callback.onResult(false, new Object[0]);
         ex.printStackTrace();
      }

   }

   /**
    * Favourites are carried over as in saveItems, but the lookup runs before any transaction is
    * touched. An open transaction is cancelled, which discards its changes, so the commit check
    * that follows finds none open.
    */
   public static void saveItem(ProductItem product) {
      try {
         Realm realm = Realm.getDefaultInstance();
         ProductItem dbProduct = findItemById(realm, product.getSafeId());
         if(dbProduct != null) {
            product.setFavouriteWithSequence(dbProduct.isFavourite(), dbProduct.getFavoriteSequence());
         }

         if(realm.isInTransaction()) {
            realm.cancelTransaction();
         }

         if(realm.isInTransaction()) {
            realm.commitTransaction();
         }

         realm.beginTransaction();
         realm.copyToRealmOrUpdate(product);
         realm.commitTransaction();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * An empty list is reported as success immediately, with the same list. A non-empty list goes
    * to ProductImage.translateList with a MainThreadResultCallback that wraps the caller's
    * callback. When translation is off, the list is posted unchanged to the main looper as a
    * ListActionRunnable.
    */
   public static void translateListBatch(final List list, final ResultCallback callback) {
      try {
         if(WeglotHelper.isWeglotEnabled()) {
            if(list.isEmpty()) {
               callback.onResult(true, list);
               return;
            }

            ProductImage.translateList(list, new MainThreadResultCallback(callback, list));
         } else {
            (new Handler(Looper.getMainLooper())).post(new ListActionRunnable(list, callback, 4));
         }
      } catch (Exception e) {
         callback.onResult(false, new Object[0]);
         e.printStackTrace();
      }
   }

   public static void saveMessageThread(MessageThread page) {
      try {
         Realm realm = Realm.getDefaultInstance();
         if(realm.isInTransaction()) {
            realm.commitTransaction();
         }

         realm.beginTransaction();
         realm.copyToRealmOrUpdate(page);
         realm.commitTransaction();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public static MessageThread findPageByUniqueId(String uniqueId) {
      Realm realm = Realm.getDefaultInstance();
      realm.checkIfValid();
      RealmQuery query = new RealmQuery(realm, MessageThread.class);
      query.equalTo("\u0131d", uniqueId);
      return (MessageThread)query.findFirst();
   }

   /**
    * Follows the same shape as translateListBatch, but the translated path uses ListResultCallback
    * and the path without translation posts a ListRunnable. A thrown exception reports false with
    * an empty array.
    */
   public static void translateListAndSave(final List objects, final ResultCallback callback) {
      try {
         if(WeglotHelper.isWeglotEnabled()) {
            if(objects.isEmpty()) {
               callback.onResult(true, objects);
               return;
            }

            ProductImage.translateList(objects, new ListResultCallback(callback, objects));
         } else {
            (new Handler(Looper.getMainLooper())).post(new ListRunnable(objects, callback, 1));
         }
      } catch (Exception e) {
         callback.onResult(false, new Object[0]);
         e.printStackTrace();
      }
   }

   /**
    * Works on the caller's realm. It returns the argument as passed in, or null after a printed
    * exception.
    */
   public static OptionSet saveOptionSet(OptionSet menu, Realm realm) {
      try {
         if(realm.isInTransaction()) {
            realm.commitTransaction();
         }

         realm.beginTransaction();
         realm.copyToRealmOrUpdate(menu);
         realm.commitTransaction();
         return menu;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * The flags control two things. The database is always wiped, and the shipping IdRecords always
    * come back. The user row and the KeyedRecords come back only when clearUser is true. The
    * preference keys in each block below are removed only when the matching flag is false. If any
    * step throws, the steps after it are skipped, and the exception is only printed.
    */
   public static void clearUserData(final Realm realm, final Context activity, final boolean clearUser, final boolean clearAppSettingsInfo) {
      try {
         final PersonName userInfo = new PersonName();
         realm.checkIfValid();
         RealmQuery messageQuery = new RealmQuery(realm, KeyedRecord.class);
         // Plain copies, as for the IdRecord rows below: deleteAll removes the managed rows.
         final List<KeyedRecord> messages = new ArrayList<>();
         for (Object row : messageQuery.findAll()) {
            KeyedRecord keyedRecord = (KeyedRecord) row;
            KeyedRecord tempRecord = new KeyedRecord();
            tempRecord.setId(keyedRecord.getId());
            tempRecord.setCount(keyedRecord.getCount());
            tempRecord.setMessage(keyedRecord.getMessage());
            tempRecord.setType(keyedRecord.getType());
            tempRecord.setIsRead(keyedRecord.isRead());
            messages.add(tempRecord);
         }
         Realm realmLocal = Realm.getDefaultInstance();
         realmLocal.checkIfValid();

         // IdRecords are read from the default instance and saved as plain copies, because
         // deleteAll below would invalidate the managed rows. The copies are then written into the
         // realm that was passed in.
         RealmQuery idRecordQuery = new RealmQuery(realmLocal, IdRecord.class);
         RealmResults shippingCountryList = idRecordQuery.findAll();
         ArrayList<IdRecord> shippingCountryArrayList = new ArrayList();
         if(shippingCountryList.size() > 0) {
            Iterator recordIterator = shippingCountryList.iterator();

            while(recordIterator.hasNext()) {
               IdRecord idRecord = (IdRecord)recordIterator.next();
               IdRecord tempData = new IdRecord();
               tempData.id = idRecord.getId();
               tempData.code = idRecord.getCode();
               tempData.last4Char = idRecord.getLast4Char();
               shippingCountryArrayList.add(tempData);
            }
         }

         if(clearUser) {
            if(findUserInfo(realm) != null) {
               // Each field read calls findUserInfo again, and every call returns the same first
               // row, because nothing is written between them.
               userInfo.id = findUserInfo(realm).a();
               userInfo.title = findUserInfo(realm).Q0();
               userInfo.suffix = findUserInfo(realm).t1();
               userInfo.firstName = findUserInfo(realm).fe();
               userInfo.lastName = findUserInfo(realm).ld();
               userInfo.address = findUserInfo(realm).Rc();
               userInfo.eventDate = findUserInfo(realm).Ma();
            }

            // The favourites go into guestFavourites, keyed by safe id and mapped to their
            // sequence. Because the LinkedHashMap keeps insertion order, it keeps the ascending
            // favoriteSequnce order of findFavouriteItems. Entries already in the map stay, and
            // equal keys are overwritten.
            RealmResults<ProductItem> favouriteItems = findFavouriteItems(realm);
            if(favouriteItems.size() > 0) {
               Iterator favouriteIterator = favouriteItems.iterator();

               while(favouriteIterator.hasNext()) {
                  ProductItem productItem = (ProductItem)favouriteIterator.next();
                  // keep the favourites of the guest user in memory
                  BelritoApplication application = BelritoApplication.instance;
                  String productId = productItem.getSafeId();
                  int favoriteSequence = productItem.getFavoriteSequence();
                  if(application.guestFavourites == null) {
                     application.guestFavourites = new LinkedHashMap<>();
                  }
                  application.guestFavourites.put(productId, favoriteSequence);
               }
            }
         }

         if(realm.isInTransaction()) {
            realm.commitTransaction();
         }

         realm.beginTransaction();
         // deleteAll removes the rows of every model in this realm, so everything restored
         // afterwards must come from the plain copies taken above.
         realm.deleteAll();

         if(!shippingCountryArrayList.isEmpty()) {
            Iterator copyIterator = shippingCountryArrayList.iterator();

            while(copyIterator.hasNext()) {
               IdRecord idRecord = (IdRecord)copyIterator.next();
               realm.copyToRealmOrUpdate(idRecord);
            }
         }

         if(clearUser) {
            // The saved user is written back only when the id copied from a() is 1. When no user
            // was stored, userInfo keeps the id of a fresh PersonName and is not written.
            if (1 == userInfo.id) {
               realm.copyToRealmOrUpdate(userInfo);
            }

            if (messages.size() > 0) {
               Iterator messageIterator = messages.iterator();

               while (messageIterator.hasNext()) {
                  KeyedRecord keyedRecord = (KeyedRecord) messageIterator.next();
                  realm.copyToRealmOrUpdate(keyedRecord);
               }
            }
         }

         realm.commitTransaction();

         // These removals go to the default SharedPreferences of the given context and take effect
         // through the single apply at the end, which writes asynchronously.
         SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
         if(!clearUser) {
            edit.remove("loginToken");
            edit.remove("shopifyToken");
            edit.remove("email");
            edit.remove("subscribedToPush");
            edit.remove("basketItems");
            BelritoApplication.instance.deleteQuickCheckout();
            edit.remove("favoriteteList");
            BelritoApplication.instance.setCheckoutPrepared(Boolean.FALSE);
            BelritoApplication application = BelritoApplication.instance;
            application.selectedShippingCountryCode = null;
            application.fastSettings = null;
            AppUtils.resetCheckout(null);
         }

         if(!clearAppSettingsInfo) {
            edit.remove("regId");
            edit.putBoolean("isFirstEnterSuccess", false);
            edit.remove("initialDataJson");
            edit.remove("reviewSortJson");
            edit.remove("pageJson");
            edit.remove("blogJson");
            edit.remove("showcaseJson");
            edit.remove("discountCode");
            edit.remove("currencyCode");
            edit.remove("countryCurrency");
            // These three keys belong to the application's own sharedPreferences, not to the edit
            // above. Each removal is committed at once and synchronously.
            BelritoApplication.instance.sharedPreferences.edit().remove("languageCode").commit();
            BelritoApplication.instance.sharedPreferences.edit().remove("shopneyMCSelectedCurrencyCode").commit();
            BelritoApplication.instance.sharedPreferences.edit().remove("shopneyMCChanged").commit();
            BelritoApplication.instance.setListOfDefaultShipping(null);
            AppUtils.clearCheckoutState();
         }

         edit.apply();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Unlike translateItem, the list is sent when isLangshopEnabled() is true: the showcase items
    * go to a fixed translate endpoint and are handled by ItemReplaceCallback. That branch is
    * checked first, so it wins when both flags are set. Otherwise, with
    * AppSetting.isWeglotEnabled(), the words go to getTranslateUrl() and are handled by
    * ArrayParseCallback. Without either flag the wrapper reports false.
    */
   public static void translateShowcaseList(final List showcaseList, final ResultCallback callback) {
      try {
         if(WeglotHelper.isWeglotEnabled()) {
            if(showcaseList.isEmpty()) {
               callback.onResult(true, showcaseList);
            } else {
               final ListResultCallback e = new ListResultCallback(callback, showcaseList);
               if(AppSetting.isLangshopEnabled()) {
                  final ArrayList<JsonKeyEntry> productLangshop = WeglotHelper.buildShowcaseItems(showcaseList);
                  WeglotHelper.sendTranslateRequest("https://api.langshop.app/translate", productLangshop, new ItemReplaceCallback(productLangshop, showcaseList, e));
               } else if(AppSetting.isWeglotEnabled()) {
                  final ArrayList<JsonKeyEntry> productWeglot = WeglotHelper.buildShowcaseItems(showcaseList);
                  WeglotHelper.sendWordsRequest(WeglotHelper.getTranslateUrl(), productWeglot, new ArrayParseCallback(productWeglot, showcaseList, e));
               } else {
                  e.onResult(false, new Object[0]);
               }
            }
         } else {
            (new Handler(Looper.getMainLooper())).post(new ShippingUpdateRunnable(showcaseList, callback, 6));
         }
      } catch (Exception ex) {
         Log.e("showcaseTest", "updateShowcaseList2");
         callback.onResult(false, new Object[0]);
      }
   }

   /**
    * A null or empty id returns null before any query runs, so the realm is not even checked in
    * that case.
    */
   public static ProductGroup findDetailsFromId(Realm realm, String id) {
      if(TextUtils.isEmpty(id)) {
         return null;
      }
      realm.checkIfValid();
      RealmQuery query = new RealmQuery(realm, ProductGroup.class);
      query.equalTo("id", id);
      return (ProductGroup)query.findFirst();
   }

   // pages hold 20 entries; null when the page starts past the end
   public static Integer pageStart(int page, int totalSize) {
      Integer startIndex = totalSize < (page * 20) ? null : (page * 20);
      return startIndex;
   }

   /**
    * Returns the products marked favourite, in ascending favoriteSequnce order. clearUserData
    * copies them into guestFavourites in this order.
    */
   public static RealmResults<ProductItem> findFavouriteItems(Realm realm) {
      realm.checkIfValid();
      RealmQuery query = new RealmQuery(realm, ProductItem.class);
      query.equalTo("favourite", Boolean.valueOf(true));
      query.sort("favoriteSequnce", Sort.ASCENDING);
      return query.findAll();
   }

   /**
    * The end index is start + 20, capped at totalSize. With 45 rows, page 1 ends at 40 and page 2
    * at 45. The method does not look at the start, so callers check pageStart for null before
    * using both values in subList.
    */
   public static Integer pageEnd(int page, int totalSize) {
      int startIndex = (page * 20) + 20 > totalSize ? totalSize :  (page *20) + 20;
      return startIndex;
   }

   /**
    * Follows the same commit-begin-copy-commit steps on the given realm. It returns the argument,
    * or null after an exception.
    */
   public static ProductData saveProductData(ProductData entry, Realm realm) {
      try {
         if(realm.isInTransaction()) {
            realm.commitTransaction();
         }

         realm.beginTransaction();
         realm.copyToRealmOrUpdate(entry);
         realm.commitTransaction();
         return entry;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * An existing row is managed, so M7 and Ud are set inside a transaction; Realm rejects such
    * changes outside one. With no stored row, a new object is given k0(1) and written by
    * saveUserInfo. In that case the unmanaged object is returned, not a managed one.
    */
   public static PersonName setUserNameAndDate(Realm realm, String userName, Date date) {
      PersonName userInfo = findUserInfo(realm);
      if(userInfo != null) {
         if(realm.isInTransaction()) {
            realm.commitTransaction();
         }

         realm.beginTransaction();
         userInfo.M7(userName);
         userInfo.Ud(date);
         realm.commitTransaction();
      } else {
         userInfo = new PersonName();
         userInfo.k0(1);
         userInfo.M7(userName);
         userInfo.Ud(date);
         saveUserInfo(realm, userInfo);
      }

      return userInfo;
   }

   /**
    * Any exception during the lookup, such as a closed realm failing checkIfValid, is printed and
    * turns into null.
    */
   public static MenuItem findMessageById(Realm realm, String  id) {
      try {
         realm.checkIfValid();
         RealmQuery query = new RealmQuery(realm, MenuItem.class);
         query.equalTo("id", id);
         return (MenuItem)query.findFirst();
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Returns null, not an empty list, when no IdRecord is stored. Otherwise it returns every
    * record's id in findAll order.
    */
   public static ArrayList<String> getAllCategoryIds() {
      Realm realm = Realm.getDefaultInstance();
      realm.checkIfValid();
      RealmQuery query = new RealmQuery(realm, IdRecord.class);
      RealmResults<IdRecord> idRecordList = query.findAll();
      if(idRecordList.size() <= 0) {
         return null;
      }
      ArrayList<String> idList = new ArrayList<>();
      for (IdRecord idRecord :idRecordList) {
                idList.add(idRecord.getId());
      }
      return idList;
   }


   /**
    * The config row is read inside the new transaction so it can be changed. If no ConfigRecord is
    * stored, the setter throws on null and the exception is printed.
    */
   public static void updateFirstAppValue(String value) {
      try {
         Realm realm = Realm.getDefaultInstance();
         if(realm.isInTransaction()) {
            realm.commitTransaction();
         }

         realm.beginTransaction();
         ConfigRecord config = findConfig(realm);
         config.setFirstAppValue(value);
         realm.commitTransaction();
      } catch (Exception e) {
         e.printStackTrace();
      }


   }

   /**
    * Follows the same steps as updateFirstAppValue, but sets the flag. A missing config row ends
    * in the catch block.
    */
   public static void updateFirstAppFlag(Boolean flag) {

      try {
         Realm realm = Realm.getDefaultInstance();
         if(realm.isInTransaction()) {
            realm.commitTransaction();
         }

         realm.beginTransaction();
         ConfigRecord config = findConfig(realm);
         config.setFirstAppFlag(flag);
         realm.commitTransaction();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Follows the same flow as translateListBatch. When translation is off, the untranslated list
    * is posted to the main looper as a UiActionRunnable.
    */
   public static void translateList(final List list, final ResultCallback callback) {
      try {
         if(WeglotHelper.isWeglotEnabled()) {
            if(list.isEmpty()) {
               callback.onResult(true, list);
               return;
            }

            ProductImage.translateList(list, new MainThreadResultCallback(callback, list));
         } else {
            (new Handler(Looper.getMainLooper())).post(new UiActionRunnable(list, callback, 4));
         }
      } catch (Exception e) {
         callback.onResult(false, new Object[0]);
         e.printStackTrace();
      }
   }


   /**
    * Follows the same steps as updateFirstAppValue for the text field; it needs a stored
    * ConfigRecord.
    */
   public static void updateFirstAppText(String text) {
      try {
         Realm realm = Realm.getDefaultInstance();
         if(realm.isInTransaction()) {
            realm.commitTransaction();
         }

         realm.beginTransaction();
         ConfigRecord config = findConfig(realm);
         config.setFirstAppText(text);
         realm.commitTransaction();
      } catch (Exception e) {
         e.printStackTrace();
      }


   }

   /**
    * Writes every MenuItem in one transaction. An exception stops the loop and is printed, and
    * findDisplayMessages reads these rows.
    */
   public static void saveMessages(List<MenuItem> messageList) {
      try {
         Realm realm = Realm.getDefaultInstance();
         if(realm.isInTransaction()) {
            realm.commitTransaction();
         }

         realm.beginTransaction();
         Iterator messageIterator = messageList.iterator();

         while(messageIterator.hasNext()) {
            MenuItem message = (MenuItem)messageIterator.next();
            realm.copyToRealmOrUpdate(message);
         }

         realm.commitTransaction();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /** Stores the shop's own language, from which translations start. */
   public static void setDefaultLanguage(String languageCode) {
      // apply writes the value to the application's preferences asynchronously.
      BelritoApplication.instance.preferences.edit().putString("defaultLanguageCode", languageCode).apply();
   }

   /** Stores whether the shopper may choose among several languages. */
   public static void setMultiLanguageEnabled(Boolean enabled) {
      // A null argument is stored as false, because Boolean.TRUE.equals is true only for a
      // non-null TRUE.
      BelritoApplication.instance.preferences.edit().putBoolean("multiLanguageEnabled", Boolean.TRUE.equals(enabled)).apply();
   }

   /** Stores the log settings of the initial data (JSON) for the loggers. */
   public static void saveLogSettings(String logSettings) {
      BelritoApplication.instance.preferences.edit().putString("logSettings", logSettings).apply();
   }

   /** Forgets a checkout id that is no longer valid. */
   public static void removeCheckoutId(String checkoutId) {
      // The application's checkout id is cleared only when it equals the argument. A null
      // argument, or a different id, leaves it unchanged.
      if (checkoutId != null && checkoutId.equals(BelritoApplication.instance.checkoutId)) {
         BelritoApplication.instance.checkoutId = null;
      }
   }

   /** Stores the loaded collections as catalog items and reports them. */
   public static void loadCollections(final List collections, final ResultCallback callback) {
      // The cast is unchecked, so a list holding other types passes it. The element cast inside
      // saveCatalogItems then throws, and that exception is caught there. The callback still
      // reports true in every case.
      saveCatalogItems((List<CatalogItem>) collections);
      callback.onResult(true, collections);
   }

   /** Stores every object of a list (products, showcases, ...) in one transaction. */
   public static void saveList(List list) {
      // Each element must be a RealmObject. A failed cast or copy stops the loop, and the
      // exception is printed.
      try {
         Realm realm = Realm.getDefaultInstance();
         if(realm.isInTransaction()) {
            realm.commitTransaction();
         }

         realm.beginTransaction();
         for (Object object : list) {
            realm.copyToRealmOrUpdate((RealmObject) object);
         }
         realm.commitTransaction();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /** The category with that id, looked up in the default instance; null when it is not stored. */
   public static CatalogItem getCategoryById(String categoryId) {
      // Looks up the category in the default instance by its "categoryID" field and returns null
      // when no row matches.
      return findCategoryByCategoryId(Realm.getDefaultInstance(), categoryId);
   }

   /** The stored product settings (findProductData under its other name). */
   public static ProductData getSettings(Realm realm) {
      return findProductData(realm);
   }
   /** Stores the customer's access token and its expiry (setUserNameAndDate under its other name). */
   public static PersonName saveAccessToken(Realm realm, String accessToken, Date expiresAt) {
      return setUserNameAndDate(realm, accessToken, expiresAt);
   }

   /** Stores the collections as catalog items, then reports them (loadCollections under its other name). */
   public static void saveCollections(List collections, ResultCallback callback) {
      loadCollections(collections, callback);
   }

   /** Stores every object of the list, then reports the list. */
   public static void saveItems(List items, ResultCallback callback) {
      // saveList swallows its own errors, so the callback reports true even when nothing was
      // stored.
      saveList(items);
      callback.onResult(true, items);
   }

   /** Stores the objects of the list, then reports the list (saveItems under another name). */
   public static void saveAsync(List items, ResultCallback callback) {
      saveItems(items, callback);
   }

   /** Stores the blog articles, then reports them. */
   public static void saveArticles(List<BlogArticle> articles, ResultCallback callback) {
      saveBlogArticles(articles);
      callback.onResult(true, articles);
   }

   /** The stored blog articles. */
   public static RealmResults<BlogArticle> getArticles(Realm realm) {
      realm.checkIfValid();
      return new RealmQuery(realm, BlogArticle.class).findAll();
   }

   /** Brings the stored objects of the list up to date (stores them), then reports the list. */
   public static void sync(List items, ResultCallback callback) {
      // Reports success through saveItems, whatever the result of the write.
      saveItems(items, callback);
   }

   /** The stored variant with that variant id (findVariantByUniqueId under another name). */
   public static CartLine findVariant(Realm realm, String variantId) {
      // Matches the id against CartLine's "productId" field and returns null when no row matches.
      return findVariantByUniqueId(realm, variantId);
   }

   /**
    * The stored route (shipping protection) product, when id is its product id: the basket's stock
    * check (ProductVariantsTask) leaves it out, since its quantity is not the shop's stock.
    * Guess: the stock check's "item exists" means the route product; every other variant is checked.
    */
   public static java.util.Optional<ProductItem> findItem(Realm realm, String id) {
      // For any id other than AppSetting.getRouteProductId(), including null, the result is empty
      // even when that product is stored. The Optional has a value only when the id matches and
      // findItemById finds a row.
      return id != null && id.equals(AppSetting.getRouteProductId())
            ? java.util.Optional.ofNullable(findItemById(realm, id)) : java.util.Optional.empty();
   }

   /** The stored app config (findConfig under its other name). */
   public static ConfigRecord getAppConfig(Realm realm) {
      return findConfig(realm);
   }

   /** The logged-in customer (findUserInfo under its other name); its address holds the customer's access token. */
   public static PersonName getCurrentCustomer(Realm realm) {
      return findUserInfo(realm);
   }

   /** The checkout of the basket in use; null before one is made. */
   public static app.view.ApiModels.OrderNode getCurrentCheckout() {
      // Reads the checkout held on the application instance; no database query is involved.
      return BelritoApplication.instance.checkout;
   }

   /** The stored basket (variant id to quantity); null when it is empty. */
   public static java.util.LinkedHashMap<String, Integer> getCart() {
      // An empty map is turned into null, so callers test only for null. A non-empty map is
      // returned as the application's own map.
      java.util.LinkedHashMap<String, Integer> cart = BelritoApplication.instance.getCartQuantities();
      return cart.isEmpty() ? null : cart;
   }

   /** The stored app config (findConfig under its other name). */
   public static ConfigRecord getConfig(Realm realm) {
      // Returns the first ConfigRecord row of the given realm, or null when none is stored.
      return findConfig(realm);
   }
}
