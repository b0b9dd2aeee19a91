/*
 * Ties a ProductAttribute to a stored "Metafield" row with five string columns. Its getters read
 * from, and its setters write to, the Row held in proxyState.c, using column indices kept in a
 * MetafieldColumnInfo. A7 builds proxyState from the context object returned by BaseRealm.o.get();
 * copyOrUpdate fills that context just before it creates each proxy and calls a() on it
 * afterwards. copyOrUpdate either overwrites the row that already has the source's id or inserts a
 * new row, while createDetachedCopy goes the other way, filling a plain ProductAttribute down to a
 * depth limit. equals compares, and hashCode combines, the realm's i.c string, the table's r()
 * name and the row's object key; equals also compares I() and the version ID.
 */
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.ProductAttribute;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import util.ObjectStrings;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class MetafieldRealmProxy
  extends ProductAttribute
  implements RealmObjectProxy
{
  /**
   * Built once in the static block: five persisted string properties in the order id, namespace,
   * key, type, value, under the type name "Metafield".
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
  public ProxyState<ProductAttribute> proxyState;
  /**
   * Set only by A7 from the context's c; every getter and setter takes its column index from here.
   */
  public MetafieldColumnInfo columnInfo;
  
  public MetafieldRealmProxy()
  {
    proxyState.b();
  }
  
  /**
   * Returns at once when proxyState is already set, so a second call keeps the first state.
   * Otherwise it takes the column info from the context's c and copies the context's a, b, d and e
   * into the new state's d, c, e and f. The context must therefore be filled before this runs,
   * which copyOrUpdate does just before creating each proxy.
   */
  @Override
  public void A7()
  {
    if (proxyState != null) {
      return;
    }
    BaseRealm.RealmObjectContext localRealmObjectContext = (BaseRealm.RealmObjectContext)BaseRealm.o.get();
    columnInfo = ((MetafieldColumnInfo)localRealmObjectContext.c);
    
    proxyState = new ProxyState<>(this);
    proxyState.d = localRealmObjectContext.a;
    proxyState.c = localRealmObjectContext.b;
    proxyState.e = localRealmObjectContext.d;
    proxyState.f = localRealmObjectContext.e;
  }
  
  /**
   * Returns the state that copyOrUpdate and createDetachedCopy read from other proxies, for
   * instance to reach an object's BaseRealm through its d field.
   */
  @Override
  public ProxyState<?> Ib()
  {
    return proxyState;
  }
  
  /**
   * Calls g on the state's BaseRealm before reading, as every getter here does, then returns the
   * string stored in the id column of the row.
   */
  @Override
  public String getId()
  {
    proxyState.d.g();
    return proxyState.c.getString(columnInfo.idIndex);
  }
  
  /**
   * Throws with the primary-key message whenever proxyState.b is false. When b is true it returns
   * without writing, so the id column keeps the value it was given when the row was inserted.
   */
  @Override
  public void setId(String paramString)
  {
    ProxyState<ProductAttribute> localProxyState = proxyState;
    if (!localProxyState.b) {
      throw android.support.v4.media.a_2.a(localProxyState.d, "Primary key field 'id' cannot be changed after object was created.");
    }
  }
  
  /**
   * Reads the namespace column, the same column that setName writes and that toString prints as
   * "namespace".
   */
  @Override
  public String getTitle()
  {
    proxyState.d.g();
    return proxyState.c.getString(columnInfo.namespaceIndex);
  }
  
  @Override
  public void setName(String paramString)
  {
    ProxyState<ProductAttribute> localProxyState = proxyState;
    if (localProxyState.b)
    {
      if (!localProxyState.e) {
        return;
      }
      Row localRow = localProxyState.c;
      if (paramString == null) {
        localRow.getTable().I(columnInfo.namespaceIndex, localRow.getObjectKey(), true);
      } else {
        localRow.getTable().J(columnInfo.namespaceIndex, localRow.getObjectKey(), paramString, true);
      }
    }
    else
    {
      localProxyState.d.g();
      if (paramString == null) {
        proxyState.c.setNull(columnInfo.namespaceIndex);
      } else {
        proxyState.c.setString(columnInfo.namespaceIndex, paramString);
      }
    }
  }
  
  /**
   * Reads the key column, which setPath writes and toString prints as "key".
   */
  @Override
  public String getDescription()
  {
    proxyState.d.g();
    return proxyState.c.getString(columnInfo.keyIndex);
  }
  
  /**
   * Reads the type column, which setMenuId writes.
   */
  @Override
  public String getMenuId()
  {
    proxyState.d.g();
    return proxyState.c.getString(columnInfo.typeIndex);
  }
  
  /**
   * Same two-path steps as setName, applied to the type column.
   */
  @Override
  public void setMenuId(String paramString)
  {
    ProxyState<ProductAttribute> localProxyState = proxyState;
    if (localProxyState.b)
    {
      if (!localProxyState.e) {
        return;
      }
      Row localRow = localProxyState.c;
      if (paramString == null) {
        localRow.getTable().I(columnInfo.typeIndex, localRow.getObjectKey(), true);
      } else {
        localRow.getTable().J(columnInfo.typeIndex, localRow.getObjectKey(), paramString, true);
      }
    }
    else
    {
      localProxyState.d.g();
      if (paramString == null) {
        proxyState.c.setNull(columnInfo.typeIndex);
      } else {
        proxyState.c.setString(columnInfo.typeIndex, paramString);
      }
    }
  }
  
  /**
   * Reads the value column, which setTitle writes and toString prints as "value".
   */
  @Override
  public String getPath()
  {
    proxyState.d.g();
    return proxyState.c.getString(columnInfo.valueIndex);
  }
  
  /**
   * Same steps as setName, but on the value column, so getPath, not getTitle, returns what this
   * stores.
   */
  @Override
  public void setTitle(String paramString)
  {
    ProxyState<ProductAttribute> localProxyState = proxyState;
    if (localProxyState.b)
    {
      if (!localProxyState.e) {
        return;
      }
      Row localRow = localProxyState.c;
      if (paramString == null) {
        localRow.getTable().I(columnInfo.valueIndex, localRow.getObjectKey(), true);
      } else {
        localRow.getTable().J(columnInfo.valueIndex, localRow.getObjectKey(), paramString, true);
      }
    }
    else
    {
      localProxyState.d.g();
      if (paramString == null) {
        proxyState.c.setNull(columnInfo.valueIndex);
      } else {
        proxyState.c.setString(columnInfo.valueIndex, paramString);
      }
    }
  }
  
  /**
   * Same steps as setName on the key column; getDescription is the getter that reads it back.
   */
  @Override
  public void setPath(String paramString)
  {
    ProxyState<ProductAttribute> localProxyState = proxyState;
    if (localProxyState.b)
    {
      if (!localProxyState.e) {
        return;
      }
      Row localRow = localProxyState.c;
      if (paramString == null) {
        localRow.getTable().I(columnInfo.keyIndex, localRow.getObjectKey(), true);
      } else {
        localRow.getTable().J(columnInfo.keyIndex, localRow.getObjectKey(), paramString, true);
      }
    }
    else
    {
      localProxyState.d.g();
      if (paramString == null) {
        proxyState.c.setNull(columnInfo.keyIndex);
      } else {
        proxyState.c.setString(columnInfo.keyIndex, paramString);
      }
    }
  }
  
  /**
   * Returns the stored counterpart of paramProductAttribute. When paramBoolean is true, it looks
   * up a row by id; if one is found, it overwrites that row's five columns. If no row matches, or
   * when paramBoolean is false, it inserts a new row. paramMap records each source-to-copy pair,
   * so a source met twice during one operation yields one copy.
   */
  public static ProductAttribute copyOrUpdate(Realm paramRealm, MetafieldColumnInfo paramMetafieldColumnInfo, ProductAttribute paramProductAttribute, boolean paramBoolean, Map<RealmModel, RealmObjectProxy> paramMap, Set<ImportFlag> paramSet)
  {
    // A proxy for which De is false and whose state holds a BaseRealm is checked first. A realm
    // whose h differs from paramRealm's throws, and a realm with an equal i.c string makes the
    // method return the same object without copying.
    if ((paramProductAttribute instanceof RealmObjectProxy) && (!RealmObject.De(paramProductAttribute)))
    {
      RealmObjectProxy localRealmObjectProxy = (RealmObjectProxy)paramProductAttribute;
      if (localRealmObjectProxy.Ib().d != null)
      {
        BaseRealm localBaseRealm = localRealmObjectProxy.Ib().d;
        if (localBaseRealm.h != paramRealm.h) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (localBaseRealm.i.c.equals(paramRealm.i.c)) {
          return paramProductAttribute;
        }
      }
    }
    BaseRealm.RealmObjectContext localRealmObjectContext = (BaseRealm.RealmObjectContext)BaseRealm.o.get();
    // An entry already recorded in paramMap is returned as is, before any table lookup.
    ProductAttribute localProductAttribute = (ProductAttribute)paramMap.get(paramProductAttribute);
    if (localProductAttribute != null) {
      return localProductAttribute;
    }
    ProductAttribute localCopy = null;
    if (paramBoolean)
    {
      Table localTable = paramRealm.p.g(ProductAttribute.class);
      long l = paramMetafieldColumnInfo.idIndex;
      String str = paramProductAttribute.getId();
      long rowIndex;
      // A null id is looked up with the table's i and a non-null id with j. A result of -1 is
      // treated as no match: paramBoolean becomes false and the insert path runs, e.g. id "a1"
      // with a result of -1 inserts a new row.
      if (str == null) {
        rowIndex = localTable.i(l);
      } else {
        rowIndex = localTable.j(l, str);
      }
      if (rowIndex == -1L)
      {
        paramBoolean = false;
      }
      else
      {
        try
        {
          UncheckedRow localUncheckedRow = localTable.t(rowIndex);
          // These are the same five context fields that A7 reads, so they are set before the proxy
          // is constructed; d is false and e an empty list on this path.
          localRealmObjectContext.a = paramRealm;
          localRealmObjectContext.b = localUncheckedRow;
          localRealmObjectContext.c = paramMetafieldColumnInfo;
          localRealmObjectContext.d = false;
          localRealmObjectContext.e = Collections.emptyList();
          localCopy = new MetafieldRealmProxy();
          ((Map)paramMap).put(paramProductAttribute, localCopy);
        }
        finally
        {
          // Calling a() in finally resets the context even when building the proxy throws.
          localRealmObjectContext.a();
        }
      }
    }
    if (paramBoolean)
    {
      // an object with this primary key exists: overwrite its columns
      Table localTable = paramRealm.p.g(ProductAttribute.class);
      // The builder gets all five source values in column order, id included, and T ends the
      // build; localCopy stays the proxy made for the found row.
      OsObjectBuilder localOsObjectBuilder = new OsObjectBuilder(localTable, paramSet);
      localOsObjectBuilder.L(paramMetafieldColumnInfo.idIndex, paramProductAttribute.getId());
      localOsObjectBuilder.L(paramMetafieldColumnInfo.namespaceIndex, paramProductAttribute.getTitle());
      localOsObjectBuilder.L(paramMetafieldColumnInfo.keyIndex, paramProductAttribute.getDescription());
      localOsObjectBuilder.L(paramMetafieldColumnInfo.typeIndex, paramProductAttribute.getMenuId());
      localOsObjectBuilder.L(paramMetafieldColumnInfo.valueIndex, paramProductAttribute.getPath());
      localOsObjectBuilder.T();
    }
    else
    {
      // paramMap is consulted again before inserting; when it already holds an entry, that entry
      // is returned and no row is added.
      RealmObjectProxy localCachedProxy = paramMap.get(paramProductAttribute);
      if (localCachedProxy != null)
      {
        localCopy = (ProductAttribute)localCachedProxy;
      }
      else
      {
        Table localTable = paramRealm.p.g(ProductAttribute.class);
        OsObjectBuilder localOsObjectBuilder = new OsObjectBuilder(localTable, paramSet);
        localOsObjectBuilder.L(paramMetafieldColumnInfo.idIndex, paramProductAttribute.getId());
        localOsObjectBuilder.L(paramMetafieldColumnInfo.namespaceIndex, paramProductAttribute.getTitle());
        localOsObjectBuilder.L(paramMetafieldColumnInfo.keyIndex, paramProductAttribute.getDescription());
        localOsObjectBuilder.L(paramMetafieldColumnInfo.typeIndex, paramProductAttribute.getMenuId());
        localOsObjectBuilder.L(paramMetafieldColumnInfo.valueIndex, paramProductAttribute.getPath());
        // O ends the build and returns the new row, which the context hands to the new proxy as
        // its b.
        UncheckedRow localUncheckedRow = localOsObjectBuilder.O();
        BaseRealm.RealmObjectContext localNewObjectContext = (BaseRealm.RealmObjectContext)BaseRealm.o.get();
        RealmSchema localRealmSchema = paramRealm.p;
        localRealmSchema.a();
        // On this path the column info comes from the realm's schema through paramRealm.p.g.a, not
        // from the paramMetafieldColumnInfo argument.
        ColumnInfo localColumnInfo = localRealmSchema.g.a(ProductAttribute.class);
        localNewObjectContext.a = paramRealm;
        localNewObjectContext.b = localUncheckedRow;
        localNewObjectContext.c = localColumnInfo;
        localNewObjectContext.d = false;
        localNewObjectContext.e = Collections.emptyList();
        localCopy = new MetafieldRealmProxy();
        localNewObjectContext.a();
        ((Map)paramMap).put(paramProductAttribute, localCopy);
      }
    }
    return localCopy;
  }
  
  /**
   * Builds an unmanaged ProductAttribute from a stored one. paramInt1 is the current depth and
   * paramInt2 the limit, so a call with paramInt1 greater than paramInt2 returns null. For each
   * source, paramMap keeps the copy together with the depth at which it was made.
   */
  public static ProductAttribute createDetachedCopy(ProductAttribute paramProductAttribute, int paramInt1, int paramInt2, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> paramMap)
  {
    if (paramInt1 <= paramInt2)
    {
      if (paramProductAttribute == null) {
        return null;
      }
      RealmObjectProxy.CacheData<RealmModel> localCacheData = paramMap.get(paramProductAttribute);
      ProductAttribute localProductAttribute;
      if (localCacheData == null)
      {
        localProductAttribute = new ProductAttribute();
        paramMap.put(paramProductAttribute, new RealmObjectProxy.CacheData<>(paramInt1, localProductAttribute));
      }
      else
      {
        // A cached copy made at the same or a smaller depth is returned unchanged; one made deeper
        // is refilled and its depth lowered. Example: cached at depth 2, a call at depth 1 refills
        // it and stores 1, while a call at depth 3 returns it untouched.
        if (paramInt1 >= localCacheData.a) {
          return (ProductAttribute)localCacheData.b;
        }
        localProductAttribute = (ProductAttribute)localCacheData.b;
        localCacheData.a = paramInt1;
      }
      // The cast requires the source to be a RealmObjectProxy; any other ProductAttribute throws
      // here.
      Realm localRealm = (Realm)((RealmObjectProxy)paramProductAttribute).Ib().d;
      localProductAttribute.setId(paramProductAttribute.getId());
      // Each getter is paired with the setter this proxy uses for the same column: getTitle with
      // setName for namespace, getDescription with setPath for key, and getPath with setTitle for
      // value.
      localProductAttribute.setName(paramProductAttribute.getTitle());
      localProductAttribute.setPath(paramProductAttribute.getDescription());
      localProductAttribute.setMenuId(paramProductAttribute.getMenuId());
      localProductAttribute.setTitle(paramProductAttribute.getPath());
      return localProductAttribute;
    }
    
    return null;
  }
  
  /**
   * Combines the realm's i.c string, the table's r() name and the row's object key, each of which
   * equals also compares, so equal proxies get the same hash; a null string counts as 0. Example:
   * both strings null and key 5 give ((0 + 527) * 31 + 0) * 31 + 5 = 506452.
   */
  @Override
  public int hashCode()
  {
    String str = proxyState.d.i.c;
    int i = 0;
    int j;
    if (str != null) {
      j = str.hashCode();
    } else {
      j = 0;
    }
    String str1 = proxyState.c.getTable().r();
    if (str1 != null) {
      i = str1.hashCode();
    }
    long l = proxyState.c.getObjectKey();
    // The long key is folded to an int by xoring its high 32 bits into its low bits before the
    // cast.
    return ((j + 527) * 31 + i) * 31 + (int)(l ^ l >>> 32);
  }
  
  /**
   * Two proxies are equal only when their realms have the same i.c string (both null also counts),
   * the same I() result and the same version ID, and their rows have the same table r() name and
   * the same object key.
   */
  @Override
  public boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if (paramObject == null) {
      return false;
    }
    // An exact class comparison, so an instance of a subclass never equals this proxy.
    if (MetafieldRealmProxy.class != paramObject.getClass()) {
      return false;
    }
    MetafieldRealmProxy localOther = (MetafieldRealmProxy)paramObject;
    
    BaseRealm localBaseRealm1 = proxyState.d;
    BaseRealm localBaseRealm2 = localOther.proxyState.d;
    String str = localBaseRealm1.i.c;
    String str1 = localBaseRealm2.i.c;
    if (str != null ? !str.equals(str1) : str1 != null) {
      return false;
    }
    if (localBaseRealm1.I() != localBaseRealm2.I()) {
      return false;
    }
    if (!localBaseRealm1.k.getVersionID().equals(localBaseRealm2.k.getVersionID())) {
      return false;
    }
    String str2 = proxyState.c.getTable().r();
    String str3 = localOther.proxyState.c.getTable().r();
    if (str2 != null ? !str2.equals(str3) : str3 != null) {
      return false;
    }
    return proxyState.c.getObjectKey() == localOther.proxyState.c.getObjectKey();
  }
  
  /**
   * Returns "Invalid object" when Ee is false. Otherwise it lists the five columns under their
   * schema names id, namespace, key, type and value, each wrapped in braces, printing a null value
   * as the text "null".
   */
  @Override
  public String toString()
  {
    if (!RealmObject.Ee(this)) {
      return "Invalid object";
    }
    StringBuilder localStringBuilder = ObjectStrings.startBuilder("Metafield = proxy[", "{id:");
    // Each getter runs twice on these lines, once for the null test and once for the value.
    ObjectStrings.appendAll(localStringBuilder, getId() != null ? getId() : "null", "}", ",", "{namespace:");
    ObjectStrings.appendAll(localStringBuilder, getTitle() != null ? getTitle() : "null", "}", ",", "{key:");
    ObjectStrings.appendAll(localStringBuilder, getDescription() != null ? getDescription() : "null", "}", ",", "{type:");
    ObjectStrings.appendAll(localStringBuilder, getMenuId() != null ? getMenuId() : "null", "}", ",", "{value:");
    return android.support.v4.media.b_2.c(localStringBuilder, getPath() != null ? getPath() : "null", "}", "]");
  }
  
  /**
   * Declares five persisted string properties. Only id passes true as the first flag, marking it
   * as the primary key that copyOrUpdate searches and that setId refers to.
   */
  static
  {
    long[] arrayOfLong1 = new long[5];
    long[] arrayOfLong2 = new long[0];
    RealmFieldType localRealmFieldType = RealmFieldType.STRING;
    arrayOfLong1[0] = Property.nativeCreatePersistedProperty("id", "", Property.a(localRealmFieldType, false), true, false);
    arrayOfLong1[1] = Property.nativeCreatePersistedProperty("namespace", "", Property.a(localRealmFieldType, false), false, false);
    arrayOfLong1[2] = Property.nativeCreatePersistedProperty("key", "", Property.a(localRealmFieldType, false), false, false);
    arrayOfLong1[3] = Property.nativeCreatePersistedProperty("type", "", Property.a(localRealmFieldType, false), false, false);
    arrayOfLong1[4] = Property.nativeCreatePersistedProperty("value", "", Property.a(localRealmFieldType, false), false, false);
    // The second array passed along with the five property handles is empty.
    OsObjectSchemaInfo localOsObjectSchemaInfo = new OsObjectSchemaInfo("", "Metafield", false, null);
    OsObjectSchemaInfo.a(localOsObjectSchemaInfo.a, arrayOfLong1, arrayOfLong2);
    expectedObjectSchemaInfo = localOsObjectSchemaInfo;
  }
  
  /**
   * Holds the five column indices of "Metafield", each found by name in the object schema taken
   * from the OsSchemaInfo; super receives 5, matching the column count.
   */
  public static final class MetafieldColumnInfo
    extends ColumnInfo
  {
    public long idIndex;
    public long namespaceIndex;
    public long keyIndex;
    public long typeIndex;
    public long valueIndex;
    
    public MetafieldColumnInfo(OsSchemaInfo paramOsSchemaInfo)
    {
      super(5, true);
      OsObjectSchemaInfo localOsObjectSchemaInfo = paramOsSchemaInfo.a("Metafield");
      idIndex = a("id", "id", localOsObjectSchemaInfo);
      namespaceIndex = a("namespace", "namespace", localOsObjectSchemaInfo);
      keyIndex = a("key", "key", localOsObjectSchemaInfo);
      typeIndex = a("type", "type", localOsObjectSchemaInfo);
      valueIndex = a("value", "value", localOsObjectSchemaInfo);
    }
    
    /**
     * Copies all five indices from the first argument into the second; both must be
     * MetafieldColumnInfo, or the casts throw.
     */
    @Override
    public final void b(ColumnInfo paramColumnInfo1, ColumnInfo paramColumnInfo2)
    {
      MetafieldColumnInfo localSource = (MetafieldColumnInfo)paramColumnInfo1;
      MetafieldColumnInfo localTarget = (MetafieldColumnInfo)paramColumnInfo2;
      localTarget.idIndex = localSource.idIndex;
      localTarget.namespaceIndex = localSource.namespaceIndex;
      localTarget.keyIndex = localSource.keyIndex;
      localTarget.typeIndex = localSource.typeIndex;
      localTarget.valueIndex = localSource.valueIndex;
    }
  }
}
