package io.realm;

/**
 * Accessors of PropertyModel that Realm's generated proxy overrides; the model implements them
 * itself.
 */
public interface PropertyModelRealmProxyInterface {
    String getName();
    String getDescription();
    void b(String value);
    String getId();
    void c(String label);
    String getChoice();
    void d(String type);
    String getMaxAmount();
    void e(String unit);
    String getMinAmount();
    void f(String group);
    String getPriceCalculationType();
    void g(String color);
}
