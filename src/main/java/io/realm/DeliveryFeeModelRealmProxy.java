/*
 * Maps DeliveryFeeModel objects onto rows of a Realm table named class_DeliveryFeeModel, which has
 * eight nullable columns: one integer, four double and three string. The nested column info
 * records each column's index by field name. s() binds a proxy to that info, a row and related
 * state taken from a shared context, and each getter and setter reaches storage through that
 * binding. Static methods create the table, check an existing file's schema against the expected
 * eight columns, and copy a source object into a Realm field by field. Equality and hashing depend
 * on the realm name, table name and row index, not on field values.
 */
package io.realm;

import com.ellenia.direto.model.io.DeliveryFeeModel;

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

/**
 * Each instance stands for one stored row. Every accessor first needs s() to have set a and b, and
 * each getter and setter pair works on exactly one of the eight columns.
 */
public class DeliveryFeeModelRealmProxy extends DeliveryFeeModel
        implements RealmObjectProxy, DeliveryFeeModelRealmProxyInterface {

    /**
     * Fields a to h hold the column indices for mId, mPrice, mPricePercent, mName, mPriceType,
     * mMinPrice, mMaxPrice and mFormattedPrice, in that order, and F holds the same eight values
     * keyed by field name.
     */
    static final class DeliveryFeeModelColumnInfo extends ColumnInfo
            implements Cloneable {

        public long a;
        public long b;
        public long c;
        public long d;
        public long e;
        public long f;
        public long g;
        public long h;

        @Override
        public final Object clone() throws CloneNotSupportedException {
            // Delegates to the inherited a() and narrows the result, so the cast throws if that
            // call returns anything other than this class.
            return (DeliveryFeeModelColumnInfo) super.a();
        }

        DeliveryFeeModelColumnInfo(String str, Table table) {
            // Sized for the eight entries. Each put both stores the looked-up index in its field
            // and records it under the field name, so the fields and F agree once construction
            // ends.
            final Map map = new HashMap(8);
            map.put("mId", Long.valueOf(a = a(str, table, "DeliveryFeeModel", "mId")));
            map.put("mPrice", Long.valueOf(b = a(str, table, "DeliveryFeeModel", "mPrice")));
            map.put("mPricePercent", Long.valueOf(c = a(str, table, "DeliveryFeeModel", "mPricePercent")));
            map.put("mName", Long.valueOf(d = a(str, table, "DeliveryFeeModel", "mName")));
            map.put("mPriceType", Long.valueOf(e = a(str, table, "DeliveryFeeModel", "mPriceType")));
            map.put("mMinPrice", Long.valueOf(f = a(str, table, "DeliveryFeeModel", "mMinPrice")));
            map.put("mMaxPrice", Long.valueOf(g = a(str, table, "DeliveryFeeModel", "mMaxPrice")));
            map.put("mFormattedPrice", Long.valueOf(h = a(str, table, "DeliveryFeeModel", "mFormattedPrice")));
            F = map;
        }

        @Override
        public final void a(ColumnInfo columnInfo) {
            // Overwrites every index with the ones from columnInfo. Any other ColumnInfo subtype
            // throws ClassCastException at this cast.
            final DeliveryFeeModelColumnInfo source = (DeliveryFeeModelColumnInfo) columnInfo;
            final DeliveryFeeModelColumnInfo target = (DeliveryFeeModelColumnInfo) this;
            target.a = source.a;
            target.b = source.b;
            target.c = source.c;
            target.d = source.d;
            target.e = source.e;
            target.f = source.f;
            target.g = source.g;
            target.h = source.h;
            // F is assigned by reference, so both instances then share one map.
            target.F = source.F;
        }
    }

    /**
     * The eight field names in the same order as the column info fields, wrapped so the list
     * cannot be modified.
     */
    private static final List<String> c;

    static {
        List<String> listNames = new ArrayList<String>();
        listNames.add("mId");
        listNames.add("mPrice");
        listNames.add("mPricePercent");
        listNames.add("mName");
        listNames.add("mPriceType");
        listNames.add("mMinPrice");
        listNames.add("mMaxPrice");
        listNames.add("mFormattedPrice");
        c = Collections.unmodifiableList(listNames);
    }

    /**
     * Column indices for this proxy, set only in s() from the shared context.
     */
    private DeliveryFeeModelColumnInfo a;
    /**
     * Holds the row (c), the object d that the accessors and the copy check consult, and the flags
     * b and e that steer the setters. It is set only in s().
     */
    private ProxyState<DeliveryFeeModel> b;

    /**
     * b has no initializer and is assigned only in s(), so s() must already have run before this
     * body, or the call to c() throws NullPointerException.
     */
    DeliveryFeeModelRealmProxy() {
        b.c();
    }

    @Override
    public final void s() {
        // Returns at once when b is already set, so repeated calls keep the first binding.
        if (b != null) return;
        // The column info, row and flags all come from this one context object, and its column
        // info must be this class's type or the cast throws.
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.h.get();
        a = (DeliveryFeeModelColumnInfo) realmObjectContext.c;
        b = new ProxyState<DeliveryFeeModel>(DeliveryFeeModel.class, this);
        b.d = realmObjectContext.a;
        b.c = realmObjectContext.b;
        b.e = realmObjectContext.d;
        b.f = realmObjectContext.e;
    }

    /**
     * Reads mId. It calls b.d.e() first, returns null when the row's b test on column a.a is true,
     * and otherwise casts the row's f value to a boxed long.
     */
    @Override
    @SuppressWarnings("cast")
    public final Long h() {
        b.d.e();
        if (b.c.b(a.a)) {
            return null;
        }
        return (long) b.c.f(a.a);
    }

    /**
     * Writes mId. All eight setters follow this shape and differ only in column and in the
     * overloads used.
     */
    @Override
    public final void a(Long value) {
        // When b.b is set, the write goes through the row's table at row index row.c() instead of
        // through the row. It is dropped without effect unless b.e is also set.
        if (b.b) {
            if (!b.e) {
                return;
            }
            Row row = b.c;
            // A null value uses the two-argument b on the table, and a non-null value uses the
            // three-argument b.
            if (value == null) {
                row.o_().b(a.a, row.c());
                return;
            }
            row.o_().b(a.a, row.c(), value);
            return;
        }
        // On the other path b.d.e() runs first, then c clears the column for null, or a stores the
        // value in the row.
        b.d.e();
        if (value == null) {
            b.c.c(a.a);
        } else {
            b.c.a(a.a, value);
        }
    }

    /**
     * Reads mPrice from column a.b. It returns null when the row's b test is true, and otherwise
     * the row's i value.
     */
    @Override
    public final Double i() {
        b.d.e();
        if (b.c.b(a.b)) {
            return null;
        }
        return b.c.i(a.b);
    }

    /**
     * Writes mPrice. For a non-null Double the table path calls a, not the b used for Long and
     * String.
     */
    @Override
    public final void a(Double value) {
        if (b.b) {
            if (!b.e) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                row.o_().b(a.b, row.c());
                return;
            }
            row.o_().a(a.b, row.c(), value);
            return;
        }
        b.d.e();
        if (value == null) {
            b.c.c(a.b);
        } else {
            b.c.a(a.b, value);
        }
    }

    /**
     * Reads mPricePercent from column a.c, with the same null test as the other double getters.
     */
    @Override
    public final Double j() {
        b.d.e();
        if (b.c.b(a.c)) {
            return null;
        }
        return b.c.i(a.c);
    }

    /**
     * Writes mPricePercent into column a.c, using the same two paths as the mPrice setter.
     */
    @Override
    public final void b(Double value) {
        if (b.b) {
            if (!b.e) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                row.o_().b(a.c, row.c());
                return;
            }
            row.o_().a(a.c, row.c(), value);
            return;
        }
        b.d.e();
        if (value == null) {
            b.c.c(a.c);
        } else {
            b.c.a(a.c, value);
        }
    }

    /**
     * Reads mName from column a.d. String getters have no separate null test and return the row's
     * k result as is.
     */
    @Override
    public final String k() {
        b.d.e();
        return b.c.k(a.d);
    }

    /**
     * Writes mName into column a.d. On the table path, both null and non-null values go through b
     * overloads.
     */
    @Override
    public final void a(String value) {
        if (b.b) {
            if (!b.e) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                row.o_().b(a.d, row.c());
                return;
            }
            row.o_().b(a.d, row.c(), value);
            return;
        }
        b.d.e();
        if (value == null) {
            b.c.c(a.d);
        } else {
            b.c.a(a.d, value);
        }
    }

    /**
     * Reads mPriceType from column a.e.
     */
    @Override
    public final String l() {
        b.d.e();
        return b.c.k(a.e);
    }

    /**
     * Writes mPriceType into column a.e.
     */
    @Override
    public final void b(String value) {
        if (b.b) {
            if (!b.e) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                row.o_().b(a.e, row.c());
                return;
            }
            row.o_().b(a.e, row.c(), value);
            return;
        }
        b.d.e();
        if (value == null) {
            b.c.c(a.e);
        } else {
            b.c.a(a.e, value);
        }
    }

    /**
     * Reads mMinPrice from column a.f.
     */
    @Override
    public final Double m() {
        b.d.e();
        if (b.c.b(a.f)) {
            return null;
        }
        return b.c.i(a.f);
    }

    /**
     * Writes mMinPrice into column a.f.
     */
    @Override
    public final void c(Double value) {
        if (b.b) {
            if (!b.e) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                row.o_().b(a.f, row.c());
                return;
            }
            row.o_().a(a.f, row.c(), value);
            return;
        }
        b.d.e();
        if (value == null) {
            b.c.c(a.f);
        } else {
            b.c.a(a.f, value);
        }
    }

    /**
     * Reads mMaxPrice from column a.g.
     */
    @Override
    public final Double n() {
        b.d.e();
        if (b.c.b(a.g)) {
            return null;
        }
        return b.c.i(a.g);
    }

    /**
     * Writes mMaxPrice into column a.g.
     */
    @Override
    public final void d(Double value) {
        if (b.b) {
            if (!b.e) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                row.o_().b(a.g, row.c());
                return;
            }
            row.o_().a(a.g, row.c(), value);
            return;
        }
        b.d.e();
        if (value == null) {
            b.c.c(a.g);
        } else {
            b.c.a(a.g, value);
        }
    }

    /**
     * Reads mFormattedPrice from column a.h.
     */
    @Override
    public final String o() {
        b.d.e();
        return b.c.k(a.h);
    }

    /**
     * Writes mFormattedPrice into column a.h.
     */
    @Override
    public final void c(String value) {
        if (b.b) {
            if (!b.e) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                row.o_().b(a.h, row.c());
                return;
            }
            row.o_().b(a.h, row.c(), value);
            return;
        }
        b.d.e();
        if (value == null) {
            b.c.c(a.h);
        } else {
            b.c.a(a.h, value);
        }
    }

    /**
     * Returns the table for this class and creates it only when sharedRealm.a reports that the
     * name is absent. An existing table is returned without any column checks.
     */
    public static Table a(SharedRealm sharedRealm) {
        if (!sharedRealm.a("class_DeliveryFeeModel")) {
            Table table = sharedRealm.b("class_DeliveryFeeModel");
            // The columns are added in the same order as the names in c, and every one is passed
            // the flag true.
            table.a(RealmFieldType.INTEGER, "mId", true);
            table.a(RealmFieldType.DOUBLE, "mPrice", true);
            table.a(RealmFieldType.DOUBLE, "mPricePercent", true);
            table.a(RealmFieldType.STRING, "mName", true);
            table.a(RealmFieldType.STRING, "mPriceType", true);
            table.a(RealmFieldType.DOUBLE, "mMinPrice", true);
            table.a(RealmFieldType.DOUBLE, "mMaxPrice", true);
            table.a(RealmFieldType.STRING, "mFormattedPrice", true);
            table.b("");
            return table;
        }
        return sharedRealm.b("class_DeliveryFeeModel");
    }

    /**
     * Checks an existing table against the expected schema and returns its column info. The first
     * mismatch found throws RealmMigrationNeededException, checked in this order: missing table,
     * column count, primary key, then for each field in turn its presence, its type and the
     * table.a check.
     */
    public static DeliveryFeeModelColumnInfo a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_DeliveryFeeModel")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                    "The 'DeliveryFeeModel' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_DeliveryFeeModel");
        long columnCount = table.e();
        // For example, 7 columns always throws, and 9 columns throws unless allowExtraColumns is
        // true. In that case the count is only logged and the checks go on.
        if (columnCount != 8) {
            if (columnCount < 8) {
                throw new RealmMigrationNeededException(sharedRealm.d.d,
                        "Field count is less than expected - expected 8 but was " + columnCount);
            } else if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.d.d,
                        "Field count is more than expected - expected 8 but was " + columnCount);
            } else {
                RealmLog.b("Field count is more than expected - expected 8 but was %1$d", Long.valueOf(columnCount));
            }
        }
        // Maps each column name to its type by walking indices 0 to columnCount - 1, so extra
        // columns are also present in the map but are never checked.
        Map hashMap = new HashMap();
        for (long j = 0; j < columnCount; j++) {
            hashMap.put(table.b(j), table.c(j));
        }
        // Built before the per-field checks, because those checks pass its indices to table.a.
        DeliveryFeeModelColumnInfo deliveryFeeModelColumnInfo = new DeliveryFeeModelColumnInfo(sharedRealm.d.d, table);
        // Any table for which h() is true is rejected, since this class expects no primary key.
        if (table.h()) {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                    "Primary Key defined for field " + table.b(table.g()) + " was removed.");
        }
        // The same three-step check repeats for each field: the name must be present, its type
        // must match the one used when creating the table, and table.a must hold for its column
        // index.
        if (hashMap.containsKey("mId")) {
            if (hashMap.get("mId") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.d.d,
                        "Invalid type 'Long' for field 'mId' in existing Realm file.");
            } else if (!table.a(deliveryFeeModelColumnInfo.a)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d,
                        "Field 'mId' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'mId' or migrate using RealmObjectSchema.setNullable().");
            }
        } else {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                    "Missing field 'mId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (hashMap.containsKey("mPrice")) {
            if (hashMap.get("mPrice") != RealmFieldType.DOUBLE) {
                throw new RealmMigrationNeededException(sharedRealm.d.d,
                        "Invalid type 'Double' for field 'mPrice' in existing Realm file.");
            } else if (!table.a(deliveryFeeModelColumnInfo.b)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d,
                        "Field 'mPrice' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'mPrice' or migrate using RealmObjectSchema.setNullable().");
            }
        } else {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                    "Missing field 'mPrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (hashMap.containsKey("mPricePercent")) {
            if (hashMap.get("mPricePercent") != RealmFieldType.DOUBLE) {
                throw new RealmMigrationNeededException(sharedRealm.d.d,
                        "Invalid type 'Double' for field 'mPricePercent' in existing Realm file.");
            } else if (!table.a(deliveryFeeModelColumnInfo.c)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d,
                        "Field 'mPricePercent' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'mPricePercent' or migrate using RealmObjectSchema.setNullable().");
            }
        } else {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                    "Missing field 'mPricePercent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // For string fields only the failure message differs; the table.a condition is the same
        // one used for the numeric fields.
        if (hashMap.containsKey("mName")) {
            if (hashMap.get("mName") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.d.d,
                        "Invalid type 'String' for field 'mName' in existing Realm file.");
            } else if (!table.a(deliveryFeeModelColumnInfo.d)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d,
                        "Field 'mName' is required. Either set @Required to field 'mName' or migrate using RealmObjectSchema.setNullable().");
            }
        } else {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                    "Missing field 'mName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (hashMap.containsKey("mPriceType")) {
            if (hashMap.get("mPriceType") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.d.d,
                        "Invalid type 'String' for field 'mPriceType' in existing Realm file.");
            } else if (!table.a(deliveryFeeModelColumnInfo.e)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d,
                        "Field 'mPriceType' is required. Either set @Required to field 'mPriceType' or migrate using RealmObjectSchema.setNullable().");
            }
        } else {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                    "Missing field 'mPriceType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (hashMap.containsKey("mMinPrice")) {
            if (hashMap.get("mMinPrice") != RealmFieldType.DOUBLE) {
                throw new RealmMigrationNeededException(sharedRealm.d.d,
                        "Invalid type 'Double' for field 'mMinPrice' in existing Realm file.");
            } else if (!table.a(deliveryFeeModelColumnInfo.f)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d,
                        "Field 'mMinPrice' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'mMinPrice' or migrate using RealmObjectSchema.setNullable().");
            }
        } else {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                    "Missing field 'mMinPrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (hashMap.containsKey("mMaxPrice")) {
            if (hashMap.get("mMaxPrice") != RealmFieldType.DOUBLE) {
                throw new RealmMigrationNeededException(sharedRealm.d.d,
                        "Invalid type 'Double' for field 'mMaxPrice' in existing Realm file.");
            } else if (!table.a(deliveryFeeModelColumnInfo.g)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d,
                        "Field 'mMaxPrice' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'mMaxPrice' or migrate using RealmObjectSchema.setNullable().");
            }
        } else {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                    "Missing field 'mMaxPrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (hashMap.containsKey("mFormattedPrice")) {
            if (hashMap.get("mFormattedPrice") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.d.d,
                        "Invalid type 'String' for field 'mFormattedPrice' in existing Realm file.");
            } else if (!table.a(deliveryFeeModelColumnInfo.h)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d,
                        "Field 'mFormattedPrice' is required. Either set @Required to field 'mFormattedPrice' or migrate using RealmObjectSchema.setNullable().");
            }
        } else {
            throw new RealmMigrationNeededException(sharedRealm.d.d,
                    "Missing field 'mFormattedPrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        return deliveryFeeModelColumnInfo;
    }

    /**
     * Same table name that the create and validate methods use.
     */
    public static String p() {
        return "class_DeliveryFeeModel";
    }

    /**
     * Copies deliveryfeemodel into realm and returns the managed result. map records
     * source-to-copy pairs, so the same source passed twice yields one copy.
     */
    public static DeliveryFeeModel a(Realm realm, DeliveryFeeModel deliveryfeemodel,
                                     Map<RealmModel, RealmObjectProxy> map) {
        DeliveryFeeModel deliveryFeeModel;
        // A source proxy whose d is not null is rejected when d.c differs from realm.c.
        if ((deliveryfeemodel instanceof RealmObjectProxy) &&
                ((RealmObjectProxy) deliveryfeemodel).m_().d != null &&
                ((RealmObjectProxy) deliveryfeemodel).m_().d.c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances " +
                    "in other threads cannot be copied into this Realm instance.");
        }
        // A source proxy whose d reports the same f() as realm is returned unchanged, with no copy
        // made.
        if ((deliveryfeemodel instanceof RealmObjectProxy) &&
                ((RealmObjectProxy) deliveryfeemodel).m_().d != null &&
                ((RealmObjectProxy) deliveryfeemodel).m_().d.f().equals(realm.f())) {
            return deliveryfeemodel;
        }

        BaseRealm.h.get();
        // A source already copied during this pass returns its earlier copy.
        RealmObjectProxy realmObjectProxy = map.get(deliveryfeemodel);
        if (realmObjectProxy != null) {
            return (DeliveryFeeModel) realmObjectProxy;
        }
        realmObjectProxy = map.get(deliveryfeemodel);
        if (realmObjectProxy != null) {
            return (DeliveryFeeModel) realmObjectProxy;
        } else {
            // The new object is stored in map before its fields are filled, so later lookups in
            // the same pass find it.
            deliveryFeeModel = (DeliveryFeeModel) realm.a(DeliveryFeeModel.class,
                    Collections.<String>emptyList());
            map.put(deliveryfeemodel, (RealmObjectProxy) deliveryFeeModel);
            DeliveryFeeModelRealmProxyInterface targetInterface = (DeliveryFeeModelRealmProxyInterface) deliveryFeeModel;
            DeliveryFeeModelRealmProxyInterface sourceInterface = (DeliveryFeeModelRealmProxyInterface) deliveryfeemodel;
            // Each getter feeds the setter for the same column: h to a(Long), i to a(Double), j to
            // b(Double), k to a(String), l to b(String), m to c(Double), n to d(Double), and o to
            // c(String).
            targetInterface.a(sourceInterface.h());
            targetInterface.a(sourceInterface.i());
            targetInterface.b(sourceInterface.j());
            targetInterface.a(sourceInterface.k());
            targetInterface.b(sourceInterface.l());
            targetInterface.c(sourceInterface.m());
            targetInterface.d(sourceInterface.n());
            targetInterface.c(sourceInterface.o());
            return deliveryFeeModel;
        }
    }

    /**
     * Lists all eight fields in column order. For example, an object with mId 5 and the rest null
     * prints DeliveryFeeModel =
     * [{mId:5},{mPrice:null},{mPricePercent:null},...,{mFormattedPrice:null}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        StringBuilder stringBuilder;
        // Returns the fixed text when RealmObject.a(this) is false, before any getter is called.
        if (!RealmObject.a(this)) {
            return "Invalid object";
        }
        stringBuilder = new StringBuilder("DeliveryFeeModel = [");
        stringBuilder.append("{mId:");
        // Each non-null getter runs twice, once for the test and once for the appended value.
        stringBuilder.append(h() != null ? h() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mPrice:");
        stringBuilder.append(i() != null ? i() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mPricePercent:");
        stringBuilder.append(j() != null ? j() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mName:");
        stringBuilder.append(k() != null ? k() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mPriceType:");
        stringBuilder.append(l() != null ? l() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mMinPrice:");
        stringBuilder.append(m() != null ? m() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mMaxPrice:");
        stringBuilder.append(n() != null ? n() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mFormattedPrice:");
        stringBuilder.append(o() != null ? o() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the binding set by s(), which is null if s() has not run.
     */
    @Override
    public final ProxyState m_() {
        return b;
    }

    /**
     * Combines realmName, tableName and rowIndex with the usual 17 and 31 multipliers, and treats
     * a null name as 0. This matches equals, so proxies for the same row hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = b.d.f();
        String tableName = b.c.o_().l();
        long rowIndex = b.c.c();

        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. For example, index 3 gives 3, while 2^32 + 1 gives
        // 1 xor 1, which is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can be equal. A plain DeliveryFeeModel
        // never is, even with the same values.
        if (o == null || getClass() != o.getClass()) return false;

        DeliveryFeeModelRealmProxy aDeliveryFeeModel = (DeliveryFeeModelRealmProxy) o;

        String realmName = b.d.f();
        String otherRealmName = aDeliveryFeeModel.b.d.f();
        // Two null realm names count as equal, and a null name never equals a non-null one. Table
        // names follow the same rule below.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = b.c.o_().l();
        String otherTableName = aDeliveryFeeModel.b.c.o_().l();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Proxies with matching names are equal only when they point at the same row index.
        return b.c.c() == aDeliveryFeeModel.b.c.c();
    }
}
