/*
 * Ties a SearchLookup to a stored "SearchLookup" row whose only columns are two link lists,
 * categories and tags. A7 builds proxyState from the context object of BaseRealm.o.get(). The list
 * getters wrap the row's model lists on first use and cache the wrappers in two fields, and the
 * list setters replace a list's contents after first copying unmanaged elements into the realm.
 * copy inserts an empty row, records the new proxy in paramMap, then fills both lists, passing
 * each element to CategoryShortRealmProxy.copyOrUpdate or TagRealmProxy.copyOrUpdate unless
 * paramMap already holds its copy.
 */
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.KeyValuePair2;
import app.model.SearchLookup;
import app.model.Tag;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class SearchLookupRealmProxy
  extends SearchLookup
  implements RealmObjectProxy
{
  /**
   * Built once in the static block: a list "categories" linking to "CategoryShort" and a list
   * "tags" linking to "Tag".
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
  public ProxyState<SearchLookup> proxyState;
  public SearchLookupColumnInfo columnInfo;
  /**
   * Null until the first A0 call, which creates it; every later call returns this same wrapper.
   */
  public RealmList<KeyValuePair2> categoriesRealmList;
  /**
   * Null until the first U call, which creates it and caches it the same way.
   */
  public RealmList<Tag> tagsRealmList;
  
  public SearchLookupRealmProxy()
  {
    proxyState.b();
  }
  
  /**
   * Returns at once when proxyState is already set; otherwise it takes the column info from the
   * context's c and copies a, b, d and e into the state's d, c, e and f. The context must be
   * filled before this runs, as copy does.
   */
  @Override
  public void A7()
  {
    if (proxyState != null) {
      return;
    }
    BaseRealm.RealmObjectContext localRealmObjectContext = (BaseRealm.RealmObjectContext)BaseRealm.o.get();
    columnInfo = ((SearchLookupColumnInfo)localRealmObjectContext.c);
    
    proxyState = new ProxyState<>(this);
    proxyState.d = localRealmObjectContext.a;
    proxyState.c = localRealmObjectContext.b;
    proxyState.e = localRealmObjectContext.d;
    proxyState.f = localRealmObjectContext.e;
  }
  
  @Override
  public ProxyState<?> Ib()
  {
    return proxyState;
  }
  
  /**
   * Calls g on the realm on every call; only the first call wraps the row's model list at
   * categoriesIndex, with KeyValuePair2 as the element class.
   */
  @Override
  public RealmList<KeyValuePair2> A0()
  {
    proxyState.d.g();
    RealmList<KeyValuePair2> localRealmList = categoriesRealmList;
    if (localRealmList != null) {
      return localRealmList;
    }
    Class<KeyValuePair2> localClass = KeyValuePair2.class;
    OsList localOsList = proxyState.c.getModelList(columnInfo.categoriesIndex);
    categoriesRealmList = new RealmList<>(localClass, localOsList, proxyState.d);
    return categoriesRealmList;
  }
  
  /**
   * Replaces the categories list. When proxyState.b is true, it returns without writing unless e
   * is true and f lacks "categories", and unmanaged elements are first copied into the realm. The
   * write then takes one of two paths, chosen by whether the new size equals the stored list's
   * W().
   */
  @Override
  public void l1(RealmList<KeyValuePair2> paramRealmList)
  {
    ProxyState<SearchLookup> localProxyState = proxyState;
    boolean bool = localProxyState.b;
    int i = 0;
    if (bool)
    {
      if (!localProxyState.e) {
        return;
      }
      if (localProxyState.f.contains("categories")) {
        return;
      }
      // For a list where l() is false, a new list is built: each non-null element that is not a
      // proxy is replaced by the result of copyToRealmOrUpdate, while nulls and proxies are kept
      // as they are. For example, [plain, proxy] becomes [copied plain, proxy].
      if ((paramRealmList != null) && (!paramRealmList.l()))
      {
        // copy unmanaged elements into the Realm before linking them
        Realm localRealm = (Realm)proxyState.d;
        RealmList<KeyValuePair2> localManagedList = new RealmList<>();
        for (KeyValuePair2 localElement : paramRealmList)
        {
          if ((localElement != null) && (!(localElement instanceof RealmObjectProxy))) {
            localManagedList.add(localRealm.copyToRealmOrUpdate(localElement));
          } else {
            localManagedList.add(localElement);
          }
        }
        paramRealmList = localManagedList;
      }
    }
    proxyState.d.g();
    OsList localOsList = proxyState.c.getModelList(columnInfo.categoriesIndex);
    if ((paramRealmList != null) && (paramRealmList.size() == localOsList.W()))
    {
      int j = paramRealmList.size();
      KeyValuePair2 localKeyValuePair2;
      // Each element goes to proxyState.a, and the index then becomes whatever m1_2.a returns for
      // the element's row, the OsList and the index. Each element must therefore be a
      // RealmObjectProxy, or the cast throws.
      for (int k = 0; k < j; k = m1_2.a(((RealmObjectProxy)localKeyValuePair2).Ib().c, localOsList, k, k, 1))
      {
        localKeyValuePair2 = paramRealmList.get(k);
        proxyState.a(localKeyValuePair2);
      }
    }
    else
    {
      localOsList.I();
      // A null list stops right after I, so nothing is added.
      if (paramRealmList == null) {
        return;
      }
      int j = paramRealmList.size();
      KeyValuePair2 localKeyValuePair2;
      // The count i starts from the 0 set at the top, and each step takes the value b_2.a returns
      // for the element's row, the OsList and the index.
      for (; i < j; i = androidx.emoji2.text.flatbuffer.b_2.a(((RealmObjectProxy)localKeyValuePair2).Ib().c, localOsList, i, 1))
      {
        localKeyValuePair2 = paramRealmList.get(i);
        proxyState.a(localKeyValuePair2);
      }
    }
  }
  
  /**
   * Same as A0, for the tags list at tagsIndex with Tag as the element class.
   */
  @Override
  public RealmList<Tag> U()
  {
    proxyState.d.g();
    RealmList<Tag> localRealmList = tagsRealmList;
    if (localRealmList != null) {
      return localRealmList;
    }
    Class<Tag> localClass = Tag.class;
    OsList localOsList = proxyState.c.getModelList(columnInfo.tagsIndex);
    tagsRealmList = new RealmList<>(localClass, localOsList, proxyState.d);
    return tagsRealmList;
  }
  
  /**
   * Same steps as l1 for the tags column, returning early when f contains "tags".
   */
  @Override
  public void Q(RealmList<Tag> paramRealmList)
  {
    ProxyState<SearchLookup> localProxyState = proxyState;
    boolean bool = localProxyState.b;
    int i = 0;
    if (bool)
    {
      if (!localProxyState.e) {
        return;
      }
      if (localProxyState.f.contains("tags")) {
        return;
      }
      // As in l1, elements that are neither null nor proxies are replaced by their
      // copyToRealmOrUpdate results before anything is written.
      if ((paramRealmList != null) && (!paramRealmList.l()))
      {
        // copy unmanaged elements into the Realm before linking them
        Realm localRealm = (Realm)proxyState.d;
        RealmList<Tag> localManagedList = new RealmList<>();
        for (Tag localElement : paramRealmList)
        {
          if ((localElement != null) && (!(localElement instanceof RealmObjectProxy))) {
            localManagedList.add(localRealm.copyToRealmOrUpdate(localElement));
          } else {
            localManagedList.add(localElement);
          }
        }
        paramRealmList = localManagedList;
      }
    }
    proxyState.d.g();
    OsList localOsList = proxyState.c.getModelList(columnInfo.tagsIndex);
    if ((paramRealmList != null) && (paramRealmList.size() == localOsList.W()))
    {
      int j = paramRealmList.size();
      Tag localTag;
      for (int k = 0; k < j; k = m1_2.a(((RealmObjectProxy)localTag).Ib().c, localOsList, k, k, 1))
      {
        localTag = paramRealmList.get(k);
        proxyState.a(localTag);
      }
    }
    else
    {
      localOsList.I();
      if (paramRealmList == null) {
        return;
      }
      int j = paramRealmList.size();
      Tag localTag;
      for (; i < j; i = androidx.emoji2.text.flatbuffer.b_2.a(((RealmObjectProxy)localTag).Ib().c, localOsList, i, 1))
      {
        localTag = paramRealmList.get(i);
        proxyState.a(localTag);
      }
    }
  }
  
  /**
   * Never looks up an existing row: after the realm checks and the paramMap lookup, it always
   * inserts a new empty row. paramBoolean is only passed on to the element copies.
   */
  public static SearchLookup copy(Realm paramRealm, SearchLookupColumnInfo paramSearchLookupColumnInfo, SearchLookup paramSearchLookup, boolean paramBoolean, Map<RealmModel, RealmObjectProxy> paramMap, Set<ImportFlag> paramSet)
  {
    // Same checks as the other copy methods: a realm with a different h throws, and one with an
    // equal i.c string returns the object unchanged.
    if ((paramSearchLookup instanceof RealmObjectProxy) && (!RealmObject.De(paramSearchLookup)))
    {
      RealmObjectProxy localRealmObjectProxy = (RealmObjectProxy)paramSearchLookup;
      if (localRealmObjectProxy.Ib().d != null)
      {
        BaseRealm localBaseRealm = localRealmObjectProxy.Ib().d;
        if (localBaseRealm.h != paramRealm.h) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (localBaseRealm.i.c.equals(paramRealm.i.c)) {
          return paramSearchLookup;
        }
      }
    }
    BaseRealm.RealmObjectContext localRealmObjectContext = (BaseRealm.RealmObjectContext)BaseRealm.o.get();
    RealmObjectProxy localCachedProxy = paramMap.get(paramSearchLookup);
    if (localCachedProxy != null) {
      return (SearchLookup)localCachedProxy;
    }
    RealmObjectProxy localCachedProxy2 = paramMap.get(paramSearchLookup);
    SearchLookup localSearchLookup;
    if (localCachedProxy2 != null)
    {
      localSearchLookup = (SearchLookup)localCachedProxy2;
    }
    else
    {
      Table localTable = paramRealm.p.g(SearchLookup.class);
      // The builder is given no values, so O adds a row whose lists start empty and are filled
      // below.
      UncheckedRow localUncheckedRow = new OsObjectBuilder(localTable, paramSet).O();
      BaseRealm.RealmObjectContext localNewObjectContext = (BaseRealm.RealmObjectContext)BaseRealm.o.get();
      RealmSchema localRealmSchema = paramRealm.p;
      localRealmSchema.a();
      ColumnInfo localColumnInfo = localRealmSchema.g.a(SearchLookup.class);
      localNewObjectContext.a = paramRealm;
      localNewObjectContext.b = localUncheckedRow;
      localNewObjectContext.c = localColumnInfo;
      int i = 0;
      localNewObjectContext.d = false;
      localNewObjectContext.e = Collections.emptyList();
      SearchLookupRealmProxy localProxy = new SearchLookupRealmProxy();
      localNewObjectContext.a();
      // The proxy enters paramMap before its lists are copied, so any later lookup for this source
      // during the same copy finds it instead of inserting another row.
      paramMap.put(paramSearchLookup, localProxy);
      RealmList<KeyValuePair2> localItems = paramSearchLookup.A0();
      if (localItems != null)
      {
        RealmList<KeyValuePair2> localProxyItems = localProxy.A0();
        // The new list is cleared, then filled in source order. An element already in paramMap is
        // added as its recorded copy; any other element goes through
        // CategoryShortRealmProxy.copyOrUpdate with the column info the schema holds for
        // KeyValuePair2.
        localProxyItems.clear();
        for (int j = 0; j < localItems.size(); j++)
        {
          KeyValuePair2 localItem = localItems.get(j);
          KeyValuePair2 localCachedItem = (KeyValuePair2)paramMap.get(localItem);
          if (localCachedItem != null)
          {
            localProxyItems.add(localCachedItem);
          }
          else
          {
            RealmSchema localItemSchema = paramRealm.p;
            localItemSchema.a();
            localProxyItems.add(CategoryShortRealmProxy.copyOrUpdate(paramRealm, (CategoryShortRealmProxy.CategoryShortColumnInfo)localItemSchema.g.a(KeyValuePair2.class), localItem, paramBoolean, paramMap, paramSet));
          }
        }
      }
      // Same for tags, using TagRealmProxy.copyOrUpdate; the i declared as 0 above is still 0 here
      // and serves as the loop index.
      RealmList<Tag> localTags = paramSearchLookup.U();
      if (localTags != null)
      {
        RealmList<Tag> localProxyTags = localProxy.U();
        localProxyTags.clear();
        for (; i < localTags.size(); i++)
        {
          Tag localTag = localTags.get(i);
          Tag localCachedTag = (Tag)paramMap.get(localTag);
          if (localCachedTag != null)
          {
            localProxyTags.add(localCachedTag);
          }
          else
          {
            RealmSchema localTagSchema = paramRealm.p;
            localTagSchema.a();
            localProxyTags.add(TagRealmProxy.copyOrUpdate(paramRealm, (TagRealmProxy.TagColumnInfo)localTagSchema.g.a(Tag.class), localTag, paramBoolean, paramMap, paramSet));
          }
        }
      }
      localSearchLookup = localProxy;
    }
    return localSearchLookup;
  }
  
  /**
   * Declares two persisted LIST properties, each linked to the named target type; the second array
   * passed with them is empty.
   */
  static
  {
    long[] arrayOfLong1 = new long[2];
    long[] arrayOfLong2 = new long[0];
    RealmFieldType localRealmFieldType = RealmFieldType.LIST;
    arrayOfLong1[0] = Property.nativeCreatePersistedLinkProperty("categories", "", Property.a(localRealmFieldType, false), "CategoryShort");
    arrayOfLong1[1] = Property.nativeCreatePersistedLinkProperty("tags", "", Property.a(localRealmFieldType, false), "Tag");
    OsObjectSchemaInfo localOsObjectSchemaInfo = new OsObjectSchemaInfo("", "SearchLookup", false, null);
    OsObjectSchemaInfo.a(localOsObjectSchemaInfo.a, arrayOfLong1, arrayOfLong2);
    expectedObjectSchemaInfo = localOsObjectSchemaInfo;
  }
  
  /**
   * Holds the two column indices of "SearchLookup", each found by name in the object schema; super
   * receives 2, matching the column count.
   */
  public static final class SearchLookupColumnInfo
    extends ColumnInfo
  {
    public long categoriesIndex;
    public long tagsIndex;
    
    public SearchLookupColumnInfo(OsSchemaInfo paramOsSchemaInfo)
    {
      super(2, true);
      OsObjectSchemaInfo localOsObjectSchemaInfo = paramOsSchemaInfo.a("SearchLookup");
      categoriesIndex = a("categories", "categories", localOsObjectSchemaInfo);
      tagsIndex = a("tags", "tags", localOsObjectSchemaInfo);
    }
    
    /**
     * Copies both indices from the first argument into the second; both must be
     * SearchLookupColumnInfo, or the casts throw.
     */
    @Override
    public final void b(ColumnInfo paramColumnInfo1, ColumnInfo paramColumnInfo2)
    {
      SearchLookupColumnInfo localSource = (SearchLookupColumnInfo)paramColumnInfo1;
      SearchLookupColumnInfo localTarget = (SearchLookupColumnInfo)paramColumnInfo2;
      localTarget.categoriesIndex = localSource.categoriesIndex;
      localTarget.tagsIndex = localSource.tagsIndex;
    }
  }
}
