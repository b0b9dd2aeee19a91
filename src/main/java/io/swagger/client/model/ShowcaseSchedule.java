/*
 * Holds a showcase schedule's publish and expiry timestamps as Joda DateTime values, plus a
 * time-zone string, all read from JSON by Gson. timeZone has no getter but still takes part in
 * equals, hashCode and toString.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import org.joda.time.DateTime;

public class ShowcaseSchedule {
    @SerializedName("expireDate")
    private DateTime expireDate = null;
    @SerializedName("publishDate")
    private DateTime publishDate = null;
    @SerializedName("timeZone")
    private String timeZone = null;

    @ApiModelProperty
    public DateTime getExpireDate() {
        return this.expireDate;
    }

    @ApiModelProperty
    public DateTime getPublishDate() {
        return this.publishDate;
    }

    /**
     * Returns the word null for a missing value and otherwise indents continuation lines by four
     * spaces, matching the layout of the other models' text forms.
     */
    public final String toIndentedString(Object obj) {
        return obj == null ? "null" : obj.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ShowcaseSchedule showcaseSchedule = (ShowcaseSchedule) obj;
        // Joda DateTime equality also compares chronology and zone, so the same instant held in
        // two different zones makes two schedules unequal.
        if (!Objects.equals(this.expireDate, showcaseSchedule.expireDate) || !Objects.equals(this.publishDate, showcaseSchedule.publishDate) || !Objects.equals(this.timeZone, showcaseSchedule.timeZone)) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.expireDate, this.publishDate, this.timeZone});
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ShowcaseSchedule {\n");
        sb.append("    expireDate: ");
        sb.append(toIndentedString(this.expireDate));
        sb.append("\n");
        sb.append("    publishDate: ");
        sb.append(toIndentedString(this.publishDate));
        sb.append("\n");
        sb.append("    timeZone: ");
        sb.append(toIndentedString(this.timeZone));
        sb.append("\n");
        sb.append("}");
        return sb.toString();
    }
}
