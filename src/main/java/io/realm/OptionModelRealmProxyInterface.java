package io.realm;

/**
 * Accessors of OptionModel that Realm's generated proxy overrides; the model implements them
 * itself.
 */
public interface OptionModelRealmProxyInterface {
    String getId();
    void setPrice(Double price);
    String getName();
    void setName(String value);
    String getImageUrl();
    void setImageUrl(String iconUrl);
    Double getPrice();
    void setNote(String description);
    String getDescription();
}
