/*
 * Backs AddressModel with the Realm table "class_AddressModel": each getter and setter reads or
 * writes one column of the object's row, using the column positions held in
 * AddressModelColumnInfo. createTable builds the 15-column schema, including a link column to the
 * DeliveryFeeModel table. validateTable checks an existing table against that same schema and
 * returns the positions it found. copyOrUpdate, copy and update move a plain AddressModel into a
 * Realm, reusing a row found by its id and sharing one cache map across nested copies. Accessors
 * depend on columnInfo and proxyState, which s() fills from the context returned by
 * BaseRealm.h.get().
 */
package io.realm;

import com.ellenia.direto.model.io.AddressModel;
import com.ellenia.direto.model.io.DeliveryFeeModel;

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
 * Accessor names don't always match column names: getLocalId uses "id", getLatitude uses "lat",
 * getLongitude uses "lng", getTakeout uses "isTakeout" and getReference uses
 * "simpleFormattedAddress". toString and validateTable use the column names, so search by column
 * name when tracing a field.
 */
public class AddressModelRealmProxy extends AddressModel
        implements RealmObjectProxy, AddressModelRealmProxyInterface {

    /**
     * Holds one long per AddressModel column, and accessors pass it on every read and write. It
     * also keeps a name-keyed map of the same numbers in the inherited F.
     */
    static final class AddressModelColumnInfo extends ColumnInfo
            implements Cloneable {

        /**
         * Each of the 15 position fields is set in the constructor and can be overwritten only
         * through a(ColumnInfo). The text before the Column suffix is the column name, so
         * latColumn belongs to "lat" and isTakeoutColumn to "isTakeout".
         */
        public long idColumn;
        public long streetColumn;
        public long zipcodeColumn;
        public long numberColumn;
        public long complementColumn;
        public long cityColumn;
        public long stateColumn;
        public long neighborhoodColumn;
        public long deliveryFeeColumn;
        public long latColumn;
        public long lngColumn;
        public long storeIdColumn;
        public long timestampColumn;
        public long isTakeoutColumn;
        public long simpleFormattedAddressColumn;

        /**
         * For each of the 15 column names, passes path, table, "AddressModel" and the name to the
         * inherited a(...). It records each result twice: once in its field and once in indicesMap
         * under the column name. Both views therefore hold identical numbers when construction
         * ends.
         */
        AddressModelColumnInfo(String path, Table table) {
            // Sized for the 15 column names put below; each name is put exactly once, so the map
            // ends with 15 entries.
            final Map<String, Long> indicesMap = new HashMap<>(15);
            this.idColumn = a(path, table, "AddressModel", "id");
            indicesMap.put("id", this.idColumn);
            this.streetColumn = a(path, table, "AddressModel", "street");
            indicesMap.put("street", this.streetColumn);
            this.zipcodeColumn = a(path, table, "AddressModel", "zipcode");
            indicesMap.put("zipcode", this.zipcodeColumn);
            this.numberColumn = a(path, table, "AddressModel", "number");
            indicesMap.put("number", this.numberColumn);
            this.complementColumn = a(path, table, "AddressModel", "complement");
            indicesMap.put("complement", this.complementColumn);
            this.cityColumn = a(path, table, "AddressModel", "city");
            indicesMap.put("city", this.cityColumn);
            this.stateColumn = a(path, table, "AddressModel", "state");
            indicesMap.put("state", this.stateColumn);
            this.neighborhoodColumn = a(path, table, "AddressModel", "neighborhood");
            indicesMap.put("neighborhood", this.neighborhoodColumn);
            this.deliveryFeeColumn = a(path, table, "AddressModel", "deliveryFee");
            indicesMap.put("deliveryFee", this.deliveryFeeColumn);
            this.latColumn = a(path, table, "AddressModel", "lat");
            indicesMap.put("lat", this.latColumn);
            this.lngColumn = a(path, table, "AddressModel", "lng");
            indicesMap.put("lng", this.lngColumn);
            this.storeIdColumn = a(path, table, "AddressModel", "storeId");
            indicesMap.put("storeId", this.storeIdColumn);
            this.timestampColumn = a(path, table, "AddressModel", "timestamp");
            indicesMap.put("timestamp", this.timestampColumn);
            this.isTakeoutColumn = a(path, table, "AddressModel", "isTakeout");
            indicesMap.put("isTakeout", this.isTakeoutColumn);
            this.simpleFormattedAddressColumn = a(path, table, "AddressModel", "simpleFormattedAddress");
            indicesMap.put("simpleFormattedAddress", this.simpleFormattedAddressColumn);

            // The finished map is assigned last, after every field has its value.
            F = indicesMap;
        }

        /**
         * Overwrites all 15 positions and F with raw's values, so an existing instance takes on
         * another's column layout in place. raw must be an AddressModelColumnInfo, or the cast on
         * the first line throws ClassCastException before any field changes.
         */
        @Override
        public final void a(ColumnInfo raw) {
            final AddressModelColumnInfo src = (AddressModelColumnInfo) raw;
            this.idColumn = src.idColumn;
            this.streetColumn = src.streetColumn;
            this.zipcodeColumn = src.zipcodeColumn;
            this.numberColumn = src.numberColumn;
            this.complementColumn = src.complementColumn;
            this.cityColumn = src.cityColumn;
            this.stateColumn = src.stateColumn;
            this.neighborhoodColumn = src.neighborhoodColumn;
            this.deliveryFeeColumn = src.deliveryFeeColumn;
            this.latColumn = src.latColumn;
            this.lngColumn = src.lngColumn;
            this.storeIdColumn = src.storeIdColumn;
            this.timestampColumn = src.timestampColumn;
            this.isTakeoutColumn = src.isTakeoutColumn;
            this.simpleFormattedAddressColumn = src.simpleFormattedAddressColumn;

            // This is a plain reference assignment, so both instances now share one map object. A
            // later change made through either instance shows in the other.
            this.F = src.F;
        }

        /**
         * Casts whatever the superclass's a() returns. A result of any other type fails with
         * ClassCastException instead of being returned.
         */
        @Override
        public final Object clone() throws CloneNotSupportedException {
            return (AddressModelColumnInfo) super.a();
        }

    }
    /**
     * Assigned only in s(), from the context's c field. Every getter and setter passes one of its
     * positions to the row.
     */
    private AddressModelColumnInfo columnInfo;
    /**
     * Assigned only in s(), which leaves an existing value alone. Until then it is null, and the
     * accessors, m_(), hashCode and equals all dereference it.
     */
    private ProxyState<AddressModel> proxyState;
    /**
     * Lists the 15 column names in the same order as the ColumnInfo constructor and createTable.
     * Wrapping the list with Collections.unmodifiableList makes any add or remove call throw
     * UnsupportedOperationException.
     */
    private static final List<String> fieldNames;
    static {
        List<String> names = new ArrayList<>();
        names.add("id");
        names.add("street");
        names.add("zipcode");
        names.add("number");
        names.add("complement");
        names.add("city");
        names.add("state");
        names.add("neighborhood");
        names.add("deliveryFee");
        names.add("lat");
        names.add("lng");
        names.add("storeId");
        names.add("timestamp");
        names.add("isTakeout");
        names.add("simpleFormattedAddress");
        fieldNames = Collections.unmodifiableList(names);
    }

    AddressModelRealmProxy() {
        this.proxyState.c();
    }

    /**
     * Runs its body only while proxyState is null, so a second call keeps the first state and
     * columnInfo. The context must already hold the values copied here. copyOrUpdate calls
     * objectContext.a(...) just before constructing a proxy, and calls objectContext.a() in a
     * finally block afterwards.
     */
    @Override
    public final void s() {
        if (this.proxyState == null) {
            final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
            // The cast requires the context's c to be an AddressModelColumnInfo; any other
            // ColumnInfo fails here with ClassCastException.
            this.columnInfo = (AddressModelColumnInfo) context.c;
            this.proxyState = new ProxyState<>(AddressModel.class, this);
            // Copies context fields a, b, d and e into proxy state fields d, c, e and f. The
            // letters do not line up pairwise, so keep this exact mapping when editing.
            this.proxyState.d = context.a;
            this.proxyState.c = context.b;
            this.proxyState.e = context.d;
            this.proxyState.f = context.e;
        }
    }

    /**
     * Returns null when b(idColumn) is true; otherwise it returns f(idColumn). Like every getter
     * here, it calls d.e() before touching the row. copyOrUpdate uses this value to search the
     * primary key column, and copy passes it into realm.a(...).
     */
    @Override
    public final Long getLocalId() {
        this.proxyState.d.e();
        if (this.proxyState.c.b(this.columnInfo.idColumn)) {
            return null;
        }
        return this.proxyState.c.f(this.columnInfo.idColumn);
    }

    /**
     * Never writes the id column. While proxyState.b is true, the value is dropped silently.
     * Otherwise d.e() runs, and then a RealmException is thrown whatever the value, null included.
     * update leaves id out for this reason.
     */
    @Override
    public final void setLocalId(final Long value) {
        if (this.proxyState.b) {
            // the primary key is ignored while the object is being constructed
        } else {
            this.proxyState.d.e();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Returns k(streetColumn) as it comes. There is no b() check here, unlike the Long and Boolean
     * getters, and every String getter in this class follows the same form.
     */
    @Override
    public final String getStreet() {
        this.proxyState.d.e();
        return this.proxyState.c.k(this.columnInfo.streetColumn);
    }

    /**
     * Chooses one of two paths from proxyState.b. When b is true, the write happens only if e is
     * also true. It goes through the row's o_(), with the row's c() as the second argument: the
     * two-argument b() for null, the three-argument b() otherwise. When b is false, d.e() runs
     * first, then c(streetColumn) for null or a(streetColumn, value).
     */
    @Override
    public final void setStreet(final String value) {
        if (this.proxyState.b) {
            if (this.proxyState.e) {
                final Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(this.columnInfo.streetColumn, row.c());
                } else {
                    row.o_().b(this.columnInfo.streetColumn, row.c(), value);
                }
            }
        } else {
            this.proxyState.d.e();
            if (value == null) {
                this.proxyState.c.c(this.columnInfo.streetColumn);
            } else {
                this.proxyState.c.a(this.columnInfo.streetColumn, value);
            }
        }
    }

    /**
     * Same read as getStreet, on zipcodeColumn; d.e() runs before the row is touched.
     */
    @Override
    public final String getZipcode() {
        this.proxyState.d.e();
        return this.proxyState.c.k(this.columnInfo.zipcodeColumn);
    }

    /**
     * Same two paths as setStreet, on zipcodeColumn. When b is true and e is false, the call
     * returns without writing anything, and no error is raised.
     */
    @Override
    public final void setZipcode(final String value) {
        if (this.proxyState.b) {
            if (this.proxyState.e) {
                final Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(this.columnInfo.zipcodeColumn, row.c());
                } else {
                    row.o_().b(this.columnInfo.zipcodeColumn, row.c(), value);
                }
            }
        } else {
            this.proxyState.d.e();
            if (value == null) {
                this.proxyState.c.c(this.columnInfo.zipcodeColumn);
            } else {
                this.proxyState.c.a(this.columnInfo.zipcodeColumn, value);
            }
        }
    }

    /**
     * The "number" column is a STRING column, so the value comes back as a String through k(), not
     * as a numeric type.
     */
    @Override
    public final String getNumber() {
        this.proxyState.d.e();
        return this.proxyState.c.k(this.columnInfo.numberColumn);
    }

    /**
     * Stores the String unchanged; no parsing or format check happens on either path.
     */
    @Override
    public final void setNumber(final String value) {
        if (this.proxyState.b) {
            if (this.proxyState.e) {
                final Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(this.columnInfo.numberColumn, row.c());
                } else {
                    row.o_().b(this.columnInfo.numberColumn, row.c(), value);
                }
            }
        } else {
            this.proxyState.d.e();
            if (value == null) {
                this.proxyState.c.c(this.columnInfo.numberColumn);
            } else {
                this.proxyState.c.a(this.columnInfo.numberColumn, value);
            }
        }
    }

    /**
     * Same k() read as the other String getters, on complementColumn.
     */
    @Override
    public final String getComplement() {
        this.proxyState.d.e();
        return this.proxyState.c.k(this.columnInfo.complementColumn);
    }

    /**
     * Null takes the two-argument b() on the b path and c(complementColumn) on the other path.
     * Non-null values take the three-argument b() or a(complementColumn, value).
     */
    @Override
    public final void setComplement(final String value) {
        if (this.proxyState.b) {
            if (this.proxyState.e) {
                final Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(this.columnInfo.complementColumn, row.c());
                } else {
                    row.o_().b(this.columnInfo.complementColumn, row.c(), value);
                }
            }
        } else {
            this.proxyState.d.e();
            if (value == null) {
                this.proxyState.c.c(this.columnInfo.complementColumn);
            } else {
                this.proxyState.c.a(this.columnInfo.complementColumn, value);
            }
        }
    }

    @Override
    public final String getCity() {
        this.proxyState.d.e();
        return this.proxyState.c.k(this.columnInfo.cityColumn);
    }

    /**
     * Same branching as setStreet. Only the column index passed to the row differs.
     */
    @Override
    public final void setCity(final String value) {
        if (this.proxyState.b) {
            if (this.proxyState.e) {
                final Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(this.columnInfo.cityColumn, row.c());
                } else {
                    row.o_().b(this.columnInfo.cityColumn, row.c(), value);
                }
            }
        } else {
            this.proxyState.d.e();
            if (value == null) {
                this.proxyState.c.c(this.columnInfo.cityColumn);
            } else {
                this.proxyState.c.a(this.columnInfo.cityColumn, value);
            }
        }
    }

    @Override
    public final String getState() {
        this.proxyState.d.e();
        return this.proxyState.c.k(this.columnInfo.stateColumn);
    }

    /**
     * Same branching as setStreet, on stateColumn; on the non-b path, d.e() always runs before the
     * write.
     */
    @Override
    public final void setState(final String value) {
        if (this.proxyState.b) {
            if (this.proxyState.e) {
                final Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(this.columnInfo.stateColumn, row.c());
                } else {
                    row.o_().b(this.columnInfo.stateColumn, row.c(), value);
                }
            }
        } else {
            this.proxyState.d.e();
            if (value == null) {
                this.proxyState.c.c(this.columnInfo.stateColumn);
            } else {
                this.proxyState.c.a(this.columnInfo.stateColumn, value);
            }
        }
    }

    @Override
    public final String getNeighborhood() {
        this.proxyState.d.e();
        return this.proxyState.c.k(this.columnInfo.neighborhoodColumn);
    }

    /**
     * Same branching as setStreet, on neighborhoodColumn.
     */
    @Override
    public final void setNeighborhood(final String value) {
        if (this.proxyState.b) {
            if (this.proxyState.e) {
                final Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(this.columnInfo.neighborhoodColumn, row.c());
                } else {
                    row.o_().b(this.columnInfo.neighborhoodColumn, row.c(), value);
                }
            }
        } else {
            this.proxyState.d.e();
            if (value == null) {
                this.proxyState.c.c(this.columnInfo.neighborhoodColumn);
            } else {
                this.proxyState.c.a(this.columnInfo.neighborhoodColumn, value);
            }
        }
    }

    /**
     * Returns null when a(deliveryFeeColumn) is true. This link check uses a(), while the Long and
     * Boolean getters use b(), so keep the two apart. Otherwise it passes DeliveryFeeModel.class
     * and m(deliveryFeeColumn) to d.a(...), with false and an empty list as the last two
     * arguments.
     */
    @Override
    public final DeliveryFeeModel getDeliveryFee() {
        this.proxyState.d.e();
        if (this.proxyState.c.a(this.columnInfo.deliveryFeeColumn)) {
            return null;
        }
        return this.proxyState.d.a(DeliveryFeeModel.class, this.proxyState.c.m(this.columnInfo.deliveryFeeColumn), false, Collections.<String>emptyList());
    }

    /**
     * Writes the link to a DeliveryFeeModel. On both paths a non-null value must pass
     * RealmObject.a and must have the same d as this proxy, or an IllegalArgumentException is
     * thrown. Only the b path accepts an object that is not yet a RealmObjectProxy.
     */
    @Override
    public final void setDeliveryFee(final DeliveryFeeModel value) {
        if (this.proxyState.b) {
            // The f.contains("deliveryFee") test means that while b is true, a proxy whose f lists
            // this field skips the write entirely.
            if (this.proxyState.e && !this.proxyState.f.contains("deliveryFee")) {
                DeliveryFeeModel realmObject = value;
                // A value that is not a RealmObjectProxy is first passed to the Realm's a(value),
                // and the result is used instead. This requires d to be a Realm, since the cast
                // throws ClassCastException otherwise.
                if (value != null && !(value instanceof RealmObjectProxy)) {
                    realmObject = ((Realm) this.proxyState.d).a(value);
                }
                final Row row = this.proxyState.c;
                if (realmObject == null) {
                    row.o(this.columnInfo.deliveryFeeColumn);
                } else {
                    if (!RealmObject.a(realmObject)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    // Compared with !=, so only the identical d object passes; an equal but
                    // distinct one is rejected.
                    if (((RealmObjectProxy) realmObject).m_().d != this.proxyState.d) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }
                    // Writes through the row's o_(), passing this row's c() and the linked proxy's
                    // c.c().
                    row.o_().c(this.columnInfo.deliveryFeeColumn, row.c(), ((RealmObjectProxy) realmObject).m_().c.c());
                }
            }
        } else {
            this.proxyState.d.e();
            if (value == null) {
                this.proxyState.c.o(this.columnInfo.deliveryFeeColumn);
            } else {
                // Unlike the b path, nothing is converted here: a plain DeliveryFeeModel that is
                // not a RealmObjectProxy is rejected outright.
                if (!(value instanceof RealmObjectProxy) || !RealmObject.a(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).m_().d != this.proxyState.d) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                // Stores the linked proxy's c.c() value under deliveryFeeColumn through b(...).
                this.proxyState.c.b(this.columnInfo.deliveryFeeColumn, ((RealmObjectProxy) value).m_().c.c());
            }
        }
    }

    /**
     * Backed by the "lat" column, which is a STRING column, so latitude stays a String in storage
     * and nothing parses it here.
     */
    @Override
    public final String getLatitude() {
        this.proxyState.d.e();
        return this.proxyState.c.k(this.columnInfo.latColumn);
    }

    /**
     * Same branching as setStreet, on latColumn.
     */
    @Override
    public final void setLatitude(final String value) {
        if (this.proxyState.b) {
            if (this.proxyState.e) {
                final Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(this.columnInfo.latColumn, row.c());
                } else {
                    row.o_().b(this.columnInfo.latColumn, row.c(), value);
                }
            }
        } else {
            this.proxyState.d.e();
            if (value == null) {
                this.proxyState.c.c(this.columnInfo.latColumn);
            } else {
                this.proxyState.c.a(this.columnInfo.latColumn, value);
            }
        }
    }

    /**
     * Backed by the "lng" column and read as a String, like the "lat" column.
     */
    @Override
    public final String getLongitude() {
        this.proxyState.d.e();
        return this.proxyState.c.k(this.columnInfo.lngColumn);
    }

    /**
     * Same branching as setStreet, on lngColumn.
     */
    @Override
    public final void setLongitude(final String value) {
        if (this.proxyState.b) {
            if (this.proxyState.e) {
                final Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(this.columnInfo.lngColumn, row.c());
                } else {
                    row.o_().b(this.columnInfo.lngColumn, row.c(), value);
                }
            }
        } else {
            this.proxyState.d.e();
            if (value == null) {
                this.proxyState.c.c(this.columnInfo.lngColumn);
            } else {
                this.proxyState.c.a(this.columnInfo.lngColumn, value);
            }
        }
    }

    /**
     * Returns null when b(timestampColumn) is true; otherwise it returns f(), the same read used
     * for id and storeId.
     */
    @Override
    public final Long getTimestamp() {
        this.proxyState.d.e();
        if (this.proxyState.c.b(this.columnInfo.timestampColumn)) {
            return null;
        }
        return this.proxyState.c.f(this.columnInfo.timestampColumn);
    }

    /**
     * Calls longValue() only on the non-null path, so a null Long never throws here. A null goes
     * to the two-argument b() or to c(timestampColumn).
     */
    @Override
    public final void setTimestamp(final Long value) {
        if (this.proxyState.b) {
            if (this.proxyState.e) {
                final Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(this.columnInfo.timestampColumn, row.c());
                } else {
                    row.o_().b(this.columnInfo.timestampColumn, row.c(), value.longValue());
                }
            }
        } else {
            this.proxyState.d.e();
            if (value == null) {
                this.proxyState.c.c(this.columnInfo.timestampColumn);
            } else {
                this.proxyState.c.a(this.columnInfo.timestampColumn, value.longValue());
            }
        }
    }

    /**
     * storeId comes before timestamp in the table and in fieldNames, although its accessors appear
     * after timestamp's here. The null check on b(storeIdColumn) mirrors getTimestamp.
     */
    @Override
    public final Long getStoreId() {
        this.proxyState.d.e();
        if (this.proxyState.c.b(this.columnInfo.storeIdColumn)) {
            return null;
        }
        return this.proxyState.c.f(this.columnInfo.storeIdColumn);
    }

    /**
     * Same shape as setTimestamp: the Long is unboxed only when it is non-null.
     */
    @Override
    public final void setStoreId(final Long value) {
        if (this.proxyState.b) {
            if (this.proxyState.e) {
                final Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(this.columnInfo.storeIdColumn, row.c());
                } else {
                    row.o_().b(this.columnInfo.storeIdColumn, row.c(), value.longValue());
                }
            }
        } else {
            this.proxyState.d.e();
            if (value == null) {
                this.proxyState.c.c(this.columnInfo.storeIdColumn);
            } else {
                this.proxyState.c.a(this.columnInfo.storeIdColumn, value.longValue());
            }
        }
    }

    /**
     * Reads "isTakeout". It returns null when b(isTakeoutColumn) is true and g() otherwise. A
     * caller that unboxes the result into a boolean without checking for null gets a
     * NullPointerException.
     */
    @Override
    public final Boolean getTakeout() {
        this.proxyState.d.e();
        if (this.proxyState.c.b(this.columnInfo.isTakeoutColumn)) {
            return null;
        }
        return this.proxyState.c.g(this.columnInfo.isTakeoutColumn);
    }

    /**
     * On the b path, Boolean values use a() on the row's o_(), where String and Long values use
     * b(). A null still takes the two-argument b().
     */
    @Override
    public final void setTakeout(final Boolean value) {
        if (this.proxyState.b) {
            if (this.proxyState.e) {
                final Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(this.columnInfo.isTakeoutColumn, row.c());
                } else {
                    row.o_().a(this.columnInfo.isTakeoutColumn, row.c(), value.booleanValue());
                }
            }
        } else {
            this.proxyState.d.e();
            if (value == null) {
                this.proxyState.c.c(this.columnInfo.isTakeoutColumn);
            } else {
                this.proxyState.c.a(this.columnInfo.isTakeoutColumn, value.booleanValue());
            }
        }
    }

    /**
     * Reads the "simpleFormattedAddress" column; toString prints it under that name, not as
     * reference.
     */
    @Override
    public final String getReference() {
        this.proxyState.d.e();
        return this.proxyState.c.k(this.columnInfo.simpleFormattedAddressColumn);
    }

    /**
     * Writes "simpleFormattedAddress". The link to this setter exists only through
     * simpleFormattedAddressColumn, so a rename on either side must keep that pairing.
     */
    @Override
    public final void setReference(final String value) {
        if (this.proxyState.b) {
            if (this.proxyState.e) {
                final Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(this.columnInfo.simpleFormattedAddressColumn, row.c());
                } else {
                    row.o_().b(this.columnInfo.simpleFormattedAddressColumn, row.c(), value);
                }
            }
        } else {
            this.proxyState.d.e();
            if (value == null) {
                this.proxyState.c.c(this.columnInfo.simpleFormattedAddressColumn);
            } else {
                this.proxyState.c.a(this.columnInfo.simpleFormattedAddressColumn, value);
            }
        }
    }

    /**
     * Builds the columns only when a("class_AddressModel") is false. Otherwise it returns
     * b("class_AddressModel") without checking any columns, and validateTable does that checking.
     */
    public static Table createTable(final SharedRealm sharedRealm) {
        final Table table;
        if (!sharedRealm.a("class_AddressModel")) {
            table = sharedRealm.b("class_AddressModel");
            // Passes each field's type, its name and true, in the same order as fieldNames. That
            // order is the column order toString follows.
            table.a(RealmFieldType.INTEGER, "id", true);
            table.a(RealmFieldType.STRING, "street", true);
            table.a(RealmFieldType.STRING, "zipcode", true);
            table.a(RealmFieldType.STRING, "number", true);
            table.a(RealmFieldType.STRING, "complement", true);
            table.a(RealmFieldType.STRING, "city", true);
            table.a(RealmFieldType.STRING, "state", true);
            table.a(RealmFieldType.STRING, "neighborhood", true);
            // The deliveryFee column takes the DeliveryFeeModel table as an argument. So when
            // a("class_DeliveryFeeModel") is false, DeliveryFeeModelRealmProxy.initTable runs
            // first.
            if (!sharedRealm.a("class_DeliveryFeeModel")) {
                DeliveryFeeModelRealmProxy.initTable(sharedRealm);
            }
            table.a(RealmFieldType.OBJECT, "deliveryFee", sharedRealm.b("class_DeliveryFeeModel"));
            table.a(RealmFieldType.STRING, "lat", true);
            table.a(RealmFieldType.STRING, "lng", true);
            table.a(RealmFieldType.INTEGER, "storeId", true);
            table.a(RealmFieldType.INTEGER, "timestamp", true);
            table.a(RealmFieldType.BOOLEAN, "isTakeout", true);
            table.a(RealmFieldType.STRING, "simpleFormattedAddress", true);
            // Both closing calls name the id column. validateTable later checks that same column
            // with h(), g() and h(a("id")).
            table.g(table.a("id"));
            table.b("id");
        } else {
            table = sharedRealm.b("class_AddressModel");
        }
        return table;
    }

    /**
     * Checks run in a fixed order, and the first failure throws RealmMigrationNeededException with
     * sharedRealm.d.d. The order is: class present, column count, primary key, then each field's
     * presence, type and table.a(column) result, in fieldNames order. When every check passes, it
     * returns the AddressModelColumnInfo built from this table.
     */
    public static AddressModelColumnInfo validateTable(final SharedRealm sharedRealm, final boolean allowExtraColumns) {
        if (!sharedRealm.a("class_AddressModel")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "The 'AddressModel' class is missing from the schema for this Realm.");
        }
        final Table table = sharedRealm.b("class_AddressModel");
        final long columnCount = table.e();
        // Worked cases: 15 columns pass this step. 14 always throw. 16 throw unless
        // allowExtraColumns is true, in which case RealmLog.b records the count and checking
        // continues.
        if (columnCount != 15L) {
            if (columnCount < 15L) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field count is less than expected - expected 15 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field count is more than expected - expected 15 but was " + columnCount);
            }
            RealmLog.b("Field count is more than expected - expected 15 but was %1$d", columnCount);
        }
        // Maps every column name to its type, extra columns included, so the field checks below
        // work by name and not by position.
        final Map<String, RealmFieldType> columnTypes = new HashMap<>();
        for (long i = 0; i < columnCount; ++i) {
            columnTypes.put(table.b(i), table.c(i));
        }
        // Built before the primary-key and field checks; its idColumn is compared with table.g()
        // just below.
        final AddressModelColumnInfo addressModelColumnInfo = new AddressModelColumnInfo(sharedRealm.d.d, table);
        if (!table.h()) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        // The message names the column at table.g(), so it shows which field the file currently
        // has as its key.
        if (table.g() != addressModelColumnInfo.idColumn) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Primary Key annotation definition was changed, from field " + table.b(table.g()) + " to field id");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Long' for field 'id' in existing Realm file.");
        }
        // For id, a false table.a(idColumn) produces the null-values message. String fields get
        // the "is required" text for the same condition.
        if (!table.a(addressModelColumnInfo.idColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (!table.h(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("street")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'street' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("street") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'street' in existing Realm file.");
        }
        if (!table.a(addressModelColumnInfo.streetColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'street' is required. Either set @Required to field 'street' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("zipcode")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'zipcode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("zipcode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'zipcode' in existing Realm file.");
        }
        if (!table.a(addressModelColumnInfo.zipcodeColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'zipcode' is required. Either set @Required to field 'zipcode' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("number")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'number' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("number") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'number' in existing Realm file.");
        }
        if (!table.a(addressModelColumnInfo.numberColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'number' is required. Either set @Required to field 'number' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("complement")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'complement' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("complement") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'complement' in existing Realm file.");
        }
        if (!table.a(addressModelColumnInfo.complementColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'complement' is required. Either set @Required to field 'complement' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("city")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'city' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'city' in existing Realm file.");
        }
        if (!table.a(addressModelColumnInfo.cityColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'city' is required. Either set @Required to field 'city' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("state")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'state' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("state") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'state' in existing Realm file.");
        }
        if (!table.a(addressModelColumnInfo.stateColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'state' is required. Either set @Required to field 'state' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("neighborhood")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'neighborhood' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("neighborhood") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'neighborhood' in existing Realm file.");
        }
        if (!table.a(addressModelColumnInfo.neighborhoodColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'neighborhood' is required. Either set @Required to field 'neighborhood' or migrate using RealmObjectSchema.setNullable().");
        }
        // Beyond presence, deliveryFee needs three things: type OBJECT, the DeliveryFeeModel table
        // existing, and table.e(deliveryFeeColumn).a(deliveryFeeTable) returning true. The last
        // message names both tables through l().
        if (!columnTypes.containsKey("deliveryFee")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'deliveryFee' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("deliveryFee") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'DeliveryFeeModel' for field 'deliveryFee'");
        }
        if (!sharedRealm.a("class_DeliveryFeeModel")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing class 'class_DeliveryFeeModel' for field 'deliveryFee'");
        }
        final Table deliveryFeeTable = sharedRealm.b("class_DeliveryFeeModel");
        if (!table.e(addressModelColumnInfo.deliveryFeeColumn).a(deliveryFeeTable)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid RealmObject for field 'deliveryFee': '" + table.e(addressModelColumnInfo.deliveryFeeColumn).l() + "' expected - was '" + deliveryFeeTable.l() + "'");
        }
        if (!columnTypes.containsKey("lat")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'lat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lat") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'lat' in existing Realm file.");
        }
        if (!table.a(addressModelColumnInfo.latColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'lat' is required. Either set @Required to field 'lat' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("lng")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'lng' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lng") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'lng' in existing Realm file.");
        }
        if (!table.a(addressModelColumnInfo.lngColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'lng' is required. Either set @Required to field 'lng' or migrate using RealmObjectSchema.setNullable().");
        }
        // For storeId, timestamp and isTakeout, a false table.a(column) gives the "does not
        // support null values" message in place of the String fields' "is required" wording.
        if (!columnTypes.containsKey("storeId")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'storeId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("storeId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Long' for field 'storeId' in existing Realm file.");
        }
        if (!table.a(addressModelColumnInfo.storeIdColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'storeId' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'storeId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("timestamp")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'timestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("timestamp") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Long' for field 'timestamp' in existing Realm file.");
        }
        if (!table.a(addressModelColumnInfo.timestampColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'timestamp' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'timestamp' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isTakeout")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'isTakeout' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isTakeout") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Boolean' for field 'isTakeout' in existing Realm file.");
        }
        if (!table.a(addressModelColumnInfo.isTakeoutColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'isTakeout' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'isTakeout' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("simpleFormattedAddress")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'simpleFormattedAddress' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("simpleFormattedAddress") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'simpleFormattedAddress' in existing Realm file.");
        }
        if (!table.a(addressModelColumnInfo.simpleFormattedAddressColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'simpleFormattedAddress' is required. Either set @Required to field 'simpleFormattedAddress' or migrate using RealmObjectSchema.setNullable().");
        }
        return addressModelColumnInfo;
    }

    /**
     * Returns the same string that createTable and validateTable pass to sharedRealm; keep all
     * three in step.
     */
    public static String getTableName() {
        return "class_AddressModel";
    }

    /**
     * Refuses a proxy tied to another thread's Realm and returns a proxy of this Realm unchanged.
     * It then consults the cache, and when update is set it looks for a row with the same id. A
     * found row is overwritten through update; otherwise copy makes a new one.
     */
    public static AddressModel copyOrUpdate(final Realm realm, final AddressModel realmObject, final boolean update, final Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy whose d is non-null and whose d.c differs from realm.c is refused. A proxy with
        // a null d skips this check and the next one, and is handled like a plain object.
        if (realmObject instanceof RealmObjectProxy && ((RealmObjectProxy)realmObject).m_().d != null && ((RealmObjectProxy)realmObject).m_().d.c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Returned as it is when d.f() equals realm.f(); nothing is copied.
        if (realmObject instanceof RealmObjectProxy && ((RealmObjectProxy)realmObject).m_().d != null && ((RealmObjectProxy)realmObject).m_().d.f().equals(realm.f())) {
            return realmObject;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        // The cache maps source objects to the results already produced in this pass, so the same
        // source met again returns the earlier result.
        final RealmObjectProxy cachedRealmObject = cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (AddressModel)cachedRealmObject;
        }
        AddressModel realmObject2 = null;
        boolean canUpdate = update;
        if (canUpdate) {
            final Table table = realm.c(AddressModel.class);
            final long pkColumnIndex = table.g();
            final Number value = ((AddressModelRealmProxyInterface)realmObject).getLocalId();
            long rowIndex;
            // A null id is looked up with table.i(pkColumnIndex), a non-null one with
            // table.c(pkColumnIndex, value). A result of -1 turns update off, so the code falls
            // through to copy.
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.c(pkColumnIndex, value.longValue());
            }
            if (rowIndex != -1L) {
                // The proxy is constructed between objectContext.a(...) and objectContext.a(), and
                // the finally block makes the second call run even if construction throws. The new
                // proxy is cached under the source object.
                try {
                    objectContext.a(realm, table.f(rowIndex), realm.f.a(AddressModel.class), false, Collections.<String>emptyList());
                    realmObject2 = new AddressModelRealmProxy();
                    cache.put(realmObject, (RealmObjectProxy)realmObject2);
                } finally {
                    objectContext.a();
                }
            }
            else {
                canUpdate = false;
            }
        }
        // Example: with update true and a row found for id 42, update overwrites that row. With
        // update false, or with no row for id 42, copy runs and passes 42 on to realm.a(...).
        if (canUpdate) {
            return update(realm, realmObject2, realmObject, cache);
        }
        return copy(realm, realmObject, update, cache);
    }

    /**
     * Repeats the cache check so that a direct caller, and not only copyOrUpdate, gets the earlier
     * result for an already-seen source.
     */
    private static AddressModel copy(final Realm realm, final AddressModel newObject, final boolean update, final Map<RealmModel, RealmObjectProxy> cache) {
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AddressModel)cachedRealmObject;
        }
        // The id goes in here as an argument, which is why none of the setters below touches it.
        final AddressModel realmObject = realm.a(AddressModel.class, ((AddressModelRealmProxyInterface)newObject).getLocalId(), false, Collections.<String>emptyList());
        // Cached before any field is set. Through the shared cache, a later lookup of newObject,
        // including one made while copying deliveryFee, returns this object instead of creating
        // another.
        cache.put(newObject, (RealmObjectProxy)realmObject);
        ((AddressModelRealmProxyInterface)realmObject).setStreet(((AddressModelRealmProxyInterface)newObject).getStreet());
        ((AddressModelRealmProxyInterface)realmObject).setZipcode(((AddressModelRealmProxyInterface)newObject).getZipcode());
        ((AddressModelRealmProxyInterface)realmObject).setNumber(((AddressModelRealmProxyInterface)newObject).getNumber());
        ((AddressModelRealmProxyInterface)realmObject).setComplement(((AddressModelRealmProxyInterface)newObject).getComplement());
        ((AddressModelRealmProxyInterface)realmObject).setCity(((AddressModelRealmProxyInterface)newObject).getCity());
        ((AddressModelRealmProxyInterface)realmObject).setState(((AddressModelRealmProxyInterface)newObject).getState());
        ((AddressModelRealmProxyInterface)realmObject).setNeighborhood(((AddressModelRealmProxyInterface)newObject).getNeighborhood());
        // There are three cases. Null clears the link with setDeliveryFee(null). A source already
        // in the cache reuses its result. Anything else is copied by
        // DeliveryFeeModelRealmProxy.copyOrUpdate with the same cache and no update flag.
        final DeliveryFeeModel deliveryFee = ((AddressModelRealmProxyInterface)newObject).getDeliveryFee();
        if (deliveryFee != null) {
            final DeliveryFeeModel cachedDeliveryFee = (DeliveryFeeModel) cache.get(deliveryFee);
            if (cachedDeliveryFee != null) {
                ((AddressModelRealmProxyInterface)realmObject).setDeliveryFee(cachedDeliveryFee);
            }
            else {
                ((AddressModelRealmProxyInterface)realmObject).setDeliveryFee(DeliveryFeeModelRealmProxy.copyOrUpdate(realm, deliveryFee, cache));
            }
        }
        else {
            ((AddressModelRealmProxyInterface)realmObject).setDeliveryFee(null);
        }
        ((AddressModelRealmProxyInterface)realmObject).setLatitude(((AddressModelRealmProxyInterface)newObject).getLatitude());
        ((AddressModelRealmProxyInterface)realmObject).setLongitude(((AddressModelRealmProxyInterface)newObject).getLongitude());
        ((AddressModelRealmProxyInterface)realmObject).setTimestamp(((AddressModelRealmProxyInterface)newObject).getTimestamp());
        ((AddressModelRealmProxyInterface)realmObject).setStoreId(((AddressModelRealmProxyInterface)newObject).getStoreId());
        ((AddressModelRealmProxyInterface)realmObject).setTakeout(((AddressModelRealmProxyInterface)newObject).getTakeout());
        ((AddressModelRealmProxyInterface)realmObject).setReference(((AddressModelRealmProxyInterface)newObject).getReference());
        return realmObject;
    }

    /**
     * Copies every field except id onto an existing object. setLocalId would throw once
     * proxyState.b is false, and the row was found through this same id.
     */
    private static AddressModel update(final Realm realm, final AddressModel realmObject, final AddressModel newObject, final Map<RealmModel, RealmObjectProxy> cache) {
        ((AddressModelRealmProxyInterface)realmObject).setStreet(((AddressModelRealmProxyInterface)newObject).getStreet());
        ((AddressModelRealmProxyInterface)realmObject).setZipcode(((AddressModelRealmProxyInterface)newObject).getZipcode());
        ((AddressModelRealmProxyInterface)realmObject).setNumber(((AddressModelRealmProxyInterface)newObject).getNumber());
        ((AddressModelRealmProxyInterface)realmObject).setComplement(((AddressModelRealmProxyInterface)newObject).getComplement());
        ((AddressModelRealmProxyInterface)realmObject).setCity(((AddressModelRealmProxyInterface)newObject).getCity());
        ((AddressModelRealmProxyInterface)realmObject).setState(((AddressModelRealmProxyInterface)newObject).getState());
        ((AddressModelRealmProxyInterface)realmObject).setNeighborhood(((AddressModelRealmProxyInterface)newObject).getNeighborhood());
        // Uses the same three-way deliveryFee handling as copy, so a null link in the source
        // clears the existing link instead of keeping it.
        final DeliveryFeeModel deliveryFee = ((AddressModelRealmProxyInterface)newObject).getDeliveryFee();
        if (deliveryFee != null) {
            final DeliveryFeeModel cachedDeliveryFee = (DeliveryFeeModel) cache.get(deliveryFee);
            if (cachedDeliveryFee != null) {
                ((AddressModelRealmProxyInterface)realmObject).setDeliveryFee(cachedDeliveryFee);
            }
            else {
                ((AddressModelRealmProxyInterface)realmObject).setDeliveryFee(DeliveryFeeModelRealmProxy.copyOrUpdate(realm, deliveryFee, cache));
            }
        }
        else {
            ((AddressModelRealmProxyInterface)realmObject).setDeliveryFee(null);
        }
        ((AddressModelRealmProxyInterface)realmObject).setLatitude(((AddressModelRealmProxyInterface)newObject).getLatitude());
        ((AddressModelRealmProxyInterface)realmObject).setLongitude(((AddressModelRealmProxyInterface)newObject).getLongitude());
        ((AddressModelRealmProxyInterface)realmObject).setTimestamp(((AddressModelRealmProxyInterface)newObject).getTimestamp());
        ((AddressModelRealmProxyInterface)realmObject).setStoreId(((AddressModelRealmProxyInterface)newObject).getStoreId());
        ((AddressModelRealmProxyInterface)realmObject).setTakeout(((AddressModelRealmProxyInterface)newObject).getTakeout());
        ((AddressModelRealmProxyInterface)realmObject).setReference(((AddressModelRealmProxyInterface)newObject).getReference());
        // Returns the object it received as realmObject, which now holds newObject's values.
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.a(this) is false, before any getter runs.
     * Otherwise it lists {name:value} pairs in column order, for example "AddressModel =
     * [{id:7},{street:null},...]". Each getter runs twice per field: once for the null test and
     * once for the value.
     */
    @Override
    public String toString() {
        if (!RealmObject.a(this)) {
            return "Invalid object";
        }
        final StringBuilder stringBuilder = new StringBuilder("AddressModel = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getLocalId() != null ? getLocalId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{street:");
        stringBuilder.append(getStreet() != null ? getStreet() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{zipcode:");
        stringBuilder.append(getZipcode() != null ? getZipcode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{number:");
        stringBuilder.append(getNumber() != null ? getNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{complement:");
        stringBuilder.append(getComplement() != null ? getComplement() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        stringBuilder.append(getCity() != null ? getCity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(getState() != null ? getState() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{neighborhood:");
        stringBuilder.append(getNeighborhood() != null ? getNeighborhood() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        // A present link prints only the type name DeliveryFeeModel, never the linked object's
        // fields.
        stringBuilder.append("{deliveryFee:");
        stringBuilder.append(getDeliveryFee() != null ? "DeliveryFeeModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lat:");
        stringBuilder.append(getLatitude() != null ? getLatitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lng:");
        stringBuilder.append(getLongitude() != null ? getLongitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        // storeId is printed before timestamp, following the column order rather than the order of
        // the accessors in this class.
        stringBuilder.append("{storeId:");
        stringBuilder.append(getStoreId() != null ? getStoreId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(getTimestamp() != null ? getTimestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isTakeout:");
        stringBuilder.append(getTakeout() != null ? getTakeout() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{simpleFormattedAddress:");
        stringBuilder.append(getReference() != null ? getReference() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the live proxyState itself. copyOrUpdate and setDeliveryFee reach the d and c of
     * other proxies through this method.
     */
    @Override
    public final ProxyState m_() {
        return this.proxyState;
    }

    /**
     * Combines the same three values that equals compares, so equal proxies get equal hashes.
     * Starting from 17, each value is folded in as 31 * result + part, and a null name contributes
     * 0.
     */
    @Override
    public int hashCode() {
        final String realmName = this.proxyState.d.f();
        final String tableName = this.proxyState.c.o_().l();
        final long rowIndex = this.proxyState.c.c();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its two halves. For example,
        // 0x100000002 becomes 0x100000003, and the cast keeps 3.
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }

    /**
     * Two proxies are equal when their realm names match, their table names match and their rows'
     * c() values are equal, even if they are distinct Java objects. Because getClass() must match
     * exactly, an object of any other class, subclasses included, is never equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final AddressModelRealmProxy aAddressModel = (AddressModelRealmProxy)o;
        final String realmName = this.proxyState.d.f();
        final String otherRealmName = aAddressModel.proxyState.d.f();
        // Treats two null names as a match and one null name as a mismatch. Breaking out of the
        // block means the names agree; reaching return false means they differ.
        realmNameCheck: {
            if (realmName != null) {
                if (realmName.equals(otherRealmName)) {
                    break realmNameCheck;
                }
            }
            else if (otherRealmName == null) {
                break realmNameCheck;
            }
            return false;
        }
        final String tableName = this.proxyState.c.o_().l();
        final String otherTableName = aAddressModel.proxyState.c.o_().l();
        // Same null-tolerant comparison, applied to the two table names.
        tableNameCheck: {
            if (tableName != null) {
                if (tableName.equals(otherTableName)) {
                    break tableNameCheck;
                }
            }
            else if (otherTableName == null) {
                break tableNameCheck;
            }
            return false;
        }
        // The final test compares the c() values that hashCode folds in as rowIndex.
        return this.proxyState.c.c() == aAddressModel.proxyState.c.c();
    }

}
