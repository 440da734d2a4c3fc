/*
 * Stores the three InvoiceModel fields (is_registered_invoice as Integer, registered_document as
 * String, store_id as Long) in rows of the table "class_InvoiceModel", reading and writing each
 * field through a row instead of Java fields. InvoiceModelColumnInfo resolves each field name to a
 * column index, and the ProxyState in b carries the row (b.c) and its owner (b.d). s() fills both
 * a and b from the current thread's object context, so it must run before any accessor, hashCode
 * or equals. The static methods create the table, validate an existing table against the three
 * expected columns, and copy an unmanaged object into a Realm.
 */
package io.realm;

import com.ellenia.direto.model.io.InvoiceModel;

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

public class InvoiceModelRealmProxy extends InvoiceModel
        implements InvoiceModelRealmProxyInterface, RealmObjectProxy {

    /**
     * Holds the column index of each field: a for is_registered_invoice, b for registered_document
     * and c for store_id, each looked up by name in the table for the given path.
     */
    static final class InvoiceModelColumnInfo extends ColumnInfo
            implements Cloneable {

        public long a;
        public long b;
        public long c;

        InvoiceModelColumnInfo(String path, Table table) {
            // The map gets the same three longs as the fields, so looking up by name through F and
            // by field through a, b, c always gives the same column.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.a = a(path, table, "InvoiceModel", "is_registered_invoice");
            indicesMap.put("is_registered_invoice", this.a);
            this.b = a(path, table, "InvoiceModel", "registered_document");
            indicesMap.put("registered_document", this.b);
            this.c = a(path, table, "InvoiceModel", "store_id");
            indicesMap.put("store_id", this.c);

            // F is assigned only after all three entries are in place.
            F = indicesMap;
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            return (InvoiceModelColumnInfo) super.a();
        }

        @Override
        public final void a(ColumnInfo dst) {
            // The cast means passing any other ColumnInfo subclass throws ClassCastException. F is
            // taken as the same map reference, so both instances share it afterwards.
            final InvoiceModelColumnInfo src = (InvoiceModelColumnInfo) dst;
            a = src.a;
            b = src.b;
            c = src.c;

            F = src.F;
        }
    }

    /**
     * Both a and b stay null until s() runs, and every accessor dereferences them.
     */
    private InvoiceModelColumnInfo a;
    private ProxyState<InvoiceModel> b;
    /**
     * Field names in the same order the columns are created in a(SharedRealm). The list is wrapped
     * with Collections.unmodifiableList, so attempts to change it throw
     * UnsupportedOperationException.
     */
    private static final List<String> c;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("is_registered_invoice");
        fieldNames.add("registered_document");
        fieldNames.add("store_id");
        c = Collections.unmodifiableList(fieldNames);
    }

    InvoiceModelRealmProxy() {
        this.b.c();
    }

    // Binds this proxy to the object context of the current thread, once.
    @Override
    public final void s() {
        // The null check makes later calls no-ops, so the context read on the first call stays
        // bound to this proxy.
        if (this.b == null) {
            final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.h.get();
            this.a = (InvoiceModelColumnInfo) context.c;
            this.b = new ProxyState<InvoiceModel>(InvoiceModel.class, this);
            this.b.d = context.a;
            this.b.c = context.b;
            this.b.e = context.d;
            this.b.f = context.e;
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final Integer a() {
        this.b.d.e();
        // Returns null when b(...) reports true for the column; otherwise the long from f(...) is
        // narrowed to int, so a stored value outside int range wraps, e.g. 4294967301 (2^32 + 5)
        // comes back as 5.
        if (this.b.c.b(this.a.a)) {
            return null;
        }
        return (int) this.b.c.f(this.a.a);
    }

    @Override
    public final void a(Integer value) {
        // When b.b is set, the write goes through the row's table at the row's index c(), and
        // happens only if b.e is also set; otherwise the value is dropped. The return keeps the
        // direct row write below from also running.
        if (this.b.b) {
            if (this.b.e) {
                final Row row = this.b.c;
                if (value == null) {
                    row.o_().b(a.a, row.c());
                } else {
                    row.o_().b(a.a, row.c(), value.intValue());
                }
            }
            return;
        }
        this.b.d.e();
        // A null value clears the column with c(...) rather than storing a number, and the return
        // skips the a(...) write.
        if (value == null) {
            this.b.c.c(this.a.a);
            return;
        }
        this.b.c.a(this.a.a, value.intValue());
    }

    @Override
    public final String b() {
        this.b.d.e();
        // No null test here: whatever k(...) returns for the column is passed back unchanged.
        return this.b.c.k(this.a.b);
    }

    @Override
    public final void a(String value) {
        // Same two write paths as the Integer setter, for the registered_document column.
        if (this.b.b) {
            if (this.b.e) {
                final Row row = this.b.c;
                if (value == null) {
                    row.o_().b(a.b, row.c());
                } else {
                    row.o_().b(a.b, row.c(), value);
                }
            }
            return;
        }
        this.b.d.e();
        if (value == null) {
            this.b.c.c(this.a.b);
            return;
        }
        this.b.c.a(this.a.b, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final Long c() {
        this.b.d.e();
        // Same null test as a(), but the result is cast to long, so no narrowing happens.
        if (this.b.c.b(this.a.c)) {
            return null;
        }
        return (long) this.b.c.f(this.a.c);
    }

    @Override
    public final void a(Long value) {
        // Same two write paths as the Integer setter, for the store_id column.
        if (this.b.b) {
            if (this.b.e) {
                final Row row = this.b.c;
                if (value == null) {
                    row.o_().b(a.c, row.c());
                } else {
                    row.o_().b(a.c, row.c(), value.longValue());
                }
            }
            return;
        }
        this.b.d.e();
        if (value == null) {
            this.b.c.c(this.a.c);
            return;
        }
        this.b.c.a(this.a.c, value.longValue());
    }

    /**
     * Creates the table only when it is absent, adding INTEGER, STRING, INTEGER columns in the
     * order of the name list c. An existing table is returned without inspecting its columns.
     */
    public static Table a(SharedRealm sharedRealm) {
        if (!sharedRealm.a("class_InvoiceModel")) {
            Table table = sharedRealm.b("class_InvoiceModel");
            table.a(RealmFieldType.INTEGER, "is_registered_invoice", true);
            table.a(RealmFieldType.STRING, "registered_document", true);
            table.a(RealmFieldType.INTEGER, "store_id", true);
            table.b("");

            return table;
        }
        return sharedRealm.b("class_InvoiceModel");
    }

    /**
     * Checks an existing table before column indices are used: fewer than 3 columns always throws,
     * and more than 3 only logs when allowExtraColumns is true. With 4 columns and true, the log
     * reads "expected 3 but was 4" and checking goes on. Each field is then checked in turn for
     * presence, type and a true table.a(index), so the first failing check decides which exception
     * message is thrown.
     */
    public static InvoiceModelColumnInfo a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_InvoiceModel")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "The 'InvoiceModel' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_InvoiceModel");
        final long columnCount = table.e();
        if (columnCount != 3) {
            if (columnCount < 3) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field count is less than expected - expected 3 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.b("Field count is more than expected - expected 3 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field count is more than expected - expected 3 but was " + columnCount);
            }
        }
        // Keyed by column name, so if two columns shared a name only the type of the later one
        // would be kept.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        // Indices are resolved before the per-field checks, because table.a(...) below needs them.
        final InvoiceModelColumnInfo columnInfo = new InvoiceModelColumnInfo(sharedRealm.d.d, table);

        // Any primary key on the table fails validation, since none of the three fields is
        // declared as one.
        if (table.h()) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Primary Key defined for field " + table.b(table.g()) + " was removed.");
        }
        if (!columnTypes.containsKey("is_registered_invoice")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'is_registered_invoice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_registered_invoice") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Integer' for field 'is_registered_invoice' in existing Realm file.");
        }
        if (!table.a(columnInfo.a)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'is_registered_invoice' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'is_registered_invoice' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("registered_document")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'registered_document' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("registered_document") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'registered_document' in existing Realm file.");
        }
        if (!table.a(columnInfo.b)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'registered_document' is required. Either set @Required to field 'registered_document' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("store_id")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'store_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("store_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Long' for field 'store_id' in existing Realm file.");
        }
        if (!table.a(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'store_id' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'store_id' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;

    }

    public static String d() {
        // Same table name used by both static table methods above.
        return "class_InvoiceModel";
    }

    public static InvoiceModel a(Realm realm, InvoiceModel newObject, Map<RealmModel, RealmObjectProxy> cache) {
        // Rejects a proxy whose owner's c differs from this realm's c, before any copying starts.
        if (newObject instanceof RealmObjectProxy && ((RealmObjectProxy) newObject).m_().d != null
                && ((RealmObjectProxy) newObject).m_().d.c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Already managed by this Realm: nothing to copy.
        if (newObject instanceof RealmObjectProxy && ((RealmObjectProxy) newObject).m_().d != null
                && ((RealmObjectProxy) newObject).m_().d.f().equals(realm.f())) {
            return newObject;
        }
        BaseRealm.h.get();
        // The cache maps each source object to its copy, so a source met twice in one copy pass
        // yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (InvoiceModel) cachedRealmObject;
        }
        RealmObjectProxy cachedCopy = cache.get(newObject);
        if (cachedCopy != null) {
            return (InvoiceModel) cachedCopy;
        }
        InvoiceModel realmObject = realm.a(InvoiceModel.class, Collections.emptyList());
        // The copy is cached before its fields are filled, so a lookup of the same source during
        // this copy already finds it.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((InvoiceModelRealmProxyInterface) realmObject).a(((InvoiceModelRealmProxyInterface) newObject).a());
        ((InvoiceModelRealmProxyInterface) realmObject).a(((InvoiceModelRealmProxyInterface) newObject).b());
        ((InvoiceModelRealmProxyInterface) realmObject).a(((InvoiceModelRealmProxyInterface) newObject).c());
        return realmObject;
    }

    @Override
    public String toString() {
        // For a valid object with is_registered_invoice 1, registered_document null and store_id
        // 42, the result is "InvoiceModel =
        // [{is_registered_invoice:1},{registered_document:null},{store_id:42}]". Each non-null
        // getter is called twice.
        if (!RealmObject.a(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("InvoiceModel = [");
        stringBuilder.append("{is_registered_invoice:");
        stringBuilder.append(a() != null ? a() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{registered_document:");
        stringBuilder.append(b() != null ? b() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{store_id:");
        stringBuilder.append(c() != null ? c() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final ProxyState m_() {
        // Returns b as it is, which stays null until s() has run.
        return b;
    }

    @Override
    public int hashCode() {
        // Combines the same three values that equals compares: path, table name and row index, so
        // objects that are equal get equal hash codes.
        String realmName = m_().d.f();
        String tableName = m_().c.o_().l();
        long rowIndex = m_().c.c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by xoring its high and low halves, e.g. index 5
        // contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means a plain InvoiceModel never equals a proxy, even with the same
        // field values.
        if (o == null || getClass() != o.getClass()) return false;

        InvoiceModelRealmProxy aInvoiceModel = (InvoiceModelRealmProxy)o;

        String path = m_().d.f();
        String otherPath = aInvoiceModel.m_().d.f();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = m_().c.o_().l();
        String otherTableName = aInvoiceModel.m_().c.o_().l();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path and table with a different row index means a different object.
        if (m_().c.c() != aInvoiceModel.m_().c.c()) return false;

        return true;
    }

}
