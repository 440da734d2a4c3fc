/*
 * Maps a cart item object onto the table class_CartItemModel. Getters and setters read and write
 * row columns through the proxy state that s() sets up, using column positions kept in the nested
 * column info. The static a(SharedRealm) builds the table with six columns when it is absent, and
 * a(SharedRealm, boolean) checks an existing table against the same six names, types and link
 * targets before returning a column info. Copying into a Realm enters at a(Realm, CartItemModel,
 * boolean, Map), which looks for an existing row by id and then either updates that row or creates
 * a new one. A cache map shared across nested copies lets a source object that was already copied
 * be reused instead of copied again.
 */
package io.realm;

import com.ellenia.direto.model.io.CartItemModel;
import com.ellenia.direto.model.io.CartProperty;
import com.ellenia.direto.model.io.ItemModel;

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

public class CartItemModelRealmProxy extends CartItemModel
        implements CartItemModelRealmProxyInterface, RealmObjectProxy
{

    /**
     * Holds one long per model field, each taken from the lookup a(path, table, "CartItemModel",
     * name). A name-to-value map is stored in the inherited F so that lookups by field name see
     * the same numbers.
     */
    static final class CartItemModelColumnInfo extends ColumnInfo implements Cloneable
    {

        /* Índices das colunas: id, amount, item, properties, comments, totalPrice. */
        public long a;
        public long b;
        public long c;
        public long d;
        public long e;
        public long f;

        /**
         * Returns the result of the superclass a() cast to this type; a ClassCastException follows
         * if that result is some other ColumnInfo.
         */
        @Override public final Object clone() throws CloneNotSupportedException
        {
            return (CartItemModelColumnInfo) super.a();
        }

        CartItemModelColumnInfo(String path, Table table)
        {
            // The capacity of 6 matches the six entries put below.
            final Map<String, Long> columnInfoMap = new HashMap<>(6);

            this.a = a(path,
                       table,
                       "CartItemModel",
                       "id");

            columnInfoMap.put("id", a);

            this.b = a(path,
                       table,
                       "CartItemModel",
                       "amount");

            columnInfoMap.put("amount", b);

            this.c = a(path,
                       table,
                       "CartItemModel",
                       "item");

            columnInfoMap.put("item", c);

            this.d = a(path,
                       table,
                       "CartItemModel",
                       "properties");

            columnInfoMap.put("properties", d);

            this.e = a(path,
                       table,
                       "CartItemModel",
                       "comments");

            columnInfoMap.put("comments", e);

            this.f = a(path,
                       table,
                       "CartItemModel",
                       "totalPrice");

            columnInfoMap.put("totalPrice", f);

            super.F = columnInfoMap;
        }

        /**
         * Copies all six column values and the map reference from another instance. The cast fails
         * with ClassCastException for any other ColumnInfo subtype. Afterwards both instances
         * share one map object, so a change to the map through either one is seen by both.
         */
        @Override public final void a(ColumnInfo src)
        {

            final CartItemModelColumnInfo src1 = (CartItemModelColumnInfo) src;
            this.a = src1.a;
            this.b = src1.b;
            this.c = src1.c;
            this.d = src1.d;
            this.e = src1.e;
            this.f = src1.f;
            super.F = src1.F;

        }
    }

    /* Nomes dos campos do modelo. */
    private static final List<String> d;

    /**
     * The list runs from id to totalPrice, the same order in which a(SharedRealm) adds the
     * columns. The unmodifiable wrapper makes any add or remove on d throw
     * UnsupportedOperationException.
     */
    static
    {
        final List<String> fieldNames             = new ArrayList<>();
        fieldNames.add("id");
        fieldNames.add("amount");
        fieldNames.add("item");
        fieldNames.add("properties");
        fieldNames.add("comments");
        fieldNames.add("totalPrice");
        d = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column info taken from the context in s(); every accessor reads its column number from here.
     */
    private CartItemModelColumnInfo a;
    /**
     * Proxy state, null until s() runs. Accessors dereference it, so they need s() to have been
     * called first.
     */
    private ProxyState<CartItemModel> b;
    /**
     * Cache for the properties list, built on the first call of f().
     */
    private RealmList<CartProperty> c;

    CartItemModelRealmProxy()
    {
        b.c();

    }

    /**
     * The guard makes repeated calls keep the first state and column info. Otherwise the method
     * reads the context held in BaseRealm.h and copies its a, b, d and e into the state's d, c, e
     * and f. The context's c is cast to this class's column info.
     */
    @Override public final void s()
    {
        if(this.b != null) return;

        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        this.a = (CartItemModelColumnInfo) context.c;
        this.b = new ProxyState<CartItemModel>(CartItemModel.class, this);
        this.b.d = context.a;
        this.b.c = context.b;
        this.b.e = context.d;
        this.b.f = context.e;
    }

    /* Campo 'id'. */
    @Override public final Long c()
    {

        // Each getter calls e() on the state's d before touching the row. Null comes back when the
        // row's b test on the id column is true; otherwise the long from f is returned.
        this.b.d.e();
        return this.b.c.b(this.a.a) ? null : this.b.c.f(this.a.a);
    }

    @Override public final void a(Long localId)
    {

        // The argument is never stored. With the state's b flag set the call returns without doing
        // anything; without it, e() runs and then RealmException is thrown. So an id can only be
        // given at creation, as b(Realm, ...) does by passing it to realm.a.
        if(!this.b.b)
        {
            this.b.d.e();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }

    }

    /* Campo 'amount'. */
    @Override public final Integer d()
    {

        this.b.d.e();
        // The stored long is narrowed with an int cast, which keeps the low 32 bits: a stored
        // 4294967297 reads back as 1.
        return this.b.c.b(this.a.b) ? null : (int) this.b.c.f(
                this.a.b);
    }

    @Override public final void b(Integer amount)
    {

        // All setters share one shape. With the state's b flag set, nothing is written unless e is
        // also set, and then the write goes through the row's table o_(), addressed by the row's
        // own index c(). Without the flag, e() runs and the row is written directly, with
        // c(column) for null and a(column, value) otherwise.
        if(this.b.b)
        {
            if(this.b.e)
            {
                final Row row = this.b.c;
                if(amount == null) row.o_()
                                      .b(a.b,
                                         row.c());
                else row.o_().b(a.b,
                                row.c(),
                                amount);
            }
        } else
        {
            this.b.d.e();
            if(amount == null) this.b.c.c(this.a.b);
            else this.b.c.a(this.a.b,
                            amount);
        }
    }

    /* Campo 'item'. */
    @Override public final ItemModel e()
    {

        this.b.d.e();
        // The link column is tested with a rather than b. When that test is false, the linked
        // object is fetched from the state's d using ItemModel.class and the row's m value for the
        // column, with false and an empty field list.
        return this.b.c.a(this.a.c) ? null : this.b.d.a(ItemModel.class,
                                                         this.b.c.m(
                                                                 this.a.c),
                                                         false,
                                                         Collections.<String>emptyList());
    }

    @Override public final void a(ItemModel item)
    {

        if(this.b.b)
        {
            if(this.b.e)
            {
                // With the b flag set, the link is left alone when e is unset or when "item"
                // appears in the state's f collection.
                if(!this.b.f.contains("item"))
                {
                    ItemModel itemObj = item;
                    // A value that is not a RealmObjectProxy is first passed to Realm.a, and the
                    // result is linked in its place. On this path unmanaged values are accepted,
                    // while the other branch rejects them.
                    if((item != null)
                            && !(item instanceof RealmObjectProxy))
                    {
                        itemObj = ((Realm) this.b.d)
                                .a(item);
                    }

                    final Row row = this.b.c;
                    if(itemObj == null) row.o(this.a.c);
                    else
                    {
                        // The linked object must pass RealmObject.a and have the same state d as
                        // this object. Each failure throws IllegalArgumentException before
                        // anything is written.
                        if(!RealmObject.a(itemObj))
                            throw new IllegalArgumentException("'value' is not a valid managed object.");
                        if(((RealmObjectProxy) itemObj).m_()
                                                       .d != this.b.d)
                            throw new IllegalArgumentException("'value' belongs to a different Realm.");
                        row.o_()
                           .c(this.a.c,
                              row.c(),
                              ((RealmObjectProxy) itemObj).m_()
                                                          .c.c());
                    }
                }
            }
        } else
        {
            this.b.d.e();
            if(item == null) this.b.c.o(this.a.c);
            else
            {
                // This branch accepts only objects that are already proxies. They must pass
                // RealmObject.a and share this object's d, or IllegalArgumentException is thrown
                // with nothing written.
                if(!(item instanceof RealmObjectProxy) || !RealmObject.a(item))
                {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if(((RealmObjectProxy) item).m_()
                                            .d != this.b.d)
                {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                this.b.c.b(
                        this.a.c,
                        ((RealmObjectProxy) item).m_().c.c());
            }
        }
    }

    /* Campo 'properties'; a lista é criada uma vez e reutilizada. */
    @Override public final RealmList<CartProperty> f()
    {
        // e() runs on every call, even when the cached list is returned.
        this.b.d.e();

        // The first call builds the list over the row's LinkView for the properties column and
        // keeps it, so later calls hand back the same RealmList instance.
        if(this.c != null) return this.c;
        else
        {
            final Class<CartProperty>          clazz = CartProperty.class;
            final LinkView           linkView = this.b.c
                    .n(this.a.d);
            this.c = new RealmList<>(clazz,
                                     linkView,
                                     this.b.d);
            return this.c;
        }
    }

    @Override public final void a(RealmList<CartProperty> properties)
    {

        if(this.b.b)
        {
            // Under the b flag, a list is converted only when e is set, "properties" is not in the
            // state's f, and the list is non-null with a() false. The conversion replaces each
            // non-proxy element with the result of Realm.a and keeps null elements; the original
            // list object is left unmodified.
            if(!this.b.e || this.b.f.contains("properties")) return;
            if((properties != null) && !properties.a())
            {
                final Realm         realm  = (Realm) this.b.d;
                final RealmList<CartProperty> newList     = new RealmList<>();
                for(final CartProperty item : properties)
                {
                    CartProperty obj = item;
                    if((obj != null)
                            && !(obj instanceof RealmObjectProxy))
                    {
                        obj = realm.a(obj);
                    }
                    newList.a(obj);
                }
                properties = newList;
            }
        }

        this.b.d.e();
        final LinkView      links          = this.b.c
                .n(this.a.d);
        // links.c() runs before the null check, so it is applied for a null argument too, which
        // then returns with nothing added.
        links.c();
        if(properties == null) return;

        // Elements are handed to links.a one by one. An element that is not a valid proxy, or that
        // comes from another d, throws, and any earlier elements have already been passed to
        // links.a.
        for(final RealmModel linkedObject : (RealmList<? extends RealmModel>) properties)
        {
            if(!(linkedObject instanceof RealmObjectProxy) || !RealmObject.a(linkedObject))
            {
                throw new IllegalArgumentException(
                        "Each element of 'value' must be a valid managed object.");
            }
            if(((RealmObjectProxy) linkedObject).m_()
                                                .d != this.b.d)
            {
                throw new IllegalArgumentException(
                        "Each element of 'value' must belong to the same Realm.");
            }
            links.a(((RealmObjectProxy) linkedObject).m_()
                                                     .c.c());
        }
    }

    /* Campo 'comments'. */
    @Override public final String g()
    {

        this.b.d.e();
        // Unlike the other getters, there is no null test here; the row's k result is returned as
        // is.
        return this.b.c.k(this.a.e);
    }

    @Override public final void a(String comments)
    {

        if(this.b.b)
        {
            if(this.b.e)
            {
                final Row row = this.b.c;
                if(comments == null) row.o_()
                                        .b(a.e,
                                           row.c());
                else row.o_().b(a.e,
                                row.c(),
                                comments);
            }
        } else
        {
            this.b.d.e();
            if(comments == null) this.b.c.c(this.a.e);
            else this.b.c.a(this.a.e,
                            comments);
        }
    }

    /* Campo 'totalPrice'. */
    @Override public final Double h()
    {

        this.b.d.e();
        // Double reads use the row's i; the writes below use a on the table or the row with the
        // value.
        return this.b.c.b(this.a.f)
               ? null
               : this.b.c.i(this.a.f);
    }

    @Override public final void a(Double price)
    {

        if(this.b.b)
        {
            if(this.b.e)
            {
                final Row row = this.b.c;
                if(price == null) row.o_()
                                     .b(a.f,
                                        row.c());
                else row.o_().a(a.f,
                                row.c(),
                                price);
            }
        } else
        {
            this.b.d.e();
            if(price == null) this.b.c.c(this.a.f);
            else this.b.c.a(this.a.f,
                            price);
        }
    }

    /**
     * When class_CartItemModel is absent, the table is built with its columns in the order of d.
     * For the item and properties links, the target table is created first through the other proxy
     * class when missing, because realm.b must find it. An existing table is returned as is,
     * without checking its columns.
     */
    public static Table a(SharedRealm realm)
    {

        if(!realm.a("class_CartItemModel"))
        {
            final Table table = realm.b("class_CartItemModel");
            table.a(RealmFieldType.INTEGER,
                    "id",
                    true);
            table.a(RealmFieldType.INTEGER,
                    "amount",
                    true);

            if(!realm.a("class_ItemModel"))
            {
                ItemModelRealmProxy.a(realm);
            }
            table.a(RealmFieldType.OBJECT,
                    "item",
                    realm.b("class_ItemModel"));

            if(!realm.a("class_CartProperty"))
            {
                CartPropertyRealmProxy.a(realm);
            }
            table.a(RealmFieldType.LIST,
                    "properties",
                    realm.b("class_CartProperty"));
            table.a(RealmFieldType.STRING,
                    "comments",
                    true);
            table.a(RealmFieldType.DOUBLE,
                    "totalPrice",
                    true);
            table.g(table.a("id"));
            table.b("id");
            return table;
        }
        return realm.b("class_CartItemModel");
    }

    /**
     * Checks an existing table and returns column info for it. The first mismatch throws
     * RealmMigrationNeededException carrying the string from realm.d.d. Each field is checked for
     * presence in the name-to-type map, then for its type, then for its table.a result or link
     * target.
     */
    public static CartItemModelColumnInfo a(SharedRealm realm,
                                            boolean allowExtraColumns)
    {

        if(!realm.a("class_CartItemModel"))
            throw new RealmMigrationNeededException(realm.d.d,
                                                    "The 'CartItemModel' class is missing from the schema for this Realm.");
        final Table table = realm.b("class_CartItemModel");
        final long columnCount = table.e();
        // Fewer than six columns always fails, while more than six only logs when
        // allowExtraColumns is true. With 7 columns, true lets the checks continue and false stops
        // them here.
        if(columnCount != 6L)
        {
            if(columnCount < 6L)
                throw new RealmMigrationNeededException(realm.d.d,
                                                        "Field count is less than expected - expected 6 but was " + columnCount);
            if(allowExtraColumns)
                RealmLog.b("Field count is more than expected - expected 6 but was %1$d",
                           columnCount);
            else
                throw new RealmMigrationNeededException(realm.d.d,
                                                        "Field count is more than expected - expected 6 but was " + columnCount);
        }
        final Map<String, RealmFieldType> columnTypes      = new HashMap<>();
        // Types are collected from every column, extra ones included, so the lookups below work by
        // name rather than by position.
        for(long i = 0; i < columnCount; i++) columnTypes.put(table.b(i),
                                                              table.c(i));

        // Column info is built before the checks, so the id checks can compare the table's key
        // column g() with columnInfo.a.
        final CartItemModelColumnInfo columnInfo      = new CartItemModelColumnInfo(
                realm.d.d,
                table);

        if(!table.h())
            throw new RealmMigrationNeededException(realm.d.d,
                                                    "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        if(table.g() != columnInfo.a)
            throw new RealmMigrationNeededException(
                    realm.d.d,
                    "Primary Key annotation definition was changed, from field " + table.b(
                            table.g()) + " to field id");
        if(!columnTypes.containsKey("id"))
            throw new RealmMigrationNeededException(
                    realm.d.d,
                    "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(columnTypes.get("id") != RealmFieldType.INTEGER)
            throw new RealmMigrationNeededException(realm.d.d,
                                                    "Invalid type 'Long' for field 'id' in existing Realm file.");
        if(!table.a(columnInfo.a))
            throw new RealmMigrationNeededException(
                    realm.d.d,
                    "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        if(!table.h(table.a("id")))
            throw new RealmMigrationNeededException(
                    realm.d.d,
                    "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        if(!columnTypes.containsKey("amount"))
            throw new RealmMigrationNeededException(
                    realm.d.d,
                    "Missing field 'amount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(columnTypes.get("amount") != RealmFieldType.INTEGER)
            throw new RealmMigrationNeededException(realm.d.d,
                                                    "Invalid type 'Integer' for field 'amount' in existing Realm file.");
        if(!table.a(columnInfo.b))
            throw new RealmMigrationNeededException(
                    realm.d.d,
                    "Field 'amount' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'amount' or migrate using RealmObjectSchema.setNullable().");
        if(!columnTypes.containsKey("item"))
            throw new RealmMigrationNeededException(
                    realm.d.d,
                    "Missing field 'item' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(columnTypes.get("item") != RealmFieldType.OBJECT)
            throw new RealmMigrationNeededException(realm.d.d,
                                                    "Invalid type 'ItemModel' for field 'item'");
        if(!realm.a("class_ItemModel"))
            throw new RealmMigrationNeededException(realm.d.d,
                                                    "Missing class 'class_ItemModel' for field 'item'");
        final Table table_1 = realm.b("class_ItemModel");
        // The link target is checked by comparing, through a, the table behind the item column
        // with class_ItemModel. Properties is checked the same way against class_CartProperty.
        if(!table.e(columnInfo.c).a(table_1))
            throw new RealmMigrationNeededException(realm.d.d,
                                                    "Invalid RealmObject for field 'item': '" + table
                                                            .e(
                                                                    columnInfo.c)
                                                            .l() + "' expected - was '" + table_1.l() + "'");
        if(!columnTypes.containsKey("properties"))
            throw new RealmMigrationNeededException(realm.d.d,
                                                    "Missing field 'properties'");
        if(columnTypes.get("properties") != RealmFieldType.LIST)
            throw new RealmMigrationNeededException(realm.d.d,
                                                    "Invalid type 'CartProperty' for field 'properties'");
        if(!realm.a("class_CartProperty"))
            throw new RealmMigrationNeededException(
                    realm.d.d,
                    "Missing class 'class_CartProperty' for field 'properties'");
        final Table table_2 = realm.b("class_CartProperty");
        if(!table.e(columnInfo.d).a(
                table_2))
            throw new RealmMigrationNeededException(
                    realm.d.d,
                    "Invalid RealmList type for field 'properties': '" + table.e(
                            columnInfo.d).l() + "' expected - was '" + table_2.l() + "'");
        if(!columnTypes.containsKey("comments"))
            throw new RealmMigrationNeededException(
                    realm.d.d,
                    "Missing field 'comments' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(columnTypes.get("comments") != RealmFieldType.STRING)
            throw new RealmMigrationNeededException(realm.d.d,
                                                    "Invalid type 'String' for field 'comments' in existing Realm file.");
        if(!table.a(columnInfo.e))
            throw new RealmMigrationNeededException(
                    realm.d.d,
                    "Field 'comments' is required. Either set @Required to field 'comments' or migrate using RealmObjectSchema.setNullable().");
        if(!columnTypes.containsKey("totalPrice"))
            throw new RealmMigrationNeededException(
                    realm.d.d,
                    "Missing field 'totalPrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(columnTypes.get("totalPrice") != RealmFieldType.DOUBLE)
            throw new RealmMigrationNeededException(realm.d.d,
                                                    "Invalid type 'Double' for field 'totalPrice' in existing Realm file.");
        if(!table.a(columnInfo.f))
            throw new RealmMigrationNeededException(
                    realm.d.d,
                    "Field 'totalPrice' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'totalPrice' or migrate using RealmObjectSchema.setNullable().");
        return columnInfo;
    }

    /**
     * Returns the same table name that both static a methods use literally.
     */
    public static String i()
    {
        return "class_CartItemModel";
    }

    /**
     * A proxy from a Realm whose c differs from realm.c is rejected. One whose d.f() equals
     * realm.f() is returned unchanged, and an object already in cache returns its copy.
     */
    public static CartItemModel a(Realm realm,
                                  CartItemModel object,
                                  boolean update,
                                  Map<RealmModel, RealmObjectProxy> cache)
    {
        if((object instanceof RealmObjectProxy)
                && (((RealmObjectProxy) object).m_()
                                               .d != null)
                && (((RealmObjectProxy) object)
                            .m_()
                            .d.c != realm.c))
        {
            throw new IllegalArgumentException(
                    "Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if((object instanceof RealmObjectProxy)
                && (((RealmObjectProxy) object).m_()
                                               .d != null)
                && (((RealmObjectProxy) object)
                            .m_()
                            .d.f()
                            .equals(realm.f())))
        {
            return object;
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        final RealmObjectProxy realmObjectProxy          = cache.get(object);
        if(realmObjectProxy != null) return (CartItemModel) realmObjectProxy;
        else
        {
            CartItemModel realmObject = null;
            boolean                update1    = update;

            // With update requested, the id is looked up in the primary key column: a null id uses
            // table.i, otherwise table.c with the long value. A result of -1 means no row, and
            // then update1 turns false so the object is created instead.
            if(update1)
            {
                final Table     table      = realm.c(CartItemModel.class);
                long            pkColumnIndex    = table.g();

                final Number value            = ((CartItemModelRealmProxyInterface) object).c();
                long                rowIndex;

                if(value == null) rowIndex = table.i(pkColumnIndex);
                else rowIndex = table.c(pkColumnIndex,
                                        value.longValue());
                if(rowIndex != -1)
                {
                    // The context from BaseRealm.h is filled for the found row before the proxy is
                    // constructed and the cache entry added. The no-argument a() in finally runs
                    // even when either step throws.
                    try
                    {
                        objectContext.a(realm,
                                        table.f(rowIndex),
                                        realm.f.a(CartItemModel.class),
                                        false,
                                        Collections.<String>emptyList());
                        realmObject = new CartItemModelRealmProxy();
                        cache.put(object,
                                  (RealmObjectProxy) realmObject);
                    } finally
                    {
                        objectContext.a();
                    }
                } else update1 = false;
            }

            if(update1)
            {
                // This is the update path when a row was found. Otherwise the object is created,
                // passing on the caller's original update flag so nested copies still try to
                // update.
                return a(realm, realmObject, object, cache);
            } else
            {
                return b(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates the row with its id through realm.a, because the id setter never stores a value,
     * then copies every other field. The new object goes into cache before links are followed, so
     * a nested object that leads back to newObject finds this copy instead of creating a second
     * one.
     */
    private static CartItemModel b(Realm realm,
                                   CartItemModel newObject,
                                   boolean update,
                                   Map<RealmModel, RealmObjectProxy> cache)
    {
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if(cachedRealmObject != null) return (CartItemModel) cachedRealmObject;
        else
        {
            final CartItemModel realmObject  = realm.a(
                    CartItemModel.class,
                    ((CartItemModelRealmProxyInterface)
                            newObject).c(),
                    false,
                    Collections.<String>emptyList());
            cache.put(newObject,
                      (RealmObjectProxy) realmObject);

            ((CartItemModelRealmProxyInterface) realmObject).b(((CartItemModelRealmProxyInterface)
                    newObject).d());

            // A linked item already in cache is reused; otherwise it is copied through
            // ItemModelRealmProxy.a with the same update flag and cache.
            final ItemModel item = ((CartItemModelRealmProxyInterface) newObject).e();
            if(item != null)
            {
                final ItemModel cacheitem = (ItemModel) cache.get(item);
                if(cacheitem != null)
                {
                    ((CartItemModelRealmProxyInterface) realmObject).a(
                            cacheitem);
                } else
                {
                    ((CartItemModelRealmProxyInterface) realmObject).a(
                            ItemModelRealmProxy.a(
                                    realm,
                                    item,
                                    update,
                                    cache));
                }
            } else
            {
                ((CartItemModelRealmProxyInterface) realmObject).a((ItemModel) null);
            }

            final RealmList<CartProperty> propertiesList = ((CartItemModelRealmProxyInterface) newObject).f();
            if(propertiesList != null)
            {
                final RealmList<CartProperty> propertiesRealmList = ((CartItemModelRealmProxyInterface) realmObject).f();
                // Elements are appended in source order, each taken from cache or copied with
                // CartPropertyRealmProxy.a. A null source list leaves the new list untouched.
                for(int i = 0; i < propertiesList.size(); i++)
                {
                    final CartProperty cachepropertiesList = (CartProperty) cache.get(propertiesList.b(i));
                    if(cachepropertiesList != null)
                    {
                        propertiesRealmList.a(cachepropertiesList);
                    } else
                    {
                        propertiesRealmList.a(
                                CartPropertyRealmProxy.a(
                                        realm,
                                        propertiesList.b(i),
                                        update,
                                        cache));
                    }
                }
            }

            ((CartItemModelRealmProxyInterface) realmObject).a(((CartItemModelRealmProxyInterface)
                    newObject).g());

            ((CartItemModelRealmProxyInterface) realmObject).a(((CartItemModelRealmProxyInterface)
                    newObject).h());

            return realmObject;
        }
    }

    /**
     * Overwrites a found row with newObject's fields, leaving the id untouched. Nested item and
     * properties are copied with update true regardless of the caller's flag.
     */
    private static CartItemModel a(Realm realm,
                                   CartItemModel realmObject,
                                   CartItemModel newObject,
                                   Map<RealmModel, RealmObjectProxy> cache)
    {

        ((CartItemModelRealmProxyInterface) realmObject).b(((CartItemModelRealmProxyInterface)
                newObject).d());

        final ItemModel item = ((CartItemModelRealmProxyInterface) newObject).e();
        if(item != null)
        {
            final ItemModel cacheitem = (ItemModel) cache.get(item);
            if(cacheitem != null)
            {
                ((CartItemModelRealmProxyInterface) realmObject).a(
                        cacheitem);
            } else
            {
                ((CartItemModelRealmProxyInterface) realmObject).a(
                        ItemModelRealmProxy.a(realm,
                                              item,
                                              true,
                                              cache));
            }
        } else
        {
            ((CartItemModelRealmProxyInterface) realmObject).a((ItemModel) null);
        }

        final RealmList<CartProperty> propertiesList    = ((CartItemModelRealmProxyInterface) newObject).f();
        final RealmList<CartProperty> propertiesRealmList = ((CartItemModelRealmProxyInterface) realmObject).f();
        // The target list is cleared before refilling, so afterwards it holds exactly the source
        // elements in order, or nothing when the source list is null.
        propertiesRealmList.clear();
        if(propertiesList != null)
        {
            for(int i = 0; i < propertiesList.size(); i++)
            {
                final CartProperty
                        cachepropertiesList = (CartProperty) cache.get(propertiesList.b(i));
                if(cachepropertiesList != null)
                {
                    propertiesRealmList.a(cachepropertiesList);
                } else
                {
                    propertiesRealmList.a(CartPropertyRealmProxy.a(
                            realm,
                            propertiesList.b(i),
                            true,
                            cache));
                }
            }
        }

        ((CartItemModelRealmProxyInterface) realmObject).a(((CartItemModelRealmProxyInterface)
                newObject).g());

        ((CartItemModelRealmProxyInterface) realmObject).a(((CartItemModelRealmProxyInterface)
                newObject).h());

        return realmObject;
    }

    /**
     * Non-null getters are called twice, once to test and once to print. The item shows only as
     * its type name and properties only as its size, e.g. CartItemModel =
     * [{id:5},{amount:2},{item:ItemModel},{properties:RealmList<CartProperty>[3]},{comments:null},{totalPrice:9.5}].
     */
    @Override public String toString()
    {

        // An object failing RealmObject.a prints "Invalid object" without any getter being called.
        if(!RealmObject.a(this)) return "Invalid object";
        final StringBuilder stringBuilder = new StringBuilder("CartItemModel = [");
        stringBuilder.append("{id:");
        stringBuilder.append(c() != null ? c() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount:");
        stringBuilder.append(d() != null ? d() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{item:");
        stringBuilder.append(e() != null ? "ItemModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{properties:");
        stringBuilder.append("RealmList<CartProperty>[").append(f().size()).append(
                "]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comments:");
        stringBuilder.append(g() != null ? g() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalPrice:");
        stringBuilder.append(h() != null ? h() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Other proxies read this state to compare d and to get the row index c(), as the link setters
     * here do.
     */
    @Override public final ProxyState m_()
    {
        return this.b;
    }

    /**
     * Combines the string from d.f(), the table name from l() and the row index, the same three
     * values that equals compares, so equal objects hash alike. The long index is folded by xor of
     * its halves: index 5 gives 5, and 4294967301 (2^32 + 5) gives 5 ^ 1 = 4.
     */
    @Override public int hashCode()
    {
        final String realmName = this.b.d.f();
        final String tableName = this.b.c.o_().l();
        final long   rowIndex  = this.b.c.c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when both string values match, with two nulls counting as equal, and
     * the row indices are the same. Any other class, including a plain CartItemModel, is unequal.
     */
    @Override public boolean equals(Object o)
    {
        if(this == o) return true;
        if((o == null) || (this.getClass() != o.getClass())) return false;

        final CartItemModelRealmProxy aCartItemModel = (CartItemModelRealmProxy) o;

        final String                      path1 = this.b.d.f();
        final String                      path2 = aCartItemModel.b.d.f();
        if((path1 != null) ? !path1.equals(path2) : path2 != null)
            return false;

        final String tableName1 = this.b.c.o_().l();
        final String tableName2 = aCartItemModel.b.c.o_().l();
        if(((tableName1 != null) ? !tableName1.equals(
                tableName2) : tableName2 != null))
        {
            return false;
        }

        if(this.b.c.c() != aCartItemModel.b.c.c()) return false;

        return true;
    }
}
