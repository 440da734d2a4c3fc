/*
 * Binds CartOption objects to rows of the class_CartOption table in a Realm. Each getter reads the
 * row cell at the column index resolved by CartOptionColumnInfo, and each setter either writes the
 * row directly or, when the proxy state's b flag is set, writes through the row's table at the
 * row's index. Static helpers create the table together with its OptionModel link target, or check
 * an existing table against the three expected columns and return the resolved indices. The copy
 * helper turns a CartOption from outside this realm into a managed one, reusing a row with the
 * same id when updating, and shares a cache so each source object is copied once. Proxy state is
 * filled lazily by s() from a thread-local context, and every accessor dereferences that state, so
 * s() must have run first.
 */
package io.realm;

import com.ellenia.direto.model.io.CartOption;
import com.ellenia.direto.model.io.OptionModel;

import io.realm.exceptions.RealmException;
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

public class CartOptionRealmProxy extends CartOption
    implements RealmObjectProxy, CartOptionRealmProxyInterface {

    /**
     * Holds the column indices of id, option and amount in fields a, b and c, in that order, plus
     * the inherited name-to-index map F.
     */
    static final class CartOptionColumnInfo extends ColumnInfo
        implements Cloneable {

        public long a;
        public long b;
        public long c;

        @Override
        public final Object clone() throws CloneNotSupportedException {
            return (CartOptionColumnInfo) super.a();
        }

        @SuppressWarnings("UnusedDeclaration")
        @Override
        public final void a(ColumnInfo src) {
            final CartOptionColumnInfo srcInfo = (CartOptionColumnInfo) src;
            this.a = srcInfo.a;
            this.b = srcInfo.b;
            this.c = srcInfo.c;

            this.F = srcInfo.F;
        }

        /**
         * Resolves each index by field name in the CartOption table, in declaration order, and
         * stores it under that name in F so callers can look an index up by name.
         */
        CartOptionColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.a = a(path, table, "CartOption", "id");
            indicesMap.put("id", this.a);

            this.b = a(path, table, "CartOption", "option");
            indicesMap.put("option", this.b);

            this.c = a(path, table, "CartOption", "amount");
            indicesMap.put("amount", this.c);
            this.F = indicesMap;
        }
    }

    /**
     * Column indices taken from the thread-local context in s().
     */
    private CartOptionColumnInfo a;
    /**
     * Realm, row and flags for this instance; it stays null until s() runs.
     */
    private ProxyState<CartOption> b;
    /**
     * Field names in declaration order, wrapped unmodifiable so no caller can alter the shared
     * list.
     */
    private static final List<String> c;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("option");
        fieldNames.add("amount");
        c = Collections.unmodifiableList(fieldNames);
    }

    CartOptionRealmProxy() {
        this.b.c();
    }

    @SuppressWarnings("cast")
    @Override
    public final void s() {
        if (this.b != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        this.a = (CartOptionColumnInfo) context.c;
        this.b = new ProxyState<CartOption>(CartOption.class, this);
        this.b.d = context.a;
        this.b.c = context.b;
        this.b.e = context.d;
        this.b.f = context.e;
    }

    @Override
    public final Long b() {
        this.b.d.e();
        // A null id cell gives null; otherwise the stored long is boxed and returned.
        return (this.b.c.b(this.a.a)) ? null : this.b.c.f(this.a.a);
    }

    @Override
    public final void a(Long value) {
        // When the state's b flag is set, the call is ignored. Otherwise it always throws, because
        // id is the primary key and cannot change once the row exists.
        if (this.b.b) {
            return;
        }
        this.b.d.e();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public final OptionModel c() {
        this.b.d.e();
        if (this.b.c.a(this.a.b)) {
            return null;
        }
        return (OptionModel) this.b.d.a(OptionModel.class, this.b.c.m(this.a.b), false, Collections.<String>emptyList());
    }

    @Override
    public final void a(OptionModel value) {
        // Flagged path: the write is skipped unless flag e is set and "option" is absent from the
        // f list. When it goes ahead, it is applied through the row's table at this row's index.
        if (this.b.b) {
            if (!this.b.e || this.b.f.contains("option")) {
                return;
            }
            // An OptionModel that is not a proxy is first passed to the realm, so the link below
            // can point at a managed row.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = ((Realm) this.b.d).a(value);
            }
            final Row row = this.b.c;
            if (value == null) {
                // Null clears the link instead of pointing it at a row.
                row.o(this.a.b);
                return;
            }
            if (!RealmObject.a(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // A link may only target a row of the same realm instance, compared by reference.
            if (((RealmObjectProxy) value).m_().d != this.b.d) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.o_().c(this.a.b, row.c(), ((RealmObjectProxy) value).m_().c.c());
            return;
        }
        // Direct path: objects that are not proxies are not converted here, so the check below
        // rejects them.
        this.b.d.e();
        if (value == null) {
            this.b.c.o(this.a.b);
            return;
        }
        if (!(value instanceof RealmObjectProxy) || !RealmObject.a(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        } else if (((RealmObjectProxy) value).m_().d != this.b.d) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores the target object's row index as the link value.
        this.b.c.b(this.a.b, ((RealmObjectProxy) value).m_().c.c());
    }

    @Override
    public final Integer d() {
        this.b.d.e();
        // The stored long is narrowed to int by the cast before boxing; a null cell gives null.
        return (this.b.c.b(this.a.c)) ? null : (int) this.b.c.f(this.a.c);
    }

    @Override
    public final void a(Integer value) {
        // Same routing as the option setter, except that only flag e decides whether the write
        // happens; the f list is not consulted for amount.
        if (this.b.b) {
            if (!this.b.e) {
                return;
            }
            final Row row = this.b.c;
            if (value == null) {
                row.o_().b(this.a.c, row.c());
            } else {
                row.o_().b(this.a.c, row.c(), value.intValue());
            }
            return;
        }
        this.b.d.e();
        // Null is written as a null cell, so amount can hold no value.
        if (value == null) {
            this.b.c.c(this.a.c);
        } else {
            this.b.c.a(this.a.c, value.intValue());
        }
    }

    /**
     * Creates class_CartOption with id, option and amount only when the table is missing; an
     * existing table is returned with its columns untouched.
     */
    public static Table a(SharedRealm sharedRealm) {
        if (!sharedRealm.a("class_CartOption")) {
            Table table = sharedRealm.b("class_CartOption");
            table.a(RealmFieldType.INTEGER, "id", true);
            // The OptionModel table has to exist before the option link column is added, because
            // that column is created pointing at it.
            if (!sharedRealm.a("class_OptionModel")) {
                OptionModelRealmProxy.a(sharedRealm);
            }
            table.a(RealmFieldType.OBJECT, "option", sharedRealm.b("class_OptionModel"));
            table.a(RealmFieldType.INTEGER, "amount", true);
            table.g(table.a("id"));
            table.b("id");
            return table;
        }
        return sharedRealm.b("class_CartOption");
    }

    /**
     * Checks an existing table against the model and returns its column indices, throwing
     * RealmMigrationNeededException at the first mismatch. For the column count, fewer than 3
     * always throws. More than 3 throws unless allowExtraColumns is set, in which case it is only
     * logged; for example, 4 columns with allowExtraColumns true logs and continues.
     */
    public static CartOptionColumnInfo a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_CartOption")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "The 'CartOption' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_CartOption");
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
        // Maps every column name to its type, so the checks below can test each field by name for
        // presence and type.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        // Indices are resolved before the checks, so the primary key column can be compared with
        // the id index.
        final CartOptionColumnInfo columnInfo = new CartOptionColumnInfo(sharedRealm.d.d, table);

        if (!table.h()) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        // The table's primary key must sit on the id column itself, not merely exist.
        if (table.g() != columnInfo.a) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Primary Key annotation definition was changed, from field " + table.b(table.g()) + " to field id");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Long' for field 'id' in existing Realm file.");
        }
        // Per its message, this rejects an id column that does not accept nulls, matching the
        // boxed Long field.
        if (!table.a(columnInfo.a)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (!table.h(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("option")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'option' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("option") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'OptionModel' for field 'option'");
        }
        // The OptionModel table must exist, and the option column's link target must match it.
        if (!sharedRealm.a("class_OptionModel")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing class 'class_OptionModel' for field 'option'");
        }
        Table table_2 = sharedRealm.b("class_OptionModel");
        if (!table.e(columnInfo.b).a(table_2)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid RealmObject for field 'option': '" + table.e(columnInfo.b).l() + "' expected - was '" + table_2.l() + "'");
        }
        if (!columnTypes.containsKey("amount")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'amount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("amount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Integer' for field 'amount' in existing Realm file.");
        }
        // Per its message, amount must accept nulls, since the field is a boxed Integer.
        if (!table.a(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'amount' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'amount' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Name of the backing table, the model name prefixed with class_.
     */
    public static String e() {
        return "class_CartOption";
    }

    /**
     * Returns a managed CartOption for object, copying it into realm when needed. When update is
     * set, it overwrites the row that has the same id; otherwise, or when no such row exists, it
     * creates a new row. Linked OptionModel objects are copied recursively through the same cache.
     */
    @SuppressWarnings("cast")
    public static CartOption a(Realm realm, CartOption object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Rejects an object tied to a realm whose c differs from this realm's; the message ties
        // this to other threads.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).m_().d != null && ((RealmObjectProxy) object).m_().d.c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a realm with the same path is returned as is, with no copy.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).m_().d != null && ((RealmObjectProxy) object).m_().d.f().equals(realm.f())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        // The cache maps each source object to its managed copy, so an object reached twice, or
        // through a cycle, yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CartOption) cachedRealmObject;
        }
        CartOption realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.c(CartOption.class);
            long pkColumnIndex = table.g();
            Number value = ((CartOptionRealmProxyInterface) object).b();
            long rowIndex = -1L;
            // A null id is found with a separate null lookup. Either lookup returns -1 when no row
            // matches.
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.c(pkColumnIndex, value.longValue());
            }
            if (rowIndex != -1L) {
                try {
                    // The found row is placed in the thread's context while the proxy is created,
                    // and the finally block always clears it, even if creation throws.
                    objectContext.a(realm, table.f(rowIndex), realm.f.a(CartOption.class), false, Collections.<String> emptyList());
                    realmObject = new CartOptionRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            } else {
                // No row has that id, so the method falls through to the create path as if update
                // were false.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // Update path: the link and amount are overwritten from the source, and the linked
            // object is copied with update true.
            OptionModel optionObj = ((CartOptionRealmProxyInterface) object).c();
            if (optionObj != null) {
                OptionModel cacheoption = (OptionModel) cache.get(optionObj);
                // A linked object that was already copied is reused, so shared links point at one
                // row.
                if (cacheoption != null) {
                    ((CartOptionRealmProxyInterface) realmObject).a(cacheoption);
                } else {
                    ((CartOptionRealmProxyInterface) realmObject).a(OptionModelRealmProxy.a(realm, optionObj, true, cache));
                }
            } else {
                ((CartOptionRealmProxyInterface) realmObject).a((OptionModel) null);
            }
            ((CartOptionRealmProxyInterface) realmObject).a(((CartOptionRealmProxyInterface) object).d());
            return realmObject;
        } else {
            cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                return (CartOption) cachedRealmObject;
            } else {
                // A new row is created with the source id as its primary key and cached before the
                // link is copied, so a cycle back to this object finds the copy instead of
                // recursing.
                realmObject = realm.a(CartOption.class, ((CartOptionRealmProxyInterface) object).b(), false, Collections.<String> emptyList());
                cache.put(object, (RealmObjectProxy) realmObject);
                OptionModel optionObj = ((CartOptionRealmProxyInterface) object).c();
                if (optionObj != null) {
                    OptionModel cacheoption = (OptionModel) cache.get(optionObj);
                    // The linked OptionModel is copied with the caller's update flag.
                    if (cacheoption != null) {
                        ((CartOptionRealmProxyInterface) realmObject).a(cacheoption);
                    } else {
                        ((CartOptionRealmProxyInterface) realmObject).a(OptionModelRealmProxy.a(realm, optionObj, update, cache));
                    }
                } else {
                    ((CartOptionRealmProxyInterface) realmObject).a((OptionModel) null);
                }
                ((CartOptionRealmProxyInterface) realmObject).a(((CartOptionRealmProxyInterface) object).d());
                return realmObject;
            }
        }
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object prints only this marker and reads no fields.
        if (!RealmObject.a(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CartOption = [");
        stringBuilder.append("{id:");
        stringBuilder.append(b() != null ? b() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{option:");
        // The link shows only its class name, never its contents; for example,
        // {id:5},{option:OptionModel},{amount:2} inside the brackets.
        stringBuilder.append(c() != null ? "OptionModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount:");
        stringBuilder.append(d() != null ? d() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final ProxyState m_() {
        return this.b;
    }

    @Override
    public int hashCode() {
        // Combines the realm path, table name and row index, the same three values equals
        // compares, so equal proxies hash alike.
        String realmName = this.b.d.f();
        String tableName = this.b.c.o_().l();
        long rowIndex = this.b.c.c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR-ing its high half into its low half; row 5
        // contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass means only instances of exactly this proxy class can be equal.
        if (o == null || getClass() != o.getClass()) return false;

        CartOptionRealmProxy aCartOption = (CartOptionRealmProxy)o;

        String path = this.b.d.f();
        String otherPath = aCartOption.b.d.f();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = this.b.c.o_().l();
        String otherTableName = aCartOption.b.c.o_().l();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two distinct proxies on the same row of the same table and realm path are equal.
        if (this.b.c.c() != aCartOption.b.c.c()) return false;

        return true;
    }

}
