/*
 * The shopping cart stored in Realm: its lines, a running subtotal, notes, a scheduled time, a
 * voucher, loyalty and a member-get-member coupon. addItem, removeItem and replaceItem keep the
 * subtotal in step by adding or subtracting price times amount of each line rather than summing
 * the list again. Methods that take a Realm wrap their changes in the same pair of Realm calls,
 * while clear2 and the plain setters make no Realm call. toOrderRequest combines the cart with an
 * address, user, payment and totals into the nested map for an order, using CartItemModel.toMap
 * and the address's DeliveryFeeModel.
 */
package com.ellenia.direto.model.io;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.ellenia.direto.model.Invoice;
import com.ellenia.direto.model.PaymentOrder;
import com.ellenia.direto.utils.DateHelper;
import com.ellenia.direto.utils.Utils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CartModel extends RealmObject {

    /**
     * findById looks up this key directly, and findFirstById queries the field by its name "id".
     */
    @PrimaryKey
    private Long id;
    /**
     * A running sum kept by addItem and removeItem; nothing recomputes it from items.
     */
    private Double subtotal;
    private Long repeatingOrderId;
    /**
     * Holds milliseconds from now(). It is written by setUpdatedAt and read by getUpdatedAt.
     */
    private Long orderTime;
    /**
     * Milliseconds. 0 means unscheduled, and toOrderRequest adds scheduling data only when the
     * value is above 0.
     */
    private Long scheduledTime;
    private String notes;
    private RealmList<CartItemModel> items;
    private VoucherModel voucher;
    /**
     * Backs the member-get-member accessors.
     */
    private VoucherModel coupon;
    private UserLoyaltyModel loyalty;

    /**
     * Defaults keep subtotal arithmetic and item appends from meeting null. A new cart starts
     * unscheduled, as clear2 leaves it.
     */
    public CartModel() {
        setSubtotal(0.0);
        setItems(new RealmList<>());
        setOrderNotes("");
        setScheduledTime(0L);
    }
    
    public static CartModel findById(Realm realm, Long cartId) {
        return realm.a(CartModel.class, cartId);
    }

    public static CartModel findFirstById(Realm realm, Long cartId) {
        // The quoted "id" must match the field name above.
        return realm.a(CartModel.class).a("id", cartId).f();
    }

    /**
     * For example, a subtotal of 10.0 plus a line priced 4.5 with amount 2 gives 19.0. A null list
     * or subtotal is set up first, but a line with a null price or amount throws.
     */
    public final CartModel addItem(Realm realm, CartItemModel cartItem) {
        realm.b();
        if (getItems() == null) {
            setItems(new RealmList<>());
        }
        if(getSubtotal() == null) {
            setSubtotal(0.0);
        }
        setSubtotal(getSubtotal() + cartItem.getPrice() * cartItem.getAmount());
        getItems().add(cartItem);
        realm.c();
        return this;
    }

    /**
     * The iterator must come from getItems() and stand on cartItem. It removes its own current
     * element while the subtotal loses cartItem's share, so the list and the sum agree only when
     * both are the same line. The result is clamped at zero, so 5.0 minus 6.0 becomes 0.0.
     */
    public final void removeItem(Realm realm, Iterator<CartItemModel> iterator, CartItemModel cartItem) {
        realm.b();
        iterator.remove();
        setSubtotal(getSubtotal() - (cartItem.getPrice() * cartItem.getAmount()));
        if (getSubtotal() < 0.0) {
            setSubtotal(0.0);
        }
        realm.c();
    }

    /**
     * The iterator stands on the item being replaced, the one with the new item's local id. The
     * old item leaves the subtotal and the new one enters it, as removeItem and addItem do.
     */
    public final void replaceItem(Realm realm, Iterator<CartItemModel> iterator, CartItemModel cartItem) {
        // The loop keeps the last line with a matching localId. If none matches, oldItem stays
        // null and removeItem throws a NullPointerException when it reads the price.
        CartItemModel oldItem = null;
        for (CartItemModel item : getItems()) {
            if (Objects.equals(item.getLocalId(), cartItem.getLocalId())) {
                oldItem = item;
            }
        }
        // removeItem and addItem each make their own pair of Realm calls, so the replacement
        // happens in two steps.
        removeItem(realm, iterator, oldItem);
        addItem(realm, cartItem);
    }

    /**
     * Clears the list in place and resets the voucher, loyalty, coupon, notes, schedule and
     * repeating-order id. orderTime is left as it was, and no Realm call is made here.
     */
    public final void clear2() {
        getItems().clear();
        setSubtotal(0.0);
        setVoucher(null);
        setLoyalty(null);
        setMemberGetMemberVoucher(null);
        setOrderNotes("");
        setScheduledTime(0L);
        setRepeatingOrderId(null);
    }

    /**
     * Milliseconds since the epoch, stored as orderTime by the setters that take a Realm.
     */
    public static Long now() {
        return System.currentTimeMillis();
    }

    /**
     * maxRange is in minutes and is used only for the scheduling check. A null total is sent as
     * 0.0, while discount and deliveryFee are sent as given.
     */
    public final Object toOrderRequest(
        Context context, AddressModel address, UserModel user, PaymentOrder paymentOrder, int maxRange,
        Double total, Double discount, Double deliveryFee, Invoice invoicing
    ) {
        // Request
        Map<String, Object> orderMap = new ArrayMap<>();
        // Voucher
        Map<String, Object> voucherMap = new ArrayMap<>();

        List<Object> items = new ArrayList<>();

        for (CartItemModel cartItem : getItems()) {
            items.add(cartItem.toMap());
        }

        // With no voucher, or when the RealmObject check on it fails, the code is the integer 0
        // rather than a string.
        voucherMap.put("code", getVoucher() != null && RealmObject.a(getVoucher()) ? getVoucher().getCode() : 0);
        Map<String, Object> addressMap = new ArrayMap<>();
        // Takeout sends blank address fields, a fixed street text, is_takeout 1 and an empty
        // delivery_fee. The delivery branch leaves delivery_fee out entirely when the address has
        // no fee.
        if (address.isTakeout()) {
            addressMap.put("city", "");
            addressMap.put("complement", "");
            addressMap.put("delivery_fee", "");
            addressMap.put("price", "");
            addressMap.put("lat", "");
            addressMap.put("lng", "");
            addressMap.put("neighborhood", "");
            addressMap.put("number", "");
            addressMap.put("state", "");
            addressMap.put("street", "Retirar no local");
            addressMap.put("zipcode", "");
            addressMap.put("is_takeout", 1);
        } else {
            addressMap.put("city", address.getCity());
            addressMap.put("complement", address.getComplement());
            addressMap.put("lat", address.getLatitude());
            addressMap.put("lng", address.getLongitude());
            addressMap.put("neighborhood", address.getNeighborhood());
            addressMap.put("number", address.getNumber());
            addressMap.put("state", address.getState());
            addressMap.put("street", address.getStreet());
            addressMap.put("zipcode", address.getZipcode());
            addressMap.put("is_takeout", 0);
            if (address.getDeliveryFee() != null) {
                DeliveryFeeModel addressDeliveryFee = address.getDeliveryFee();
                Map<String, Object> delivery_fee = new ArrayMap<>();
                delivery_fee.put("id", addressDeliveryFee.getRemoteIdOrZero());
                delivery_fee.put("price", addressDeliveryFee.getPriceOrZero());
                delivery_fee.put("name", addressDeliveryFee.getNameOrEmpty());
                delivery_fee.put("price_type", addressDeliveryFee.getPriceTypeOrEmpty());
                delivery_fee.put("min_price", addressDeliveryFee.getMinPriceOrZero());
                // The key is left out when the fee has no cap, because getMaxPriceOrDefault
                // returns Double.MAX_VALUE for a null or zero max.
                if (addressDeliveryFee.getMaxPriceOrDefault() != Double.MAX_VALUE) {
                    delivery_fee.put("max_price", addressDeliveryFee.getMaxPriceOrDefault());
                }
                addressMap.put("delivery_fee", delivery_fee);
            }
        }
        orderMap.put("address", addressMap);
        Map<String, Object> contax = new ArrayMap<>();
        contax.put("name", user.getFullName());
        orderMap.put("contact", contax);

        // Sends the Boolean from isActive when loyalty is present and passes the RealmObject
        // check, and the integer 0 otherwise.
        orderMap.put("has_reward", getLoyalty() != null && RealmObject.a(getLoyalty()) ? getLoyalty().isActive() : 0);

        orderMap.put("has_member_get_member", getMemberGetMemberVoucher() != null ? getMemberGetMemberVoucher().isApplied() : false);

        orderMap.put("items", items);
        orderMap.put("notes", getNotes());

        Map<String, Object> payment = new ArrayMap<>();
        payment.put("id", paymentOrder.paymentMethodId);
        payment.put("name", paymentOrder.paymentType);
        payment.put("required_change", paymentOrder.getRequiredChange());
        // The key is added only when it is true.
        if (paymentOrder.isNoNeedChange()) {
            payment.put("no_need_change", paymentOrder.isNoNeedChange());
        }
        payment.put("type", paymentOrder.type);

        // A new card (null id) sends cvc, expiry and the number with spaces removed, so "4111
        // 1111" becomes "41111111", with new_card 1 and cards_id "". A saved card sends only its
        // id. A billing address goes into the same card map, so card is sent for a saved card only
        // when it has one.
        if (paymentOrder.card != null) {
            payment.put("save_card", paymentOrder.saveCard);
            payment.put("holder_name", paymentOrder.card.getHolderName());
            payment.put("new_card", paymentOrder.card.getId() == null ? 1 : 0);
            payment.put("cards_id", paymentOrder.card.getId() == null ? "" : paymentOrder.card.getId());
            Map<String, Object> card = new ArrayMap<>();
            if (paymentOrder.card.getId() == null) {
                card.put("cvc", paymentOrder.card.getCvc());
                card.put("exp_month", paymentOrder.card.getExpMonth());
                card.put("exp_year", paymentOrder.card.getExpYear());
                card.put("number", paymentOrder.card.getNumber().replaceAll(" ", ""));
                payment.put("card", card);
            }

            if (paymentOrder.card.getBillingAddress() != null) {
                card.put("billing_address", paymentOrder.card.getBillingAddress().toMap((String) null));
                payment.put("card", card);
            }

        }

        orderMap.put("payment", payment);
        orderMap.put("voucher", voucherMap);

        Map<String, Object> deliveryPrice = new ArrayMap<>();
        // Sends 0.0 for a null total; subtotal comes from the running sum.
        deliveryPrice.put("total", total != null ? total.doubleValue() : 0.0);
        deliveryPrice.put("subtotal", getSubtotalOrZero());
        deliveryPrice.put("delivery_fee", deliveryFee);
        deliveryPrice.put("discount", discount);
        orderMap.put("order_values", deliveryPrice);

        orderMap.put("invoice", Utils.invoiceToMap(invoicing));

        // A null or 0 repeating-order id sends false with id 0; any other id sends true with that
        // id.
        orderMap.put("is_repeating_order", (getRepeatingOrderIdOrZero() != 0L));
        orderMap.put("repeating_order_id", getRepeatingOrderIdOrZero());

        // The availability flag is true only when the schedule is later than now plus maxRange
        // minutes. For example, with maxRange 30 at 12:00, a 12:20 schedule gives false and 12:45
        // gives true.
        if (getScheduledTimeOrZero() > 0) {
            Calendar now = Calendar.getInstance();
            now.add(Calendar.MINUTE, maxRange);
            Map<String, Object> schedulingOrder = new ArrayMap<>();
            schedulingOrder.put("parsed_date", DateHelper.formatDate(getScheduledTime()));
            schedulingOrder.put("parsed_hour", DateHelper.formatTime(getScheduledTime()));
            schedulingOrder.put("date", DateHelper.formatIsoDate(getScheduledTime()));
            schedulingOrder.put("hour", DateHelper.formatTime(getScheduledTime()));
            schedulingOrder.put("is_avalible_scheduling", now.getTimeInMillis() < getScheduledTime());
            schedulingOrder.put("toString", DateHelper.formatDateTime(context, getScheduledTime()));
            orderMap.put("scheduling_order", schedulingOrder);
        }

        return orderMap;
    }

    public final Double getSubtotalOrZero() {
        return getSubtotal() != null ? getSubtotal() : 0.0;
    }

    /**
     * orderTime is stamped first, with its own pair of Realm calls. Then the loyalty is set, and
     * when it is active and a voucher exists, the voucher's M is called. A null userLoyalty is
     * stored first and then throws at isActive.
     */
    public final void setLoyalty(Realm realm, UserLoyaltyModel userLoyalty) {
        setUpdatedAt(realm, now());
        realm.b();
        setLoyalty(userLoyalty);
        if (userLoyalty.isActive() && getVoucher() != null) {
            getVoucher().M();
        }
        realm.c();
    }

    public final Long getScheduledTimeOrZero() {
        return getScheduledTime() != null ? getScheduledTime() : 0;
    }

    /**
     * Two separate Realm brackets: orderTime is refreshed first, then scheduledTime is set.
     */
    public final void setScheduledTime(Realm realm, Long scheduledTime) {
        setUpdatedAt(realm, now());
        realm.b();
        setScheduledTime(scheduledTime);
        realm.c();
    }

    /**
     * Despite the method name, this writes orderTime, which getUpdatedAt returns.
     */
    public final void setUpdatedAt(Realm realm, Long orderTime) {
        realm.b();
        setOrderTime(orderTime);
        realm.c();
    }

    /**
     * Turns null into 0, so toOrderRequest treats a missing id and 0 the same way.
     */
    private Long getRepeatingOrderIdOrZero() {
        return getRepeatingOrderId() != null ? getRepeatingOrderId() : 0;
    }

    public final void updateRepeatingOrderId(Realm realm, Long repeatingOrderId) {
        realm.b();
        this.setRepeatingOrderId(repeatingOrderId);
        realm.c();
    }


    public Long getId() {
        return id;
    }

    public Double getSubtotal() {
        return subtotal;
    }

    public Long getRepeatingOrderId() {
        return repeatingOrderId;
    }

    public RealmList<CartItemModel> getItems() {
        return items;
    }

    public String getNotes() {
        return notes;
    }

    public Long getScheduledTime() {
        return scheduledTime;
    }

    public Long getUpdatedAt() {
        return orderTime;
    }

    public VoucherModel getVoucher() {
        return voucher;
    }

    public UserLoyaltyModel getLoyalty() {
        return loyalty;
    }

    public VoucherModel getMemberGetMemberVoucher() {
        return coupon;
    }

    public void setSubtotal(Double subtotal) {
        this.subtotal = subtotal;
    }

    public void setRepeatingOrderId(Long repeatingOrderId) {
        this.repeatingOrderId = repeatingOrderId;
    }

    public void setOrderTime(Long orderTime) {
        this.orderTime = orderTime;
    }

    public void setItems(RealmList<CartItemModel> items) {
        this.items = items;
    }

    public void setOrderNotes(String notes) {
        this.notes = notes;
    }

    public void setScheduledTime(Long scheduledTime) {
        this.scheduledTime = scheduledTime;
    }

    public void setVoucher(VoucherModel voucher) {
        this.voucher = voucher;
    }

    public void setLoyalty(UserLoyaltyModel loyalty) {
        this.loyalty = loyalty;
    }

    public void setMemberGetMemberVoucher(VoucherModel coupon) {
        this.coupon = coupon;
    }
}
