package com.ellenia.direto.model.io;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.UserLoyaltyModelRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * A loyalty benefit offered to the user: programName holds its description, tier the discount
 * type ("fixed_value" or "percentage"), code the discount value, redeemed whether it is enabled and
 * active whether it is applied to the cart.
 */
public class UserLoyaltyModel extends RealmObject implements UserLoyaltyModelRealmProxyInterface {

    @PrimaryKey
    private Long userId;

    private String programName;

    private String tier;

    private String code;

    private Boolean redeemed;

    private Boolean active;

    public static UserLoyaltyModel create(Realm db, long id) {
        db.b();
        UserLoyaltyModel loyalty = db.a(UserLoyaltyModel.class, Long.valueOf(id));
        db.c();
        return loyalty;
    }

    /**
     * A null active flag reads as false.
     */
    public final Boolean isActive() {
        return getActive() == null ? false : getActive().booleanValue();
    }

    /**
     * Passing null here makes isActive() report false.
     */
    public final void setApplied(Realm db, Boolean active) {
        db.b();
        setActive(active);
        db.c();
    }

    public UserLoyaltyModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).s();
        }
    }

    @Override
    public void setEnabled(Boolean redeemed) {
        this.redeemed = redeemed;
    }

    @Override
    public void setDescription(String programName) {
        this.programName = programName;
    }

    @Override
    public Long getId() {
        return userId;
    }

    @Override
    public void setActive(Boolean active) {
        this.active = active;
    }

    @Override
    public void setType(String tier) {
        this.tier = tier;
    }

    @Override
    public String getDescription() {
        return programName;
    }

    @Override
    public void setValue(String code) {
        this.code = code;
    }

    @Override
    public String getDiscountType() {
        return tier;
    }

    @Override
    public String getDiscountValue() {
        return code;
    }

    @Override
    public Boolean getEnabled() {
        return redeemed;
    }

    @Override
    public Boolean getActive() {
        return active;
    }
}
