/*
 * Binds KeyValuePair objects to rows of the "Description" table: the value property maps to the
 * "description" column and the key property maps to the "title" column. The nested a_2 class holds
 * the two column keys. A7 builds the ProxyState from the thread-local BaseRealm.o context, so a
 * caller such as Fe must fill that context before it constructs a proxy. Getters and setters then
 * reach the row through those column keys. equals and hashCode identify an object by realm path,
 * table name and object key. Fe writes an object into a realm, and Ge copies a managed object back
 * out to a plain KeyValuePair.
 */
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.KeyValuePair;
import util.ObjectStrings;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Managed proxy; in the shown code only A7 assigns i and j, so both are null until it runs.
 */
public class v2_2 extends KeyValuePair implements RealmObjectProxy {

  /**
   * Built once by the static block below and shared by every instance.
   */
  public static final OsObjectSchemaInfo k;

  /**
   * Column keys for the "Description" table, resolved by name from the OsSchemaInfo passed in.
   */
  public static final class a_2 extends ColumnInfo {
    public long e;
    public long f;

    public a_2(OsSchemaInfo schemaInfo) {
      super(2, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Description");
      // e holds the "description" column key, which getValue and setValue use.
      e = a("description", "description", objectSchemaInfo);
      // f holds the "title" column key, which getKey and setKey use.
      f = a("title", "title", objectSchemaInfo);
    }

    @Override
    public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both arguments must be a_2 instances; any other ColumnInfo throws ClassCastException here.
      final v2_2.a_2 src = (v2_2.a_2) rawSrc;
      final v2_2.a_2 dst = (v2_2.a_2) rawDst;
      dst.e = src.e;
      dst.f = src.f;
    }
  }

  /**
   * Column keys taken from context.c in A7.
   */
  public v2_2.a_2 i;
  /**
   * Proxy state: d is the realm, c is the row, and e and f come from the context's d and e fields.
   */
  public ProxyState<KeyValuePair> j;

  // Schema of the "Description" table: the string columns "description" and "title"
  static {
    // One native property handle per column; this table has no computed properties.
    long[] properties = new long[2];
    long[] computedProperties = new long[0];
    RealmFieldType type = RealmFieldType.STRING;
    properties[0] = Property.nativeCreatePersistedProperty("description", "", Property.a(type, false), false, false);
    properties[1] = Property.nativeCreatePersistedProperty("title", "", Property.a(type, false), false, false);
    OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("", "Description", false, null);
    // Registers both properties on the native schema handle before the info is stored in k.
    OsObjectSchemaInfo.a(schemaInfo.a, properties, computedProperties);
    k = schemaInfo;
  }

  public v2_2() {
    // This dereferences j, so A7 must already have filled it from the thread-local context when
    // this body runs.
    j.b();
  }

  @Override
  public void A7() {
    // A proxy keeps the first state it receives; later calls leave i and j unchanged.
    if (this.j != null) {
      return;
    }

    // Reads the fields that Fe sets just before construction: a is the realm, b is the row, c is
    // the column info, and d and e become state.e and state.f.
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
    this.i = (v2_2.a_2) context.c;
    ProxyState state = new ProxyState<>(this);
    this.j = state;
    state.d = context.a;
    state.c = context.b;
    state.e = context.d;
    state.f = context.e;
  }

  @Override
  public ProxyState<?> Ib() {
    // Null until A7 has run.
    return j;
  }


  @Override
  public String getValue() {
    // The realm's g() runs before every row access.
    j.d.g();
    // Reads the "description" column, not "title".
    return j.c.getString(i.e);
  }

  @Override
  public void setValue(String value) {
    ProxyState<KeyValuePair> state = this.j;
    // With state.b set, the write goes through the Table by object key instead of through the row.
    // When state.e is false, nothing is written at all.
    if (state.b) {
      if (!state.e) {
        return;
      }
      Row row = state.c;
      if (value == null) {
        row.getTable().I(i.e, row.getObjectKey(), true);
        return;
      }
      row.getTable().J(i.e, row.getObjectKey(), value, true);
      return;
    }
    // Otherwise g() runs on the realm first, as in the getter, and the row is written directly.
    state.d.g();
    if (value == null) {
      // A null value becomes setNull rather than setString with null.
      this.j.c.setNull(i.e);
      return;
    }
    this.j.c.setString(i.e, value);
  }

  @Override
  public String getKey() {
    j.d.g();
    return j.c.getString(i.f);
  }

  @Override
  public void setKey(String value) {
    // Same two paths as setValue, applied to the "title" column key f.
    ProxyState<KeyValuePair> state = this.j;
    if (state.b) {
      if (!state.e) {
        return;
      }
      Row row = state.c;
      if (value == null) {
        row.getTable().I(i.f, row.getObjectKey(), true);
        return;
      }
      row.getTable().J(i.f, row.getObjectKey(), value, true);
      return;
    }
    state.d.g();
    if (value == null) {
      this.j.c.setNull(i.f);
      return;
    }
    this.j.c.setString(i.f, value);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires an exact class match, so a plain KeyValuePair never equals a proxy.
    if (o == null || v2_2.class != o.getClass()) return false;

    v2_2 other = (v2_2) o;

    BaseRealm realm = j.d;
    BaseRealm otherRealm = other.j.d;
    String path = realm.i.c;
    String otherPath = otherRealm.i.c;
    // Two null paths count as equal; a null path and a non-null path do not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // Both realms must also agree on I() and on the version ID of k, so the same row seen at two
    // versions is not equal.
    if (realm.I() != otherRealm.I()) {
      return false;
    }
    if (!realm.k.getVersionID().equals(otherRealm.k.getVersionID())) {
      return false;
    }

    // Table name and object key together pick out the row within the realm.
    String tableName = j.c.getTable().r();
    String otherTableName = other.j.c.getTable().r();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
    if (j.c.getObjectKey() != other.j.c.getObjectKey()) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the same realm path, table name and object key that equals compares, so equal proxies
    // get equal hashes.
    ProxyState<KeyValuePair> state = this.j;
    String realmName = state.d.i.c;
    String tableName = state.c.getTable().r();
    long objectKey = this.j.c.getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int. For example, with both names null and objectKey 5:
    // 17*31=527, 527*31=16337, and 16337*31+5=506452.
    result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
    return result;
  }

  // Copies an unmanaged object into the realm; an object already managed by this realm is returned as it is
  public static KeyValuePair Fe(Realm realm,
      v2_2.a_2 columnInfo, KeyValuePair newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A proxy from a realm with a different h is rejected. A proxy already in a realm with the
    // same path is returned unchanged. Objects for which RealmObject.De is true skip both checks.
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
    BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContexts.get();
    // An object already copied with this cache gets its earlier copy back.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (KeyValuePair) cachedRealmObject;
    }

    RealmObjectProxy cachedCopy = cache.get(newObject);
    KeyValuePair realmObjectCopy;
    if (cachedCopy != null) {
      realmObjectCopy = (KeyValuePair) cachedCopy;
    } else {
      // OsObjectBuilder stages each string field by column key with L, and O then creates the row.
      Table table = realm.p.g(KeyValuePair.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);

      // Add all non-"object reference" fields
      builder.L(columnInfo.e, newObject.getValue());
      // value goes to the "description" column e and key goes to the "title" column f, matching
      // the getters.
      builder.L(columnInfo.f, newObject.getKey());

      UncheckedRow row = builder.O();
      final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
      RealmSchema schema = realm.p;
      schema.a();
      // The proxy gets column info fetched from the schema for KeyValuePair, not the columnInfo
      // argument.
      ColumnInfo copyColumnInfo = schema.g.a(KeyValuePair.class);
      List<String> excludeFields = Collections.emptyList();
      // A7 reads exactly these fields, so they must be set before new v2_2(), and
      // objectContext.a() is called only after construction.
      objectContext.a = realm;
      objectContext.b = row;
      objectContext.c = copyColumnInfo;
      objectContext.d = false;
      objectContext.e = excludeFields;
      realmObjectCopy = new v2_2();
      objectContext.a();
      ((Map) cache).put(newObject, realmObjectCopy);
    }
    return realmObjectCopy;
  }

  // Creates an unmanaged copy of a managed object, down to maxDepth
  public static KeyValuePair Ge(KeyValuePair realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    KeyValuePair unmanagedObject;
    // Beyond maxDepth, or for null input, the result is null; for example, currentDepth 2 with
    // maxDepth 1 returns null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData cachedObject = cache.get(realmObject);
    if (cachedObject != null) {
      // Reuse the cached object unless it is now reached at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (KeyValuePair) cachedObject.b;
      } else {
        unmanagedObject = (KeyValuePair) cachedObject.b;
        // For example, an object cached at depth 3 and now reached at depth 1 is reused, its depth
        // becomes 1, and its fields are copied again below.
        cachedObject.a = currentDepth;
      }
    } else {
      unmanagedObject = new KeyValuePair();
      // Remember the depth at which the object was first seen.
      cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
    }
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).Ib().d;
    // Fields are read through the managed getters, so the copy takes the row's current values.
    unmanagedObject.setValue(realmObject.getValue());
    unmanagedObject.setKey(realmObject.getKey());
    return unmanagedObject;
  }

  @Override
  public String toString() {
    // When RealmObject.Ee is false this prints "Invalid object". Otherwise it prints Description =
    // proxy[{description:…},{title:…}], with null fields shown as "null".
    if (!RealmObject.Ee(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = ObjectStrings.startBuilder("Description = proxy[", "{description:");
    ObjectStrings.appendAll(stringBuilder, getValue() != null ? getValue() : "null", "}", ",", "{title:");
    return android.support.v4.media.b_2.c(stringBuilder, getKey() != null ? getKey() : "null", "}", "]");
  }
}
