/*
 * A plain holder for one chat message's fields, not a Realm row and with no accessors, so callers
 * read and write the fields directly; every field stays null until set.
 */
package app.model;

/**
 * A chat message: its text and sender, and what it carries besides: a product, or a photo.
 */
public class Item {
    public String productId;
    public String photoUrl;
    /** The product variant the message offers for the basket. */
    public String basketItem;
    /** The address a showcase message links to, if any. */
    public String linkUrl;
    /** The message as the chat service sent it (see io.swagger.client.model.Message). */
    public String internal;
    public String action;
    public String medium;
    public String senderName;
    public String senderMedium;
    public String text;
    public String senderType;
    /**
     * The four delivery flags are boxed, so null can stand for an unknown state, apart from false.
     */
    public Boolean arrived;
    public Boolean readReceipt;
    public Boolean read;
    public Boolean sent;
    public org.joda.time.DateTime createdAt;
    public org.joda.time.DateTime date;
    public org.joda.time.DateTime receiptedAt;
    public Object options;
}
