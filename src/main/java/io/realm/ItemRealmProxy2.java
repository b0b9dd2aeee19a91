/*
 * Backs an OptionGroup with a stored row. Each getter checks that the proxy's realm (proxyState.d)
 * is still valid, then reads a column of the row proxyState.c, using the column keys held in
 * ItemColumnInfo. Setters take one of two paths chosen by proxyState.b. One writes through the
 * row's table by object key and is skipped unless proxyState.e is set; the other validates the
 * realm and writes to the row directly. copyOrUpdate turns an unmanaged OptionGroup into a new row
 * and proxy, and createDetachedCopy goes the other way up to a depth limit.
 * createExpectedObjectSchemaInfo declares the five columns that ItemColumnInfo later looks up by
 * name.
 */
package io.realm;

import app.model.CodedLabel;
import app.model.OptionGroup;
import io.realm.internal.OsList;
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

public class ItemRealmProxy2 extends OptionGroup implements  RealmObjectProxy {

    /**
     * Built once when the class loads, from createExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();


        /**
         * proxyState must already be assigned when this body runs, since a null proxyState here
         * throws NullPointerException.
         */
        public ItemRealmProxy2()
        {
            proxyState.setConstructionFinished();
        }
    @Override
    public Integer getSequence()
    {
        proxyState.d.checkIfValid();

        // A null column gives null rather than 0, which the Integer return type allows.
        if (proxyState.c.isNull(columnInfo.sequenceColumn)) { return null;   }

        // The stored long is narrowed to int and keeps only its low 32 bits, so a stored
        // 4294967301 comes back as 5.
        return (int)proxyState.c.getLong(columnInfo.sequenceColumn);
    }
    @Override
    public void A7()
    {
        // Only the first call sets up the state; later calls return early and keep the context
        // captured then.
        if (proxyState != null) return;
        BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // The cast requires the context's c to be an ItemColumnInfo; any other ColumnInfo type
        // throws ClassCastException.
        columnInfo = (ItemColumnInfo) context.c;

        proxyState = new ProxyState<>(this);
        // Copies the context's a, b, d and e into the proxy state's d, c, e and f; the rest of the
        // class reads the realm from d and the row from c.
        proxyState.d = context.a;
        proxyState.c = context.b;
        proxyState.e = context.d;
        proxyState.f = context.e;
    }
    @Override
    public void setSequence(Integer value)
    {
        // With proxyState.b set, the write skips the realm check and goes through the table by the
        // row's object key, and it is dropped entirely unless proxyState.e is set.
        if (proxyState.b)
        {
            if (!proxyState.e) return;

            final Row row = proxyState.c;
            // Null is handled first because the Integer is unboxed to a long in the calls below.
            if (value == null)
            {
                row.getTable().setNull(columnInfo.sequenceColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.sequenceColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.d.checkIfValid();

        if (value == null)
        {
            proxyState.c.setNull(columnInfo.sequenceColumn);
            return;
        }
        proxyState.c.setLong(columnInfo.sequenceColumn, value);
    }
    /**
     * Column keys for this class, set from the context in A7 and read by every accessor.
     */
    public ItemColumnInfo columnInfo;

    /**
     * Carries the realm (d), the row (c) and the values the setters test (b, e, f); it stays null
     * until A7 runs.
     */
    public    ProxyState<OptionGroup> proxyState;



    /**
     * Lets the static copy methods and setProperties reach another proxy's realm and row.
     */
    @Override
    public ProxyState<?>  Ib()
    {
        return proxyState;
    }



    @Override
    public String getDesc()
    {
        proxyState.d.checkIfValid();

        return proxyState.c.getString(columnInfo.descColumn);
    }


    @Override
    public RealmList<CodedLabel> getProperties()
    {
        proxyState.d.checkIfValid();

        // The wrapper is built once and reused, so later calls return the same RealmList instance;
        // the realm check above still runs on every call.
        if (propertiesList != null) return propertiesList;
        
        final Class<CodedLabel> clazz = CodedLabel.class;
        final OsList osList = proxyState.c.getModelList(columnInfo.propertiesColumn);
        return propertiesList = new RealmList<>(clazz, osList, proxyState.d);
    }

    /**
     * Cache for getProperties; null until its first call.
     */
    public RealmList<CodedLabel> propertiesList;


    @Override
    public String getTitle()
    {
        proxyState.d.checkIfValid();

        return proxyState.c.getString(columnInfo.titleColumn);
    }
    @Override
    public void setTitle(String value)
    {
        // Same two write paths as setSequence; a null title is stored as a null column.
        if (proxyState.b)
        {
            if (!proxyState.e) return;

            final Row row = proxyState.c;
            if (value == null)
            {
                row.getTable().setNull(columnInfo.titleColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.titleColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.d.checkIfValid();

        if (value == null)
        {
            proxyState.c.setNull(columnInfo.titleColumn);
            return;
        }
        proxyState.c.setString(columnInfo.titleColumn, value);
    }


    @Override
    public String getType()
    {
        proxyState.d.checkIfValid();

        return proxyState.c.getString(columnInfo.typeColumn);
    }
    @Override
    public void setType(String value)
    {
        if (proxyState.b)
        {
            if (!proxyState.e) return;

            final Row row = proxyState.c;
            if (value == null)
            {
                row.getTable().setNull(columnInfo.typeColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.d.checkIfValid();

        if (value == null)
        {
            proxyState.c.setNull(columnInfo.typeColumn);
            return;
        }
        proxyState.c.setString(columnInfo.typeColumn, value);
    }



    @Override
    public String toString()
    {
        // An invalid proxy is reported without reading any column, because every getter checks the
        // realm first.
        if (!RealmObject.isValid(this)) return "Invalid object";

        // Produces, for example, ItemInfo =
        // proxy[{desc:null},{properties:RealmList<ItemProperty>[2]},{sequence:3},{title:A},{type:B}],
        // where the list shows only its size.
        final StringBuilder stringBuilder = new StringBuilder("ItemInfo = proxy[");

        stringBuilder.append("{desc:");
        stringBuilder.append((getDesc() != null) ? getDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");

        stringBuilder.append("{properties:");
        stringBuilder.append("RealmList<ItemProperty>[");
        stringBuilder.append(getProperties().size());
        stringBuilder.append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");

        stringBuilder.append("{sequence:");
        stringBuilder.append((getSequence() != null) ? getSequence() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");

        stringBuilder.append("{title:");
        stringBuilder.append((getTitle() != null) ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");

        stringBuilder.append("{type:");
        stringBuilder.append((getType() != null) ? getType() : "null");
        stringBuilder.append("}");

        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;

        // Requires exactly this class, so a plain OptionGroup is never equal to a proxy.
        if (o == null || ItemRealmProxy2.class != o.getClass()) return false;

        ItemRealmProxy2 aItemRealmProxy2 = (ItemRealmProxy2) o;


        // Equal only when realm path, frozen state, the version ID reached through each realm's k,
        // table name and object key all match; the other proxy's proxyState must be set.
        final BaseRealm realm = proxyState.d;
        final BaseRealm otherRealm = aItemRealmProxy2.proxyState.d;
        final String path = realm.getPath();
        final String otherPath = otherRealm.getPath();

        // Two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.k.getVersionID().equals(otherRealm.k.getVersionID())) return false;

        final String tableName = proxyState.c.getTable().getName();
        final String otherTableName = aItemRealmProxy2.proxyState.c.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;


        if (proxyState.c.getObjectKey() != aItemRealmProxy2.proxyState.c.getObjectKey()) return false;


        return true;
    }

    @Override
    public int hashCode()
    {
        // Uses only path, table name and key; the frozen state and version that equals also checks
        // are left out, so equal proxies still get equal hashes.
        final String path = proxyState.d.getPath();
        final String tableName = proxyState.c.getTable().getName();
        final long key = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: a key of 5 adds 5, and a key of 4294967296 adds 1.
        result = 31 * result + (int) (key ^ (key >>> 32));

        return result;
    }



    public static OptionGroup copyOrUpdate(Realm realm, ItemColumnInfo columnInfo, OptionGroup object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An unfrozen proxy whose realm has the same h and path is returned unchanged; a different
        // h throws before any write, and a different path falls through to a copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).Ib().d;
            if (otherRealm != null) {
                if (otherRealm.h != realm.h) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // A source object already copied in this operation maps to its managed copy in cache,
        // which is returned instead of a second row.
        RealmObjectProxy cachedRealmObjectsItem = cache.get(object);
        if (cachedRealmObjectsItem != null) {
            return (OptionGroup) cachedRealmObjectsItem;
        }
        cachedRealmObjectsItem = cache.get(object);
        if (cachedRealmObjectsItem != null) {
            return (OptionGroup) cachedRealmObjectsItem;
        }

        final Table table = realm.getTable(OptionGroup.class);
        // Only the four scalar columns go through the builder. The update flag is only passed on
        // to the list items, so this method always creates a new row.
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.descColumn, object.getDesc());
        builder.addInteger(columnInfo.sequenceColumn, object.getSequence());
        builder.addString(columnInfo.titleColumn, object.getTitle());
        builder.addString(columnInfo.typeColumn, object.getType());
        final UncheckedRow row = builder.createNewObject();

        // Prepare the thread-local context that the new proxy reads in its constructor
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        final ColumnInfo rowColumnInfo = realm.getSchema().getColumnInfo(OptionGroup.class);
        final List<String> excludeFields = Collections.emptyList();
        context.set(realm, row, rowColumnInfo, false, excludeFields);

        ItemRealmProxy2 managedCopy = new ItemRealmProxy2();
        context.a();

        // The copy is cached before the list is copied, so a list item that leads back to this
        // source object resolves to this managed copy instead of recursing.
        cache.put(object, managedCopy);

        final RealmList<CodedLabel> unmanagedList = object.getProperties();
        // A null source list leaves the managed list untouched; a non-null one replaces its whole
        // contents.
        if (unmanagedList != null) {
            final RealmList<CodedLabel> managedList = managedCopy.getProperties();
            managedList.clear();

            for (int i = 0; i < unmanagedList.size(); i++) {
                final CodedLabel unmanagedItem = unmanagedList.get(i);
                // Items already copied in this operation are linked again rather than copied
                // twice; the rest go to ItemPropertyRealmProxy.copyOrUpdate with the same cache
                // and flags.
                final CodedLabel cachedItem = (CodedLabel) cache.get(unmanagedItem);

                if (cachedItem != null) {
                    managedList.add(cachedItem);
                } else {
                    managedList.add(ItemPropertyRealmProxy.copyOrUpdate(realm, (ItemPropertyRealmProxy.ItemPropertyColumnInfo) realm.getSchema().getColumnInfo(CodedLabel.class), unmanagedItem, update, cache, flags));
                }
            }
        }


        return managedCopy;
      }


/**
 * Builds an unmanaged OptionGroup from a managed one, following the properties list down to
 * maxDepth; it returns null for a null olditem or when currentDepth exceeds maxDepth.
 */
public static OptionGroup createDetachedCopy(OptionGroup olditem, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
  final OptionGroup unmanagedObject;

  if (currentDepth > maxDepth || olditem == null) {
    return null;
  }
  final RealmObjectProxy.CacheData<RealmModel> cachedRealmObjectsItemCacheData = cache.get(olditem);

  // A first visit records the new copy at the current depth. A later visit at the same or a
  // greater depth returns that copy as is. A shallower visit reuses it, lowers its stored depth
  // and fills it again, so its list reaches further. For example, a copy made at depth 2 and met
  // again at depth 1 is refilled from depth 1.
  if (cachedRealmObjectsItemCacheData == null) {
    unmanagedObject = new OptionGroup();
    cache.put(olditem, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
  } else {
    if (currentDepth >= cachedRealmObjectsItemCacheData.a) {
      return (OptionGroup) cachedRealmObjectsItemCacheData.b;
    }

    unmanagedObject = (OptionGroup) cachedRealmObjectsItemCacheData.b;
    cachedRealmObjectsItemCacheData.a = currentDepth;
  }

  // The cast requires olditem to be a RealmObjectProxy; an unmanaged OptionGroup throws
  // ClassCastException here.
  final Realm realm = (Realm) ((RealmObjectProxy) olditem).Ib().d;

  unmanagedObject.setDesc(olditem.getDesc());

  // At the limit the list is set to null, not to an empty list, so with maxDepth 0 a top-level
  // copy has null properties.
  if (currentDepth == maxDepth) {
    unmanagedObject.setProperties(null);
  } else {
    final RealmList<CodedLabel> managedList = olditem.getProperties();

    final RealmList<CodedLabel> unmanagedList = new RealmList<CodedLabel>();
    // The empty list is attached before it is filled, so the cached copy already holds its list
    // while the items are copied one level deeper.
    unmanagedObject.setProperties(unmanagedList);
    int nextDepth = currentDepth + 1;
    int managedListSize = managedList.size();

    for (int i = 0; i < managedListSize; i++) {
      unmanagedList.add(ItemPropertyRealmProxy.createDetachedCopy(managedList.get(i),
              nextDepth, maxDepth, cache));
    }
  }

  unmanagedObject.setSequence(olditem.getSequence());
  unmanagedObject.setTitle(olditem.getTitle());
  unmanagedObject.setType(olditem.getType());
  return unmanagedObject;
}
    @Override
    public void setDesc(String value)
    {
        if (proxyState.b)
        {
            if (!proxyState.e) return;

            final Row row = proxyState.c;
            if (value == null)
            {
                row.getTable().setNull(columnInfo.descColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.descColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.d.checkIfValid();

        if (value == null)
        {
            proxyState.c.setNull(columnInfo.descColumn);
            return;
        }
        proxyState.c.setString(columnInfo.descColumn, value);
    }
    @Override
    public void setProperties(RealmList<CodedLabel> value)
    {
        if (proxyState.b)
        {
            if (!proxyState.e) return;

            // A list whose name is in proxyState.f is left untouched on this path.
            if (proxyState.f.contains("properties")) return;

            // An unmanaged list is rebuilt first: null entries and existing proxies are kept, and
            // any other item is stored with realm.copyToRealm, so that each non-null entry has a
            // row key below.
            if (value != null && !value.isManaged())
            {
                final Realm realm = (Realm) proxyState.d;
                final RealmList<CodedLabel> original = value;
                final RealmList<CodedLabel> detachedCopy = new RealmList<>();

                for (CodedLabel item : original)
                {
                    if (item == null || (item instanceof RealmObjectProxy))
                    { detachedCopy.add(item); }
                    else
                    { detachedCopy.add(realm.copyToRealm(item)); }
                }

                value = detachedCopy;
            }
        }
        // Unlike the scalar setters, the proxyState.b path does not return but falls through to
        // the common link update.
        proxyState.d.checkIfValid();

        final OsList links = proxyState.c.getModelList(columnInfo.propertiesColumn);

        // A null value or a size change clears all links and appends them again, while equal sizes
        // overwrite each position in place. For example, 3 stored links and 3 new items give three
        // setRow calls, but 3 stored and 2 new give removeAll and two addRow calls.
        if (value == null || value.size() != links.size())
        {
            links.removeAll();
            // A null value leaves the stored list empty.
            if (value == null) return;

            final int inputSize = value.size();

            for (int i = 0; i < inputSize; i += 1)
            {
                final CodedLabel linkedObject = value.get(i);
                // Each item must pass checkValidObject and be a RealmObjectProxy, because its
                // object key is read through Ib().
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).Ib().c.getObjectKey());
            }
        }
        else
        {
            final int inputSize = value.size();

            for (int i = 0; i < inputSize; i += 1)
            {
                final CodedLabel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                final long rIndex = ((RealmObjectProxy) linkedObject).Ib().c.getObjectKey();
                links.setRow(i, rIndex);
            }
        }
    }



    /**
     * Declares the ItemInfo class with five persisted columns in this order; linkKeys stays empty.
     */
    static OsObjectSchemaInfo createExpectedObjectSchemaInfo()
    {
        final OsObjectSchemaInfo info;

        final long propKeys[] = new long[5];
        final long linkKeys[] = new long[0];

        propKeys[0] = Property.nativeCreatePersistedProperty("desc","",Property.a(RealmFieldType.STRING,false),false,false);
        // properties is a list column that links to the ItemProperty class.
        propKeys[1] = Property.nativeCreatePersistedLinkProperty("properties","",Property.a(RealmFieldType.LIST,false),"ItemProperty");
        propKeys[2] = Property.nativeCreatePersistedProperty("sequence","",Property.a(RealmFieldType.INTEGER,false),false,false);
        propKeys[3] = Property.nativeCreatePersistedProperty("title","",Property.a(RealmFieldType.STRING,false),false,false);
        propKeys[4] = Property.nativeCreatePersistedProperty("type","",Property.a(RealmFieldType.STRING,false),false,false);

        // This class name must match the one ItemColumnInfo passes to getObjectSchemaInfo, or the
        // column lookups there find no schema.
        info = new OsObjectSchemaInfo("","ItemInfo",false,null);

        OsObjectSchemaInfo.a(info.a,propKeys,linkKeys);
        return info;
    }

    /**
     * Holds the key of each of the five columns, found by name in the schema when constructed.
     */
    public static final class ItemColumnInfo extends  ColumnInfo {
        public  long descColumn;
        public long propertiesColumn;
        public long sequenceColumn;
        public long titleColumn;
        public long typeColumn;
        public ItemColumnInfo(final OsSchemaInfo aSchema) {
            super(5 ,true);
            final OsObjectSchemaInfo objSchema = aSchema.getObjectSchemaInfo("ItemInfo");

            this.descColumn = addColumnDetails("desc", "desc", objSchema);
            this.propertiesColumn = addColumnDetails("properties", "properties", objSchema    );
            this.sequenceColumn = addColumnDetails("sequence", "sequence", objSchema);
            this.titleColumn = addColumnDetails("title", "title", objSchema);
            this.typeColumn = addColumnDetails("type", "type", objSchema);
        }

        @Override
        public final void copy(final ColumnInfo src, final  ColumnInfo dst)
        {
            // Both arguments must be ItemColumnInfo. All five keys are copied from src to dst, so
            // a new column needs a line here as well as in the constructor.
            final ItemColumnInfo srcArg = (ItemColumnInfo) src;
            final ItemColumnInfo dstArg = (ItemColumnInfo) dst;

            dstArg.descColumn = srcArg.descColumn;
            dstArg.propertiesColumn = srcArg.propertiesColumn;
            dstArg.sequenceColumn = srcArg.sequenceColumn;
            dstArg.titleColumn = srcArg.titleColumn;
            dstArg.typeColumn = srcArg.typeColumn;

        }
    }

}
