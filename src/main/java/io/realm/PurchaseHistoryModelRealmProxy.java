/*
 * Maps PurchaseHistoryModel fields onto a storage table. The nested column-info class resolves
 * nine named columns to indices. The instance getters and setters read and write one bound row
 * through those indices. The static methods create the table, check an existing table against the
 * nine expected fields, and copy objects into a Realm. Copying goes through a(Realm, ...) to
 * either the update helper, when a row with the same id exists, or b(...), which creates a fresh
 * row. Both recurse into the cart item and address proxies for links and share one cache map, so a
 * source object already cached is reused rather than copied again.
 */
package io.realm;

import com.ellenia.direto.model.io.AddressModel;
import com.ellenia.direto.model.io.CartItemModel;
import com.ellenia.direto.model.io.PurchaseHistoryModel;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An instance works on the single Row held in this.b.c and needs s() to have supplied its column
 * info and state before any accessor is used.
 */
public class PurchaseHistoryModelRealmProxy extends PurchaseHistoryModel
    implements RealmObjectProxy, PurchaseHistoryModelRealmProxyInterface {

    /**
     * Resolves each of the nine field names to a column index in a given table and keeps a
     * name-to-index map in the inherited F. The instance accessors and the schema check in
     * a(SharedRealm, boolean) both read their indices from here.
     */
    static final class PurchaseHistoryModelColumnInfo extends ColumnInfo
        implements Cloneable {

        // Column indices of id, storeId, items, address, timestamp, statusString, total, payment, isScheduled
        public long a;
        public long b;
        public long c;
        public long d;
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;

        /**
         * Each index is looked up by field name through the inherited a(path, table, class, name),
         * so the indices follow the table's real column positions rather than the order of the
         * calls below; the map is sized for the nine entries.
         */
        PurchaseHistoryModelColumnInfo(String path, Table table) {
            final Map<String, Long> map =
                    new HashMap<String, Long>(9);
            this.a = a(path, table, "PurchaseHistoryModel", "id");
            map.put("id", a);
            this.b = a(path, table, "PurchaseHistoryModel", "storeId");
            map.put("storeId", b);
            this.c = a(path, table, "PurchaseHistoryModel", "items");
            map.put("items", c);
            this.d = a(path, table, "PurchaseHistoryModel", "address");
            map.put("address", d);
            this.e = a(path, table, "PurchaseHistoryModel", "timestamp");
            map.put("timestamp", e);
            this.f = a(path, table, "PurchaseHistoryModel", "statusString");
            map.put("statusString", f);
            this.g = a(path, table, "PurchaseHistoryModel", "total");
            map.put("total", g);
            this.h = a(path, table, "PurchaseHistoryModel", "payment");
            map.put("payment", h);
            this.i = a(path, table, "PurchaseHistoryModel", "isScheduled");
            map.put("isScheduled", i);

            // The completed map goes to the inherited F, so name-based lookups see the same nine
            // indices as the fields a to i.
            F = map;
        }

        @Override
        public final void a(ColumnInfo src) {
            final PurchaseHistoryModelColumnInfo src2 = (PurchaseHistoryModelColumnInfo) src;
            this.a = src2.a;
            this.b = src2.b;
            this.c = src2.c;
            this.d = src2.d;
            this.e = src2.e;
            this.f = src2.f;
            this.g = src2.g;
            this.h = src2.h;
            this.i = src2.i;

            this.F = src2.F;
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            return (PurchaseHistoryModelColumnInfo) super.a();
        }

    }
    /**
     * Column indices used by every getter and setter; assigned only in s(), from the object
     * context.
     */
    private PurchaseHistoryModelColumnInfo a;
    /**
     * Per-object state: its d is the owning realm (cast to Realm in the setters), c is the bound
     * Row, b and e are flags the setters test, and f is a collection of field names the link
     * setters consult.
     */
    private ProxyState<PurchaseHistoryModel> b;
    /**
     * Cache for the items list so repeated d() calls return one RealmList instance; null until the
     * first call.
     */
    private RealmList<CartItemModel> c;

    // Binds this proxy to the object context prepared for the current thread.
    @Override
    public final void s() {
        // s() returns at once when b is already set, so a second call never rebinds a proxy to
        // another context.
        if (this.b != null) {
            return;
        }
        // This is the same context object that the update branch of a(Realm, ...) prepares right
        // before it constructs a proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        this.a = (PurchaseHistoryModelColumnInfo) context.c;

        // The state is created with this proxy as owner, then receives the context's a, b, d and e
        // as its d, c, e and f.
        this.b = new ProxyState<PurchaseHistoryModel>(PurchaseHistoryModel.class, this);
        this.b.d = context.a;
        this.b.c = context.b;
        this.b.e = context.d;
        this.b.f = context.e;
    }

    private static final List<String> d;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("storeId");
        fieldNames.add("items");
        fieldNames.add("address");
        fieldNames.add("timestamp");
        fieldNames.add("statusString");
        fieldNames.add("total");
        fieldNames.add("payment");
        fieldNames.add("isScheduled");
        d = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Calls into b, which only s() assigns, so s() must have run before this constructor body or b
     * is still null.
     */
    PurchaseHistoryModelRealmProxy() {
        this.b.c();
    }

    // id
    @Override
    @SuppressWarnings("cast")
    public final Long b() {
        // The realm's e() call comes before every row access in this class; new accessors should
        // keep that first step.
        this.b.d.e();
        // A true result from the row's b(column) yields null; otherwise the stored integer is
        // boxed, so an id stored as 7 returns Long 7.
        return (this.b.c.b(this.a.a)) ? null : (Long) this.b.c.f(this.a.a);
    }

    // The primary key may only be set while the object is being constructed.
    @Override
    public final void a(Long value) {
        // With b.b set the call is silently ignored; otherwise it always throws, even when value
        // equals the current id.
        if (this.b.b) {
            return;
        }
        this.b.d.e();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    // storeId
    @Override
    @SuppressWarnings("cast")
    public final Long c() {
        this.b.d.e();
        return (this.b.c.b(this.a.b)) ? null : (Long) this.b.c.f(this.a.b);
    }

    @Override
    public final void b(Long value) {
        // Setters have two paths. With b.b set, nothing is written unless b.e is also set, and the
        // write goes through the row's table o_() with the row's c() as row index, without the e()
        // call. Without b.b, e() runs first and the row itself takes the write.
        if (this.b.b) {
            if (!this.b.e) {
                return;
            }
            final Row row = this.b.c;
            // Null uses a separate two-argument call; only a non-null Long is handed on as the
            // value.
            if (value == null) {
                row.o_().b(this.a.b, row.c());
            } else {
                row.o_().b(this.a.b, row.c(), value);
            }
            return;
        }

        this.b.d.e();
        if (value == null) {
            // On this path null likewise has its own call, the row's c(column).
            this.b.c.c(this.a.b);
        } else {
            this.b.c.a(this.a.b, value);
        }
    }

    // items
    @Override
    public final RealmList<CartItemModel> d() {
        this.b.d.e();

        RealmList<CartItemModel> result;
        // The list is built once from the row's n(column) and kept in c, so every later call
        // returns that same instance, including after a(RealmList) relinks items.
        if (this.c != null) {
            result = this.c;
        } else {
            result = new RealmList<CartItemModel>(CartItemModel.class,
                                                  this.b.c.n(this.a.c),
                                                  this.b.d);
            this.c = result;
        }
        return result;
    }

    @Override
    public final void a(RealmList<CartItemModel> value) {
        // In the b.b path the call does nothing unless b.e is set and "items" is absent from b.f.
        if (this.b.b) {
            if (!this.b.e || this.b.f.contains("items")) {
                return;
            }
            // Unmanaged elements are copied into the realm before linking.
            if (value != null && !value.a()) {
                // The cast means this path needs b.d to be a Realm.
                final Realm realm = (Realm) this.b.d;
                final RealmList<CartItemModel> original = value;
                // A new list is filled so the caller's list is left as it was; null elements and
                // existing proxies are kept as is, others are replaced by the result of
                // realm.a(item).
                value = new RealmList<CartItemModel>();
                for (CartItemModel item : original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.a(item);
                    } else {
                        value.a(realm.a(item));
                    }
                }
            }
        }
        // Both paths continue here. links.c() runs before the null check, so it runs even when
        // value is null.
        this.b.d.e();
        final LinkView links = this.b.c.n(this.a.c);
        links.c();
        // A null value stops after that step with nothing appended.
        if (value == null) {
            return;
        }

        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // A null element fails the instanceof test and raises IllegalArgumentException,
            // including a null kept by the step above; elements appended before the bad one remain
            // appended.
            if (!(linkedObject instanceof RealmObjectProxy) || !RealmObject.a(linkedObject)) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Realm membership is compared by reference with !=, so an element from another realm
            // instance is rejected even if that instance reports the same f() name.
            if (((RealmObjectProxy)linkedObject).m_().d != this.b.d) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Each accepted element is appended by passing its own row's c() to links.a.
            links.a(((RealmObjectProxy)linkedObject).m_().c.c());
        }
    }

    // address
    @Override
    public final AddressModel e() {
        this.b.d.e();
        // A true a(column) on the row means no linked address and null is returned; otherwise a
        // new AddressModel object is obtained from the realm for the linked row m(column) on every
        // call, with no caching as items has.
        if (this.b.c.a(this.a.d)) {
            return null;
        }
        return this.b.d.a(AddressModel.class, this.b.c.m(this.a.d), false, Collections.<String> emptyList());
    }

    @Override
    public final void a(AddressModel value) {
        if (this.b.b) {
            if (!this.b.e) {
                return;
            }
            if (this.b.f.contains("address")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                final Realm realm = (Realm) this.b.d;
                value = realm.a(value);
            }

            final Row row = this.b.c;
            // Null goes to the row's o(column) on both paths.
            if (value == null) {
                row.o(this.a.d);
            } else {
                // Whatever is linked must pass RealmObject.a and share this object's realm by
                // reference.
                if (!RealmObject.a(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).m_().d != this.b.d) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                // The link is written through the table using this row's c() and the target row's
                // c().
                row.o_().c(this.a.d, row.c(), ((RealmObjectProxy) value).m_().c.c());
            }
            return;
        }

        this.b.d.e();
        if (value == null) {
            this.b.c.o(this.a.d);
        } else {
            // Unlike the b.b path, a value that is not a RealmObjectProxy is rejected here instead
            // of going through realm.a.
            if (!(value instanceof RealmObjectProxy) || !RealmObject.a(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).m_().d != this.b.d) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            this.b.c.b(this.a.d, ((RealmObjectProxy) value).m_().c.c());
        }
    }

    // timestamp
    @Override
    @SuppressWarnings("cast")
    public final Long f() {
        this.b.d.e();
        // Same null rule as id: the row's b(column) is tested before f(column) is read.
        return (this.b.c.b(this.a.e)) ? null : (Long) this.b.c.f(this.a.e);
    }

    @Override
    public final void c(Long value) {
        // Same two-path layout as b(Long); unlike items and address, timestamp is never skipped
        // because of b.f.
        if (this.b.b) {
            if (!this.b.e) {
                return;
            }
            final Row row = this.b.c;
            if (value == null) {
                row.o_().b(this.a.e, row.c());
            } else {
                row.o_().b(this.a.e, row.c(), value);
            }
            return;
        }

        this.b.d.e();
        if (value == null) {
            this.b.c.c(this.a.e);
        } else {
            this.b.c.a(this.a.e, value);
        }
    }

    // statusString
    @Override
    @SuppressWarnings("cast")
    public final String g() {
        this.b.d.e();
        // String columns are read with k(column) and cast directly, with no separate null test as
        // the Long and Boolean getters have.
        return (java.lang.String) this.b.c.k(this.a.f);
    }

    @Override
    public final void a(String value) {
        // Same two-path layout as the other scalar setters, with null routed to the separate
        // two-argument call.
        if (this.b.b) {
            if (!this.b.e) {
                return;
            }
            final Row row = this.b.c;
            if (value == null) {
                row.o_().b(this.a.f, row.c());
            } else {
                row.o_().b(this.a.f, row.c(), value);
            }
            return;
        }

        this.b.d.e();
        if (value == null) {
            this.b.c.c(this.a.f);
        } else {
            this.b.c.a(this.a.f, value);
        }
    }

    // total
    @Override
    @SuppressWarnings("cast")
    public final String h() {
        this.b.d.e();
        // total is a STRING column (see a(SharedRealm)), so a value such as "12.50" is stored and
        // returned as text.
        return (java.lang.String) this.b.c.k(this.a.g);
    }

    @Override
    public final void b(String value) {
        if (this.b.b) {
            if (!this.b.e) {
                return;
            }
            final Row row = this.b.c;
            if (value == null) {
                row.o_().b(this.a.g, row.c());
            } else {
                row.o_().b(this.a.g, row.c(), value);
            }
            return;
        }

        this.b.d.e();
        if (value == null) {
            this.b.c.c(this.a.g);
        } else {
            this.b.c.a(this.a.g, value);
        }
    }

    // payment
    @Override
    @SuppressWarnings("cast")
    public final String i() {
        this.b.d.e();
        // payment is likewise a STRING column read with k(column).
        return (java.lang.String) this.b.c.k(this.a.h);
    }

    @Override
    public final void c(String value) {
        if (this.b.b) {
            if (!this.b.e) {
                return;
            }
            final Row row = this.b.c;
            if (value == null) {
                row.o_().b(this.a.h, row.c());
            } else {
                row.o_().b(this.a.h, row.c(), value);
            }
            return;
        }

        this.b.d.e();
        if (value == null) {
            this.b.c.c(this.a.h);
        } else {
            this.b.c.a(this.a.h, value);
        }
    }

    // isScheduled
    @Override
    @SuppressWarnings("cast")
    public final Boolean j() {
        this.b.d.e();
        // Boolean values are read with g(column) after the same b(column) null test.
        return (this.b.c.b(this.a.i)) ? null : (Boolean) this.b.c.g(this.a.i);
    }

    @Override
    public final void a(Boolean value) {
        if (this.b.b) {
            if (!this.b.e) {
                return;
            }
            final Row row = this.b.c;
            if (value == null) {
                row.o_().b(this.a.i, row.c());
            } else {
                // Booleans use the table's a(...) overload instead of b(...), the one difference
                // from the other scalar setters.
                row.o_().a(this.a.i, row.c(), value);
            }
            return;
        }

        this.b.d.e();
        if (value == null) {
            this.b.c.c(this.a.i);
        } else {
            this.b.c.a(this.a.i, value);
        }
    }

    // Creates the table (and the tables it links to) if it does not exist yet.
    public static Table a(SharedRealm sharedRealm) {
        // Runs only when the table is absent; an existing table is returned as found, without
        // comparing its columns, which is left to a(SharedRealm, boolean).
        if (!sharedRealm.a("class_PurchaseHistoryModel")) {
            final Table table = sharedRealm.b("class_PurchaseHistoryModel");
            // Every scalar column is added with true as third argument; the validator later
            // requires table.a(index) to be true for each of these columns.
            table.a(RealmFieldType.INTEGER, "id", true);
            table.a(RealmFieldType.INTEGER, "storeId", true);
            // Link target tables are created first because the LIST and OBJECT columns are added
            // with the target Table as argument.
            if (!sharedRealm.a("class_CartItemModel")) {
                CartItemModelRealmProxy.a(sharedRealm);
            }
            table.a(RealmFieldType.LIST, "items", sharedRealm.b("class_CartItemModel"));
            if (!sharedRealm.a("class_AddressModel")) {
                AddressModelRealmProxy.a(sharedRealm);
            }
            table.a(RealmFieldType.OBJECT, "address", sharedRealm.b("class_AddressModel"));
            table.a(RealmFieldType.INTEGER, "timestamp", true);
            table.a(RealmFieldType.STRING, "statusString", true);
            table.a(RealmFieldType.STRING, "total", true);
            table.a(RealmFieldType.STRING, "payment", true);
            table.a(RealmFieldType.BOOLEAN, "isScheduled", true);
            // The id column is looked up by name after all columns exist; the validator later
            // requires table.g() to return id's index and table.h(id index) to be true.
            table.g(table.a("id"));
            table.b("id");
            return table;
        }
        return sharedRealm.b("class_PurchaseHistoryModel");
    }

    // Checks the stored schema against this model and returns its column indices.
    public static PurchaseHistoryModelColumnInfo a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Checks run in a fixed order and the first failure throws RealmMigrationNeededException
        // carrying sharedRealm.d.d, so later fields are not examined.
        if (!sharedRealm.a("class_PurchaseHistoryModel")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "The 'PurchaseHistoryModel' class is missing from the schema for this Realm.");
        }
        final Table table = sharedRealm.b("class_PurchaseHistoryModel");
        final long columnCount = table.e();
        // Exactly nine columns pass silently. Eight always throws; ten only logs when
        // allowExtraColumns is true and throws when it is false.
        if (columnCount != 9) {
            if (columnCount < 9) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field count is less than expected - expected 9 but was " + columnCount);
            }
            if (allowExtraColumns) {
                // The %1$d slot is filled from columnCount, giving "expected 9 but was 10" for ten
                // columns.
                RealmLog.b("Field count is more than expected - expected 9 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field count is more than expected - expected 9 but was " + columnCount);
            }
        }
        final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // The name-to-type map covers every column, extra ones included, so the per-field checks
        // find fields by name regardless of position.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        // Built before the primary key checks because they compare table.g() against columnInfo.a.
        final PurchaseHistoryModelColumnInfo columnInfo = new PurchaseHistoryModelColumnInfo(sharedRealm.d.d, table);

        // The id column must satisfy table.h(), match g(), be INTEGER, pass table.a(index) like
        // the nullable fields below, and have h(index) true.
        if (!table.h()) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.g() != columnInfo.a) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Primary Key annotation definition was changed, from field " + table.b(table.g()) + " to field id");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Long' for field 'id' in existing Realm file.");
        }
        if (!table.a(columnInfo.a)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (!table.h(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("storeId")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'storeId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("storeId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Long' for field 'storeId' in existing Realm file.");
        }
        if (!table.a(columnInfo.b)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'storeId' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'storeId' or migrate using RealmObjectSchema.setNullable().");
        }
        // Link fields check the column type, that the target table exists, and that e(index) for
        // the column matches that table through a(...).
        if (!columnTypes.containsKey("items")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'items'");
        }
        if (columnTypes.get("items") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'CartItemModel' for field 'items'");
        }
        if (!sharedRealm.a("class_CartItemModel")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing class 'class_CartItemModel' for field 'items'");
        }
        final Table table_1 = sharedRealm.b("class_CartItemModel");
        if (!table.e(columnInfo.c).a(table_1)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid RealmList type for field 'items': '" + table.e(columnInfo.c).l() + "' expected - was '" + table_1.l() + "'");
        }
        if (!columnTypes.containsKey("address")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'address' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("address") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'AddressModel' for field 'address'");
        }
        if (!sharedRealm.a("class_AddressModel")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing class 'class_AddressModel' for field 'address'");
        }
        final Table table_2 = sharedRealm.b("class_AddressModel");
        if (!table.e(columnInfo.d).a(table_2)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid RealmObject for field 'address': '" + table.e(columnInfo.d).l() + "' expected - was '" + table_2.l() + "'");
        }
        if (!columnTypes.containsKey("timestamp")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'timestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("timestamp") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Long' for field 'timestamp' in existing Realm file.");
        }
        if (!table.a(columnInfo.e)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'timestamp' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'timestamp' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("statusString")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'statusString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("statusString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'statusString' in existing Realm file.");
        }
        if (!table.a(columnInfo.f)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'statusString' is required. Either set @Required to field 'statusString' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("total")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'total' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("total") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'total' in existing Realm file.");
        }
        if (!table.a(columnInfo.g)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'total' is required. Either set @Required to field 'total' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("payment")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'payment' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("payment") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'payment' in existing Realm file.");
        }
        if (!table.a(columnInfo.h)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'payment' is required. Either set @Required to field 'payment' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isScheduled")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'isScheduled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isScheduled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Boolean' for field 'isScheduled' in existing Realm file.");
        }
        if (!table.a(columnInfo.i)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'isScheduled' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'isScheduled' or migrate using RealmObjectSchema.setNullable().");
        }
        // Returned only after all nine fields passed their checks.
        return columnInfo;
    }

    // Internal table name of this model.
    public static String k() {
        // The same literal is used by a(SharedRealm) and the validator.
        return "class_PurchaseHistoryModel";
    }

    // Copies the object into the realm, updating the row with the same primary key when asked to.
    public static PurchaseHistoryModel a(Realm realm, PurchaseHistoryModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only a RealmObjectProxy with a non-null realm is checked; its realm's c is compared by
        // reference with the target's c and any difference throws.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).m_().d != null && ((RealmObjectProxy)object).m_().d.c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object whose realm reports the same f() as the target is returned unchanged, with
        // nothing copied and the cache untouched.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).m_().d != null && ((RealmObjectProxy)object).m_().d.f().equals(realm.f())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        // A cache hit returns the earlier copy, so objects that refer to each other end up sharing
        // one copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PurchaseHistoryModel) cachedRealmObject;
        }

        PurchaseHistoryModelRealmProxy realmObjectCopy = null;
        boolean canUpdate = update;
        // With update requested the row is searched by the source id: a null id uses table.i(pk),
        // any other uses table.c(pk, id). For id 42 this yields the matching row index, or -1 when
        // no row holds 42.
        if (canUpdate) {
            Table table = realm.c(PurchaseHistoryModel.class);
            long pkColumnIndex = table.g();
            long rowIndex;
            Number value = ((PurchaseHistoryModelRealmProxyInterface) object).b();
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.c(pkColumnIndex, value.longValue());
            }
            // -1 means no match, so the code falls back to creating a new object even though
            // update was requested.
            if (rowIndex != -1L) {
                // objectContext is the object s() reads through BaseRealm.h.get();
                // objectContext.a() in finally runs even when the constructor throws.
                try {
                    objectContext.a(realm, table.f(rowIndex), realm.f.a(PurchaseHistoryModel.class), false, Collections.<String> emptyList());
                    realmObjectCopy = new PurchaseHistoryModelRealmProxy();
                    // The cache entry is made before fields are copied so a reference back to this
                    // source object resolves to the same copy.
                    cache.put(object, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    objectContext.a();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return a(realm, realmObjectCopy, object, cache);
        } else {
            // The original update flag is passed on, so nested objects may still be updated even
            // when this one was not found.
            return b(realm, object, update, cache);
        }
    }

    // Creates a new managed object and copies all fields from the given one.
    private static PurchaseHistoryModel b(Realm realm, PurchaseHistoryModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PurchaseHistoryModel) cachedRealmObject;
        }

        // The id is given only here; the copies below set every other field but never call
        // a(Long). The new object is cached at once so nested copies pointing back here reuse it.
        PurchaseHistoryModel realmObject = realm.a(PurchaseHistoryModel.class, ((PurchaseHistoryModelRealmProxyInterface) newObject).b(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        PurchaseHistoryModelRealmProxyInterface realmObjectSource = (PurchaseHistoryModelRealmProxyInterface) newObject;
        PurchaseHistoryModelRealmProxyInterface realmObjectCopy = (PurchaseHistoryModelRealmProxyInterface) realmObject;

        realmObjectCopy.b(realmObjectSource.c());

        // Each element is looked up in the cache first, otherwise copied by
        // CartItemModelRealmProxy.a with the same update flag, and appended in source order; a
        // null source list leaves the new list as created.
        RealmList<CartItemModel> itemsList = realmObjectSource.d();
        if (itemsList != null) {
            RealmList<CartItemModel> items = realmObjectCopy.d();
            for (int i = 0; i < itemsList.size(); i++) {
                CartItemModel itemsItem = (CartItemModel) cache.get(itemsList.b(i));
                if (itemsItem != null) {
                    items.a(itemsItem);
                } else {
                    items.a(CartItemModelRealmProxy.a(realm, itemsList.b(i), update, cache));
                }
            }
        }

        // A non-null address comes from the cache or AddressModelRealmProxy.a; a null one is
        // written explicitly as null.
        AddressModel addressObj = realmObjectSource.e();
        if (addressObj != null) {
            AddressModel cache_address = (AddressModel) cache.get(addressObj);
            if (cache_address != null) {
                realmObjectCopy.a(cache_address);
            } else {
                realmObjectCopy.a(AddressModelRealmProxy.a(realm, addressObj, update, cache));
            }
        } else {
            realmObjectCopy.a((AddressModel) null);
        }

        // The remaining scalar fields are copied as read, nulls included.
        realmObjectCopy.c(realmObjectSource.f());

        realmObjectCopy.a(realmObjectSource.g());

        realmObjectCopy.b(realmObjectSource.h());

        realmObjectCopy.c(realmObjectSource.i());

        realmObjectCopy.a(realmObjectSource.j());

        return realmObject;
    }

    // Overwrites the fields of an existing managed object with those of the given one.
    private static PurchaseHistoryModel a(Realm realm, PurchaseHistoryModel realmObject, PurchaseHistoryModel newObject, Map<RealmModel, RealmObjectProxy> cache) {
        PurchaseHistoryModelRealmProxyInterface realmObjectTarget = (PurchaseHistoryModelRealmProxyInterface) realmObject;
        PurchaseHistoryModelRealmProxyInterface realmObjectSource = (PurchaseHistoryModelRealmProxyInterface) newObject;

        // id is not written; the target keeps its own, which equals the source's when the row was
        // found by a(Realm, ...).
        realmObjectTarget.b(realmObjectSource.c());

        RealmList<CartItemModel> itemsList = realmObjectSource.d();
        RealmList<CartItemModel> items = realmObjectTarget.d();
        // The target list is cleared even when the source list is null, so a null source list
        // leaves the target with no items; nested copies here always pass true for update.
        items.clear();
        if (itemsList != null) {
            for (int i = 0; i < itemsList.size(); i++) {
                CartItemModel itemsItem = (CartItemModel) cache.get(itemsList.b(i));
                if (itemsItem != null) {
                    items.a(itemsItem);
                } else {
                    items.a(CartItemModelRealmProxy.a(realm, itemsList.b(i), true, cache));
                }
            }
        }

        AddressModel addressObj = realmObjectSource.e();
        if (addressObj != null) {
            AddressModel cache_address = (AddressModel) cache.get(addressObj);
            if (cache_address != null) {
                realmObjectTarget.a(cache_address);
            } else {
                realmObjectTarget.a(AddressModelRealmProxy.a(realm, addressObj, true, cache));
            }
        } else {
            // A null source address is written through, so the target's link is replaced rather
            // than kept.
            realmObjectTarget.a((AddressModel) null);
        }

        realmObjectTarget.c(realmObjectSource.f());

        realmObjectTarget.a(realmObjectSource.g());

        realmObjectTarget.b(realmObjectSource.h());

        realmObjectTarget.c(realmObjectSource.i());

        realmObjectTarget.a(realmObjectSource.j());

        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Returns the fixed text before any getter runs when RealmObject.a rejects this object.
        if (!RealmObject.a(this)) {
            return "Invalid object";
        }
        // For id 7, null storeId and two items the text begins "PurchaseHistoryModel =
        // [{id:7},{storeId:null},{items:RealmList<CartItemModel>[2]},"; items shows only its size
        // and address only "AddressModel" or "null".
        StringBuilder stringBuilder = new StringBuilder("PurchaseHistoryModel = [");
        stringBuilder.append("{id:");
        // Each getter runs twice for a non-null value, once for the test and once for the text.
        stringBuilder.append(b() != null ? b() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storeId:");
        stringBuilder.append(c() != null ? c() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{items:");
        stringBuilder.append("RealmList<CartItemModel>[").append(d().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(e() != null ? "AddressModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(f() != null ? f() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{statusString:");
        stringBuilder.append(g() != null ? g() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total:");
        stringBuilder.append(h() != null ? h() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payment:");
        stringBuilder.append(i() != null ? i() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isScheduled:");
        stringBuilder.append(j() != null ? j() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final ProxyState m_() {
        // Other proxies call m_() to compare realms by reference and read row c() values, as the
        // link setters here do with their arguments.
        return this.b;
    }

    @Override
    public int hashCode() {
        // Combines the realm's f(), the table name l() and the row's c(), the same three values
        // equals compares, so equal proxies hash alike.
        String realmName = this.b.d.f();
        String tableName = this.b.c.o_().l();
        long rowIndex = this.b.c.c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // For a null realm name, a null table name and row 5: 17, then 31*17 = 527, then 31*527 =
        // 16337, then 31*16337 + 5 = 506452; the shift folds the high 32 bits of the long into the
        // int.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so a plain PurchaseHistoryModel never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        PurchaseHistoryModelRealmProxy aPurchaseHistoryModel = (PurchaseHistoryModelRealmProxy)o;

        String realmName = this.b.d.f();
        String otherRealmName = aPurchaseHistoryModel.b.d.f();
        // Names are compared null-safely: two nulls match, one null against a name does not.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = this.b.c.o_().l();
        String otherTableName = aPurchaseHistoryModel.b.c.o_().l();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row c() values are compared last; two distinct proxy objects over the same row in the
        // same realm and table are equal.
        if (this.b.c.c() != aPurchaseHistoryModel.b.c.c()) return false;

        return true;
    }

}
