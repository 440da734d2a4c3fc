package io.realm;

/**
 * Accessors of UserLoyaltyModel that Realm's generated proxy overrides; the model implements them
 * itself.
 */
public interface UserLoyaltyModelRealmProxyInterface {
    void setEnabled(Boolean redeemed);
    void setDescription(String programName);
    Long getId();
    void setActive(Boolean active);
    void setType(String tier);
    String getDescription();
    void setValue(String code);
    String getDiscountType();
    String getDiscountValue();
    Boolean getEnabled();
    Boolean getActive();
}
