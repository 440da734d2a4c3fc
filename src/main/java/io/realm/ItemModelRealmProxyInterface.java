package io.realm;

/**
 * Accessors of ItemModel that Realm's generated proxy overrides; the model implements them
 * itself.
 */
public interface ItemModelRealmProxyInterface {
    void setPrice(Double price);
    Long getId();
    void setName(String name);
    String getName();
    void setNote(String description);
    String getDescription();
    void setSize(String size);
    String getSize();
    void setCategory(String category);
    String getCategory();
    void setUnit(String unit);
    Double getNumericPrice();
    void setBarcode(String code);
    String getUnit();
    String getBarcode();
}
