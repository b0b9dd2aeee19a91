package io.realm;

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
 * Proxy binding KeyValuePair to the "Description" table. Its getters and setters read and write
 * the row held in j.c, not the inherited fields.
 */
public class v2_2 extends KeyValuePair implements ra.j_2 {

  public static final OsObjectSchemaInfo k;

  /**
   * Column keys for "Description": e is the "description" column and f is the "title" column. b
   * copies both keys from one a_2 to another.
   */
  public static final class a_2 extends ra.c_2 {
    public long e;
    public long f;

    public a_2(OsSchemaInfo schemaInfo) {
      // The 2 matches the two columns looked up below.
      super(2, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Description");
      e = a("description", "description", objectSchemaInfo);
      f = a("title", "title", objectSchemaInfo);
    }

    @Override
    public final void b(ra.c_2 rawSrc, ra.c_2 rawDst) {
      final v2_2.a_2 src = (v2_2.a_2) rawSrc;
      final v2_2.a_2 dst = (v2_2.a_2) rawDst;
      dst.e = src.e;
      dst.f = src.f;
    }
  }

  public v2_2.a_2 i;
  public l0_2<KeyValuePair> j;

  // Schema of the "Description" table: the string columns "description" and "title"
  static {
    long[] properties = new long[2];
    long[] computedProperties = new long[0];
    RealmFieldType type = RealmFieldType.STRING;
    properties[0] = Property.nativeCreatePersistedProperty("description", "", Property.a(type, false), false, false);
    properties[1] = Property.nativeCreatePersistedProperty("title", "", Property.a(type, false), false, false);
    OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("", "Description", false, null);
    OsObjectSchemaInfo.a(schemaInfo.a, properties, computedProperties);
    k = schemaInfo;
  }

  public v2_2() {
    j.b();
  }

  @Override
  public void A7() {
    if (this.j != null) {
      return;
    }

    // Realm, row, column info and flags come from the thread-local context that Fe fills just
    // before it calls the constructor. A j that is already set makes later calls return at once.
    final io.realm.a_2.b_2 context = (io.realm.a_2.b_2) io.realm.a_2.o.get();
    this.i = (v2_2.a_2) context.c;
    l0_2 state = new l0_2<>(this);
    this.j = state;
    // The context maps as follows: d is the realm, c is the row, e is a flag and f is the list of
    // excluded fields (Fe stores excludeFields in context.e).
    state.d = context.a;
    state.c = context.b;
    state.e = context.d;
    state.f = context.e;
  }

  @Override
  public l0_2<?> Ib() {
    return j;
  }


  @Override
  public String y() {
    j.d.g();
    return j.c.getString(i.e);
  }

  @Override
  public void v(String value) {
    l0_2<KeyValuePair> state = this.j;
    if (state.b) {
      if (!state.e) {
        return;
      }
      ra.l_2 row = state.c;
      if (value == null) {
        row.getTable().I(i.e, row.getObjectKey(), true);
        return;
      }
      row.getTable().J(i.e, row.getObjectKey(), value, true);
      return;
    }
    // Otherwise g() runs on the realm first. A null value is written as a column null, not as an
    // empty string.
    state.d.g();
    if (value == null) {
      this.j.c.setNull(i.e);
      return;
    }
    this.j.c.setString(i.e, value);
  }

  @Override
  public String c() {
    j.d.g();
    return j.c.getString(i.f);
  }

  @Override
  public void d(String value) {
    // Same rules as v, applied to the "title" column f.
    l0_2<KeyValuePair> state = this.j;
    if (state.b) {
      if (!state.e) {
        return;
      }
      ra.l_2 row = state.c;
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
    if (o == null || v2_2.class != o.getClass()) return false;

    v2_2 other = (v2_2) o;

    // Two proxies are equal only when they share the realm path, the I() result, the version ID,
    // the table name and the object key. The same row seen at two realm versions compares unequal.
    io.realm.a_2 realm = j.d;
    io.realm.a_2 otherRealm = other.j.d;
    String path = realm.i.c;
    String otherPath = otherRealm.i.c;
    // Null-safe comparison: two null paths count as equal.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.I() != otherRealm.I()) {
      return false;
    }
    if (!realm.k.getVersionID().equals(otherRealm.k.getVersionID())) {
      return false;
    }

    String tableName = j.c.getTable().r();
    String otherTableName = other.j.c.getTable().r();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
    if (j.c.getObjectKey() != other.j.c.getObjectKey()) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // The hash uses the path, table name and object key, which equals also compares, so equal
    // proxies hash alike. For example, objectKey 0x100000002 folds to 0x100000003, and the int
    // cast gives 3 for the last term.
    l0_2<KeyValuePair> state = this.j;
    String realmName = state.d.i.c;
    String tableName = state.c.getTable().r();
    long objectKey = this.j.c.getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
    return result;
  }

  // Copies an unmanaged object into the realm; an object already managed by this realm is returned as it is
  public static KeyValuePair Fe(m0_2 realm,
      v2_2.a_2 columnInfo, KeyValuePair newObject, boolean update,
      Map<y0_2, ra.j_2> cache, Set<x_2> flags) {
    // A proxy from a realm with a different h is rejected. A proxy already in a realm with the
    // same path is returned unchanged. Objects for which b1_2.De is true skip both checks.
    if (newObject instanceof ra.j_2 && !b1_2.De(newObject)) {
      ra.j_2 proxy = (ra.j_2) newObject;
      if (proxy.Ib().d != null) {
        io.realm.a_2 otherRealm = proxy.Ib().d;
        if (otherRealm.h != realm.h) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.i.c.equals(realm.i.c)) {
          return newObject;
        }
      }
    }
    ThreadLocal objectContexts = io.realm.a_2.o;
    io.realm.a_2.b_2 context = (io.realm.a_2.b_2) objectContexts.get();
    // The cache maps source objects to their copies, so an object reached twice is copied only
    // once.
    ra.j_2 cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (KeyValuePair) cachedRealmObject;
    }

    ra.j_2 cachedCopy = cache.get(newObject);
    KeyValuePair realmObjectCopy;
    if (cachedCopy != null) {
      realmObjectCopy = (KeyValuePair) cachedCopy;
    } else {
      Table table = realm.p.g(KeyValuePair.class);
      // Field values go into the builder first, and O() then creates the row with them.
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);

      // Add all non-"object reference" fields
      builder.L(columnInfo.e, newObject.y());
      builder.L(columnInfo.f, newObject.c());

      UncheckedRow row = builder.O();
      // The context must be filled right before new v2_2(), because A7 reads it. objectContext.a()
      // follows the construction.
      final io.realm.a_2.b_2 objectContext = (io.realm.a_2.b_2) objectContexts.get();
      f1_2 schema = realm.p;
      schema.a();
      ra.c_2 copyColumnInfo = schema.g.a(KeyValuePair.class);
      List<String> excludeFields = Collections.emptyList();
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
  public static KeyValuePair Ge(KeyValuePair realmObject, int currentDepth, int maxDepth, Map<y0_2, ra.j_2.a_2<y0_2>> cache) {
    KeyValuePair unmanagedObject;
    // A depth beyond maxDepth or a null object yields null. With maxDepth 0, only the object
    // passed in at depth 0 is copied.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    ra.j_2.a_2 cachedObject = cache.get(realmObject);
    if (cachedObject != null) {
      // Reuse the cached object unless it is now reached at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (KeyValuePair) cachedObject.b;
      } else {
        unmanagedObject = (KeyValuePair) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    } else {
      unmanagedObject = new KeyValuePair();
      // Remember the depth at which the object was first seen.
      cache.put(realmObject, new ra.j_2.a_2<>(currentDepth, unmanagedObject));
    }
    m0_2 realm = (m0_2) ((ra.j_2) realmObject).Ib().d;
    // Both string fields are copied as they are, nulls included.
    unmanagedObject.v(realmObject.y());
    unmanagedObject.d(realmObject.c());
    return unmanagedObject;
  }

  @Override
  public String toString() {
    // When b1_2.Ee is false this prints "Invalid object". Otherwise it prints Description =
    // proxy[{description:…},{title:…}], with null fields shown as "null".
    if (!b1_2.Ee(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = ObjectStrings.startBuilder("Description = proxy[", "{description:");
    ObjectStrings.appendAll(stringBuilder, y() != null ? y() : "null", "}", ",", "{title:");
    return android.support.v4.media.b_2.c(stringBuilder, c() != null ? c() : "null", "}", "]");
  }
}
