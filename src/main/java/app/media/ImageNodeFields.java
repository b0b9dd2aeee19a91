/*
 * Appends a fixed media field selection to the selection's builder. The calls must stay in this
 * order, since the text after each startInlineFragment carries one more closing brace than it
 * opens.
 */
package app.media;

import app.view.ApiModels;

/** The selection of a product's media: the preview, and per kind its image or its sources. */
public final class ImageNodeFields {
    /**
     * It has no state, so one shared instance serves every query.
     */
    public static final ImageNodeFields INSTANCE = new ImageNodeFields();

    public void write(ApiModels.MediaNodeSelection media) {
        media.startField("mediaContentType");
        media.startField("alt");
        media.startField("previewImage");
        // previewImage's sub-selection is written as raw text, braces included.
        media.builder.append("{url}");
        media.startInlineFragment("MediaImage");
        media.builder.append("id,image{id,url,altText,width,height}}");
        media.startInlineFragment("Video");
        media.builder.append("id,sources{url,mimeType,format,height,width}}");
        media.startInlineFragment("ExternalVideo");
        media.builder.append("id,embeddedUrl,host}");
        media.startInlineFragment("Model3d");
        media.builder.append("id,sources{url,mimeType,format,filesize}}");
    }
}
