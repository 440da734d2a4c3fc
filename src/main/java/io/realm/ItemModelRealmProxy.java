/*
 * Maps the ItemModel type onto a stored table named "class_ItemModel" with eight columns.
 * ItemModelColumnInfo resolves each field name to a column index once, and the getters and setters
 * use those indices through proxyState, which s() fills from the thread-local BaseRealm.h context.
 * createTable builds the table and validateTable checks an existing one column by column.
 * copyOrUpdate, copy and update move an ItemModel's values into a stored row, and a cache map
 * makes repeated calls with the same source object return one result. hashCode and equals compare
 * objects by their location (the path from proxyState.d.f(), table name and row index), not by
 * field values.
 */
package io.realm;

import com.ellenia.direto.model.io.ItemModel;

import io.realm.exceptions.RealmException;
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

public class ItemModelRealmProxy extends ItemModel
    implements RealmObjectProxy, ItemModelRealmProxyInterface {

  /**
   * Holds one long column index per stored field plus a name-to-index map (F), so accessors can
   * address columns by number instead of by name.
   */
  static final class ItemModelColumnInfo extends ColumnInfo
      implements Cloneable {

    public long idIndex;
    public long nameIndex;
    public long typeIndex;
    public long encodedNameIndex;
    public long descriptionIndex;
    public long numericPriceIndex;
    public long statusIndex;
    public long coverPhotoIndex;

    /**
     * Resolves each of the eight fields through a(path, table, "ItemModel", field) and records the
     * same index under the field's name. The map is built locally and assigned to F only after all
     * eight lookups, so F is never left with part of the fields.
     */
    ItemModelColumnInfo(String path, Table table) {
      final Map<String, Long> indicesMap = new HashMap<String, Long>(8);
      this.idIndex = a(path, table, "ItemModel", "id");
      indicesMap.put("id", this.idIndex);

      this.nameIndex = a(path, table, "ItemModel", "name");
      indicesMap.put("name", this.nameIndex);

      this.typeIndex = a(path, table, "ItemModel", "type");
      indicesMap.put("type", this.typeIndex);

      this.encodedNameIndex = a(path, table, "ItemModel", "encodedName");
      indicesMap.put("encodedName", this.encodedNameIndex);

      this.descriptionIndex = a(path, table, "ItemModel", "description");
      indicesMap.put("description", this.descriptionIndex);

      this.numericPriceIndex = a(path, table, "ItemModel", "numericPrice");
      indicesMap.put("numericPrice", this.numericPriceIndex);

      this.statusIndex = a(path, table, "ItemModel", "status");
      indicesMap.put("status", this.statusIndex);

      this.coverPhotoIndex = a(path, table, "ItemModel", "coverPhoto");
      indicesMap.put("coverPhoto", this.coverPhotoIndex);

      this.F = indicesMap;
    }

    /**
     * Overwrites all eight indices and the map with those of rawSrc. The cast means any ColumnInfo
     * that is not an ItemModelColumnInfo throws ClassCastException here. F is shared with src, not
     * rebuilt.
     */
    @Override
    public final void a(ColumnInfo rawSrc) {
      final ItemModelColumnInfo src = (ItemModelColumnInfo) rawSrc;
      this.idIndex = src.idIndex;
      this.nameIndex = src.nameIndex;
      this.typeIndex = src.typeIndex;
      this.encodedNameIndex = src.encodedNameIndex;
      this.descriptionIndex = src.descriptionIndex;
      this.numericPriceIndex = src.numericPriceIndex;
      this.statusIndex = src.statusIndex;
      this.coverPhotoIndex = src.coverPhotoIndex;

      this.F = src.F;
    }

    /**
     * Delegates to super.a() and narrows the result, so callers receive an ItemModelColumnInfo.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
      return (ItemModelColumnInfo) super.a();
    }

  }
  /**
   * Set only by s(), from the context's column info. Every accessor reads its index from here.
   */
  private ItemModelColumnInfo columnInfo;
  /**
   * Null until s() runs. Every getter and setter dereferences it, so s() must have run before any
   * accessor is used.
   */
  private ProxyState<ItemModel> proxyState;
  /**
   * Lists the eight field names in the same order that createTable adds the columns.
   */
  private static final List<String> FIELD_NAMES;
  static {
    List<String> tmpFields = new ArrayList<String>();
    tmpFields.add("id");
    tmpFields.add("name");
    tmpFields.add("type");
    tmpFields.add("encodedName");
    tmpFields.add("description");
    tmpFields.add("numericPrice");
    tmpFields.add("status");
    tmpFields.add("coverPhoto");
    FIELD_NAMES = Collections.unmodifiableList(tmpFields);
  }

  ItemModelRealmProxy() {
    proxyState.c();
  }

  /**
   * Runs its body only while proxyState is null, so later calls are no-ops. It reads the
   * thread-local context once and copies its four values into a new ProxyState, which binds this
   * proxy to whatever context was set on the calling thread at that moment.
   */
  @Override
  public final void s() {
    if (this.proxyState == null) {
      final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
      this.columnInfo = (ItemModelColumnInfo) context.c;
      this.proxyState = new ProxyState<ItemModel>(ItemModel.class, this);

      proxyState.d = context.a;
      proxyState.c = context.b;
      proxyState.e = context.d;
      proxyState.f = context.e;
    }
  }

  /**
   * Returns null when proxyState.c.b reports true for the id column. Otherwise it returns the
   * column value from f, boxed as a Long. proxyState.d.e() runs before the read, as in every
   * accessor here.
   */
  @Override
  public final Long getId() {
    proxyState.d.e();
      return (proxyState.c.b(columnInfo.idIndex)) ? null : proxyState.c.f(columnInfo.idIndex);
  }

  /**
   * Returns without effect when proxyState.b is true. Otherwise it always throws, because the id
   * is fixed once the row exists, which is why copy passes the id at creation instead of calling
   * this setter.
   */
  @Override
  public final void setItemId(Long value) {
    if (proxyState.b) {
      return;
    }
    proxyState.d.e();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public final String getName() {
    proxyState.d.e();
    return proxyState.c.k(columnInfo.nameIndex);
  }

  /**
   * Has two paths, chosen by proxyState.b. When it is true, the write goes to the table from o_()
   * at row c(), and it is skipped entirely when proxyState.e is false. Otherwise the write goes
   * directly through proxyState.c after proxyState.d.e(). In both paths a null value takes its own
   * call instead of the value-taking one. The other string setters repeat this pattern with their
   * own column index.
   */
  @Override
  public final void setName(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }

      if (value == null) {
        proxyState.c.o_().b(columnInfo.nameIndex, proxyState.c.c());
        return;
      }

      proxyState.c.o_().b(columnInfo.nameIndex, proxyState.c.c(), value);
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
  public final String getType() {
    proxyState.d.e();
    return proxyState.c.k(columnInfo.typeIndex);
  }

  @Override
  public final void setType(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }

      if (value == null) {
        proxyState.c.o_().b(columnInfo.typeIndex, proxyState.c.c());
        return;
      }

      proxyState.c.o_().b(columnInfo.typeIndex, proxyState.c.c(), value);
      return;
    }

    proxyState.d.e();
    if (value == null) {
      proxyState.c.c(columnInfo.typeIndex);
      return;
    }

    proxyState.c.a(columnInfo.typeIndex, value);
  }

  @Override
  public final String getEncodedName() {
    proxyState.d.e();
    return proxyState.c.k(columnInfo.encodedNameIndex);
  }

  @Override
  public final void setEncodedName(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }

      if (value == null) {
        proxyState.c.o_().b(columnInfo.encodedNameIndex, proxyState.c.c());
        return;
      }

      proxyState.c.o_().b(columnInfo.encodedNameIndex, proxyState.c.c(), value);
      return;
    }

    proxyState.d.e();
    if (value == null) {
      proxyState.c.c(columnInfo.encodedNameIndex);
      return;
    }

    proxyState.c.a(columnInfo.encodedNameIndex, value);
  }

  @Override
  public final String getDescription() {
    proxyState.d.e();
    return proxyState.c.k(columnInfo.descriptionIndex);
  }

  @Override
  public final void setDescription(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }

      if (value == null) {
        proxyState.c.o_().b(columnInfo.descriptionIndex, proxyState.c.c());
        return;
      }

      proxyState.c.o_().b(columnInfo.descriptionIndex, proxyState.c.c(), value);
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
   * Uses the same null check as getId, but reads the column through i, giving a Double. It returns
   * null when the check reports true.
   */
  @Override
  public final Double getNumericPrice() {
    proxyState.d.e();
      return (proxyState.c.b(columnInfo.numericPriceIndex)) ? null : proxyState.c.i(columnInfo.numericPriceIndex);
  }

  /**
   * Follows the same two-path pattern as setName, except that the table-level write for a non-null
   * value goes through a(...), the overload taking the Double, rather than b(...).
   */
  @Override
  public final void setNumericPrice(Double value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }

      if (value == null) {
        proxyState.c.o_().b(columnInfo.numericPriceIndex, proxyState.c.c());
        return;
      }

      proxyState.c.o_().a(columnInfo.numericPriceIndex, proxyState.c.c(), value);
      return;
    }

    proxyState.d.e();
    if (value == null) {
      proxyState.c.c(columnInfo.numericPriceIndex);
      return;
    }

    proxyState.c.a(columnInfo.numericPriceIndex, value);
  }

  @Override
  public final String getStatus() {
    proxyState.d.e();
    return proxyState.c.k(columnInfo.statusIndex);
  }

  @Override
  public final void setStatus(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }

      if (value == null) {
        proxyState.c.o_().b(columnInfo.statusIndex, proxyState.c.c());
        return;
      }

      proxyState.c.o_().b(columnInfo.statusIndex, proxyState.c.c(), value);
      return;
    }

    proxyState.d.e();
    if (value == null) {
      proxyState.c.c(columnInfo.statusIndex);
      return;
    }

    proxyState.c.a(columnInfo.statusIndex, value);
  }

  @Override
  public final String getCoverPhoto() {
    proxyState.d.e();
    return proxyState.c.k(columnInfo.coverPhotoIndex);
  }

  @Override
  public final void setCoverPhoto(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }

      if (value == null) {
        proxyState.c.o_().b(columnInfo.coverPhotoIndex, proxyState.c.c());
        return;
      }

      proxyState.c.o_().b(columnInfo.coverPhotoIndex, proxyState.c.c(), value);
      return;
    }

    proxyState.d.e();
    if (value == null) {
      proxyState.c.c(columnInfo.coverPhotoIndex);
      return;
    }

    proxyState.c.a(columnInfo.coverPhotoIndex, value);
  }

  /**
   * Adds the eight columns only when the table does not exist, each with the flag true. It then
   * calls g and b on the id column, and validateTable later requires these as the primary key and
   * index. If the table already exists, it is returned as is, without checking its columns.
   */
  public static Table createTable(SharedRealm sharedRealm) {
    if (!sharedRealm.a("class_ItemModel")) {
      Table table = sharedRealm.b("class_ItemModel");
      table.a(RealmFieldType.INTEGER, "id", true);
      table.a(RealmFieldType.STRING, "name", true);
      table.a(RealmFieldType.STRING, "type", true);
      table.a(RealmFieldType.STRING, "encodedName", true);
      table.a(RealmFieldType.STRING, "description", true);
      table.a(RealmFieldType.DOUBLE, "numericPrice", true);
      table.a(RealmFieldType.STRING, "status", true);
      table.a(RealmFieldType.STRING, "coverPhoto", true);
      table.g(table.a("id"));
      table.b("id");
      return table;
    }
    return sharedRealm.b("class_ItemModel");
  }

  /**
   * Checks an existing table against this class and returns the resolved column indices. Any
   * mismatch throws RealmMigrationNeededException naming the field and the problem.
   */
  public static ItemModelColumnInfo validateTable(SharedRealm sharedRealm,
      boolean allowExtraColumns) {
    if (!sharedRealm.a("class_ItemModel")) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "The 'ItemModel' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.b("class_ItemModel");
    final long columnCount = table.e();
    // The column count must be exactly eight, with one exception. Seven columns always throws.
    // Nine columns only logs when allowExtraColumns is true and throws when it is false.
    if (columnCount != 8) {
      if (columnCount < 8) {
        throw new RealmMigrationNeededException(sharedRealm.d.d, "Field count is less than expected - expected 8 but was " + columnCount);
      }
      if (allowExtraColumns) {
        RealmLog.b("Field count is more than expected - expected 8 but was %1$d", columnCount);
      } else {
        throw new RealmMigrationNeededException(sharedRealm.d.d, "Field count is more than expected - expected 8 but was " + columnCount);
      }
    }
    // Maps every column's name to its type, so each field below can be checked by name regardless
    // of position. This also covers the extra columns tolerated above.
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    for (long i = 0; i < columnCount; i++) {
      columnTypes.put(table.b(i), table.c(i));
    }

    // Resolving indices here, before the field checks, lets those checks compare against them,
    // such as the primary key column against idIndex.
    final ItemModelColumnInfo columnInfo = new ItemModelColumnInfo(sharedRealm.d.d, table);

    if (!table.h()) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
    }
    // Passes only if the table's primary key column is the one resolved for id. A key on any other
    // column is reported using that column's name.
    if (table.g() != columnInfo.idIndex) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "Primary Key annotation definition was changed, from field " + table.b(table. g()) + " to field id");
    }
    if (!columnTypes.containsKey("id")) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("id") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Long' for field 'id' in existing Realm file.");
    }
    if (!table.a(columnInfo.idIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
    }
    if (!table.h(table.a("id"))) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
    }
    // Each remaining field gets the same three checks in turn: the column exists, its type matches
    // (DOUBLE for numericPrice, STRING for the rest), and table.a(index) returns true. The first
    // failure throws, so later fields are not examined.
    if (!columnTypes.containsKey("name")) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("name") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'name' in existing Realm file.");
    }
    if (!table.a(columnInfo.nameIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("type")) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("type") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'type' in existing Realm file.");
    }
    if (!table.a(columnInfo.typeIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'type' is required. Either set @Required to field 'type' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("encodedName")) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'encodedName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("encodedName") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'encodedName' in existing Realm file.");
    }
    if (!table.a(columnInfo.encodedNameIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'encodedName' is required. Either set @Required to field 'encodedName' or migrate using RealmObjectSchema.setNullable().");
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
    if (!columnTypes.containsKey("numericPrice")) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'numericPrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("numericPrice") != RealmFieldType.DOUBLE) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Double' for field 'numericPrice' in existing Realm file.");
    }
    if (!table.a(columnInfo.numericPriceIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'numericPrice' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'numericPrice' or migrate using RealmObjectSchema.setNullable().");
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
    if (!columnTypes.containsKey("coverPhoto")) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'coverPhoto' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("coverPhoto") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'coverPhoto' in existing Realm file.");
    }
    if (!table.a(columnInfo.coverPhotoIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'coverPhoto' is required. Either set @Required to field 'coverPhoto' or migrate using RealmObjectSchema.setNullable().");
    }
    return columnInfo;
  }

  /**
   * Returns the same name that createTable and validateTable use to find the table.
   */
  public static String getTableName() {
    return "class_ItemModel";
  }

  /**
   * Decides between reusing, updating and copying. A proxy whose realm's c differs from realm.c is
   * rejected. A proxy whose realm's f() equals realm.f() is returned unchanged. A source already
   * in the cache returns its earlier result.
   */
  public static ItemModel copyOrUpdate(Realm realm, ItemModel object, boolean update,
      Map<RealmModel,RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).m_().d != null && ((RealmObjectProxy)object).m_().d.c != realm.c) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).m_().d != null && ((RealmObjectProxy)object).m_().d.f().equals(realm.f())) {
      return object;
    }
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ItemModel) cachedRealmObject;
    }
    ItemModel realmObject = null;
    boolean canUpdate = update;
    // Looks up an existing row by primary key only when update is true. A null id is searched with
    // i, and any other id with c using its long value. A result of -1 means no row was found, so
    // the object is copied as new instead.
    if (canUpdate) {
      Table table = realm.c(ItemModel.class);
      long pkColumnIndex = table.g();
      long rowIndex;
      Number value = ((ItemModelRealmProxyInterface) object).getId();
      if (value == null) {
        rowIndex = table.i(pkColumnIndex);
      } else {
        rowIndex = table.c(pkColumnIndex, value.longValue());
      }
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        // The context is set with the found row right before the proxy is constructed, and the
        // finally block calls objectContext.a() even if construction or caching throws. Caching
        // the proxy before update runs lets a second reference to the same source reuse it.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        try {
          objectContext.a(realm, table.f(rowIndex), realm.f.a(ItemModel.class), false, Collections.<String> emptyList());
          realmObject = new ItemModelRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }
    if (canUpdate) {
      return update(realm, realmObject, object, cache);
    } else {
      return copy(realm, object, update, cache);
    }
  }

  /**
   * Creates the row with the source's id already in place, since setItemId would refuse a later
   * change. The result is cached before the fields are copied, so a repeated request for the same
   * source during the copy gets this object. The other seven fields are then copied one setter at
   * a time.
   */
  public static ItemModel copy(Realm realm, ItemModel newObject, boolean update,
      Map<RealmModel,RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ItemModel) cachedRealmObject;
    }

    ItemModel realmObject = realm.a(ItemModel.class, ((ItemModelRealmProxyInterface) newObject).getId(), false, Collections.<String>emptyList());
    cache.put(newObject, (RealmObjectProxy) realmObject);
    ((ItemModelRealmProxyInterface) realmObject).setName(((ItemModelRealmProxyInterface) newObject).getName());
    ((ItemModelRealmProxyInterface) realmObject).setType(((ItemModelRealmProxyInterface) newObject).getType());
    ((ItemModelRealmProxyInterface) realmObject).setEncodedName(((ItemModelRealmProxyInterface) newObject).getEncodedName());
    ((ItemModelRealmProxyInterface) realmObject).setDescription(((ItemModelRealmProxyInterface) newObject).getDescription());
    ((ItemModelRealmProxyInterface) realmObject).setNumericPrice(((ItemModelRealmProxyInterface) newObject).getNumericPrice());
    ((ItemModelRealmProxyInterface) realmObject).setStatus(((ItemModelRealmProxyInterface) newObject).getStatus());
    ((ItemModelRealmProxyInterface) realmObject).setCoverPhoto(((ItemModelRealmProxyInterface) newObject).getCoverPhoto());
    return realmObject;
  }

  /**
   * Overwrites the seven non-id fields of an existing row with the source's values. The id is left
   * alone because the row was found by that id. Null source values are written as nulls through
   * the setters' null paths.
   */
  public static ItemModel update(Realm realm, ItemModel realmObject, ItemModel newObject,
      Map<RealmModel, RealmObjectProxy> cache) {
    ((ItemModelRealmProxyInterface) realmObject).setName(((ItemModelRealmProxyInterface) newObject).getName());
    ((ItemModelRealmProxyInterface) realmObject).setType(((ItemModelRealmProxyInterface) newObject).getType());
    ((ItemModelRealmProxyInterface) realmObject).setEncodedName(((ItemModelRealmProxyInterface) newObject).getEncodedName());
    ((ItemModelRealmProxyInterface) realmObject).setDescription(((ItemModelRealmProxyInterface) newObject).getDescription());
    ((ItemModelRealmProxyInterface) realmObject).setNumericPrice(((ItemModelRealmProxyInterface) newObject).getNumericPrice());
    ((ItemModelRealmProxyInterface) realmObject).setStatus(((ItemModelRealmProxyInterface) newObject).getStatus());
    ((ItemModelRealmProxyInterface) realmObject).setCoverPhoto(((ItemModelRealmProxyInterface) newObject).getCoverPhoto());
    return realmObject;
  }

  /**
   * Returns "Invalid object" when RealmObject.a(this) is false. Otherwise it lists every field in
   * column order, writing the text null for empty values; for example, id 5 with all other fields
   * null gives "ItemModel = [{id:5},{name:null},...,{coverPhoto:null}]". Each non-null getter is
   * called twice, once to test and once to append.
   */
  @Override
  public String toString() {
    if (!RealmObject.a(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ItemModel = [");
    stringBuilder.append("{id:");
    stringBuilder.append(getId() != null ? getId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append(getName() != null ? getName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{type:");
    stringBuilder.append(getType() != null ? getType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{encodedName:");
    stringBuilder.append(getEncodedName() != null ? getEncodedName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{description:");
    stringBuilder.append(getDescription() != null ? getDescription() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{numericPrice:");
    stringBuilder.append(getNumericPrice() != null ? getNumericPrice() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{status:");
    stringBuilder.append(getStatus() != null ? getStatus() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{coverPhoto:");
    stringBuilder.append(getCoverPhoto() != null ? getCoverPhoto() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public final ProxyState m_() {
    return proxyState;
  }

  /**
   * Combines the path from proxyState.d.f(), the table name and the row index, starting from 17
   * and multiplying by 31 at each step. A null name contributes 0. The row index is folded into an
   * int by XOR of its high and low halves; for example, row 3 contributes 3. These are the same
   * three inputs equals compares, so equal proxies hash alike.
   */
  @Override
  public int hashCode() {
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
   * Two proxies are equal only when both are exactly this class and share the path from
   * proxyState.d.f(), the table name and the row index. Two null paths or two null table names
   * count as matching. Field values are never compared, so distinct rows holding identical data
   * are unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ItemModelRealmProxy aItemModel = (ItemModelRealmProxy)o;

    String path = proxyState.d.f();
    String otherPath = aItemModel.proxyState.d.f();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.c.o_().l();
    String otherTableName = aItemModel.proxyState.c.o_().l();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.c.c() != aItemModel.proxyState.c.c()) return false;

    return true;
  }

}
