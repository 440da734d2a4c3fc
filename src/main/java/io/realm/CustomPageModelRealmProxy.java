/*
 * Maps CustomPageModel onto the storage table named "class_CustomPageModel", which has the four
 * columns mUrl, mTitle, mText and mTextLength. Each accessor reads or writes one column of the Row
 * held in the ProxyState field b, using the column indices cached in the CustomPageModelColumnInfo
 * field a. Both fields are filled lazily by s() from the context object in BaseRealm.h. Static
 * helpers create the table, check an existing table against the expected layout, and copy a plain
 * object into a Realm by creating a new object and copying the four fields through
 * CustomPageModelRealmProxyInterface.
 */
package io.realm;

import com.ellenia.direto.model.io.CustomPageModel;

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

public class CustomPageModelRealmProxy extends CustomPageModel
        implements RealmObjectProxy, CustomPageModelRealmProxyInterface {
    /**
     * Holds one column index per field (a for mUrl, b for mTitle, c for mText, d for mTextLength),
     * plus a map from field name to the same index.
     */
    static final class CustomPageModelColumnInfo extends ColumnInfo implements Cloneable {

        public long a;
        public long b;
        public long c;
        public long d;

        /**
         * Each field name is resolved against the given table, and the result is both kept in its
         * own field and put into the map, so the two views always agree after construction.
         */
        CustomPageModelColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.a = a(path, table, "CustomPageModel", "mUrl");
            indicesMap.put("mUrl", this.a);
            this.b = a(path, table, "CustomPageModel", "mTitle");
            indicesMap.put("mTitle", this.b);
            this.c = a(path, table, "CustomPageModel", "mText");
            indicesMap.put("mText", this.c);
            this.d = a(path, table, "CustomPageModel", "mTextLength");
            indicesMap.put("mTextLength", this.d);
            F = indicesMap;
        }

        @Override
        public final void a(ColumnInfo other) {
            final CustomPageModelColumnInfo otherInfo = (CustomPageModelColumnInfo) other;
            this.a = otherInfo.a;
            this.b = otherInfo.b;
            this.c = otherInfo.c;
            this.d = otherInfo.d;
            F = otherInfo.F;
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            // Delegates to the inherited a() and casts the result back to this type.
            return (CustomPageModelColumnInfo) super.a();
        }
    }

    /**
     * Column indices used by every getter and setter; null until s() runs.
     */
    private CustomPageModelColumnInfo a;
    /**
     * Per-instance ProxyState; s() only builds it when it is still null, so later calls keep the
     * first state.
     */
    private ProxyState<CustomPageModel> b;
    /**
     * The four persisted field names, in the same order the table columns are created; the list
     * cannot be modified.
     */
    private static final List<String> c;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("mUrl");
        fieldNames.add("mTitle");
        fieldNames.add("mText");
        fieldNames.add("mTextLength");
        c = Collections.unmodifiableList(fieldNames);
    }

    CustomPageModelRealmProxy() {
        b.c();
    }

    @Override
    public final void s() {
        if (b == null) {
            final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.h.get();
            this.a = (CustomPageModelColumnInfo) context.c;
            this.b = new ProxyState(CustomPageModel.class, this);
            this.b.d = context.a;
            this.b.c = context.b;
            this.b.e = context.d;
            this.b.f = context.e;
        }
    }

    /**
     * Every getter calls b.d.e() before reading the row at the column index cached in a.
     */
    @Override
    public final String a() {
        this.b.d.e();
        return this.b.c.k(a.a);
    }

    /**
     * Both branches write to the same column index a.a, but through different objects.
     */
    @Override
    public final void a(String value) {
        // When b.b is set, the write goes to the table from row.o_() at this row's index row.c(),
        // and only if b.e is also set; with b.b set and b.e clear, the value is dropped silently.
        if (this.b.b) {
            if (this.b.e) {
                final Row row = this.b.c;
                if (value == null) {
                    // A null value takes the overload without a value argument, both here and in
                    // the direct row branch below.
                    row.o_().b(a.a,
                            row.c());
                } else {
                    row.o_().b(a.a,
                            row.c(), value);
                }
            }
        } else {
            // The direct branch calls b.d.e() first, exactly like the getters.
            this.b.d.e();
            if (value == null) {
                this.b.c.c(a.a);
            } else {
                this.b.c.a(a.a, value);
            }
        }
    }

    @Override
    public final String b() {
        this.b.d.e();
        return this.b.c.k(a.b);
    }

    @Override
    public final void b(String value) {
        if (this.b.b) {
            if (this.b.e) {
                final Row row = this.b.c;
                if (value == null) {
                    row.o_().b(a.b,
                            row.c());
                } else {
                    row.o_().b(a.b,
                            row.c(), value);
                }
            }
        } else {
            this.b.d.e();
            if (value == null) {
                this.b.c.c(a.b);
            } else {
                this.b.c.a(a.b, value);
            }
        }
    }

    @Override
    public final String c() {
        this.b.d.e();
        return this.b.c.k(a.c);
    }

    @Override
    public final void c(String value) {
        if (this.b.b) {
            if (this.b.e) {
                final Row row = this.b.c;
                if (value == null) {
                    row.o_().b(a.c,
                            row.c());
                } else {
                    row.o_().b(a.c,
                            row.c(), value);
                }
            }
        } else {
            this.b.d.e();
            if (value == null) {
                this.b.c.c(a.c);
            } else {
                this.b.c.a(a.c, value);
            }
        }
    }

    /**
     * Returns null when the row reports column d through b(a.d); otherwise it reads the column's
     * long value.
     */
    @Override
    public final Integer d() {
        this.b.d.e();
        if (this.b.c.b(a.d)) {
            return null;
        }
        // The cast keeps only the low 32 bits, so a stored 4294967301 (2^32 + 5) comes back as 5.
        return (int) this.b.c.f(a.d);
    }

    /**
     * The Integer is unboxed with intValue() only after the null check, so a null never throws
     * here.
     */
    @Override
    public final void a(Integer value) {
        if (this.b.b) {
            if (this.b.e) {
                final Row row = this.b.c;
                if (value == null) {
                    row.o_().b(a.d,
                            row.c());
                } else {
                    row.o_().b(a.d,
                            row.c(), value.intValue());
                }
            }
        } else {
            this.b.d.e();
            if (value == null) {
                this.b.c.c(a.d);
            } else {
                this.b.c.a(a.d, value.intValue());
            }
        }
    }

    /**
     * Adds the columns only when the table does not exist yet; a table that already exists is
     * returned as it is, without any change to its columns.
     */
    public static Table a(final SharedRealm sharedRealm) {
        if (!sharedRealm.a("class_CustomPageModel")) {
            Table table = sharedRealm.b("class_CustomPageModel");
            table.a(RealmFieldType.STRING, "mUrl", true);
            table.a(RealmFieldType.STRING, "mTitle", true);
            table.a(RealmFieldType.STRING, "mText", true);
            table.a(RealmFieldType.INTEGER, "mTextLength", true);
            table.b("");
            return table;
        }
        return sharedRealm.b("class_CustomPageModel");
    }

    /**
     * Checks an existing table against the layout created above and throws
     * RealmMigrationNeededException on the first mismatch, using sharedRealm.d.d as the
     * exception's first argument.
     */
    public static CustomPageModelColumnInfo a(final SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_CustomPageModel")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "The 'CustomPageModel' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_CustomPageModel");
        final long columnCount = table.e();
        // Fewer than 4 columns always fails. More than 4 only logs when allowExtraColumns is true:
        // with 5 columns it logs and goes on, and with false it throws.
        if (columnCount != 4) {
            if (columnCount < 4) {
                throw new RealmMigrationNeededException(sharedRealm.d.d,
                        "Field count is less than expected - expected 4 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.b("Field count is more than expected - expected 4 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.d.d,
                        "Field count is more than expected - expected 4 but was " + columnCount);
            }
        }
        final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each column name to its type by scanning every column, extra columns included, so
        // the checks below find fields by name rather than by position.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        // Built before the per-field checks because those checks pass its indices to table.a.
        final CustomPageModelColumnInfo columnInfo = new CustomPageModelColumnInfo(sharedRealm.d.d, table);

        // The table is rejected whenever table.h() is true, and the message names the column at
        // table.g().
        if (table.h()) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                    "Primary Key defined for field " + table.b(table.g()) + " was removed.");
        }

        // Each field goes through three checks in turn: it must be present, have the expected
        // type, and pass table.a at its column index. The field order is mUrl, mTitle, mText,
        // mTextLength.
        if (!columnTypes.containsKey("mUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                    "Missing field 'mUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                    "Invalid type 'String' for field 'mUrl' in existing Realm file.");
        }
        if (!table.a(columnInfo.a)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                    "Field 'mUrl' is required. Either set @Required to field 'mUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mTitle")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                    "Missing field 'mTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                    "Invalid type 'String' for field 'mTitle' in existing Realm file.");
        }
        if (!table.a(columnInfo.b)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                    "Field 'mTitle' is required. Either set @Required to field 'mTitle' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mText")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                    "Missing field 'mText' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mText") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                    "Invalid type 'String' for field 'mText' in existing Realm file.");
        }
        if (!table.a(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                    "Field 'mText' is required. Either set @Required to field 'mText' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mTextLength")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                    "Missing field 'mTextLength' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mTextLength") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                    "Invalid type 'Integer' for field 'mTextLength' in existing Realm file.");
        }
        if (!table.a(columnInfo.d)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                    "Field 'mTextLength' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'mTextLength' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Same table name that both static a methods look up.
     */
    public static String e() {
        return "class_CustomPageModel";
    }

    /**
     * Copies a CustomPageModel into realm and returns the object to use there; cache maps objects
     * already copied during this call chain to their copies.
     */
    @SuppressWarnings("cast")
    public static CustomPageModel a(Realm realm, CustomPageModel object, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy whose realm has a different c value than the target realm is rejected before
        // anything is copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).m_().d != null && ((RealmObjectProxy) object).m_().d.c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A proxy whose realm gives the same f() as the target is returned unchanged, with no
        // copy.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).m_().d != null && ((RealmObjectProxy) object).m_().d.f().equals(realm.f())) {
            return object;
        } else {
            BaseRealm.h.get();
            // A cache hit returns the earlier copy, so the same source object is never created
            // twice.
            Object realmObject = cache.get(object);
            if (realmObject != null) {
                return (CustomPageModel) realmObject;
            } else {
                if (cache.get(object) != null) {
                    return (CustomPageModel) cache.get(object);
                } else {
                    // Creates the new object with an empty list as the second argument to realm.a.
                    CustomPageModel realmObject1 = realm.a(CustomPageModel.class, Collections.emptyList());
                    // The new object is cached before its fields are filled, so any later lookup
                    // of the same source object during this copy gets this same object.
                    cache.put(object, (RealmObjectProxy) realmObject1);
                    ((CustomPageModelRealmProxyInterface) realmObject1).a(((CustomPageModelRealmProxyInterface) object).a());
                    ((CustomPageModelRealmProxyInterface) realmObject1).b(((CustomPageModelRealmProxyInterface) object).b());
                    ((CustomPageModelRealmProxyInterface) realmObject1).c(((CustomPageModelRealmProxyInterface) object).c());
                    ((CustomPageModelRealmProxyInterface) realmObject1).a(((CustomPageModelRealmProxyInterface) object).d());
                    // The four values are copied through the interface, so source and target may
                    // each be a plain object or a proxy.
                    return realmObject1;
                }
            }
        }
    }

    /**
     * Produces text such as CustomPageModel = [{mUrl:u},{mTitle:t},{mText:x},{mTextLength:3}],
     * with a null field printed as null.
     */
    @Override
    public String toString() {
        // When RealmObject.a(this) is false, no getter is called and a fixed string is returned
        // instead.
        if (!RealmObject.a(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CustomPageModel = [");
        stringBuilder.append("{mUrl:");
        stringBuilder.append(a() != null ? a() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mTitle:");
        stringBuilder.append(b() != null ? b() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mText:");
        stringBuilder.append(c() != null ? c() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mTextLength:");
        // Each getter runs twice, once for the null test and once for the value.
        stringBuilder.append(d() != null ? d() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null if s() has not run yet.
     */
    @Override
    public final ProxyState m_() {
        return b;
    }

    /**
     * Combines the realm's f() string, the table name and the row index using the 17/31 scheme, so
     * it always agrees with equals.
     */
    @Override
    public int hashCode() {
        String realmName = b.d.f();
        String tableName = b.c.o_().l();
        long rowIndex = b.c.c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR with the upper 32 bits folds the long row index into an int, so indices 1 and 2^32 +
        // 1 give different values.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when their realm f() strings, table names and row indices all match,
     * whatever their field values are.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses exact class equality, so a plain CustomPageModel is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        CustomPageModelRealmProxy otherModel = (CustomPageModelRealmProxy)o;

        String path = b.d.f();
        String otherPath = otherModel.b.d.f();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.c.o_().l();
        String otherTableName = otherModel.b.c.o_().l();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after both names match.
        if (b.c.c() != otherModel.b.c.c()) return false;

        return true;
    }

}
