// Stand-in for Realm's RealmQuery: conditions on the stored rows of one class, joined by AND
// unless or() stands between them (AND binds tighter), with groups, sort and distinct.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private static final Object OR = new Object();
    private static final Object BEGIN = new Object();
    private static final Object END = new Object();

    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final ColumnInfo columnInfo;
    /** Conditions (Predicate of a row) and the markers OR, BEGIN and END, in the order given. */
    private final List<Object> terms = new ArrayList<>();
    private final List<Object> ordering = new ArrayList<>();

    public RealmQuery(Realm realm, Class<E> clazz) {
        realm.checkIfValid();
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.p.getTable(clazz);
        this.columnInfo = realm.p.getColumnInfo(clazz);
    }

    private long column(String fieldName) {
        long key = columnInfo.getColumnKey(fieldName);
        if (key == -1) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + table.getClassName() + "'.");
        }
        return key;
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        long key = column(fieldName);
        terms.add((Predicate<UncheckedRow>) row -> test.test(normalize(row.value(key))));
        return this;
    }

    /** Numbers compare by value, lists and links by what they hold. */
    private static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof OsList) {
            return ((OsList) value).isEmpty() ? null : value;
        }
        return value;
    }

    private static boolean same(Object stored, Object wanted) {
        Object a = normalize(stored);
        Object b = normalize(wanted);
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return Objects.equals(a, b);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, stored -> same(stored, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, stored -> same(stored, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, stored -> same(stored, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, stored -> same(stored, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return add(fieldName, stored -> same(stored, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(fieldName, stored -> !same(stored, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return add(fieldName, stored -> !same(stored, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return add(fieldName, stored -> !same(stored, value));
    }


    public RealmQuery<E> isNull(String fieldName) {
        return add(fieldName, Objects::isNull);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(fieldName, Objects::nonNull);
    }

    public RealmQuery<E> beginGroup() {
        terms.add(BEGIN);
        return this;
    }

    public RealmQuery<E> endGroup() {
        terms.add(END);
        return this;
    }

    public RealmQuery<E> or() {
        terms.add(OR);
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        long key = column(fieldName);
        // nulls come first in ascending order, as Realm sorts them
        Comparator<UncheckedRow> byField = Comparator.comparing(row -> (Comparable) normalize(row.value(key)),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        ordering.add(sortOrder == Sort.DESCENDING ? byField.reversed() : byField);
        return this;
    }

    public RealmQuery<E> distinct(String fieldName) {
        ordering.add(column(fieldName));
        return this;
    }

    // --- evaluation: expression := and (OR and)* ; and := factor factor* ; factor := condition | BEGIN expression END
    private int position;

    private boolean expression(UncheckedRow row) {
        boolean result = and(row);
        while (position < terms.size() && terms.get(position) == OR) {
            position++;
            result |= and(row);
        }
        return result;
    }

    private boolean and(UncheckedRow row) {
        boolean result = true;
        while (position < terms.size() && terms.get(position) != OR && terms.get(position) != END) {
            result &= factor(row);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private boolean factor(UncheckedRow row) {
        Object term = terms.get(position++);
        if (term == BEGIN) {
            boolean result = expression(row);
            if (position >= terms.size() || terms.get(position) != END) {
                throw new UnsupportedOperationException("Missing right-parenthesis");
            }
            position++;
            return result;
        }
        return ((Predicate<UncheckedRow>) term).test(row);
    }

    private boolean matches(UncheckedRow row) {
        position = 0;
        boolean result = expression(row);
        if (position != terms.size()) {
            throw new UnsupportedOperationException("Missing left-parenthesis");
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private List<UncheckedRow> rows() {
        realm.checkIfValid();
        List<UncheckedRow> found = new ArrayList<>();
        for (UncheckedRow row : table.rows()) {
            if (matches(row)) {
                found.add(row);
            }
        }
        for (Object step : ordering) {
            if (step instanceof Long) {
                long key = (Long) step;
                Set<Object> seen = new HashSet<>();
                found.removeIf(row -> !seen.add(normalize(row.value(key))));
            } else {
                found.sort((Comparator<UncheckedRow>) step);
            }
        }
        return found;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, rows());
    }

    public E findFirst() {
        List<UncheckedRow> found = rows();
        if (found.isEmpty()) {
            return null;
        }
        @SuppressWarnings("unchecked")
        E first = (E) realm.get((Class<? extends RealmModel>) clazz, found.get(0));
        return first;
    }

    public E d() {
        return findFirst();
    }

    /** The largest value of a numeric field among the found objects, or null when none has one. */
    public Number max(String fieldName) {
        // A field that holds no numbers gives null here, unlike Realm, which throws
        // IllegalArgumentException when max is asked of a field that is not numeric.
        long key = column(fieldName);
        Number max = null;
        for (UncheckedRow row : rows()) {
            Object value = row.value(key);
            if (value instanceof Number && (max == null || ((Number) value).doubleValue() > max.doubleValue())) {
                max = (Number) value;
            }
        }
        return max;
    }

    public Number g(String fieldName) {
        return max(fieldName);
    }

}
