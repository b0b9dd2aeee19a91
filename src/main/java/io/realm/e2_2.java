/*
 * Declares getter and setter pairs for a model with several strings, two Date values and one
 * primitive boolean. The three Boolean wrapper accessors can hold null where the primitive one
 * cannot. It also declares a RealmList of CatalogItem and a single CustomerAddress reference, each
 * read and replaced as a whole.
 */
package io.realm;

import app.model.CatalogItem;
import app.model.CustomerAddress;
import java.util.Date;

public interface e2_2 {

    public String K();
    public void M(String value);
    public String O();
    public void N(String value);
    public String R0();
    public void D0(String value);
    public String f4();
    public void Y4(String value);
    public String h();
    public void e(String value);
    public Date i();
    public void k(Date value);
    public Date j();
    public void m(Date value);
    public Boolean l();
    public void o(Boolean value);
    public boolean Z();
    public void W(boolean value);
    public String oc();
    public void r1(String value);
    public String p0();
    public void ra(String value);
    public String s();
    public void t(String value);
    public Boolean Q7();
    public void Ga(Boolean value);
    public Boolean z7();
    public void y9(Boolean value);
    public RealmList<CatalogItem> y0();
    public void g1(RealmList<CatalogItem> value);
    public CustomerAddress D();
    public void F(CustomerAddress value);
}
