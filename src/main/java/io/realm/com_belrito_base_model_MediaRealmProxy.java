/*
 * Lets a Media object be read and written as a database row. The static schema lists ten
 * properties, MediaColumnInfo resolves each name to a column index, and the proxy's getters and
 * setters use those indices against the row held in proxyState. A7 fills proxyState and columnInfo
 * from the thread-local BaseRealm.o context the first time it runs, and every accessor
 * dereferences both. copyOrUpdate writes a plain Media's values into a new row, wraps it in a new
 * proxy and records it in a shared identity map so a repeated input yields the same proxy.
 * createDetachedCopy copies row values back into a plain Media, bounded by depth. equals and
 * hashCode identify a proxy by its realm's i.c string, table name and object key, not by field
 * values.
 */
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import com.belrito.base.model.Media;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Subclasses Media so it can be passed anywhere a Media is expected; the ten getter/setter pairs
 * below are overridden to go through the row instead of the inherited state.
 */
public class com_belrito_base_model_MediaRealmProxy extends Media
        implements RealmObjectProxy {

    /**
     * Built once in the static block and shared by every instance; its property names are the keys
     * MediaColumnInfo resolves.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    static {
        // Properties are registered in the order listed, each by name with a STRING or INTEGER
        // field type; any name added or renamed here must also change in MediaColumnInfo, the
        // accessors, copyOrUpdate, createDetachedCopy and toString.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Media", false, 10, 0);
        builder.b("", "id", RealmFieldType.STRING, false, false, false);
        builder.b("", "typeName", RealmFieldType.STRING, false, false, false);
        // width and height are INTEGER columns but are exposed as Integer, so the getters narrow
        // the stored long to int.
        builder.b("", "width", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "height", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "format", RealmFieldType.STRING, false, false, false);
        builder.b("", "previewImage", RealmFieldType.STRING, false, false, false);
        builder.b("", "mediaContentType", RealmFieldType.STRING, false, false, false);
        builder.b("", "mimeType", RealmFieldType.STRING, false, false, false);
        builder.b("", "url", RealmFieldType.STRING, false, false, false);
        builder.b("", "graphqlTypename", RealmFieldType.STRING, false, false, false);
        // Assigned only after all ten b calls, so the finished schemaInfo holds every property.
        schemaInfo = builder.d();
    }

    /**
     * Holds one column index per Media property; the getters, setters and copyOrUpdate pass these
     * indices to the row and builder instead of property names.
     */
    public static final class MediaColumnInfo extends ColumnInfo {
        public long idIndex;
        public long typeNameIndex;
        public long widthIndex;
        public long heightIndex;
        public long formatIndex;
        public long previewImageIndex;
        public long mediaContentTypeIndex;
        public long mimeTypeIndex;
        public long urlIndex;
        public long graphqlTypenameIndex;

        /**
         * Looks up the "Media" object schema once, then resolves each property name through a(...)
         * and stores the result in the matching field; the strings must match the names registered
         * in the static block.
         */
        public MediaColumnInfo(OsSchemaInfo schemaInfo) {
            super(10, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Media");
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.typeNameIndex = a("typeName", "typeName", objectSchemaInfo);
            this.widthIndex = a("width", "width", objectSchemaInfo);
            this.heightIndex = a("height", "height", objectSchemaInfo);
            this.formatIndex = a("format", "format", objectSchemaInfo);
            this.previewImageIndex = a("previewImage", "previewImage", objectSchemaInfo);
            this.mediaContentTypeIndex = a("mediaContentType", "mediaContentType", objectSchemaInfo);
            this.mimeTypeIndex = a("mimeType", "mimeType", objectSchemaInfo);
            this.urlIndex = a("url", "url", objectSchemaInfo);
            this.graphqlTypenameIndex = a("graphqlTypename", "graphqlTypename", objectSchemaInfo);
        }

        /**
         * Copies all ten index fields from src to dst, leaving dst's own values replaced; both
         * arguments are cast to MediaColumnInfo, so passing another ColumnInfo type throws
         * ClassCastException.
         */
        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MediaColumnInfo src = (MediaColumnInfo) rawSrc;
            final MediaColumnInfo dst = (MediaColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.typeNameIndex = src.typeNameIndex;
            dst.widthIndex = src.widthIndex;
            dst.heightIndex = src.heightIndex;
            dst.formatIndex = src.formatIndex;
            dst.previewImageIndex = src.previewImageIndex;
            dst.mediaContentTypeIndex = src.mediaContentTypeIndex;
            dst.mimeTypeIndex = src.mimeTypeIndex;
            dst.urlIndex = src.urlIndex;
            dst.graphqlTypenameIndex = src.graphqlTypenameIndex;
        }
    }

    /**
     * Both fields are null until A7 (or other code, since they are public) sets them; every getter
     * and setter reads them without a null check.
     */
    public MediaColumnInfo columnInfo;
    public ProxyState<Media> proxyState;

    public com_belrito_base_model_MediaRealmProxy() {
        proxyState.b();
    }

    /**
     * The early return means only the first call reads the thread-local context; later calls keep
     * the proxyState and columnInfo already set, even if the context has changed.
     */
    @Override
    public void A7() {
        if (proxyState != null) {
            return;
        }
        // The context's c field must hold a MediaColumnInfo, otherwise the cast throws
        // ClassCastException.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        columnInfo = (MediaColumnInfo) context.c;
        proxyState = new ProxyState<Media>(this);
        // Context fields map one to one onto proxyState: a to d, b to c, d to e, e to f. With the
        // values copyOrUpdate writes (d false, e an empty list), proxyState.e ends up false.
        proxyState.d = context.a;
        proxyState.c = context.b;
        proxyState.e = context.d;
        proxyState.f = context.e;
    }

    /**
     * Calls proxyState.d.g() before every read, then returns the string at the resolved column of
     * the row in proxyState.c; a null stored value comes back as null.
     */
    @Override
    public String getId() {
        proxyState.d.g();
        return proxyState.c.getString(columnInfo.idIndex);
    }

    /**
     * Two paths: when proxyState.b is set, the write goes through the row's table by object key,
     * but only if proxyState.e is also set, otherwise the value is dropped with no error; when
     * proxyState.b is not set, proxyState.d.g() is called and the row is written directly.
     */
    @Override
    public void setId(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.idIndex, row.getObjectKey(), true);
            } else {
                row.getTable().J(columnInfo.idIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.idIndex);
        } else {
            proxyState.c.setString(columnInfo.idIndex, value);
        }
    }

    @Override
    public String getTypeName() {
        proxyState.d.g();
        return proxyState.c.getString(columnInfo.typeNameIndex);
    }

    /**
     * Same two write paths and null handling as setId, for the typeName column.
     */
    @Override
    public void setTypeName(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.typeNameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().J(columnInfo.typeNameIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.typeNameIndex);
        } else {
            proxyState.c.setString(columnInfo.typeNameIndex, value);
        }
    }

    /**
     * The isNull check comes first so an empty column maps to a null Integer instead of a number
     * read by getLong.
     */
    @Override
    public Integer getWidth() {
        proxyState.d.g();
        if (proxyState.c.isNull(columnInfo.widthIndex)) {
            return null;
        }
        // The cast narrows long to int; values written by setWidth came from an int, so for those
        // nothing is lost.
        return (int) proxyState.c.getLong(columnInfo.widthIndex);
    }

    /**
     * Same two paths as setId; a non-null Integer is unboxed with intValue() and widened to long,
     * via H on the table or setLong on the row.
     */
    @Override
    public void setWidth(Integer value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.widthIndex, row.getObjectKey(), true);
            } else {
                row.getTable().H(columnInfo.widthIndex, row.getObjectKey(), value.intValue(), true);
            }
            return;
        }

        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.widthIndex);
        } else {
            proxyState.c.setLong(columnInfo.widthIndex, value.intValue());
        }
    }

    /**
     * Same null check and int narrowing as getWidth, for the height column.
     */
    @Override
    public Integer getHeight() {
        proxyState.d.g();
        if (proxyState.c.isNull(columnInfo.heightIndex)) {
            return null;
        }
        return (int) proxyState.c.getLong(columnInfo.heightIndex);
    }

    /**
     * Same two paths and unboxing as setWidth, for the height column.
     */
    @Override
    public void setHeight(Integer value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.heightIndex, row.getObjectKey(), true);
            } else {
                row.getTable().H(columnInfo.heightIndex, row.getObjectKey(), value.intValue(), true);
            }
            return;
        }

        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.heightIndex);
        } else {
            proxyState.c.setLong(columnInfo.heightIndex, value.intValue());
        }
    }

    @Override
    public String getFormat() {
        proxyState.d.g();
        return proxyState.c.getString(columnInfo.formatIndex);
    }

    /**
     * Same two write paths and null handling as setId, for the format column.
     */
    @Override
    public void setFormat(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.formatIndex, row.getObjectKey(), true);
            } else {
                row.getTable().J(columnInfo.formatIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.formatIndex);
        } else {
            proxyState.c.setString(columnInfo.formatIndex, value);
        }
    }

    @Override
    public String getPreviewImage() {
        proxyState.d.g();
        return proxyState.c.getString(columnInfo.previewImageIndex);
    }

    /**
     * Same two write paths and null handling as setId, for the previewImage column.
     */
    @Override
    public void setPreviewImage(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.previewImageIndex, row.getObjectKey(), true);
            } else {
                row.getTable().J(columnInfo.previewImageIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.previewImageIndex);
        } else {
            proxyState.c.setString(columnInfo.previewImageIndex, value);
        }
    }

    @Override
    public String getMediaContentType() {
        proxyState.d.g();
        return proxyState.c.getString(columnInfo.mediaContentTypeIndex);
    }

    /**
     * Same two write paths and null handling as setId, for the mediaContentType column.
     */
    @Override
    public void setMediaContentType(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.mediaContentTypeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().J(columnInfo.mediaContentTypeIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.mediaContentTypeIndex);
        } else {
            proxyState.c.setString(columnInfo.mediaContentTypeIndex, value);
        }
    }

    @Override
    public String getMimeType() {
        proxyState.d.g();
        return proxyState.c.getString(columnInfo.mimeTypeIndex);
    }

    /**
     * Same two write paths and null handling as setId, for the mimeType column.
     */
    @Override
    public void setMimeType(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.mimeTypeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().J(columnInfo.mimeTypeIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.mimeTypeIndex);
        } else {
            proxyState.c.setString(columnInfo.mimeTypeIndex, value);
        }
    }

    @Override
    public String getUrl() {
        proxyState.d.g();
        return proxyState.c.getString(columnInfo.urlIndex);
    }

    /**
     * Same two write paths and null handling as setId, for the url column.
     */
    @Override
    public void setUrl(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.urlIndex, row.getObjectKey(), true);
            } else {
                row.getTable().J(columnInfo.urlIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.urlIndex);
        } else {
            proxyState.c.setString(columnInfo.urlIndex, value);
        }
    }

    @Override
    public String getGraphqlTypename() {
        proxyState.d.g();
        return proxyState.c.getString(columnInfo.graphqlTypenameIndex);
    }

    /**
     * Same two write paths and null handling as setId, for the graphqlTypename column.
     */
    @Override
    public void setGraphqlTypename(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.graphqlTypenameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().J(columnInfo.graphqlTypenameIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.graphqlTypenameIndex);
        } else {
            proxyState.c.setString(columnInfo.graphqlTypenameIndex, value);
        }
    }

    /**
     * Writes all ten values of unmanagedObject into a new row of the Media table and returns a
     * proxy over that row. cache maps each input object to the proxy made for it, so a caller
     * copying a graph can pass the same map for every object and get one row per input.
     */
    @SuppressWarnings("cast")
    public static Media copyOrUpdate(Realm realm, MediaColumnInfo columnInfo, Media unmanagedObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only proxies that pass the RealmObject.De check are tested for ownership. Any other object goes
        // on to the cache lookup and the copy below.
        if (unmanagedObject instanceof RealmObjectProxy && !RealmObject.De(unmanagedObject)) {
            RealmObjectProxy proxy = (RealmObjectProxy) unmanagedObject;
            // An owning realm is only checked when Ib().d is non-null; a proxy with no realm falls
            // through to the copy path.
            if (proxy.Ib().d != null) {
                final BaseRealm otherRealm = proxy.Ib().d;
                // Differing h values throw before any row is created, so nothing is written for
                // such an object.
                if (otherRealm.h != realm.h) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by this Realm
                if (otherRealm.i.c.equals(realm.i.c)) {
                    // Returns the argument itself rather than a copy, so the caller keeps the same
                    // instance.
                    return unmanagedObject;
                }
            }
        }
        final ThreadLocal objectContextHolder = BaseRealm.o;
        objectContextHolder.get();
        // A hit returns the proxy made earlier for this very input, so the same Media passed twice
        // with one cache gives one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(unmanagedObject);
        if (cachedRealmObject != null) {
            return (Media) cachedRealmObject;
        }

        RealmObjectProxy otherProxy = cache.get(unmanagedObject);
        Media realmObject;
        if (otherProxy != null) {
            realmObject = (Media) otherProxy;
        } else {
            // The Table comes from realm.p for Media.class; the builder uses the columnInfo
            // argument's indices, so they must match this table.
            Table table = realm.p.g(Media.class);
            final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // String properties go through L and the two Integer properties through n; the values
            // are read with the input's own getters, so a null is passed on as null.
            builder.L(columnInfo.idIndex, unmanagedObject.getId());
            builder.L(columnInfo.typeNameIndex, unmanagedObject.getTypeName());
            builder.n(columnInfo.widthIndex, unmanagedObject.getWidth());
            builder.n(columnInfo.heightIndex, unmanagedObject.getHeight());
            builder.L(columnInfo.formatIndex, unmanagedObject.getFormat());
            builder.L(columnInfo.previewImageIndex, unmanagedObject.getPreviewImage());
            builder.L(columnInfo.mediaContentTypeIndex, unmanagedObject.getMediaContentType());
            builder.L(columnInfo.mimeTypeIndex, unmanagedObject.getMimeType());
            builder.L(columnInfo.urlIndex, unmanagedObject.getUrl());
            builder.L(columnInfo.graphqlTypenameIndex, unmanagedObject.getGraphqlTypename());

            // O() produces the new row that the proxy will wrap.
            final UncheckedRow row = builder.O();
            final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
            final RealmSchema schema = realm.p;
            schema.a();
            final ColumnInfo columnInfo1 = schema.g.a(Media.class);
            final List<String> emptyList = Collections.emptyList();
            // These five context fields are the ones A7 reads, so they must be set before a new
            // proxy runs A7; the column info placed here comes from schema.g, not from the
            // columnInfo argument.
            objectContext.a = realm;
            objectContext.b = row;
            objectContext.c = columnInfo1;
            objectContext.d = false;
            objectContext.e = emptyList;
            realmObject = new com_belrito_base_model_MediaRealmProxy();
            // objectContext.a() runs only after the proxy is constructed, following the field
            // assignments above.
            objectContext.a();
            cache.put(unmanagedObject, (RealmObjectProxy) realmObject);
        }
        return realmObject;
    }

    /**
     * Builds a plain Media holding the current values of a managed one. cache maps each source
     * object to its copy and a depth, so a shared map yields one copy per source even when it is
     * reached several times.
     */
    public static Media createDetachedCopy(Media realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the limit nothing is copied: with maxDepth 2, a call at currentDepth 3 returns
        // null, as does a null realmObject.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cached = cache.get(realmObject);
        final Media unmanagedObject;
        if (cached == null) {
            unmanagedObject = new Media();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An entry made at depth 1 is returned as is for a call at depth 2 (2 >= 1); an entry
            // made at depth 2 reached again at depth 1 is refilled and its cached.a lowered to 1.
            if (currentDepth >= cached.a) {
                return (Media) cached.b;
            } else {
                unmanagedObject = (Media) cached.b;
                cached.a = currentDepth;
            }
        }

        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).Ib().d;

        // Every value is read through realmObject's getters, so each read goes through the proxy's
        // row access shown above.
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setTypeName(realmObject.getTypeName());
        unmanagedObject.setWidth(realmObject.getWidth());
        unmanagedObject.setHeight(realmObject.getHeight());
        unmanagedObject.setFormat(realmObject.getFormat());
        unmanagedObject.setPreviewImage(realmObject.getPreviewImage());
        unmanagedObject.setMediaContentType(realmObject.getMediaContentType());
        unmanagedObject.setMimeType(realmObject.getMimeType());
        unmanagedObject.setUrl(realmObject.getUrl());
        unmanagedObject.setGraphqlTypename(realmObject.getGraphqlTypename());

        return unmanagedObject;
    }

    /**
     * Exposes proxyState to code holding only the RealmObjectProxy interface; copyOrUpdate and
     * createDetachedCopy read Ib().d this way.
     */
    @Override
    public ProxyState<?> Ib() {
        return proxyState;
    }

    /**
     * For an object that fails the RealmObject.Ee check, no fields are read and "Invalid object" is
     * returned. Getters are reached only after the check passes.
     */
    @Override
    public String toString() {
        if (!RealmObject.Ee(this)) {
            return "Invalid object";
        }

        // Output lists every property in schema order, for example "Media =
        // proxy[{id:a1},{typeName:null},...]"; each getter runs twice when its value is non-null,
        // once for the test and once to append.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Media = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId() != null ? getId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeName:");
        stringBuilder.append(getTypeName() != null ? getTypeName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{width:");
        stringBuilder.append(getWidth() != null ? getWidth() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{height:");
        stringBuilder.append(getHeight() != null ? getHeight() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{format:");
        stringBuilder.append(getFormat() != null ? getFormat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{previewImage:");
        stringBuilder.append(getPreviewImage() != null ? getPreviewImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mediaContentType:");
        stringBuilder.append(getMediaContentType() != null ? getMediaContentType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mimeType:");
        stringBuilder.append(getMimeType() != null ? getMimeType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(getUrl() != null ? getUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{graphqlTypename:");
        stringBuilder.append(getGraphqlTypename() != null ? getGraphqlTypename() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Built from the same three values equals compares (the realm's i.c string, table name, object
     * key), so two proxies equal under equals get the same hash; the version checked in equals is
     * left out.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.d.i.c;
        String tableName = proxyState.c.getTable().r();
        long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        // Each step multiplies by 31 and adds the next part; a null string adds 0, so starting
        // from 17 with both strings null gives 17 times 31 times 31, or 16337, before the key is
        // folded in.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves: key 5 gives 5, while
        // key 4294967297 (high half 1, low half 1) gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share the exact class, the realm's i.c string, the I()
     * result, the version from k.getVersionID(), the table name and the object key; field values
     * are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_belrito_base_model_MediaRealmProxy aMedia = (com_belrito_base_model_MediaRealmProxy)o;

        BaseRealm currentRealm = proxyState.d;
        BaseRealm otherRealm = aMedia.proxyState.d;
        String path1 = currentRealm.i.c;
        String path2 = otherRealm.i.c;
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // Proxies that agree on everything else but differ in I() result or in version ID are
        // treated as unequal.
        if (currentRealm.I() != otherRealm.I()) return false;
        if (!currentRealm.k.getVersionID().equals(otherRealm.k.getVersionID())) { return false; }

        String tableName1 = proxyState.c.getTable().r();
        String tableName2 = aMedia.proxyState.c.getTable().r();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // Object keys are compared last, after the realm and table checks, since the same key in
        // another table or realm does not mean the same row.
        if (proxyState.c.getObjectKey() != aMedia.proxyState.c.getObjectKey()) return false;

        return true;
    }
}
