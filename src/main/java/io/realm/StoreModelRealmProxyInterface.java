/*
 * Declares the accessors a StoreModel proxy provides: no-argument getters returning boxed values,
 * related models and a RealmList of CustomPageModel, plus one-letter setters told apart only by
 * parameter type.
 */
package io.realm;

import com.ellenia.direto.model.io.AddressModel;
import com.ellenia.direto.model.io.CartModel;
import com.ellenia.direto.model.io.CustomPageModel;
import com.ellenia.direto.model.io.StoreSettingsModel;
import com.ellenia.direto.model.io.VoucherModel;

public interface StoreModelRealmProxyInterface {
    /**
     * Getters return boxed types such as Boolean and Integer, so an implementation may return null
     * instead of a primitive default.
     */
    public Boolean A();
    public Integer getMinWaitTime();
    public AddressModel getAddress();
    public CartModel getCart();
    public StoreSettingsModel getSettings();
    public Integer F();
    public Integer getOpenStatusCode();
    public Long getUpdatedAt();
    public Boolean isReliableDeliveryFee();
    public VoucherModel getVoucher();
    public RealmList<CustomPageModel> K();
    public Boolean isLoading();
    /**
     * Setters return nothing and getters take no arguments, so a getter and a setter of one letter
     * are separate members.
     */
    public void a(AddressModel value);
    /**
     * With the line above, a(...) has eight overloads, four model types and four boxed types, so a
     * call with a bare null does not compile unless a cast picks one.
     */
    public void a(CartModel value);
    public void a(StoreSettingsModel value);
    public void a(VoucherModel value);
    public void a(Boolean value);
    public void a(Double value);
    public void a(Integer value);
    public void a(String value);
    public void b(Boolean value);
    public void b(Double value);
    public void b(Integer value);
    public void b(Long value);
    public void b(String value);
    public void c(Boolean value);
    public void c(Double value);
    public void c(Integer value);
    public void c(String value);
    public void d(Boolean value);
    public void d(Double value);
    public void d(Integer value);
    public void d(String value);
    public void e(Boolean value);
    public void e(Integer value);
    public void e(String value);
    public void f(Boolean value);
    public void f(String value);
    public void g(Boolean value);
    public void g(String value);
    /**
     * Members from here on omit public but are still public and abstract, as every interface
     * method is.
     */
    Long getId();
    void h(Boolean value);
    String i();
    String j();
    String getEncodedName();
    Double l();
    String getFormattedPhone();
    Double m();
    Double getMinimumOrderValue();
    Integer getMaxWaitTime();
    Integer getPreparationTime();
    String getCoverPhoto();
    String getLogoPhoto();
    Boolean isOpen();
    String getMinimumOrder();
    Boolean hasOnlinePayment();
    Boolean w();
    Double getCheapestDeliveryFee();
    Boolean getHideAddress();
    Boolean getShowBrand();
}
