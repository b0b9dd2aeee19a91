/*
 * Realm-stored menu node with an id, localized names, descriptions and URLs, display flags and two
 * nested lists: child menu nodes and products. Each field can be reached twice, through a
 * short-named interface method and through a named getter and setter pair. Many of those pairs use
 * names that differ from the field they touch, so a write through one is seen by the other.
 * Identity rests only on id, and getTypeOrEmpty and toString build on the same accessors.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.p4_2;

import java.util.Date;

public class MenuItem extends RealmObject implements p4_2 {
    
    //region - Attributes
    @PrimaryKey 
    public String id;

    
    public Date createdAt;
    public Date updatedAt;
    public String parentId;
    public String type;
    public String name;
    public String nameEn;
    public String nameAr;
    public String descriptionEn;
    public String descriptionAr;
    public String urlEn;
    public String urlAr;
    public Boolean featured;
    /**
     * Primitive, so it starts false; the other flags are Boolean objects that start null.
     */
    public boolean expanded;
    public Boolean pinned;
    public Integer position;
    public RealmList<MenuItem> children;
    public RealmList<ProductModel> items;
    public boolean hidden;
    public CustomerAddress leftChild;
    public CustomerAddress rightChild;
    public String imageUrl;
    public String iconUrl;
    public String link;
    public String badge;
    public String subtitle;
    public String tag;
    public Boolean enabled;
    public String color;
    public String path;


    //endregion
    
    
    //region - UTILITY
     public MenuItem(){
        super();
        // Sets pinned, which getOpenExternalBrowser reads, to null through X0.
        this.X0(null);
    }

    
    public String getValidId() {
        // Yields the id through a() only when RealmObject.Ee(this) holds, and null otherwise, even
        // if id has been set.
        return RealmObject.Ee(this) ? this.a() : null;
    }

    public String getTypeOrEmpty() {
        // A null type becomes "", so the result is never null and can be compared or switched on
        // directly.
        return (this.f() == null ? "" : this.f());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MenuItem dictionary = (MenuItem) o;
        // Compares only ids, and the class must match exactly; two nodes with null ids are equal.
        return a() != null ? a().equals(dictionary.a()) : dictionary.a() == null;
    }

    @Override
    public int hashCode() {
        // Matches equals: a null id hashes to 0, otherwise to the id string's hash.
        return a() != null ? a().hashCode() : 0;
    }

    @Override
    public String toString() {
        // Example: id "7", type null and name "Home" give Menu{id='7', type='null', name='Home'},
        // since concatenating null yields the text null.
        return "Menu{" +
                "id='" + this.a() + '\'' +
                ", type='" + this.f() + '\'' +
                ", name='" + this.h() + '\'' +
                '}';
    }
    
    
    //endregion


    //region - GET
    @Override
    public String R0() {
        return badge;
    }

    @Override
    public String W1() {
        return subtitle;
    }

    @Override
    public String S0() {
        return parentId;
    }

    @Override
    public String W2() {
        return tag;
    }

    @Override
    public String p0() {
        return link;
    }

    @Override
    public String c5() {
        return descriptionEn;
    }

    @Override
    public CustomerAddress H1() {
        return leftChild;
    }

    @Override
    public Integer A() {
        // Integer, so A() returns null when no position was set; getSequence reads the same field.
        return this.position;
    }

    @Override
    public String Z6() {
        return iconUrl;
    }

    @Override
    public Date i() {
        return createdAt;
    }

    @Override
    public String Da() {
        return nameAr;
    }

    @Override
    public Boolean W0() {
        return pinned;
    }

    @Override
    public String Zc() {
        return urlAr;
    }

    @Override
    public Boolean l() {
        return featured;
    }

    @Override
    public Date j() {
        return updatedAt;
    }

    /**
     * Returned without its element type; getCategoryRelationList gives the same list typed as
     * ProductModel.
     */
    @Override
    public RealmList B7() {
        return items;
    }

    @Override
    public String yb() {
        return nameEn;
    }

    @Override
    public String M0() {
        return imageUrl;
    }

    @Override
    public String I1() {
        return urlEn;
    }

    @Override
    public CustomerAddress P9() {
        return rightChild;
    }

    @Override
    public RealmList y0() {
        return children;
    }

    @Override
    public String h() {
        return name;
    }

    @Override
    public String f2() {
        return descriptionAr;
    }

    @Override
    public Boolean zd() {
        return enabled;
    }

    @Override
    public String n() {
        return color;
    }

    @Override
    public String Wd() {
        return path;
    }

    @Override
    public String f() {
        return type;
    }

    @Override
    public boolean Z() {
        return expanded;
    }

    @Override
    public boolean C5() {
        return hidden;
    }

    @Override
    public String a() {
        return id;
    }
    //endregion
    


    //region - SET
    @Override
    public void B(Integer position) {
        this.position = position;
    }

    @Override
    public void v0(String parentId) {
        this.parentId = parentId;
    }

    @Override
    public void wd(String nameAr) {
        this.nameAr = nameAr;
    }

    @Override
    public void u3(String tag) {
        this.tag = tag;
    }

    @Override
    public void q3(RealmList items) {
        this.items = items;
    }

    @Override
    public void m(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void X0(Boolean pinned) {
        this.pinned = pinned;
    }

    @Override
    public void r1(String link) {
        this.link = link;
    }

    @Override
    public void hc(String urlEn) {
        this.urlEn = urlEn;
    }

    @Override
    public void e(String name) {
        this.name = name;
    }

    @Override
    public void b(String id) {
        this.id = id;
    }

    @Override
    public void a1(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void i8(CustomerAddress leftChild) {
        this.leftChild = leftChild;
    }

    @Override
    public void h2(String descriptionEn) {
        this.descriptionEn = descriptionEn;
    }

    @Override
    public void o(Boolean featured) {
        this.featured = featured;
    }

    @Override
    public void p(String color) {
        this.color = color;
    }

    @Override
    public void O6(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public void rc(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void a9(String path) {
        this.path = path;
    }

    @Override
    public void Pb(Boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void g6(String nameEn) {
        this.nameEn = nameEn;
    }

    @Override
    public void ia(CustomerAddress rightChild) {
        this.rightChild = rightChild;
    }

    @Override
    public void W(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public void d4(String urlAr) {
        this.urlAr = urlAr;
    }

    @Override
    public void S1(String descriptionAr) {
        this.descriptionAr = descriptionAr;
    }

    @Override
    public void g(String type) {
        this.type = type;
    }

    @Override
    public void D0(String badge) {
        this.badge = badge;
    }

    @Override
    public void q2(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public void g1(RealmList children) {
        this.children = children;
    }

    @Override
    public void k(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    //endregion

    //region - Field accessors as Realm's build step adds them; the first commit's proxy
    // io.realm.MenuRealmProxy ("Menu" table) overrides them. The menu is stored as itself (the app
    // reads and writes the fields above), so no such proxy is made. Its columns are paired with the
    // fields by type and by what DtoMapper.toMenu writes into each: a guess where the names differ.
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getCreateDate() {
        // getCreateDate and setCreateDate use createdAt, the field that i() and m also use.
        return createdAt;
    }

    public void setCreateDate(Date createDate) {
        this.createdAt = createDate;
    }

    public Date getUpdateDate() {
        // getUpdateDate and setUpdateDate use updatedAt, shared with j() and k.
        return updatedAt;
    }

    public void setUpdateDate(Date updateDate) {
        this.updatedAt = updateDate;
    }

    public Boolean getActive() {
        // getActive and setActive use enabled, shared with zd() and Pb; the class has no field
        // named active.
        return enabled;
    }

    public void setActive(Boolean active) {
        this.enabled = active;
    }

    public Integer getSequence() {
        // getSequence and setSequence use position, shared with A() and B.
        return position;
    }

    public void setSequence(Integer sequence) {
        this.position = sequence;
    }

    public boolean getOnline() {
        // getOnline and setOnline use expanded, shared with Z() and W.
        return expanded;
    }

    public void setOnline(boolean online) {
        this.expanded = online;
    }

    public String getCategoryId() {
        // getCategoryId and setCategoryId use nameEn, shared with yb() and g6, so the category id
        // and the English name are one value.
        return nameEn;
    }

    public void setCategoryId(String categoryId) {
        this.nameEn = categoryId;
    }

    public String getShopifyCategoryId() {
        // The accessor pair here uses nameAr, shared with Da() and wd.
        return nameAr;
    }

    public void setShopifyCategoryId(String shopifyCategoryId) {
        this.nameAr = shopifyCategoryId;
    }

    public String getShopifyCategoryUniqueId() {
        // The accessor pair here uses path, shared with Wd() and a9.
        return path;
    }

    public void setShopifyCategoryUniqueId(String shopifyCategoryUniqueId) {
        this.path = shopifyCategoryUniqueId;
    }

    public RealmList<ProductModel> getCategoryRelationList() {
        // Uses items, the same list that B7() and q3 reach without a type.
        return items;
    }

    public void setCategoryRelationList(RealmList<ProductModel> categoryRelationList) {
        this.items = categoryRelationList;
    }

    public String getMenuIconType() {
        // getMenuIconType and setMenuIconType use badge, shared with R0() and D0.
        return badge;
    }

    public void setMenuIconType(String menuIconType) {
        this.badge = menuIconType;
    }

    public CustomerAddress getCustomIcon() {
        // getCustomIcon and setCustomIcon use leftChild, shared with H1() and i8.
        return leftChild;
    }

    public void setCustomIcon(CustomerAddress customIcon) {
        this.leftChild = customIcon;
    }

    public CustomerAddress getSelectedCustomIcon() {
        // getSelectedCustomIcon and its setter use rightChild, shared with P9() and ia.
        return rightChild;
    }

    public void setSelectedCustomIcon(CustomerAddress selectedCustomIcon) {
        this.rightChild = selectedCustomIcon;
    }

    public String getTitleAlignType() {
        // getTitleAlignType and its setter use subtitle, shared with W1() and rc.
        return subtitle;
    }

    public void setTitleAlignType(String titleAlignType) {
        this.subtitle = titleAlignType;
    }

    public String getUrl() {
        // getUrl and setUrl use link, shared with p0() and r1; urlEn and urlAr are separate
        // fields.
        return link;
    }

    public void setUrl(String url) {
        this.link = url;
    }

    public Boolean getOpenExternalBrowser() {
        // getOpenExternalBrowser and its setter use pinned, shared with W0() and X0, and the
        // constructor sets it to null.
        return pinned;
    }

    public void setOpenExternalBrowser(Boolean openExternalBrowser) {
        this.pinned = openExternalBrowser;
    }

    public String getAllCollectionType() {
        // getAllCollectionType and its setter use tag, shared with W2() and u3.
        return tag;
    }

    public void setAllCollectionType(String allCollectionType) {
        this.tag = allCollectionType;
    }

    public RealmList<MenuItem> getChildren() {
        // The same list as y0() and g1, here typed as MenuItem.
        return children;
    }

    public void setChildren(RealmList<MenuItem> children) {
        this.children = children;
    }

    public String getParentId() {
        // The same field as S0() and v0.
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getMenuIconName() {
        // getMenuIconName and its setter use iconUrl, shared with Z6() and O6.
        return iconUrl;
    }

    public void setMenuIconName(String menuIconName) {
        this.iconUrl = menuIconName;
    }

    public String getTextColor() {
        // getTextColor and setTextColor use descriptionEn, shared with c5() and h2.
        return descriptionEn;
    }

    public void setTextColor(String textColor) {
        this.descriptionEn = textColor;
    }

    public String getSelectedTextColor() {
        // getSelectedTextColor and its setter use descriptionAr, shared with f2() and S1.
        return descriptionAr;
    }

    public void setSelectedTextColor(String selectedTextColor) {
        this.descriptionAr = selectedTextColor;
    }

    public Boolean getEnableColoredIcon() {
        // getEnableColoredIcon and its setter use featured, shared with l() and o.
        return featured;
    }

    public void setEnableColoredIcon(Boolean enableColoredIcon) {
        this.featured = enableColoredIcon;
    }

    public String getSelectedMenuIconName() {
        // getSelectedMenuIconName and its setter use imageUrl, shared with M0() and a1.
        return imageUrl;
    }

    public void setSelectedMenuIconName(String selectedMenuIconName) {
        this.imageUrl = selectedMenuIconName;
    }

    public String getShopifyPageUniqueId() {
        // The accessor pair here uses urlEn, shared with I1() and hc.
        return urlEn;
    }

    public void setShopifyPageUniqueId(String shopifyPageUniqueId) {
        this.urlEn = shopifyPageUniqueId;
    }

    public String getShopifyBlogUniqueId() {
        // The accessor pair here uses urlAr, shared with Zc() and d4.
        return urlAr;
    }

    public void setShopifyBlogUniqueId(String shopifyBlogUniqueId) {
        this.urlAr = shopifyBlogUniqueId;
    }

    public String getShowcaseId() {
        // getShowcaseId and setShowcaseId use color, shared with n() and p.
        return color;
    }

    public void setShowcaseId(String showcaseId) {
        this.color = showcaseId;
    }

    public boolean getHideTitle() {
        // getHideTitle and setHideTitle use hidden, shared with C5() and q2; it starts false.
        return hidden;
    }

    public void setHideTitle(boolean hideTitle) {
        this.hidden = hideTitle;
    }

    //endregion
}
