/*
 * Realm-stored thread record keyed by a string. It has text fields for status, sender, title, last
 * message and preview, a long timestamp, and creation and update dates. The v4_2 interface methods
 * each read or write one field, and the named get/set pairs further down delegate to those
 * methods. Unlike Category, Product and ShopItem, it defines no key-based equals or hashCode.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.v4_2;

import java.util.Date;

public class MessageThread extends RealmObject implements v4_2 {

    /**
     * String primary key, read by y8() and written by I4().
     */
    @PrimaryKey
    public String key;
    public String status;
    public String sender;
    public String title;
    public String lastMessage;
    public String preview;
    /**
     * A primitive long, so an unset timestamp reads as 0, while the Date fields below read as null
     * when unset.
     */
    public long timestamp;
    public Date createdAt;
    public Date updatedAt;

    @Override
    public String J() {
        return status;
    }

    @Override
    public void c0(String status) {
        this.status = status;
    }

    @Override
    public void t(String sender) {
        this.sender = sender;
    }

    @Override
    public String s() {
        return sender;
    }

    @Override
    public String y8() {
        return key;
    }

    @Override
    public void I4(String key) {
        this.key = key;
    }

    @Override
    public Date i() {
        return this.createdAt;
    }

    @Override
    public void m(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public Date j() {
        return this.updatedAt;
    }

    @Override
    public void k(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String S() {
        return this.lastMessage;
    }

    @Override
    public void T(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    @Override
    public void Xb(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String c() {
        return this.title;
    }

    @Override
    public void d(String title) {
        this.title = title;
    }

    @Override
    public long k1() {
        return timestamp;
    }

    @Override
    public void M(String preview) {
        this.preview = preview;
    }

    @Override
    public String O() {
        return this.preview;
    }

    /**
     * Public no-argument constructor for Realm; every field starts at its Java default.
     */
    public MessageThread() {

    }

    /** The page's URL (held in status). */
    public String getStatus() {
        // Every named getter in this class, this one included, reads its field through the
        // matching interface method (here J()) rather than directly.
        return J();
    }

    /** The page's handle for tracking (held in sender). */
    public String getSender() {
        return s();
    }

    // The accessors under the names that its proxy io.realm.PageRealmProxy overrides.
    public String getKey() {
        return y8();
    }

    public void setKey(String value) {
        I4(value);
    }

    public String getTitle() {
        return c();
    }

    public void setTitle(String value) {
        d(value);
    }

    public String getLastMessage() {
        return S();
    }

    public void setLastMessage(String value) {
        T(value);
    }

    public void setStatus(String value) {
        c0(value);
    }

    public long getTimestamp() {
        return k1();
    }

    public void setTimestamp(long value) {
        Xb(value);
    }

    public void setSender(String value) {
        t(value);
    }

    public Date getCreatedAt() {
        return i();
    }

    public void setCreatedAt(Date value) {
        m(value);
    }

    public Date getUpdatedAt() {
        return j();
    }

    public void setUpdatedAt(Date value) {
        k(value);
    }

    public String getPreview() {
        return O();
    }

    public void setPreview(String value) {
        M(value);
    }
}
