/*
 * Binds AppSetting objects to rows of the "Integration" table. a() and b() map to the "id"
 * primary-key column, G() and X() map to the "config" list of NamedValue links, and q8() and z1()
 * map to the "categoryKey" column. The nested a_2 class holds the three column keys. A7 fills the
 * ProxyState from the thread-local BaseRealm.o context, which yf sets just before it constructs a
 * proxy. yf writes an AppSetting into a realm, either through the row found by primary key or as a
 * new row. It passes each config item through the shared cache or m5_2.Fe.
 */
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.AppSetting;
import app.model.NamedValue;
import util.ObjectStrings;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Managed proxy; A7 assigns j and k, and G() fills l on first use.
 */
public class v3_2 extends AppSetting implements RealmObjectProxy {

  /**
   * Built once by the static block below and shared by every instance.
   */
  public static final OsObjectSchemaInfo m;

  public static final class a_2 extends ColumnInfo {
    /**
     * e holds the "id" column key.
     */
    public long e;
    /**
     * f holds the "config" list column key.
     */
    public long f;
    /**
     * g holds the "categoryKey" column key.
     */
    public long g;

    public a_2(OsSchemaInfo schemaInfo) {
      super(3, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Integration");
      e = a("id", "id", objectSchemaInfo);
      f = a("config", "config", objectSchemaInfo);
      g = a("categoryKey", "categoryKey", objectSchemaInfo);
    }

    @Override
    public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both arguments must be a_2 instances, or the cast throws ClassCastException.
      final v3_2.a_2 src = (v3_2.a_2) rawSrc;
      final v3_2.a_2 dst = (v3_2.a_2) rawDst;
      dst.e = src.e;
      dst.f = src.f;
      dst.g = src.g;
    }
  }

  public v3_2.a_2 j;
  public ProxyState<AppSetting> k;
  /**
   * List view built lazily by G() and returned unchanged by later calls.
   */
  public RealmList<NamedValue> l;

  // Schema of the "Integration" table: primary key "id", a list of "RealmMap" and "categoryKey"
  static {
    long[] properties = new long[3];
    long[] computedProperties = new long[0];
    RealmFieldType type = RealmFieldType.STRING;
    // "id" is the only property that passes true in this position.
    properties[0] = Property.nativeCreatePersistedProperty("id", "", Property.a(type, false), true, false);
    // "config" is a LIST column linking to the "RealmMap" table.
    properties[1] = Property.nativeCreatePersistedLinkProperty("config", "", Property.a(RealmFieldType.LIST, false),
        "RealmMap");
    properties[2] = Property.nativeCreatePersistedProperty("categoryKey", "", Property.a(type, false), false, false);
    OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("", "Integration", false, null);
    OsObjectSchemaInfo.a(schemaInfo.a, properties, computedProperties);
    m = schemaInfo;
  }

  public v3_2() {
    // This dereferences k, so A7 must already have filled it from the thread-local context.
    k.b();
  }

  @Override
  public void A7() {
    // A proxy keeps the first state it receives; later calls leave j and k unchanged.
    if (this.k != null) {
      return;
    }

    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
    this.j = (v3_2.a_2) context.c;
    ProxyState state = new ProxyState<>(this);
    this.k = state;
    state.d = context.a;
    state.c = context.b;
    state.e = context.d;
    state.f = context.e;
  }

  @Override
  public ProxyState<?> Ib() {
    return k;
  }


  @Override
  public String a() {
    // g() runs on the realm before the "id" cell is read.
    k.d.g();
    return k.c.getString(j.e);
  }

  @Override
  public void b(String value) {
    ProxyState<AppSetting> state = this.k;
    // The primary key is never written here. Outside state.b the call throws the exception built
    // by a_2.a, and with state.b set the value is ignored.
    if (!state.b) {
      throw android.support.v4.media.a_2.a(state.d,
          "Primary key field 'id' cannot be changed after object was created.");
    }
  }

  @Override
  public RealmList<NamedValue> G() {
    k.d.g();
    // use the cached value if available
    RealmList<NamedValue> cachedList = l;
    // Every call after the first returns this same RealmList object.
    if (cachedList != null) {
      return cachedList;
    }
    Class itemClass = NamedValue.class;
    OsList osList = k.c.getModelList(j.f);
    // Wraps the native model list for column f, tied to the realm k.d.
    return l = new RealmList<>(itemClass, osList, k.d);
  }

  @Override
  public void X(RealmList<NamedValue> value) {
    ProxyState<AppSetting> state = this.k;
    if (state.b) {
      if (!state.e) {
        return;
      }
      // With state.b set, nothing is written when state.e is false or when "config" is among the
      // excluded fields in state.f. Items that are not RealmObjectProxy are replaced by realm.copyToRealm(item), while
      // nulls and proxies are kept as they are.
      if (state.f.contains("config")) {
        return;
      }
      // value.l() decides whether copying is skipped; when copying happens, a new list is built
      // and the caller's list is left as it was.
      if (value != null && !value.l()) {
        final Realm realm = (Realm) this.k.d;
        final RealmList<NamedValue> original = value;
        value = new RealmList<>();
        for (NamedValue item : original) {
          if (item == null || item instanceof RealmObjectProxy) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    this.k.d.g();
    OsList osList = this.k.c.getModelList(j.f);
    // For example, 3 items against a native list of 3 are overwritten in place, while 2 items
    // against 3, or a null value, call I() first.
    if (value != null && value.size() == osList.W())
    {
      // Lists of equal length are overwritten element by element.
      int size = value.size();
      int item = 0;
      while (item < size)
      {
        NamedValue linkedObject = value.get(item);
        // k.a runs on each item before its row is used, and every item must be a RealmObjectProxy
        // or the cast throws ClassCastException.
        this.k.a(linkedObject);
        // The loop advances only through the index m1_2.a returns.
        item = m1_2.a(((RealmObjectProxy) linkedObject).Ib().c, osList, item, item, 1);
      }
    }
    else
    {
      osList.I();
      if (value == null)
      {
        // A null value stops after I(), with no items written.
        return;
      }
      int size = value.size();
      int at = 0;
      while (at < size)
      {
        NamedValue linkedObject = value.get(at);
        this.k.a(linkedObject);
        // The loop advances only through the index b_2.a returns.
        at = androidx.emoji2.text.flatbuffer.b_2.a(((RealmObjectProxy) linkedObject).Ib().c, osList, at, 1);
      }
    }
  }

  @Override
  public String q8() {
    k.d.g();
    return k.c.getString(j.g);
  }

  @Override
  public void z1(String value) {
    // Same two paths as the string setters elsewhere, applied to the "categoryKey" column key g.
    ProxyState<AppSetting> state = this.k;
    if (state.b) {
      if (!state.e) {
        return;
      }
      Row row = state.c;
      if (value == null) {
        row.getTable().I(j.g, row.getObjectKey(), true);
        return;
      }
      row.getTable().J(j.g, row.getObjectKey(), value, true);
      return;
    }
    state.d.g();
    if (value == null) {
      this.k.c.setNull(j.g);
      return;
    }
    this.k.c.setString(j.g, value);
  }

  // Copies an object into the realm; with update set, an existing row with the same primary key is updated
  public static AppSetting yf(Realm realm,
      v3_2.a_2 columnInfo, AppSetting newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Same realm checks as v2_2.Fe: a proxy from a realm with a different h throws, and one
    // already in a realm with the same path is returned unchanged.
    if (newObject instanceof RealmObjectProxy && !RealmObject.De(newObject)) {
      RealmObjectProxy proxy = (RealmObjectProxy) newObject;
      if (proxy.Ib().d != null) {
        BaseRealm otherRealm = proxy.Ib().d;
        if (otherRealm.h != realm.h) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.i.c.equals(realm.i.c)) {
          return newObject;
        }
      }
    }
    ThreadLocal objectContexts = BaseRealm.o;
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
    // An object already copied with this cache gets its earlier copy back.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (AppSetting) cachedRealmObject;
    }

    v3_2 realmObjectSource = null;
    AppSetting result;
    boolean canUpdate;
    // With update set, the row is found by primary key: a null key uses table.i, and any other key
    // uses table.j.
    if (update) {
      Table table = realm.p.g(AppSetting.class);
      long pkColumnKey = columnInfo.e;
      String primaryKeyValue = newObject.a();
      long objectKey;
      if (primaryKeyValue == null) {
        objectKey = table.i(pkColumnKey);
      } else {
        objectKey = table.j(pkColumnKey, primaryKeyValue);
      }
      // -1 means no row has that key, so canUpdate becomes false and the object is created below
      // as if update were false.
      if (objectKey == -1L) {
        result = null;
        canUpdate = false;
      } else {
        // A proxy over the existing row is built and cached; objectContext.a() sits in finally, so
        // it runs even if construction throws.
        try {
          final UncheckedRow uncheckedRow = table.t(objectKey);
          List<String> excludeFields = Collections.emptyList();
          objectContext.a = realm;
          objectContext.b = uncheckedRow;
          objectContext.c = columnInfo;
          objectContext.d = false;
          objectContext.e = excludeFields;
          realmObjectSource = new v3_2();
          cache.put(newObject, realmObjectSource);
        } finally {
          objectContext.a();
        }
        canUpdate = update;
        result = realmObjectSource;
      }
    } else {
      // Without update, result starts null and the create path below sets it.
      canUpdate = update;
      result = realmObjectSource;
    }

    // Update path: the builder stages every column, including the config list, and builder.T()
    // applies them; result is the proxy cached above.
    if (canUpdate) {
      Table table = realm.p.g(AppSetting.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.L(columnInfo.e, newObject.a());
      RealmList configList = newObject.G();
      if (configList != null) {
        RealmList managedConfigList = new RealmList<>();
        for (int i = 0; i < configList.size(); i++) {
          NamedValue configItem = (NamedValue) configList.get(i);
          // Cached items are reused; any other item is copied by m5_2.Fe with update true.
          NamedValue cacheItem = (NamedValue) cache.get(configItem);
          if (cacheItem != null) {
            managedConfigList.add(cacheItem);
          } else {
            RealmSchema schema = realm.p;
            schema.a();
            managedConfigList.add(m5_2.Fe(realm, (m5_2.a_2) schema.g.a(NamedValue.class), configItem, true, cache, flags));
          }
        }
        builder.J(columnInfo.f, managedConfigList);
      } else {
        // A null config list is passed to b_2.d for column f instead of J.
        android.support.v4.media.b_2.d(builder, columnInfo.f);
      }
      builder.L(columnInfo.g, newObject.q8());
      builder.T();
    } else {
      RealmObjectProxy cachedCopy = cache.get(newObject);
      if (cachedCopy != null) {
        result = (AppSetting) cachedCopy;
      } else {
        Table table = realm.p.g(AppSetting.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.L(columnInfo.e, newObject.a());
        // Only id and categoryKey go into the builder; the list is filled after the row exists.
        builder.L(columnInfo.g, newObject.q8());

        // Create the underlying object and cache it before setting the list references
        UncheckedRow row = builder.O();
        final BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) objectContexts.get();
        RealmSchema schema = realm.p;
        schema.a();
        // The proxy gets column info from the schema for AppSetting, not the columnInfo argument.
        ColumnInfo copyColumnInfo = schema.g.a(AppSetting.class);
        List<String> excludeFields = Collections.emptyList();
        copyContext.a = realm;
        copyContext.b = row;
        copyContext.c = copyColumnInfo;
        copyContext.d = false;
        copyContext.e = excludeFields;
        v3_2 realmObjectCopy = new v3_2();
        result = realmObjectCopy;
        copyContext.a();
        ((Map) cache).put(newObject, result);

        // Assign the list references
        RealmList configList = newObject.G();
        if (configList != null) {
          // The new row's list is filled through the proxy's own G(), emptied first with clear().
          RealmList<NamedValue> configRealmList = realmObjectCopy.G();
          configRealmList.clear();
          for (int i = 0; i < configList.size(); i++) {
            NamedValue configItem = (NamedValue) configList.get(i);
            NamedValue cacheItem = (NamedValue) cache.get(configItem);
            if (cacheItem != null) {
              configRealmList.add(cacheItem);
            } else {
              RealmSchema itemSchema = realm.p;
              itemSchema.a();
              // Passes the original update flag, which on this path is true only when the key
              // lookup found no row.
              configRealmList.add(m5_2.Fe(realm, (m5_2.a_2) itemSchema.g.a(NamedValue.class), configItem, update, cache, flags));
            }
          }
        }
      }
    }
    return result;
  }

  @Override
  public String toString() {
    if (!RealmObject.Ee(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = ObjectStrings.startBuilder("Integration = proxy[", "{id:");
    ObjectStrings.appendAll(stringBuilder, a() != null ? a() : "null", "}", ",", "{config:");
    // The config list is shown only by size, for example "RealmList<RealmMap>[3]" for three items.
    return android.support.v4.media.b_2.c(stringBuilder.append("RealmList<RealmMap>[").append(G().size()).append("]")
        .append("}").append(",").append("{categoryKey:"), q8() != null ? q8() : "null", "}", "]");
  }
}
