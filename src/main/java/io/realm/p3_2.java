/*
 * Backs the "ForceUpdate" model with a Realm proxy that reads and writes three columns through a
 * row held in the ProxyState k: a "versions" list of "RealmString" links, plus the "marketUrl" and
 * "message" strings. A7 has to run before any accessor, because each accessor dereferences k and
 * the column keys in j, and A7 fills both from the thread-local object context that Fe sets up
 * just before it builds a proxy. Ge copies a managed object out into a plain ContentSection up to
 * a depth limit. Fe copies a plain object in and hands list items to o5_2.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.ContentSection;
import app.model.SessionToken;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class p3_2 extends ContentSection implements RealmObjectProxy {

  // schema of the "ForceUpdate" table
  public static final OsObjectSchemaInfo m;

  // column info of this object
  public p3_2.a_2 j;
  // state of the managed object
  public ProxyState<ContentSection> k;
  // cached "versions" list
  public RealmList<SessionToken> l;

  static {
    // Three persisted properties and no computed ones; the "versions" entry is a LIST column whose
    // targets are named by the class "RealmString", not by a column key.
    long[] persistedProperties = new long[3];
    long[] computedProperties = new long[0];
    persistedProperties[0] = Property.nativeCreatePersistedLinkProperty("versions", "",
        Property.a(RealmFieldType.LIST, false), "RealmString");
    RealmFieldType type = RealmFieldType.STRING;
    persistedProperties[1] = Property.nativeCreatePersistedProperty("marketUrl", "", Property.a(type, false), false, false);
    persistedProperties[2] = Property.nativeCreatePersistedProperty("message", "", Property.a(type, false), false, false);
    OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "ForceUpdate", false, null);
    // The schema info reaches the static m only after all three properties are attached to it.
    OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
    m = info;
  }

  public p3_2() {
    k.b();
  }

  @Override
  public void A7() {
    // Runs once per proxy: a later call returns as soon as k is set and keeps the first realm and
    // row.
    if (this.k != null) {
      return;
    }

    // Fe fills this per-thread holder right before it constructs a proxy, so this picks up the
    // realm, row, column info and flags meant for this object.
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
    this.j = (p3_2.a_2) context.c;

    this.k = new ProxyState<>(this);
    k.d = context.a;
    k.c = context.b;
    k.e = context.d;
    k.f = context.e;
  }

  @Override
  public String C() {
    // Reads the "message" column, key g in a_2; every read or write through the row first calls
    // k.d.g().
    k.d.g();
    return k.c.getString(j.g);
  }

  @Override
  public void E(String value) {
    // When k.b is set, the value is dropped unless k.e is also set, and it then goes straight to
    // the table by object key with a trailing true argument instead of through the row.
    if (k.b) {
      if (!k.e) {
        return;
      }

      final Row row = k.c;

      if (value == null) {
        row.getTable()
            .I(j.g, row.getObjectKey(), true);
        return;
      }

      row.getTable()
          .J(j.g, row.getObjectKey(), value, true);
      return;
    }

    k.d.g();
    if (value == null) {
      k.c.setNull(j.g);
      return;
    }
    k.c.setString(j.g, value);
  }

  @Override
  public ProxyState<?> Ib() {
    return this.k;
  }

  @Override
  public String Xd() {
    // Reads the "marketUrl" column, key f in a_2.
    k.d.g();
    return k.c.getString(j.f);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null) return false;
    Class clazz = obj.getClass();
    // Needs an exact class match, so a plain ContentSection never equals a proxy, even with the
    // same field values.
    if (p3_2.class != clazz) {
      return false;
    }

    p3_2 aForceUpdate = (p3_2) obj;

    BaseRealm otherRealm = aForceUpdate.k.d;
    BaseRealm realm = k.d;

    // Equal only for the same object key in the same table, in a realm with the same path, the
    // same I() result and the same version; the path and table-name checks count two nulls as
    // equal.
    String path = realm.i.c;
    String otherPath = otherRealm.i.c;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.I() != otherRealm.I()) {
      return false;
    }
    if (!realm.k.getVersionID().equals(otherRealm.k.getVersionID())) {
      return false;
    }

    String tableName = k.c.getTable().r();
    String otherTableName = aForceUpdate.k.c.getTable().r();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (k.c.getObjectKey() != aForceUpdate.k.c.getObjectKey()) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the same path, table name and object key that equals compares, so equal proxies hash
    // alike. The long key is folded by xor of its halves: key 5 gives 5 ^ 0 = 5, and key 2^32
    // gives (2^32 ^ 1) cast to int = 1.
    String realmName = k.d.i.c;
    String tableName = k.c.getTable().r();
    long objKey = k.c.getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (objKey ^ (objKey >>> 32));
    return result;
  }

  /**
   * Makes a detached ContentSection copy and returns null for a null input or a depth past
   * maxDepth. The cache maps each managed object to its copy and to the shallowest depth it was
   * copied at, so shared or cyclic references reuse one copy.
   */
  public static ContentSection Ge(ContentSection realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ContentSection unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ContentSection();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // A copy already made at this depth or shallower is returned as is. If the object is reached
      // at a shallower depth, the same instance is refilled and its recorded depth lowered, so its
      // list can reach further than before.
      if (currentDepth >= cachedObject.a) {
        return (ContentSection) cachedObject.b;
      } else {
        unmanagedObject = (ContentSection) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }

    Realm realm = (Realm) ((RealmObjectProxy) realmObject).Ib().d;
    // At the limit the list is set to null instead of copied, but both strings are still copied;
    // with maxDepth 0, a top-level copy has versions null and its two strings filled.
    if (currentDepth == maxDepth) {
      unmanagedObject.f1(null);
    } else {
      RealmList<SessionToken> managedversionsList = realmObject.j0();
      RealmList<SessionToken> unmanagedversionsList = new RealmList<SessionToken>();
      unmanagedObject.f1(unmanagedversionsList);
      // Each item goes to o5_2.Ge one level deeper and shares the same cache.
      int nextDepth = currentDepth + 1;
      int size = managedversionsList.size();
      for (int i = 0; i < size; i++) {
        SessionToken item = o5_2.Ge(managedversionsList.get(i), nextDepth, maxDepth, cache);
        unmanagedversionsList.add(item);
      }
    }

    unmanagedObject.zb(realmObject.Xd());
    unmanagedObject.E(realmObject.C());

    return unmanagedObject;
  }

  /**
   * Copies object into realm and returns the managed result. A proxy for which RealmObject.De is
   * false comes back unchanged if its realm has the same path, and throws if its realm's h
   * differs. Otherwise the strings go into a new row, a proxy is built over that row, and the
   * versions list is filled last.
   */
  public static ContentSection Fe(Realm realm, p3_2.a_2 columnInfo,
      ContentSection object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.De(object)) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.Ib().d != null) {
        BaseRealm otherRealm = cachedRealmObject.Ib().d;
        if (otherRealm.h != realm.h) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.i.c.equals(realm.i.c)) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
    // An object already copied in this call tree gets its earlier copy back, so a shared item ends
    // up as one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ContentSection) cachedRealmObject;
    }

    ContentSection realmObject = null;
    cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      realmObject = (ContentSection) cachedRealmObject;
    } else {
      Table table = realm.p.g(ContentSection.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      // Only the two string columns go through the builder; the list is linked once the row
      // exists.
      builder.L(columnInfo.f, object.Xd());
      builder.L(columnInfo.g, object.C());

      // Create the underlying object and cache it before setting any object/objectlist references
      // This will allow us to break any circular dependencies by using the object cache.
      UncheckedRow row = builder.O();
      BaseRealm.RealmObjectContext objectContext1 = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
      RealmSchema schema = realm.p;
      schema.a();
      ColumnInfo columnInfo1 = schema.g.a(ContentSection.class);
      List<String> excludeFields = Collections.<String> emptyList();
      // A7 reads these context fields when the proxy below is initialized; d is false for copies
      // made here.
      objectContext1.a = realm;
      objectContext1.b = row;
      objectContext1.c = columnInfo1;
      objectContext1.d = false;
      objectContext1.e = excludeFields;
      realmObject = new p3_2();
      objectContext1.a();
      cache.put(object, (RealmObjectProxy) realmObject);

      ContentSection aForceUpdate = realmObject;

      RealmList<SessionToken> versionsList = object.j0();
      // A null source list leaves the new row's list untouched. Otherwise the managed list is
      // cleared and rebuilt in source order, reusing cached copies and sending other items to
      // o5_2.Fe with the same update flag and cache.
      if (versionsList != null) {
        RealmList<SessionToken> versionsRealmList = aForceUpdate.j0();
        versionsRealmList.clear();
        for (int i = 0; i < versionsList.size(); i++) {
          SessionToken versionsItem = versionsList.get(i);
          SessionToken cachesessionToken = (SessionToken) cache.get(versionsItem);
          if (cachesessionToken != null) {
            versionsRealmList.add(cachesessionToken);
          } else {
            RealmSchema itemSchema = realm.p;
            itemSchema.a();
            o5_2.a_2 itemColumnInfo = (o5_2.a_2) itemSchema.g.a(SessionToken.class);
            SessionToken object1 = o5_2.Fe(realm, itemColumnInfo, versionsItem, update, cache, flags);
            versionsRealmList.add(object1);
          }
        }
      }
    }

    return realmObject;
  }

  @Override
  public RealmList<SessionToken> j0() {
    // The RealmList over column e is built on the first call and kept in l, so later calls return
    // the same instance.
    k.d.g();
    // use the cached value if available
    if (l != null) {
      return l;
    } else {
      Class<SessionToken> osListItemClass = SessionToken.class;
      OsList osList = k.c.getModelList(j.e);
      l = new RealmList<SessionToken>(osListItemClass, osList, k.d);
      return l;
    }
  }

  @Override
  public void f1(RealmList<SessionToken> value) {
    // Under k.b, nothing is written unless k.e is set and "versions" is not among the excluded
    // names in k.f. An unmanaged list is first rebuilt with each non-null, non-proxy item replaced
    // by its realm.copyToRealm result.
    if (k.b) {
      if (!k.e) {
        return;
      }

      if (k.f.contains("versions")) {
        return;
      } else if (value != null && !value.l()) {
        Realm realm = (Realm) k.d;
        RealmList<SessionToken> original = value;
        value = new RealmList<SessionToken>();

        for (SessionToken item : original) {
          if (item != null && !(item instanceof RealmObjectProxy)) {
            SessionToken copiedItem = realm.copyToRealm(item);
            value.add(copiedItem);
          } else {
            value.add(item);
          }
        }
      }
    }

    k.d.g();
    OsList versionsOsList = k.c.getModelList(j.e);

    // A value of the same length updates slots in place, so three stored links and a three-item
    // value rewrite positions 0 to 2. Any other length, or null, clears the list first, and a null
    // value leaves it empty.
    if (value != null && value.size() == versionsOsList.W()) {
      // For lists of equal lengths, each element is set directly
      int objects = value.size();
      // The next index comes from the helper's return value, so the helper decides how far each
      // step moves; k.a is called on each object before its row is used.
      for (int i = 0; i < objects; ) {
        RealmModel linkedObject = value.get(i);
        k.a(linkedObject);
        i = m1_2.a(((RealmObjectProxy) linkedObject).Ib().c, versionsOsList, i, i, 1);
      }
    } else {
      versionsOsList.I();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; ) {
        RealmModel linkedObject = value.get(i);
        k.a(linkedObject);
        i = androidx.emoji2.text.flatbuffer.b_2.a(((RealmObjectProxy) linkedObject).Ib().c, versionsOsList, i, 1);
      }
    }
  }

  @Override
  public String toString() {
    // Yields "Invalid object" when RealmObject.Ee is false. Otherwise it yields, for example,
    // "ForceUpdate = proxy[{versions:RealmList<RealmString>[2]},{marketUrl:null},{message:hi}]",
    // which shows the list's size but not its items.
    if (!RealmObject.Ee(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ForceUpdate = proxy[");
    stringBuilder.append("{");
    stringBuilder.append("versions");
    stringBuilder.append(":");
    stringBuilder.append("RealmList<RealmString>[");
    stringBuilder.append(j0().size());
    stringBuilder.append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("marketUrl");
    stringBuilder.append(":");
    stringBuilder.append(Xd() != null ? Xd() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("message");
    stringBuilder.append(":");
    stringBuilder.append(C() != null ? C() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public void zb(String value) {
    if (k.b) {
      if (!k.e) {
        return;
      }

      final Row row = k.c;

      if (value == null) {
        row.getTable()
            .I(j.f, row.getObjectKey(), true);
        return;
      }

      row.getTable()
          .J(j.f, row.getObjectKey(), value, true);
      return;
    }

    k.d.g();
    if (value == null) {
      k.c.setNull(j.f);
      return;
    }
    k.c.setString(j.f, value);
  }

  public static final class a_2 extends ColumnInfo {
    // column keys of "versions", "marketUrl" and "message"
    public long e;
    public long f;
    public long g;

    /**
     * Resolves each key from the "ForceUpdate" entry of schemaInfo, passing the property name as
     * both name arguments.
     */
    public a_2(OsSchemaInfo schemaInfo) {
      super(3, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ForceUpdate");
      this.e = this.a("versions", "versions", objectSchemaInfo);
      this.f = this.a("marketUrl", "marketUrl", objectSchemaInfo);
      this.g = this.a("message", "message", objectSchemaInfo);
    }

    @Override
    public final void b(ColumnInfo src, ColumnInfo dst) {
      final a_2 srcInfo = (a_2) src;
      final a_2 dstInfo = (a_2) dst;
      dstInfo.e = srcInfo.e;
      dstInfo.f = srcInfo.f;
      dstInfo.g = srcInfo.g;
    }
  }
}
