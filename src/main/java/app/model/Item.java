package app.model;

/**
 * What a chat message carries besides its text: a product, or a photo.
 */
public class Item {
    public String productId;
    public String photoUrl;
    /** The product variant the message offers for the basket. */
    public String basketItem;
}
