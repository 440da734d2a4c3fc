package com.ellenia.direto.model.io;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.UserLoyaltyModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * userId is only read in this class, through b().
 */
public class UserLoyaltyModel extends RealmObject implements UserLoyaltyModelRealmProxyInterface {

    private Long userId;

    private String programName;

    private String tier;

    private String code;

    private Boolean redeemed;

    private Boolean active;

    public static UserLoyaltyModel findById(Realm db, long id) {
        db.b();
        UserLoyaltyModel loyalty = db.a(UserLoyaltyModel.class, Long.valueOf(id));
        db.c();
        return loyalty;
    }

    /**
     * A null active flag reads as false.
     */
    public final Boolean isActive() {
        return g() == null ? false : g().booleanValue();
    }

    /**
     * b(Boolean) sets active, while a(Boolean) sets redeemed. Passing null here makes isActive()
     * report false.
     */
    public final void setActiveInTransaction(Realm db, Boolean active) {
        db.b();
        b(active);
        db.c();
    }

    public UserLoyaltyModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).s();
        }
    }

    /**
     * This overload writes redeemed, not active.
     */
    @Override
    public void a(Boolean redeemed) {
        this.redeemed = redeemed;
    }

    @Override
    public void a(String programName) {
        this.programName = programName;
    }

    @Override
    public Long b() {
        return userId;
    }

    @Override
    public void b(Boolean active) {
        this.active = active;
    }

    @Override
    public void b(String tier) {
        this.tier = tier;
    }

    @Override
    public String c() {
        return programName;
    }

    @Override
    public void c(String code) {
        this.code = code;
    }

    @Override
    public String d() {
        return tier;
    }

    @Override
    public String e() {
        return code;
    }

    @Override
    public Boolean f() {
        return redeemed;
    }

    @Override
    public Boolean g() {
        return active;
    }
}
