/*
 * Maps BlogArticle model objects onto rows of the BlogArticle table. Static helpers either copy an
 * unmanaged article into a Realm, together with the Upload and RealmString objects it references,
 * or overwrite the row that already holds the same id. Instances are the managed objects whose
 * getters and setters read and write that row. In both copy paths an instance is built only after
 * the context object from BaseRealm.o has been filled with realm, row, column info and a field
 * list, and A7 moves those into proxyState, so that context must be set up before construction. A
 * cache map, shared through one copy run, maps each source object to its managed result, so shared
 * and circular references end up pointing at a single copy.
 */
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import app.model.BlogArticle;
import app.model.SessionToken;
import app.model.CustomerAddress;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;

public class BlogArticleRealmProxy extends BlogArticle
    implements RealmObjectProxy {

  /**
   * Built once at class load by createExpectedObjectSchemaInfo; it lists the 13 properties that
   * BlogArticleColumnInfo later looks up by name.
   */
  public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Returns a managed article for object in one of four ways: the object itself when it is already
   * a proxy on a realm with the same path; a result cached earlier in this run; the existing row
   * with the same id, rewritten through update, when update is true and such a row exists;
   * otherwise a new row from copy. Example: with update true and id "a1" found, that row is
   * wrapped and rewritten; with "a1" absent, canUpdate drops to false and copy inserts a new row.
   */
  public static BlogArticle copyOrUpdate(Realm realm, BlogArticleColumnInfo columnInfo,
      BlogArticle object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.De(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.Ib().d != null) {
        final BaseRealm otherRealm = proxy.Ib().d;
        // A proxy whose realm differs from the target in h is neither reused nor copied; it is
        // rejected with this exception before any cache or table lookup.
        if (otherRealm.h != realm.h) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same realm path means the object already lives in this Realm, so it comes back untouched
        // and nothing is written.
        if (otherRealm.i.c.equals(realm.i.c)) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
    // The cache is keyed by the source object, so an object met twice in one run resolves to the
    // one proxy already made, for instance an image shared by two articles.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (BlogArticle) cachedRealmObject;
    }

    BlogArticle realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.p.g(BlogArticle.class);
      long primaryKeyColumnIndex = columnInfo.idColKey;
      long rowIndex;
      String primaryKeyValue = object.realmGet$id();
      // A null id is still looked up, because a row may hold a null primary key. table.i covers
      // that case and table.j the string case, and a result of -1 is treated below as no matching
      // row.
      if (primaryKeyValue == null) {
        rowIndex = table.i(primaryKeyColumnIndex);
      } else {
        rowIndex = table.j(primaryKeyColumnIndex, primaryKeyValue);
      }
      if (rowIndex != -1L) {
        try {
          UncheckedRow row = table.t(rowIndex);
          // The proxy constructor takes realm, row and column info from this context, so all five
          // fields have to be set before new BlogArticleRealmProxy() runs.
          objectContext.a = realm;
          objectContext.b = row;
          objectContext.c = columnInfo;
          objectContext.d = false;
          objectContext.e = Collections.<String> emptyList();
          realmObject = new BlogArticleRealmProxy();
          // Cached before update runs, so a reference back to this article met while copying its
          // image or tags resolves to this proxy instead of recursing.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          // Kept in finally so objectContext.a() still runs when the row lookup or the
          // construction throws.
          objectContext.a();
        }
      } else {
        // No row carries this id, so the article is inserted as new instead of overwritten.
        canUpdate = false;
      }
    }

    if (canUpdate) {
      return update(realm, columnInfo, realmObject, object, cache, flags);
    } else {
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  /**
   * Inserts a new row. All scalar columns go through one OsObjectBuilder and the row is created. A
   * proxy is then wrapped around it and cached. Only after that are the image link and the tags
   * list filled, through the proxy's own setters, so those writes land on the new row.
   */
  public static BlogArticle copy(Realm realm, BlogArticleColumnInfo columnInfo,
      BlogArticle newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // Checked here as well because copy is public and can be called without going through
    // copyOrUpdate.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (BlogArticle) cachedRealmObject;
    }

    OsObjectBuilder builder = new OsObjectBuilder(realm.p.g(BlogArticle.class), flags);
    // The builder writes by column key, never by name; L takes the string columns, c the Boolean
    // and g the two Dates.
    builder.L(columnInfo.idColKey, newObject.realmGet$id());
    builder.c(columnInfo.activeColKey, newObject.realmGet$active());
    builder.L(columnInfo.applicationIdColKey, newObject.realmGet$applicationId());
    builder.L(columnInfo.applicationVersionIdColKey, newObject.realmGet$applicationVersionId());
    builder.L(columnInfo.authorColKey, newObject.realmGet$author());
    builder.L(columnInfo.bodyHtmlColKey, newObject.realmGet$bodyHtml());
    builder.g(columnInfo.createDateColKey, newObject.realmGet$createDate());
    builder.L(columnInfo.linkColKey, newObject.realmGet$link());
    builder.L(columnInfo.menuIdColKey, newObject.realmGet$menuId());
    builder.L(columnInfo.titleColKey, newObject.realmGet$title());
    builder.g(columnInfo.updateDateColKey, newObject.realmGet$updateDate());

    // Create the underlying object and cache it before setting any object/objectlist references
    // This will allow us to break any circular dependencies by using the object cache.
    UncheckedRow row = builder.O();
    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
    realm.p.a();
    objectContext.a = realm;
    objectContext.b = row;
    objectContext.c = realm.p.g.a(BlogArticle.class);
    objectContext.d = false;
    objectContext.e = Collections.<String> emptyList();
    BlogArticleRealmProxy realmObject = new BlogArticleRealmProxy();
    cache.put(newObject, realmObject);
    objectContext.a();

    // Finally set any object/objectlist references

    // Use the setter methods so they manage the relationships.
    CustomerAddress imageObj = newObject.realmGet$image();
    // The image is resolved in one of three ways. Null clears the link. An Upload already copied
    // in this run is taken from the cache. Anything else goes to UploadRealmProxy.copyOrUpdate
    // with the same update flag and cache.
    if (imageObj == null) {
      realmObject.realmSet$image(null);
    } else {
      CustomerAddress cacheimage = (CustomerAddress) cache.get(imageObj);
      if (cacheimage != null) {
        realmObject.realmSet$image(cacheimage);
      } else {
        realm.p.a();
        realmObject.realmSet$image(UploadRealmProxy.copyOrUpdate(realm, (UploadRealmProxy.UploadColumnInfo) realm.p.g.a(CustomerAddress.class), imageObj, update, cache, flags));
      }
    }
    RealmList<SessionToken> tagsList = newObject.realmGet$tags();
    // A null source list leaves the new row's list as created. Otherwise the managed list is
    // cleared and refilled in source order, each element taken from the cache or produced by
    // o5_2.Fe.
    if (tagsList != null) {
      RealmList<SessionToken> tagsRealmList = realmObject.realmGet$tags();
      tagsRealmList.clear();
      for (int i = 0; i < tagsList.size(); i++) {
        SessionToken item = tagsList.get(i);
        SessionToken cacheitem = (SessionToken) cache.get(item);
        if (cacheitem != null) {
          tagsRealmList.add(cacheitem);
        } else {
          realm.p.a();
          tagsRealmList.add(o5_2.Fe(realm, (o5_2.a_2) realm.p.g.a(SessionToken.class), item, update, cache, flags));
        }
      }
    }
    return realmObject;
  }

  /**
   * Overwrites an existing row and returns the proxy it was given, not a new one. Unlike copy,
   * every column is staged in one OsObjectBuilder, including the image link and the tags list, and
   * builder.T() is called once at the end. Nested objects are passed on with update forced to
   * true, so their existing rows are overwritten too.
   */
  static BlogArticle update(Realm realm, BlogArticleColumnInfo columnInfo,
      BlogArticle realmObject, BlogArticle newObject, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    OsObjectBuilder builder = new OsObjectBuilder(realm.p.g(BlogArticle.class), flags);
    builder.L(columnInfo.idColKey, newObject.realmGet$id());
    builder.c(columnInfo.activeColKey, newObject.realmGet$active());
    builder.L(columnInfo.applicationIdColKey, newObject.realmGet$applicationId());
    builder.L(columnInfo.applicationVersionIdColKey, newObject.realmGet$applicationVersionId());
    builder.L(columnInfo.authorColKey, newObject.realmGet$author());
    builder.L(columnInfo.bodyHtmlColKey, newObject.realmGet$bodyHtml());
    builder.g(columnInfo.createDateColKey, newObject.realmGet$createDate());

    CustomerAddress imageObj = newObject.realmGet$image();
    // A null image is staged through builder.z rather than skipped, so the link column is part of
    // the write like every other column.
    if (imageObj == null) {
      builder.z(columnInfo.imageColKey);
    } else {
      CustomerAddress cacheimage = (CustomerAddress) cache.get(imageObj);
      if (cacheimage != null) {
        builder.I(columnInfo.imageColKey, cacheimage);
      } else {
        realm.p.a();
        builder.I(columnInfo.imageColKey, UploadRealmProxy.copyOrUpdate(realm, (UploadRealmProxy.UploadColumnInfo) realm.p.g.a(CustomerAddress.class), imageObj, true, cache, flags));
      }
    }

    builder.L(columnInfo.linkColKey, newObject.realmGet$link());
    builder.L(columnInfo.menuIdColKey, newObject.realmGet$menuId());

    RealmList<SessionToken> tagsList = newObject.realmGet$tags();
    if (tagsList != null) {
      // The tags are gathered into a fresh unmanaged RealmList holding managed elements, then
      // handed to the builder in a single J call rather than edited on the row's list.
      RealmList<SessionToken> tagsManagedCopy = new RealmList<SessionToken>();
      for (int i = 0; i < tagsList.size(); i++) {
        SessionToken tagsItem = tagsList.get(i);
        SessionToken cachetags = (SessionToken) cache.get(tagsItem);
        if (cachetags != null) {
          tagsManagedCopy.add(cachetags);
        } else {
          realm.p.a();
          tagsManagedCopy.add(o5_2.Fe(realm, (o5_2.a_2) realm.p.g.a(SessionToken.class), tagsItem, true, cache, flags));
        }
      }
      builder.J(columnInfo.tagsColKey, tagsManagedCopy);
    } else {
      // A null source list is still passed to the builder, through this helper, for the tags
      // column.
      android.support.v4.media.b_2.d(builder, columnInfo.tagsColKey);
    }

    builder.L(columnInfo.titleColKey, newObject.realmGet$title());
    builder.g(columnInfo.updateDateColKey, newObject.realmGet$updateDate());
    builder.T();
    return realmObject;
  }

  /**
   * Holds the column key of each of the 13 BlogArticle properties, resolved by name against the
   * schema. Every getter and setter addresses the row through these keys.
   */
  public static final class BlogArticleColumnInfo extends ColumnInfo {
    public long idColKey;

    public long activeColKey;

    public long applicationIdColKey;

    public long applicationVersionIdColKey;

    public long authorColKey;

    public long bodyHtmlColKey;

    public long createDateColKey;

    public long imageColKey;

    public long linkColKey;

    public long menuIdColKey;

    public long tagsColKey;

    public long titleColKey;

    public long updateDateColKey;

    public BlogArticleColumnInfo(OsSchemaInfo schemaInfo) {
      // 13 matches the number of keys resolved below, one for each property declared in
      // createExpectedObjectSchemaInfo.
      super(13, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("BlogArticle");
      this.idColKey = a("id", "id", objectSchemaInfo);
      this.activeColKey = a("active", "active", objectSchemaInfo);
      this.applicationIdColKey = a("applicationId", "applicationId", objectSchemaInfo);
      this.applicationVersionIdColKey = a("applicationVersionId", "applicationVersionId", objectSchemaInfo);
      this.authorColKey = a("author", "author", objectSchemaInfo);
      this.bodyHtmlColKey = a("bodyHtml", "bodyHtml", objectSchemaInfo);
      this.createDateColKey = a("createDate", "createDate", objectSchemaInfo);
      this.imageColKey = a("image", "image", objectSchemaInfo);
      this.linkColKey = a("link", "link", objectSchemaInfo);
      this.menuIdColKey = a("menuId", "menuId", objectSchemaInfo);
      this.tagsColKey = a("tags", "tags", objectSchemaInfo);
      this.titleColKey = a("title", "title", objectSchemaInfo);
      this.updateDateColKey = a("updateDate", "updateDate", objectSchemaInfo);
    }

    /**
     * Copies every key from source to target. Both arguments must be BlogArticleColumnInfo, or the
     * casts throw ClassCastException.
     */
    @Override
    public final void b(ColumnInfo rawSource, ColumnInfo rawTarget) {
      final BlogArticleColumnInfo source = (BlogArticleColumnInfo) rawSource;
      final BlogArticleColumnInfo target = (BlogArticleColumnInfo) rawTarget;
      target.idColKey = source.idColKey;
      target.activeColKey = source.activeColKey;
      target.applicationIdColKey = source.applicationIdColKey;
      target.applicationVersionIdColKey = source.applicationVersionIdColKey;
      target.authorColKey = source.authorColKey;
      target.bodyHtmlColKey = source.bodyHtmlColKey;
      target.createDateColKey = source.createDateColKey;
      target.imageColKey = source.imageColKey;
      target.linkColKey = source.linkColKey;
      target.menuIdColKey = source.menuIdColKey;
      target.tagsColKey = source.tagsColKey;
      target.titleColKey = source.titleColKey;
      target.updateDateColKey = source.updateDateColKey;
    }
  }

  /**
   * Set by A7 from the context; every accessor reads its column keys from here.
   */
  public BlogArticleColumnInfo columnInfo;

  /**
   * Null until A7 runs, and A7 treats that null as the sign that setup has not yet happened.
   */
  public ProxyState<BlogArticle> proxyState;

  /**
   * View of the tags column, built lazily and reused by realmGet$tags after the first call.
   */
  public RealmList<SessionToken> tagsList;

  public BlogArticleRealmProxy() {
    proxyState.b();
  }

  /**
   * Runs its setup at most once per proxy; once proxyState is set, later calls return at once. It
   * copies the realm, row, flag and field list that copyOrUpdate or copy put into the context just
   * before construction, and takes the column info from the same place.
   */
  @Override
  public void A7() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
    this.columnInfo = (BlogArticleColumnInfo) context.c;

    this.proxyState = new ProxyState<BlogArticle>(this);
    proxyState.d = context.a;
    proxyState.c = context.b;
    proxyState.e = context.d;
    proxyState.f = context.e;
  }

  /**
   * Reads id as a string from the row. Like every getter here, it calls proxyState.d.g() on the
   * realm before touching the row.
   */
  @Override
  public String realmGet$id() {
    proxyState.d.g();
    return proxyState.c.getString(columnInfo.idColKey);
  }

  /**
   * The id is fixed once the row exists. With proxyState.b set the call is ignored; otherwise it
   * always throws, so no call here ever changes the stored id.
   */
  @Override
  public void realmSet$id(String value) {
    if (proxyState.b) {
      // Primary Key
      return;
    }
    throw android.support.v4.media.a_2.a(proxyState.d, "Primary key field 'id' cannot be changed after object was created.");
  }

  /**
   * active is a nullable Boolean, so the null check comes first; getBoolean alone has no way to
   * return null.
   */
  @Override
  public Boolean realmGet$active() {
    proxyState.d.g();
    if (proxyState.c.isNull(columnInfo.activeColKey)) {
      return null;
    }
    return proxyState.c.getBoolean(columnInfo.activeColKey);
  }

  /**
   * Every scalar setter here has two write paths. When proxyState.b is set, nothing is written
   * unless proxyState.e is also set; the value then goes through the row's table, with the object
   * key and a final true argument. Otherwise proxyState.d.g() is called and the row is written
   * directly. In both paths a null value becomes a null cell.
   */
  @Override
  public void realmSet$active(Boolean value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      final Row row = proxyState.c;
      if (value == null) {
        row.getTable().I(columnInfo.activeColKey, row.getObjectKey(), true);
      } else {
        row.getTable().D(columnInfo.activeColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.d.g();
    if (value == null) {
      proxyState.c.setNull(columnInfo.activeColKey);
      return;
    }
    proxyState.c.setBoolean(columnInfo.activeColKey, value);
  }

  @Override
  public String realmGet$applicationId() {
    proxyState.d.g();
    return proxyState.c.getString(columnInfo.applicationIdColKey);
  }

  /**
   * Same two paths as realmSet$active; strings go through Table.J in the first path and setString
   * in the second.
   */
  @Override
  public void realmSet$applicationId(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      final Row row = proxyState.c;
      if (value == null) {
        row.getTable().I(columnInfo.applicationIdColKey, row.getObjectKey(), true);
      } else {
        row.getTable().J(columnInfo.applicationIdColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.d.g();
    if (value == null) {
      proxyState.c.setNull(columnInfo.applicationIdColKey);
      return;
    }
    proxyState.c.setString(columnInfo.applicationIdColKey, value);
  }

  @Override
  public String realmGet$applicationVersionId() {
    proxyState.d.g();
    return proxyState.c.getString(columnInfo.applicationVersionIdColKey);
  }

  /**
   * Same shape as realmSet$applicationId, on the applicationVersionId column.
   */
  @Override
  public void realmSet$applicationVersionId(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      final Row row = proxyState.c;
      if (value == null) {
        row.getTable().I(columnInfo.applicationVersionIdColKey, row.getObjectKey(), true);
      } else {
        row.getTable().J(columnInfo.applicationVersionIdColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.d.g();
    if (value == null) {
      proxyState.c.setNull(columnInfo.applicationVersionIdColKey);
      return;
    }
    proxyState.c.setString(columnInfo.applicationVersionIdColKey, value);
  }

  @Override
  public String realmGet$author() {
    proxyState.d.g();
    return proxyState.c.getString(columnInfo.authorColKey);
  }

  /**
   * Same shape as realmSet$applicationId, on the author column.
   */
  @Override
  public void realmSet$author(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      final Row row = proxyState.c;
      if (value == null) {
        row.getTable().I(columnInfo.authorColKey, row.getObjectKey(), true);
      } else {
        row.getTable().J(columnInfo.authorColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.d.g();
    if (value == null) {
      proxyState.c.setNull(columnInfo.authorColKey);
      return;
    }
    proxyState.c.setString(columnInfo.authorColKey, value);
  }

  @Override
  public String realmGet$bodyHtml() {
    proxyState.d.g();
    return proxyState.c.getString(columnInfo.bodyHtmlColKey);
  }

  /**
   * Same shape as realmSet$applicationId, on the bodyHtml column.
   */
  @Override
  public void realmSet$bodyHtml(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      final Row row = proxyState.c;
      if (value == null) {
        row.getTable().I(columnInfo.bodyHtmlColKey, row.getObjectKey(), true);
      } else {
        row.getTable().J(columnInfo.bodyHtmlColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.d.g();
    if (value == null) {
      proxyState.c.setNull(columnInfo.bodyHtmlColKey);
      return;
    }
    proxyState.c.setString(columnInfo.bodyHtmlColKey, value);
  }

  /**
   * Null-checked first like active, since getDate is only reached for a non-null cell.
   */
  @Override
  public Date realmGet$createDate() {
    proxyState.d.g();
    if (proxyState.c.isNull(columnInfo.createDateColKey)) {
      return null;
    }
    return proxyState.c.getDate(columnInfo.createDateColKey);
  }

  /**
   * Dates go through Table.E in the first path and setDate in the second; null still clears the
   * cell in both.
   */
  @Override
  public void realmSet$createDate(Date value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      final Row row = proxyState.c;
      if (value == null) {
        row.getTable().I(columnInfo.createDateColKey, row.getObjectKey(), true);
      } else {
        row.getTable().E(columnInfo.createDateColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.d.g();
    if (value == null) {
      proxyState.c.setNull(columnInfo.createDateColKey);
      return;
    }
    proxyState.c.setDate(columnInfo.createDateColKey, value);
  }

  /**
   * An empty link returns null. Otherwise the linked row's object key is passed to proxyState.d.k,
   * which returns it as a CustomerAddress on the same realm.
   */
  @Override
  public CustomerAddress realmGet$image() {
    proxyState.d.g();
    if (proxyState.c.isNullLink(columnInfo.imageColKey)) {
      return null;
    }
    return proxyState.d.k(CustomerAddress.class, proxyState.c.getLink(columnInfo.imageColKey), false, Collections.<String>emptyList());
  }

  /**
   * In the first path the write is skipped when "image" is in proxyState.f, and an unmanaged value
   * is first brought in with copyToRealmOrUpdate so that only a managed row's key is stored. Both
   * paths call proxyState.a(value) before storing the object key of value's row. In the second
   * path value must already be a proxy, or the RealmObjectProxy cast throws.
   */
  @Override
  public void realmSet$image(CustomerAddress value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      final Realm realm = (Realm) proxyState.d;
      if (!proxyState.f.contains("image")) {

        if (value != null && !(value instanceof RealmObjectProxy)) {
          value = realm.copyToRealmOrUpdate(value);
        }

        final Row row = proxyState.c;
        if (value == null) {
          row.nullifyLink(columnInfo.imageColKey);
        } else  {

          this.proxyState.a(value);
          row.getTable().G(columnInfo.imageColKey, row.getObjectKey(), ((RealmObjectProxy) value).Ib().c.getObjectKey(), true);
        }
      }
      return;
    }

    proxyState.d.g();
    if (value == null) {
      proxyState.c.nullifyLink(columnInfo.imageColKey);
      return;
    }
    this.proxyState.a(value);
    proxyState.c.setLink(columnInfo.imageColKey, ((RealmObjectProxy) value).Ib().c.getObjectKey());
  }

  @Override
  public String realmGet$link() {
    proxyState.d.g();
    return proxyState.c.getString(columnInfo.linkColKey);
  }

  /**
   * Same shape as realmSet$applicationId, on the link column.
   */
  @Override
  public void realmSet$link(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      final Row row = proxyState.c;
      if (value == null) {
        row.getTable().I(columnInfo.linkColKey, row.getObjectKey(), true);
      } else {
        row.getTable().J(columnInfo.linkColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.d.g();
    if (value == null) {
      proxyState.c.setNull(columnInfo.linkColKey);
      return;
    }
    proxyState.c.setString(columnInfo.linkColKey, value);
  }

  @Override
  public String realmGet$menuId() {
    proxyState.d.g();
    return proxyState.c.getString(columnInfo.menuIdColKey);
  }

  /**
   * Same shape as realmSet$applicationId, on the menuId column.
   */
  @Override
  public void realmSet$menuId(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      final Row row = proxyState.c;
      if (value == null) {
        row.getTable().I(columnInfo.menuIdColKey, row.getObjectKey(), true);
      } else {
        row.getTable().J(columnInfo.menuIdColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.d.g();
    if (value == null) {
      proxyState.c.setNull(columnInfo.menuIdColKey);
      return;
    }
    proxyState.c.setString(columnInfo.menuIdColKey, value);
  }

  /**
   * The list wraps the row's model list and is made only once. Later calls return the same object,
   * so every caller of one proxy shares one RealmList.
   */
  @Override
  public RealmList<SessionToken> realmGet$tags() {
    proxyState.d.g();
    // use the cached value if available
    if (tagsList != null) {
      return tagsList;
    } else {
      OsList osList = proxyState.c.getModelList(columnInfo.tagsColKey);
      tagsList = new RealmList<SessionToken>(SessionToken.class, osList, proxyState.d);
      return tagsList;
    }
  }

  /**
   * In the first path nothing is written unless proxyState.e is set and "tags" is not in
   * proxyState.f. A list for which value.l() is false is rebuilt: each non-null element that is
   * not a proxy is copied in by copyToRealm, while nulls and proxies are kept as they are.
   */
  @Override
  public void realmSet$tags(RealmList<SessionToken> value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      if (proxyState.f.contains("tags")) {
        return;
      }
      if (value != null && !value.l()) {
        final Realm realm = (Realm) this.proxyState.d;
        final RealmList<SessionToken> original = value;
        value = new RealmList<SessionToken>();
        for (SessionToken element : original) {

          if (element == null || element instanceof RealmObjectProxy) {
            value.add(element);
          } else {

            value.add(realm.copyToRealm(element));
          }
        }
      }
    }

    proxyState.d.g();
    OsList osList = proxyState.c.getModelList(columnInfo.tagsColKey);
    // Example: a 3-element value against 3 stored entries takes this branch and visits positions 0
    // to 2. A 2-element value against 3 stored entries, or a null value, takes the else branch.
    if (value != null && value.size() == osList.W()) {
      // For lists of equal lengths we can update in place
      SessionToken linkedObject;
      // The bound is read once before the loop. The next index is whatever m1_2.a returns, given
      // the element's row, the list and the current position.
      for (int i = 0, objects = value.size(); i < objects;
          i = m1_2.a(((RealmObjectProxy) linkedObject).Ib().c, osList, i, i, 1)) {
        linkedObject = value.get(i);
        this.proxyState.a(linkedObject);
      }
    } else {
      // Otherwise remove all existing models and recreate them.
      osList.I();

      // A null value therefore leaves the stored list empty rather than unchanged.
      if (value == null) {
        return;
      }

      // For lists of unequal lengths, we need to remove all existing and create new instances.
      SessionToken linkedObject;
      // Each element is passed to proxyState.a before its row is handed to the helper, which gives
      // back the next index.
      for (int i = 0, items = value.size(); i < items;
          i = androidx.emoji2.text.flatbuffer.b_2.a(((RealmObjectProxy) linkedObject).Ib().c, osList, i, 1)) {
        linkedObject = value.get(i);
        this.proxyState.a(linkedObject);
      }
    }

  }

  @Override
  public String realmGet$title() {
    proxyState.d.g();
    return proxyState.c.getString(columnInfo.titleColKey);
  }

  /**
   * Same shape as realmSet$applicationId, on the title column.
   */
  @Override
  public void realmSet$title(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      final Row row = proxyState.c;
      if (value == null) {
        row.getTable().I(columnInfo.titleColKey, row.getObjectKey(), true);
      } else {
        row.getTable().J(columnInfo.titleColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.d.g();
    if (value == null) {
      proxyState.c.setNull(columnInfo.titleColKey);
      return;
    }
    proxyState.c.setString(columnInfo.titleColKey, value);
  }

  @Override
  public Date realmGet$updateDate() {
    proxyState.d.g();
    if (proxyState.c.isNull(columnInfo.updateDateColKey)) {
      return null;
    }
    return proxyState.c.getDate(columnInfo.updateDateColKey);
  }

  /**
   * Same as realmSet$createDate, on the updateDate column.
   */
  @Override
  public void realmSet$updateDate(Date value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      final Row row = proxyState.c;
      if (value == null) {
        row.getTable().I(columnInfo.updateDateColKey, row.getObjectKey(), true);
      } else {
        row.getTable().E(columnInfo.updateDateColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.d.g();
    if (value == null) {
      proxyState.c.setNull(columnInfo.updateDateColKey);
      return;
    }
    proxyState.c.setDate(columnInfo.updateDateColKey, value);
  }

  /**
   * Exposes proxyState; copyOrUpdate and the link setters reach another object's realm and row
   * through it.
   */
  @Override
  public ProxyState<?> Ib() {
    return proxyState;
  }

  /**
   * Declares the 13 properties in the same order as the column keys. id is the only property whose
   * first flag is true, matching the primary key that realmSet$id guards. The image link targets
   * the schema class "Upload" and tags is a list of "RealmString"; those are the names the schema
   * uses for the CustomerAddress and SessionToken values here.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "BlogArticle", false, 13, 0);
    builder.b("", "id", RealmFieldType.STRING, true, false, false);
    builder.b("", "active", RealmFieldType.BOOLEAN, false, false, false);
    builder.b("", "applicationId", RealmFieldType.STRING, false, false, false);
    builder.b("", "applicationVersionId", RealmFieldType.STRING, false, false, false);
    builder.b("", "author", RealmFieldType.STRING, false, false, false);
    builder.b("", "bodyHtml", RealmFieldType.STRING, false, false, false);
    builder.b("", "createDate", RealmFieldType.DATE, false, false, false);
    builder.a("", "image", RealmFieldType.OBJECT, "Upload");
    builder.b("", "link", RealmFieldType.STRING, false, false, false);
    builder.b("", "menuId", RealmFieldType.STRING, false, false, false);
    builder.a("", "tags", RealmFieldType.LIST, "RealmString");
    builder.b("", "title", RealmFieldType.STRING, false, false, false);
    builder.b("", "updateDate", RealmFieldType.DATE, false, false, false);
    return builder.d();
  }

  /**
   * Combines realm path, table name and object key in the usual 17/31 scheme. The 64-bit key is
   * folded by xor with its upper half, so key 5 adds 5 and key 2^32 adds 1. It uses a subset of
   * what equals compares, so equal proxies always hash equally.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.d.i.c;
    String tableName = proxyState.c.getTable().r();
    long rowIndex = proxyState.c.getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal only when all of these match: same class; realms with the same path, the
   * same I() value and the same version ID; the same table; the same object key. The same row read
   * at two different versions therefore compares unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    BlogArticleRealmProxy aBlogArticle = (BlogArticleRealmProxy)o;

    BaseRealm realm = this.proxyState.d;
    BaseRealm otherRealm = aBlogArticle.proxyState.d;
    String path = realm.i.c;
    String otherPath = otherRealm.i.c;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.I() != otherRealm.I()) return false;
    if (!realm.k.getVersionID().equals(otherRealm.k.getVersionID())) return false;

    String tableName = proxyState.c.getTable().r();
    String otherTableName = aBlogArticle.proxyState.c.getTable().r();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.c.getObjectKey() != aBlogArticle.proxyState.c.getObjectKey()) return false;

    return true;
  }

    // The model's own accessors read and write the row through the ones above.

    @Override
    public String a() {
        return realmGet$id();
    }

    /**
     * Goes through realmSet$id, so it is either ignored or throws; it never changes the stored id.
     */
    @Override
    public void b(String value) {
        realmSet$id(value);
    }

    @Override
    public Boolean l() {
        return realmGet$active();
    }

    @Override
    public void o(Boolean value) {
        realmSet$active(value);
    }

    @Override
    public String q() {
        return realmGet$applicationId();
    }

    @Override
    public void r(String value) {
        realmSet$applicationId(value);
    }

    @Override
    public String I() {
        return realmGet$applicationVersionId();
    }

    @Override
    public void H(String value) {
        realmSet$applicationVersionId(value);
    }

    @Override
    public String a3() {
        return realmGet$author();
    }

    @Override
    public void l5(String value) {
        realmSet$author(value);
    }

    @Override
    public String J() {
        return realmGet$bodyHtml();
    }

    @Override
    public void c0(String value) {
        realmSet$bodyHtml(value);
    }

    @Override
    public Date i() {
        return realmGet$createDate();
    }

    @Override
    public void m(Date value) {
        realmSet$createDate(value);
    }

    /**
     * Returns the Upload link read through realmGet$image, so an empty link gives null.
     */
    @Override
    public CustomerAddress D() {
        return realmGet$image();
    }

    @Override
    public void F(CustomerAddress value) {
        realmSet$image(value);
    }

    @Override
    public String S() {
        return realmGet$link();
    }

    @Override
    public void T(String value) {
        realmSet$link(value);
    }

    @Override
    public String s() {
        return realmGet$menuId();
    }

    @Override
    public void t(String value) {
        realmSet$menuId(value);
    }

    /**
     * Returns the same cached list that realmGet$tags hands out.
     */
    @Override
    public RealmList<SessionToken> U() {
        return realmGet$tags();
    }

    /**
     * Takes a raw RealmList and passes it on unchecked. A list of another element type fails only
     * inside realmSet$tags, at the point where an element is taken as a SessionToken.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void Q(RealmList value) {
        realmSet$tags(value);
    }

    @Override
    public String c() {
        return realmGet$title();
    }

    @Override
    public void d(String value) {
        realmSet$title(value);
    }

    @Override
    public Date j() {
        return realmGet$updateDate();
    }

    @Override
    public void k(Date value) {
        realmSet$updateDate(value);
    }
}
