// Stand-in for io.realm.RealmQuery (Realm Java 3) over the objects a Realm holds of one class.
// a(field, value) is equalTo, a() beginGroup, c() or, b() endGroup, a(field) isNotNull,
// a(field, Sort) findAllSortedAsync, d()/e() findAll/findAllAsync, f() findFirst, g() findFirstAsync.
// Field names may be the model's field, its snake_case form or "id" for the @PrimaryKey field.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {
    final Realm realm;
    private final Class<E> clazz;
    /** Each group is an OR of AND-lists; the innermost open group is first. */
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();
    private Field sortField;
    private Sort sortOrder;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.push(newGroup());
    }

    private static List<List<Predicate<Object>>> newGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    private static boolean matches(List<List<Predicate<Object>>> group, Object object) {
        return group.stream().anyMatch(all -> all.stream().allMatch(p -> p.test(object)));
    }

    private RealmQuery<E> add(Predicate<Object> predicate) {
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(predicate);
        return this;
    }

    private RealmQuery<E> equal(String fieldName, Object value) {
        Field field = Realm.field(clazz, fieldName);
        return add(o -> Realm.same(Realm.get(field, o), value));
    }

    /** equalTo */
    public RealmQuery<E> a(String fieldName, Long value) {
        return equal(fieldName, value);
    }

    /** equalTo */
    public RealmQuery<E> a(String fieldName, Boolean value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value);
    }

    /** isNotNull */
    public RealmQuery<E> a(String fieldName) {
        Field field = Realm.field(clazz, fieldName);
        return add(o -> Realm.get(field, o) != null);
    }

    /** beginGroup */
    public RealmQuery<E> a() {
        groups.push(newGroup());
        return this;
    }

    /** endGroup */
    public RealmQuery<E> b() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("endGroup() without a matching beginGroup()");
        }
        List<List<Predicate<Object>>> group = groups.pop();
        return add(o -> matches(group, o));
    }

    /** or */
    public RealmQuery<E> c() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    List<E> rows() {
        List<E> rows = new ArrayList<>();
        for (RealmModel row : realm.table(clazz)) {
            if (matches(groups.getLast(), row)) {
                rows.add(clazz.cast(row));
            }
        }
        if (sortField != null) {
            Comparator<Object> order = Comparator.nullsFirst((x, y) -> ((Comparable<Object>) x).compareTo(y));
            rows.sort((x, y) -> order.compare(Realm.get(sortField, x), Realm.get(sortField, y)));
            if (sortOrder == Sort.DESCENDING) {
                java.util.Collections.reverse(rows);
            }
        }
        return rows;
    }

    /** findAllSortedAsync */
    public RealmResults<E> a(String fieldName, Sort sortOrder) {
        this.sortField = Realm.field(clazz, fieldName);
        this.sortOrder = sortOrder;
        return e();
    }

    /** findAll */
    public RealmResults<E> d() {
        return new RealmResults<>(this, false);
    }

    /** findAllAsync */
    public RealmResults<E> e() {
        return new RealmResults<>(this, true);
    }

    /** findFirst: null when nothing matches */
    public E f() {
        List<E> rows = rows();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public E findFirst() {
        return f();
    }

    /** findFirstAsync: never null; with no match, an object that is loaded but not valid */
    public E g() {
        E found = f();
        if (found == null) {
            found = Realm.newObject(clazz);
            ((RealmObject) found).realm$realm = realm;
            ((RealmObject) found).realm$deleted = true;
        }
        ((RealmObject) found).realm$pending = true;
        return found;
    }
}
