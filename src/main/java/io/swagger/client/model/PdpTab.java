/*
 * Groups a tab name with two PdpTabText blocks, first and second, as Gson reads them; either block
 * may be null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/** A product page tab: name and two texts. */
public class PdpTab {
    @SerializedName("name")
    private String name = null;
    /**
     * Both slots share the PdpTabText type, so each block's styling comes from its own fields, not
     * from the tab.
     */
    @SerializedName("first")
    private PdpTabText first = null;
    @SerializedName("second")
    private PdpTabText second = null;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PdpTabText getFirst() {
        return first;
    }

    public void setFirst(PdpTabText first) {
        this.first = first;
    }

    public PdpTabText getSecond() {
        return second;
    }

    public void setSecond(PdpTabText second) {
        this.second = second;
    }
}
