/*
 * Realm entity for a tag, keyed by a string code and carrying a label. Equality and hash code
 * depend only on the code read through a(), so two tags with the same code but different labels
 * count as equal.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.j6_2;
import io.realm.internal.RealmObjectProxy;

public class Tag extends RealmObject implements j6_2 {
	@PrimaryKey
	public String code;
	public String label;
	public Tag() {
		// Managed instances get their Realm context injected here
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).A7();
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Uses getClass rather than instanceof, so an object counts as equal only when its runtime
		// class is exactly the same.
		if (o == null || getClass() != o.getClass()) return false;

		Tag tag = (Tag) o;

		return a() != null ? a().equals(tag.a()) : tag.a() == null;
	}

	@Override
	public int hashCode() {
		// A null code hashes to 0, which matches equals treating two null codes as equal.
		return a() != null ? a().hashCode() : 0;
	}

	@Override
	public void b(String code) {
		this.code = code;
	}

	@Override
	public void e(String label) {
		this.label = label;
	}

	@Override
	public String h() {
		return this.label;
	}

	@Override
	public String a() {
		return code;
	}
}
