/*
 * Stores one store as a Realm object keyed by storeId, together with its settings, address, cart,
 * voucher, brand and custom pages. save copies a Store into a new StoreModel inside the lambda
 * passed to db.a, links or finds its cart, stamps the current time and returns that time. The
 * other methods read these fields, mostly through one-letter setters and getters whose names often
 * differ from the field they touch, and derive flags such as availability, scheduling and an about
 * page from them. ensureCart acts on the linked cart inside a db.a lambda, clearUserData between
 * db.b() and db.c().
 */
package com.ellenia.direto.model.io;

import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.model.Brand;
import com.ellenia.direto.model.CustomPage;
import com.ellenia.direto.model.Store;
import com.ellenia.direto.model.StoreSettings;
import com.ellenia.direto.model.Voucher;
import com.ellenia.lugs.R;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.StoreModelRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Iterator;
import java.util.Random;

public class StoreModel extends RealmObject implements StoreModelRealmProxyInterface {

    @PrimaryKey
    private Long storeId;

    private RealmList<CustomPageModel> customPages;
    private String name;
    private String phone;
    /**
     * Written by c(String) and read back through getEncodedName; phone above is read through j().
     */
    private String email;

    private Double latitude;
    private Double longitude;
    private Double minimumOrder;
    private Double rating;
    /**
     * Written by a(Boolean) and returned by isOpen.
     */
    private Boolean enabled;
    /**
     * Written by b(Boolean) and returned by hasOnlinePayment.
     */
    private Boolean available;
    /**
     * Written by c(Boolean) and returned by w().
     */
    private Boolean open;
    /**
     * Written by d(Boolean) and returned by getHideAddress.
     */
    private Boolean delivery;
    /**
     * save fills this from the isMultiStore resource flag; getShowBrand returns it.
     */
    private Boolean featured;
    /**
     * save stores true only when the Store's deliverable value is exactly 1; A() and isDeliverable
     * read it.
     */
    private Boolean deliverable;
    /**
     * Written by h(Boolean) and returned by isLoading.
     */
    private Boolean promoted;
    /**
     * Written by g(Boolean) and returned by isReliableDeliveryFee.
     */
    private Boolean verified;

    /**
     * Returned by getMaxWaitTime, while maxItems below is returned by getMinWaitTime.
     */
    private Integer quantity;
    private Integer preparationTime;
    private Integer maxItems;
    /**
     * Read through F(); isAvailable treats null and 0 alike as unavailable.
     */
    private Integer status;
    /**
     * Returned by getOpenStatusCode.
     */
    private Integer position;

    /**
     * description is returned by getCoverPhoto, city by getLogoPhoto and zipCode by
     * getFormattedPhone.
     */
    private String description;

    private String city;

    private String zipCode;

    /**
     * Returned by getMinimumOrder and, with null turned into "", by getImageUrlOrEmpty.
     */
    private String imageUrl;

    private VoucherModel voucher;

    /**
     * save sets this to the same milliseconds value it returns.
     */
    private Long updatedAt;

    private CartModel cart;

    private StoreSettingsModel settings;

    private AddressModel address;

    /**
     * Written directly in save, with no setter; read by getBrand.
     */
    private Brand brand;

    public static StoreModel findByIdAsync(Realm db, Long id) {
        // Filters on the "id" field; findById below differs only in ending with f() instead of
        // g().
        return db.a(StoreModel.class).a("id", id).g();
    }

    public static StoreModel findById(Realm db, Long id) {
        return db.a(StoreModel.class).a("id", id).f();
    }

    public static long save(Realm db, Store from) {
        // Read once before the transaction, so the stored updatedAt and the returned value are
        // equal.
        long now = System.currentTimeMillis();
        // The lambda receives transactionRealm, and all lookups and the final write below go
        // through it rather than db.
        db.a(transactionRealm -> {
            // Looked up before storeModel exists; decides below whether this cart is linked
            // directly or the fallbacks run.
            CartModel storeCart = CartModel.findFirstById(transactionRealm, from.getId());

            StoreModel storeModel = new StoreModel();
            storeModel.setStoreId(from.getId());
            // The setters are overloaded by argument type, so the field each call writes depends
            // on the type of the Store getter's result: a(String) writes name, a(Double) latitude,
            // a(Integer) quantity, and so on.
            storeModel.a(from.getName());
            storeModel.b(from.getPhone());
            storeModel.c(from.getEmail());
            storeModel.a(from.getLatitude());
            storeModel.b(from.getLongitude());
            // getDeliverable() is unboxed and compared to 1: 1 stores true, 0 or 2 store false,
            // and a null value throws.
            storeModel.f(Boolean.valueOf(from.getDeliverable().intValue() == 1));
            storeModel.c(from.getMaxItems());
            storeModel.c(from.getMinimumOrder());
            storeModel.a(from.getQuantity());
            storeModel.b(from.getPreparationTime());
            storeModel.d(from.getDescription());
            storeModel.e(from.getCity());
            storeModel.f(from.getZipCode());
            storeModel.a(from.getEnabled());
            storeModel.g(from.getImageUrl());
            storeModel.b(from.getAvailable());
            storeModel.c(from.getOpen());
            storeModel.h(from.getPromoted());
            storeModel.d(from.getRating());
            storeModel.d(from.getDelivery());
            // from.getAddress() must be non-null, since toAddressModel is called on it.
            storeModel.a(from.getAddress().toAddressModel());

            // from.getSettings() must be non-null; its accept-scheduled and only-scheduled values
            // are compared to 1 the same way as deliverable.
            StoreSettings tempSettings = from.getSettings();
            StoreSettingsModel settings = new StoreSettingsModel();
            settings.a(tempSettings.getCurrency());
            settings.b(tempSettings.getPrimaryColor());
            settings.c(tempSettings.getSecondaryColor());
            settings.d(tempSettings.getFontColor());
            settings.e(tempSettings.getBackgroundColor());
            settings.a(Boolean.valueOf(tempSettings.getAcceptScheduledOrders().intValue() == 1));
            settings.b(tempSettings.getDeliveryEnabled());
            // The primitive boolean argument selects settings.a(boolean), so this writes
            // onlyScheduledOrders, while the boxed Boolean above selects a(Boolean) and writes
            // acceptScheduledOrders.
            settings.a(tempSettings.getOnlyScheduledOrders().intValue() == 1);
            storeModel.a(settings);

            // cheapest_delivery_fee, and can_order (the open status code) beside delivery_status.
            storeModel.d(from.getDistance());
            storeModel.e(from.getPosition());
            // The brand's name is shown above the store's own only in a multi-store build.
            storeModel.brand = from.getBrand();
            // e(Boolean) writes featured, which getShowBrand returns.
            storeModel.e(Boolean.valueOf(DeliveryApplication.getInstance().getResources().getBoolean(R.bool.isMultiStore)));

            // storeModel was created above with no cart, so whenever no cart is found by
            // from.getId(), the fallback lookups run. storeModel.getId() holds the same id, set from
            // from.getId() above.
            if (storeCart == null) {
                if (storeModel.getCart() == null) {
                    // reuse a cart stored under the same id, otherwise obtain a new one
                    CartModel existingCart = transactionRealm.a(CartModel.class).a("id", storeModel.getId()).f();
                    if (existingCart != null) {
                        storeModel.a(existingCart);
                    } else {
                        storeModel.a(CartModel.findById(transactionRealm, storeModel.getId()));
                    }
                }
            } else {
                storeModel.a(storeCart);
            }

            // b(Long) writes updatedAt, so it equals the value save returns.
            storeModel.b(Long.valueOf(now));
            storeModel.g(from.getVerified());

            // When the Store has no custom pages, the empty list set by the constructor stays.
            if (from.getCustomPages() != null) {
                RealmList<CustomPageModel> customPages = new RealmList<>();
                for (CustomPage customPage : from.getCustomPages()) {
                    CustomPageModel pageModel = new CustomPageModel();
                    // The slug is stored as the url, which hasAboutUs matches against "about".
                    pageModel.setUrl(customPage.getSlug());
                    pageModel.setTitle(customPage.getTitle());
                    pageModel.setText(customPage.getText());
                    pageModel.setTextLength(customPage.getTextLength());

                    customPages.add(pageModel);
                }

                storeModel.setCustomPages(customPages);
            }

            Voucher voucher = from.getVoucher();
            if (voucher != null) {
                VoucherModel voucherModel = new VoucherModel();
                // A new random id is drawn on every save, so saving the same Store twice gives its
                // voucher a different id each time.
                voucherModel.setId(Long.valueOf(new Random().nextLong()));
                voucherModel.setCode(voucher.getCode());
                voucherModel.setTitle(voucher.getTitle());
                voucherModel.setValue(voucher.getValue());
                voucherModel.setDescription(voucher.getDescription());
                voucherModel.setActive(voucher.isActive());
                voucherModel.setSingleUse(voucher.isSingleUse());
                voucherModel.setExpired(voucher.isExpired());

                // Without a voucher on the Store, the voucher field stays null.
                storeModel.a(voucherModel);
            }

            transactionRealm.b(storeModel);
        });
        return now;
    }

    public final String getName() {
        // i() returns the name field.
        return i();
    }

    /**
     * Returns "" instead of null when no formatted minimum order (the image URL field) is stored.
     */
    public final String getImageUrlOrEmpty() {
        return getMinimumOrder() != null ? getMinimumOrder() : "";
    }

    public final void ensureCart(Realm db) {
        // Copied to a final local so the lambda can capture it; it is this instance's id, read
        // before the transaction starts.
        final Long storeId = getId();

        db.a(transactionRealm -> {
            // A StoreModel with this id must already be stored, since the query result is
            // dereferenced directly.
            StoreModel store = transactionRealm.a(StoreModel.class).a("id", storeId).f();
            // A cart is obtained from CartModel.findById only when none is linked; clear2 then
            // runs on whichever cart is linked.
            if (store.getCart() == null) {
                store.a(CartModel.findById(transactionRealm, storeId));
            }
            store.getCart().clear2();
        });
    }

    public final boolean isAvailable() {
        // For example, a status of null or 0 gives false and a status of 3 gives true.
        return F() != null && F().intValue() != 0;
    }

    public final Boolean isDeliverable() {
        // A null deliverable flag reads as false.
        return A() != null ? A().booleanValue() : false;
    }

    /**
     * True only when isAvailable() holds and acceptScheduledOrders is true; a null flag counts as
     * false. Settings must be non-null whenever status is nonzero, or this throws.
     */
    public final boolean isSchedulingEnabled() {
        boolean result = false;
        if (isAvailable()) {
            StoreSettingsModel storeSettings = getSettings();
            if (Boolean.valueOf(storeSettings.isScheduledOrdersEnabled() != null ? storeSettings.isScheduledOrdersEnabled().booleanValue() : false)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Returns true at the first page whose url (the slug) equals "about" and whose text length is
     * above zero. A null length counts as zero, so such a page is skipped. A null K() gives false.
     */
    public final boolean hasAboutUs() {
        boolean found = false;
        if (K() != null) {
            Iterator it = K().iterator();
            while (it.hasNext()) {
                CustomPageModel customPage = (CustomPageModel) it.next();
                // equals is called on the literal, so a page with a null url is skipped rather
                // than throwing.
                if ("about".equals(customPage.getUrl())
                        && (customPage.getTextLength() != null ? customPage.getTextLength().intValue() : 0) > 0) {
                    found = true;
                    return found;
                }
            }
        }
        return found;
    }

    /**
     * On logout: the cart goes with the user's vouchers, loyalty reward and notes.
     */
    public final void clearUserData(Realm db) {
        db.b();
        // With no linked cart nothing is cleared, though db.b() and db.c() still run.
        if (getCart() != null) {
            getCart().clear2();
        }
        db.c();
    }

    public StoreModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).s();
        }
        // customPages is non-null after construction, though K() can still return null once
        // setCustomPages(null) is called.
        setCustomPages(new RealmList());
    }

    @Override
    public Boolean A() {
        return deliverable;
    }

    @Override
    public Integer getMinWaitTime() {
        return maxItems;
    }

    @Override
    public AddressModel getAddress() {
        return address;
    }

    @Override
    public CartModel getCart() {
        return cart;
    }

    @Override
    public StoreSettingsModel getSettings() {
        return settings;
    }

    @Override
    public Integer F() {
        return status;
    }

    /**
     * The store's can_order code: non-zero while it takes orders now.
     */
    @Override
    public Integer getOpenStatusCode() {
        return position;
    }

    @Override
    public Long getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public Boolean isReliableDeliveryFee() {
        return verified;
    }

    @Override
    public VoucherModel getVoucher() {
        return voucher;
    }

    @Override
    public RealmList K() {
        return customPages;
    }

    /**
     * The store's save_card_available flag: whether the card form offers to save the card.
     */
    @Override
    public Boolean isLoading() {
        return promoted;
    }

    @Override
    public void a(AddressModel address) {
        this.address = address;
    }

    @Override
    public void a(CartModel cart) {
        this.cart = cart;
    }

    @Override
    public void a(StoreSettingsModel settings) {
        this.settings = settings;
    }

    @Override
    public void a(VoucherModel voucher) {
        this.voucher = voucher;
    }

    public void setCustomPages(RealmList customPageModels) {
        customPages = customPageModels;
    }

    @Override
    public void a(Boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void a(Double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void a(Integer quantity) {
        this.quantity = quantity;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    @Override
    public void a(String name) {
        this.name = name;
    }

    @Override
    public void b(Boolean available) {
        this.available = available;
    }

    @Override
    public void b(Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void b(Integer preparationTime) {
        this.preparationTime = preparationTime;
    }

    @Override
    public void b(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void b(String phone) {
        this.phone = phone;
    }

    @Override
    public void c(Boolean open) {
        this.open = open;
    }

    @Override
    public void c(Double minimumOrder) {
        this.minimumOrder = minimumOrder;
    }

    @Override
    public void c(Integer maxItems) {
        this.maxItems = maxItems;
    }

    @Override
    public void c(String email) {
        this.email = email;
    }

    @Override
    public void d(Boolean delivery) {
        this.delivery = delivery;
    }

    @Override
    public void d(Double rating) {
        this.rating = rating;
    }

    @Override
    public void d(Integer status) {
        this.status = status;
    }

    @Override
    public void d(String description) {
        this.description = description;
    }

    @Override
    public void e(Boolean featured) {
        this.featured = featured;
    }

    @Override
    public void e(Integer position) {
        this.position = position;
    }

    @Override
    public void e(String city) {
        this.city = city;
    }

    @Override
    public void f(Boolean deliverable) {
        this.deliverable = deliverable;
    }

    @Override
    public void f(String zipCode) {
        this.zipCode = zipCode;
    }

    @Override
    public void g(Boolean verified) {
        this.verified = verified;
    }

    @Override
    public void g(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public Long getId() {
        return storeId;
    }

    @Override
    public void h(Boolean promoted) {
        this.promoted = promoted;
    }

    @Override
    public String i() {
        return name;
    }

    @Override
    public String j() {
        return phone;
    }

    @Override
    public String getEncodedName() {
        return email;
    }

    @Override
    public Double l() {
        return latitude;
    }

    @Override
    public String getFormattedPhone() {
        return zipCode;
    }

    @Override
    public Double m() {
        return longitude;
    }

    /**
     * Returns the Double minimumOrder, unlike getMinimumOrder, which returns the imageUrl String.
     */
    @Override
    public Double getMinimumOrderValue() {
        return minimumOrder;
    }

    @Override
    public Integer getMaxWaitTime() {
        return quantity;
    }

    @Override
    public Integer getPreparationTime() {
        return preparationTime;
    }

    @Override
    public String getCoverPhoto() {
        return description;
    }

    @Override
    public String getLogoPhoto() {
        return city;
    }

    @Override
    public Boolean isOpen() {
        return enabled;
    }

    @Override
    public String getMinimumOrder() {
        return imageUrl;
    }

    @Override
    public Boolean hasOnlinePayment() {
        return available;
    }

    @Override
    public Boolean w() {
        return open;
    }

    @Override
    public Double getCheapestDeliveryFee() {
        return rating;
    }

    @Override
    public Boolean getHideAddress() {
        return delivery;
    }

    @Override
    public Boolean getShowBrand() {
        return featured;
    }

    public Brand getBrand() {
        return brand;
    }
}
