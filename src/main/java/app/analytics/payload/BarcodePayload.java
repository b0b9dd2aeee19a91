/*
 * Payload that adds one caller-supplied barcode string, serialized by Gson beside the inherited
 * base fields.
 */
package app.analytics.payload;

import com.google.gson.annotations.SerializedName;

public class BarcodePayload extends BasePayload {
    @SerializedName("barcode")
    private String barcode;

    public BarcodePayload(String barcode) {
        this.barcode = barcode;
    }

}
