/*
 * Maps a StoreModel onto one row of the class_StoreModel table. Each getter reads a column through
 * the Row held in proxyState, and each setter writes one. The column indices come from a
 * StoreModelColumnInfo that s() takes from the thread's object context. The static methods create
 * the table and the tables it links to, check an existing table against the 31 expected columns,
 * and copy a StoreModel into a Realm, either adding a row or overwriting the row whose id matches.
 * Copying walks the linked AddressModel, CartModel, StoreSettingsModel, VoucherModel and
 * CustomPageModel objects, and one shared cache map ensures each source object is copied once.
 * equals and hashCode use the proxyState.d.f() string, the table name and the row index, never
 * field values.
 */
package io.realm;

import com.ellenia.direto.model.io.AddressModel;
import com.ellenia.direto.model.io.CartModel;
import com.ellenia.direto.model.io.CustomPageModel;
import com.ellenia.direto.model.io.StoreModel;
import com.ellenia.direto.model.io.StoreSettingsModel;
import com.ellenia.direto.model.io.VoucherModel;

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

/**
 * Extends StoreModel, so a proxy can be passed wherever a StoreModel is expected. The copy methods
 * cast both the source and the target to StoreModelRealmProxyInterface, so any StoreModel handed
 * to them must implement that interface or a ClassCastException follows.
 */
public class StoreModelRealmProxy extends StoreModel
    implements RealmObjectProxy, StoreModelRealmProxyInterface {

    /**
     * The 31 persisted field names, in the same order as the columns added in a(SharedRealm) and
     * the index fields a through E of StoreModelColumnInfo. A new field has to appear in all three
     * places, and the validator's hard-coded count of 31 has to change with it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The names are collected in a local ArrayList that nothing else references. Only the
        // wrapper built at the end of the block is published.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("description");
        fieldNames.add("encodedName");
        fieldNames.add("lat");
        fieldNames.add("lng");
        fieldNames.add("minimumOrder");
        fieldNames.add("minWaitingTime");
        fieldNames.add("maxWaitingTime");
        fieldNames.add("coverPhoto");
        fieldNames.add("logoPhoto");
        fieldNames.add("formattedMinimumOrder");
        fieldNames.add("isOpenNow");
        fieldNames.add("formattedContactTelephone");
        fieldNames.add("isOnlinePaymentAvailable");
        fieldNames.add("isOfflinePaymentAvailable");
        fieldNames.add("cheapestDeliveryFee");
        fieldNames.add("reliableCheapestDeliveryFee");
        fieldNames.add("isMultipleStore");
        fieldNames.add("acceptTakeout");
        fieldNames.add("takeoutTime");
        fieldNames.add("addressModel");
        fieldNames.add("cartModel");
        fieldNames.add("settingsModel");
        fieldNames.add("mDeliveryStatus");
        fieldNames.add("mCanOrder");
        fieldNames.add("timestamp");
        fieldNames.add("mHideAddress");
        fieldNames.add("mMemberGetMemberVoucher");
        fieldNames.add("custompages");
        fieldNames.add("mSaveCardAvailable");
        // The unmodifiable wrapper throws UnsupportedOperationException on add, remove or set, so
        // code reading FIELD_NAMES cannot change the shared order.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indices read by every accessor. The field stays null until s() assigns it from the
     * context's c field, so s() has to run before any getter or setter is used.
     */
    private StoreModelColumnInfo columnInfo;
    /**
     * Per-object state shared by all accessors. c is the Row they read and write. d is cast to
     * Realm in the link setters and compared by reference to decide whether another object belongs
     * to the same Realm. b and e pick the write path in each setter, and f is tested by field name
     * to make link and list setters return early.
     */
    private ProxyState<StoreModel> proxyState;
    /**
     * Set by K() on its first call and returned unchanged afterwards, so every caller of K() on
     * this proxy gets the same RealmList instance. No code here resets it.
     */
    private RealmList<CustomPageModel> customPagesCache;

    StoreModelRealmProxy() {
        proxyState.c();
    }

    // Binds this proxy to the object context of the current thread
    @Override
    public final void s() {
        // The null test makes binding happen once. A second call keeps the columnInfo and
        // proxyState already set, even if the thread's context now holds other values.
        if (proxyState == null) {
            // Reads the context from BaseRealm.h with get(). The context's a, b, c, d and e fields
            // are copied below, so they must be set before s() runs.
            BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.h.get();
            // The cast throws ClassCastException if the context holds column info built for
            // another model class, so the context has to be prepared for StoreModel.
            this.columnInfo = (StoreModelColumnInfo) realmObjectContext.c;
            // The new ProxyState is tied to StoreModel.class and to this proxy. Its c, d, e and f
            // fields are then copied one by one from the context's b, a, d and e.
            this.proxyState = new ProxyState<StoreModel>(StoreModel.class, this);
            this.proxyState.d = realmObjectContext.a;
            this.proxyState.c = realmObjectContext.b;
            this.proxyState.e = realmObjectContext.d;
            this.proxyState.f = realmObjectContext.e;
        }
    }

    /**
     * Reads id from column a. proxyState.d.e() runs first, as in every getter here. When the row's
     * b(a) is true the result is null; otherwise the long from f(a) is boxed into a Long with no
     * narrowing.
     */
    @Override
    @SuppressWarnings("cast")
    public final Long h() {
        proxyState.d.e();
        if (proxyState.c.b(columnInfo.a)) {
            return null;
        }
        return (long) proxyState.c.f(columnInfo.a);
    }

    /**
     * The id cannot be rewritten through this setter. With proxyState.b set the call returns
     * without writing anything. Otherwise it runs proxyState.d.e() and throws RealmException for
     * any argument, even null or a value equal to the stored id. For that reason the copy code
     * sets the id only when the row is made.
     */
    @Override
    @SuppressWarnings("cast")
    public final void a(Long value) {
        if (proxyState.b) {
            // Primary Key
            return;
        } else {
            proxyState.d.e();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Reads name from column b by casting the row's k(b) result to String. There is no separate
     * null test, so whatever k(b) returns, null included, goes straight to the caller.
     */
    @Override
    @SuppressWarnings("cast")
    public final String i() {
        proxyState.d.e();
        return (java.lang.String) proxyState.c.k(columnInfo.b);
    }

    /**
     * Writes name to column b by one of two paths, a shape every scalar setter below repeats with
     * its own column. With proxyState.b set, the value goes to row.o_() at the row's index c(),
     * but only when proxyState.e is also true; when e is false the value is dropped without error.
     * With b clear, proxyState.d.e() runs first, then the row is written directly.
     */
    @Override
    @SuppressWarnings("cast")
    public final void a(String value) {
        if (proxyState.b) {
            if (proxyState.e) {
                Row row = this.proxyState.c;
                // On this path a null takes the two-argument b(column, index) call, and a non-null
                // string takes the three-argument form carrying the value.
                if (value == null) {
                    row.o_().b(columnInfo.b, row.c());
                } else {
                    row.o_().b(columnInfo.b, row.c(), value);
                }
            }
        } else {
            proxyState.d.e();
            // On the direct path a null goes to c(b) and returns at once, so a(b, value) only ever
            // receives a non-null String.
            if (value == null) {
                proxyState.c.c(columnInfo.b);
                return;
            }
            proxyState.c.a(columnInfo.b, value);
        }
    }

    /**
     * Reads description from column c and casts the row's k(c) result, passing a null through
     * unchanged, exactly as name does.
     */
    @Override
    @SuppressWarnings("cast")
    public final String j() {
        proxyState.d.e();
        return (java.lang.String) proxyState.c.k(columnInfo.c);
    }

    /**
     * Stores description in column c. When proxyState.b is true but e is false, nothing is written
     * and the earlier description stays in place.
     */
    @Override
    @SuppressWarnings("cast")
    public final void b(String value) {
        if (proxyState.b) {
            if (proxyState.e) {
                Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(columnInfo.c, row.c());
                } else {
                    row.o_().b(columnInfo.c, row.c(), value);
                }
            }
        } else {
            proxyState.d.e();
            if (value == null) {
                proxyState.c.c(columnInfo.c);
                return;
            }
            proxyState.c.a(columnInfo.c, value);
        }
    }

    /**
     * encodedName is kept in its own column, d, and is read the same way as the other String
     * fields. Nothing here derives it from name or checks it against name.
     */
    @Override
    @SuppressWarnings("cast")
    public final String k() {
        proxyState.d.e();
        return (java.lang.String) proxyState.c.k(columnInfo.d);
    }

    /**
     * Writes encodedName to column d. Null and non-null values go through different row calls,
     * c(d) versus a(d, value), so each branch needs the matching column index if columns change.
     */
    @Override
    @SuppressWarnings("cast")
    public final void c(String value) {
        if (proxyState.b) {
            if (proxyState.e) {
                Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(columnInfo.d, row.c());
                } else {
                    row.o_().b(columnInfo.d, row.c(), value);
                }
            }
        } else {
            proxyState.d.e();
            if (value == null) {
                proxyState.c.c(columnInfo.d);
                return;
            }
            proxyState.c.a(columnInfo.d, value);
        }
    }

    /**
     * Reads lat from column e. The b(e) test comes before the read, so i(e) is called only when
     * b(e) is false, and the caller gets null rather than a number in the other case.
     */
    @Override
    @SuppressWarnings("cast")
    public final Double l() {
        proxyState.d.e();
        if (proxyState.c.b(columnInfo.e)) {
            return null;
        }
        return (double) proxyState.c.i(columnInfo.e);
    }

    /**
     * Writes lat to column e. On the proxyState.b path, Double and Boolean values go through
     * a(...) on row.o_(), while String, Integer and Long values go through b(...). Changing a
     * field's Java type therefore also means switching this call.
     */
    @Override
    @SuppressWarnings("cast")
    public final void a(Double value) {
        if (proxyState.b) {
            if (proxyState.e) {
                Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(columnInfo.e, row.c());
                } else {
                    row.o_().a(columnInfo.e, row.c(), value);
                }
            }
        } else {
            proxyState.d.e();
            if (value == null) {
                proxyState.c.c(columnInfo.e);
                return;
            }
            proxyState.c.a(columnInfo.e, value);
        }
    }

    /**
     * Reads lng from column f with the same null-first test as lat. The two are separate columns,
     * so one can be null while the other holds a value.
     */
    @Override
    @SuppressWarnings("cast")
    public final Double m() {
        proxyState.d.e();
        if (proxyState.c.b(columnInfo.f)) {
            return null;
        }
        return (double) proxyState.c.i(columnInfo.f);
    }

    /**
     * Stores lng in column f. On the direct path the boxed Double is handed to the row's a(f,
     * value) after the null case has already returned.
     */
    @Override
    @SuppressWarnings("cast")
    public final void b(Double value) {
        if (proxyState.b) {
            if (proxyState.e) {
                Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(columnInfo.f, row.c());
                } else {
                    row.o_().a(columnInfo.f, row.c(), value);
                }
            }
        } else {
            proxyState.d.e();
            if (value == null) {
                proxyState.c.c(columnInfo.f);
                return;
            }
            proxyState.c.a(columnInfo.f, value);
        }
    }

    /**
     * Reads minimumOrder from column g as a nullable Double. The text version,
     * formattedMinimumOrder, lives in column l, and neither value is computed from the other here.
     */
    @Override
    @SuppressWarnings("cast")
    public final Double n() {
        proxyState.d.e();
        if (proxyState.c.b(columnInfo.g)) {
            return null;
        }
        return (double) proxyState.c.i(columnInfo.g);
    }

    /**
     * Sets minimumOrder in column g only. formattedMinimumOrder in column l is untouched, so the
     * two can disagree until f(String) is also called.
     */
    @Override
    @SuppressWarnings("cast")
    public final void c(Double value) {
        if (proxyState.b) {
            if (proxyState.e) {
                Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(columnInfo.g, row.c());
                } else {
                    row.o_().a(columnInfo.g, row.c(), value);
                }
            }
        } else {
            proxyState.d.e();
            if (value == null) {
                proxyState.c.c(columnInfo.g);
                return;
            }
            proxyState.c.a(columnInfo.g, value);
        }
    }

    /**
     * Reads minWaitingTime from column h. The long from f(h) is cast to int, which keeps only the
     * low 32 bits: a stored 4294967297 would read back as 1. A null comes from the b(h) test
     * first.
     */
    @Override
    @SuppressWarnings("cast")
    public final Integer o() {
        proxyState.d.e();
        if (proxyState.c.b(columnInfo.h)) {
            return null;
        }
        return (int) proxyState.c.f(columnInfo.h);
    }

    /**
     * Stores minWaitingTime in column h. Nothing compares it with maxWaitingTime, so a minimum
     * above the maximum is stored exactly as given.
     */
    @Override
    @SuppressWarnings("cast")
    public final void a(Integer value) {
        if (proxyState.b) {
            if (proxyState.e) {
                Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(columnInfo.h, row.c());
                } else {
                    row.o_().b(columnInfo.h, row.c(), value);
                }
            }
        } else {
            proxyState.d.e();
            if (value == null) {
                proxyState.c.c(columnInfo.h);
                return;
            }
            proxyState.c.a(columnInfo.h, value);
        }
    }

    /**
     * Reads maxWaitingTime from column i with the same int narrowing as minWaitingTime, so only
     * the low 32 bits of the stored integer reach the caller.
     */
    @Override
    @SuppressWarnings("cast")
    public final Integer p() {
        proxyState.d.e();
        if (proxyState.c.b(columnInfo.i)) {
            return null;
        }
        return (int) proxyState.c.f(columnInfo.i);
    }

    /**
     * Writes maxWaitingTime to column i. A null is sent to c(i) instead of being stored as zero,
     * so readers see null rather than 0 afterwards only if c(i) leaves the column null.
     */
    @Override
    @SuppressWarnings("cast")
    public final void b(Integer value) {
        if (proxyState.b) {
            if (proxyState.e) {
                Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(columnInfo.i, row.c());
                } else {
                    row.o_().b(columnInfo.i, row.c(), value);
                }
            }
        } else {
            proxyState.d.e();
            if (value == null) {
                proxyState.c.c(columnInfo.i);
                return;
            }
            proxyState.c.a(columnInfo.i, value);
        }
    }

    /**
     * Reads coverPhoto from column j with a plain cast of k(j). No null check of its own is made.
     */
    @Override
    @SuppressWarnings("cast")
    public final String q() {
        proxyState.d.e();
        return (java.lang.String) proxyState.c.k(columnInfo.j);
    }

    /**
     * Writes coverPhoto to column j. The string is passed on exactly as given, with no length,
     * format or emptiness check in this method.
     */
    @Override
    @SuppressWarnings("cast")
    public final void d(String value) {
        if (proxyState.b) {
            if (proxyState.e) {
                Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(columnInfo.j, row.c());
                } else {
                    row.o_().b(columnInfo.j, row.c(), value);
                }
            }
        } else {
            proxyState.d.e();
            if (value == null) {
                proxyState.c.c(columnInfo.j);
                return;
            }
            proxyState.c.a(columnInfo.j, value);
        }
    }

    /**
     * Reads logoPhoto from column k, following the same pass-through cast as the other String
     * getters.
     */
    @Override
    @SuppressWarnings("cast")
    public final String r() {
        proxyState.d.e();
        return (java.lang.String) proxyState.c.k(columnInfo.k);
    }

    /**
     * Stores logoPhoto in column k. Like coverPhoto, the value is written without any check on its
     * content.
     */
    @Override
    @SuppressWarnings("cast")
    public final void e(String value) {
        if (proxyState.b) {
            if (proxyState.e) {
                Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(columnInfo.k, row.c());
                } else {
                    row.o_().b(columnInfo.k, row.c(), value);
                }
            }
        } else {
            proxyState.d.e();
            if (value == null) {
                proxyState.c.c(columnInfo.k);
                return;
            }
            proxyState.c.a(columnInfo.k, value);
        }
    }

    /**
     * Reads formattedMinimumOrder from column l. The getter's name ends in an underscore, but it
     * behaves like every other String getter.
     */
    @Override
    @SuppressWarnings("cast")
    public final String l_() {
        proxyState.d.e();
        return (java.lang.String) proxyState.c.k(columnInfo.l);
    }

    /**
     * Writes formattedMinimumOrder to column l. This text is stored as given and is not recomputed
     * from minimumOrder in column g.
     */
    @Override
    @SuppressWarnings("cast")
    public final void f(String value) {
        if (proxyState.b) {
            if (proxyState.e) {
                Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(columnInfo.l, row.c());
                } else {
                    row.o_().b(columnInfo.l, row.c(), value);
                }
            }
        } else {
            proxyState.d.e();
            if (value == null) {
                proxyState.c.c(columnInfo.l);
                return;
            }
            proxyState.c.a(columnInfo.l, value);
        }
    }

    /**
     * Reads isOpenNow from column m by boxing g(m), but b(m) can make it null. Code that unboxes
     * the result in a condition throws NullPointerException in that case.
     */
    @Override
    @SuppressWarnings("cast")
    public final Boolean t() {
        proxyState.d.e();
        if (proxyState.c.b(columnInfo.m)) {
            return null;
        }
        return (boolean) proxyState.c.g(columnInfo.m);
    }

    /**
     * Stores isOpenNow in column m. Boolean values take the a(...) call on row.o_(), the same call
     * used for Double fields.
     */
    @Override
    @SuppressWarnings("cast")
    public final void a(Boolean value) {
        if (proxyState.b) {
            if (proxyState.e) {
                Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(columnInfo.m, row.c());
                } else {
                    row.o_().a(columnInfo.m, row.c(), value);
                }
            }
        } else {
            proxyState.d.e();
            if (value == null) {
                proxyState.c.c(columnInfo.m);
                return;
            }
            proxyState.c.a(columnInfo.m, value);
        }
    }

    /**
     * Reads formattedContactTelephone from column n, cast from k(n) with null passed through.
     */
    @Override
    @SuppressWarnings("cast")
    public final String u() {
        proxyState.d.e();
        return (java.lang.String) proxyState.c.k(columnInfo.n);
    }

    /**
     * Writes formattedContactTelephone to column n. There is no parsing or normalising of the text
     * before it is stored.
     */
    @Override
    @SuppressWarnings("cast")
    public final void g(String value) {
        if (proxyState.b) {
            if (proxyState.e) {
                Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(columnInfo.n, row.c());
                } else {
                    row.o_().b(columnInfo.n, row.c(), value);
                }
            }
        } else {
            proxyState.d.e();
            if (value == null) {
                proxyState.c.c(columnInfo.n);
                return;
            }
            proxyState.c.a(columnInfo.n, value);
        }
    }

    /**
     * Reads isOnlinePaymentAvailable from column o as a nullable Boolean, tested with b(o) before
     * g(o) is read.
     */
    @Override
    @SuppressWarnings("cast")
    public final Boolean v() {
        proxyState.d.e();
        if (proxyState.c.b(columnInfo.o)) {
            return null;
        }
        return (boolean) proxyState.c.g(columnInfo.o);
    }

    /**
     * Stores isOnlinePaymentAvailable in column o. It is independent of the offline flag in column
     * p.
     */
    @Override
    @SuppressWarnings("cast")
    public final void b(Boolean value) {
        if (proxyState.b) {
            if (proxyState.e) {
                Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(columnInfo.o, row.c());
                } else {
                    row.o_().a(columnInfo.o, row.c(), value);
                }
            }
        } else {
            proxyState.d.e();
            if (value == null) {
                proxyState.c.c(columnInfo.o);
                return;
            }
            proxyState.c.a(columnInfo.o, value);
        }
    }

    /**
     * Reads isOfflinePaymentAvailable from column p. The online and offline flags are separate
     * columns, and nothing here requires either one to be true.
     */
    @Override
    @SuppressWarnings("cast")
    public final Boolean w() {
        proxyState.d.e();
        if (proxyState.c.b(columnInfo.p)) {
            return null;
        }
        return (boolean) proxyState.c.g(columnInfo.p);
    }

    /**
     * Writes isOfflinePaymentAvailable to column p through the usual two paths. A null value
     * leaves through c(p).
     */
    @Override
    @SuppressWarnings("cast")
    public final void c(Boolean value) {
        if (proxyState.b) {
            if (proxyState.e) {
                Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(columnInfo.p, row.c());
                } else {
                    row.o_().a(columnInfo.p, row.c(), value);
                }
            }
        } else {
            proxyState.d.e();
            if (value == null) {
                proxyState.c.c(columnInfo.p);
                return;
            }
            proxyState.c.a(columnInfo.p, value);
        }
    }

    /**
     * Reads cheapestDeliveryFee from column q as a nullable Double, with the b(q) test done first.
     */
    @Override
    @SuppressWarnings("cast")
    public final Double x() {
        proxyState.d.e();
        if (proxyState.c.b(columnInfo.q)) {
            return null;
        }
        return (double) proxyState.c.i(columnInfo.q);
    }

    /**
     * Stores cheapestDeliveryFee in column q. There is no range check, so a negative fee is
     * written as given.
     */
    @Override
    @SuppressWarnings("cast")
    public final void d(Double value) {
        if (proxyState.b) {
            if (proxyState.e) {
                Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(columnInfo.q, row.c());
                } else {
                    row.o_().a(columnInfo.q, row.c(), value);
                }
            }
        } else {
            proxyState.d.e();
            if (value == null) {
                proxyState.c.c(columnInfo.q);
                return;
            }
            proxyState.c.a(columnInfo.q, value);
        }
    }

    /**
     * Reads reliableCheapestDeliveryFee from column r. It is a Boolean column read with g(r), even
     * though the column before it holds a Double.
     */
    @Override
    @SuppressWarnings("cast")
    public final Boolean y() {
        proxyState.d.e();
        if (proxyState.c.b(columnInfo.r)) {
            return null;
        }
        return (boolean) proxyState.c.g(columnInfo.r);
    }

    /**
     * Writes reliableCheapestDeliveryFee to column r. d is overloaded: d(String) writes j,
     * d(Double) writes q, d(Boolean) writes r, and d(Integer) writes y. The argument's static type
     * therefore picks the column, and a bare null literal needs a cast to compile.
     */
    @Override
    @SuppressWarnings("cast")
    public final void d(Boolean value) {
        if (proxyState.b) {
            if (proxyState.e) {
                Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(columnInfo.r, row.c());
                } else {
                    row.o_().a(columnInfo.r, row.c(), value);
                }
            }
        } else {
            proxyState.d.e();
            if (value == null) {
                proxyState.c.c(columnInfo.r);
                return;
            }
            proxyState.c.a(columnInfo.r, value);
        }
    }

    /**
     * Reads isMultipleStore from column s, boxing g(s) unless b(s) is true, in which case it
     * returns null.
     */
    @Override
    @SuppressWarnings("cast")
    public final Boolean z() {
        proxyState.d.e();
        if (proxyState.c.b(columnInfo.s)) {
            return null;
        }
        return (boolean) proxyState.c.g(columnInfo.s);
    }

    /**
     * Stores isMultipleStore in column s. The name e is shared with e(String) for logoPhoto and
     * e(Integer) for mCanOrder, so the argument type selects the field.
     */
    @Override
    @SuppressWarnings("cast")
    public final void e(Boolean value) {
        if (proxyState.b) {
            if (proxyState.e) {
                Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(columnInfo.s, row.c());
                } else {
                    row.o_().a(columnInfo.s, row.c(), value);
                }
            }
        } else {
            proxyState.d.e();
            if (value == null) {
                proxyState.c.c(columnInfo.s);
                return;
            }
            proxyState.c.a(columnInfo.s, value);
        }
    }

    /**
     * Reads acceptTakeout from column t as a nullable Boolean.
     */
    @Override
    @SuppressWarnings("cast")
    public final Boolean A() {
        proxyState.d.e();
        if (proxyState.c.b(columnInfo.t)) {
            return null;
        }
        return (boolean) proxyState.c.g(columnInfo.t);
    }

    /**
     * Writes acceptTakeout to column t. It is stored independently of takeoutTime in column u; no
     * rule ties the two together here.
     */
    @Override
    @SuppressWarnings("cast")
    public final void f(Boolean value) {
        if (proxyState.b) {
            if (proxyState.e) {
                Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(columnInfo.t, row.c());
                } else {
                    row.o_().a(columnInfo.t, row.c(), value);
                }
            }
        } else {
            proxyState.d.e();
            if (value == null) {
                proxyState.c.c(columnInfo.t);
                return;
            }
            proxyState.c.a(columnInfo.t, value);
        }
    }

    /**
     * Reads takeoutTime from column u. The long from f(u) is narrowed to int, so only the low 32
     * bits come back.
     */
    @Override
    @SuppressWarnings("cast")
    public final Integer B() {
        proxyState.d.e();
        if (proxyState.c.b(columnInfo.u)) {
            return null;
        }
        return (int) proxyState.c.f(columnInfo.u);
    }

    /**
     * Stores takeoutTime in column u. Even when acceptTakeout is false the value is written as
     * given.
     */
    @Override
    @SuppressWarnings("cast")
    public final void c(Integer value) {
        if (proxyState.b) {
            if (proxyState.e) {
                Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(columnInfo.u, row.c());
                } else {
                    row.o_().b(columnInfo.u, row.c(), value);
                }
            }
        } else {
            proxyState.d.e();
            if (value == null) {
                proxyState.c.c(columnInfo.u);
                return;
            }
            proxyState.c.a(columnInfo.u, value);
        }
    }

    /**
     * Reads the addressModel link in column v. When the row's a(v) is true the result is null.
     * Otherwise the target row index from m(v) is passed to proxyState.d.a with
     * AddressModel.class, false and an empty list, and that call's result is returned. Link fields
     * use a(...) for the null test, while the scalar getters use b(...).
     */
    @Override
    @SuppressWarnings("cast")
    public final AddressModel C() {
        proxyState.d.e();
        if (proxyState.c.a(columnInfo.v)) {
            return null;
        }
        return proxyState.d.a(AddressModel.class, proxyState.c.m(columnInfo.v), false, Collections.<String>emptyList());
    }

    /**
     * Sets the addressModel link in column v. On the proxyState.b path a plain object is copied in
     * first. On the direct path only a managed proxy from the same proxyState.d is accepted, and
     * anything else throws IllegalArgumentException before the row changes.
     */
    @Override
    @SuppressWarnings("cast")
    public final void a(AddressModel value) {
        if (proxyState.b) {
            if (proxyState.e) {
                // A field name found in proxyState.f turns this call into a no-op, so the link
                // keeps its previous target.
                if (proxyState.f.contains("addressModel")) {
                    return;
                }
                // A value that is not yet a RealmObjectProxy is first copied into the Realm
                // through Realm.a, so the checks below always see a proxy on this path. The cast
                // to Realm is what makes that copy call available.
                if (value != null && !(value instanceof RealmObjectProxy)) {
                    value = ((Realm) proxyState.d).a((AddressModel) value);
                }

                Row row = this.proxyState.c;
                // Null goes to the row's own o(v). The row.o_() write further down is used only
                // for a non-null target.
                if (value == null) {
                    row.o(columnInfo.v);
                } else {
                    // When RealmObject.a rejects the value, the 'not a valid managed object' error
                    // is raised before anything is written.
                    if (!RealmObject.a(value)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    // The comparison is by reference, not equals(), so only a value whose
                    // proxyState.d is this very object passes. Any other instance is rejected.
                    if (((RealmObjectProxy) value).m_().d != this.proxyState.d) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }
                    // Stores the target's row index, read from its own proxy state, into column v
                    // at this row's index c().
                    row.o_().c(columnInfo.v, row.c(), ((RealmObjectProxy) value).m_().c.c());
                }
            }
        } else {
            // The direct path runs proxyState.d.e() before any check, as the getters do.
            proxyState.d.e();
            if (value == null) {
                proxyState.c.o(columnInfo.v);
                return;
            }
            // Unlike the branch above, a plain object is not copied here. Anything that is not a
            // RealmObjectProxy, or that RealmObject.a rejects, throws immediately.
            if (!(value instanceof RealmObjectProxy) || !RealmObject.a(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).m_().d != this.proxyState.d) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // The link is written with the row's own b(v, index), using the target row's index
            // from its proxy state.
            proxyState.c.b(columnInfo.v, ((RealmObjectProxy) value).m_().c.c());
        }
    }

    /**
     * Reads the cartModel link in column w the same way as addressModel, resolving the index from
     * m(w) into a CartModel through proxyState.d.a.
     */
    @Override
    @SuppressWarnings("cast")
    public final CartModel D() {
        proxyState.d.e();
        if (proxyState.c.a(columnInfo.w)) {
            return null;
        }
        return proxyState.d.a(CartModel.class, proxyState.c.m(columnInfo.w), false, Collections.<String>emptyList());
    }

    /**
     * Sets the cartModel link in column w. The checks are the same as for addressModel; the
     * skip-set key is the literal "cartModel".
     */
    @Override
    @SuppressWarnings("cast")
    public final void a(CartModel value) {
        if (proxyState.b) {
            if (proxyState.e) {
                if (proxyState.f.contains("cartModel")) {
                    return;
                }
                // An unmanaged CartModel is copied into the Realm here, so its later changes do
                // not reach the stored copy.
                if (value != null && !(value instanceof RealmObjectProxy)) {
                    value = ((Realm) proxyState.d).a((CartModel) value);
                }

                Row row = this.proxyState.c;
                if (value == null) {
                    row.o(columnInfo.w);
                } else {
                    if (!RealmObject.a(value)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    if (((RealmObjectProxy) value).m_().d != this.proxyState.d) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }
                    // Stores the cart's row index in column w through row.o_() at this row's
                    // index.
                    row.o_().c(columnInfo.w, row.c(), ((RealmObjectProxy) value).m_().c.c());
                }
            }
        } else {
            proxyState.d.e();
            if (value == null) {
                proxyState.c.o(columnInfo.w);
                return;
            }
            if (!(value instanceof RealmObjectProxy) || !RealmObject.a(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).m_().d != this.proxyState.d) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // Direct path: the managed cart's row index is written with the row's b(w, index).
            proxyState.c.b(columnInfo.w, ((RealmObjectProxy) value).m_().c.c());
        }
    }

    /**
     * Reads the settingsModel link in column x, resolving it into a StoreSettingsModel or
     * returning null when a(x) is true.
     */
    @Override
    @SuppressWarnings("cast")
    public final StoreSettingsModel E() {
        proxyState.d.e();
        if (proxyState.c.a(columnInfo.x)) {
            return null;
        }
        return proxyState.d.a(StoreSettingsModel.class, proxyState.c.m(columnInfo.x), false, Collections.<String>emptyList());
    }

    /**
     * Sets the settingsModel link in column x. Null unlinks through o(x), and a value from another
     * proxyState.d throws before the write.
     */
    @Override
    @SuppressWarnings("cast")
    public final void a(StoreSettingsModel value) {
        if (proxyState.b) {
            if (proxyState.e) {
                // The skip-set key here is "settingsModel", the persisted field name, not the Java
                // type name.
                if (proxyState.f.contains("settingsModel")) {
                    return;
                }
                if (value != null && !(value instanceof RealmObjectProxy)) {
                    value = ((Realm) proxyState.d).a((StoreSettingsModel) value);
                }

                Row row = this.proxyState.c;
                if (value == null) {
                    row.o(columnInfo.x);
                } else {
                    if (!RealmObject.a(value)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    if (((RealmObjectProxy) value).m_().d != this.proxyState.d) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }
                    row.o_().c(columnInfo.x, row.c(), ((RealmObjectProxy) value).m_().c.c());
                }
            }
        } else {
            proxyState.d.e();
            if (value == null) {
                proxyState.c.o(columnInfo.x);
                return;
            }
            if (!(value instanceof RealmObjectProxy) || !RealmObject.a(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).m_().d != this.proxyState.d) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            proxyState.c.b(columnInfo.x, ((RealmObjectProxy) value).m_().c.c());
        }
    }

    /**
     * Reads mDeliveryStatus from column y. The value is narrowed from the stored long to int, and
     * null is returned when b(y) is true.
     */
    @Override
    @SuppressWarnings("cast")
    public final Integer F() {
        proxyState.d.e();
        if (proxyState.c.b(columnInfo.y)) {
            return null;
        }
        return (int) proxyState.c.f(columnInfo.y);
    }

    /**
     * Stores mDeliveryStatus in column y. Any int is accepted; no set of allowed codes is enforced
     * here.
     */
    @Override
    @SuppressWarnings("cast")
    public final void d(Integer value) {
        if (proxyState.b) {
            if (proxyState.e) {
                Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(columnInfo.y, row.c());
                } else {
                    row.o_().b(columnInfo.y, row.c(), value);
                }
            }
        } else {
            proxyState.d.e();
            if (value == null) {
                proxyState.c.c(columnInfo.y);
                return;
            }
            proxyState.c.a(columnInfo.y, value);
        }
    }

    /**
     * Reads mCanOrder from column z as a nullable Integer, not a Boolean, with the same int
     * narrowing.
     */
    @Override
    @SuppressWarnings("cast")
    public final Integer G() {
        proxyState.d.e();
        if (proxyState.c.b(columnInfo.z)) {
            return null;
        }
        return (int) proxyState.c.f(columnInfo.z);
    }

    /**
     * Writes mCanOrder to column z. Its setter is e(Integer), so passing a Boolean would instead
     * reach e(Boolean) and write isMultipleStore.
     */
    @Override
    @SuppressWarnings("cast")
    public final void e(Integer value) {
        if (proxyState.b) {
            if (proxyState.e) {
                Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(columnInfo.z, row.c());
                } else {
                    row.o_().b(columnInfo.z, row.c(), value);
                }
            }
        } else {
            proxyState.d.e();
            if (value == null) {
                proxyState.c.c(columnInfo.z);
                return;
            }
            proxyState.c.a(columnInfo.z, value);
        }
    }

    /**
     * Reads timestamp from column A as the full long, with no int narrowing, unlike the Integer
     * getters.
     */
    @Override
    @SuppressWarnings("cast")
    public final Long H() {
        proxyState.d.e();
        if (proxyState.c.b(columnInfo.A)) {
            return null;
        }
        return (long) proxyState.c.f(columnInfo.A);
    }

    /**
     * Stores timestamp in column A. The explicit (long) cast unboxes the value, which is why the
     * null test has to come first: a null reaching the cast would throw NullPointerException.
     */
    @Override
    @SuppressWarnings("cast")
    public final void b(Long value) {
        if (proxyState.b) {
            if (proxyState.e) {
                Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(columnInfo.A, row.c());
                } else {
                    row.o_().b(columnInfo.A, row.c(), (long) value);
                }
            }
        } else {
            proxyState.d.e();
            if (value == null) {
                proxyState.c.c(columnInfo.A);
                return;
            }
            proxyState.c.a(columnInfo.A, (long) value);
        }
    }

    /**
     * Reads mHideAddress from column B as a nullable Boolean.
     */
    @Override
    @SuppressWarnings("cast")
    public final Boolean I() {
        proxyState.d.e();
        if (proxyState.c.b(columnInfo.B)) {
            return null;
        }
        return (boolean) proxyState.c.g(columnInfo.B);
    }

    /**
     * Writes mHideAddress to column B. It is a plain flag column and does not touch the
     * addressModel link in column v.
     */
    @Override
    @SuppressWarnings("cast")
    public final void g(Boolean value) {
        if (proxyState.b) {
            if (proxyState.e) {
                Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(columnInfo.B, row.c());
                } else {
                    row.o_().a(columnInfo.B, row.c(), value);
                }
            }
        } else {
            proxyState.d.e();
            if (value == null) {
                proxyState.c.c(columnInfo.B);
                return;
            }
            proxyState.c.a(columnInfo.B, value);
        }
    }

    /**
     * Reads the mMemberGetMemberVoucher link in column C, returning a VoucherModel through
     * proxyState.d.a, or null when a(C) is true.
     */
    @Override
    @SuppressWarnings("cast")
    public final VoucherModel J() {
        proxyState.d.e();
        if (proxyState.c.a(columnInfo.C)) {
            return null;
        }
        return proxyState.d.a(VoucherModel.class, proxyState.c.m(columnInfo.C), false, Collections.<String>emptyList());
    }

    /**
     * Sets the voucher link in column C with the same managed-object and same-Realm checks as the
     * other links. The skip-set key is "mMemberGetMemberVoucher".
     */
    @Override
    @SuppressWarnings("cast")
    public final void a(VoucherModel value) {
        if (proxyState.b) {
            if (proxyState.e) {
                if (proxyState.f.contains("mMemberGetMemberVoucher")) {
                    return;
                }
                // A plain VoucherModel is copied into the Realm before the checks, so the stored
                // link always points at a managed row.
                if (value != null && !(value instanceof RealmObjectProxy)) {
                    value = ((Realm) proxyState.d).a((VoucherModel) value);
                }

                Row row = this.proxyState.c;
                if (value == null) {
                    row.o(columnInfo.C);
                } else {
                    if (!RealmObject.a(value)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    if (((RealmObjectProxy) value).m_().d != this.proxyState.d) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }
                    // Writes the voucher's row index at this row's index in column C.
                    row.o_().c(columnInfo.C, row.c(), ((RealmObjectProxy) value).m_().c.c());
                }
            }
        } else {
            proxyState.d.e();
            if (value == null) {
                proxyState.c.o(columnInfo.C);
                return;
            }
            if (!(value instanceof RealmObjectProxy) || !RealmObject.a(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).m_().d != this.proxyState.d) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // Direct path: the voucher's row index is set with b(C, index) on the row.
            proxyState.c.b(columnInfo.C, ((RealmObjectProxy) value).m_().c.c());
        }
    }

    /**
     * Returns the custompages list from column D. On the first call it wraps the row's n(D) result
     * in a RealmList with CustomPageModel.class and proxyState.d. Later calls return that same
     * object.
     */
    @Override
    @SuppressWarnings("cast")
    public final RealmList<CustomPageModel> K() {
        // proxyState.d.e() runs on every call, including those that only return the cached list.
        proxyState.d.e();
        // use the cached value if available
        if (customPagesCache != null) {
            // The cached list is returned as is, so items added through one caller's reference are
            // seen by every later caller of K() on this proxy.
            return customPagesCache;
        } else {
            // The LinkView comes from the row's n(D) on the first call only.
            LinkView linkView = proxyState.c.n(columnInfo.D);
            customPagesCache = new RealmList<CustomPageModel>(CustomPageModel.class, linkView, proxyState.d);
            return customPagesCache;
        }
    }

    /**
     * Replaces the custompages list in column D. Every element must be a managed proxy whose
     * proxyState.d is the same object as this one. Otherwise IllegalArgumentException is thrown
     * while appending.
     */
    @Override
    @SuppressWarnings("cast")
    public final void a(RealmList<CustomPageModel> value) {
        if (proxyState.b) {
            // With proxyState.b set, the write happens only when e is true and "custompages" is
            // absent from f. Otherwise the call ends before the row is touched.
            if (!proxyState.e || proxyState.f.contains("custompages")) {
                return;
            }
            // A list for which value.a() is false is rebuilt into a fresh RealmList. Null items
            // and proxies are kept as they are, and every other item is copied through realm.a.
            if (value != null && !value.a()) {
                Realm realm = (Realm) proxyState.d;
                RealmList<CustomPageModel> original = value;
                value = new RealmList<CustomPageModel>();
                for (CustomPageModel item : original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.a(item);
                    } else {
                        value.a(realm.a(item));
                    }
                }
            }
        }

        // Both paths meet here. From the proxyState.b branch this point is reached only when the
        // early return was not taken.
        proxyState.d.e();
        LinkView links = proxyState.c.n(columnInfo.D);
        // links.c() runs before the null test, so a null argument returns only after this call and
        // adds no items.
        links.c();
        if (value == null) {
            return;
        }
        // Items are appended one at a time in list order. An invalid item throws after the items
        // before it have already gone to links.a. A null item fails the instanceof test and gets
        // the 'must be a valid managed object' message.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(linkedObject instanceof RealmObjectProxy) || !RealmObject.a(linkedObject)) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).m_().d != proxyState.d) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only row indices are stored, in the order the list yields them. A repeated item is
            // appended again rather than merged.
            links.a(((RealmObjectProxy) linkedObject).m_().c.c());
        }
    }

    /**
     * Reads mSaveCardAvailable from column E, the last of the 31 columns, as a nullable Boolean.
     */
    @Override
    @SuppressWarnings("cast")
    public final Boolean L() {
        proxyState.d.e();
        if (proxyState.c.b(columnInfo.E)) {
            return null;
        }
        return (boolean) proxyState.c.g(columnInfo.E);
    }

    /**
     * Writes mSaveCardAvailable to column E. h is used here as a Boolean setter, while h() with no
     * argument is the id getter.
     */
    @Override
    @SuppressWarnings("cast")
    public final void h(Boolean value) {
        if (proxyState.b) {
            if (proxyState.e) {
                Row row = this.proxyState.c;
                if (value == null) {
                    row.o_().b(columnInfo.E, row.c());
                } else {
                    row.o_().a(columnInfo.E, row.c(), value);
                }
            }
        } else {
            proxyState.d.e();
            if (value == null) {
                proxyState.c.c(columnInfo.E);
                return;
            }
            proxyState.c.a(columnInfo.E, value);
        }
    }

    // Creates the StoreModel table (and the tables it links to) if it does not exist yet
    public static Table a(SharedRealm sharedRealm) {
        // When class_StoreModel already exists, the table is only looked up and its columns are
        // left untouched. Checking them is left to a(SharedRealm, boolean).
        if (!sharedRealm.a("class_StoreModel")) {
            Table table = sharedRealm.b("class_StoreModel");
            // Columns are added in the same order as FIELD_NAMES, with the nullable flag true on
            // each scalar column. The validator expects exactly these 31, so a column added here
            // has to be added there too.
            table.a(RealmFieldType.INTEGER, "id", true);
            table.a(RealmFieldType.STRING, "name", true);
            table.a(RealmFieldType.STRING, "description", true);
            table.a(RealmFieldType.STRING, "encodedName", true);
            table.a(RealmFieldType.DOUBLE, "lat", true);
            table.a(RealmFieldType.DOUBLE, "lng", true);
            table.a(RealmFieldType.DOUBLE, "minimumOrder", true);
            table.a(RealmFieldType.INTEGER, "minWaitingTime", true);
            table.a(RealmFieldType.INTEGER, "maxWaitingTime", true);
            table.a(RealmFieldType.STRING, "coverPhoto", true);
            table.a(RealmFieldType.STRING, "logoPhoto", true);
            table.a(RealmFieldType.STRING, "formattedMinimumOrder", true);
            table.a(RealmFieldType.BOOLEAN, "isOpenNow", true);
            table.a(RealmFieldType.STRING, "formattedContactTelephone", true);
            table.a(RealmFieldType.BOOLEAN, "isOnlinePaymentAvailable", true);
            table.a(RealmFieldType.BOOLEAN, "isOfflinePaymentAvailable", true);
            table.a(RealmFieldType.DOUBLE, "cheapestDeliveryFee", true);
            table.a(RealmFieldType.BOOLEAN, "reliableCheapestDeliveryFee", true);
            table.a(RealmFieldType.BOOLEAN, "isMultipleStore", true);
            table.a(RealmFieldType.BOOLEAN, "acceptTakeout", true);
            table.a(RealmFieldType.INTEGER, "takeoutTime", true);
            // An OBJECT column needs its target table. Each linked class is therefore created
            // through its own proxy when missing, then fetched with b(...) and handed to the link
            // column.
            if (!sharedRealm.a("class_AddressModel")) {
                AddressModelRealmProxy.a(sharedRealm);
            }
            table.a(RealmFieldType.OBJECT, "addressModel", sharedRealm.b("class_AddressModel"));
            if (!sharedRealm.a("class_CartModel")) {
                CartModelRealmProxy.a(sharedRealm);
            }
            table.a(RealmFieldType.OBJECT, "cartModel", sharedRealm.b("class_CartModel"));
            if (!sharedRealm.a("class_StoreSettingsModel")) {
                StoreSettingsModelRealmProxy.a(sharedRealm);
            }
            table.a(RealmFieldType.OBJECT, "settingsModel", sharedRealm.b("class_StoreSettingsModel"));
            table.a(RealmFieldType.INTEGER, "mDeliveryStatus", true);
            table.a(RealmFieldType.INTEGER, "mCanOrder", true);
            table.a(RealmFieldType.INTEGER, "timestamp", true);
            table.a(RealmFieldType.BOOLEAN, "mHideAddress", true);
            if (!sharedRealm.a("class_VoucherModel")) {
                VoucherModelRealmProxy.a(sharedRealm);
            }
            table.a(RealmFieldType.OBJECT, "mMemberGetMemberVoucher", sharedRealm.b("class_VoucherModel"));
            if (!sharedRealm.a("class_CustomPageModel")) {
                CustomPageModelRealmProxy.a(sharedRealm);
            }
            // custompages is a LIST column targeting class_CustomPageModel, and its table is
            // prepared the same way as the single links.
            table.a(RealmFieldType.LIST, "custompages", sharedRealm.b("class_CustomPageModel"));
            table.a(RealmFieldType.BOOLEAN, "mSaveCardAvailable", true);
            // Both calls target the 'id' column. The validator requires that column to be the
            // primary key and indexed.
            table.g(table.a("id"));
            table.b("id");
            return table;
        }
        // Reached when the table already existed. The stored table is returned without any change
        // to its columns.
        return sharedRealm.b("class_StoreModel");
    }

    // Checks the existing StoreModel table against the expected schema and returns its column indices
    public static StoreModelColumnInfo a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Nothing is created here: a missing class_StoreModel table ends in the else branch with
        // RealmMigrationNeededException.
        if (sharedRealm.a("class_StoreModel")) {
            Table table = sharedRealm.b("class_StoreModel");
            final long columnCount = table.e();
            // The column count is checked before any names. For example, 30 columns always throws.
            // 32 columns logs through RealmLog.b and continues when allowExtraColumns is true, and
            // throws when it is false.
            if (columnCount != 31) {
                if (columnCount < 31) {
                    throw new RealmMigrationNeededException(sharedRealm.d.d, "Field count is less than expected - expected 31 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.b("Field count is more than expected - expected 31 but was %1$d", columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.d.d, "Field count is more than expected - expected 31 but was " + columnCount);
                }
            }
            // Types are recorded by column name for every column, extras included. Each later
            // lookup is then by name and does not depend on column position.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.b(i), table.c(i));
            }

            // Indices are resolved by name before any field check, so the primary-key and
            // per-field tests below use those resolved indices.
            final StoreModelColumnInfo columnInfo = new StoreModelColumnInfo(sharedRealm.d.d, table);

            // The id checks run in order: a primary key must exist, it must sit on the id column,
            // id must exist with INTEGER type, table.a must accept its index, and table.h must
            // accept the id column. The first failure throws.
            if (!table.h()) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
            }
            // table.g() is compared with the index resolved for id. On a mismatch, the message
            // names the column currently found at g().
            if (table.g() != columnInfo.a) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Primary Key annotation definition was changed, from field " + table.b(table.g()) + " to field id");
            }
            if (!columnTypes.containsKey("id")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("id") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Long' for field 'id' in existing Realm file.");
            }
            if (!table.a(columnInfo.a)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
            }
            if (!table.h(table.a("id"))) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }
            // Each scalar field passes three checks in turn: present by name, of the expected
            // stored type, and table.a true for its index. The first failed check throws, and
            // later fields are not examined.
            if (!columnTypes.containsKey("name")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("name") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'name' in existing Realm file.");
            }
            // For the String fields a false table.a gives the 'is required' wording. The boxed
            // number and Boolean fields below give 'does not support null values' for the same
            // test.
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
            if (!columnTypes.containsKey("encodedName")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'encodedName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("encodedName") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'encodedName' in existing Realm file.");
            }
            if (!table.a(columnInfo.d)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'encodedName' is required. Either set @Required to field 'encodedName' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("lat")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'lat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            // lat, lng, minimumOrder and cheapestDeliveryFee must all be DOUBLE columns. A FLOAT
            // column would fail this type test.
            if (columnTypes.get("lat") != RealmFieldType.DOUBLE) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Double' for field 'lat' in existing Realm file.");
            }
            if (!table.a(columnInfo.e)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'lat' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'lat' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("lng")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'lng' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("lng") != RealmFieldType.DOUBLE) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Double' for field 'lng' in existing Realm file.");
            }
            if (!table.a(columnInfo.f)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'lng' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'lng' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("minimumOrder")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'minimumOrder' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("minimumOrder") != RealmFieldType.DOUBLE) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Double' for field 'minimumOrder' in existing Realm file.");
            }
            if (!table.a(columnInfo.g)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'minimumOrder' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'minimumOrder' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("minWaitingTime")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'minWaitingTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            // Integer fields map to RealmFieldType.INTEGER, the same stored type as the Long id
            // and timestamp. This check therefore cannot tell an int field's column from a long
            // one.
            if (columnTypes.get("minWaitingTime") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Integer' for field 'minWaitingTime' in existing Realm file.");
            }
            if (!table.a(columnInfo.h)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'minWaitingTime' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'minWaitingTime' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("maxWaitingTime")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'maxWaitingTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("maxWaitingTime") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Integer' for field 'maxWaitingTime' in existing Realm file.");
            }
            if (!table.a(columnInfo.i)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'maxWaitingTime' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'maxWaitingTime' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("coverPhoto")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'coverPhoto' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("coverPhoto") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'coverPhoto' in existing Realm file.");
            }
            if (!table.a(columnInfo.j)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'coverPhoto' is required. Either set @Required to field 'coverPhoto' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("logoPhoto")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'logoPhoto' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("logoPhoto") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'logoPhoto' in existing Realm file.");
            }
            if (!table.a(columnInfo.k)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'logoPhoto' is required. Either set @Required to field 'logoPhoto' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("formattedMinimumOrder")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'formattedMinimumOrder' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("formattedMinimumOrder") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'formattedMinimumOrder' in existing Realm file.");
            }
            if (!table.a(columnInfo.l)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'formattedMinimumOrder' is required. Either set @Required to field 'formattedMinimumOrder' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("isOpenNow")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'isOpenNow' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            // The Boolean fields expect RealmFieldType.BOOLEAN. An INTEGER column holding 0 and 1
            // would fail here.
            if (columnTypes.get("isOpenNow") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Boolean' for field 'isOpenNow' in existing Realm file.");
            }
            if (!table.a(columnInfo.m)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'isOpenNow' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'isOpenNow' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("formattedContactTelephone")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'formattedContactTelephone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("formattedContactTelephone") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'String' for field 'formattedContactTelephone' in existing Realm file.");
            }
            if (!table.a(columnInfo.n)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'formattedContactTelephone' is required. Either set @Required to field 'formattedContactTelephone' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("isOnlinePaymentAvailable")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'isOnlinePaymentAvailable' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("isOnlinePaymentAvailable") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Boolean' for field 'isOnlinePaymentAvailable' in existing Realm file.");
            }
            if (!table.a(columnInfo.o)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'isOnlinePaymentAvailable' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'isOnlinePaymentAvailable' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("isOfflinePaymentAvailable")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'isOfflinePaymentAvailable' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("isOfflinePaymentAvailable") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Boolean' for field 'isOfflinePaymentAvailable' in existing Realm file.");
            }
            if (!table.a(columnInfo.p)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'isOfflinePaymentAvailable' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'isOfflinePaymentAvailable' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("cheapestDeliveryFee")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'cheapestDeliveryFee' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("cheapestDeliveryFee") != RealmFieldType.DOUBLE) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Double' for field 'cheapestDeliveryFee' in existing Realm file.");
            }
            if (!table.a(columnInfo.q)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'cheapestDeliveryFee' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'cheapestDeliveryFee' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("reliableCheapestDeliveryFee")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'reliableCheapestDeliveryFee' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("reliableCheapestDeliveryFee") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Boolean' for field 'reliableCheapestDeliveryFee' in existing Realm file.");
            }
            if (!table.a(columnInfo.r)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'reliableCheapestDeliveryFee' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'reliableCheapestDeliveryFee' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("isMultipleStore")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'isMultipleStore' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("isMultipleStore") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Boolean' for field 'isMultipleStore' in existing Realm file.");
            }
            if (!table.a(columnInfo.s)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'isMultipleStore' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'isMultipleStore' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("acceptTakeout")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'acceptTakeout' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("acceptTakeout") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Boolean' for field 'acceptTakeout' in existing Realm file.");
            }
            if (!table.a(columnInfo.t)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'acceptTakeout' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'acceptTakeout' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("takeoutTime")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'takeoutTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("takeoutTime") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Integer' for field 'takeoutTime' in existing Realm file.");
            }
            if (!table.a(columnInfo.u)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'takeoutTime' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'takeoutTime' or migrate using RealmObjectSchema.setNullable().");
            }
            // Link fields follow a different sequence: the column must be of type OBJECT, the
            // target class table must exist, and the column's linked table, table.e(v), must match
            // it through a(...). The mismatch message prints both tables through l().
            if (!columnTypes.containsKey("addressModel")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'addressModel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("addressModel") != RealmFieldType.OBJECT) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'AddressModel' for field 'addressModel'");
            }
            // Unlike a(SharedRealm), a missing target table is not created here; the method throws
            // instead.
            if (!sharedRealm.a("class_AddressModel")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing class 'class_AddressModel' for field 'addressModel'");
            }
            Table addressModelTable = sharedRealm.b("class_AddressModel");
            // The linked table is compared with the one found under class_AddressModel, so a
            // column linking to any other class fails.
            if (!table.e(columnInfo.v).a(addressModelTable)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid RealmObject for field 'addressModel': '" + table.e(columnInfo.v).l() + "' expected - was '" + addressModelTable.l() + "'");
            }
            if (!columnTypes.containsKey("cartModel")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'cartModel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("cartModel") != RealmFieldType.OBJECT) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'CartModel' for field 'cartModel'");
            }
            if (!sharedRealm.a("class_CartModel")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing class 'class_CartModel' for field 'cartModel'");
            }
            Table cartModelTable = sharedRealm.b("class_CartModel");
            // The same three-part check is repeated for cartModel in column w.
            if (!table.e(columnInfo.w).a(cartModelTable)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid RealmObject for field 'cartModel': '" + table.e(columnInfo.w).l() + "' expected - was '" + cartModelTable.l() + "'");
            }
            if (!columnTypes.containsKey("settingsModel")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'settingsModel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("settingsModel") != RealmFieldType.OBJECT) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'StoreSettingsModel' for field 'settingsModel'");
            }
            if (!sharedRealm.a("class_StoreSettingsModel")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing class 'class_StoreSettingsModel' for field 'settingsModel'");
            }
            Table settingsModelTable = sharedRealm.b("class_StoreSettingsModel");
            // settingsModel in column x must link to class_StoreSettingsModel.
            if (!table.e(columnInfo.x).a(settingsModelTable)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid RealmObject for field 'settingsModel': '" + table.e(columnInfo.x).l() + "' expected - was '" + settingsModelTable.l() + "'");
            }
            if (!columnTypes.containsKey("mDeliveryStatus")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'mDeliveryStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mDeliveryStatus") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Integer' for field 'mDeliveryStatus' in existing Realm file.");
            }
            if (!table.a(columnInfo.y)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'mDeliveryStatus' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'mDeliveryStatus' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("mCanOrder")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'mCanOrder' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mCanOrder") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Integer' for field 'mCanOrder' in existing Realm file.");
            }
            if (!table.a(columnInfo.z)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'mCanOrder' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'mCanOrder' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("timestamp")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'timestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("timestamp") != RealmFieldType.INTEGER) {
                // timestamp is reported as 'Long' in its message but checked against the same
                // INTEGER type as the Integer fields.
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Long' for field 'timestamp' in existing Realm file.");
            }
            if (!table.a(columnInfo.A)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'timestamp' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'timestamp' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("mHideAddress")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'mHideAddress' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mHideAddress") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Boolean' for field 'mHideAddress' in existing Realm file.");
            }
            if (!table.a(columnInfo.B)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'mHideAddress' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'mHideAddress' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("mMemberGetMemberVoucher")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'mMemberGetMemberVoucher' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mMemberGetMemberVoucher") != RealmFieldType.OBJECT) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'VoucherModel' for field 'mMemberGetMemberVoucher'");
            }
            if (!sharedRealm.a("class_VoucherModel")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing class 'class_VoucherModel' for field 'mMemberGetMemberVoucher'");
            }
            Table voucherModelTable = sharedRealm.b("class_VoucherModel");
            // The voucher link in column C must point at class_VoucherModel.
            if (!table.e(columnInfo.C).a(voucherModelTable)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid RealmObject for field 'mMemberGetMemberVoucher': '" + table.e(columnInfo.C).l() + "' expected - was '" + voucherModelTable.l() + "'");
            }
            if (!columnTypes.containsKey("custompages")) {
                // The list field's missing-column message is shorter than the others, but the test
                // is the same lookup by name.
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'custompages'");
            }
            // custompages must be a LIST column, not an OBJECT one, even though both name a target
            // table.
            if (columnTypes.get("custompages") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'CustomPageModel' for field 'custompages'");
            }
            if (!sharedRealm.a("class_CustomPageModel")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing class 'class_CustomPageModel' for field 'custompages'");
            }
            Table customPageModelTable = sharedRealm.b("class_CustomPageModel");
            // The list's target table, table.e(D), must match class_CustomPageModel.
            if (!table.e(columnInfo.D).a(customPageModelTable)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid RealmList type for field 'custompages': '" + table.e(columnInfo.D).l() + "' expected - was '" + customPageModelTable.l() + "'");
            }
            if (!columnTypes.containsKey("mSaveCardAvailable")) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Missing field 'mSaveCardAvailable' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mSaveCardAvailable") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Invalid type 'Boolean' for field 'mSaveCardAvailable' in existing Realm file.");
            }
            if (!table.a(columnInfo.E)) {
                throw new RealmMigrationNeededException(sharedRealm.d.d, "Field 'mSaveCardAvailable' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'mSaveCardAvailable' or migrate using RealmObjectSchema.setNullable().");
            }
            // Returned only after every expected field has passed. Extra columns allowed by
            // allowExtraColumns are never examined beyond the count.
            return columnInfo;
        } else {
            throw new RealmMigrationNeededException(sharedRealm.d.d, "The 'StoreModel' class is missing from the schema for this Realm.");
        }
    }

    // Name of the table backing StoreModel
    public static String Q() {
        // The same table name is used for every class_StoreModel lookup in this class.
        return "class_StoreModel";
    }

    // Copies the object into the realm, or updates the stored row with the same primary key when update is set
    @SuppressWarnings("cast")
    public static StoreModel a(Realm realm, StoreModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy whose proxyState.d.c differs from realm.c is refused outright. This test runs
        // before the same-Realm test, so such an object never reaches the cache.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).m_().d != null && ((RealmObjectProxy) object).m_().d.c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already owned by a Realm with an equal f() string is returned unchanged. There
        // is no copy and no cache entry, and update has no effect in that case.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).m_().d != null && ((RealmObjectProxy) object).m_().d.f().equals(realm.f())) {
            return object;
        }
        final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.h.get();
        // The cache maps source objects to their managed copies. A hit returns that copy at once,
        // so an object reachable twice in the graph is copied once and reference cycles end.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StoreModel) cachedRealmObject;
        } else {
            StoreModel realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.c(StoreModel.class);
                long pkColumnIndex = table.g();
                Number value = ((StoreModelRealmProxyInterface) object).h();
                // The key comes from the source's h(): a null id uses table.i(pk), and any other
                // id uses table.c(pk, id). For example, update true and id 42 with no stored row
                // gives -1, canUpdate turns false, and the object is created as new.
                long rowIndex = (value == null) ? table.i(pkColumnIndex) : table.c(pkColumnIndex, value.longValue());
                if (rowIndex != -1L) {
                    // realmObjectContext.a() in the finally block runs even if constructing the
                    // proxy throws, so the context set just before is always followed by that
                    // call.
                    try {
                        realmObjectContext.a(realm, table.f(rowIndex), realm.f.a(StoreModel.class), false, Collections.<String> emptyList());
                        realmObject = new StoreModelRealmProxy();
                        // The managed object is cached before its fields are overwritten. Links
                        // back to this store met during the update then resolve to it instead of
                        // causing a second copy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        realmObjectContext.a();
                    }
                } else {
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                // Overwrites the existing row when one was found. Otherwise b(...) creates a new
                // one, with update still passed down for linked objects.
                return a(realm, realmObject, object, cache);
            } else {
                return b(realm, object, update, cache);
            }
        }
    }

    // Creates a new managed StoreModel from the given object
    private static StoreModel b(Realm realm, StoreModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The cache is checked again here because b is also reached directly from the update
        // decision. A hit returns the earlier copy.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StoreModel) cachedRealmObject;
        } else {
            // The new row gets the source's id from h() at creation. The id setter is never called
            // afterwards, which matters because a(Long) would throw.
            StoreModel realmObject = realm.a(StoreModel.class, ((StoreModelRealmProxyInterface) newObject).h(), false, Collections.<String>emptyList());
            // Cached before any field is copied, so recursive copies of linked objects that point
            // back to this store reuse this row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((StoreModelRealmProxyInterface) realmObject).a(((StoreModelRealmProxyInterface) newObject).i());
            ((StoreModelRealmProxyInterface) realmObject).b(((StoreModelRealmProxyInterface) newObject).j());
            ((StoreModelRealmProxyInterface) realmObject).c(((StoreModelRealmProxyInterface) newObject).k());
            ((StoreModelRealmProxyInterface) realmObject).a(((StoreModelRealmProxyInterface) newObject).l());
            ((StoreModelRealmProxyInterface) realmObject).b(((StoreModelRealmProxyInterface) newObject).m());
            ((StoreModelRealmProxyInterface) realmObject).c(((StoreModelRealmProxyInterface) newObject).n());
            ((StoreModelRealmProxyInterface) realmObject).a(((StoreModelRealmProxyInterface) newObject).o());
            ((StoreModelRealmProxyInterface) realmObject).b(((StoreModelRealmProxyInterface) newObject).p());
            ((StoreModelRealmProxyInterface) realmObject).d(((StoreModelRealmProxyInterface) newObject).q());
            ((StoreModelRealmProxyInterface) realmObject).e(((StoreModelRealmProxyInterface) newObject).r());
            ((StoreModelRealmProxyInterface) realmObject).f(((StoreModelRealmProxyInterface) newObject).l_());
            ((StoreModelRealmProxyInterface) realmObject).a(((StoreModelRealmProxyInterface) newObject).t());
            ((StoreModelRealmProxyInterface) realmObject).g(((StoreModelRealmProxyInterface) newObject).u());
            ((StoreModelRealmProxyInterface) realmObject).b(((StoreModelRealmProxyInterface) newObject).v());
            ((StoreModelRealmProxyInterface) realmObject).c(((StoreModelRealmProxyInterface) newObject).w());
            ((StoreModelRealmProxyInterface) realmObject).d(((StoreModelRealmProxyInterface) newObject).x());
            ((StoreModelRealmProxyInterface) realmObject).d(((StoreModelRealmProxyInterface) newObject).y());
            ((StoreModelRealmProxyInterface) realmObject).e(((StoreModelRealmProxyInterface) newObject).z());
            ((StoreModelRealmProxyInterface) realmObject).f(((StoreModelRealmProxyInterface) newObject).A());
            ((StoreModelRealmProxyInterface) realmObject).c(((StoreModelRealmProxyInterface) newObject).B());

            // Each single link follows one pattern: null is set as null, a cached copy is reused,
            // and anything else is copied by the target class's proxy. The address, cart and
            // voucher copies pass update along.
            AddressModel addressModelObj = ((StoreModelRealmProxyInterface) newObject).C();
            if (addressModelObj != null) {
                AddressModel cacheaddressModel = (AddressModel) cache.get(addressModelObj);
                if (cacheaddressModel != null) {
                    ((StoreModelRealmProxyInterface) realmObject).a(cacheaddressModel);
                } else {
                    ((StoreModelRealmProxyInterface) realmObject).a(AddressModelRealmProxy.a(realm, addressModelObj, update, cache));
                }
            } else {
                ((StoreModelRealmProxyInterface) realmObject).a((AddressModel) null);
            }

            CartModel cartModelObj = ((StoreModelRealmProxyInterface) newObject).D();
            if (cartModelObj != null) {
                CartModel cachecartModel = (CartModel) cache.get(cartModelObj);
                if (cachecartModel != null) {
                    ((StoreModelRealmProxyInterface) realmObject).a(cachecartModel);
                } else {
                    ((StoreModelRealmProxyInterface) realmObject).a(CartModelRealmProxy.a(realm, cartModelObj, update, cache));
                }
            } else {
                ((StoreModelRealmProxyInterface) realmObject).a((CartModel) null);
            }

            // StoreSettingsModelRealmProxy.a is called with realm, object and cache only, so no
            // update flag reaches the settings copy.
            StoreSettingsModel settingsModelObj = ((StoreModelRealmProxyInterface) newObject).E();
            if (settingsModelObj != null) {
                StoreSettingsModel cachesettingsModel = (StoreSettingsModel) cache.get(settingsModelObj);
                if (cachesettingsModel != null) {
                    ((StoreModelRealmProxyInterface) realmObject).a(cachesettingsModel);
                } else {
                    ((StoreModelRealmProxyInterface) realmObject).a(StoreSettingsModelRealmProxy.a(realm, settingsModelObj, cache));
                }
            } else {
                ((StoreModelRealmProxyInterface) realmObject).a((StoreSettingsModel) null);
            }

            ((StoreModelRealmProxyInterface) realmObject).d(((StoreModelRealmProxyInterface) newObject).F());
            ((StoreModelRealmProxyInterface) realmObject).e(((StoreModelRealmProxyInterface) newObject).G());
            ((StoreModelRealmProxyInterface) realmObject).b(((StoreModelRealmProxyInterface) newObject).H());
            ((StoreModelRealmProxyInterface) realmObject).g(((StoreModelRealmProxyInterface) newObject).I());

            VoucherModel mMemberGetMemberVoucherObj = ((StoreModelRealmProxyInterface) newObject).J();
            if (mMemberGetMemberVoucherObj != null) {
                VoucherModel cachemMemberGetMemberVoucher = (VoucherModel) cache.get(mMemberGetMemberVoucherObj);
                if (cachemMemberGetMemberVoucher != null) {
                    ((StoreModelRealmProxyInterface) realmObject).a(cachemMemberGetMemberVoucher);
                } else {
                    ((StoreModelRealmProxyInterface) realmObject).a(VoucherModelRealmProxy.a(realm, mMemberGetMemberVoucherObj, update, cache));
                }
            } else {
                ((StoreModelRealmProxyInterface) realmObject).a((VoucherModel) null);
            }

            // A null source list adds nothing. Otherwise each source item is appended, in order,
            // to the new row's list, which is fetched once through K() and reused.
            RealmList<CustomPageModel> custompagesList = ((StoreModelRealmProxyInterface) newObject).K();
            if (custompagesList != null) {
                RealmList<CustomPageModel> customPagesRealmList = ((StoreModelRealmProxyInterface) realmObject).K();
                for (int i = 0; i < custompagesList.size(); i++) {
                    CustomPageModel custompagesItem = custompagesList.b(i);
                    // Each item is looked up in the cache first, so a page shared by two stores in
                    // one copy is copied once.
                    CustomPageModel cachecustompages = (CustomPageModel) cache.get(custompagesItem);
                    if (cachecustompages != null) {
                        customPagesRealmList.a(cachecustompages);
                    } else {
                        // CustomPageModelRealmProxy.a is called without an update flag, like the
                        // settings copy.
                        customPagesRealmList.a(CustomPageModelRealmProxy.a(realm, custompagesList.b(i), cache));
                    }
                }
            }

            ((StoreModelRealmProxyInterface) realmObject).h(((StoreModelRealmProxyInterface) newObject).L());
            // The fields are copied in the order of the setters above. The list and
            // mSaveCardAvailable come last, after all links.
            return realmObject;
        }
    }

    // Overwrites the fields of a managed StoreModel with those of the given object
    private static StoreModel a(Realm realm, StoreModel realmObject, StoreModel newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((StoreModelRealmProxyInterface) realmObject).a(((StoreModelRealmProxyInterface) newObject).i());
        ((StoreModelRealmProxyInterface) realmObject).b(((StoreModelRealmProxyInterface) newObject).j());
        ((StoreModelRealmProxyInterface) realmObject).c(((StoreModelRealmProxyInterface) newObject).k());
        ((StoreModelRealmProxyInterface) realmObject).a(((StoreModelRealmProxyInterface) newObject).l());
        ((StoreModelRealmProxyInterface) realmObject).b(((StoreModelRealmProxyInterface) newObject).m());
        ((StoreModelRealmProxyInterface) realmObject).c(((StoreModelRealmProxyInterface) newObject).n());
        ((StoreModelRealmProxyInterface) realmObject).a(((StoreModelRealmProxyInterface) newObject).o());
        ((StoreModelRealmProxyInterface) realmObject).b(((StoreModelRealmProxyInterface) newObject).p());
        ((StoreModelRealmProxyInterface) realmObject).d(((StoreModelRealmProxyInterface) newObject).q());
        ((StoreModelRealmProxyInterface) realmObject).e(((StoreModelRealmProxyInterface) newObject).r());
        ((StoreModelRealmProxyInterface) realmObject).f(((StoreModelRealmProxyInterface) newObject).l_());
        ((StoreModelRealmProxyInterface) realmObject).a(((StoreModelRealmProxyInterface) newObject).t());
        ((StoreModelRealmProxyInterface) realmObject).g(((StoreModelRealmProxyInterface) newObject).u());
        ((StoreModelRealmProxyInterface) realmObject).b(((StoreModelRealmProxyInterface) newObject).v());
        ((StoreModelRealmProxyInterface) realmObject).c(((StoreModelRealmProxyInterface) newObject).w());
        ((StoreModelRealmProxyInterface) realmObject).d(((StoreModelRealmProxyInterface) newObject).x());
        ((StoreModelRealmProxyInterface) realmObject).d(((StoreModelRealmProxyInterface) newObject).y());
        ((StoreModelRealmProxyInterface) realmObject).e(((StoreModelRealmProxyInterface) newObject).z());
        ((StoreModelRealmProxyInterface) realmObject).f(((StoreModelRealmProxyInterface) newObject).A());
        ((StoreModelRealmProxyInterface) realmObject).c(((StoreModelRealmProxyInterface) newObject).B());

        // Linked objects are copied with update hard-coded to true. This matches the caller, since
        // this method runs only when update was true.
        AddressModel addressModelObj = ((StoreModelRealmProxyInterface) newObject).C();
        if (addressModelObj != null) {
            AddressModel cacheaddressModel = (AddressModel) cache.get(addressModelObj);
            if (cacheaddressModel != null) {
                ((StoreModelRealmProxyInterface) realmObject).a(cacheaddressModel);
            } else {
                ((StoreModelRealmProxyInterface) realmObject).a(AddressModelRealmProxy.a(realm, addressModelObj, true, cache));
            }
        } else {
            ((StoreModelRealmProxyInterface) realmObject).a((AddressModel) null);
        }

        // The cart link is replaced the same way: reused from the cache, copied with update true,
        // or set to null when the source has none.
        CartModel cartModelObj = ((StoreModelRealmProxyInterface) newObject).D();
        if (cartModelObj != null) {
            CartModel cachecartModel = (CartModel) cache.get(cartModelObj);
            if (cachecartModel != null) {
                ((StoreModelRealmProxyInterface) realmObject).a(cachecartModel);
            } else {
                ((StoreModelRealmProxyInterface) realmObject).a(CartModelRealmProxy.a(realm, cartModelObj, true, cache));
            }
        } else {
            ((StoreModelRealmProxyInterface) realmObject).a((CartModel) null);
        }

        // Settings are again copied without an update flag, since StoreSettingsModelRealmProxy.a
        // takes none.
        StoreSettingsModel settingsModelObj = ((StoreModelRealmProxyInterface) newObject).E();
        if (settingsModelObj != null) {
            StoreSettingsModel cachesettingsModel = (StoreSettingsModel) cache.get(settingsModelObj);
            if (cachesettingsModel != null) {
                ((StoreModelRealmProxyInterface) realmObject).a(cachesettingsModel);
            } else {
                ((StoreModelRealmProxyInterface) realmObject).a(StoreSettingsModelRealmProxy.a(realm, settingsModelObj, cache));
            }
        } else {
            ((StoreModelRealmProxyInterface) realmObject).a((StoreSettingsModel) null);
        }

        ((StoreModelRealmProxyInterface) realmObject).d(((StoreModelRealmProxyInterface) newObject).F());
        ((StoreModelRealmProxyInterface) realmObject).e(((StoreModelRealmProxyInterface) newObject).G());
        ((StoreModelRealmProxyInterface) realmObject).b(((StoreModelRealmProxyInterface) newObject).H());
        ((StoreModelRealmProxyInterface) realmObject).g(((StoreModelRealmProxyInterface) newObject).I());

        // The voucher link follows the same rules as the address and cart links, including
        // clearing it when the source holds null.
        VoucherModel mMemberGetMemberVoucherObj = ((StoreModelRealmProxyInterface) newObject).J();
        if (mMemberGetMemberVoucherObj != null) {
            VoucherModel cachemMemberGetMemberVoucher = (VoucherModel) cache.get(mMemberGetMemberVoucherObj);
            if (cachemMemberGetMemberVoucher != null) {
                ((StoreModelRealmProxyInterface) realmObject).a(cachemMemberGetMemberVoucher);
            } else {
                ((StoreModelRealmProxyInterface) realmObject).a(VoucherModelRealmProxy.a(realm, mMemberGetMemberVoucherObj, true, cache));
            }
        } else {
            ((StoreModelRealmProxyInterface) realmObject).a((VoucherModel) null);
        }

        RealmList<CustomPageModel> custompagesList = ((StoreModelRealmProxyInterface) newObject).K();
        RealmList<CustomPageModel> custompagesRealmList = ((StoreModelRealmProxyInterface) realmObject).K();
        // The stored list is cleared before the source's items are added, even when the source
        // list is null. For example, 3 stored pages and a null source list leave 0 pages, while a
        // source list of 2 leaves exactly those 2.
        custompagesRealmList.clear();
        if (custompagesList != null) {
            for (int i = 0; i < custompagesList.size(); i++) {
                CustomPageModel custompagesItem = custompagesList.b(i);
                CustomPageModel cachecustompages = (CustomPageModel) cache.get(custompagesItem);
                // A page already copied during this call is reused from the cache instead of being
                // copied again.
                if (cachecustompages != null) {
                    custompagesRealmList.a(cachecustompages);
                } else {
                    custompagesRealmList.a(CustomPageModelRealmProxy.a(realm, custompagesList.b(i), cache));
                }
            }
        }

        ((StoreModelRealmProxyInterface) realmObject).h(((StoreModelRealmProxyInterface) newObject).L());
        // The same managed object that was passed in is returned, now holding the source's values.
        return realmObject;
    }

    @Override
    public String toString() {
        // An object that RealmObject.a rejects prints only 'Invalid object', and no column is
        // read.
        if (!RealmObject.a(this)) {
            return "Invalid object";
        }
        // Scalars print their values, each in braces and joined by commas. For a non-null value
        // the getter is called twice, once for the test and once to append.
        StringBuilder stringBuilder = new StringBuilder("StoreModel = [");
        stringBuilder.append("{");
        stringBuilder.append("id:");
        stringBuilder.append(h() != null ? h() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("name:");
        stringBuilder.append(i() != null ? i() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("description:");
        stringBuilder.append(j() != null ? j() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("encodedName:");
        stringBuilder.append(k() != null ? k() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("lat:");
        stringBuilder.append(l() != null ? l() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("lng:");
        stringBuilder.append(m() != null ? m() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("minimumOrder:");
        stringBuilder.append(n() != null ? n() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("minWaitingTime:");
        stringBuilder.append(o() != null ? o() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("maxWaitingTime:");
        stringBuilder.append(p() != null ? p() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("coverPhoto:");
        stringBuilder.append(q() != null ? q() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("logoPhoto:");
        stringBuilder.append(r() != null ? r() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("formattedMinimumOrder:");
        stringBuilder.append(l_() != null ? l_() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isOpenNow:");
        stringBuilder.append(t() != null ? t() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("formattedContactTelephone:");
        stringBuilder.append(u() != null ? u() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isOnlinePaymentAvailable:");
        stringBuilder.append(v() != null ? v() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isOfflinePaymentAvailable:");
        stringBuilder.append(w() != null ? w() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("cheapestDeliveryFee:");
        stringBuilder.append(x() != null ? x() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("reliableCheapestDeliveryFee:");
        stringBuilder.append(y() != null ? y() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isMultipleStore:");
        stringBuilder.append(z() != null ? z() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("acceptTakeout:");
        stringBuilder.append(A() != null ? A() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("takeoutTime:");
        stringBuilder.append(B() != null ? B() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("addressModel:");
        // Links print only a class name or null, never the linked object's fields, so printing
        // cannot recurse through a cycle.
        stringBuilder.append(C() != null ? "AddressModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("cartModel:");
        stringBuilder.append(D() != null ? "CartModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("settingsModel:");
        stringBuilder.append(E() != null ? "StoreSettingsModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mDeliveryStatus:");
        stringBuilder.append(F() != null ? F() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mCanOrder:");
        stringBuilder.append(G() != null ? G() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("timestamp:");
        stringBuilder.append(H() != null ? H() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mHideAddress:");
        stringBuilder.append(I() != null ? I() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mMemberGetMemberVoucher:");
        stringBuilder.append(J() != null ? "VoucherModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("custompages:");
        // custompages prints only its size, for example 'RealmList<CustomPageModel>[2]'. Calling
        // K() here also creates and caches the list if it was not built yet.
        stringBuilder.append("RealmList<CustomPageModel>[").append(K().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mSaveCardAvailable:");
        stringBuilder.append(L() != null ? L() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the live proxyState, not a copy. The copy and link-setter code read d and c from the
     * object returned here.
     */
    @Override
    public final ProxyState m_() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Built from the same three values that equals compares, so equal proxies produce equal
        // hashes.
        String realmName = proxyState.d.f();
        String tableName = proxyState.c.o_().l();
        long rowIndex = proxyState.c.c();

        // Example with a null realm string, a null table name and row index 5: 17 becomes 527,
        // then 16337, then 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The row index is folded by XOR of its high and low halves before the int cast. Index
        // 4294967297 folds to 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by location: the same f() string (null matching null), the same table name
        // and the same row index. Field values are never compared, so two rows with identical data
        // are unequal.
        if (this == o) return true;
        // getClass() must match exactly, so a plain StoreModel never equals a proxy, even with the
        // same id.
        if (o == null || getClass() != o.getClass()) return false;

        StoreModelRealmProxy aStoreModel = (StoreModelRealmProxy)o;

        String path = proxyState.d.f();
        String otherPath = aStoreModel.proxyState.d.f();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        String tableName = proxyState.c.o_().l();
        String otherTableName = aStoreModel.proxyState.c.o_().l();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, only after the realm string and the table name have
        // matched.
        if (proxyState.c.c() != aStoreModel.proxyState.c.c()) return false;

        return true;
    }

    /**
     * Holds one column index per persisted field, filled by name in the constructor and copied by
     * a(ColumnInfo). It has no logic beyond that.
     */
    static final class StoreModelColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Indices in FIELD_NAMES order: a id, b name, c description, d encodedName, e lat, f lng,
         * g minimumOrder, h minWaitingTime, i maxWaitingTime, j coverPhoto, k logoPhoto, l
         * formattedMinimumOrder, m isOpenNow, n formattedContactTelephone, o
         * isOnlinePaymentAvailable.
         */
        public long a;
        public long b;
        public long c;
        public long d;
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;
        public long m;
        public long n;
        public long o;
        /**
         * Continuing: p isOfflinePaymentAvailable, q cheapestDeliveryFee, r
         * reliableCheapestDeliveryFee, s isMultipleStore, t acceptTakeout, u takeoutTime, v
         * addressModel, w cartModel, x settingsModel, y mDeliveryStatus, z mCanOrder, A timestamp,
         * B mHideAddress, C mMemberGetMemberVoucher, D custompages, E mSaveCardAvailable.
         */
        public long p;
        public long q;
        public long r;
        public long s;
        public long t;
        public long u;
        public long v;
        public long w;
        public long x;
        public long y;
        public long z;
        public long A;
        public long B;
        public long C;
        public long D;
        public long E;

        /**
         * Returns super.a() cast to this class. The cast throws ClassCastException if that call
         * yields another type.
         */
        @Override
        public final Object clone() throws CloneNotSupportedException {
            return (StoreModelColumnInfo) super.a();
        }

        /**
         * Copies all 31 indices and F from src field by field. src must be a StoreModelColumnInfo,
         * or the cast throws before anything is copied.
         */
        @Override
        public final void a(ColumnInfo src) {
            final StoreModelColumnInfo srcInfo = (StoreModelColumnInfo) src;
            this.a = srcInfo.a;
            this.b = srcInfo.b;
            this.c = srcInfo.c;
            this.d = srcInfo.d;
            this.e = srcInfo.e;
            this.f = srcInfo.f;
            this.g = srcInfo.g;
            this.h = srcInfo.h;
            this.i = srcInfo.i;
            this.j = srcInfo.j;
            this.k = srcInfo.k;
            this.l = srcInfo.l;
            this.m = srcInfo.m;
            this.n = srcInfo.n;
            this.o = srcInfo.o;
            this.p = srcInfo.p;
            this.q = srcInfo.q;
            this.r = srcInfo.r;
            this.s = srcInfo.s;
            this.t = srcInfo.t;
            this.u = srcInfo.u;
            this.v = srcInfo.v;
            this.w = srcInfo.w;
            this.x = srcInfo.x;
            this.y = srcInfo.y;
            this.z = srcInfo.z;
            this.A = srcInfo.A;
            this.B = srcInfo.B;
            this.C = srcInfo.C;
            this.D = srcInfo.D;
            this.E = srcInfo.E;

            // F is copied as a reference, so after this call both objects share one map.
            this.F = srcInfo.F;
        }

        /**
         * Each index is resolved through a(path, table, "StoreModel", name) and then recorded in
         * the map under the same name, so the fields and the map hold matching values.
         */
        StoreModelColumnInfo(String path, Table table) {

            // With a requested capacity of 31, HashMap rounds its table up to 32 with a threshold
            // of 24 at the default load factor. Putting the 25th of the 31 entries therefore
            // triggers one resize.
            Map<String, Long> indicesMap = new HashMap<String, Long>(31);
            this.a = a(path, table, "StoreModel", "id");
            indicesMap.put("id", this.a);
            this.b = a(path, table, "StoreModel", "name");
            indicesMap.put("name", this.b);
            this.c = a(path, table, "StoreModel", "description");
            indicesMap.put("description", this.c);
            this.d = a(path, table, "StoreModel", "encodedName");
            indicesMap.put("encodedName", this.d);
            this.e = a(path, table, "StoreModel", "lat");
            indicesMap.put("lat", this.e);
            this.f = a(path, table, "StoreModel", "lng");
            indicesMap.put("lng", this.f);
            this.g = a(path, table, "StoreModel", "minimumOrder");
            indicesMap.put("minimumOrder", this.g);
            this.h = a(path, table, "StoreModel", "minWaitingTime");
            indicesMap.put("minWaitingTime", this.h);
            this.i = a(path, table, "StoreModel", "maxWaitingTime");
            indicesMap.put("maxWaitingTime", this.i);
            this.j = a(path, table, "StoreModel", "coverPhoto");
            indicesMap.put("coverPhoto", this.j);
            this.k = a(path, table, "StoreModel", "logoPhoto");
            indicesMap.put("logoPhoto", this.k);
            this.l = a(path, table, "StoreModel", "formattedMinimumOrder");
            indicesMap.put("formattedMinimumOrder", this.l);
            this.m = a(path, table, "StoreModel", "isOpenNow");
            indicesMap.put("isOpenNow", this.m);
            this.n = a(path, table, "StoreModel", "formattedContactTelephone");
            indicesMap.put("formattedContactTelephone", this.n);
            this.o = a(path, table, "StoreModel", "isOnlinePaymentAvailable");
            indicesMap.put("isOnlinePaymentAvailable", this.o);
            this.p = a(path, table, "StoreModel", "isOfflinePaymentAvailable");
            indicesMap.put("isOfflinePaymentAvailable", this.p);
            this.q = a(path, table, "StoreModel", "cheapestDeliveryFee");
            indicesMap.put("cheapestDeliveryFee", this.q);
            this.r = a(path, table, "StoreModel", "reliableCheapestDeliveryFee");
            indicesMap.put("reliableCheapestDeliveryFee", this.r);
            this.s = a(path, table, "StoreModel", "isMultipleStore");
            indicesMap.put("isMultipleStore", this.s);
            this.t = a(path, table, "StoreModel", "acceptTakeout");
            indicesMap.put("acceptTakeout", this.t);
            this.u = a(path, table, "StoreModel", "takeoutTime");
            indicesMap.put("takeoutTime", this.u);
            this.v = a(path, table, "StoreModel", "addressModel");
            indicesMap.put("addressModel", this.v);
            this.w = a(path, table, "StoreModel", "cartModel");
            indicesMap.put("cartModel", this.w);
            this.x = a(path, table, "StoreModel", "settingsModel");
            indicesMap.put("settingsModel", this.x);
            this.y = a(path, table, "StoreModel", "mDeliveryStatus");
            indicesMap.put("mDeliveryStatus", this.y);
            this.z = a(path, table, "StoreModel", "mCanOrder");
            indicesMap.put("mCanOrder", this.z);
            this.A = a(path, table, "StoreModel", "timestamp");
            indicesMap.put("timestamp", this.A);
            this.B = a(path, table, "StoreModel", "mHideAddress");
            indicesMap.put("mHideAddress", this.B);
            this.C = a(path, table, "StoreModel", "mMemberGetMemberVoucher");
            indicesMap.put("mMemberGetMemberVoucher", this.C);
            this.D = a(path, table, "StoreModel", "custompages");
            indicesMap.put("custompages", this.D);
            this.E = a(path, table, "StoreModel", "mSaveCardAvailable");
            indicesMap.put("mSaveCardAvailable", this.E);

            // The filled map is kept in F only after all 31 lookups have succeeded.
            this.F = indicesMap;
        }
    }
}
