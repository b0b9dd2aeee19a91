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
}
