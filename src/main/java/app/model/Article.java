/*
 * A record with an address, contact data, a title, district, city and country ids and names, a
 * linked location range, owner application id, and create and update dates. It holds no logic:
 * every field has a plain getter and setter.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.util.Date;

/**
 * Stored in Realm through p2_2.
 */
public class Article extends RealmObject {
    /**
     * As the primary key, copyToRealm with an id already stored throws, while copyToRealmOrUpdate
     * replaces the stored object.
     */
    @PrimaryKey
    public String id;
    public String address;
    /**
     * The ids and the names of district, city and country are separate fields, and nothing here
     * keeps a name in step with its id, so writers must set both.
     */
    public String districtID;
    public String email;
    public String fax;
    public String phone;
    public String title;
    public String applicationId;
    public String cityId;
    public String countryId;
    public Date createDate;
    /**
     * A link to another Realm object; deleting this record does not delete the linked range.
     */
    public RealmFloatRange location;
    public Date updateDate;
    /**
     * Boxed, so it can be null, and null differs from false; test it with Boolean.TRUE.equals
     * rather than unboxing, which throws on null.
     */
    public Boolean active;
    public String districtName;
    public String cityName;
    public String countryName;

    public String getId() {
        return id;
    }

    /**
     * On a managed object, every setter must run inside a Realm write transaction, or Realm
     * throws.
     */
    public void setId(String value) {
        this.id = value;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String value) {
        this.address = value;
    }

    public String getDistrictID() {
        return districtID;
    }

    public void setDistrictID(String value) {
        this.districtID = value;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        this.email = value;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String value) {
        this.fax = value;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String value) {
        this.phone = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String value) {
        this.applicationId = value;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String value) {
        this.cityId = value;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String value) {
        this.countryId = value;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date value) {
        this.createDate = value;
    }

    public RealmFloatRange getLocation() {
        return location;
    }

    public void setLocation(RealmFloatRange value) {
        this.location = value;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date value) {
        this.updateDate = value;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean value) {
        this.active = value;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String value) {
        this.districtName = value;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String value) {
        this.cityName = value;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String value) {
        this.countryName = value;
    }
}
