/*
 * Maps OptionModel onto a table named "class_OptionModel" whose five columns are id, name,
 * description, price and status. The static methods create that table, check an existing table
 * against the expected layout to produce column indices, and copy a plain model object into a
 * Realm. The instance accessors read and write those columns through proxyState and columnInfo,
 * which s() fills in from the context that BaseRealm.h.get() returns. s() must run before any
 * accessor, hashCode or equals, because all of them dereference proxyState. Equality and hashing
 * depend only on the realm's f() value, the table name and the row position.
 */
package io.realm;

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

/**
 * Each getter and setter addresses its column by an index from columnInfo, so a column layout that
 * differs from the one validated below would send reads and writes to the wrong column.
 */
public class OptionModelRealmProxy extends OptionModel
    implements OptionModelRealmProxyInterface, RealmObjectProxy {

  /**
   * Holds one column index per field, plus the name-to-index map F that the constructor builds in
   * the same field order as FIELD_NAMES.
   */
  static final class OptionModelColumnInfo extends ColumnInfo implements Cloneable {
    public long idIndex;
    public long nameIndex;
    public long descriptionIndex;
    public long priceIndex;
    public long statusIndex;

    /**
     * Resolves each of the five indices with a(path, table, "OptionModel", field) and records it
     * under its field name before F is assigned, so F always has exactly these five keys.
     */
    OptionModelColumnInfo(String path, Table table) {
      final Map<String, Long> indices = new HashMap<String, Long>(5);
      this.idIndex = a(path, table, "OptionModel", "id");
      indices.put("id", idIndex);
      this.nameIndex = a(path, table, "OptionModel", "name");
      indices.put("name", nameIndex);
      this.descriptionIndex = a(path, table, "OptionModel", "description");
      indices.put("description", descriptionIndex);
      this.priceIndex = a(path, table, "OptionModel", "price");
      indices.put("price", priceIndex);
      this.statusIndex = a(path, table, "OptionModel", "status");
      indices.put("status", statusIndex);

      F = indices;
    }

    /**
     * Copies all five indices, but F is assigned the source's map reference rather than a new map,
     * so both objects then share one map. The cast throws ClassCastException if src is any other
     * ColumnInfo type.
     */
    @Override
    public final void a(ColumnInfo src) {
      final OptionModelColumnInfo src0 = (OptionModelColumnInfo) src;
      this.idIndex = src0.idIndex;
      this.nameIndex = src0.nameIndex;
      this.descriptionIndex = src0.descriptionIndex;
      this.priceIndex = src0.priceIndex;
      this.statusIndex = src0.statusIndex;

      F = src0.F;
    }

    /**
     * Returns the result of super.a() cast to this type; the cast throws ClassCastException if
     * that result has a different class.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
      return (OptionModelColumnInfo) super.a();
    }
  }

  /**
   * Both this field and columnInfo stay null until s() runs; m_() hands this state to the static
   * copy method, which inspects its d field.
   */
  private ProxyState<OptionModel> proxyState;
  private OptionModelColumnInfo columnInfo;
  /**
   * Unmodifiable after the static block, so add or remove throws UnsupportedOperationException;
   * the order matches the column order used in a(SharedRealm).
   */
  private static final List<String> FIELD_NAMES;
  static {
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("id");
    fieldNames.add("name");
    fieldNames.add("description");
    fieldNames.add("price");
    fieldNames.add("status");
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  OptionModelRealmProxy() {
    proxyState.c();
  }

  /**
   * The early return makes repeat calls keep the first context, so the row and column indices
   * cannot be swapped later. columnInfo is cast from context.c, and a context of another model
   * type would throw ClassCastException here.
   */
  @Override
  public final void s() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
    columnInfo = (OptionModelColumnInfo) context.c;
    proxyState = new ProxyState<OptionModel>((Class<OptionModel>)OptionModel.class, this);
    proxyState.d = context.a;
    proxyState.c = context.b;
    proxyState.e = context.d;
    proxyState.f = context.e;
  }

  /**
   * Each getter first calls proxyState.d.e(), then passes its column index to the row held in
   * proxyState.c.
   */
  @Override
  public final String a() {
    proxyState.d.e();
    return proxyState.c.k(columnInfo.idIndex);
  }

  /**
   * When proxyState.b is true the value is ignored; otherwise this always throws after
   * proxyState.d.e(), so id can never be changed through this setter.
   */
  @Override
  public final void a(String value) {
    if (proxyState.b) {
      return;
    }

    proxyState.d.e();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public final String b() {
    proxyState.d.e();
    return proxyState.c.k(columnInfo.nameIndex);
  }

  /**
   * When proxyState.b is true, the write goes only through the table from row.o_() at row position
   * row.c(), and only if proxyState.e is also true; otherwise the value is dropped. When b is
   * false, null is routed to c(nameIndex) instead of being passed to a. The description and status
   * setters follow the same pattern.
   */
  @Override
  public final void b(String value) {
    if (proxyState.b) {
      if (proxyState.e) {
        final Row row = proxyState.c;
        if (value == null) {
          row.o_().b(columnInfo.nameIndex, row.c());
        } else {
          row.o_().b(columnInfo.nameIndex, row.c(), value);
        }
      }
      return;
    }

    proxyState.d.e();
    if (value == null) {
      proxyState.c.c(columnInfo.nameIndex);
      return;
    }
    proxyState.c.a(columnInfo.nameIndex, value);
  }

  @Override
  public final String c() {
    proxyState.d.e();
    return proxyState.c.k(columnInfo.descriptionIndex);
  }

  @Override
  public final void c(String value) {
    if (proxyState.b) {
      if (proxyState.e) {
        final Row row = proxyState.c;
        if (value == null) {
          row.o_().b(columnInfo.descriptionIndex, row.c());
        } else {
          row.o_().b(columnInfo.descriptionIndex, row.c(), value);
        }
      }
      return;
    }

    proxyState.d.e();
    if (value == null) {
      proxyState.c.c(columnInfo.descriptionIndex);
      return;
    }
    proxyState.c.a(columnInfo.descriptionIndex, value);
  }

  /**
   * A row whose b(priceIndex) check is true yields null, so callers must handle a missing price;
   * otherwise the value from i(priceIndex) is boxed as a Double.
   */
  @Override
  public final Double d() {
    proxyState.d.e();
    if (proxyState.c.b(columnInfo.priceIndex)) {
      return null;
    }
    return (double) proxyState.c.i(columnInfo.priceIndex);
  }

  /**
   * The explicit (double) unboxing happens only after the null test, so a null price never throws
   * NullPointerException; null goes to the two-argument b overload or to c(priceIndex) instead.
   */
  @Override
  public final void a(Double value) {
    if (proxyState.b) {
      if (proxyState.e) {
        final Row row = proxyState.c;
        if (value == null) {
          row.o_().b(columnInfo.priceIndex, row.c());
        } else {
          row.o_().a(columnInfo.priceIndex, row.c(), (double) value);
        }
      }
      return;
    }

    proxyState.d.e();
    if (value == null) {
      proxyState.c.c(columnInfo.priceIndex);
      return;
    }
    proxyState.c.a(columnInfo.priceIndex, (double) value);
  }

  @Override
  public final String e() {
    proxyState.d.e();
    return proxyState.c.k(columnInfo.statusIndex);
  }

  @Override
  public final void d(String value) {
    if (proxyState.b) {
      if (proxyState.e) {
        final Row row = proxyState.c;
        if (value == null) {
          row.o_().b(columnInfo.statusIndex, row.c());
        } else {
          row.o_().b(columnInfo.statusIndex, row.c(), value);
        }
      }
      return;
    }

    proxyState.d.e();
    if (value == null) {
      proxyState.c.c(columnInfo.statusIndex);
      return;
    }
    proxyState.c.a(columnInfo.statusIndex, value);
  }

  /**
   * When sharedRealm.a reports no such table, the table from sharedRealm.b gets five columns in
   * FIELD_NAMES order, all STRING except price (DOUBLE), and then id is passed to g and b. An
   * existing table is returned unchanged, without checking its columns.
   */
  public static Table a(final SharedRealm sharedRealm) {
    if (!sharedRealm.a("class_OptionModel")) {
      final Table realmObjectTable = sharedRealm.b("class_OptionModel");
      realmObjectTable.a(RealmFieldType.STRING, "id", true);
      realmObjectTable.a(RealmFieldType.STRING, "name", true);
      realmObjectTable.a(RealmFieldType.STRING, "description", true);
      realmObjectTable.a(RealmFieldType.DOUBLE, "price", true);
      realmObjectTable.a(RealmFieldType.STRING, "status", true);
      realmObjectTable.g(realmObjectTable.a("id"));
      realmObjectTable.b("id");
      return realmObjectTable;
    }
    return sharedRealm.b("class_OptionModel");
  }

  /**
   * Checks run in a fixed order and the first failure throws RealmMigrationNeededException: the
   * table exists, the column count, the primary key, then each field's presence, type and
   * table.a(index). With six columns and allowExtraColumns true, only "expected 5 but was 6" is
   * logged and validation continues; with four columns the call always throws.
   */
  public static OptionModelColumnInfo a(final SharedRealm sharedRealm, boolean allowExtraColumns) {
    if (!sharedRealm.a("class_OptionModel")) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "The 'OptionModel' class is missing from the schema for this Realm.");
    }
    final Table table = sharedRealm.b("class_OptionModel");
    final long columnCount = table.e();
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
    // Built from every column, so extra columns are included, but only the five expected names are
    // looked up below.
    final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    for (long i = 0; i < columnCount; i++) {
      columnTypes.put(table.b(i), table.c(i));
    }

    // Built before the primary-key checks because the comparison against table.g() needs idIndex.
    final OptionModelColumnInfo columnInfo = new OptionModelColumnInfo(sharedRealm.d.d, table);

    if (!table.h()) {
      throw new RealmMigrationNeededException(
          sharedRealm.d.d,
          "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
    }
    if (table.g() != columnInfo.idIndex) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "Primary Key annotation definition was changed, from field " + table.b(table.g()) + " to field id");
    }
    if (!columnTypes.containsKey("id")) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("id") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'id' in existing Realm file.");
    }
    // For each of the five columns, table.a(index) must return true or validation stops; price and
    // status get the same check further down.
    if (!table.a(columnInfo.idIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
    }
    if (!table.h(table.a("id"))) {
      throw new RealmMigrationNeededException(
          sharedRealm.d.d,
          "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
    }
    if (!columnTypes.containsKey("name")) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("name") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'name' in existing Realm file.");
    }
    if (!table.a(columnInfo.nameIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("description")) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("description") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'description' in existing Realm file.");
    }
    if (!table.a(columnInfo.descriptionIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'description' is required. Either set @Required to field 'description' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("price")) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'price' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("price") != RealmFieldType.DOUBLE) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Double' for field 'price' in existing Realm file.");
    }
    if (!table.a(columnInfo.priceIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'price' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'price' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("status")) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("status") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'status' in existing Realm file.");
    }
    if (!table.a(columnInfo.statusIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'status' is required. Either set @Required to field 'status' or migrate using RealmObjectSchema.setNullable().");
    }
    return columnInfo;
  }

  /**
   * Returns the same literal that the table methods above use, so a table renamed in one place
   * must be renamed in both.
   */
  public static String f() {
    return "class_OptionModel";
  }

  /**
   * Throws IllegalArgumentException when the source's proxy state d is non-null and d.c differs
   * from realm.c. It returns the source unchanged when d.f() equals realm.f(). The cache makes one
   * source map to one result, so a repeated source returns the first copy.
   */
  @SuppressWarnings("cast")
  public static OptionModel a(Realm realm, OptionModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).m_().d != null && ((RealmObjectProxy)object).m_().d.c != realm.c) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).m_().d != null && ((RealmObjectProxy)object).m_().d.f().equals(realm.f())) {
      return object;
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (OptionModel) cachedRealmObject;
    }
    OptionModel realmObject = null;
    boolean canUpdate = update;
    // With update true, the row is found by the source's id. A null id goes to table.i and any
    // other id to table.a, and -1 means no match. For example, an id of "x1" with no row turns
    // canUpdate off, and the object is created below with id "x1".
    if (canUpdate) {
      final Table table = realm.c(OptionModel.class);
      final long pkColumnIndex = table.g();
      final String primaryKeyValue = ((OptionModelRealmProxyInterface) object).a();
      long rowIndex;
      if (primaryKeyValue == null) {
        rowIndex = table.i(pkColumnIndex);
      } else {
        rowIndex = table.a(pkColumnIndex, primaryKeyValue);
      }
      if (rowIndex != -1L) {
        // objectContext.a(realm, row, ...) is called before the proxy is constructed, and the
        // finally runs objectContext.a() whether or not construction throws.
        try {
          objectContext.a(realm, table.f(rowIndex), realm.f.a(OptionModel.class), false, Collections.<String> emptyList());
          realmObject = new OptionModelRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      } else {
        canUpdate = false;
      }
    }

    // Copies name, description, price and status but not id, because id is the key that located
    // the row.
    if (canUpdate) {
      ((OptionModelRealmProxyInterface) realmObject).b(((OptionModelRealmProxyInterface) object).b());
      ((OptionModelRealmProxyInterface) realmObject).c(((OptionModelRealmProxyInterface) object).c());
      ((OptionModelRealmProxyInterface) realmObject).a(((OptionModelRealmProxyInterface) object).d());
      ((OptionModelRealmProxyInterface) realmObject).d(((OptionModelRealmProxyInterface) object).e());
      return realmObject;
    } else {
      // The cache is checked again before creating an object, and the new object is cached before
      // its fields are copied.
      cachedRealmObject = cache.get(object);
      if (cachedRealmObject != null) {
        return (OptionModel) cachedRealmObject;
      } else {
        realmObject = realm.a(OptionModel.class, ((OptionModelRealmProxyInterface) object).a(), false, Collections.<String> emptyList());
        cache.put(object, (RealmObjectProxy) realmObject);
        ((OptionModelRealmProxyInterface) realmObject).b(((OptionModelRealmProxyInterface) object).b());
        ((OptionModelRealmProxyInterface) realmObject).c(((OptionModelRealmProxyInterface) object).c());
        ((OptionModelRealmProxyInterface) realmObject).a(((OptionModelRealmProxyInterface) object).d());
        ((OptionModelRealmProxyInterface) realmObject).d(((OptionModelRealmProxyInterface) object).e());
        return realmObject;
      }
    }
  }

  /**
   * Returns "Invalid object" when RealmObject.a(this) is false. Otherwise a row with id "7", name
   * "Cheese" and no price prints as "OptionModel =
   * [{id:7},{name:Cheese},{description:…},{price:null},{status:…}]". Each getter runs twice for a
   * non-null value.
   */
  @Override
  public String toString() {
    if (!RealmObject.a(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("OptionModel = [");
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
    stringBuilder.append("{price:");
    stringBuilder.append(d() != null ? (Object) d() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{status:");
    stringBuilder.append(e() != null ? e() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public final ProxyState m_() {
    return proxyState;
  }

  /**
   * Combines the same three values that equals compares, using the 17/31 scheme. Null strings
   * contribute 0, and the 64-bit row position is folded by XOR of its halves, so position 5 adds
   * 5.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.d.f();
    String tableName = proxyState.c.o_().l();
    long index = proxyState.c.c();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (index ^ (index >>> 32));
    return result;
  }

  /**
   * Requires the exact same class, so two distinct proxy instances over the same row position,
   * table name and f() value are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    OptionModelRealmProxy aOptionModel = (OptionModelRealmProxy)o;

    String path = proxyState.d.f();
    String otherPath = aOptionModel.proxyState.d.f();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.c.o_().l();
    String otherTableName = aOptionModel.proxyState.c.o_().l();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.c.c() != aOptionModel.proxyState.c.c()) return false;

    return true;
  }
}
