/*
 * Maps the CartModel class onto a Realm table named class_CartModel with ten columns. createTable
 * builds that table and the tables it links to, and validateTable checks an existing file against
 * the expected layout and returns a CartModelColumnInfo with the column indexes. Each proxy
 * instance then reads and writes one row through those indexes, using the ProxyState that s()
 * fills in from a thread-local context. copyOrUpdate either returns an object already in this
 * Realm or sends the object graph through copy or update. All three share one cache map so an
 * object met twice is written once.
 */
package io.realm;

import com.ellenia.direto.model.io.CartItemModel;
import com.ellenia.direto.model.io.CartModel;
import com.ellenia.direto.model.io.UserLoyaltyModel;
import com.ellenia.direto.model.io.VoucherModel;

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

/**
 * Several accessors read or write columns whose names differ from the method names.
 * getDiscount/setDiscount use subtotalPrice, getItemCount/setItemCount use repeatingOrderId,
 * getCurrency/setCurrency use notes, getTimestamp/setQuantity use scheduledTimestamp,
 * getExpiry/setExpiry use timestamp, and getAppliedVoucher/setAppliedVoucher use
 * memberGetMemberModel. Change the column index, not the method name, when remapping a field.
 */
public class CartModelRealmProxy extends CartModel
    implements RealmObjectProxy, CartModelRealmProxyInterface {

    /**
     * Holds one long column index per CartModel field, resolved once against a concrete table.
     * Every accessor reads its index from here rather than looking the column up by name.
     */
    static final class CartModelColumnInfo extends ColumnInfo
        implements Cloneable {

        public long idIndex;
        public long subtotalPriceIndex;
        public long repeatingOrderIdIndex;
        public long itemsIndex;
        public long notesIndex;
        public long scheduledTimestampIndex;
        public long timestampIndex;
        public long voucherModelIndex;
        public long loyaltyModelIndex;
        public long memberGetMemberModelIndex;

        /**
         * Overwrites all ten indexes and the F name map with those of another instance. The cast
         * throws ClassCastException if src is a different ColumnInfo subclass.
         */
        @Override
        public final void a(ColumnInfo src) {
            final CartModelColumnInfo srcInfo = (CartModelColumnInfo) src;
            this.idIndex = srcInfo.idIndex;
            this.subtotalPriceIndex = srcInfo.subtotalPriceIndex;
            this.repeatingOrderIdIndex = srcInfo.repeatingOrderIdIndex;
            this.itemsIndex = srcInfo.itemsIndex;
            this.notesIndex = srcInfo.notesIndex;
            this.scheduledTimestampIndex = srcInfo.scheduledTimestampIndex;
            this.timestampIndex = srcInfo.timestampIndex;
            this.voucherModelIndex = srcInfo.voucherModelIndex;
            this.loyaltyModelIndex = srcInfo.loyaltyModelIndex;
            this.memberGetMemberModelIndex = srcInfo.memberGetMemberModelIndex;

            this.F = srcInfo.F;
        }

        /**
         * Delegates to the base class's a() and narrows the result, so callers get a typed copy
         * without re-resolving columns.
         */
        @Override
        public final Object clone() throws CloneNotSupportedException {
            return (CartModelColumnInfo) super.a();
        }

        /**
         * Resolves each index by calling a(path, table, "CartModel", fieldName) in schema order.
         * It also records every name and index pair so F can answer lookups by field name.
         */
        CartModelColumnInfo(String path, Table table) {
            // The capacity of 10 matches the ten fields put below.
            final Map<String, Long> map = new HashMap<String, Long>(10);
            this.idIndex = a(path, table, "CartModel", "id");
            map.put("id", Long.valueOf(this.idIndex));
            this.subtotalPriceIndex = a(path, table, "CartModel", "subtotalPrice");
            map.put("subtotalPrice", Long.valueOf(this.subtotalPriceIndex));
            this.repeatingOrderIdIndex = a(path, table, "CartModel", "repeatingOrderId");
            map.put("repeatingOrderId", Long.valueOf(this.repeatingOrderIdIndex));
            this.itemsIndex = a(path, table, "CartModel", "items");
            map.put("items", Long.valueOf(this.itemsIndex));
            this.notesIndex = a(path, table, "CartModel", "notes");
            map.put("notes", Long.valueOf(this.notesIndex));
            this.scheduledTimestampIndex = a(path, table, "CartModel", "scheduledTimestamp");
            map.put("scheduledTimestamp", Long.valueOf(this.scheduledTimestampIndex));
            this.timestampIndex = a(path, table, "CartModel", "timestamp");
            map.put("timestamp", Long.valueOf(this.timestampIndex));
            this.voucherModelIndex = a(path, table, "CartModel", "voucherModel");
            map.put("voucherModel", Long.valueOf(this.voucherModelIndex));
            this.loyaltyModelIndex = a(path, table, "CartModel", "loyaltyModel");
            map.put("loyaltyModel", Long.valueOf(this.loyaltyModelIndex));
            this.memberGetMemberModelIndex = a(path, table, "CartModel", "memberGetMemberModel");
            map.put("memberGetMemberModel", Long.valueOf(this.memberGetMemberModelIndex));

            // F is assigned only after all ten entries are in the map.
            this.F = map;
        }
    }

    /**
     * Set only in s(); every accessor dereferences it, so s() must run before any getter or
     * setter.
     */
    private CartModelColumnInfo columnInfo;
    /**
     * Also assigned only in s(). Its d, c, b, e and f fields drive every accessor and setter
     * below.
     */
    private ProxyState<CartModel> proxyState;
    /**
     * Lazily built by getItems and then returned unchanged, so callers share one list instance per
     * proxy.
     */
    private RealmList<CartItemModel> itemsList;
    /**
     * The ten persisted field names in the same order that createTable adds the columns.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("subtotalPrice");
        fieldNames.add("repeatingOrderId");
        fieldNames.add("items");
        fieldNames.add("notes");
        fieldNames.add("scheduledTimestamp");
        fieldNames.add("timestamp");
        fieldNames.add("voucherModel");
        fieldNames.add("loyaltyModel");
        fieldNames.add("memberGetMemberModel");
        // Wrapping the list makes any add or remove throw UnsupportedOperationException, so the
        // shared static list cannot drift from the schema.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    CartModelRealmProxy() {
        this.proxyState.c();
    }

    /**
     * Fills proxyState and columnInfo from the thread-local context held in BaseRealm.h.
     * copyOrUpdate populates that context with context.a(realm, row, columnInfo, ...) just before
     * constructing a proxy.
     */
    @Override
    @SuppressWarnings("cast")
    public final void s() {
        // Runs once per instance; later calls keep the first Realm, row and column info even if
        // the thread-local context has since changed.
        if (this.proxyState != null) {
            return;
        }

        // The ProxyState fields are copied in a fixed mapping: context.a to d, context.b to c,
        // context.d to e and context.e to f.
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        this.columnInfo = (CartModelColumnInfo) context.c;
        this.proxyState = new ProxyState<CartModel>(CartModel.class, this);
        this.proxyState.d = context.a;
        this.proxyState.c = context.b;
        this.proxyState.e = context.d;
        this.proxyState.f = context.e;
    }

    /**
     * Returns null when c.b reports true for the id column, and otherwise the long from c.f.
     * Nullability of id is required by validateTable.
     */
    @Override
    public final Long/*@Nullable*/ getId() {
        this.proxyState.d.e();
        return (this.proxyState.c.b(this.columnInfo.idIndex)) ? null : this.proxyState.c.f(this.columnInfo.idIndex);
    }

    /**
     * Reads the subtotalPrice DOUBLE column; a true c.b gives null, otherwise c.i supplies the
     * value.
     */
    @Override
    public final Double/*@Nullable*/ getDiscount() {
        this.proxyState.d.e();
        return (this.proxyState.c.b(this.columnInfo.subtotalPriceIndex)) ? null : this.proxyState.c.i(this.columnInfo.subtotalPriceIndex);
    }

    /**
     * Has two write paths. If proxyState.b is set, the write goes through the row's table
     * (row.o_()) at row index row.c() and is skipped silently unless proxyState.e is also set.
     * Otherwise d.e() runs first and the row is written directly. In both paths null uses its own
     * call instead of a value write.
     */
    @Override
    public final void setDiscount(Double value) {
        // Unlike the link setters further down, this path never consults proxyState.f, so a listed
        // field name does not suppress the write.
        if (this.proxyState.b) {
            if (this.proxyState.e) {
                final Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(this.columnInfo.subtotalPriceIndex, row.c());
                } else {
                    row.o_().a(this.columnInfo.subtotalPriceIndex, row.c(), value.doubleValue());
                }
            }
        } else {
            // The direct path runs d.e() before touching the row, the same call that opens every
            // getter.
            this.proxyState.d.e();
            if (value == null) {
                this.proxyState.c.c(this.columnInfo.subtotalPriceIndex);
            } else {
                this.proxyState.c.a(this.columnInfo.subtotalPriceIndex, value.doubleValue());
            }
        }
    }

    /**
     * Same nullable-long read as getId, applied to the repeatingOrderId column.
     */
    @Override
    public final Long/*@Nullable*/ getItemCount() {
        this.proxyState.d.e();
        return (this.proxyState.c.b(this.columnInfo.repeatingOrderIdIndex)) ? null : this.proxyState.c.f(this.columnInfo.repeatingOrderIdIndex);
    }

    /**
     * Follows the two-path pattern of setDiscount, writing a long into the repeatingOrderId
     * column.
     */
    @Override
    public final void setItemCount(Long value) {
        if (this.proxyState.b) {
            if (this.proxyState.e) {
                final Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(this.columnInfo.repeatingOrderIdIndex, row.c());
                } else {
                    row.o_().b(this.columnInfo.repeatingOrderIdIndex, row.c(), value.longValue());
                }
            }
        } else {
            this.proxyState.d.e();
            if (value == null) {
                this.proxyState.c.c(this.columnInfo.repeatingOrderIdIndex);
            } else {
                this.proxyState.c.a(this.columnInfo.repeatingOrderIdIndex, value.longValue());
            }
        }
    }

    /**
     * d.e() runs on every call, including ones that hit the cache. The list itself is built once
     * from the LinkView that c.n returns for the items column.
     */
    @Override
    public final RealmList<CartItemModel> getItems() {
        this.proxyState.d.e();
        // After the first call the same RealmList is returned, so changes made through it are
        // visible to later callers of getItems.
        if (this.itemsList != null) {
            return this.itemsList;
        }

        // The RealmList wraps this LinkView together with proxyState.d; it does not copy the
        // links.
        final LinkView linkView = this.proxyState.c.n(this.columnInfo.itemsIndex);
        this.itemsList = new RealmList<CartItemModel>(CartItemModel.class, linkView, this.proxyState.d);
        return this.itemsList;
    }

    /**
     * Replaces every link in the items column with the elements of value, in iteration order.
     * Duplicates are appended again each time they appear.
     */
    @Override
    public final void setItems(RealmList<CartItemModel> value) {
        // A null value leaves the list empty on either path. When proxyState.b is set,
        // nothing is written if e is false or if "items" is listed in f.
        if (this.proxyState.b) {
            if (!this.proxyState.e || this.proxyState.f.contains("items")) {
                return;
            }
            // Unmanaged elements are copied into the Realm before linking
            if (value != null && !value.a()) {
                final Realm realm = (Realm) this.proxyState.d;
                final RealmList<CartItemModel> original = value;
                // A fresh list receives the converted elements so the caller's original list is
                // left untouched.
                value = new RealmList<CartItemModel>();

                for (CartItemModel rlmObj : original) {
                    // Only non-null elements that are not already proxies go through realm.a;
                    // proxies and nulls are added as they are and checked in the loop below.
                    if (rlmObj != null && !(rlmObj instanceof RealmObjectProxy)) {
                        value.a(realm.a(rlmObj));
                    } else {
                        value.a(rlmObj);
                    }
                }
            }
        }

        // From here both paths share the same code, including the b path once its list has been
        // converted.
        this.proxyState.d.e();
        LinkView linkView = this.proxyState.c.n(this.columnInfo.itemsIndex);
        // The existing links are removed by c() before any element is validated. A later
        // IllegalArgumentException therefore leaves the list partly rebuilt rather than unchanged.
        linkView.c();
        if (value == null) {
            return;
        }
        // Each element must be a proxy that passes RealmObject.a and whose m_().d is the very same
        // object as this proxy's d. The Realm check compares references, not paths.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(linkedObject instanceof RealmObjectProxy) || !RealmObject.a(linkedObject)) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).m_().d != this.proxyState.d) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Links by the element row's index, taken from m_().c.c().
            linkView.a(((RealmObjectProxy) linkedObject).m_().c.c());
        }
    }

    /**
     * Reads the notes STRING column through c.k with no separate null test, unlike the numeric
     * getters.
     */
    @Override
    public final String getCurrency() {
        this.proxyState.d.e();
        return this.proxyState.c.k(this.columnInfo.notesIndex);
    }

    /**
     * Two-path write for the notes column. A non-null string is passed as it is; null takes its
     * own call on each path.
     */
    @Override
    public final void setCurrency(String value) {
        if (this.proxyState.b) {
            if (this.proxyState.e) {
                final Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(this.columnInfo.notesIndex, row.c());
                } else {
                    row.o_().b(this.columnInfo.notesIndex, row.c(), value);
                }
            }
        } else {
            this.proxyState.d.e();
            if (value == null) {
                this.proxyState.c.c(this.columnInfo.notesIndex);
            } else {
                this.proxyState.c.a(this.columnInfo.notesIndex, value);
            }
        }
    }

    /**
     * Reads the scheduledTimestamp column. setQuantity writes that same column.
     */
    @Override
    public final Long/*@Nullable*/ getTimestamp() {
        this.proxyState.d.e();
        return (this.proxyState.c.b(this.columnInfo.scheduledTimestampIndex)) ? null : this.proxyState.c.f(this.columnInfo.scheduledTimestampIndex);
    }

    /**
     * Writes scheduledTimestamp, the column getTimestamp reads, so copy and update pair
     * getTimestamp with setQuantity.
     */
    @Override
    public final void setQuantity(Long value) {
        if (this.proxyState.b) {
            if (this.proxyState.e) {
                final Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(this.columnInfo.scheduledTimestampIndex, row.c());
                } else {
                    row.o_().b(this.columnInfo.scheduledTimestampIndex, row.c(), value.longValue());
                }
            }
        } else {
            this.proxyState.d.e();
            if (value == null) {
                this.proxyState.c.c(this.columnInfo.scheduledTimestampIndex);
            } else {
                this.proxyState.c.a(this.columnInfo.scheduledTimestampIndex, value.longValue());
            }
        }
    }

    /**
     * Reads the timestamp column, returning null when c.b reports true for it.
     */
    @Override
    public final Long/*@Nullable*/ getExpiry() {
        this.proxyState.d.e();
        return (this.proxyState.c.b(this.columnInfo.timestampIndex)) ? null : this.proxyState.c.f(this.columnInfo.timestampIndex);
    }

    /**
     * Two-path write for the timestamp column, in the same shape as setItemCount.
     */
    @Override
    public final void setExpiry(Long value) {
        if (this.proxyState.b) {
            if (this.proxyState.e) {
                final Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(this.columnInfo.timestampIndex, row.c());
                } else {
                    row.o_().b(this.columnInfo.timestampIndex, row.c(), value.longValue());
                }
            }
        } else {
            this.proxyState.d.e();
            if (value == null) {
                this.proxyState.c.c(this.columnInfo.timestampIndex);
            } else {
                this.proxyState.c.a(this.columnInfo.timestampIndex, value.longValue());
            }
        }
    }

    /**
     * Returns null when c.a reports true for the voucherModel column. Otherwise it builds an
     * object through d.a from the row index that c.m yields. A new object is made on each call.
     */
    @Override
    public final VoucherModel getVoucher() {
        this.proxyState.d.e();
        if (this.proxyState.c.a(this.columnInfo.voucherModelIndex)) {
            return null;
        }
        return this.proxyState.d.a(VoucherModel.class, this.proxyState.c.m(this.columnInfo.voucherModelIndex), false, Collections.<String>emptyList());
    }

    /**
     * On the b path a listed field name or an unset proxyState.e skips the write. A non-proxy
     * value is first copied in via realm.a, then checked for validity and for the same Realm. On
     * the direct path a non-proxy value throws instead of being copied.
     */
    @Override
    public final void setVoucher(VoucherModel value) {
        if (this.proxyState.b) {
            if (this.proxyState.e) {
                // This name check applies only to the b path; the direct path below writes
                // regardless of proxyState.f.
                if ((this.proxyState.f.contains("voucherModel"))) {
                    return;
                }
                // After this conversion the value is a proxy or null, so the casts below cannot
                // fail on this path.
                if (value != null && !(value instanceof RealmObjectProxy)) {
                    final Realm realm = (Realm) this.proxyState.d;
                    value = realm.a(value);
                }
                final Row row = this.proxyState.c;
                if (value == null) {
                    row.o(this.columnInfo.voucherModelIndex);
                } else {
                    // Even a freshly converted object must pass RealmObject.a before its row index
                    // is stored.
                    if (!RealmObject.a(value)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    // Reference comparison of the Realm objects, so two instances open on the same
                    // file still count as different.
                    if (((RealmObjectProxy) value).m_().d != this.proxyState.d) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }
                    row.o_().c(this.columnInfo.voucherModelIndex, row.c(), ((RealmObjectProxy) value).m_().c.c());
                }
            }
        } else {
            // The direct path clears the link with c.o for null and returns before any validation.
            this.proxyState.d.e();
            if (value == null) {
                this.proxyState.c.o(this.columnInfo.voucherModelIndex);
                return;
            }
            // Unmanaged objects are rejected here rather than copied, so callers on this path must
            // pass an object already in this Realm.
            if (!(value instanceof RealmObjectProxy) || !RealmObject.a(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).m_().d != this.proxyState.d) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            this.proxyState.c.b(this.columnInfo.voucherModelIndex, ((RealmObjectProxy) value).m_().c.c());
        }
    }

    /**
     * Same lookup as getVoucher, for the loyaltyModel column and the UserLoyaltyModel class.
     */
    @Override
    public final UserLoyaltyModel getLoyalty() {
        this.proxyState.d.e();
        if (this.proxyState.c.a(this.columnInfo.loyaltyModelIndex)) {
            return null;
        }
        return this.proxyState.d.a(UserLoyaltyModel.class, this.proxyState.c.m(this.columnInfo.loyaltyModelIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as setVoucher, applied to the loyaltyModel column and skipped on the b path when
     * "loyaltyModel" is in proxyState.f.
     */
    @Override
    public final void setLoyalty(UserLoyaltyModel value) {
        if (this.proxyState.b) {
            if (this.proxyState.e) {
                if ((this.proxyState.f.contains("loyaltyModel"))) {
                    return;
                }
                if (value != null && !(value instanceof RealmObjectProxy)) {
                    final Realm realm = (Realm) this.proxyState.d;
                    value = realm.a(value);
                }
                final Row row = this.proxyState.c;
                if (value == null) {
                    row.o(this.columnInfo.loyaltyModelIndex);
                } else {
                    if (!RealmObject.a(value)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    if (((RealmObjectProxy) value).m_().d != this.proxyState.d) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }
                    row.o_().c(this.columnInfo.loyaltyModelIndex, row.c(), ((RealmObjectProxy) value).m_().c.c());
                }
            }
        } else {
            this.proxyState.d.e();
            if (value == null) {
                this.proxyState.c.o(this.columnInfo.loyaltyModelIndex);
                return;
            }
            if (!(value instanceof RealmObjectProxy) || !RealmObject.a(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).m_().d != this.proxyState.d) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            this.proxyState.c.b(this.columnInfo.loyaltyModelIndex, ((RealmObjectProxy) value).m_().c.c());
        }
    }

    /**
     * Reads the memberGetMemberModel column, which links to the same VoucherModel table as
     * voucherModel.
     */
    @Override
    public final VoucherModel getAppliedVoucher() {
        this.proxyState.d.e();
        if (this.proxyState.c.a(this.columnInfo.memberGetMemberModelIndex)) {
            return null;
        }
        return this.proxyState.d.a(VoucherModel.class, this.proxyState.c.m(this.columnInfo.memberGetMemberModelIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as setVoucher, applied to the memberGetMemberModel column and skipped on the b
     * path when "memberGetMemberModel" is in proxyState.f.
     */
    @Override
    public final void setAppliedVoucher(VoucherModel value) {
        if (this.proxyState.b) {
            if (this.proxyState.e) {
                if ((this.proxyState.f.contains("memberGetMemberModel"))) {
                    return;
                }
                if (value != null && !(value instanceof RealmObjectProxy)) {
                    final Realm realm = (Realm) this.proxyState.d;
                    value = realm.a(value);
                }
                final Row row = this.proxyState.c;
                if (value == null) {
                    row.o(this.columnInfo.memberGetMemberModelIndex);
                } else {
                    if (!RealmObject.a(value)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    if (((RealmObjectProxy) value).m_().d != this.proxyState.d) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }
                    row.o_().c(this.columnInfo.memberGetMemberModelIndex, row.c(), ((RealmObjectProxy) value).m_().c.c());
                }
            }
        } else {
            this.proxyState.d.e();
            if (value == null) {
                this.proxyState.c.o(this.columnInfo.memberGetMemberModelIndex);
                return;
            }
            if (!(value instanceof RealmObjectProxy) || !RealmObject.a(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).m_().d != this.proxyState.d) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            this.proxyState.c.b(this.columnInfo.memberGetMemberModelIndex, ((RealmObjectProxy) value).m_().c.c());
        }
    }

    /**
     * Returns the class_CartModel table, building it with its ten columns only when sharedRealm.a
     * reports it absent. An existing table is returned without any column checks; validateTable
     * does those.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        // Column order here fixes the positions FIELD_NAMES lists. A new column must be added in
        // step with FIELD_NAMES, CartModelColumnInfo and validateTable's expected count of 10.
        if (!sharedRealm.a("class_CartModel")) {
            Table table = sharedRealm.b("class_CartModel");
            table.a(RealmFieldType.INTEGER, "id", true);
            table.a(RealmFieldType.DOUBLE, "subtotalPrice", true);
            table.a(RealmFieldType.INTEGER, "repeatingOrderId", true);
            // A linked table must exist before a LIST or OBJECT column can point at it, so it is
            // created first when missing.
            if (!sharedRealm.a("class_CartItemModel")) {
                CartItemModelRealmProxy.createTable(sharedRealm);
            }
            // The items column links to the class_CartItemModel table looked up by name.
            table.a(RealmFieldType.LIST, "items", sharedRealm.b("class_CartItemModel"));
            table.a(RealmFieldType.STRING, "notes", true);
            table.a(RealmFieldType.INTEGER, "scheduledTimestamp", true);
            table.a(RealmFieldType.INTEGER, "timestamp", true);
            if (!sharedRealm.a("class_VoucherModel")) {
                VoucherModelRealmProxy.createTable(sharedRealm);
            }
            table.a(RealmFieldType.OBJECT, "voucherModel", sharedRealm.b("class_VoucherModel"));
            if (!sharedRealm.a("class_UserLoyaltyModel")) {
                UserLoyaltyModelRealmProxy.createTable(sharedRealm);
            }
            table.a(RealmFieldType.OBJECT, "loyaltyModel", sharedRealm.b("class_UserLoyaltyModel"));
            if (!sharedRealm.a("class_VoucherModel")) {
                VoucherModelRealmProxy.createTable(sharedRealm);
            }
            table.a(RealmFieldType.OBJECT, "memberGetMemberModel", sharedRealm.b("class_VoucherModel"));
            table.g(table.a("id"));
            table.b("id");
            return table;
        }
        // An existing table is returned as found, even if its columns differ from the ten added
        // above.
        return sharedRealm.b("class_CartModel");
    }

    /**
     * Checks the existing class_CartModel table and throws RealmMigrationNeededException on the
     * first mismatch. Each field must exist with the expected type, scalar columns must allow
     * nulls, and each link column must point at the expected class. On success it returns the
     * resolved column indexes.
     */
    public static CartModelColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_CartModel")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "The 'CartModel' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_CartModel");
        // A count below 10 always fails. A count above 10 fails unless allowExtraColumns is true,
        // in which case it is only logged. For example, 12 columns with allowExtraColumns false
        // throws, while 9 columns throws either way.
        final long columnCount = table.e();
        if (columnCount != 10) {
            if (columnCount < 10) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field count is less than expected - expected 10 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.b("Field count is more than expected - expected 10 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field count is more than expected - expected 10 but was " + columnCount);
            }
        }
        // Builds a name to type map over every column, extra ones included, so each field's checks
        // below look it up by name.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        // Indexes are resolved before the per-field checks, so the id, null and link tests below
        // can use them.
        final CartModelColumnInfo columnInfo = new CartModelColumnInfo(sharedRealm.d.d, table);

        // id must be the primary key: table.h() must be true, and table.g() (the value
        // copyOrUpdate treats as the key column) must equal id's index.
        if (!table.h()) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.g() != columnInfo.idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Primary Key annotation definition was changed, from field " + table.b(table.g()) + " to field id");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Long' for field 'id' in existing Realm file.");
        }
        // The id column must accept nulls, matching getId's nullable result and copyOrUpdate's
        // lookup path for a null key.
        if (!table.a(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (!table.h(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("subtotalPrice")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'subtotalPrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subtotalPrice") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Double' for field 'subtotalPrice' in existing Realm file.");
        }
        if (!table.a(columnInfo.subtotalPriceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'subtotalPrice' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'subtotalPrice' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("repeatingOrderId")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'repeatingOrderId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("repeatingOrderId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Long' for field 'repeatingOrderId' in existing Realm file.");
        }
        if (!table.a(columnInfo.repeatingOrderIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'repeatingOrderId' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'repeatingOrderId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("items")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'items'");
        }
        if (columnTypes.get("items") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'CartItemModel' for field 'items'");
        }
        if (!sharedRealm.a("class_CartItemModel")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing class 'class_CartItemModel' for field 'items'");
        }
        Table itemsTable = sharedRealm.b("class_CartItemModel");
        // The table that table.e returns for the items column must pass a(...) against
        // class_CartItemModel; the error message shows both names from l().
        if (!table.e(columnInfo.itemsIndex).a(itemsTable)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid RealmList type for field 'items': '" + table.e(columnInfo.itemsIndex).l() + "' expected - was '" + itemsTable.l() + "'");
        }
        if (!columnTypes.containsKey("notes")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'notes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("notes") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'notes' in existing Realm file.");
        }
        if (!table.a(columnInfo.notesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'notes' is required. Either set @Required to field 'notes' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("scheduledTimestamp")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'scheduledTimestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("scheduledTimestamp") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Long' for field 'scheduledTimestamp' in existing Realm file.");
        }
        if (!table.a(columnInfo.scheduledTimestampIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'scheduledTimestamp' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'scheduledTimestamp' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("timestamp")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'timestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("timestamp") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Long' for field 'timestamp' in existing Realm file.");
        }
        if (!table.a(columnInfo.timestampIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'timestamp' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'timestamp' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("voucherModel")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'voucherModel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("voucherModel") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'VoucherModel' for field 'voucherModel'");
        }
        if (!sharedRealm.a("class_VoucherModel")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing class 'class_VoucherModel' for field 'voucherModel'");
        }
        Table voucherTable = sharedRealm.b("class_VoucherModel");
        if (!table.e(columnInfo.voucherModelIndex).a(voucherTable)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid RealmObject for field 'voucherModel': '" + table.e(columnInfo.voucherModelIndex).l() + "' expected - was '" + voucherTable.l() + "'");
        }
        if (!columnTypes.containsKey("loyaltyModel")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'loyaltyModel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("loyaltyModel") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'UserLoyaltyModel' for field 'loyaltyModel'");
        }
        if (!sharedRealm.a("class_UserLoyaltyModel")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing class 'class_UserLoyaltyModel' for field 'loyaltyModel'");
        }
        Table loyaltyTable = sharedRealm.b("class_UserLoyaltyModel");
        if (!table.e(columnInfo.loyaltyModelIndex).a(loyaltyTable)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid RealmObject for field 'loyaltyModel': '" + table.e(columnInfo.loyaltyModelIndex).l() + "' expected - was '" + loyaltyTable.l() + "'");
        }
        if (!columnTypes.containsKey("memberGetMemberModel")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'memberGetMemberModel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("memberGetMemberModel") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'VoucherModel' for field 'memberGetMemberModel'");
        }
        if (!sharedRealm.a("class_VoucherModel")) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing class 'class_VoucherModel' for field 'memberGetMemberModel'");
        }
        Table memberGetMemberTable = sharedRealm.b("class_VoucherModel");
        if (!table.e(columnInfo.memberGetMemberModelIndex).a(memberGetMemberTable)) {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid RealmObject for field 'memberGetMemberModel': '" + table.e(columnInfo.memberGetMemberModelIndex).l() + "' expected - was '" + memberGetMemberTable.l() + "'");
        }
        // Reached only if every field passes; the returned info is what s() later receives through
        // the context.
        return columnInfo;
    }

    /**
     * Same name that createTable and validateTable use.
     */
    public static String getTableName() {
        return "class_CartModel";
    }

    /**
     * Puts object into realm, returning either the object itself, a proxy from cache, or a row
     * written by update or copy. With update true, a row with the same id is overwritten;
     * otherwise a new row is made through copy.
     */
    @SuppressWarnings("cast")
    public static CartModel copyOrUpdate(Realm realm, CartModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A proxy whose Realm's c differs from realm.c cannot be copied in; this is checked before
        // the same-path shortcut.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).m_().d != null && ((RealmObjectProxy)object).m_().d.c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A proxy whose Realm has the same f() as the target is already there, so it comes back
        // unchanged with no write.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).m_().d != null && ((RealmObjectProxy)object).m_().d.f().equals(realm.f())) {
            return object;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        // The cache makes repeated or circular references reuse the first result instead of
        // copying again.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CartModel) cachedRealmObject;
        }

        CartModel realmObject = null;
        // Starts from update but drops to false when no row has the key. The original update flag
        // is still passed to copy for nested objects.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.c(CartModel.class);
            final long pkColumnIndex = table.g();
            long rowIndex;
            Number primaryKeyValue = ((CartModelRealmProxyInterface) object).getId();
            // A null id is searched with table.i, any other with table.c on the key column. Either
            // way -1 means no match.
            if (primaryKeyValue == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.c(pkColumnIndex, primaryKeyValue.longValue());
            }
            // For example, id 42 found at row 7 leads to a proxy on row 7 that update then
            // overwrites, while an unknown id goes to copy.
            if (rowIndex != -1L) {
                try {
                    // Fills the thread-local context so the new proxy's s() picks up this Realm,
                    // row and column info.
                    context.a(realm, table.f(rowIndex), realm.f.a(CartModel.class), false, Collections.<String> emptyList());
                    realmObject = new CartModelRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // The finally runs context.a() even when construction throws, so the context
                    // set above never outlives this block.
                    context.a();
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

    /**
     * Creates a new row keyed by newObject's id, then copies each field and link from newObject
     * into it.
     */
    private static CartModel copy(Realm realm, CartModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CartModel) cachedRealmObject;
        }

        // The id is passed at creation, and no id setter is called afterwards.
        CartModel realmObject = realm.a(CartModel.class, ((CartModelRealmProxyInterface) newObject).getId(), false, Collections.<String>emptyList());
        // The new object is cached before any link is followed. A nested object that refers back
        // to this cart then resolves to it instead of recursing without end.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((CartModelRealmProxyInterface) realmObject).setDiscount(((CartModelRealmProxyInterface) newObject).getDiscount());
        ((CartModelRealmProxyInterface) realmObject).setItemCount(((CartModelRealmProxyInterface) newObject).getItemCount());

        // Items are appended in source order, each taken from cache or copied through
        // CartItemModelRealmProxy.copyOrUpdate with the caller's update flag.
        RealmList<CartItemModel> itemsList = ((CartModelRealmProxyInterface) newObject).getItems();
        if (itemsList != null) {
            RealmList<CartItemModel> itemsRealmList = ((CartModelRealmProxyInterface) realmObject).getItems();
            for (int i = 0; i < itemsList.size(); i++) {
                CartItemModel itemsItem = itemsList.b(i);
                // Each item is looked up in the cache first, so an item already copied earlier in
                // the graph is linked rather than copied twice.
                CartItemModel cacheitemsJobOffers = (CartItemModel) cache.get(itemsItem);
                if (cacheitemsJobOffers != null) {
                    itemsRealmList.a(cacheitemsJobOffers);
                } else {
                    itemsRealmList.a(CartItemModelRealmProxy.copyOrUpdate(realm, itemsList.b(i), update, cache));
                }
            }
        }

        ((CartModelRealmProxyInterface) realmObject).setCurrency(((CartModelRealmProxyInterface) newObject).getCurrency());
        ((CartModelRealmProxyInterface) realmObject).setQuantity(((CartModelRealmProxyInterface) newObject).getTimestamp());
        ((CartModelRealmProxyInterface) realmObject).setExpiry(((CartModelRealmProxyInterface) newObject).getExpiry());

        // Each of the three object links takes the same route: a null source clears the link, a
        // cached copy is reused, and anything else goes through
        // VoucherModelRealmProxy.copyOrUpdate or UserLoyaltyModelRealmProxy.copyOrUpdate.
        VoucherModel voucherModelObj = ((CartModelRealmProxyInterface) newObject).getVoucher();
        if (voucherModelObj != null) {
            VoucherModel cachevoucherModel = (VoucherModel) cache.get(voucherModelObj);
            if (cachevoucherModel != null) {
                ((CartModelRealmProxyInterface) realmObject).setVoucher(cachevoucherModel);
            } else {
                ((CartModelRealmProxyInterface) realmObject).setVoucher(VoucherModelRealmProxy.copyOrUpdate(realm, voucherModelObj, update, cache));
            }
        } else {
            ((CartModelRealmProxyInterface) realmObject).setVoucher(null);
        }

        UserLoyaltyModel loyaltyModelObj = ((CartModelRealmProxyInterface) newObject).getLoyalty();
        if (loyaltyModelObj != null) {
            UserLoyaltyModel cacheloyaltyModel = (UserLoyaltyModel) cache.get(loyaltyModelObj);
            if (cacheloyaltyModel != null) {
                ((CartModelRealmProxyInterface) realmObject).setLoyalty(cacheloyaltyModel);
            } else {
                ((CartModelRealmProxyInterface) realmObject).setLoyalty(UserLoyaltyModelRealmProxy.copyOrUpdate(realm, loyaltyModelObj, update, cache));
            }
        } else {
            ((CartModelRealmProxyInterface) realmObject).setLoyalty(null);
        }

        VoucherModel appliedVoucherObj = ((CartModelRealmProxyInterface) newObject).getAppliedVoucher();
        if (appliedVoucherObj != null) {
            VoucherModel cacheappliedVoucher = (VoucherModel) cache.get(appliedVoucherObj);
            if (cacheappliedVoucher != null) {
                ((CartModelRealmProxyInterface) realmObject).setAppliedVoucher(cacheappliedVoucher);
            } else {
                ((CartModelRealmProxyInterface) realmObject).setAppliedVoucher(VoucherModelRealmProxy.copyOrUpdate(realm, appliedVoucherObj, update, cache));
            }
        } else {
            ((CartModelRealmProxyInterface) realmObject).setAppliedVoucher(null);
        }
        // Everything written through this returned proxy lands in the Realm.
        return realmObject;
    }

    /**
     * Overwrites every non-key field of an existing managed row with newObject's values. Nested
     * objects go through copyOrUpdate with update true, so their own rows are also overwritten by
     * key.
     */
    private static CartModel update(Realm realm, CartModel realmObject, CartModel newObject, Map<RealmModel,RealmObjectProxy> cache) {
        ((CartModelRealmProxyInterface) realmObject).setDiscount(((CartModelRealmProxyInterface) newObject).getDiscount());
        ((CartModelRealmProxyInterface) realmObject).setItemCount(((CartModelRealmProxyInterface) newObject).getItemCount());

        RealmList<CartItemModel> itemsList = ((CartModelRealmProxyInterface) newObject).getItems();
        RealmList<CartItemModel> itemsRealmList = ((CartModelRealmProxyInterface) realmObject).getItems();
        // The list is cleared first, so afterwards items holds exactly the source elements. With a
        // null source list it ends up empty.
        itemsRealmList.clear();
        if (itemsList != null) {
            for (int i = 0; i < itemsList.size(); i++) {
                CartItemModel itemsItem = itemsList.b(i);
                CartItemModel cacheItems = (CartItemModel) cache.get(itemsItem);
                if (cacheItems != null) {
                    itemsRealmList.a(cacheItems);
                } else {
                    // A hard-coded true, unlike copy, which passes on the caller's flag.
                    itemsRealmList.a(CartItemModelRealmProxy.copyOrUpdate(realm, itemsList.b(i), true, cache));
                }
            }
        }

        ((CartModelRealmProxyInterface) realmObject).setCurrency(((CartModelRealmProxyInterface) newObject).getCurrency());
        ((CartModelRealmProxyInterface) realmObject).setQuantity(((CartModelRealmProxyInterface) newObject).getTimestamp());
        ((CartModelRealmProxyInterface) realmObject).setExpiry(((CartModelRealmProxyInterface) newObject).getExpiry());

        VoucherModel voucherModelObj = ((CartModelRealmProxyInterface) newObject).getVoucher();
        if (voucherModelObj != null) {
            VoucherModel cachevoucherModel = (VoucherModel) cache.get(voucherModelObj);
            if (cachevoucherModel != null) {
                ((CartModelRealmProxyInterface) realmObject).setVoucher(cachevoucherModel);
            } else {
                ((CartModelRealmProxyInterface) realmObject).setVoucher(VoucherModelRealmProxy.copyOrUpdate(realm, voucherModelObj, true, cache));
            }
        } else {
            ((CartModelRealmProxyInterface) realmObject).setVoucher(null);
        }

        UserLoyaltyModel loyaltyModelObj = ((CartModelRealmProxyInterface) newObject).getLoyalty();
        if (loyaltyModelObj != null) {
            UserLoyaltyModel cacheloyaltyModel = (UserLoyaltyModel) cache.get(loyaltyModelObj);
            if (cacheloyaltyModel != null) {
                ((CartModelRealmProxyInterface) realmObject).setLoyalty(cacheloyaltyModel);
            } else {
                ((CartModelRealmProxyInterface) realmObject).setLoyalty(UserLoyaltyModelRealmProxy.copyOrUpdate(realm, loyaltyModelObj, true, cache));
            }
        } else {
            ((CartModelRealmProxyInterface) realmObject).setLoyalty(null);
        }

        VoucherModel appliedVoucherObj = ((CartModelRealmProxyInterface) newObject).getAppliedVoucher();
        if (appliedVoucherObj != null) {
            VoucherModel cacheappliedVoucher = (VoucherModel) cache.get(appliedVoucherObj);
            if (cacheappliedVoucher != null) {
                ((CartModelRealmProxyInterface) realmObject).setAppliedVoucher(cacheappliedVoucher);
            } else {
                ((CartModelRealmProxyInterface) realmObject).setAppliedVoucher(VoucherModelRealmProxy.copyOrUpdate(realm, appliedVoucherObj, true, cache));
            }
        } else {
            ((CartModelRealmProxyInterface) realmObject).setAppliedVoucher(null);
        }
        return realmObject;
    }

    /**
     * Prints every field as name:value inside braces. Links show only the class name or null, and
     * items shows only its size; for example "{items:RealmList<CartItemModel>[3]}". Each scalar
     * getter runs twice, once for the null test and once for the value.
     */
    @Override
    public String toString() {
        // An object that fails RealmObject.a gets a fixed string and no getter is called.
        if (!RealmObject.a(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CartModel = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId() != null ? (Long) getId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtotalPrice:");
        stringBuilder.append(getDiscount() != null ? (Double) getDiscount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{repeatingOrderId:");
        stringBuilder.append(getItemCount() != null ? (Long) getItemCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{items:");
        // Prints the element count rather than the elements, so nested item contents are not
        // shown.
        stringBuilder.append("RealmList<CartItemModel>[").append(getItems().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notes:");
        stringBuilder.append(getCurrency() != null ? (String) getCurrency() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scheduledTimestamp:");
        stringBuilder.append(getTimestamp() != null ? (Long) getTimestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(getExpiry() != null ? (Long) getExpiry() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voucherModel:");
        // Only whether the link is set appears here, not the linked object's fields.
        stringBuilder.append(getVoucher() != null ? "VoucherModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{loyaltyModel:");
        stringBuilder.append(getLoyalty() != null ? "UserLoyaltyModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memberGetMemberModel:");
        stringBuilder.append(getAppliedVoucher() != null ? "VoucherModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives other proxies and RealmObject access to this object's Realm (d) and row (c), as the
     * setters above do when they check a value's m_().d and m_().c.c().
     */
    @Override
    @SuppressWarnings("cast")
    public final ProxyState m_() {
        return this.proxyState;
    }

    /**
     * Hashes the Realm string from d.f(), the table name from c.o_().l() and the row index, which
     * are the same three values equals compares. The long row index is folded as rowIndex ^
     * (rowIndex >>> 32); for example, row 5 contributes 5, while row 2^32+1 folds to 2^32 and the
     * int cast yields 0.
     */
    @Override
    public int hashCode() {
        final String realmName = this.proxyState.d.f();
        final String tableName = this.proxyState.c.o_().l();
        final long rowIndex = this.proxyState.c.c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The XOR keeps the high 32 bits from being lost when the long is cast to int.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class, in Realms with equal d.f() strings,
     * on tables with equal names and at the same row index. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() equality means a plain CartModel or another subclass is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        final CartModelRealmProxy otherObj = (CartModelRealmProxy)o;
        final String path = this.proxyState.d.f();
        final String otherPath = otherObj.proxyState.d.f();
        // A null string on one side equals only a null on the other side.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;


        final String tableName = proxyState.c.o_().l();
        final String otherTableName = otherObj.proxyState.c.o_().l();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, since the row index only identifies the same row once the Realm and table
        // match.
        if (proxyState.c.c() != otherObj.proxyState.c.c()) return false;

        return true;
    }

}
