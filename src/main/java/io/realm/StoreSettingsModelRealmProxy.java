/*
 * Backs StoreSettingsModel objects with rows of the class_StoreSettingsModel table, which has
 * eight persisted fields: five strings and three booleans. Each field is read and written through
 * a column index held in the nested column-info type. Static methods either create that table with
 * its column types and nullability, or check an existing table against the same schema and return
 * the column indices, throwing RealmMigrationNeededException on any mismatch. Instance accessors
 * dereference the state and column info that s() fills from the BaseRealm.h context, so s() must
 * run first. equals and hashCode both key on realm path, table name and row index.
 */
package io.realm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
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

public class StoreSettingsModelRealmProxy extends com.ellenia.direto.model.io.StoreSettingsModel
    implements RealmObjectProxy, StoreSettingsModelRealmProxyInterface {

    /**
     * Holds one column index per persisted field, and a name-to-index map in the inherited F, so
     * that accessors address columns by number rather than by name.
     */
    static final class StoreSettingsModelColumnInfo extends ColumnInfo
            implements Cloneable {

        // currency
        public long a;
        // primaryColor
        public long b;
        // secondaryColor
        public long c;
        // fontColor
        public long d;
        // backgroundColor
        public long e;
        // acceptScheduledOrders
        public long f;
        // mShowUserDocumentInvoice
        public long g;
        // mOnlyScheduledOrders
        public long h;

        /**
         * Looks up each field's column index in the given table through the inherited a(path,
         * table, class name, field name) and records it twice: in its own field and in the map
         * under the field name.
         */
        StoreSettingsModelColumnInfo(String path, Table table) {
            // The capacity of 8 matches the eight fields put into the map below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            this.a = a(path, table, "StoreSettingsModel", "currency");
            indicesMap.put("currency", this.a);

            this.b = a(path, table, "StoreSettingsModel", "primaryColor");
            indicesMap.put("primaryColor", this.b);

            this.c = a(path, table, "StoreSettingsModel", "secondaryColor");
            indicesMap.put("secondaryColor", this.c);

            this.d = a(path, table, "StoreSettingsModel", "fontColor");
            indicesMap.put("fontColor", this.d);

            this.e = a(path, table, "StoreSettingsModel", "backgroundColor");
            indicesMap.put("backgroundColor", this.e);

            this.f = a(path, table, "StoreSettingsModel", "acceptScheduledOrders");
            indicesMap.put("acceptScheduledOrders", this.f);

            this.g = a(path, table, "StoreSettingsModel", "mShowUserDocumentInvoice");
            indicesMap.put("mShowUserDocumentInvoice", this.g);

            this.h = a(path, table, "StoreSettingsModel", "mOnlyScheduledOrders");
            indicesMap.put("mOnlyScheduledOrders", this.h);

            // The map is published to F only after all eight lookups have run, so F never holds a
            // partly filled map.
            this.F = indicesMap;
        }

        /**
         * Overwrites this instance's eight indices and the map with those of src; the cast throws
         * ClassCastException if src is a different ColumnInfo subtype.
         */
        @Override
        public final void a(ColumnInfo src) {
            final StoreSettingsModelColumnInfo src1 = (StoreSettingsModelColumnInfo) src;
            this.a = src1.a;
            this.b = src1.b;
            this.c = src1.c;
            this.d = src1.d;
            this.e = src1.e;
            this.f = src1.f;
            this.g = src1.g;
            this.h = src1.h;
            this.F = src1.F;
        }

        /**
         * Delegates to the inherited a() and narrows the result back to this type.
         */
        @Override
        public final Object clone() throws CloneNotSupportedException {
            return (StoreSettingsModelColumnInfo) super.a();
        }

    }
    // column indices of the backing table
    private StoreSettingsModelColumnInfo a;
    /**
     * Set only by s(), and read by every accessor, m_(), equals and hashCode.
     */
    private ProxyState<com.ellenia.direto.model.io.StoreSettingsModel> b;
    // names of the persisted fields
    private static final List<String> c;
    static {
        // Field names in the same order as the columns that a(SharedRealm) creates: currency first
        // and mOnlyScheduledOrders last.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("currency");
        fieldNames.add("primaryColor");
        fieldNames.add("secondaryColor");
        fieldNames.add("fontColor");
        fieldNames.add("backgroundColor");
        fieldNames.add("acceptScheduledOrders");
        fieldNames.add("mShowUserDocumentInvoice");
        fieldNames.add("mOnlyScheduledOrders");
        // Wrapped as unmodifiable, so any add or remove on c throws UnsupportedOperationException.
        c = Collections.unmodifiableList(fieldNames);
    }

    StoreSettingsModelRealmProxy() {
        this.b.c();
    }

    /**
     * Fills the column info and proxy state from the context held in BaseRealm.h. The null check
     * makes this run once: later calls keep the first state even if the context has changed.
     */
    @Override
    public final void s() {
        if (this.b == null) {
            final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
            this.a = (StoreSettingsModelColumnInfo) context.c;
            this.b = new ProxyState<com.ellenia.direto.model.io.StoreSettingsModel>(com.ellenia.direto.model.io.StoreSettingsModel.class, this);
            b.d = context.a;
            b.c = context.b;
            b.e = context.d;
            b.f = context.e;
        }
    }

    // currency
    @Override
    public final String c() {
        // Every accessor calls this.b.d.e() before touching the row; a new accessor should keep
        // that call first. The column index comes from the column info, not from a fixed position.
        this.b.d.e();
        return this.b.c.k(this.a.a);
    }

    @Override
    public final void a(String value) {
        // Two write paths: when the state's b flag is set, the write goes through the row's table
        // o_() keyed by the row index c(), but only if flag e is also set; otherwise nothing is
        // written. The direct row write below runs only when b is false.
        if (this.b.b) {
            if (this.b.e) {
                Row row = this.b.c;
                // A null string is stored through the two-argument b(column, row) form rather than
                // passed as a value.
                if (value == null) {
                    row.o_().b(this.a.a, row.c());
                } else {
                    row.o_().b(this.a.a, row.c(), value);
                }
            }
            return;
        }
        this.b.d.e();
        // On the direct path, null goes through row.c(column) and a non-null value through
        // row.a(column, value).
        if (value == null) {
            this.b.c.c(this.a.a);
        } else {
            this.b.c.a(this.a.a, value);
        }
    }

    // primaryColor
    @Override
    public final String d() {
        this.b.d.e();
        return this.b.c.k(this.a.b);
    }

    @Override
    public final void b(String value) {
        if (this.b.b) {
            if (this.b.e) {
                Row row = this.b.c;
                if (value == null) {
                    row.o_().b(this.a.b, row.c());
                } else {
                    row.o_().b(this.a.b, row.c(), value);
                }
            }
            return;
        }
        this.b.d.e();
        if (value == null) {
            this.b.c.c(this.a.b);
        } else {
            this.b.c.a(this.a.b, value);
        }
    }

    // secondaryColor
    @Override
    public final String e() {
        this.b.d.e();
        return this.b.c.k(this.a.c);
    }

    @Override
    public final void c(String value) {
        if (this.b.b) {
            if (this.b.e) {
                Row row = this.b.c;
                if (value == null) {
                    row.o_().b(this.a.c, row.c());
                } else {
                    row.o_().b(this.a.c, row.c(), value);
                }
            }
            return;
        }
        this.b.d.e();
        if (value == null) {
            this.b.c.c(this.a.c);
        } else {
            this.b.c.a(this.a.c, value);
        }
    }

    // fontColor
    @Override
    public final String f() {
        this.b.d.e();
        return this.b.c.k(this.a.d);
    }

    @Override
    public final void d(String value) {
        if (this.b.b) {
            if (this.b.e) {
                Row row = this.b.c;
                if (value == null) {
                    row.o_().b(this.a.d, row.c());
                } else {
                    row.o_().b(this.a.d, row.c(), value);
                }
            }
            return;
        }
        this.b.d.e();
        if (value == null) {
            this.b.c.c(this.a.d);
        } else {
            this.b.c.a(this.a.d, value);
        }
    }

    // backgroundColor
    @Override
    public final String g() {
        this.b.d.e();
        return this.b.c.k(this.a.e);
    }

    @Override
    public final void e(String value) {
        if (this.b.b) {
            if (this.b.e) {
                Row row = this.b.c;
                if (value == null) {
                    row.o_().b(this.a.e, row.c());
                } else {
                    row.o_().b(this.a.e, row.c(), value);
                }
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

    // acceptScheduledOrders
    @Override
    public final Boolean h() {
        // acceptScheduledOrders is a nullable boolean column, so the row's b(column) check comes
        // first and yields null; otherwise g(column) returns the stored value autoboxed.
        this.b.d.e();
        if (this.b.c.b(this.a.f)) {
            return null;
        }
        return this.b.c.g(this.a.f);
    }

    @Override
    public final void a(Boolean value) {
        if (this.b.b) {
            if (this.b.e) {
                Row row = this.b.c;
                if (value == null) {
                    row.o_().b(this.a.f, row.c());
                } else {
                    // The Boolean is unboxed only in the non-null branch, so a null value never
                    // reaches booleanValue().
                    row.o_().a(this.a.f, row.c(), value.booleanValue());
                }
            }
            return;
        }
        this.b.d.e();
        if (value == null) {
            this.b.c.c(this.a.f);
        } else {
            this.b.c.a(this.a.f, value.booleanValue());
        }
    }

    // mShowUserDocumentInvoice
    @Override
    public final Boolean i() {
        this.b.d.e();
        if (this.b.c.b(this.a.g)) {
            return null;
        }
        return this.b.c.g(this.a.g);
    }

    @Override
    public final void b(Boolean value) {
        if (this.b.b) {
            if (this.b.e) {
                Row row = this.b.c;
                if (value == null) {
                    row.o_().b(this.a.g, row.c());
                } else {
                    row.o_().a(this.a.g, row.c(), value.booleanValue());
                }
            }
            return;
        }
        this.b.d.e();
        if (value == null) {
            this.b.c.c(this.a.g);
        } else {
            this.b.c.a(this.a.g, value.booleanValue());
        }
    }

    // mOnlyScheduledOrders
    @Override
    public final boolean j() {
        // No null check here: the validator requires this column to be non-nullable, so g(column)
        // is returned as a primitive.
        this.b.d.e();
        return this.b.c.g(this.a.h);
    }

    @Override
    public final void a(boolean value) {
        // With a primitive parameter there is no null branch; both paths pass the value straight
        // through.
        if (this.b.b) {
            if (this.b.e) {
                Row row = this.b.c;
                row.o_().a(this.a.h, row.c(), value);
            }
            return;
        }
        this.b.d.e();
        this.b.c.a(this.a.h, value);
    }

    /**
     * If sharedRealm.a is false for the class table name, the table returned by sharedRealm.b
     * receives eight columns. The last argument of each table.a call is true for the five strings
     * and two Boolean fields and false for mOnlyScheduledOrders. This matches the validator below,
     * which requires table.a(column) to be true for the first seven and false for the last.
     */
    public static Table a(SharedRealm sharedRealm) {
        if (!sharedRealm.a("class_StoreSettingsModel")) {
            Table table = sharedRealm.b("class_StoreSettingsModel");
            table.a(RealmFieldType.STRING, "currency", true);
            table.a(RealmFieldType.STRING, "primaryColor", true);
            table.a(RealmFieldType.STRING, "secondaryColor", true);
            table.a(RealmFieldType.STRING, "fontColor", true);
            table.a(RealmFieldType.STRING, "backgroundColor", true);
            table.a(RealmFieldType.BOOLEAN, "acceptScheduledOrders", true);
            table.a(RealmFieldType.BOOLEAN, "mShowUserDocumentInvoice", true);
            table.a(RealmFieldType.BOOLEAN, "mOnlyScheduledOrders", false);
            table.b("");
            return table;
        }
        // When the table already exists, it is returned as is, without adding or checking columns;
        // validation is left to a(SharedRealm, boolean).
        return sharedRealm.b("class_StoreSettingsModel");
    }

    /**
     * Checks an existing table in a fixed order: column count, then primary key, then each field's
     * presence, type and nullability. The first mismatch throws RealmMigrationNeededException with
     * the realm's sharedRealm.d.d. Only a fully matching table yields the column info.
     */
    public static StoreSettingsModelColumnInfo a(SharedRealm sharedRealm,
            boolean allowExtraColumns) {
        if (sharedRealm.a("class_StoreSettingsModel")) {
            Table table = sharedRealm.b("class_StoreSettingsModel");
            final long columnCount = table.e();
            // Example: 7 columns always throws; 9 columns logs through RealmLog.b and continues
            // when allowExtraColumns is true, and throws when it is false. Exactly 8 skips both
            // branches.
            if (columnCount != 8) {
                if (columnCount < 8) {
                    throw new RealmMigrationNeededException(sharedRealm.d.d, "Field count is less than expected - expected 8 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.b("Field count is more than expected - expected 8 but was %1$d", columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.d.d, "Field count is more than expected - expected 8 but was " + columnCount);
                }
            }
            // Maps every column name to its type, extra columns included. Lookups below are by
            // name, so column order in the file does not matter.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.b(i), table.c(i));
            }

            // Built before any field check, so it holds the indices that the nullability checks
            // below pass to table.a.
            final StoreSettingsModelColumnInfo columnInfo = new StoreSettingsModelColumnInfo(sharedRealm.d.d, table);

            // If table.h() is true, the table is rejected, and the message names the column at
            // index table.g().
            if (table.h()) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Primary Key defined for field " + table.b(table.g()) + " was removed.");
            }
            // Each field must pass three checks in turn: present by name, expected RealmFieldType,
            // then table.a(index) true, as the Boolean messages say for nullable columns.
            if (!columnTypes.containsKey("currency")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'currency' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("currency") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'currency' in existing Realm file.");
            }
            if (!table.a(columnInfo.a)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'currency' is required. Either set @Required to field 'currency' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("primaryColor")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'primaryColor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("primaryColor") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'primaryColor' in existing Realm file.");
            }
            if (!table.a(columnInfo.b)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'primaryColor' is required. Either set @Required to field 'primaryColor' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("secondaryColor")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'secondaryColor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("secondaryColor") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'secondaryColor' in existing Realm file.");
            }
            if (!table.a(columnInfo.c)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'secondaryColor' is required. Either set @Required to field 'secondaryColor' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("fontColor")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'fontColor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("fontColor") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'fontColor' in existing Realm file.");
            }
            if (!table.a(columnInfo.d)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'fontColor' is required. Either set @Required to field 'fontColor' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("backgroundColor")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'backgroundColor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("backgroundColor") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'backgroundColor' in existing Realm file.");
            }
            if (!table.a(columnInfo.e)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'backgroundColor' is required. Either set @Required to field 'backgroundColor' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("acceptScheduledOrders")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'acceptScheduledOrders' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("acceptScheduledOrders") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Boolean' for field 'acceptScheduledOrders' in existing Realm file.");
            }
            if (!table.a(columnInfo.f)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'acceptScheduledOrders' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'acceptScheduledOrders' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("mShowUserDocumentInvoice")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'mShowUserDocumentInvoice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mShowUserDocumentInvoice") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Boolean' for field 'mShowUserDocumentInvoice' in existing Realm file.");
            }
            if (!table.a(columnInfo.g)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'mShowUserDocumentInvoice' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'mShowUserDocumentInvoice' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("mOnlyScheduledOrders")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'mOnlyScheduledOrders' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mOnlyScheduledOrders") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'boolean' for field 'mOnlyScheduledOrders' in existing Realm file.");
            }
            // This check is inverted for the primitive boolean: a nullable column fails here,
            // because j() reads it without a null check.
            if (table.a(columnInfo.h)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'mOnlyScheduledOrders' does support null values in the existing Realm file. Use corresponding boxed type for field 'mOnlyScheduledOrders' or migrate using RealmObjectSchema.setNullable().");
            }
            return columnInfo;
        }
        // Reached only when sharedRealm.a returns false for the class table name.
        throw new RealmMigrationNeededException(sharedRealm.d.d, "The 'StoreSettingsModel' class is missing from the schema for this Realm.");
    }

    /**
     * The same table name that both static schema methods pass to sharedRealm.
     */
    public static String k() {
        return "class_StoreSettingsModel";
    }

    // Returns a managed copy of the object in the given Realm, reusing the object or a cached copy where possible.
    public static com.ellenia.direto.model.io.StoreSettingsModel a(Realm realm, com.ellenia.direto.model.io.StoreSettingsModel object, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed source whose realm's c differs from this realm's c is rejected with
        // IllegalArgumentException before any copy is made.
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).m_().d != null
                && ((RealmObjectProxy) object).m_().d.c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A managed source whose realm path f() equals this realm's is returned unchanged instead
        // of being copied.
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).m_().d != null
                && ((RealmObjectProxy) object).m_().d.f().equals(realm.f())) {
            return object;
        }
        BaseRealm.h.get();
        // If a copy for this source object is already cached, it is returned, so duplicate sources
        // within one copy pass map to one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.ellenia.direto.model.io.StoreSettingsModel) cachedRealmObject;
        }

        cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.ellenia.direto.model.io.StoreSettingsModel) cachedRealmObject;
        }

        // Creates the managed object with an empty list of excluded fields, then registers it in
        // the cache before copying fields into it.
        com.ellenia.direto.model.io.StoreSettingsModel realmObject = realm.a(com.ellenia.direto.model.io.StoreSettingsModel.class, Collections.<String>emptyList());
        cache.put(object, (RealmObjectProxy) realmObject);

        ((StoreSettingsModelRealmProxyInterface) realmObject).a(((StoreSettingsModelRealmProxyInterface) object).c());
        ((StoreSettingsModelRealmProxyInterface) realmObject).b(((StoreSettingsModelRealmProxyInterface) object).d());
        ((StoreSettingsModelRealmProxyInterface) realmObject).c(((StoreSettingsModelRealmProxyInterface) object).e());
        ((StoreSettingsModelRealmProxyInterface) realmObject).d(((StoreSettingsModelRealmProxyInterface) object).f());
        ((StoreSettingsModelRealmProxyInterface) realmObject).e(((StoreSettingsModelRealmProxyInterface) object).g());
        ((StoreSettingsModelRealmProxyInterface) realmObject).a(((StoreSettingsModelRealmProxyInterface) object).h());
        ((StoreSettingsModelRealmProxyInterface) realmObject).b(((StoreSettingsModelRealmProxyInterface) object).i());
        ((StoreSettingsModelRealmProxyInterface) realmObject).a(((StoreSettingsModelRealmProxyInterface) object).j());
        return realmObject;
    }

    @Override
    public String toString() {
        // Objects for which RealmObject.a(this) is false get a fixed string without any getter
        // being called.
        if (!RealmObject.a(this)) {
            return "Invalid object";
        }
        // Example output: StoreSettingsModel = [{currency:EUR},...,{mOnlyScheduledOrders:false}].
        // A null field prints as null, and each non-null field's getter is called twice.
        return "StoreSettingsModel = [" +
                "{currency:" + (c() != null ? c() : "null") + "}" +
                "," +
                "{primaryColor:" + (d() != null ? d() : "null") + "}" +
                "," +
                "{secondaryColor:" + (e() != null ? e() : "null") + "}" +
                "," +
                "{fontColor:" + (f() != null ? f() : "null") + "}" +
                "," +
                "{backgroundColor:" + (g() != null ? g() : "null") + "}" +
                "," +
                "{acceptScheduledOrders:" + (h() != null ? h() : "null") + "}" +
                "," +
                "{mShowUserDocumentInvoice:" + (i() != null ? i() : "null") + "}" +
                "," +
                "{mOnlyScheduledOrders:" + j() +
                "}" +
                "]";
    }

    @Override
    public final ProxyState m_() {
        return this.b;
    }

    /**
     * Uses the same three values as equals (realm path, table name and row index), so equal
     * proxies always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = this.b.d.f();
        String tableName = this.b.c.o_().l();
        long rowIndex = this.b.c.c();

        // Example: with both names null and rowIndex 5, result = 31 * (31 * (31 * 17)) + 5 =
        // 506,613.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits: rowIndex 4,294,967,297 gives 4,294,967,297 ^ 1 =
        // 4,294,967,296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only exact StoreSettingsModelRealmProxy instances can be equal; an unmanaged
        // StoreSettingsModel never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        StoreSettingsModelRealmProxy aStoreSettingsModel = (StoreSettingsModelRealmProxy)o;

        String path = this.b.d.f();
        String otherPath = aStoreSettingsModel.b.d.f();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = this.b.c.o_().l();
        String otherTableName = aStoreSettingsModel.b.c.o_().l();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same realm path and table name, plus the same row index, means both proxies refer to the
        // same row.
        if (this.b.c.c() != aStoreSettingsModel.b.c.c()) return false;

        return true;
    }

}
