/*
 * Realm-stored blog article whose thirteen fields are read and written through the short-named
 * accessors of w1_2, and every other method routes through those accessors. Named setters and
 * getters sit on top of them, and some convert their input: an author record becomes its name, an
 * image URL becomes a CustomerAddress, and an ISO date-time string becomes a Date. realmGet$ and
 * realmSet$ pairs map each Realm field name onto the same accessors.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.w1_2;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class BlogArticle extends RealmObject implements w1_2 {

    @PrimaryKey
    public String articleId;
    public Boolean active;
    public String applicationId;
    public String applicationVersionId;
    public String author;
    public String bodyHtml;
    public Date createDate;
    public CustomerAddress image;
    public String link;
    public String menuId;
    public RealmList<SessionToken> tags;
    public String title;
    public Date updateDate;

    /**
     * A7() is called only when this object is a Realm proxy. Every field except tags is then set
     * to null through its setter; tags keeps its default null.
     */
    public BlogArticle() {
        if (this instanceof RealmObjectProxy) {
                ((RealmObjectProxy) this).A7();
        }
        b(null);
        o(null);
        r(null);
        H(null);
        l5(null);
        c0(null);
        m(null);
        F(null);
        T(null);
        t(null);
        d(null);
        k(null);
    }

    @Override
    public String toString() {
        // Prints articleId under the label id; image and tags appear through their own toString.
        return "BlogArticle{" +
                "id='" + a() + '\'' +
                ", active=" + l() +
                ", applicationId=" + q() +
                ", applicationVersionId=" + I() +
                ", author='" + a3() + '\'' +
                ", bodyHtml='" + J() + '\'' +
                ", createDate=" + i() +
                ", image=" + D() +
                ", link='" + S() + '\'' +
                ", menuId='" + s() + '\'' +
                ", tags=" + U() +
                ", title='" + c() + '\'' +
                ", updateDate=" + j() +
                '}';
    }

    /**
     * Each w1_2 accessor below reads or writes one field; a() and b() hold articleId, the primary
     * key.
     */
    @Override
    public CustomerAddress D() {
        return image;
    }

    @Override
    public void F(CustomerAddress value) {
        this.image = value;
    }

    @Override
    public void H(String value) {
        this.applicationVersionId = value;
    }

    @Override
    public String I() {
        return applicationVersionId;
    }

    @Override
    public String J() {
        return bodyHtml;
    }

    @Override
    public void Q(RealmList value) {
        this.tags = value;
    }

    @Override
    public String S() {
        return link;
    }

    @Override
    public void T(String value) {
        this.link = value;
    }

    @Override
    public RealmList U() {
        return tags;
    }

    @Override
    public String a() {
        return articleId;
    }

    @Override
    public String a3() {
        return author;
    }

    @Override
    public void b(String value) {
        this.articleId = value;
    }

    @Override
    public String c() {
        return title;
    }

    @Override
    public void m(Date value) {
        this.createDate = value;
    }

    @Override
    public Date i() {
        return createDate;
    }

    @Override
    public void d(String value) {
        this.title = value;
    }

    @Override
    public void k(Date value) {
        this.updateDate = value;
    }

    @Override
    public Date j() {
        return updateDate;
    }

    @Override
    public Boolean l() {
        return active;
    }

    @Override
    public void o(Boolean value) {
        this.active = value;
    }

    @Override
    public String q() {
        return applicationId;
    }

    @Override
    public void r(String value) {
        this.applicationId = value;
    }

    @Override
    public void l5(String value) {
        this.author = value;
    }

    @Override
    public void c0(String value) {
        this.bodyHtml = value;
    }

    @Override
    public String s() {
        return menuId;
    }

    @Override
    public void t(String value) {
        this.menuId = value;
    }

    // The names the Storefront article handlers set and read the fields under.

    /** The article's id (its primary key). */
    public String getValue() {
        return a();
    }

    /**
     * setArticleId and setId are two names for the same write of the primary key through b().
     */
    public void setArticleId(String value) {
        b(value);
    }

    public String getArticleId() {
        return a();
    }

    public String getTitle() {
        return c();
    }

    public void setId(String value) {
        b(value);
    }

    public void setTitle(String value) {
        d(value);
    }

    public void setLink(String value) {
        T(value);
    }

    /**
     * setBodyHtml and setContent both write bodyHtml through c0(), so whichever runs last wins.
     */
    public void setBodyHtml(String value) {
        c0(value);
    }

    public void setContent(String value) {
        c0(value);
    }

    public void setTags(RealmList value) {
        Q(value);
    }

    /** The author is kept by name. */
    public void setAuthor(CustomerAddress author) {
        // A null author clears the field; otherwise only the name from getName() is stored and the
        // rest of the record is not kept.
        l5(author == null ? null : author.getName());
    }

    /** The image is kept as an image record holding its URL. */
    public void setImage(String url) {
        // Each call makes a new unmanaged CustomerAddress that holds only the URL and replaces any
        // previous image; a null url still produces such a record.
        CustomerAddress image = new CustomerAddress();
        image.setUrl(url);
        F(image);
    }

    public void setImageUrl(String url) {
        setImage(url);
    }

    /** The publication time (an ISO 8601 date-time) is kept as the creation date. */
    public void setPublishedAt(String publishedAt) {
        // Joda's DateTime parses the text as ISO 8601, and malformed text throws
        // IllegalArgumentException. The instant is kept but the offset is not, since Date carries
        // none; null clears createDate.
        m(publishedAt == null ? null : new org.joda.time.DateTime(publishedAt).toDate());
    }

    // Field accessors as Realm's build step adds them; its proxy io.realm.BlogArticleRealmProxy
    // overrides them.
    public String realmGet$id() {
        // Realm's field name id maps onto articleId here.
        return a();
    }

    public void realmSet$id(String value) {
        b(value);
    }

    public Boolean realmGet$active() {
        return l();
    }

    public void realmSet$active(Boolean value) {
        o(value);
    }

    public String realmGet$applicationId() {
        return q();
    }

    public void realmSet$applicationId(String value) {
        r(value);
    }

    public String realmGet$applicationVersionId() {
        return I();
    }

    public void realmSet$applicationVersionId(String value) {
        H(value);
    }

    public String realmGet$author() {
        return a3();
    }

    public void realmSet$author(String value) {
        l5(value);
    }

    public String realmGet$bodyHtml() {
        return J();
    }

    public void realmSet$bodyHtml(String value) {
        c0(value);
    }

    public Date realmGet$createDate() {
        return i();
    }

    public void realmSet$createDate(Date value) {
        m(value);
    }

    public CustomerAddress realmGet$image() {
        return D();
    }

    public void realmSet$image(CustomerAddress value) {
        F(value);
    }

    public String realmGet$link() {
        return S();
    }

    public void realmSet$link(String value) {
        T(value);
    }

    public String realmGet$menuId() {
        return s();
    }

    public void realmSet$menuId(String value) {
        t(value);
    }

    /**
     * U() returns a raw RealmList, which is handed back here typed as a list of SessionToken.
     */
    @SuppressWarnings("unchecked")
    public RealmList<SessionToken> realmGet$tags() {
        return U();
    }

    public void realmSet$tags(RealmList<SessionToken> value) {
        Q(value);
    }

    public String realmGet$title() {
        return c();
    }

    public void realmSet$title(String value) {
        d(value);
    }

    public Date realmGet$updateDate() {
        return j();
    }

    public void realmSet$updateDate(Date value) {
        k(value);
    }
}
