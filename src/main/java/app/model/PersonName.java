/*
 * Realm record keyed by an integer id. It holds name parts (first, nickname, last, title and
 * suffix), an address string and an event date, and reads and writes them through the z4_2
 * interface methods. getFullName builds a display string from the first and last names only, and
 * the other public getters each return one field.
 */
package app.model;

import android.text.TextUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.z4_2;

import java.util.Date;

public class PersonName extends RealmObject implements z4_2 {

    /**
     * Integer primary key, written by k0() and read by a(); this class defines no equals or
     * hashCode that uses it.
     */
    @PrimaryKey
    public int id;
    public String firstName;
    public String nickname;
    public String lastName;
    public String title;
    public String suffix;
    public String address;
    public Date eventDate;


    /**
     * Adds a single space only when both names are non-empty. For example, "Ann" and "Lee" give
     * "Ann Lee", a null first name with "Lee" gives "Lee", and two empty names give an empty
     * string, never null.
     */
    public String getFullName() {
        StringBuilder fullName = new StringBuilder();

        if (!TextUtils.isEmpty(this.fe())) {
            fullName.append(this.fe());
        }
        if (!TextUtils.isEmpty(this.ld())) {
            if (!TextUtils.isEmpty(this.fe())) {
                fullName.append(" ");
            }
            fullName.append(this.ld());
        }
        return fullName.toString();
    }

    /**
     * Returns eventDate through Ma(), which is null when no date was stored.
     */
    public Date getEventDay() {
        return this.Ma();
    }

    @Override
    public String H9() {
        return this.nickname;
    }

    public String getNickname() {
        return H9();
    }

    /** The address field (Rc): the customer's access token as the login stores it. */
    public String getAddress() {
        return Rc();
    }

    @Override
    public void M7(String address) {
        this.address = address;
    }

    @Override
    public Date Ma() {
        return this.eventDate;
    }

    @Override
    public String Q0() {
        return this.title;
    }

    @Override
    public String Rc() {
        return this.address;
    }

    @Override
    public void Ud(Date eventDate) {
        this.eventDate = eventDate;
    }

    @Override
    public int a() {
        return this.id;
    }

    @Override
    public void b7(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public void e1(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public String fe() {
        return this.firstName;
    }

    @Override
    public void jb(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public void k0(int id) {
        this.id = id;
    }

    @Override
    public void k5(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public String ld() {
        return this.lastName;
    }

    @Override
    public void o1(String title) {
        this.title = title;
    }

    @Override
    public String t1() {
        return this.suffix;
    }

    public PersonName() {

    }

    /**
     * Reads the title field directly; Q0() returns the same field through the interface.
     */
    public String getTitle() {
        return title;
    }
}
