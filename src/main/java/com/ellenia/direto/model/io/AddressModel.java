/*
 * Stores a delivery or takeout address for a store in Realm and turns it into display text or the
 * app's Address value. findByStore keeps the store's rows that are takeout or carry a delivery
 * fee. hasAddresses and both check observables build on findByStore, and
 * querySortedTakeoutAddresses sorts the same rows by timestamp. save stamps that timestamp in
 * seconds before writing, and the stamp drives the oldest-first order. Every reading path goes
 * through isTakeout(), which turns a null flag into false.
 */
package com.ellenia.direto.model.io;

import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.model.Address;
import com.ellenia.direto.model.DeliveryFee;
import com.ellenia.lugs.R;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

import java.util.Random;

import rx.Observable;

public class AddressModel extends RealmObject {

    /**
     * buildAddress passes this key on as the Address id, and the copy constructor fills it with a
     * random long that may be negative.
     */
    @PrimaryKey
    private Long localId;
    /**
     * Boxed, so it can hold null; callers read it through isTakeout(), where null counts as not
     * takeout.
     */
    private Boolean isTakeout;
    private String street;
    private String number;
    private String complement;
    private String neighborhood;
    private String city;
    private String state;
    private String zipcode;
    /**
     * When non-empty, getFullAddress shows this text alone in place of the street parts, and
     * buildAddress passes it on.
     */
    private String reference;
    /**
     * Latitude and longitude are kept as strings and are passed unchanged to Address and to the
     * order request that CartModel builds.
     */
    private String latitude;
    private String longitude;
    private DeliveryFeeModel deliveryFee;
    /**
     * The only writer shown is save, which puts seconds here, so the ascending sort and
     * getUpdatedAt both work in seconds.
     */
    private Long timestamp;
    /**
     * Every static query filters on this value, so an address saved without a storeId is not
     * matched by a query for a store.
     */
    private Long storeId;

    public AddressModel() {

    }

    /**
     * Copies the address fields but draws a new random localId, so the copy never reuses the
     * source's id. reference and timestamp are not copied. The copy's getFullAddress therefore
     * falls back to street parts, and timestamp stays null until save sets it.
     */
    public AddressModel(AddressModel other) {
        // A new Random is made on each copy, and the id is drawn from the whole long range.
        setId(new Random().nextLong());
        setStreet(other.getStreet());
        setZipcode(other.getZipcode());
        setNumber(other.getNumber());
        setComplement(other.getComplement());
        setCity(other.getCity());
        setState(other.getState());
        setNeighborhood(other.getNeighborhood());
        setDeliveryFee(other.getDeliveryFee());
        setLatitude(other.getLatitude());
        setLongitude(other.getLongitude());
        setStoreId(other.getStoreId());
        setTakeout(other.isTakeout());
    }

    /**
     * Emits exactly one Boolean and then completes. When findByStore finds no rows, or the
     * result-set check fails, the value is true; otherwise the value comes from the result set
     * itself.
     */
    public static Observable<Boolean> checkTakeoutAddress(final Realm realm, final Long storeId) {
        return Observable.create((Observable.OnSubscribe<Boolean>) subscriber -> realm.a(realm1 -> {
            RealmResults<AddressModel> queryTakeoutAddresses = findByStore(realm1, storeId);
            if (queryTakeoutAddresses.a() && queryTakeoutAddresses.size() > 0) {
                subscriber.onNext(queryTakeoutAddresses.c());
            } else {
                subscriber.onNext(true);
            }
            subscriber.onCompleted();
        }));
    }

    /**
     * Same filter as findByStore, ordered oldest first by the seconds timestamp from
     * save. The quoted field names must match the field declarations, so renaming a field
     * breaks this query.
     */
    public static RealmResults<AddressModel> querySortedTakeoutAddresses(Realm realm, Long storeId) {
        return realm.a(AddressModel.class).a("storeId", storeId).a().a("isTakeout", true).c().a("deliveryFee").b().a("timestamp", Sort.ASCENDING);
    }

    /**
     * The store's usable addresses: takeout, or with a delivery fee. The quoted names "storeId",
     * "isTakeout" and "deliveryFee" must stay in step with the fields above.
     */
    public static RealmResults<AddressModel> findByStore(Realm realm, Long storeId) {
        return realm.a(AddressModel.class).a("storeId", storeId).a().a("isTakeout", true).c().a("deliveryFee").b().d();
    }

    /**
     * Oldest first, so that the last one is the address last saved for the store.
     */
    public static RealmResults<AddressModel> findByStoreAsync(Realm realm, Long storeId) {
        return querySortedTakeoutAddresses(realm, storeId);
    }

    /**
     * Emits once whether the store has a usable address.
     */
    public static Observable<Boolean> hasAddresses(Realm realm, Long storeId) {
        // Observable.just receives a value that is already computed, so the query runs when
        // hasAddresses is called, on the caller's thread, and not when someone subscribes.
        return Observable.just(!findByStore(realm, storeId).isEmpty());
    }

    /**
     * Sets the timestamp first, so the sorted queries see the new value. It returns what the Realm
     * call yields for this object rather than this itself.
     */
    public final AddressModel save(Realm realm) {
        // Integer division drops the milliseconds, so 1700000000123 ms becomes 1700000000. Two
        // saves within the same second therefore tie in the sort.
        setTimestamp(System.currentTimeMillis() / 1000);
        realm.b();
        AddressModel address = realm.b(this);
        realm.c();
        return address;
    }

    /**
     * The body is the same as checkTakeoutAddress, so both methods emit the same values for the
     * same data.
     */
    public static Observable<Boolean> checkTakeoutAddressAsync(final Realm realm, final Long storeId) {
        return Observable.create((Observable.OnSubscribe<Boolean>) subscriber -> realm.a(realm1 -> {
            RealmResults<AddressModel> queryTakeoutAddresses = findByStore(realm1, storeId);
            if (queryTakeoutAddresses.a() && queryTakeoutAddresses.size() > 0) {
                subscriber.onNext(queryTakeoutAddresses.c());
            } else {
                subscriber.onNext(true);
            }
            subscriber.onCompleted();
        }));
    }

    public final Boolean isTakeout() {
        // Mapping null to false lets getFullAddress and buildAddress use the flag in conditions
        // without a null check.
        return getTakeout() != null ? getTakeout() : false;
    }

    /**
     * Picks one form in order: the takeout label, then a non-empty reference, then the street
     * parts. For example, street "Rua A", number "10", no complement and neighborhood "Centro"
     * give "Rua A, 10 - Centro". A separator is added only after earlier text, so a number alone
     * gives "10". With every part null or empty, the result is "".
     */
    public final String getFullAddress() {
        String fullAddress = "";
        if (isTakeout()) {
            // Reads the label from resources through the application instance, so this branch
            // needs DeliveryApplication to be running.
            fullAddress = DeliveryApplication.getInstance().getApplicationContext().getString(R.string.delivery_method_takeout);
        } else if (getReference() != null && !getReference().isEmpty()) {
            fullAddress += getReference();
        } else {
            if (getStreet() != null && !getStreet().isEmpty()) {
                fullAddress += getStreet();
            }
            if (getNumber() != null && !getNumber().isEmpty()) {
                if (!fullAddress.isEmpty()) fullAddress += ", ";
                fullAddress += getNumber();
            }
            if (getComplement() != null && !getComplement().isEmpty()) {
                if (!fullAddress.isEmpty()) fullAddress += ", ";
                fullAddress += getComplement();
            }
            if (getNeighborhood() != null && !getNeighborhood().isEmpty()) {
                if (!fullAddress.isEmpty()) fullAddress += " - ";
                fullAddress += getNeighborhood();
            }
        }
        return fullAddress;
    }

    public final Address buildAddress() {
        DeliveryFee deliveryFee = null;
        if (getDeliveryFee() != null) {
            // Every fee field goes through its OrZero/OrDefault getter. A missing or zero max
            // price therefore reaches Address as Double.MAX_VALUE, and a null name or type reaches
            // it as "".
            deliveryFee = DeliveryFee.builder().id(getDeliveryFee().getRemoteIdOrZero()).price(getDeliveryFee().getPriceOrZero()).percent(getDeliveryFee().getPercentOrZero()).priceType(getDeliveryFee().getPriceTypeOrEmpty()).minPrice(getDeliveryFee().getMinPriceOrZero()).maxPrice(getDeliveryFee().getMaxPriceOrDefault()).name(getDeliveryFee().getNameOrEmpty()).build();
        }
        // The takeout flag is sent as the integer 1 or 0, not as a Boolean. The id is localId, and
        // reference goes out as stored, even when it is null.
        return Address.builder()
                .id(getLocalId())
                .street(getStreet())
                .zipcode(getZipcode())
                .number(getNumber())
                .complement(getComplement())
                .city(getCity())
                .state(getState())
                .neighborhood(getNeighborhood())
                .deliveryFee(deliveryFee)
                .latitude(getLatitude())
                .longitude(getLongitude())
                .isTakeout(Integer.valueOf(isTakeout() ? 1 : 0))
                .reference(getReference())
                .build();
    }

    /**
     * Named setId, but it sets localId, which is read back through getLocalId.
     */
    public void setId(Long localId) {
        this.localId = localId;
    }

    public void setTakeout(Boolean takeout) {
        this.isTakeout = takeout;
    }

    public Long getLocalId() {
        return localId;
    }

    public Boolean getTakeout() {
        return isTakeout;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreet() {
        return street;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    public void setComplement(String complement) {
        this.complement = complement;
    }

    public String getComplement() {
        return complement;
    }

    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getReference() {
        return reference;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setDeliveryFee(DeliveryFeeModel deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public DeliveryFeeModel getDeliveryFee() {
        return deliveryFee;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Seconds, as save stamps it.
     */
    public Long getUpdatedAt() {
        return timestamp;
    }
}
