/*
 * Pairs the tab display settings with the list of tabs, both nullable; a null tabs list differs
 * from an empty one, and this class applies no settings to the tabs.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The product page's tabs. */
public class PdpTabs {
    @SerializedName("settings")
    private PdpTabSettings settings = null;
    @SerializedName("tabs")
    private List<PdpTab> tabs = null;

    public PdpTabSettings getSettings() {
        return settings;
    }

    public void setSettings(PdpTabSettings settings) {
        this.settings = settings;
    }

    public List<PdpTab> getTabs() {
        return tabs;
    }

    public void setTabs(List<PdpTab> tabs) {
        this.tabs = tabs;
    }
}
