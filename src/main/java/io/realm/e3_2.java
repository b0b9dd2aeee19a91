/*
 * Declares accessors for one string and two separate TextRecord references.
 */
package io.realm;

import app.model.TextRecord;

public interface e3_2 {

    public String f();
    public void g(String value);
    public TextRecord b0();
    public void X8(TextRecord value);
    public TextRecord c();
    public void r4(TextRecord value);
}
