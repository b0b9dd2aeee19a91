/*
 * Declares reads and writes for one record's fields: one Date, one int and six Strings, each with
 * a getter and a setter of the matching type.
 */
package io.realm;

import java.util.Date;

/**
 * Accessors of PersonName, under the names that its proxy overrides.
 */
public interface z4_2 {
    String H9();

    void M7(String address);

    Date Ma();

    String Q0();

    String Rc();

    void Ud(Date eventDate);

    int a();

    void b7(String lastName);

    void e1(String suffix);

    String fe();

    void jb(String firstName);

    void k0(int id);

    void k5(String nickname);

    String ld();

    void o1(String title);

    String t1();
}
