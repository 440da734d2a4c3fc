/*
 * Maps the CartProperty model onto a three-column table (id, property, options) and serves its
 * fields through a proxy. initTable creates the table, creating the PropertyModel and CartOption
 * tables first when they are absent. validateTable checks an existing table and returns the column
 * positions held in CartPropertyColumnInfo. The instance accessors read and write row columns
 * through those positions once s() has filled columnInfo and proxyState from the current object
 * context. copyOrUpdate, copy and update turn a CartProperty into a managed row, sharing one cache
 * map from source objects to managed copies so repeat objects reuse the first copy.
 */
package io.realm;

import com.ellenia.direto.model.io.CartOption;
import com.ellenia.direto.model.io.CartProperty;
import com.ellenia.direto.model.io.PropertyModel;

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

public class CartPropertyRealmProxy extends CartProperty
        implements RealmObjectProxy, CartPropertyRealmProxyInterface {

    /**
     * Holds the column position of each of the three fields, looked up by table name and field
     * name in the constructor, plus a name-to-position map built from the same values.
     */
    static final class CartPropertyColumnInfo extends ColumnInfo
            implements Cloneable {

        public long propertyIndex;
        CartPropertyColumnInfo(
        String path, Table table) {
            super();
            // Sized for exactly the three fields that are put in just below.
            Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.idIndex = a(path, table, "CartProperty", "id");
            indicesMap.put("id", this.idIndex);
            this.propertyIndex = a(path, table, "CartProperty", "property");
            indicesMap.put("property", this.propertyIndex);
            this.optionsIndex = a(path, table, "CartProperty", "options");
            indicesMap.put("options", this.optionsIndex);

            F = indicesMap;
        }

        /**
         * Copies every index and the map from another instance; the cast throws ClassCastException
         * if other is any different ColumnInfo subtype.
         */
        @Override
        public final void a(ColumnInfo other) {
            final CartPropertyColumnInfo src = (CartPropertyColumnInfo) other;
            this.idIndex = src.idIndex;
            this.propertyIndex = src.propertyIndex;
            this.optionsIndex = src.optionsIndex;

            F = src.F;
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            return (CartPropertyColumnInfo) super.a();
        }

        /**
         * Column position of the primary key, also compared against the table's primary key column
         * in validateTable.
         */
        public long idIndex;

        /**
         * Column position of the options list, read by getOptions and setOptions to reach the link
         * view.
         */
        public long optionsIndex;

    }
    private CartPropertyColumnInfo columnInfo;
    private ProxyState<CartProperty> proxyState;
    private RealmList<CartOption> optionsList;

    /**
     * Names of the three persisted fields in schema order; wrapped unmodifiable so no caller can
     * alter the shared static list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("property");
        fieldNames.add("options");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    CartPropertyRealmProxy() {
        proxyState.c();
    }

    // Binds this proxy to the object context prepared for the current thread.
    @Override
    @SuppressWarnings("cast")
    public final void s() {
        // The null check means only the first call copies values from the context; later calls
        // keep the state already set.
        if (this.proxyState == null) {
            final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.h.get();
            this.columnInfo = (CartPropertyColumnInfo) context.c;
            this.proxyState = new ProxyState<CartProperty>(CartProperty.class, this);
            this.proxyState.d = context.a;
            this.proxyState.c = context.b;
            this.proxyState.e = context.d;
            this.proxyState.f = context.e;

        }
    }

    @Override
    public final Long getId() {
        // Returns null when c.b on the id column is true, so callers must handle a null Long even
        // though id is the primary key.
        this.proxyState.d.e();
        return (this.proxyState.c.b(this.columnInfo.idIndex)) ? null : this.proxyState.c.f(this.columnInfo.idIndex);
    }

    @Override
    public final void setLocalId(Long value) {
        // While proxyState.b is true the value is silently ignored; once it is false every call
        // throws, since the key is fixed after creation.
        if (this.proxyState.b) {
            return;
        }
        this.proxyState.d.e();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public final PropertyModel getProperty() {
        // When c.a on the property column is false, the row position from c.m is resolved into a
        // PropertyModel; otherwise the link is reported as null.
        this.proxyState.d.e();
        if (!this.proxyState.c.a(this.columnInfo.propertyIndex)) {
            return this.proxyState.d.a(PropertyModel.class, this.proxyState.c.m(this.columnInfo.propertyIndex), false, Collections.<String>emptyList());
        }
        return null;
    }

    @Override
    public final void setProperty(PropertyModel value) {
        // Two paths: when proxyState.b is false the link is written straight to the row and value
        // must already be a valid proxy; when it is true the write happens only if proxyState.e is
        // set and "property" is not listed in proxyState.f.
        if (!this.proxyState.b) {
            this.proxyState.d.e();
            if (value == null) {
                // A null value clears the link instead of failing.
                this.proxyState.c.o(this.columnInfo.propertyIndex);
                return;
            }
            if (!(value instanceof RealmObjectProxy) || !RealmObject.a(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // Ownership is compared by reference, not equals, so a proxy held by any other
            // instance is rejected.
            if (((RealmObjectProxy)value).m_().d != this.proxyState.d) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }

            this.proxyState.c.b(this.columnInfo.propertyIndex, ((RealmObjectProxy) value).m_().c.c());
            return;
        }

        if (!this.proxyState.e) {
            return;
        }

        if (this.proxyState.f.contains("property")) {
            return;
        }

        if (value != null) {
            // Plain objects are copied into the Realm first.
            final boolean isExist = value instanceof RealmObjectProxy;
            // An existing proxy is used as is; any other object goes through realm.a first, and
            // the checks below then apply to the result.
            final PropertyModel $value = isExist ? value : ((Realm) this.proxyState.d).a(value);

            final Row row = this.proxyState.c;

            // If that step yields null the link is cleared rather than throwing.
            if ($value == null) {
                row.o(this.columnInfo.propertyIndex);
                return;
            }

            if (!RealmObject.a($value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }

            if (((RealmObjectProxy)$value).m_().d != this.proxyState.d) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }

            // Writes the link through the owning table using this row's position and the target
            // row's position.
            row.o_().c(this.columnInfo.propertyIndex, row.c(), ((RealmObjectProxy)$value).m_().c.c());
        } else {
            this.proxyState.c.o(this.columnInfo.propertyIndex);
        }

    }

    @Override
    @SuppressWarnings("cast")
    public final RealmList<CartOption> getOptions() {
        this.proxyState.d.e();
        // The wrapper is built on first access and then reused, so repeated calls return the same
        // RealmList instance for this proxy.
        if (this.optionsList != null) {
            return this.optionsList;
        } else {
            LinkView linkView = this.proxyState.c.n(this.columnInfo.optionsIndex);
            this.optionsList = new RealmList<CartOption>(CartOption.class, linkView, this.proxyState.d);
            return this.optionsList;
        }
    }

    @Override
    public final void setOptions(RealmList<CartOption> value) {
        // In the proxyState.b branch the early returns match setProperty; when value.a() is false,
        // each element that is neither null nor a proxy is passed through realm.a into a
        // replacement list, keeping source order.
        if (this.proxyState.b) {
            if (!this.proxyState.e) {
                return;
            }

            if (this.proxyState.f.contains("options")) {
                return;
            }

            if (!value.a()) {
                final Realm realm = (Realm) this.proxyState.d;
                final RealmList<CartOption> replacement = new RealmList<CartOption>();
                for (CartOption item : value) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        replacement.a(item);
                    } else {
                        replacement.a(realm.a(item));
                    }
                }
                value = replacement;
            }
        }

        this.proxyState.d.e();
        LinkView links = this.proxyState.c.n(this.columnInfo.optionsIndex);
        // links.c() runs before any element is checked, so an exception in the loop is thrown
        // after that call and after the appends made for earlier elements.
        links.c();
        for (RealmModel linkedObject : value) {
            // A null element fails the instanceof test and throws here, including nulls kept in
            // the replacement list above.
            if (!(linkedObject instanceof RealmObjectProxy) || !RealmObject.a(linkedObject)) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).m_().d != this.proxyState.d) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.a(((RealmObjectProxy) linkedObject).m_().c.c());
        }
    }

    public static Table initTable(SharedRealm sharedRealm) {
        // The table is built only when missing; either way the CartProperty table is returned.
        if (!sharedRealm.a("class_CartProperty")) {
            Table table = sharedRealm.b("class_CartProperty");
            table.a(RealmFieldType.INTEGER, "id", true);
            // Linked tables must exist before the object and list columns that point at them can
            // be added.
            if (!sharedRealm.a("class_PropertyModel")) {
                PropertyModelRealmProxy.createTable(sharedRealm);
            }
            table.a(RealmFieldType.OBJECT, "property", sharedRealm.b("class_PropertyModel"));
            if (!sharedRealm.a("class_CartOption")) {
                CartOptionRealmProxy.createTable(sharedRealm);
            }
            table.a(RealmFieldType.LIST, "options", sharedRealm.b("class_CartOption"));
            table.g(table.a("id"));
            table.b("id");
            return table;
        }
        return sharedRealm.b("class_CartProperty");
    }

    public static CartPropertyColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.a("class_CartProperty")) {
            Table table = sharedRealm.b("class_CartProperty");
            // Fewer than 3 columns always throws; more than 3 throws unless allowExtraColumns is
            // set. Example: 4 columns with allowExtraColumns true logs "expected 3 but was 4" and
            // validation continues.
            final long columnCount = table.e();
            if (columnCount != 3) {
                if (columnCount < 3) {
                    throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.d.d, "Field count is less than expected - expected 3 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.b("Field count is more than expected - expected 3 but was %1$d", columnCount);
                } else {
                    throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.d.d, "Field count is more than expected - expected 3 but was " + columnCount);
                }
            }
            // The name-to-type map lets each field be checked by name regardless of its column
            // position.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.b(i), table.c(i));
            }

            // Column positions are resolved before the primary-key checks, because idIndex is
            // compared with table.g() just below.
            final CartPropertyColumnInfo columnInfo = new CartPropertyColumnInfo(sharedRealm.d.d, table);

            // Checks run in a fixed order: primary key, then id type, null support and index, then
            // the property link target, then the options list target; the first mismatch throws a
            // migration exception naming that field.
            if (!table.h()) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
            }
            if (table.g() != columnInfo.idIndex) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Primary Key annotation definition was changed, from field " + table.b(table.g()) + " to field id");
            }
            if (!columnTypes.containsKey("id")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("id") != RealmFieldType.INTEGER) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Long' for field 'id' in existing Realm file.");
            }
            if (!table.a(columnInfo.idIndex)) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.d.d, "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
            }
            if (!table.h(table.a("id"))) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.d.d, "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }
            if (!columnTypes.containsKey("property")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'property' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("property") != RealmFieldType.OBJECT) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'PropertyModel' for field 'property'");
            }
            if (!sharedRealm.a("class_PropertyModel")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.d.d, "Missing class 'class_PropertyModel' for field 'property'");
            }
            Table table_2 = sharedRealm.b("class_PropertyModel");
            // The table that the property column links to must match the PropertyModel table,
            // otherwise the message reports both table names.
            if (!table.e(columnInfo.propertyIndex).a(table_2)) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.d.d, "Invalid RealmObject for field 'property': '" + table.e(columnInfo.propertyIndex).l() + "' expected - was '" + table_2.l() + "'");
            }
            if (!columnTypes.containsKey("options")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'options'");
            }
            if (columnTypes.get("options") != RealmFieldType.LIST) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'CartOption' for field 'options'");
            }
            if (!sharedRealm.a("class_CartOption")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.d.d, "Missing class 'class_CartOption' for field 'options'");
            }
            Table table_3 = sharedRealm.b("class_CartOption");
            // Same target check for the list column against the CartOption table.
            if (!table.e(columnInfo.optionsIndex).a(table_3)) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.d.d, "Invalid RealmList type for field 'options': '" + table.e(columnInfo.optionsIndex).l() + "' expected - was '" + table_3.l() + "'");
            }
            return columnInfo;
        } else {
            throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.d.d, "The 'CartProperty' class is missing from the schema for this Realm.");
        }
    }

    public static String getTableName() {
        return "class_CartProperty";
    }

    // Returns a managed copy, updating an existing row with the same primary key when update is set.
    public static CartProperty copyOrUpdate(Realm realm, CartProperty object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object whose proxy state belongs to an instance with a different c value is rejected
        // outright.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).m_().d != null && ((RealmObjectProxy)object).m_().d.c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already held by an instance whose f() equals this realm's f() is returned
        // unchanged with no copy.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).m_().d != null && ((RealmObjectProxy)object).m_().d.f().equals(realm.f())) {
            return object;
        }
        // A source object already converted during this operation returns its earlier copy, which
        // also stops link cycles.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CartProperty) cachedRealmObject;
        }
        CartProperty realmObject = null;
        boolean canUpdate = update;
        // With update set, an existing row with the same id is looked up; a null id uses table.i,
        // and a result of -1 means no match, so the path falls back to copy.
        if (canUpdate) {
            Table table = realm.c(CartProperty.class);
            long pkColumnIndex = table.g();
            long rowIndex;
            Number value = ((CartPropertyRealmProxyInterface) object).getId();
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.c(pkColumnIndex, value.longValue());
            }
            if (rowIndex != -1L) {
                // The context is filled with the found row before the proxy is constructed, and
                // the finally block calls objectContext.a() even if construction throws.
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.h.get();
                try {
                    objectContext.a(realm, table.f(rowIndex), realm.f.a(CartProperty.class), false, Collections.<String> emptyList());
                    realmObject = new CartPropertyRealmProxy();
                    // The new proxy is cached before update walks its links, so a chain that leads
                    // back to object reuses it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    private static CartProperty copy(Realm realm, CartProperty newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CartProperty) cachedRealmObject;
        } else {
            // The row is created with the source id and cached before links are copied, so a link
            // chain that leads back to newObject finds this copy instead of recursing.
            CartProperty realmObject = realm.a(CartProperty.class, ((CartPropertyRealmProxyInterface) newObject).getId(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);

            PropertyModel propertyObj = ((CartPropertyRealmProxyInterface) newObject).getProperty();
            if (propertyObj != null) {
                // A linked PropertyModel already in the cache is reused; otherwise it is copied
                // with the same update flag.
                PropertyModel cachepropertyrealm2 = (PropertyModel) cache.get(propertyObj);
                if (cachepropertyrealm2 != null) {
                    ((CartPropertyRealmProxyInterface) realmObject).setProperty(cachepropertyrealm2);
                } else {
                    ((CartPropertyRealmProxyInterface) realmObject).setProperty(PropertyModelRealmProxy.copyOrUpdate(realm, propertyObj, update, cache));
                }
            } else {
                ((CartPropertyRealmProxyInterface) realmObject).setProperty(null);
            }

            RealmList<CartOption> optionsList = ((CartPropertyRealmProxyInterface) newObject).getOptions();
            // Options are appended in source order, each taken from the cache when present; a null
            // source list leaves the new list empty.
            if (optionsList != null) {
                RealmList<CartOption> optionsRealmList = ((CartPropertyRealmProxyInterface) realmObject).getOptions();
                for (int i = 0; i < optionsList.size(); i++) {
                    CartOption cacheoptionslist = (CartOption) cache.get(optionsList.b(i));
                    if (cacheoptionslist != null) {
                        optionsRealmList.a(cacheoptionslist);
                    } else {
                        optionsRealmList.a(CartOptionRealmProxy.copyOrUpdate(realm, optionsList.b(i), update, cache));
                    }
                }
            }
            return realmObject;
        }
    }

    private static CartProperty update(Realm realm, CartProperty realmObject, CartProperty newObject, Map<RealmModel, RealmObjectProxy> cache) {
        // Overwrites the link and the list with the source's values; nested copies always use
        // update true, so matching linked rows are updated rather than duplicated.
        PropertyModel propertyObj = ((CartPropertyRealmProxyInterface) newObject).getProperty();
        if (propertyObj != null) {
            PropertyModel cachepropertyrealm2 = (PropertyModel) cache.get(propertyObj);
            if (cachepropertyrealm2 != null) {
                ((CartPropertyRealmProxyInterface) realmObject).setProperty(cachepropertyrealm2);
            } else {
                ((CartPropertyRealmProxyInterface) realmObject).setProperty(PropertyModelRealmProxy.copyOrUpdate(realm, propertyObj, true, cache));
            }
        } else {
            ((CartPropertyRealmProxyInterface) realmObject).setProperty(null);
        }

        RealmList<CartOption> optionsList = ((CartPropertyRealmProxyInterface) newObject).getOptions();
        RealmList<CartOption> optionsRealmList = ((CartPropertyRealmProxyInterface) realmObject).getOptions();
        // The list is emptied first so it ends with exactly the source elements; a null source
        // list leaves it empty.
        optionsRealmList.clear();
        if (optionsList != null) {
            for (int i = 0; i < optionsList.size(); i++) {
                CartOption cacheoptionslist = (CartOption) cache.get(optionsList.b(i));
                if (cacheoptionslist != null) {
                    optionsRealmList.a(cacheoptionslist);
                } else {
                    optionsRealmList.a(CartOptionRealmProxy.copyOrUpdate(realm, optionsList.b(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    @Override
    public String toString() {
        // Links are summarised, not expanded, e.g. id 5 with a property and two options gives
        // "CartProperty = [{id:5},{property:PropertyModel},{options:RealmList<CartOption>[2]}]".
        if (!RealmObject.a(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CartProperty = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId() != null ? getId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{property:");
        stringBuilder.append(getProperty() != null ? "PropertyModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{options:");
        stringBuilder.append("RealmList<CartOption>[").append(getOptions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final ProxyState m_() {
        return this.proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares, so equal proxies get equal hashes;
        // the row index is folded to an int by XOR of its high and low halves.
        String realmName = this.proxyState.d.f();
        String tableName = this.proxyState.c.o_().l();
        long rowIndex = this.proxyState.c.c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Two proxies are equal only when they share a class, the same f() path string, the same
        // table name and the same row position; null strings on both sides count as equal.
        if (o == null || getClass() != o.getClass()) return false;

        CartPropertyRealmProxy aCartProperty = (CartPropertyRealmProxy)o;

        String path = this.proxyState.d.f();
        String otherPath = aCartProperty.proxyState.d.f();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = this.proxyState.c.o_().l();
        String otherTableName = aCartProperty.proxyState.c.o_().l();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (this.proxyState.c.c() != aCartProperty.proxyState.c.c()) return false;

        return true;
    }

}
