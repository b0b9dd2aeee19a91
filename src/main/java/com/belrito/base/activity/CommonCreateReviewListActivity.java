/*
 * Sets up the review form for the product of the "productId" extra. After the layout is set, every
 * field and the line under it are found, and each field gets a focus listener that styles its own
 * line or label. The send button's ReviewClickListener kind 1 reads the fields, the rating and the
 * photo adapter from this activity to build and send the review.
 */
package com.belrito.base.activity;

/**
 * The form for a new review of the product of the "productId" extra: stars, name, e-mail, title
 * and text; the send button checks them and posts the review (ReviewClickListener).
 */
public class CommonCreateReviewListActivity extends BelritoBaseActivity {

    /** The product reviewed (the "productId" extra). */
    public String productId;
    /** The view that takes the focus off the fields before they are checked. */
    public android.view.View focusAnchor;
    /** The form's fields, and the lines under them (red when a field is left empty). */
    public com.belrito.base.view.BelritoEditText nameField;
    public com.belrito.base.view.BelritoEditText emailField;
    public com.belrito.base.view.BelritoEditText messageField;
    public com.belrito.base.view.BelritoEditText titleField;
    public android.view.View nameLine;
    public android.view.View emailLine;
    public android.view.View messageLine;
    public android.widget.TextView titleLabel;
    public android.widget.RatingBar ratingBar;
    /** The review sent, built from the form. */
    public io.swagger.client.model.CreateProductReviewRequest createRequest;
    /** Whether photos were added to the review, and the list that shows them. */
    public boolean hasImages;
    public ReviewImageAdapter imageAdapter;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the layout is set; it is null when the extra is missing.
        productId = getIntent().getStringExtra("productId");
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(com.belrito.R.layout.activity_create_review);
        focusAnchor = findViewById(com.belrito.R.id.focusAnchor);
        nameField = findViewById(com.belrito.R.id.reviewName);
        emailField = findViewById(com.belrito.R.id.reviewEmail);
        messageField = findViewById(com.belrito.R.id.reviewMessage);
        titleField = findViewById(com.belrito.R.id.reviewTitle);
        nameLine = findViewById(com.belrito.R.id.reviewNameLine);
        emailLine = findViewById(com.belrito.R.id.reviewEmailLine);
        messageLine = findViewById(com.belrito.R.id.reviewMessageLine);
        titleLabel = findViewById(com.belrito.R.id.reviewTitleLabel);
        ratingBar = findViewById(com.belrito.R.id.reviewRating);
        // Made here so the photo list exists even before any photo is added.
        imageAdapter = new ReviewImageAdapter();
        // Each line view is cast to FrameLayout, so the layout must declare these lines as
        // FrameLayouts or the cast fails.
        nameField.setOnFocusChangeListener(new app.callbacks.ReviewFocusListener(this, nameField, (android.widget.FrameLayout) nameLine));
        emailField.setOnFocusChangeListener(new app.callbacks.ReviewFocusListener(this, emailField, (android.widget.FrameLayout) emailLine));
        messageField.setOnFocusChangeListener(new app.callbacks.ReviewFocusListener(this, messageField, (android.widget.FrameLayout) messageLine));
        // The title field differs from the others: its listener is given the label and the field's
        // starting background, so that background can be put back later.
        titleField.setOnFocusChangeListener(new app.callbacks.TextFocusListener(this, (com.belrito.base.view.BelritoTextView) titleLabel, titleField.getBackground()));
        findViewById(com.belrito.R.id.backBtn).setOnClickListener(new app.callbacks.ActivityClickListener(this, 1));
        // The send action reads this activity's public fields, so they must all be set before a
        // tap.
        findViewById(com.belrito.R.id.sendReviewBtn).setOnClickListener(new app.callbacks.ReviewClickListener(this, 1));
    }

    /** The photos added to the review; index numbers the file names they are sent under. */
    public static class ReviewImageAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
        /**
         * Holds the bitmaps in the order they are shown.
         */
        public final java.util.ArrayList<android.graphics.Bitmap> bitmaps = new java.util.ArrayList<>();
        /**
         * Only a counter for the file names; it is not tied to any position in bitmaps.
         */
        public int index;

        @Override
        public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around a
            // bare ImageView.
            return new androidx.recyclerview.widget.RecyclerView.ViewHolder(new android.widget.ImageView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
            ((android.widget.ImageView) holder.itemView).setImageBitmap(bitmaps.get(position));
        }

        @Override
        public int getItemCount() {
            // The row count follows bitmaps directly, so adding a bitmap needs a notify call on
            // the adapter to show.
            return bitmaps.size();
        }
    }
}
