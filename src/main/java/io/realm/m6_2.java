/*
 * Backs UnitPriceMeasurement objects with rows of a Realm table of five columns: three strings, a
 * double and an integer. The static block declares that table's schema, a_2 holds the column keys
 * read from a schema snapshot, and A7 pulls the realm, row and column keys from a thread-local
 * context so the getters and setters can read or write the bound row. Fe copies a plain object
 * into a realm by building a new row and wrapping it in a fresh proxy, while Ge copies a proxy's
 * values back into a plain object. equals and hashCode both key on realm path, table name and
 * object key.
 */
package io.realm;

import app.model.UnitPriceMeasurement;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class m6_2 extends UnitPriceMeasurement
    implements RealmObjectProxy {

  // static inner class:
  @SuppressWarnings("ArrayToString")
  public static final class a_2 extends ColumnInfo {
    /**
     * One column key per persisted property; e to i match measuredType, quantityUnit,
     * quantityValue, referenceUnit and referenceValue, in the order the constructor assigns them.
     */
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;

    @SuppressWarnings("UnnecessaryLocalVariable")
    public a_2(OsSchemaInfo snapshot) {
      // Five matches the five column keys assigned below.
      super(5, true);
      OsObjectSchemaInfo objectSchemaInfo = snapshot.a("UnitPriceMeasurement");
      this.e = a("measuredType", "measuredType", objectSchemaInfo);
      this.f = a("quantityUnit", "quantityUnit", objectSchemaInfo);
      this.g = a("quantityValue", "quantityValue", objectSchemaInfo);
      this.h = a("referenceUnit", "referenceUnit", objectSchemaInfo);
      this.i = a("referenceValue", "referenceValue", objectSchemaInfo);
    }

    @Override
    public final void b(ColumnInfo src, ColumnInfo dst) {
      // Both arguments must be a_2 instances or these casts throw ClassCastException; all five
      // keys are then copied from src into dst, overwriting what dst held.
      final a_2 srcInfo = (a_2) src;
      final a_2 dstInfo = (a_2) dst;
      dstInfo.e = srcInfo.e;
      dstInfo.f = srcInfo.f;
      dstInfo.g = srcInfo.g;
      dstInfo.h = srcInfo.h;
      dstInfo.i = srcInfo.i;
    }
  }

  /**
   * Schema description for the UnitPriceMeasurement table, built once when the class loads.
   */
  public static final OsObjectSchemaInfo n;

  static {
    // Array order fixes property order: strings at 0, 1 and 3, a double at 2 and an integer at 4;
    // no computed properties are declared.
    long[] persistedProperties = new long[5];
    long[] computedProperties = new long[0];
    RealmFieldType stringType = RealmFieldType.STRING;
    persistedProperties[0] = Property.nativeCreatePersistedProperty("measuredType", "", Property.a(stringType, false), false, false);
    persistedProperties[1] = Property.nativeCreatePersistedProperty("quantityUnit", "", Property.a(stringType, false), false, false);
    persistedProperties[2] = Property.nativeCreatePersistedProperty("quantityValue", "", Property.a(RealmFieldType.DOUBLE, false), false, false);
    persistedProperties[3] = Property.nativeCreatePersistedProperty("referenceUnit", "", Property.a(stringType, false), false, false);
    persistedProperties[4] = Property.nativeCreatePersistedProperty("referenceValue", "", Property.a(RealmFieldType.INTEGER, false), false, false);
    OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("", "UnitPriceMeasurement", false, null);
    OsObjectSchemaInfo.a(schemaInfo.a, persistedProperties, computedProperties);
    n = schemaInfo;
  }

  /**
   * Column keys for this object's table, taken from the thread-local context in A7.
   */
  public a_2 l;
  /**
   * Holds the realm, row and flags for this proxy; it stays null until A7 runs.
   */
  public ProxyState<UnitPriceMeasurement> m;

  public m6_2() {
    m.b();
  }

  @Override
  public void A7() {
    // Returning early keeps the state from the first call, so calling A7 twice does not rebind the
    // proxy.
    if (this.m != null) {
      return;
    }
    // Reads the context that Fe fills just before calling the constructor, so A7 must run while
    // that context is still set.
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
    this.l = (a_2) context.c;
    this.m = new ProxyState<UnitPriceMeasurement>(this);
    // Getters and setters read the realm and row from these fields, so they only work after this
    // copy has happened.
    m.d = context.a;
    m.c = context.b;
    m.e = context.d;
    m.f = context.e;
  }

  @Override
          @SuppressWarnings("cast")
  public String getMeasuredType() {
    m.d.g();
    // Reads the string at column key e from the bound row.
    return (java.lang.String) m.c.getString(l.e);
  }

  @Override
  public void setMeasuredType(String value) {
    if (m.b) {
      // While the object is under construction, write only when default values are accepted.
      if (!m.e) return;
      final Row row = m.c;
      if (value == null) {
        row.getTable().I(l.e, row.getObjectKey(), true);
      } else {
        row.getTable().J(l.e, row.getObjectKey(), value, true);
      }
    } else {
      // Outside construction a null value clears the column with setNull, and any other value is
      // stored as a string.
      m.d.g();
      if (value == null) {
        m.c.setNull(l.e);
      } else {
        m.c.setString(l.e, value);
      }
    }
  }

  @Override
          @SuppressWarnings("cast")
  public String getQuantityUnit() {
    m.d.g();
    return (java.lang.String) m.c.getString(l.f);
  }

  @Override
  public void setQuantityUnit(String value) {
    if (m.b) {
      // While the object is under construction, write only when default values are accepted.
      if (!m.e) return;
      final Row row = m.c;
      if (value == null) {
        row.getTable().I(l.f, row.getObjectKey(), true);
      } else {
        row.getTable().J(l.f, row.getObjectKey(), value, true);
      }
    } else {
      m.d.g();
      if (value == null) {
        m.c.setNull(l.f);
      } else {
        m.c.setString(l.f, value);
      }
    }
  }

  @Override
          @SuppressWarnings("cast")
  public Double getQuantityValue() {
    m.d.g();
    // A null column maps to a null Double rather than 0.0; otherwise the stored double is boxed.
    if (m.c.isNull(l.g)) {
      return null;
    }

    return (java.lang.Double) m.c.getDouble(l.g);
  }

  @Override
  public void setQuantityValue(Double value) {
    if (m.b) {
      // While the object is under construction, write only when default values are accepted.
      if (!m.e) return;
      final Row row = m.c;
      if (value == null) {
        row.getTable().I(l.g, row.getObjectKey(), true);
      } else {
        row.getTable().F(l.g, row.getObjectKey(), value, true);
      }
    } else {
      m.d.g();
      if (value == null) {
        m.c.setNull(l.g);
      } else {
        m.c.setDouble(l.g, value);
      }
    }
  }

  @Override
          @SuppressWarnings("cast")
  public String getReferenceUnit() {
    m.d.g();
    return (java.lang.String) m.c.getString(l.h);
  }

  @Override
  public void setReferenceUnit(String value) {
    if (m.b) {
      // While the object is under construction, write only when default values are accepted.
      if (!m.e) return;
      final Row row = m.c;
      if (value == null) {
        row.getTable().I(l.h, row.getObjectKey(), true);
      } else {
        row.getTable().J(l.h, row.getObjectKey(), value, true);
      }
    } else {
      m.d.g();
      if (value == null) {
        m.c.setNull(l.h);
      } else {
        m.c.setString(l.h, value);
      }
    }
  }

  @Override
          @SuppressWarnings("cast")
  public Integer getReferenceValue() {
    m.d.g();
    // The INTEGER column is read as a long and narrowed to int, so a stored 42 comes back as
    // Integer 42 and a null column stays null.
    if (m.c.isNull(l.i)) {
      return null;
    }

    return (int) m.c.getLong(l.i);
  }

  @Override
  public void setReferenceValue(Integer value) {
    if (m.b) {
      // While the object is under construction, write only when default values are accepted.
      if (!m.e) return;
      final Row row = m.c;
      if (value == null) {
        row.getTable().I(l.i, row.getObjectKey(), true);
      } else {
        // intValue() runs only after the null check, so a null Integer never reaches this call.
        row.getTable().H(l.i, row.getObjectKey(), value.intValue(), true);
      }
    } else {
      m.d.g();
      if (value == null) {
        m.c.setNull(l.i);
      } else {
        m.c.setLong(l.i, value.intValue());
      }
    }
  }

  /**
   * Returns null once currentDepth exceeds maxDepth, for example depth 3 with a maximum of 2, or
   * when the source is null.
   */
  public static UnitPriceMeasurement Ge(UnitPriceMeasurement realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // The cache maps each source object to its copy and the shallowest depth it was copied at, so
    // shared references resolve to a single copy.
    RealmObjectProxy.CacheData<RealmModel> cachedObject =  cache.get(realmObject);
    UnitPriceMeasurement unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new UnitPriceMeasurement();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // A copy made at the same or a shallower depth is reused as it is; one made deeper, say at 3
      // and now reached at 1, is refilled and its depth lowered to 1.
      if (currentDepth >= cachedObject.a) {
        return (UnitPriceMeasurement) cachedObject.b;
      } else {
        unmanagedObject = (UnitPriceMeasurement) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    final Realm realm = (Realm) ((RealmObjectProxy) realmObject).Ib().d;
    // Each value is read through the managed getter and stored with the plain object's setter.
    unmanagedObject.setMeasuredType(realmObject.getMeasuredType());
    unmanagedObject.setQuantityUnit(realmObject.getQuantityUnit());
    unmanagedObject.setQuantityValue(realmObject.getQuantityValue());
    unmanagedObject.setReferenceUnit(realmObject.getReferenceUnit());
    unmanagedObject.setReferenceValue(realmObject.getReferenceValue());
    return unmanagedObject;
  }

  @SuppressWarnings("cast")
  public static UnitPriceMeasurement Fe(Realm realm, a_2 columnInfo, UnitPriceMeasurement object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Proxies still attached to a realm skip the copy: a mismatch in h between the two realms
    // throws, and a matching path returns the object itself.
    if (object instanceof RealmObjectProxy && !RealmObject.De(object)) {
      final RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.Ib().d != null) {
        final BaseRealm realm$realm = proxy.Ib().d;
        if (realm$realm.h != realm.h) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (realm$realm.i.c.equals(realm.i.c)) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
    // The cache maps source objects to proxies already created during this copy, so the same
    // source object yields only one new row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (UnitPriceMeasurement) cachedRealmObject;
    } else {
      Object newObject = cache.get(object);
      if (newObject != null) {
        return (UnitPriceMeasurement) newObject;
      } else {
        // Values are added in schema order with one builder call per column type, and O() then
        // produces the new row.
        Table table = realm.p.g(UnitPriceMeasurement.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.L(columnInfo.e, object.getMeasuredType());
        builder.L(columnInfo.f, object.getQuantityUnit());
        builder.i(columnInfo.g, object.getQuantityValue());
        builder.L(columnInfo.h, object.getReferenceUnit());
        builder.n(columnInfo.i, object.getReferenceValue());
        UncheckedRow row = builder.O();
        realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        RealmSchema schema = realm.p;
        schema.a();
        ColumnInfo columnInfo2 = schema.g.a(UnitPriceMeasurement.class);
        List<String> emptyList = Collections.emptyList();
        // The context is filled with the realm, row and column info right before construction
        // because the new proxy's A7 reads them from the thread-local.
        realmObjectContext.a = realm;
        realmObjectContext.b = row;
        realmObjectContext.c = columnInfo2;
        realmObjectContext.d = false;
        realmObjectContext.e = emptyList;
        newObject = new m6_2();
        realmObjectContext.a();
        // Caching the new proxy lets later references to the same source object return it instead
        // of building another row.
        cache.put(object, (RealmObjectProxy) newObject);
        return (UnitPriceMeasurement) newObject;
      }
    }
  }

  @Override
  public ProxyState<?> Ib() {
    return m;
  }

  @Override
  public boolean equals(Object o) {
    // Proxies are equal only when they are the same class, on realms with the same path, the same
    // I() result and the same version ID, and point at rows with the same table name and object
    // key.
    if (this == o) return true;
    if (o == null || m6_2.class != o.getClass()) return false;

    m6_2 aUnitPriceMeasurement = (m6_2)o;

    BaseRealm realm = this.m.d;
    BaseRealm otherRealm = aUnitPriceMeasurement.m.d;
    String path = realm.i.c;
    String otherPath = otherRealm.i.c;
    // Null paths compare equal only to each other; the table-name check below follows the same
    // rule.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.I() != otherRealm.I()) return false;
    if (!realm.k.getVersionID().equals(otherRealm.k.getVersionID())) return false;

    String tableName = m.c.getTable().r();
    String otherTableName = aUnitPriceMeasurement.m.c.getTable().r();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (m.c.getObjectKey() != aUnitPriceMeasurement.m.c.getObjectKey()) return false;

    return true;
  }

  @Override
  public int hashCode() {
    String realmName = m.d.i.c;
    String tableName = m.c.getTable().r();
    long rowIndex = m.c.getObjectKey();

    // Uses only path, table name and key, all of which equals also compares, so equal proxies hash
    // alike; the long key is folded to an int by XORing its halves, so key 5 gives 5 ^ 0 = 5.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public String toString() {
    // When RealmObject.Ee returns false the fields are not read and a fixed text is returned.
    if (!RealmObject.Ee(this)) {
      return "Invalid object";
    }
    // Output looks like UnitPriceMeasurement = proxy[{measuredType:a},{quantityUnit:b},...], with
    // null columns printed as null and each non-null getter called twice.
    StringBuilder stringBuilder = new StringBuilder("UnitPriceMeasurement = proxy[");
    stringBuilder.append("{measuredType:");
    stringBuilder.append(getMeasuredType() != null ? getMeasuredType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{quantityUnit:");
    stringBuilder.append(getQuantityUnit() != null ? getQuantityUnit() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{quantityValue:");
    stringBuilder.append(getQuantityValue() != null ? getQuantityValue() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{referenceUnit:");
    stringBuilder.append(getReferenceUnit() != null ? getReferenceUnit() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{referenceValue:");
    stringBuilder.append(getReferenceValue() != null ? getReferenceValue() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }
}
