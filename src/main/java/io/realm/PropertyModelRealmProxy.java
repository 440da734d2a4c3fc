/*
 * Binds a PropertyModel to one row of the "class_PropertyModel" table, whose seven string columns
 * are id, name, description, choiceType, comboMaxChoices, comboMinChoice and priceCalculationType.
 * The static methods create that table or check an existing one against the seven-column layout,
 * and the check returns a PropertyModelColumnInfo. Every getter and setter reads its column index
 * from the field h and works on the ProxyState i, and both fields stay null until s() fills them
 * from the object context on BaseRealm. The copy method finds or creates the row keyed by id, then
 * pushes the other six values in through the setters.
 */
package io.realm;

import com.ellenia.direto.model.io.PropertyModel;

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

public class PropertyModelRealmProxy extends PropertyModel
    implements RealmObjectProxy, PropertyModelRealmProxyInterface {

    /**
     * Holds one column index per field, a through g, in the order id, name, description,
     * choiceType, comboMaxChoices, comboMinChoice, priceCalculationType, plus the name-to-index
     * map kept in F.
     */
    static final class PropertyModelColumnInfo extends ColumnInfo
        implements Cloneable {

        public long a;
        public long b;
        public long c;
        public long d;
        public long e;
        public long f;
        public long g;

        @Override
        public final Object clone() throws CloneNotSupportedException {
            return super.a();
        }

        /**
         * Each index comes from a(path, table, "PropertyModel", name) for one field name and is
         * also stored under that name in the map assigned to F, so the fields and the map hold the
         * same seven values.
         */
        PropertyModelColumnInfo(String path, Table table) {
            final Map<String, Long> indices = new HashMap<String, Long>(7);
            this.a = a(path, table, "PropertyModel", "id");
            indices.put("id", a);
            this.b = a(path, table, "PropertyModel", "name");
            indices.put("name", b);
            this.c = a(path, table, "PropertyModel", "description");
            indices.put("description", c);
            this.d = a(path, table, "PropertyModel", "choiceType");
            indices.put("choiceType", d);
            this.e = a(path, table, "PropertyModel", "comboMaxChoices");
            indices.put("comboMaxChoices", e);
            this.f = a(path, table, "PropertyModel", "comboMinChoice");
            indices.put("comboMinChoice", f);
            this.g = a(path, table, "PropertyModel", "priceCalculationType");
            indices.put("priceCalculationType", g);

            this.F = indices;
        }

        /**
         * Copies every index from another instance, and F ends up referring to the same map object
         * as the other's; the cast throws ClassCastException if v is any other ColumnInfo subtype.
         */
        @Override
        public final void a(ColumnInfo v) {
            final PropertyModelColumnInfo other = (PropertyModelColumnInfo) v;
            this.a = other.a;
            this.b = other.b;
            this.c = other.c;
            this.d = other.d;
            this.e = other.e;
            this.f = other.f;
            this.g = other.g;

            this.F = other.F;
        }
    }

    /**
     * Field names in the same order as the columns the table-creation method adds; the list is
     * wrapped unmodifiable, so callers cannot add or remove entries.
     */
    private static final List<String> j;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("description");
        fieldNames.add("choiceType");
        fieldNames.add("comboMaxChoices");
        fieldNames.add("comboMinChoice");
        fieldNames.add("priceCalculationType");
        j = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indices used by every accessor; assigned only in s().
     */
    private PropertyModelColumnInfo h;
    /**
     * Per-instance proxy state; null until s() runs, and m_() hands it out as is.
     */
    private ProxyState<PropertyModel> i;

    PropertyModelRealmProxy() {
        i.c();
    }

    /**
     * Runs its body at most once per instance, because the early return keeps whatever the first
     * call set. It takes the column info from the context's c field and copies the context's a, b,
     * d and e fields into the new ProxyState's d, c, e and f.
     */
    @Override
    public final void s() {
        if (this.i != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.h.get();
        this.h = (PropertyModelColumnInfo) context.c;
        this.i = new ProxyState<PropertyModel>(PropertyModel.class, this);
        i.d = context.a;
        i.c = context.b;
        i.e = context.d;
        i.f = context.e;
    }

    /**
     * Calls i.d.e() first, then reads the string at the id column index h.a from the row held in
     * i.c; the other six getters follow the same two steps with their own index.
     */
    @Override
    public final String a() {
        i.d.e();
        return i.c.k(h.a);
    }

    /**
     * The id cannot be set through the proxy: with i.b false the call throws after i.d.e(), and
     * with i.b true it returns without writing, so value is ignored either way.
     */
    @Override
    public final void a(String value) {
        if (!i.b) {
            // Primary Key
            i.d.e();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public final String b() {
        i.d.e();
        return i.c.k(h.b);
    }

    /**
     * Writes name at column h.b. With i.b true nothing is written unless i.e is also true, and
     * then the write goes through row.o_() at row index row.c(). With i.b false, i.d.e() runs
     * first and the write goes to i.c directly. Setters c through g repeat this with indices h.c
     * through h.g.
     */
    @Override
    public final void b(String value) {
        if (i.b) {
            if (!i.e) {
                return;
            }
            final Row row = i.c;
            // Null never reaches a value-taking call: in both branches it goes to a separate call
            // that takes no value.
            if (value == null) {
                row.o_().b(h.b, row.c());
                return;
            }
            row.o_().b(h.b, row.c(), value);
            return;
        }
        i.d.e();
        if (value == null) {
            i.c.c(h.b);
            return;
        }
        i.c.a(h.b, value);
    }

    @Override
    public final String c() {
        i.d.e();
        return i.c.k(h.c);
    }

    /**
     * Same two-branch pattern as b(String), for description at h.c.
     */
    @Override
    public final void c(String value) {
        if (i.b) {
            if (!i.e) {
                return;
            }
            final Row row = i.c;
            if (value == null) {
                row.o_().b(h.c, row.c());
                return;
            }
            row.o_().b(h.c, row.c(), value);
            return;
        }
        i.d.e();
        if (value == null) {
            i.c.c(h.c);
            return;
        }
        i.c.a(h.c, value);
    }

    @Override
    public final String d() {
        i.d.e();
        return i.c.k(h.d);
    }

    /**
     * Same pattern, for choiceType at h.d.
     */
    @Override
    public final void d(String value) {
        if (i.b) {
            if (!i.e) {
                return;
            }
            final Row row = i.c;
            if (value == null) {
                row.o_().b(h.d, row.c());
                return;
            }
            row.o_().b(h.d, row.c(), value);
            return;
        }
        i.d.e();
        if (value == null) {
            i.c.c(h.d);
            return;
        }
        i.c.a(h.d, value);
    }

    @Override
    public final String e() {
        i.d.e();
        return i.c.k(h.e);
    }

    /**
     * Same pattern, for comboMaxChoices at h.e.
     */
    @Override
    public final void e(String value) {
        if (i.b) {
            if (!i.e) {
                return;
            }
            final Row row = i.c;
            if (value == null) {
                row.o_().b(h.e, row.c());
                return;
            }
            row.o_().b(h.e, row.c(), value);
            return;
        }
        i.d.e();
        if (value == null) {
            i.c.c(h.e);
            return;
        }
        i.c.a(h.e, value);
    }

    @Override
    public final String f() {
        i.d.e();
        return i.c.k(h.f);
    }

    /**
     * Same pattern, for comboMinChoice at h.f.
     */
    @Override
    public final void f(String value) {
        if (i.b) {
            if (!i.e) {
                return;
            }
            final Row row = i.c;
            if (value == null) {
                row.o_().b(h.f, row.c());
                return;
            }
            row.o_().b(h.f, row.c(), value);
            return;
        }
        i.d.e();
        if (value == null) {
            i.c.c(h.f);
            return;
        }
        i.c.a(h.f, value);
    }

    @Override
    public final String g() {
        i.d.e();
        return i.c.k(h.g);
    }

    /**
     * Same pattern, for priceCalculationType at h.g.
     */
    @Override
    public final void g(String value) {
        if (i.b) {
            if (!i.e) {
                return;
            }
            final Row row = i.c;
            if (value == null) {
                row.o_().b(h.g, row.c());
                return;
            }
            row.o_().b(h.g, row.c(), value);
            return;
        }
        i.d.e();
        if (value == null) {
            i.c.c(h.g);
            return;
        }
        i.c.a(h.g, value);
    }

    /**
     * When sharedRealm.a("class_PropertyModel") is false, the table is obtained through
     * sharedRealm.b and given seven STRING columns in the order of list j, each with the flag
     * true; otherwise the existing table is returned with no check of its columns.
     */
    public static Table a(SharedRealm sharedRealm) {
        if (!sharedRealm.a("class_PropertyModel")) {
            Table table = sharedRealm.b("class_PropertyModel");
            table.a(RealmFieldType.STRING, "id", true);
            table.a(RealmFieldType.STRING, "name", true);
            table.a(RealmFieldType.STRING, "description", true);
            table.a(RealmFieldType.STRING, "choiceType", true);
            table.a(RealmFieldType.STRING, "comboMaxChoices", true);
            table.a(RealmFieldType.STRING, "comboMinChoice", true);
            table.a(RealmFieldType.STRING, "priceCalculationType", true);
            // The validator later requires table.g() to return the id column index and table.h of
            // that index to be true.
            table.g(table.a("id"));
            table.b("id");
            return table;
        }
        return sharedRealm.b("class_PropertyModel");
    }

    /**
     * Checks an existing table and returns its column indices, throwing
     * RealmMigrationNeededException at the first mismatch. The column count must be exactly 7,
     * except that more is only logged when allowExtraColumns is true: a count of 9 logs "expected
     * 7 but was 9" and goes on, while 6 throws whatever the flag.
     */
    public static PropertyModelColumnInfo a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_PropertyModel")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "The 'PropertyModel' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_PropertyModel");
        final long columnCount = table.e();
        if (columnCount != 7) {
            if (columnCount < 7) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field count is less than expected - expected 7 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.b("Field count is more than expected - expected 7 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field count is more than expected - expected 7 but was " + columnCount);
            }
        }
        // Maps every column name to its type, extra columns included, so the checks below look
        // fields up by name rather than by position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long index = 0; index < columnCount; index++) {
            columnTypes.put(table.b(index), table.c(index));
        }

        // Built before the checks because they compare table values against these looked-up
        // indices.
        final PropertyModelColumnInfo columnInfo = new PropertyModelColumnInfo(sharedRealm.d.d, table);

        // table.h() and table.g() must both agree that id's index, columnInfo.a, is the
        // primary-key column; if another column holds that place, its name from table.b goes into
        // the message.
        if (!table.h()) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.g() != columnInfo.a) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Primary Key annotation definition was changed, from field " + table.b(table.g()) + " to field id");
        }
        // For each of the seven fields the same three checks follow in order, and the first
        // failing one decides the message: name missing, type not STRING, then table.a on its
        // index false.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        if (!table.a(columnInfo.a)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // Only id has this extra table.h check on its column.
        if (!table.h(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.a(columnInfo.b)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'description' in existing Realm file.");
        }
        if (!table.a(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'description' is required. Either set @Required to field 'description' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("choiceType")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'choiceType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("choiceType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'choiceType' in existing Realm file.");
        }
        if (!table.a(columnInfo.d)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'choiceType' is required. Either set @Required to field 'choiceType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("comboMaxChoices")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'comboMaxChoices' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("comboMaxChoices") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'comboMaxChoices' in existing Realm file.");
        }
        if (!table.a(columnInfo.e)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'comboMaxChoices' is required. Either set @Required to field 'comboMaxChoices' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("comboMinChoice")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'comboMinChoice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("comboMinChoice") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'comboMinChoice' in existing Realm file.");
        }
        if (!table.a(columnInfo.f)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'comboMinChoice' is required. Either set @Required to field 'comboMinChoice' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("priceCalculationType")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'priceCalculationType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("priceCalculationType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'priceCalculationType' in existing Realm file.");
        }
        if (!table.a(columnInfo.g)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'priceCalculationType' is required. Either set @Required to field 'priceCalculationType' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only when all seven fields pass their checks.
        return columnInfo;
    }

    /**
     * The same table name the two methods above look up.
     */
    public static String h() {
        return "class_PropertyModel";
    }

    /**
     * Returns a managed copy of object in realm. A proxy whose d differs from realm.c is rejected,
     * one whose d.f() equals realm.f() is returned unchanged, and a source already in cache
     * returns its earlier result. With update true, a row found by id gets a new proxy whose six
     * non-id fields are overwritten; otherwise, or when no row matches, a new row is made with
     * object's id.
     */
    public static PropertyModel a(Realm realm, PropertyModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).m_().d != null && ((RealmObjectProxy)object).m_().d.c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).m_().d != null && ((RealmObjectProxy) object).m_().d.f().equals(realm.f())) {
            return object;
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PropertyModel) cachedRealmObject;
        }
        PropertyModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.c(PropertyModel.class);
            long pkColumnIndex = table.g();
            String value = ((PropertyModelRealmProxyInterface) object).a();
            long rowIndex;
            // A null id is looked up through table.i instead of being passed as a value. A result
            // of -1 counts as no row: with update true and id "p2" absent, canUpdate turns false
            // and control falls through to creating a row.
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            if (rowIndex != -1L) {
                // The context is set with realm, table.f(rowIndex) and
                // realm.f.a(PropertyModel.class) just before the proxy is built, and
                // objectContext.a() runs in finally even if construction throws.
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.h.get();
                try {
                    objectContext.a(realm, table.f(rowIndex), realm.f.a(PropertyModel.class), false, Collections.<String> emptyList());
                    realmObject = new PropertyModelRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            } else {
                canUpdate = false;
            }
        }

        // Only the six non-id fields are copied; id already matches because the row was found by
        // it.
        if (canUpdate) {
            ((PropertyModelRealmProxyInterface) realmObject).b(((PropertyModelRealmProxyInterface) object).b());
            ((PropertyModelRealmProxyInterface) realmObject).c(((PropertyModelRealmProxyInterface) object).c());
            ((PropertyModelRealmProxyInterface) realmObject).d(((PropertyModelRealmProxyInterface) object).d());
            ((PropertyModelRealmProxyInterface) realmObject).e(((PropertyModelRealmProxyInterface) object).e());
            ((PropertyModelRealmProxyInterface) realmObject).f(((PropertyModelRealmProxyInterface) object).f());
            ((PropertyModelRealmProxyInterface) realmObject).g(((PropertyModelRealmProxyInterface) object).g());
            return realmObject;
        }

        cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PropertyModel) cachedRealmObject;
        }
        // The new object is cached before its fields are copied, so any lookup of the same source
        // in cache from then on gets this object.
        realmObject = realm.a(PropertyModel.class, ((PropertyModelRealmProxyInterface) object).a(), false, Collections.<String>emptyList());
        cache.put(object, (RealmObjectProxy) realmObject);
        ((PropertyModelRealmProxyInterface) realmObject).b(((PropertyModelRealmProxyInterface) object).b());
        ((PropertyModelRealmProxyInterface) realmObject).c(((PropertyModelRealmProxyInterface) object).c());
        ((PropertyModelRealmProxyInterface) realmObject).d(((PropertyModelRealmProxyInterface) object).d());
        ((PropertyModelRealmProxyInterface) realmObject).e(((PropertyModelRealmProxyInterface) object).e());
        ((PropertyModelRealmProxyInterface) realmObject).f(((PropertyModelRealmProxyInterface) object).f());
        ((PropertyModelRealmProxyInterface) realmObject).g(((PropertyModelRealmProxyInterface) object).g());
        return realmObject;
    }

    /**
     * Each getter runs twice, once for the null test and once to append; a null field prints as
     * null, as in PropertyModel = [{id:p1},{name:null},...]. When RealmObject.a(this) is false,
     * only "Invalid object" is returned.
     */
    @Override
    public String toString() {
        if (!RealmObject.a(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PropertyModel = [");
        stringBuilder.append("{id:");
        stringBuilder.append(a() != null ? a() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(b() != null ? b() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(c() != null ? c() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{choiceType:");
        stringBuilder.append(d() != null ? d() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comboMaxChoices:");
        stringBuilder.append(e() != null ? e() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comboMinChoice:");
        stringBuilder.append(f() != null ? f() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priceCalculationType:");
        stringBuilder.append(g() != null ? g() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final ProxyState m_() {
        return i;
    }

    /**
     * Combines the i.d.f() string, the table name from o_().l() and the row index, the same three
     * values equals compares, so equal proxies hash alike. The index is folded to 32 bits by XOR
     * with its upper half, so a row index of 5 adds 5; null strings add 0.
     */
    @Override
    public int hashCode() {
        String realmName = i.d.f();
        String tableName = i.c.o_().l();
        long rowIndex = i.c.c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only when both are exactly this class and share the i.d.f() string, table name and row
     * index; field values are never compared, so two rows holding identical data are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PropertyModelRealmProxy aPropertyModel = (PropertyModelRealmProxy)o;

        String path = i.d.f();
        String otherPath = aPropertyModel.i.d.f();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = i.c.o_().l();
        String otherTableName = aPropertyModel.i.c.o_().l();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (i.c.c() != aPropertyModel.i.c.c()) return false;

        return true;
    }

}
