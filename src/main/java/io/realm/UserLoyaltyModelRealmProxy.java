/*
 * Backs UserLoyaltyModel with a row in the table class_UserLoyaltyModel, which has the six columns
 * id, description, benefitType, benefitValue, isAvailable and isApplied. createTable builds that
 * table and validateTable checks an existing one, and validateTable returns the column indices as
 * a UserLoyaltyModelColumnInfo. realm$injectObjectContext takes those indices and the row from the
 * context that BaseRealm.h holds, so it must run before any getter or setter. Getters and setters
 * then read and write row cells by those indices. copyOrUpdate moves an object into a Realm by
 * updating the row with the same id or creating a new one. equals and hashCode compare the Realm
 * path, table name and row index, never the field values.
 */
package io.realm;

import com.ellenia.direto.model.io.UserLoyaltyModel;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each accessor goes through the shared proxyState and the columnInfo index of its field, so the
 * two fields must be set together by realm$injectObjectContext before first use.
 */
public class UserLoyaltyModelRealmProxy extends UserLoyaltyModel
        implements RealmObjectProxy, UserLoyaltyModelRealmProxyInterface {

    /**
     * Holds the resolved column index of each of the six fields for one table, plus a
     * name-to-index map kept in the inherited field F.
     */
    static final class UserLoyaltyModelColumnInfo extends ColumnInfo
            implements Cloneable {

        /**
         * Each index is a column position in the table, resolved once in the constructor and used
         * by every getter and setter of the matching field.
         */
        public long idIndex;
        public long descriptionIndex;
        public long benefitTypeIndex;
        public long benefitValueIndex;
        public long isAvailableIndex;
        public long isAppliedIndex;

        @Override
        public final Object clone() throws CloneNotSupportedException {
            // Delegates to the inherited a() and narrows the result; the cast holds only if a()
            // returns an object of this same class.
            return (UserLoyaltyModelColumnInfo) super.a();
        }

        /**
         * Resolves the six indices in the same order the columns are declared in createTable,
         * passing the Realm path, the table, the class name and the field name to the inherited
         * a().
         */
        UserLoyaltyModelColumnInfo(String path, Table table) {
            // Sized for exactly the six entries put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            this.idIndex = a(path, table, "UserLoyaltyModel", "id");
            indicesMap.put("id", this.idIndex);
            this.descriptionIndex = a(path, table, "UserLoyaltyModel", "description");
            indicesMap.put("description", this.descriptionIndex);
            this.benefitTypeIndex = a(path, table, "UserLoyaltyModel", "benefitType");
            indicesMap.put("benefitType", this.benefitTypeIndex);
            this.benefitValueIndex = a(path, table, "UserLoyaltyModel", "benefitValue");
            indicesMap.put("benefitValue", this.benefitValueIndex);
            this.isAvailableIndex = a(path, table, "UserLoyaltyModel", "isAvailable");
            indicesMap.put("isAvailable", this.isAvailableIndex);
            this.isAppliedIndex = a(path, table, "UserLoyaltyModel", "isApplied");
            indicesMap.put("isApplied", this.isAppliedIndex);

            // F gets the map only after all six entries are in it.
            this.F = indicesMap;
        }

        @Override
        public final void a(ColumnInfo src) {
            final UserLoyaltyModelColumnInfo src_ = (UserLoyaltyModelColumnInfo) src;
            idIndex = src_.idIndex;
            descriptionIndex = src_.descriptionIndex;
            benefitTypeIndex = src_.benefitTypeIndex;
            benefitValueIndex = src_.benefitValueIndex;
            isAvailableIndex = src_.isAvailableIndex;
            isAppliedIndex = src_.isAppliedIndex;
            // Assigns the reference, so both objects share one map rather than holding copies.
            F = src_.F;
        }
    }

    /**
     * Set only by realm$injectObjectContext; every accessor reads it without a null check.
     */
    private UserLoyaltyModelColumnInfo columnInfo;
    /**
     * Carries the Realm handle (d), the row (c) and the flags b and e that the setters branch on.
     */
    private ProxyState<UserLoyaltyModel> proxyState;
    /**
     * Field names in column order, matching createTable and the column checks in validateTable.
     */
    private static final List<String> fieldNames;
    static {
        List<String> fieldNames_ = new ArrayList<String>();
        fieldNames_.add("id");
        fieldNames_.add("description");
        fieldNames_.add("benefitType");
        fieldNames_.add("benefitValue");
        fieldNames_.add("isAvailable");
        fieldNames_.add("isApplied");
        // Wrapped as unmodifiable so the shared static list cannot be changed by callers.
        fieldNames = Collections.unmodifiableList(fieldNames_);
    }

    /**
     * proxyState has no initializer, so it must already be set by the time this body runs, or c()
     * throws NullPointerException.
     */
    UserLoyaltyModelRealmProxy() {
        proxyState.c();
    }

    /**
     * Takes the column info, Realm handle, row and two flags from the context that BaseRealm.h
     * holds for the current thread, once per object.
     */
    @Override
    @SuppressWarnings("cast")
    public final void realm$injectObjectContext() {
        // The null check skips the copy on later calls, so a context already taken is never
        // replaced.
        if (proxyState == null) {
            final BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.h.get();
            columnInfo = (UserLoyaltyModelColumnInfo) realmObjectContext.c;
            proxyState = new ProxyState<UserLoyaltyModel>(UserLoyaltyModel.class, this);
            proxyState.d = realmObjectContext.a;
            proxyState.c = realmObjectContext.b;
            proxyState.e = realmObjectContext.d;
            proxyState.f = realmObjectContext.e;
        }
    }

    /**
     * Before reading, it calls e() on the Realm handle, as every getter and non-b setter here
     * does. It returns null when c.b reports true for the id column; otherwise it boxes the long
     * from c.f.
     */
    @Override
    public final Long realmGet$id() {
        proxyState.d.e();
        return (!proxyState.c.b(columnInfo.idIndex)) ? proxyState.c.f(columnInfo.idIndex) : null;
    }

    /**
     * Returns c.k of the description column directly, with no separate null branch as the Long and
     * Boolean getters have.
     */
    @Override
    public final String realmGet$description() {
        proxyState.d.e();
        return proxyState.c.k(columnInfo.descriptionIndex);
    }

    /**
     * When proxyState.b is set, the write goes to the table returned by c.o_() at row c.c(), and
     * only if proxyState.e is also set. With b set and e clear, the value is dropped. When b is
     * clear, null goes through c.c(index) and any other value through c.a(index, value).
     */
    @Override
    public final void realmSet$description(String value) {
        if (proxyState.b) {
            if (proxyState.e) {
                if (value == null) {
                    proxyState.c.o_().b(columnInfo.descriptionIndex, proxyState.c.c());
                } else {
                    proxyState.c.o_().b(columnInfo.descriptionIndex,
                        proxyState.c.c(), value);
                }
            }
            // This return keeps the b path from also reaching the direct row write below.
            return;
        }

        // Called on the handle before the row write, as in the getters.
        proxyState.d.e();
        if (value == null) {
            proxyState.c.c(columnInfo.descriptionIndex);
        } else {
            proxyState.c.a(columnInfo.descriptionIndex, value);
        }
    }

    /**
     * Reads the benefitType column the same way realmGet$description reads its own.
     */
    @Override
    public final String realmGet$benefitType() {
        proxyState.d.e();
        return proxyState.c.k(columnInfo.benefitTypeIndex);
    }

    /**
     * Same branches as realmSet$description, applied to the benefitType column.
     */
    @Override
    public final void realmSet$benefitType(String value) {
        if (proxyState.b) {
            if (proxyState.e) {
                if (value == null) {
                    proxyState.c.o_().b(columnInfo.benefitTypeIndex, proxyState.c.c());
                } else {
                    proxyState.c.o_().b(columnInfo.benefitTypeIndex,
                        proxyState.c.c(), value);
                }
            }
            return;
        }

        proxyState.d.e();
        if (value == null) {
            proxyState.c.c(columnInfo.benefitTypeIndex);
        } else {
            proxyState.c.a(columnInfo.benefitTypeIndex, value);
        }
    }

    /**
     * Reads the benefitValue column through c.k, like the other two String getters.
     */
    @Override
    public final String realmGet$benefitValue() {
        proxyState.d.e();
        return proxyState.c.k(columnInfo.benefitValueIndex);
    }

    /**
     * Same branches as realmSet$description, applied to the benefitValue column.
     */
    @Override
    public final void realmSet$benefitValue(String value) {
        if (proxyState.b) {
            if (proxyState.e) {
                if (value == null) {
                    proxyState.c.o_().b(columnInfo.benefitValueIndex, proxyState.c.c());
                } else {
                    proxyState.c.o_().b(columnInfo.benefitValueIndex,
                        proxyState.c.c(), value);
                }
            }
            return;
        }

        proxyState.d.e();
        if (value == null) {
            proxyState.c.c(columnInfo.benefitValueIndex);
        } else {
            proxyState.c.a(columnInfo.benefitValueIndex, value);
        }
    }

    /**
     * Returns null when c.b reports true for the column; otherwise it boxes the boolean from c.g.
     */
    @Override
    public final Boolean realmGet$isAvailable() {
        proxyState.d.e();
        return (!proxyState.c.b(columnInfo.isAvailableIndex)) ? proxyState.c.g(columnInfo.isAvailableIndex) : null;
    }

    /**
     * Mirrors the String setters, except that a non-null value on the b path goes through the
     * table's a(...) instead of b(...).
     */
    @Override
    public final void realmSet$isAvailable(Boolean value) {
        if (proxyState.b) {
            if (proxyState.e) {
                if (value == null) {
                    proxyState.c.o_().b(columnInfo.isAvailableIndex, proxyState.c.c());
                } else {
                    proxyState.c.o_().a(columnInfo.isAvailableIndex,
                        proxyState.c.c(), value);
                }
            }
            return;
        }

        proxyState.d.e();
        if (value == null) {
            proxyState.c.c(columnInfo.isAvailableIndex);
        } else {
            // value is a Boolean here, so the call passes the boxed value to the overload of a
            // that fits it.
            proxyState.c.a(columnInfo.isAvailableIndex, value);
        }
    }

    /**
     * Reads isApplied with the same null branch as realmGet$isAvailable.
     */
    @Override
    public final Boolean realmGet$isApplied() {
        proxyState.d.e();
        return (!proxyState.c.b(columnInfo.isAppliedIndex)) ? proxyState.c.g(columnInfo.isAppliedIndex) : null;
    }

    /**
     * Same branches as realmSet$isAvailable, applied to the isApplied column.
     */
    @Override
    public final void realmSet$isApplied(Boolean value) {
        if (proxyState.b) {
            if (proxyState.e) {
                if (value == null) {
                    proxyState.c.o_().b(columnInfo.isAppliedIndex, proxyState.c.c());
                } else {
                    proxyState.c.o_().a(columnInfo.isAppliedIndex,
                        proxyState.c.c(), value);
                }
            }
            return;
        }

        proxyState.d.e();
        if (value == null) {
            proxyState.c.c(columnInfo.isAppliedIndex);
        } else {
            proxyState.c.a(columnInfo.isAppliedIndex, value);
        }
    }

    /**
     * When sharedRealm.a reports the table name as absent, it gets the table from sharedRealm.b,
     * adds the six columns, each with true as the third argument, and sets up id. Otherwise it
     * returns what sharedRealm.b gives without changing it.
     */
    public static Table createTable(
            SharedRealm sharedRealm) {
        Table table;
        if (!sharedRealm.a("class_UserLoyaltyModel")) {
            table = sharedRealm.b("class_UserLoyaltyModel");
            // Column order here sets the positions that the column info later resolves by name.
            table.a(RealmFieldType.INTEGER, "id", true);
            table.a(RealmFieldType.STRING, "description", true);
            table.a(RealmFieldType.STRING, "benefitType", true);
            table.a(RealmFieldType.STRING, "benefitValue", true);
            table.a(RealmFieldType.BOOLEAN, "isAvailable", true);
            table.a(RealmFieldType.BOOLEAN, "isApplied", true);
            // "id" is indexed and used as the primary key
            table.g(table.a("id"));
            table.b("id");
            return table;
        }

        // Existing tables come back as they are; no columns are added or checked here.
        table = sharedRealm.b("class_UserLoyaltyModel");
        return table;
    }

    /**
     * Checks an existing table against the six-field shape and throws
     * RealmMigrationNeededException, with the Realm path from sharedRealm.d.d, at the first
     * mismatch. On success it returns the resolved column info.
     */
    public static UserLoyaltyModelColumnInfo validateTable(
            SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_UserLoyaltyModel")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                "The 'UserLoyaltyModel' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_UserLoyaltyModel");
        final long columnCount = table.e();
        // With 5 columns it throws at once. With 7 columns and allowExtraColumns true it logs
        // "expected 6 but was 7" and goes on; with allowExtraColumns false it throws.
        if (columnCount != 6) {
            if (columnCount < 6) {
                throw new RealmMigrationNeededException(sharedRealm.d.d,
                    "Field count is less than expected - expected 6 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.b("Field count is more than expected - expected 6 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.d.d,
                    "Field count is more than expected - expected 6 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each column name to its type so the checks below can look fields up by name,
        // whatever their position.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        // Built before the primary key checks, since the table.g() comparison below needs idIndex.
        final UserLoyaltyModelColumnInfo columnInfo = new UserLoyaltyModelColumnInfo(sharedRealm.d.d, table);

        // The primary key checks run before the id column checks, so a table lacking a key fails
        // here even if id is missing too.
        if (!table.h()) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        // Compares the table's key column with the resolved id index; if they differ, the message
        // names the current key column through table.b.
        if (table.g() != columnInfo.idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                "Primary Key annotation definition was changed, from field " +
                    table.b(table.g()) + " to field id");
        }
        // Each of the six fields is checked in the same order: present by name, then of the
        // expected type, then table.a(index) must hold for its index.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                "Invalid type 'Long' for field 'id' in existing Realm file.");
        }
        if (!table.a(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // Only id gets this extra table.h check on its column, looked up again by name through
        // table.a("id").
        if (!table.h(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                "Invalid type 'String' for field 'description' in existing Realm file.");
        }
        if (!table.a(columnInfo.descriptionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                "Field 'description' is required. Either set @Required to field 'description' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("benefitType")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                "Missing field 'benefitType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("benefitType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                "Invalid type 'String' for field 'benefitType' in existing Realm file.");
        }
        if (!table.a(columnInfo.benefitTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                "Field 'benefitType' is required. Either set @Required to field 'benefitType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("benefitValue")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                "Missing field 'benefitValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("benefitValue") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                "Invalid type 'String' for field 'benefitValue' in existing Realm file.");
        }
        if (!table.a(columnInfo.benefitValueIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                "Field 'benefitValue' is required. Either set @Required to field 'benefitValue' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isAvailable")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                "Missing field 'isAvailable' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isAvailable") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                "Invalid type 'Boolean' for field 'isAvailable' in existing Realm file.");
        }
        if (!table.a(columnInfo.isAvailableIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                "Field 'isAvailable' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'isAvailable' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isApplied")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                "Missing field 'isApplied' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isApplied") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                "Invalid type 'Boolean' for field 'isApplied' in existing Realm file.");
        }
        if (!table.a(columnInfo.isAppliedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                "Field 'isApplied' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'isApplied' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only if every check passed; callers get indices that match this table's actual
        // layout.
        return columnInfo;
    }

    /**
     * Returns the same name that createTable and validateTable use.
     */
    public static String getTableName() {
        return "class_UserLoyaltyModel";
    }

    /**
     * Returns object unchanged when it already belongs to a Realm with the same path, or a proxy
     * cached for it. Otherwise update true looks for a row whose key equals object's id and
     * overwrites the five other fields in place. When no such row exists, or update is false, it
     * creates a row keyed by object's id and copies the five fields into it.
     */
    @SuppressWarnings("cast")
    public static UserLoyaltyModel copyOrUpdate(Realm realm, UserLoyaltyModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Checked before the same-path shortcut, so an object from another thread fails even if
        // its path matches.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().d != null && ((RealmObjectProxy)object).realmGet$proxyState().d.c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().d != null && ((RealmObjectProxy)object).realmGet$proxyState().d.f().equals(realm.f())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.h.get();
        // cache maps source objects to their copies within one copy run; a hit returns that proxy
        // with no new writes.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (UserLoyaltyModel) cachedProxy;
        }
        UserLoyaltyModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            // Look up an existing row by primary key to update it in place
            Table table = realm.c(UserLoyaltyModel.class);
            long pkColumnIndex = table.g();
            Number value = ((UserLoyaltyModelRealmProxyInterface) object).realmGet$id();
            // A null id is looked up through table.i and a non-null one through table.c with its
            // long value. Either way -1 means no row; for example id 42 with no row drops to the
            // create branch.
            long rowIndex = (value == null) ? table.i(pkColumnIndex) : table.c(pkColumnIndex, value.longValue());
            if (rowIndex != -1L) {
                try {
                    // The context is set before the proxy is built so the new proxy takes this row
                    // when it injects, and the finally block calls objectContext.a() even if
                    // construction throws.
                    objectContext.a(realm, table.f(rowIndex), realm.f.a(UserLoyaltyModel.class), false, Collections.<String> emptyList());
                    realmObject = new UserLoyaltyModelRealmProxy();
                    // Cached before the field copies.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            } else {
                // A missing key row turns the update into a create in the branch below.
                canUpdate = false;
            }
        }

        // id is not copied, since the found row already has this id as its key.
        if (canUpdate) {
            ((UserLoyaltyModelRealmProxyInterface) realmObject).realmSet$description(((UserLoyaltyModelRealmProxyInterface) object).realmGet$description());
            ((UserLoyaltyModelRealmProxyInterface) realmObject).realmSet$benefitType(((UserLoyaltyModelRealmProxyInterface) object).realmGet$benefitType());
            ((UserLoyaltyModelRealmProxyInterface) realmObject).realmSet$benefitValue(((UserLoyaltyModelRealmProxyInterface) object).realmGet$benefitValue());
            ((UserLoyaltyModelRealmProxyInterface) realmObject).realmSet$isAvailable(((UserLoyaltyModelRealmProxyInterface) object).realmGet$isAvailable());
            ((UserLoyaltyModelRealmProxyInterface) realmObject).realmSet$isApplied(((UserLoyaltyModelRealmProxyInterface) object).realmGet$isApplied());
            return realmObject;
        }
        else {
            final RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                return (UserLoyaltyModel) cachedRealmObject;
            }

            // id goes in as the key argument of realm.a, which is why the setters below skip it.
            UserLoyaltyModel realmObjectCopy = realm.a(UserLoyaltyModel.class, ((UserLoyaltyModelRealmProxyInterface) object).realmGet$id(), false, Collections.<String>emptyList());
            // Cached before the field copies, as in the update branch.
            cache.put(object, (RealmObjectProxy) realmObjectCopy);
            ((UserLoyaltyModelRealmProxyInterface) realmObjectCopy).realmSet$description(((UserLoyaltyModelRealmProxyInterface) object).realmGet$description());
            ((UserLoyaltyModelRealmProxyInterface) realmObjectCopy).realmSet$benefitType(((UserLoyaltyModelRealmProxyInterface) object).realmGet$benefitType());
            ((UserLoyaltyModelRealmProxyInterface) realmObjectCopy).realmSet$benefitValue(((UserLoyaltyModelRealmProxyInterface) object).realmGet$benefitValue());
            ((UserLoyaltyModelRealmProxyInterface) realmObjectCopy).realmSet$isAvailable(((UserLoyaltyModelRealmProxyInterface) object).realmGet$isAvailable());
            ((UserLoyaltyModelRealmProxyInterface) realmObjectCopy).realmSet$isApplied(((UserLoyaltyModelRealmProxyInterface) object).realmGet$isApplied());
            return realmObjectCopy;
        }
    }

    /**
     * When RealmObject.a(this) is false it returns "Invalid object" without touching the row.
     * Otherwise, with id 5, description null and all else null, it starts "UserLoyaltyModel =
     * [{id:5},{description:null},", and each null field prints as null.
     */
    @Override
    public String toString() {
        if (!RealmObject.a(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserLoyaltyModel = [");
        stringBuilder.append("{id:");
        // Each getter runs twice, once for the null test and once for the value.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{benefitType:");
        stringBuilder.append(realmGet$benefitType() != null ? realmGet$benefitType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{benefitValue:");
        stringBuilder.append(realmGet$benefitValue() != null ? realmGet$benefitValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAvailable:");
        stringBuilder.append(realmGet$isAvailable() != null ? realmGet$isAvailable() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isApplied:");
        stringBuilder.append(realmGet$isApplied() != null ? realmGet$isApplied() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the same proxyState that copyOrUpdate checks for its thread and path tests.
     */
    @Override
    public final ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the same three values equals compares, starting at 17 and multiplying by 31 at each
     * step. The long row index is folded into an int by XOR with its upper 32 bits, so row 3 adds
     * 3.
     */
    @Override
    public int hashCode() {
        // d.f() is the same string copyOrUpdate compares with realm.f().
        String realmName = proxyState.d.f();
        String tableName = proxyState.c.o_().l();
        long rowIndex = proxyState.c.c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they have the same runtime class, the same d.f() string, the
     * same table name from o_().l() and the same row index from c.c(); field values are never
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserLoyaltyModelRealmProxy aUserLoyaltyModel = (UserLoyaltyModelRealmProxy)o;

        String path = proxyState.d.f();
        String otherPath = aUserLoyaltyModel.proxyState.d.f();
        // A null on both sides counts as equal, and a null on one side only does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.o_().l();
        String otherTableName = aUserLoyaltyModel.proxyState.c.o_().l();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Checked last, once the handle and table strings already match.
        if (proxyState.c.c() != aUserLoyaltyModel.proxyState.c.c()) return false;

        return true;
    }

}
