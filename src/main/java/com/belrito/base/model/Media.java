/*
 * Holds one media record as a Realm object: id, type names, size, format, preview image, content
 * and MIME type, and URL, each with a plain getter and setter. Realm stores each non-static field
 * as a column, and the class is also Serializable. width and height are boxed Integers, so null
 * stands for an unknown size rather than 0.
 */
package com.belrito.base.model;

import io.realm.RealmObject;

/**
 * Stored in Realm through com_belrito_base_model_MediaRealmProxy.
 */
public class Media extends RealmObject implements java.io.Serializable {
    public String id;
    public String typeName;
    /**
     * Boxed, so a missing width stays null instead of defaulting to 0.
     */
    public Integer width;
    public Integer height;
    public String format;
    public String previewImage;
    public String mediaContentType;
    public String mimeType;
    public String url;
    public String graphqlTypename;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String value) {
        this.typeName = value;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer value) {
        this.width = value;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer value) {
        this.height = value;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String value) {
        this.format = value;
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public void setPreviewImage(String value) {
        this.previewImage = value;
    }

    public String getMediaContentType() {
        return mediaContentType;
    }

    public void setMediaContentType(String value) {
        this.mediaContentType = value;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String value) {
        this.mimeType = value;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String value) {
        this.url = value;
    }

    public String getGraphqlTypename() {
        return graphqlTypename;
    }

    public void setGraphqlTypename(String value) {
        this.graphqlTypename = value;
    }
}
