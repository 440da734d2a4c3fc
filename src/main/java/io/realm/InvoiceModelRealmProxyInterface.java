package io.realm;

/**
 * Accessors of InvoiceModel that Realm's generated proxy overrides; the model implements them
 * itself.
 */
public interface InvoiceModelRealmProxyInterface {
    Integer getStatus();
    void setStatus(Integer status);
    void setStoreId(Long storeId);
    void setLabel(String label);
    String getLabel();
    Long getStoreId();
}
