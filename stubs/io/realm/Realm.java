// Stand-in for io.realm.Realm (Realm Java 3), kept in memory: one database per RealmConfiguration,
// holding the app's own model instances per class. Members carry the names the app's callers write
// (a/b/c/j/m are ProGuard names of init, where, begin/commitTransaction, isClosed, getDefaultInstance...).
// Objects reachable from stored objects are stored on commit; a stored object with the same
// @PrimaryKey is updated in place, so every holder sees the new values. Change listeners are told
// after each commit when what they watch (the object and its links, or a result list) changed.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class Realm implements Closeable {
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<RealmConfiguration, Realm> INSTANCES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    final RealmConfiguration configuration;
    private final Map<Class<?>, List<RealmModel>> tables = new LinkedHashMap<>();
    private final List<Object> watched = new ArrayList<>();
    private int references;
    private boolean inTransaction;
    private boolean notifying;
    private boolean dirty;
    int version;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }

    /** init */
    public static synchronized void a(Context context) {
        // Only keeps the context, unlike Realm, whose init also sets a default configuration; here
        // getDefaultInstance throws until b is called.
        applicationContext = context;
    }

    /** setDefaultConfiguration */
    public static synchronized void b(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm m() {
        return getDefaultInstance();
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new NullPointerException("No default RealmConfiguration was found. Call setDefaultConfiguration() first");
        }
        // One shared instance per configuration, whatever the thread, unlike Realm, which caches
        // instances per thread and rejects use from another thread.
        Realm realm = INSTANCES.computeIfAbsent(defaultConfiguration, Realm::new);
        realm.references++;
        return realm;
    }

    /** isClosed */
    public boolean j() {
        return references <= 0;
    }

    @Override
    public void close() {
        if (references > 0) {
            references--;
        }
    }

    /** where */
    public <E extends RealmModel> RealmQuery<E> a(Class<E> clazz) {
        return where(clazz);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /** beginTransaction */
    public void b() {
        beginTransaction();
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        inTransaction = true;
    }

    /** commitTransaction */
    public void c() {
        commitTransaction();
    }

    public void commitTransaction() {
        checkInTransaction();
        Map<Object, RealmModel> seen = new IdentityHashMap<>();
        for (List<RealmModel> rows : new ArrayList<>(tables.values())) {
            for (RealmModel row : new ArrayList<>(rows)) {
                store(row, true, seen);
            }
        }
        inTransaction = false;
        version++;
        notifyListeners();
    }

    /** executeTransaction; the Realm is left out of the transaction if it throws */
    public void a(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            // Changes made before the throw stay in place, unlike Realm, which cancels the
            // transaction and discards them.
            inTransaction = false;
            throw e;
        }
        commitTransaction();
    }

    /** executeTransactionAsync, run at once */
    public void a(Transaction transaction, Transaction.OnSuccess onSuccess) {
        // Realm runs the transaction on a background thread and calls onSuccess later on the
        // caller's looper; here both happen before this returns, and a throw skips onSuccess.
        a(transaction);
        onSuccess.onSuccess();
    }

    /** createObject with a primary key */
    public <E extends RealmModel> E a(Class<E> clazz, Object primaryKeyValue) {
        checkInTransaction();
        Field key = primaryKeyField(clazz);
        if (key == null) {
            throw new IllegalStateException(clazz.getSimpleName() + " does not have a primary key.");
        }
        if (find(clazz, key, primaryKeyValue) != null) {
            throw new RealmException("Primary key value already exists: " + primaryKeyValue);
        }
        E object = newObject(clazz);
        Object value = primaryKeyValue;
        if (value instanceof Number && key.getType() == Integer.class) {
            value = ((Number) value).intValue();
        }
        set(key, object, value);
        return clazz.cast(store(object, false, new IdentityHashMap<>()));
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        // The given object itself becomes the stored one, unlike Realm, which leaves it unmanaged
        // and returns a managed copy.
        return (E) store(object, false, new IdentityHashMap<>());
    }

    /** copyToRealmOrUpdate */
    public <E extends RealmModel> E b(E object) {
        checkInTransaction();
        if (primaryKeyField(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return (E) store(object, true, new IdentityHashMap<>());
    }

    /** delete: removes every object of the class */
    public void b(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        delete(new ArrayList<>(table(clazz)));
    }

    // ---- the stand-in's own workings ----

    void checkOpen() {
        if (j()) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    List<RealmModel> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    static <E> E newObject(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create " + clazz.getName() + ": " + e);
        }
    }

    /** Stores object (or updates the stored one with its primary key), and everything it links to. */
    private RealmModel store(RealmModel object, boolean update, Map<Object, RealmModel> seen) {
        RealmModel done = seen.get(object);
        if (done != null) {
            return done;
        }
        RealmObject o = (RealmObject) object;
        RealmModel target = object;
        boolean fresh = o.realm$realm != this || o.realm$deleted;
        if (fresh) {
            Field key = primaryKeyField(object.getClass());
            Object keyValue = key == null ? null : get(key, object);
            RealmModel existing = keyValue == null ? null : find(object.getClass(), key, keyValue);
            if (existing != null && !update) {
                throw new RealmException("Primary key value already exists: " + keyValue);
            }
            if (existing == null) {
                table(object.getClass()).add(object);
                o.realm$realm = this;
                o.realm$deleted = false;
                version++;
            } else {
                target = existing;
            }
        }
        seen.put(object, target);
        for (Field field : fields(object.getClass())) {
            Object value = get(field, object);
            // A stored object's list is never null, as with Realm's managed objects.
            if (value == null && field.getType() == RealmList.class) {
                value = new RealmList<>();
            }
            if (value instanceof RealmModel) {
                value = store((RealmModel) value, true, seen);
            } else if (value instanceof RealmList) {
                List<Object> elements = new ArrayList<>();
                for (Object element : (List<?>) value) {
                    elements.add(element instanceof RealmModel ? store((RealmModel) element, true, seen) : element);
                }
                // A stored object owns its list: a new object, or one handed another's list, gets a copy.
                Object old = get(field, target);
                RealmModel owner = seen.get(value);
                RealmList<RealmModel> list = target != object ? (old instanceof RealmList ? (RealmList<RealmModel>) old : new RealmList<>())
                        : fresh || (owner != null && owner != target) ? new RealmList<>() : (RealmList<RealmModel>) value;
                if (!elements.equals(list)) {
                    list.clear();
                    list.addAll((List) elements);
                }
                seen.put(list, target);
                value = list;
            }
            set(field, target, value);
        }
        return target;
    }

    RealmModel find(Class<?> clazz, Field key, Object keyValue) {
        for (RealmModel row : table(clazz)) {
            if (same(get(key, row), keyValue)) {
                return row;
            }
        }
        return null;
    }

    /** Removes the objects and every link to them, as Realm does with deleted rows. */
    void delete(List<? extends RealmModel> objects) {
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        gone.addAll(objects);
        for (List<RealmModel> rows : tables.values()) {
            rows.removeIf(gone::contains);
        }
        for (Object object : gone) {
            ((RealmObject) object).realm$deleted = true;
        }
        for (List<RealmModel> rows : tables.values()) {
            for (RealmModel row : rows) {
                for (Field field : fields(row.getClass())) {
                    Object value = get(field, row);
                    if (gone.contains(value)) {
                        set(field, row, null);
                    } else if (value instanceof RealmList) {
                        ((RealmList<?>) value).removeIf(gone::contains);
                    }
                }
            }
        }
        version++;
    }

    // ---- change listeners ----

    void watch(Object target) {
        for (Object w : watched) {
            if (w == target) {
                return;
            }
        }
        watched.add(target);
        if (target instanceof RealmObject) {
            ((RealmObject) target).realm$snapshot = snapshot(target, WATCH_DEPTH);
        } else {
            ((RealmResults<?>) target).snapshot = snapshot(target, WATCH_DEPTH);
        }
    }

    void unwatch(Object target) {
        watched.removeIf(w -> w == target);
    }

    /** Tells the listeners of an async result once it has "loaded": on the next turn of the looper. */
    void load(Runnable delivery) {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            delivery.run();
        } else {
            new Handler(looper).post(delivery);
        }
    }

    private void notifyListeners() {
        if (notifying) {
            dirty = true;
            return;
        }
        notifying = true;
        try {
            do {
                dirty = false;
                for (Object target : new ArrayList<>(watched)) {
                    Object now = snapshot(target, WATCH_DEPTH);
                    if (target instanceof RealmObject) {
                        RealmObject object = (RealmObject) target;
                        if (!now.equals(object.realm$snapshot)) {
                            object.realm$snapshot = now;
                            for (RealmChangeListener listener : new ArrayList<>(object.realm$listeners)) {
                                listener.a(object);
                            }
                        }
                    } else {
                        RealmResults<?> results = (RealmResults<?>) target;
                        if (!now.equals(results.snapshot)) {
                            results.snapshot = now;
                            for (RealmChangeListener listener : new ArrayList<>(results.listeners)) {
                                listener.a(results);
                            }
                        }
                    }
                }
            } while (dirty);
        } finally {
            notifying = false;
        }
    }

    /** How many links down a listener's snapshot reaches. */
    private static final int WATCH_DEPTH = 4;

    /** What a listener watches: the values of an object and, depth levels down, of what it links to. */
    static Object snapshot(Object value, int depth) {
        if (value instanceof RealmObject) {
            List<Object> values = new ArrayList<>();
            values.add(System.identityHashCode(value));
            values.add(((RealmObject) value).realm$deleted);
            if (depth > 0) {
                for (Field field : fields(value.getClass())) {
                    values.add(snapshot(get(field, value), depth - 1));
                }
            }
            return values;
        }
        if (value instanceof List) {
            List<Object> values = new ArrayList<>();
            for (Object element : (List<?>) value) {
                values.add(snapshot(element, depth));
            }
            return values;
        }
        return value;
    }

    // ---- fields of the app's models ----

    static synchronized List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> result = new ArrayList<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field field : k.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        result.add(field);
                    }
                }
            }
            return result;
        });
    }

    static Field primaryKeyField(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /** A query's field name: the field itself, its camelCase form ("store_id"), or "id" for the primary key. */
    static Field field(Class<?> clazz, String name) {
        // The snake_case form and the "id" fallback to the primary key exist only here; Realm 3
        // queries accept only the exact field name.
        String camel = name;
        int i;
        while ((i = camel.indexOf('_')) >= 0 && i + 1 < camel.length()) {
            camel = camel.substring(0, i) + Character.toUpperCase(camel.charAt(i + 1)) + camel.substring(i + 2);
        }
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name) || field.getName().equals(camel)) {
                return field;
            }
        }
        Field key = "id".equals(name) ? primaryKeyField(clazz) : null;
        if (key == null) {
            throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName());
        }
        return key;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.toString());
        }
    }

    static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.toString());
        }
    }

    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float
                    ? ((Number) a).doubleValue() == ((Number) b).doubleValue()
                    : ((Number) a).longValue() == ((Number) b).longValue();
        }
        return Objects.equals(a, b);
    }
}
