/*
 * Binds UserModel to a stored table with five columns: id, name, email, token and document. Static
 * methods create that table when it is absent, check an existing table against the five-column
 * schema and return the resolved column indices, and copy a plain object into a Realm, reusing the
 * row with the same id when an update is asked for. Each proxy takes its Realm, row and column
 * info from the per-thread object context in s(). Its getters and setters then work on that row
 * through the indices held in field a. Equality and hashing use the Realm's f(), the table name
 * and the row index, not field values.
 */
package io.realm;

import com.ellenia.direto.model.io.UserModel;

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

public class UserModelRealmProxy extends UserModel implements RealmObjectProxy, UserModelRealmProxyInterface {

    /**
     * Holds the index of each of the five columns, resolved by name against a given table, plus a
     * name-to-index map kept in the inherited F.
     */
    static final class UserModelColumnInfo extends ColumnInfo
        implements Cloneable {

        // Column indices of id, name, email, token and document.
        public long a;
        public long b;
        public long c;
        public long d;
        public long e;

        @Override
        public final Object clone() throws CloneNotSupportedException {
            // Casts the result of the inherited a() back to this subclass type.
            return (UserModelColumnInfo) super.a();
        }

        UserModelColumnInfo(String path, Table table) {
            // Each column is looked up under the class name "UserModel". Its index is stored both
            // in its own field and in the map under the field name.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.a = a(path, table, "UserModel", "id");
            indicesMap.put("id", this.a);
            this.b = a(path, table, "UserModel", "name");
            indicesMap.put("name", this.b);
            this.c = a(path, table, "UserModel", "email");
            indicesMap.put("email", this.c);
            this.d = a(path, table, "UserModel", "token");
            indicesMap.put("token", this.d);
            this.e = a(path, table, "UserModel", "document");
            indicesMap.put("document", this.e);

            // F is replaced only after all five lookups return, so if a lookup throws, F keeps its
            // old value.
            F = indicesMap;
        }

        @Override
        public final void a(ColumnInfo src) {
            // The cast throws ClassCastException for any other ColumnInfo type. All five indices
            // are copied, but F is assigned by reference, so both objects share one map
            // afterwards.
            final UserModelColumnInfo src1 = (UserModelColumnInfo) src;
            this.a = src1.a;
            this.b = src1.b;
            this.c = src1.c;
            this.d = src1.d;
            this.e = src1.e;

            F = src1.F;
        }

    }

    /**
     * Column indices used by every accessor; set from the thread context in s().
     */
    private UserModelColumnInfo a;
    /**
     * Per-instance proxy state; it stays null until s() assigns it.
     */
    private ProxyState<UserModel> b;
    /**
     * The five field names, in the same order the table's columns are created. The list is built
     * once when the class loads and cannot be modified.
     */
    private static final List<String> c;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("email");
        fieldNames.add("token");
        fieldNames.add("document");
        c = Collections.unmodifiableList(fieldNames);
    }

    UserModelRealmProxy() {
        b.c();
    }

    // Takes the Realm, row and column info from the current thread's object context.
    @Override
    @SuppressWarnings("cast")
    public final void s() {
        // The null check means the context is read only once per instance, and later calls leave
        // the existing state alone.
        if (this.b == null) {
            // The context belongs to the current thread. So s() must run while that context is
            // filled in, as in the copy method between objectContext.a(...) and the reset in its
            // finally block.
            final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
            this.a = (UserModelColumnInfo) context.c;
            this.b = new ProxyState<UserModel>(UserModel.class, this);

            // Four context values are copied into the new state; b.c, taken from context.b, is the
            // row every accessor below reads and writes.
            b.d = context.a;
            b.c = context.b;
            b.e = context.d;
            b.f = context.e;
        }
    }

    // Reads the 'id' column.
    @Override
    public final Long c() {
        // b.d.e() is called before every read and before each non-b.b write in this class.
        b.d.e();
        // A null cell returns null instead of reading the number, which is why the result is a
        // boxed Long.
        if (b.c.b(a.a)) {
            return null;
        }
        return (long) b.c.f(a.a);
    }

    // The primary key 'id' cannot be written once the object exists.
    @Override
    public final void a(Long value) {
        // When b.b is set the call returns with no effect. Otherwise it ends in a RealmException,
        // so an existing object's id is never written through this setter.
        if (b.b) {
            return;
        }
        b.d.e();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    // Reads the 'name' column.
    @Override
    public final String d() {
        b.d.e();
        return b.c.k(a.b);
    }

    // Writes the 'name' column.
    @Override
    public final void a(String value) {
        // When b.b is set, the value is written only if b.e is also set, and it goes straight to
        // the table from row.o_() at this row's index row.c(). With b.e clear, the call is
        // ignored.
        if (b.b) {
            if (b.e) {
                final Row row = b.c;
                if (value == null) {
                    // Null and non-null values go through different table overloads, the null one
                    // taking no value argument.
                    row.o_().b(a.b, row.c());
                } else {
                    row.o_().b(a.b, row.c(), value);
                }
            }
            return;
        }
        // Outside the b.b case, null goes through b.c.c(...) and any other string through
        // b.c.a(...), both on the name column.
        b.d.e();
        if (value == null) {
            b.c.c(a.b);
            return;
        }
        b.c.a(a.b, value);
    }

    // Reads the 'email' column.
    @Override
    public final String e() {
        b.d.e();
        return b.c.k(a.c);
    }

    // Writes the 'email' column.
    @Override
    public final void b(String value) {
        // Same branching as the name setter, applied to the email column.
        if (b.b) {
            if (b.e) {
                final Row row = b.c;
                if (value == null) {
                    row.o_().b(a.c, row.c());
                } else {
                    row.o_().b(a.c, row.c(), value);
                }
            }
            return;
        }
        b.d.e();
        if (value == null) {
            b.c.c(a.c);
            return;
        }
        b.c.a(a.c, value);
    }

    // Reads the 'token' column.
    @Override
    public final String f() {
        b.d.e();
        return b.c.k(a.d);
    }

    // Writes the 'token' column.
    @Override
    public final void c(String value) {
        // Same branching as the name setter, applied to the token column.
        if (b.b) {
            if (b.e) {
                final Row row = b.c;
                if (value == null) {
                    row.o_().b(a.d, row.c());
                } else {
                    row.o_().b(a.d, row.c(), value);
                }
            }
            return;
        }
        b.d.e();
        if (value == null) {
            b.c.c(a.d);
            return;
        }
        b.c.a(a.d, value);
    }

    // Reads the 'document' column.
    @Override
    public final String g() {
        b.d.e();
        return b.c.k(a.e);
    }

    // Writes the 'document' column.
    @Override
    public final void d(String value) {
        // Same branching as the name setter, applied to the document column.
        if (b.b) {
            if (b.e) {
                final Row row = b.c;
                if (value == null) {
                    row.o_().b(a.e, row.c());
                } else {
                    row.o_().b(a.e, row.c(), value);
                }
            }
            return;
        }
        b.d.e();
        if (value == null) {
            b.c.c(a.e);
            return;
        }
        b.c.a(a.e, value);
    }

    // Returns the UserModel table, creating it with its columns and primary key when missing.
    public static Table a(SharedRealm sharedRealm) {
        // The five columns are added only when no table named class_UserModel exists, in the same
        // order as list c and each with true as the third argument; an existing table is returned
        // unchanged.
        if (!sharedRealm.a("class_UserModel")) {
            Table table = sharedRealm.b("class_UserModel");
            table.a(RealmFieldType.INTEGER, "id", true);
            table.a(RealmFieldType.STRING, "name", true);
            table.a(RealmFieldType.STRING, "email", true);
            table.a(RealmFieldType.STRING, "token", true);
            table.a(RealmFieldType.STRING, "document", true);
            // Both follow-up calls target the id column, first by its looked-up index and then by
            // name.
            table.g(table.a("id"));
            table.b("id");
            return table;
        }
        return sharedRealm.b("class_UserModel");
    }

    // Checks the existing UserModel table against the expected schema and returns its column info.
    public static UserModelColumnInfo a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The checks run in a fixed order, and the first mismatch throws
        // RealmMigrationNeededException carrying sharedRealm.d.d, so each call reports at most one
        // problem.
        if (!sharedRealm.a("class_UserModel")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "The 'UserModel' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_UserModel");
        final long columnCount = table.e();
        // Fewer than five columns always fails. More than five fails unless allowExtraColumns is
        // true; then seven columns, for example, log "expected 5 but was 7" and checking goes on.
        if (columnCount != 5) {
            if (columnCount < 5) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field count is less than expected - expected 5 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.b("Field count is more than expected - expected 5 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field count is more than expected - expected 5 but was " + columnCount);
            }
        }
        // Maps each column name to its type so the fields are found by name, not by position.
        // Extra columns get entries here that are never checked.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        // Resolves the five indices from this table; the key and per-column checks below compare
        // against them.
        final UserModelColumnInfo columnInfo = new UserModelColumnInfo(sharedRealm.d.d, table);

        // The table must report a primary key, and its key column table.g() must be the same index
        // resolved for id.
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
        // table.a(index) must return true for id and for each of the four string columns, or the
        // check fails.
        if (!table.a(columnInfo.a)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The id column, looked up by name, must also pass table.h(...).
        if (!table.h(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Each string field gets the same three checks in turn: present, typed STRING, and passing
        // table.a on its index.
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.a(columnInfo.b)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("email")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'email' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("email") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'email' in existing Realm file.");
        }
        if (!table.a(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'email' is required. Either set @Required to field 'email' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("token")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'token' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("token") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'token' in existing Realm file.");
        }
        if (!table.a(columnInfo.d)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'token' is required. Either set @Required to field 'token' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("document")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'document' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("document") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'document' in existing Realm file.");
        }
        if (!table.a(columnInfo.e)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'document' is required. Either set @Required to field 'document' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when every check passes.
        return columnInfo;
    }

    // Name of the table backing UserModel.
    public static String h() {
        return "class_UserModel";
    }

    // Copies the object into the Realm, or updates the row with the same primary key when asked to.
    @SuppressWarnings("cast")
    public static UserModel a(Realm realm, UserModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // An object already attached to a Realm whose c differs from this Realm's c is rejected
        // with IllegalArgumentException.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).m_().d != null) {
            if (((RealmObjectProxy)object).m_().d.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        // An attached object whose Realm f() equals this Realm's f() is returned as is, with no
        // copy.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).m_().d != null && ((RealmObjectProxy)object).m_().d.f().equals(realm.f())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        // The cache maps each source object to its copy, so an object met twice maps to one
        // result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserModel) cachedRealmObject;
        }
        UserModel realmObject = null;
        boolean canUpdate = update;
        // On update, the row is found by id: a null id uses table.i on the key column, and any
        // other id is looked up as a long. A result of -1 means no match and falls through to
        // creating a new row.
        if (canUpdate) {
            Table table = realm.c(UserModel.class);
            long pkColumnIndex = table.g();
            long rowIndex;
            Number value = ((UserModelRealmProxyInterface) object).c();
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.c(pkColumnIndex, value.longValue());
            }
            if (rowIndex != -1L) {
                try {
                    // The thread context is filled with this Realm and the found row before the
                    // proxy is built, so the proxy can take them as s() expects. The finally block
                    // resets the context even if construction throws.
                    objectContext.a(realm, table.f(rowIndex), realm.f.a(UserModel.class), false, Collections.<String>emptyList());
                    realmObject = new UserModelRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            } else {
                canUpdate = false;
            }
        }

        // Only name, email, token and document are copied onto the matched row; id already
        // matches.
        if (canUpdate) {
            ((UserModelRealmProxyInterface) realmObject).a(((UserModelRealmProxyInterface) object).d());
            ((UserModelRealmProxyInterface) realmObject).b(((UserModelRealmProxyInterface) object).e());
            ((UserModelRealmProxyInterface) realmObject).c(((UserModelRealmProxyInterface) object).f());
            ((UserModelRealmProxyInterface) realmObject).d(((UserModelRealmProxyInterface) object).g());
            return realmObject;
        }

        RealmObjectProxy cachedCopy = cache.get(object);
        if (cachedCopy != null) {
            return (UserModel) cachedCopy;
        }

        // A new row is created with the source id as its key and is cached before its four string
        // fields are set.
        realmObject = realm.a(UserModel.class, ((UserModelRealmProxyInterface) object).c(), false, Collections.<String>emptyList());
        cache.put(object, (RealmObjectProxy) realmObject);
        ((UserModelRealmProxyInterface) realmObject).a(((UserModelRealmProxyInterface) object).d());
        ((UserModelRealmProxyInterface) realmObject).b(((UserModelRealmProxyInterface) object).e());
        ((UserModelRealmProxyInterface) realmObject).c(((UserModelRealmProxyInterface) object).f());
        ((UserModelRealmProxyInterface) realmObject).d(((UserModelRealmProxyInterface) object).g());
        return realmObject;
    }

    @Override
    public String toString() {
        // When RealmObject.a(this) is false, the row is not read at all.
        if (!RealmObject.a(this)) {
            return "Invalid object";
        }
        // An object with id 7, name "Ann" and other fields null prints UserModel =
        // [{id:7},{name:Ann},{email:null},{token:null},{document:null}]. Each non-null getter is
        // called twice.
        StringBuilder stringBuilder = new StringBuilder("UserModel = [");
        stringBuilder.append("{id:");
        stringBuilder.append(c() != null ? c() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(d() != null ? d() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(e() != null ? e() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{token:");
        stringBuilder.append(f() != null ? f() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{document:");
        stringBuilder.append(g() != null ? g() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final ProxyState m_() {
        // Null until s() has run.
        return b;
    }

    @Override
    public int hashCode() {
        String realmName = b.d.f();
        String tableName = b.c.o_().l();
        long rowIndex = b.c.c();

        // Mixes the same three values equals compares, with multiplier 31, so equal proxies hash
        // alike. The long row index is folded as rowIndex ^ (rowIndex >>> 32), so index 5
        // contributes 5.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another UserModelRealmProxy can be equal, never a plain UserModel holding the same
        // values.
        if (o == null || getClass() != o.getClass()) return false;

        UserModelRealmProxy aUserModel = (UserModelRealmProxy)o;

        String path = b.d.f();
        String otherPath = aUserModel.b.d.f();
        // A null on both sides counts as a match, and a null on one side as a mismatch.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.c.o_().l();
        String otherTableName = aUserModel.b.c.o_().l();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same Realm and table but another row index means a different object.
        if (b.c.c() != aUserModel.b.c.c()) return false;

        return true;
    }

}
