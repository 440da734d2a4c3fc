/*
 * Maps VoucherModel objects onto rows of the class_VoucherModel table. Each getter and setter
 * reads or writes one column of the row held in proxyState, using indices that
 * VoucherModelColumnInfo resolves by name. initTable creates the ten-column table keyed on id.
 * validateTable checks an existing table and throws RealmMigrationNeededException on the first
 * mismatch. copyOrUpdate turns a plain VoucherModel into a managed one, reusing the row with the
 * same id when updating. s() must run before any accessor, and equals and hashCode both rest on
 * realm path, table name and row index.
 */
package io.realm;

import com.ellenia.direto.model.io.VoucherModel;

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

/**
 * Getter and setter names do not match the columns they touch. getTitle/setTitle use description,
 * getAmount/setAmount use value, getDescription/setDescription use valueText, getActive/setActive
 * use isFixed, getPaid/setPaid use isPercent, getRefunded/setRefunded use isCustom,
 * getExpired/setExpired use isApplied, and getReference/setReference use type. Only id and code
 * line up.
 */
public class VoucherModelRealmProxy extends VoucherModel
        implements VoucherModelRealmProxyInterface, RealmObjectProxy {

    /**
     * Lists the ten persisted field names in the same order initTable adds the columns. The list
     * is wrapped as unmodifiable, so callers cannot alter it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("id");
        fieldNames.add("code");
        fieldNames.add("description");
        fieldNames.add("value");
        fieldNames.add("valueText");
        fieldNames.add("isFixed");
        fieldNames.add("isPercent");
        fieldNames.add("isCustom");
        fieldNames.add("isApplied");
        fieldNames.add("type");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Holds the resolved column indices for this table. It stays null until s() copies it from the
     * object context, so every accessor depends on s() having run first.
     */
    private VoucherModelColumnInfo columnInfo;
    /**
     * Links this proxy to its realm and row. Its b and e flags choose which write path each setter
     * takes.
     */
    private ProxyState<VoucherModel> proxyState;

    VoucherModelRealmProxy() {
        this.proxyState.c();
    }

    /**
     * Runs its body only while proxyState is null, so later calls keep the first binding. It reads
     * the RealmObjectContext from BaseRealm.h, which must already hold this object's values.
     * Context field c is cast to VoucherModelColumnInfo, and context fields a, b, d and e are
     * copied into proxyState's d, c, e and f, in that order.
     */
    @Override
    public final void s() {
        if(this.proxyState == null) {
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)BaseRealm.h.get();
            this.columnInfo = (VoucherModelColumnInfo)context.c;
            this.proxyState = new ProxyState<>(VoucherModel.class, this);
            this.proxyState.d = context.a;
            this.proxyState.c = context.b;
            this.proxyState.e = context.d;
            this.proxyState.f = context.e;
        }

    }

    /**
     * Returns null when c.b is true for the id column, and otherwise boxes the long read by c.f.
     * As in every getter, d.e() runs before any row access.
     */
    @Override
    public final Long getId() {
        this.proxyState.d.e();
        return !this.proxyState.c.b(this.columnInfo.idIndex)?Long.valueOf(this.proxyState.c.f(this.columnInfo.idIndex)):null;
    }

    /**
     * Throws only when proxyState.b is false, after calling d.e(). When b is true the call returns
     * without writing anything, so id is never changed through this setter. This is why
     * copyOrUpdate hands the id to realm.a at creation instead of calling setId.
     */
    @Override
    public final void setId(Long id) {
        // The primary key may only be set while the object is under construction.
        if(!this.proxyState.b) {
            this.proxyState.d.e();
            throw new RealmException("Primary key field \'id\' cannot be changed after object was created.");
        }
    }

    /**
     * Returns whatever c.k gives for the code column, with no null check, unlike the boxed
     * getters.
     */
    @Override
    public final String getCode() {
        this.proxyState.d.e();
        return this.proxyState.c.k(this.columnInfo.codeIndex);
    }

    /**
     * Writes follow two paths keyed on proxyState.b. When b is true, the write happens only if e
     * is also true, and it goes through the row's o_() with the row's own c() value as the row
     * argument. When b is false, d.e() runs first and the row is written directly. On each path a
     * null value uses a separate call rather than passing null through, and every other setter
     * follows this same shape.
     */
    @Override
    public final void setCode(String value) {
        if(this.proxyState.b) {
            // With b true but e false, the value is dropped without any error.
            if(this.proxyState.e) {
                Row row = this.proxyState.c;
                if(value == null) {
                    row.o_().b(this.columnInfo.codeIndex, row.c());
                } else {
                    row.o_().b(this.columnInfo.codeIndex, row.c(), value);
                }
            }
        } else {
            // d.e() precedes the direct write, just as it precedes every read.
            this.proxyState.d.e();
            if(value == null) {
                this.proxyState.c.c(this.columnInfo.codeIndex);
            } else {
                this.proxyState.c.a(this.columnInfo.codeIndex, value);
            }
        }

    }

    /**
     * Reads the description column, despite the method name.
     */
    @Override
    public final String getTitle() {
        this.proxyState.d.e();
        return this.proxyState.c.k(this.columnInfo.descriptionIndex);
    }

    /**
     * Writes the description column, using the same two paths as setCode.
     */
    @Override
    public final void setTitle(String value) {
        if(this.proxyState.b) {
            if(this.proxyState.e) {
                Row row = this.proxyState.c;
                if(value == null) {
                    row.o_().b(this.columnInfo.descriptionIndex, row.c());
                } else {
                    row.o_().b(this.columnInfo.descriptionIndex, row.c(), value);
                }
            }
        } else {
            this.proxyState.d.e();
            if(value == null) {
                this.proxyState.c.c(this.columnInfo.descriptionIndex);
            } else {
                this.proxyState.c.a(this.columnInfo.descriptionIndex, value);
            }
        }

    }

    /**
     * Reads the value column as a Double, returning null when c.b is true for it and otherwise the
     * boxed result of c.i.
     */
    @Override
    public final Double getAmount() {
        this.proxyState.d.e();
        return !this.proxyState.c.b(this.columnInfo.valueIndex)?Double.valueOf(this.proxyState.c.i(this.columnInfo.valueIndex)):null;
    }

    /**
     * Calls doubleValue() only on the non-null branch, so a null argument never causes an unboxing
     * NullPointerException. Null instead goes to the separate null call.
     */
    @Override
    public final void setAmount(Double value) {
        if(this.proxyState.b) {
            if(this.proxyState.e) {
                Row row = this.proxyState.c;
                if(value == null) {
                    row.o_().b(this.columnInfo.valueIndex, row.c());
                } else {
                    row.o_().a(this.columnInfo.valueIndex, row.c(), value.doubleValue());
                }
            }
        } else {
            this.proxyState.d.e();
            if(value == null) {
                this.proxyState.c.c(this.columnInfo.valueIndex);
            } else {
                this.proxyState.c.a(this.columnInfo.valueIndex, value.doubleValue());
            }
        }

    }

    /**
     * Reads valueText, not the description column.
     */
    @Override
    public final String getDescription() {
        this.proxyState.d.e();
        return this.proxyState.c.k(this.columnInfo.valueTextIndex);
    }

    /**
     * Writes valueText, using the same paths as setCode.
     */
    @Override
    public final void setDescription(String value) {
        if(this.proxyState.b) {
            if(this.proxyState.e) {
                Row row = this.proxyState.c;
                if(value == null) {
                    row.o_().b(this.columnInfo.valueTextIndex, row.c());
                } else {
                    row.o_().b(this.columnInfo.valueTextIndex, row.c(), value);
                }
            }
        } else {
            this.proxyState.d.e();
            if(value == null) {
                this.proxyState.c.c(this.columnInfo.valueTextIndex);
            } else {
                this.proxyState.c.a(this.columnInfo.valueTextIndex, value);
            }
        }

    }

    /**
     * Reads the isFixed Boolean column: null when c.b is true for it, otherwise the boxed result
     * of c.g.
     */
    @Override
    public final Boolean getActive() {
        this.proxyState.d.e();
        return !this.proxyState.c.b(this.columnInfo.isFixedIndex)?Boolean.valueOf(this.proxyState.c.g(this.columnInfo.isFixedIndex)):null;
    }

    /**
     * Writes isFixed, calling booleanValue() only when value is non-null.
     */
    @Override
    public final void setActive(Boolean value) {
        if(this.proxyState.b) {
            if(this.proxyState.e) {
                Row row = this.proxyState.c;
                if(value == null) {
                    row.o_().b(this.columnInfo.isFixedIndex, row.c());
                } else {
                    row.o_().a(this.columnInfo.isFixedIndex, row.c(), value.booleanValue());
                }
            }
        } else {
            this.proxyState.d.e();
            if(value == null) {
                this.proxyState.c.c(this.columnInfo.isFixedIndex);
            } else {
                this.proxyState.c.a(this.columnInfo.isFixedIndex, value.booleanValue());
            }
        }

    }

    /**
     * Reads the isPercent column, with the same null handling as getActive.
     */
    @Override
    public final Boolean getPaid() {
        this.proxyState.d.e();
        return !this.proxyState.c.b(this.columnInfo.isPercentIndex)?Boolean.valueOf(this.proxyState.c.g(this.columnInfo.isPercentIndex)):null;
    }

    /**
     * Writes isPercent, using the same two paths as setActive.
     */
    @Override
    public final void setPaid(Boolean value) {
        if(this.proxyState.b) {
            if(this.proxyState.e) {
                Row row = this.proxyState.c;
                if(value == null) {
                    row.o_().b(this.columnInfo.isPercentIndex, row.c());
                } else {
                    row.o_().a(this.columnInfo.isPercentIndex, row.c(), value.booleanValue());
                }
            }
        } else {
            this.proxyState.d.e();
            if(value == null) {
                this.proxyState.c.c(this.columnInfo.isPercentIndex);
            } else {
                this.proxyState.c.a(this.columnInfo.isPercentIndex, value.booleanValue());
            }
        }

    }

    /**
     * Reads the isCustom column, with the same null handling as getActive.
     */
    @Override
    public final Boolean getRefunded() {
        this.proxyState.d.e();
        return !this.proxyState.c.b(this.columnInfo.isCustomIndex)?Boolean.valueOf(this.proxyState.c.g(this.columnInfo.isCustomIndex)):null;
    }

    /**
     * Writes isCustom, using the same two paths as setActive.
     */
    @Override
    public final void setRefunded(Boolean value) {
        if(this.proxyState.b) {
            if(this.proxyState.e) {
                Row row = this.proxyState.c;
                if(value == null) {
                    row.o_().b(this.columnInfo.isCustomIndex, row.c());
                } else {
                    row.o_().a(this.columnInfo.isCustomIndex, row.c(), value.booleanValue());
                }
            }
        } else {
            this.proxyState.d.e();
            if(value == null) {
                this.proxyState.c.c(this.columnInfo.isCustomIndex);
            } else {
                this.proxyState.c.a(this.columnInfo.isCustomIndex, value.booleanValue());
            }
        }

    }

    /**
     * Reads the isApplied column, with the same null handling as getActive.
     */
    @Override
    public final Boolean getExpired() {
        this.proxyState.d.e();
        return !this.proxyState.c.b(this.columnInfo.isAppliedIndex)?Boolean.valueOf(this.proxyState.c.g(this.columnInfo.isAppliedIndex)):null;
    }

    /**
     * Writes isApplied, using the same two paths as setActive.
     */
    @Override
    public final void setExpired(Boolean value) {
        if(this.proxyState.b) {
            if(this.proxyState.e) {
                Row row = this.proxyState.c;
                if(value == null) {
                    row.o_().b(this.columnInfo.isAppliedIndex, row.c());
                } else {
                    row.o_().a(this.columnInfo.isAppliedIndex, row.c(), value.booleanValue());
                }
            }
        } else {
            this.proxyState.d.e();
            if(value == null) {
                this.proxyState.c.c(this.columnInfo.isAppliedIndex);
            } else {
                this.proxyState.c.a(this.columnInfo.isAppliedIndex, value.booleanValue());
            }
        }

    }

    /**
     * Reads the type column as a String, returning the c.k result directly.
     */
    @Override
    public final String getReference() {
        this.proxyState.d.e();
        return this.proxyState.c.k(this.columnInfo.typeIndex);
    }

    /**
     * Writes the type column, using the same paths as setCode.
     */
    @Override
    public final void setReference(String value) {
        if(this.proxyState.b) {
            if(this.proxyState.e) {
                Row row = this.proxyState.c;
                if(value == null) {
                    row.o_().b(this.columnInfo.typeIndex, row.c());
                } else {
                    row.o_().b(this.columnInfo.typeIndex, row.c(), value);
                }
            }
        } else {
            this.proxyState.d.e();
            if(value == null) {
                this.proxyState.c.c(this.columnInfo.typeIndex);
            } else {
                this.proxyState.c.a(this.columnInfo.typeIndex, value);
            }
        }

    }

    /**
     * initTable and validateTable repeat this literal instead of calling this method, so a rename
     * must change all three places.
     */
    public static String getTableName() {
        return "class_VoucherModel";
    }

    /**
     * Builds the table only when sharedRealm.a finds no table of that name. Otherwise it fetches
     * the existing table unchanged, so edits to the column list here never reach an existing file.
     * Columns are added in FIELD_NAMES order, each with true as the third argument.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        Table table;
        if(!sharedRealm.a("class_VoucherModel")) {
            table = sharedRealm.b("class_VoucherModel");
            table.a(RealmFieldType.INTEGER, "id", true);
            table.a(RealmFieldType.STRING, "code", true);
            table.a(RealmFieldType.STRING, "description", true);
            table.a(RealmFieldType.DOUBLE, "value", true);
            table.a(RealmFieldType.STRING, "valueText", true);
            table.a(RealmFieldType.BOOLEAN, "isFixed", true);
            table.a(RealmFieldType.BOOLEAN, "isPercent", true);
            table.a(RealmFieldType.BOOLEAN, "isCustom", true);
            table.a(RealmFieldType.BOOLEAN, "isApplied", true);
            table.a(RealmFieldType.STRING, "type", true);
            // Must run after all columns exist, because table.a("id") has to find the id column.
            table.g(table.a("id"));
            table.b("id");
        } else {
            // An existing table is returned without inspection; validateTable performs the checks.
            table = sharedRealm.b("class_VoucherModel");
        }

        return table;
    }

    /**
     * Fails fast: the first mismatch throws RealmMigrationNeededException carrying
     * sharedRealm.d.d, and only a table that passes every check yields a column info. Checks run
     * in this order: table presence, column count, primary key setup, then each field in
     * FIELD_NAMES order.
     */
    public static VoucherModelColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if(!sharedRealm.a("class_VoucherModel")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "The \'VoucherModel\' class is missing from the schema for this Realm.");
        } else {
            Table table = sharedRealm.b("class_VoucherModel");
            long columnCount = table.e();
            // Exactly ten columns pass straight through. Fewer always throws. More throws unless
            // allowExtraColumns is true, in which case the count is logged through RealmLog.b and
            // checking continues. For example, twelve columns with allowExtraColumns true logs
            // "expected 10 but was 12", and the ten named fields are still checked.
            if(columnCount != 10L) {
                if(columnCount < 10L) {
                    throw new RealmMigrationNeededException(sharedRealm.d.d, "Field count is less than expected - expected 10 but was " + columnCount);
                }

                if(!allowExtraColumns) {
                    throw new RealmMigrationNeededException(sharedRealm.d.d, "Field count is more than expected - expected 10 but was " + columnCount);
                }

                RealmLog.b("Field count is more than expected - expected 10 but was %1$d", new Object[]{Long.valueOf(columnCount)});
            }

            // Maps each column's table.b value to its table.c value. The checks below look these
            // entries up by field name and compare them with RealmFieldType constants.
            HashMap columnTypes = new HashMap();

            for(long info = 0L; info < columnCount; ++info) {
                columnTypes.put(table.b(info), table.c(info));
            }

            // Built before the key checks, because they compare table.g() against the resolved
            // idIndex.
            VoucherModelColumnInfo columnInfo = new VoucherModelColumnInfo(sharedRealm.d.d, table);
            // id must be the key column: table.h() must be true and table.g() must equal idIndex.
            // The mismatch message names whichever column table.g() points at.
            if(!table.h()) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Primary key not defined for field \'id\' in existing Realm file. @PrimaryKey was added.");
            } else if(table.g() != columnInfo.idIndex) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Primary Key annotation definition was changed, from field " + table.b(table.g()) + " to field id");
            } else if(!columnTypes.containsKey("id")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field \'id\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(columnTypes.get("id") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type \'Long\' for field \'id\' in existing Realm file.");
            } else if(!table.a(columnInfo.idIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "@PrimaryKey field \'id\' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
            } else if(!table.h(table.a("id"))) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Index not defined for field \'id\' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            } else if(!columnTypes.containsKey("code")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field \'code\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(columnTypes.get("code") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type \'String\' for field \'code\' in existing Realm file.");
            } else if(!table.a(columnInfo.codeIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field \'code\' is required. Either set @Required to field \'code\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!columnTypes.containsKey("description")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field \'description\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(columnTypes.get("description") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type \'String\' for field \'description\' in existing Realm file.");
            } else if(!table.a(columnInfo.descriptionIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field \'description\' is required. Either set @Required to field \'description\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!columnTypes.containsKey("value")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field \'value\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(columnTypes.get("value") != RealmFieldType.DOUBLE) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type \'Double\' for field \'value\' in existing Realm file.");
            } else if(!table.a(columnInfo.valueIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field \'value\' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field \'value\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!columnTypes.containsKey("valueText")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field \'valueText\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(columnTypes.get("valueText") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type \'String\' for field \'valueText\' in existing Realm file.");
            } else if(!table.a(columnInfo.valueTextIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field \'valueText\' is required. Either set @Required to field \'valueText\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!columnTypes.containsKey("isFixed")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field \'isFixed\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(columnTypes.get("isFixed") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type \'Boolean\' for field \'isFixed\' in existing Realm file.");
            } else if(!table.a(columnInfo.isFixedIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field \'isFixed\' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field \'isFixed\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!columnTypes.containsKey("isPercent")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field \'isPercent\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(columnTypes.get("isPercent") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type \'Boolean\' for field \'isPercent\' in existing Realm file.");
            } else if(!table.a(columnInfo.isPercentIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field \'isPercent\' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field \'isPercent\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!columnTypes.containsKey("isCustom")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field \'isCustom\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(columnTypes.get("isCustom") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type \'Boolean\' for field \'isCustom\' in existing Realm file.");
            } else if(!table.a(columnInfo.isCustomIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field \'isCustom\' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field \'isCustom\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!columnTypes.containsKey("isApplied")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field \'isApplied\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(columnTypes.get("isApplied") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type \'Boolean\' for field \'isApplied\' in existing Realm file.");
            } else if(!table.a(columnInfo.isAppliedIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field \'isApplied\' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field \'isApplied\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!columnTypes.containsKey("type")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field \'type\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(columnTypes.get("type") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type \'String\' for field \'type\' in existing Realm file.");
            } else if(!table.a(columnInfo.typeIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field \'type\' is required. Either set @Required to field \'type\' or migrate using RealmObjectSchema.setNullable().");
            } else {
                return columnInfo;
            }
        }
    }

    /**
     * Decides in order. An object whose proxy realm has a different c than this realm throws. One
     * already in a realm with the same path f() is returned untouched. One already in cache gets
     * its cached copy. Otherwise the object is written to a row, and cache records the mapping so
     * repeated occurrences of one source object share a single managed copy.
     */
    public static VoucherModel copyOrUpdate(Realm realm, VoucherModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The instanceof checks guard the casts. A null m_().d lets a proxy without a realm fall
        // through to copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).m_().d != null && ((RealmObjectProxy) object).m_().d.c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        } else if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).m_().d != null && ((RealmObjectProxy) object).m_().d.f().equals(realm.f())) {
            return object;
        } else {
            // Fetched here because the update branch fills it before constructing a proxy.
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.h.get();
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if(cachedRealmObject != null) {
                return (VoucherModel)cachedRealmObject;
            } else {
                VoucherModel realmObject = null;
                // canUpdate starts as update and is cleared when no row matches the id, which
                // sends the object down the create branch.
                boolean canUpdate = update;
                // When updating, reuse the existing row with the same primary key if there is one.
                if(canUpdate) {
                    Table table = realm.c(VoucherModel.class);
                    long pkColumnIndex = table.g();
                    Number value = ((VoucherModelRealmProxyInterface) object).getId();
                    long rowIndex;
                    // A null id is looked up with table.i on the key column, and a non-null id
                    // with table.c and its long value. The code below treats -1 from either as no
                    // match.
                    if (value == null) {
                        rowIndex = table.i(pkColumnIndex);
                    } else {
                        rowIndex = table.c(pkColumnIndex, value.longValue());
                    }

                    if(rowIndex != -1L) {
                        // The context is filled with the found row from table.f and the realm's
                        // column info before the new proxy is built. objectContext.a() in finally
                        // runs whether or not construction throws.
                        try {
                            objectContext.a(realm, table.f(rowIndex), realm.f.a(VoucherModel.class), false, Collections.emptyList());
                            VoucherModelRealmProxy proxy = new VoucherModelRealmProxy();
                            realmObject = proxy;
                            // The proxy is cached under the source object before any field is
                            // copied into it.
                            cache.put(object, (RealmObjectProxy) proxy);
                        } finally {
                            objectContext.a();
                        }
                    } else {
                        canUpdate = false;
                    }
                }

                // Copies every field except id, which the matched row already holds, through the
                // renamed setter/getter pairs.
                if(canUpdate) {
                    ((VoucherModelRealmProxyInterface) realmObject).setCode(((VoucherModelRealmProxyInterface) object).getCode());
                    ((VoucherModelRealmProxyInterface) realmObject).setTitle(((VoucherModelRealmProxyInterface) object).getTitle());
                    ((VoucherModelRealmProxyInterface) realmObject).setAmount(((VoucherModelRealmProxyInterface) object).getAmount());
                    ((VoucherModelRealmProxyInterface) realmObject).setDescription(((VoucherModelRealmProxyInterface) object).getDescription());
                    ((VoucherModelRealmProxyInterface) realmObject).setActive(((VoucherModelRealmProxyInterface) object).getActive());
                    ((VoucherModelRealmProxyInterface) realmObject).setPaid(((VoucherModelRealmProxyInterface) object).getPaid());
                    ((VoucherModelRealmProxyInterface) realmObject).setRefunded(((VoucherModelRealmProxyInterface) object).getRefunded());
                    ((VoucherModelRealmProxyInterface) realmObject).setExpired(((VoucherModelRealmProxyInterface) object).getExpired());
                    ((VoucherModelRealmProxyInterface) realmObject).setReference(((VoucherModelRealmProxyInterface) object).getReference());
                } else {
                    RealmObjectProxy cachedCopy = cache.get(object);
                    if(cachedCopy != null) {
                        realmObject = (VoucherModel)cachedCopy;
                    } else {
                        // The id is supplied at creation through realm.a, since setId never writes
                        // it. The other fields then follow through the setters, in the same order
                        // as the update branch.
                        realmObject = realm.a(VoucherModel.class, ((VoucherModelRealmProxyInterface)object).getId(), false, Collections.emptyList());
                        cache.put(object, (RealmObjectProxy)realmObject);
                        ((VoucherModelRealmProxyInterface) realmObject).setCode(((VoucherModelRealmProxyInterface) object).getCode());
                        ((VoucherModelRealmProxyInterface) realmObject).setTitle(((VoucherModelRealmProxyInterface) object).getTitle());
                        ((VoucherModelRealmProxyInterface) realmObject).setAmount(((VoucherModelRealmProxyInterface) object).getAmount());
                        ((VoucherModelRealmProxyInterface) realmObject).setDescription(((VoucherModelRealmProxyInterface) object).getDescription());
                        ((VoucherModelRealmProxyInterface) realmObject).setActive(((VoucherModelRealmProxyInterface) object).getActive());
                        ((VoucherModelRealmProxyInterface) realmObject).setPaid(((VoucherModelRealmProxyInterface) object).getPaid());
                        ((VoucherModelRealmProxyInterface) realmObject).setRefunded(((VoucherModelRealmProxyInterface) object).getRefunded());
                        ((VoucherModelRealmProxyInterface) realmObject).setExpired(((VoucherModelRealmProxyInterface) object).getExpired());
                        ((VoucherModelRealmProxyInterface) realmObject).setReference(((VoucherModelRealmProxyInterface) object).getReference());
                    }
                }

                // Returns either the proxy for the matched row or the newly created managed copy.
                return realmObject;
            }
        }
    }

    /**
     * Returns "Invalid object" when RealmObject.a(this) is false. Otherwise each field is labelled
     * with its column name, not its getter name, and a null prints as the text null. For example,
     * id 3 with code A begins "VoucherModel = [{id:3},{code:A}". Each getter runs twice, once for
     * the null test and once for the value.
     */
    @Override
    public String toString() {
        if(!RealmObject.a(this)) {
            return "Invalid object";
        } else {
            StringBuilder stringBuilder = new StringBuilder("VoucherModel = [");
            stringBuilder.append("{id:");
            stringBuilder.append(this.getId() != null?this.getId():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{code:");
            stringBuilder.append(this.getCode() != null?this.getCode():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{description:");
            stringBuilder.append(this.getTitle() != null?this.getTitle():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{value:");
            stringBuilder.append(this.getAmount() != null?this.getAmount():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{valueText:");
            stringBuilder.append(this.getDescription() != null?this.getDescription():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{isFixed:");
            stringBuilder.append(this.getActive() != null?this.getActive():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{isPercent:");
            stringBuilder.append(this.getPaid() != null?this.getPaid():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{isCustom:");
            stringBuilder.append(this.getRefunded() != null?this.getRefunded():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{isApplied:");
            stringBuilder.append(this.getExpired() != null?this.getExpired():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{type:");
            stringBuilder.append(this.getReference() != null?this.getReference():"null");
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }

    /**
     * Exposes proxyState, which copyOrUpdate uses to reach another proxy's realm.
     */
    @Override
    public final ProxyState m_() {
        return this.proxyState;
    }

    /**
     * Combines the realm path, the table name and the row index from c(), the same three values
     * equals compares, so equal proxies hash alike. A null path or name contributes 0. The row
     * index is folded to an int by XOR-ing it with its upper 32 bits. Index 5 gives 5, while index
     * 4294967297 (2^32 + 1) gives 4294967297 ^ 1 = 4294967296, which casts to 0.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.d.f();
        String tableName = this.proxyState.c.o_().l();
        long rowIndex = this.proxyState.c.c();
        int result = 17;
        result = 31 * result + (realmName != null?realmName.hashCode():0);
        result = 31 * result + (tableName != null?tableName.hashCode():0);
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }

    /**
     * Two proxies are equal when they share class, realm path, table name and row index. Two
     * distinct proxy instances on one row therefore compare equal, but a plain VoucherModel never
     * equals a proxy, because getClass must match.
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(obj == null) {
            return false;
        } else if(this.getClass() != obj.getClass()) {
            return false;
        } else {
            VoucherModelRealmProxy aVoucherModel = (VoucherModelRealmProxy)obj;
            String path = this.proxyState.d.f();
            String otherPath = aVoucherModel.proxyState.d.f();
            // Null-safe comparison: two null paths count as equal, while one null and one non-null
            // count as different. Table names below are compared the same way.
            if(path != null) {
                if(!path.equals(otherPath)) {
                    return false;
                }
            } else if(otherPath != null) {
                return false;
            }

            String tableName = this.proxyState.c.o_().l();
            String otherTableName = aVoucherModel.proxyState.c.o_().l();
            if(tableName != null) {
                if(!tableName.equals(otherTableName)) {
                    return false;
                }
            } else if(otherTableName != null) {
                return false;
            }

            // The row index, from c() on each row, is checked only after path and table name
            // match.
            if(this.proxyState.c.c() != aVoucherModel.proxyState.c.c()) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Holds one column index per persisted field, each looked up by name when built, plus a
     * name-to-index map stored in F.
     */
    static final class VoucherModelColumnInfo extends ColumnInfo implements Cloneable {
        public long idIndex;
        public long codeIndex;
        public long descriptionIndex;
        public long valueIndex;
        public long valueTextIndex;
        public long isFixedIndex;
        public long isPercentIndex;
        public long isCustomIndex;
        public long isAppliedIndex;
        public long typeIndex;

        /**
         * Delegates to super.a() and casts the result.
         */
        @Override
        public final Object clone() throws CloneNotSupportedException {
            return (VoucherModelColumnInfo)super.a();
        }

        /**
         * Each index comes from this.a, given the realm path, the table, the class name and the
         * field name. It is also put into a map sized for ten entries under the same name. F is
         * assigned only after all ten lookups succeed.
         */
        VoucherModelColumnInfo(String path, Table table) {
            HashMap indices = new HashMap(10);
            this.idIndex = this.a(path, table, "VoucherModel", "id");
            indices.put("id", Long.valueOf(this.idIndex));
            this.codeIndex = this.a(path, table, "VoucherModel", "code");
            indices.put("code", Long.valueOf(this.codeIndex));
            this.descriptionIndex = this.a(path, table, "VoucherModel", "description");
            indices.put("description", Long.valueOf(this.descriptionIndex));
            this.valueIndex = this.a(path, table, "VoucherModel", "value");
            indices.put("value", Long.valueOf(this.valueIndex));
            this.valueTextIndex = this.a(path, table, "VoucherModel", "valueText");
            indices.put("valueText", Long.valueOf(this.valueTextIndex));
            this.isFixedIndex = this.a(path, table, "VoucherModel", "isFixed");
            indices.put("isFixed", Long.valueOf(this.isFixedIndex));
            this.isPercentIndex = this.a(path, table, "VoucherModel", "isPercent");
            indices.put("isPercent", Long.valueOf(this.isPercentIndex));
            this.isCustomIndex = this.a(path, table, "VoucherModel", "isCustom");
            indices.put("isCustom", Long.valueOf(this.isCustomIndex));
            this.isAppliedIndex = this.a(path, table, "VoucherModel", "isApplied");
            indices.put("isApplied", Long.valueOf(this.isAppliedIndex));
            this.typeIndex = this.a(path, table, "VoucherModel", "type");
            indices.put("type", Long.valueOf(this.typeIndex));
            this.F = indices;
        }

        /**
         * Copies every index from other, which must be a VoucherModelColumnInfo or the cast throws
         * ClassCastException. F is assigned by reference, so both objects then share one map.
         */
        @Override
        public final void a(ColumnInfo other) {
            VoucherModelColumnInfo otherInfo = (VoucherModelColumnInfo)other;
            this.idIndex = otherInfo.idIndex;
            this.codeIndex = otherInfo.codeIndex;
            this.descriptionIndex = otherInfo.descriptionIndex;
            this.valueIndex = otherInfo.valueIndex;
            this.valueTextIndex = otherInfo.valueTextIndex;
            this.isFixedIndex = otherInfo.isFixedIndex;
            this.isPercentIndex = otherInfo.isPercentIndex;
            this.isCustomIndex = otherInfo.isCustomIndex;
            this.isAppliedIndex = otherInfo.isAppliedIndex;
            this.typeIndex = otherInfo.typeIndex;
            this.F = otherInfo.F;
        }
    }
}
