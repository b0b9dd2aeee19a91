/*
 * Backs the Item2 model with rows of the native ProductInfo table: a static block declares its
 * five persisted columns, ProductInfoColumnInfo resolves their column keys, and each accessor
 * reads or writes the row held in proxyState through those keys. getCount, getIndex, getLabel,
 * getName and getLink map onto the productInfoID, position, title, content and productInfoGroup
 * columns. copyOrUpdate fills the thread-local object context right before constructing each
 * proxy, and A7 takes the realm, row, column info and exclusion list from that context.
 * copyOrUpdate and createDetachedCopy move object graphs into and out of the Realm, using identity
 * caches so shared or cyclic references are copied once.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.Item2;
import app.model.Section;
import util.ObjectStrings;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "cast"})
public class ProductInfoRealmProxy extends Item2
    implements RealmObjectProxy {

  // Built once in the static block below and describes the ProductInfo class, its five persisted
  // columns and no computed ones.
  public static final OsObjectSchemaInfo schemaInfo;

  // Registers the persisted columns of the ProductInfo table with the native schema.
  static {
    // One slot per column, in the same order ProductInfoColumnInfo later resolves them; the
    // computed array stays empty because the class declares none.
    long[] persistedProperties = new long[5];
    long[] computedProperties = new long[0];
    RealmFieldType integerType = RealmFieldType.INTEGER;
    persistedProperties[0] = Property.nativeCreatePersistedProperty("productInfoID", "", Property.a(integerType, true), true, false);
    persistedProperties[1] = Property.nativeCreatePersistedProperty("position", "", Property.a(integerType, true), false, false);
    RealmFieldType stringType = RealmFieldType.STRING;
    persistedProperties[2] = Property.nativeCreatePersistedProperty("title", "", Property.a(stringType, false), false, false);
    persistedProperties[3] = Property.nativeCreatePersistedProperty("content", "", Property.a(stringType, false), false, false);
    // The link column points at the ProductInfoGroup class, whose proxy,
    // ProductInfoGroupRealmProxy, copyOrUpdate uses for the Section value of getLink.
    persistedProperties[4] = Property.nativeCreatePersistedLinkProperty("productInfoGroup", "",
        Property.a(RealmFieldType.OBJECT, false), "ProductInfoGroup");
    // The class name ProductInfo must match the name ProductInfoColumnInfo passes to schemaInfo.a,
    // or the column keys cannot be resolved.
    OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "ProductInfo", false, null);
    OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
    schemaInfo = info;
  }

  // Returns early once proxyState exists, so repeated calls keep the first state; otherwise it
  // reads the thread-local context and copies its realm, row, exclusion flag and field list into a
  // new ProxyState, taking the column info from that context as well.
  @Override
  public void A7() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
    this.columnInfo = (ProductInfoColumnInfo) context.c;
    ProxyState<Item2> state = new ProxyState<Item2>(this);
    this.proxyState = state;
    state.d = context.a;
    state.c = context.b;
    state.e = context.d;
    state.f = context.e;
  }

  public ProductInfoRealmProxy() {
    proxyState.b();
  }

  // Holds one column key per persisted field; super(5, true) matches the five columns declared in
  // the static block.
  public static final class ProductInfoColumnInfo extends ColumnInfo {
    public long productInfoIDIndex;
    public long positionIndex;
    public long titleIndex;
    public long contentIndex;
    public long productInfoGroupIndex;

    public ProductInfoColumnInfo(OsSchemaInfo schemaInfo) {
      super(5, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ProductInfo");
      this.productInfoIDIndex = a("productInfoID", "productInfoID", objectSchemaInfo);
      this.positionIndex = a("position", "position", objectSchemaInfo);
      this.titleIndex = a("title", "title", objectSchemaInfo);
      this.contentIndex = a("content", "content", objectSchemaInfo);
      this.productInfoGroupIndex = a("productInfoGroup", "productInfoGroup", objectSchemaInfo);
    }

    /**
     * Copies every key from src to dst; both arguments must be ProductInfoColumnInfo, or the casts
     * throw ClassCastException.
     */
    @Override
    public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final ProductInfoColumnInfo src = (ProductInfoColumnInfo) rawSrc;
      final ProductInfoColumnInfo dst = (ProductInfoColumnInfo) rawDst;
      dst.productInfoIDIndex = src.productInfoIDIndex;
      dst.positionIndex = src.positionIndex;
      dst.titleIndex = src.titleIndex;
      dst.contentIndex = src.contentIndex;
      dst.productInfoGroupIndex = src.productInfoGroupIndex;
    }
  }

  public ProductInfoColumnInfo columnInfo;
  public ProxyState<Item2> proxyState;

  @Override
  public ProxyState<?> Ib() {
    return proxyState;
  }

  // Reads productInfoID as a long and narrows it to int, so a stored value outside the int range
  // wraps; every getter calls proxyState.d.g() before touching the row.
  @Override
  public int getCount() {
    proxyState.d.g();
    return (int) proxyState.c.getLong(columnInfo.productInfoIDIndex);
  }

  // Throws when proxyState.b is false; when it is true the value is ignored, so this proxy never
  // writes a new productInfoID.
  @Override
  public void setCount(int value) {
    ProxyState<Item2> realmObjectProxy = this.proxyState;
    if (!realmObjectProxy.b) {
      throw android.support.v4.media.a_2.a(realmObjectProxy.d, "Primary key field 'productInfoID' cannot be changed after object was created.");
    }
  }

  @Override
  public int getIndex() {
    proxyState.d.g();
    return (int) proxyState.c.getLong(columnInfo.positionIndex);
  }

  // When proxyState.b is true, writes only if proxyState.e is set, and goes through the table with
  // the row's object key; otherwise it calls proxyState.d.g() and writes the row directly.
  @Override
  public void setIndex(int value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      row.getTable().H(columnInfo.positionIndex, row.getObjectKey(), value, true);
    } else {
      proxyState.d.g();
      proxyState.c.setLong(columnInfo.positionIndex, value);
    }
  }

  @Override
  public String getLabel() {
    proxyState.d.g();
    return proxyState.c.getString(columnInfo.titleIndex);
  }

  @Override
  public void setLabel(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().I(columnInfo.titleIndex, row.getObjectKey(), true);
      } else {
        row.getTable().J(columnInfo.titleIndex, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.d.g();
      if (value == null) {
        proxyState.c.setNull(columnInfo.titleIndex);
        return;
      }
      proxyState.c.setString(columnInfo.titleIndex, value);
    }
  }

  @Override
  public String getName() {
    proxyState.d.g();
    return proxyState.c.getString(columnInfo.contentIndex);
  }

  // Same logic as setLabel, but targets the content column.
  @Override
  public void setName(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().I(columnInfo.contentIndex, row.getObjectKey(), true);
      } else {
        row.getTable().J(columnInfo.contentIndex, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.d.g();
      if (value == null) {
        proxyState.c.setNull(columnInfo.contentIndex);
        return;
      }
      proxyState.c.setString(columnInfo.contentIndex, value);
    }
  }

  // Returns null for an empty link; otherwise it asks the realm for a Section over the linked row
  // key, passing false and an empty exclusion list.
  @Override
  public Section getLink() {
    proxyState.d.g();
    if (proxyState.c.isNullLink(columnInfo.productInfoGroupIndex)) {
      return null;
    }
    return proxyState.d.k(Section.class, proxyState.c.getLink(columnInfo.productInfoGroupIndex), false, Collections.<String>emptyList());
  }

  // Either path needs the target to have a row key, and a null value empties the link rather than
  // failing.
  @Override
  public void setLink(Section value) {
    BaseRealm baseRealm = proxyState.d;
    Realm realm = (Realm) baseRealm;
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      // When proxyState.b is true, a productInfoGroup entry in the exclusion list leaves the link
      // unchanged.
      if (proxyState.f.contains("productInfoGroup")) {
        return;
      }
      // A Section that is not yet a proxy is copied into the Realm first, so it has a row whose
      // object key can be stored.
      if (value != null && !(value instanceof RealmObjectProxy)) {
        value = realm.copyToRealmOrUpdate(value);
      }

      final Row row = proxyState.c;
      if (value == null) {
        row.nullifyLink(columnInfo.productInfoGroupIndex);
      } else {
        proxyState.a(value);
        final Row valueRow = ((RealmObjectProxy) value).Ib().c;
        row.getTable().G(columnInfo.productInfoGroupIndex, row.getObjectKey(), valueRow.getObjectKey(), true);
      }
    } else {
      baseRealm.g();
      if (value == null) {
        proxyState.c.nullifyLink(columnInfo.productInfoGroupIndex);
      } else {
        proxyState.a(value);
        proxyState.c.setLink(columnInfo.productInfoGroupIndex, ((RealmObjectProxy) value).Ib().c.getObjectKey());
      }
    }
  }

  // Returns object unchanged when it is already a proxy of a Realm at the same path, throws when
  // that Realm's h differs, and otherwise builds a managed copy, reusing an existing row found by
  // productInfoID when update is true.
  public static Item2 copyOrUpdate(Realm realm, ProductInfoColumnInfo columnInfo, Item2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.De(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.Ib().d != null) {
        BaseRealm otherRealm = proxy.Ib().d;
        if (otherRealm.h != realm.h) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.i.c.equals(realm.i.c)) {
          return object;
        }
      }
    }
    ThreadLocal objectContexts = BaseRealm.o;
    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
    // The cache is keyed by source object, so an object reached twice in one graph is copied once
    // and the earlier copy is returned.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Item2) cachedRealmObject;
    }

    Item2 realmObject;
    boolean canUpdate;
    if (update) {
      Table table = realm.p.g(Item2.class);
      // A result of -1 leaves realmObject null and canUpdate false, which sends control to the
      // create branch below.
      long rowIndex = table.h(columnInfo.productInfoIDIndex, object.getCount());
      if (rowIndex == -1L) {
        realmObject = null;
        canUpdate = false;
      } else {
        // The finally block runs objectContext.a() even if building the proxy throws; the existing
        // row is cached before any of its fields are rewritten.
        try {
          UncheckedRow uncheckedRow = table.t(rowIndex);
          List<String> excludeFields = Collections.emptyList();
          objectContext.a = realm;
          objectContext.b = uncheckedRow;
          objectContext.c = columnInfo;
          objectContext.d = false;
          objectContext.e = excludeFields;
          realmObject = new ProductInfoRealmProxy();
          ((Map) cache).put(object, realmObject);
        } finally {
          objectContext.a();
        }
        canUpdate = update;
      }
    } else {
      canUpdate = update;
      realmObject = null;
    }

    // Writes all four scalar columns and the link into one builder over the existing row, then
    // commits with builder.T(); realmObject stays the proxy made above.
    if (canUpdate) {
      Table table = realm.p.g(Item2.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.n(columnInfo.productInfoIDIndex, object.getCount());
      builder.n(columnInfo.positionIndex, object.getIndex());
      builder.L(columnInfo.titleIndex, object.getLabel());
      builder.L(columnInfo.contentIndex, object.getName());
      Section linkObj = object.getLink();
      if (linkObj == null) {
        builder.z(columnInfo.productInfoGroupIndex);
      } else {
        Section cachelinkObj = (Section) cache.get(linkObj);
        if (cachelinkObj != null) {
          builder.I(columnInfo.productInfoGroupIndex, cachelinkObj);
        } else {
          long linkColumnIndex = columnInfo.productInfoGroupIndex;
          RealmSchema schema = realm.p;
          schema.a();
          // An uncached group is copied or updated recursively with update true, and its result is
          // stored in the link column.
          builder.I(linkColumnIndex, ProductInfoGroupRealmProxy.copyOrUpdate(realm, (ProductInfoGroupRealmProxy.ProductInfoGroupColumnInfo) schema.g.a(Section.class), linkObj, true, cache, flags));
        }
      }
      builder.T();
    } else {
      // We could not find the object or canUpdate is false so we need to manually create it.
      cachedRealmObject = cache.get(object);
      // Checked again because copying earlier parts of the graph may already have cached this
      // object.
      if (cachedRealmObject != null) {
        realmObject = (Item2) cachedRealmObject;
      } else {
        Table table = realm.p.g(Item2.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.n(columnInfo.productInfoIDIndex, object.getCount());
        builder.n(columnInfo.positionIndex, object.getIndex());
        builder.L(columnInfo.titleIndex, object.getLabel());
        builder.L(columnInfo.contentIndex, object.getName());

        // Create the underlying object and cache it before setting any object/objectlist fields
        // This will allow us to break any circular dependencies by using the object cache.
        UncheckedRow row = builder.O();
        // The new proxy takes its column info from the schema for Item2 rather than from the
        // columnInfo argument.
        BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
        RealmSchema schema = realm.p;
        schema.a();
        ColumnInfo objectColumnInfo = schema.g.a(Item2.class);
        List<String> excludeFields = Collections.emptyList();
        newObjectContext.a = realm;
        newObjectContext.b = row;
        newObjectContext.c = objectColumnInfo;
        newObjectContext.d = false;
        newObjectContext.e = excludeFields;
        ProductInfoRealmProxy realmObjectCopy = new ProductInfoRealmProxy();
        realmObject = realmObjectCopy;
        newObjectContext.a();
        ((Map) cache).put(object, realmObject);

        // Finally add all fields that reference other Realm Objects, either by
        // updating the existing object or by recursively copying the object into
        // the Realm.
        Section linkObj = object.getLink();
        // Links are set through the new proxy's setLink, which runs after the object is cached; a
        // Section that leads back to this object then finds it in the cache instead of copying it
        // again.
        if (linkObj == null) {
          realmObjectCopy.setLink(null);
        } else {
          Section cachelinkObj = (Section) cache.get(linkObj);
          if (cachelinkObj != null) {
            realmObjectCopy.setLink(cachelinkObj);
          } else {
            RealmSchema linkSchema = realm.p;
            linkSchema.a();
            // The recursive copy receives the caller's update flag, which is false on this path
            // unless no existing row was found.
            realmObjectCopy.setLink(ProductInfoGroupRealmProxy.copyOrUpdate(realm, (ProductInfoGroupRealmProxy.ProductInfoGroupColumnInfo) linkSchema.g.a(Section.class), linkObj, update, cache, flags));
          }
        }
      }
    }

    return realmObject;
  }

  // Returns null past maxDepth or for a null object; with maxDepth 0 the object is copied at depth
  // 0, while its link is requested at depth 1, comes back null, and the standalone copy has no
  // group.
  public static Item2 createDetachedCopy(Item2 realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Check if object is already cached
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    Item2 standaloneObject;
    if (cachedObject == null) {
      standaloneObject = new Item2();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        // A copy first made at depth 2 and met again at depth 1 is refilled and its depth set to
        // 1, so its link can be copied one level deeper; meeting it at depth 2 or more just
        // returns it.
        return (Item2) cachedObject.b;
      }
      standaloneObject = (Item2) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).Ib().d;
      // Scalar fields are copied through the model setters onto a plain Item2, so the result does
      // not use this proxy.
      standaloneObject.setCount(realmObject.getCount());
      standaloneObject.setIndex(realmObject.getIndex());
      standaloneObject.setLabel(realmObject.getLabel());
      standaloneObject.setName(realmObject.getName());

    // Deep copy of productInfoGroup
      standaloneObject.setLink(ProductInfoGroupRealmProxy.createDetachedCopy(realmObject.getLink(), currentDepth + 1, maxDepth, cache));

    return standaloneObject;
  }

  // An invalid object prints as Invalid object; the link prints only as ProductInfoGroup or null,
  // never its contents, so a link cycle cannot recurse.
  @Override
  public String toString() {
    if (!RealmObject.Ee(this)) {
      return "Invalid object";
    }
    StringBuilder builder = ObjectStrings.startBuilder("ProductInfo = proxy[", "{productInfoID:");
    builder.append(getCount());

    builder.append("}");
    builder.append(",");
    builder.append("{position:");
    builder.append(getIndex());

    builder.append("}");
    builder.append(",");
    builder.append("{title:");
    ObjectStrings.appendAll(builder, getLabel() != null ? getLabel() : "null", "}", ",", "{content:");
    ObjectStrings.appendAll(builder, getName() != null ? getName() : "null", "}", ",", "{productInfoGroup:");

    return android.support.v4.media.b_2.c(builder, getLink() != null ? "ProductInfoGroup" : "null", "}", "]");
  }

  // Two proxies are equal only when their class, Realm path, I() result, Realm version, table name
  // and object key all match, so one row read at two different versions compares unequal.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o != null) {
      Class otherClass = o.getClass();
      if (ProductInfoRealmProxy.class == otherClass) {
        ProductInfoRealmProxy other = (ProductInfoRealmProxy) o;
        BaseRealm realm = proxyState.d;
        BaseRealm otherRealm = other.proxyState.d;
        String path = realm.i.c;
        String otherPath = otherRealm.i.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
          return false;
        }
        if (realm.I() != otherRealm.I()) {
          return false;
        }
        if (!realm.k.getVersionID().equals(otherRealm.k.getVersionID())) {
          return false;
        }
        String tableName = proxyState.c.getTable().r();
        String otherTableName = other.proxyState.c.getTable().r();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
          return false;
        }
        return proxyState.c.getObjectKey() == other.proxyState.c.getObjectKey();
      }
    }
    return false;
  }

  // Mixes the Realm path, table name and object key with the usual 17 and 31 multipliers; folding
  // the key as key ^ (key >>> 32) keeps its high 32 bits, so keys 1 and 2^32+1 hash differently.
  @Override
  public int hashCode() {
    String realmName = proxyState.d.i.c;
    String tableName = proxyState.c.getTable().r();
    long rowIndex = proxyState.c.getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The version is left out, which still holds the equals contract because equal proxies always
    // share path, table and key.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }
}
