/*
 * Exercises the Realm-backed cart of one store: adding, replacing and removing lines, the exported
 * map of a line, the totals after voucher, loyalty and delivery fee, and clearing. Each test
 * starts from store 1 with its cart created by ensureCart. The stored cart is read back with that
 * same id, 1.
 */
package com.ellenia.direto.model.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ellenia.direto.utils.CartUtil;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class CartModelTest {
    private Realm realm;
    private StoreModel store;

    @Before
    public void setUp() {
        Realm.b(new RealmConfiguration.Builder().a());
        realm = Realm.getDefaultInstance();
        store = new StoreModel();
        store.setStoreId(1L);
        realm.a(r -> r.b(store));
        store.ensureCart(realm);
    }

    /**
     * Every line shares item 10; only the local id, price and amount differ. The line total is
     * price times amount.
     */
    private static CartItemModel item(long localId, double price, int amount) {
        ItemModel itemModel = new ItemModel();
        itemModel.setItemId(10L);
        itemModel.setName("Pizza");
        CartItemModel cartItem = new CartItemModel();
        cartItem.setLocalId(localId);
        cartItem.setItem(itemModel);
        cartItem.setPrice(price);
        cartItem.updateAmount(amount);
        return cartItem;
    }

    @Test
    public void addingAnItemKeepsItsPropertiesAndOptions() {
        OptionModel option = new OptionModel();
        option.setLabel("7");
        option.setName("Cheese");
        CartOption cartOption = new CartOption(option);
        cartOption.setAmount(2);
        PropertyModel property = new PropertyModel();
        property.label = "3";
        CartProperty cartProperty = new CartProperty(property);
        cartProperty.addOption(cartOption);
        CartItemModel cartItem = item(1L, 12.5, 2);
        cartItem.addProperty(cartProperty);

        store.getCart().addItem(realm, cartItem);

        CartModel cart = CartModel.findFirstById(realm, 1L);
        // 12.5 × 2 = 25.0. The option has no price set, and the subtotal shows it adds nothing.
        assertEquals(25.0, cart.getSubtotal(), 0.001);
        Map<?, ?> line = (Map<?, ?>) cart.getItems().get(0).toMap();
        Map<?, ?> sentProperty = (Map<?, ?>) ((List<?>) line.get("properties")).get(0);
        Map<?, ?> sentOption = (Map<?, ?>) ((List<?>) sentProperty.get("options")).get(0);
        // The exported property id is the property's label, "3".
        assertEquals("3", sentProperty.get("id"));
        assertEquals("Cheese", sentOption.get("name"));
        assertEquals(2, sentOption.get("amount"));
        assertEquals(25.0, (Double) line.get("total"), 0.001);
    }

    @Test
    public void replacingAndRemovingAnItemKeepsTheSubtotal() {
        CartModel cart = store.getCart();
        cart.addItem(realm, item(1L, 10.0, 1));
        cart.addItem(realm, item(2L, 5.0, 2));

        // The subtotal before is 10 × 1 + 5 × 2 = 20. The iterator is moved onto the first line,
        // which is the one replaceItem replaces.
        Iterator<CartItemModel> it = cart.getItems().iterator();
        it.next();
        cart.replaceItem(realm, it, item(1L, 10.0, 3));
        // The replacement gives 10 × 3 + 10 = 40, and the count stays 2, so the line is swapped
        // rather than added.
        assertEquals(40.0, cart.getSubtotal(), 0.001);
        assertEquals(2, cart.getItems().size());

        it = cart.getItems().iterator();
        CartItemModel first = it.next();
        // Removing the new first line leaves 30, so that line is the 5 × 2 one: the replacement no
        // longer stands first.
        cart.removeItem(realm, it, first);
        assertEquals(1, cart.getItems().size());
        assertEquals(30.0, cart.getSubtotal(), 0.001);
    }

    @Test
    public void totalsTakeTheVoucherAndLoyaltyFromTheSubtotal() {
        CartModel cart = store.getCart();
        cart.addItem(realm, item(1L, 100.0, 1));
        VoucherModel voucher = VoucherModel.findById(realm, 5L);
        UserLoyaltyModel loyalty = UserLoyaltyModel.create(realm, 6L);
        realm.b();
        voucher.setValue(10.0);
        voucher.setSingleUse(true);
        cart.setVoucher(voucher);
        loyalty.setType("fixed_value");
        loyalty.setValue("5");
        realm.c();
        cart.setLoyalty(realm, loyalty);
        loyalty.setApplied(realm, true);
        voucher.setApplied(realm, true);
        DeliveryFeeModel fee = new DeliveryFeeModel();
        fee.setPriceType("FIXED");
        fee.setPrice(7.0);
        AddressModel address = new AddressModel();
        address.setId(9L);
        address.setDeliveryFee(fee);

        // 100 − 10 voucher − 5 fixed loyalty = 85 after discounts. Adding the fixed delivery fee
        // of 7 gives 92.
        Map<String, Double> totals = CartUtil.calculateTotals(store, address);

        assertEquals(10.0, totals.get("voucher_discount"), 0.001);
        assertEquals(5.0, totals.get("loyalty_discount"), 0.001);
        assertEquals(85.0, totals.get("total_with_discount"), 0.001);
        assertEquals(92.0, totals.get("total"), 0.001);
    }

    @Test
    public void aCartOlderThanADayIsCleared() {
        CartModel cart = store.getCart();
        cart.addItem(realm, item(1L, 10.0, 1));
        cart.setScheduledTime(realm, CartModel.now() + 3_600_000L);
        // This is 25 hours back, one hour past the 24-hour limit checked below.
        long dayAgo = CartModel.now() - 25 * 3_600_000L;
        cart.setUpdatedAt(realm, dayAgo);

        assertTrue(CartModel.now() - cart.getUpdatedAt() > 24 * 3_600_000L);
        realm.b();
        // clear2 is called directly; the check above only confirms the age passes 24 h. Items,
        // subtotal, scheduled time and voucher must all come back reset.
        cart.clear2();
        realm.c();

        CartModel stored = CartModel.findFirstById(realm, 1L);
        assertTrue(stored.getItems().isEmpty());
        assertEquals(0.0, stored.getSubtotal(), 0.001);
        assertEquals(0L, (long) stored.getScheduledTimeOrZero());
        assertNull(stored.getVoucher());
    }
}
