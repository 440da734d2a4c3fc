/*
 * Tests for the past-orders screen, started for a store that setUp has already visited. The first
 * test places one scheduled order and checks how it is listed. Tapping the order closes the screen
 * with RESULT_OK and rebuilds its items in that store's Realm cart. The other tests cover a
 * customer with no orders and a session the server refuses.
 */
package com.ellenia.direto.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ellenia.direto.ShopCustomer;
import com.ellenia.direto.ShopTestCase;
import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.DeliveryActivity;
import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.direto.model.io.CartItemModel;
import com.ellenia.direto.model.io.CartModel;
import com.ellenia.lugs.R;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The customer's past orders, opened from the store's drawer, and repeating one of them. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersFragmentTest extends ShopTestCase {

    /**
     * This is set in setUp and used to find the store's cart once an order has been repeated.
     */
    private long storeId;

    @Before
    public void setUp() {
        storeId = ShopCustomer.visitStore("lugs-centro").getId();
    }

    private DeliveryActivity openMyOrders() {
        // The bare Activity only provides a context for the myOrders intent.
        Activity store = Robolectric.buildActivity(Activity.class).create().get();
        DeliveryActivity activity = Robolectric.buildActivity(DeliveryActivity.class, IntentsFactory.myOrders(store)).setup().get();
        idle();
        return activity;
    }

    @Test
    public void aPastOrderIsListedAndTappingItPutsItBackInTheCart() {
        ShopCustomer customer = ShopCustomer.signUp("lugs-centro");
        // The order holds 4 cans, and the total shown is 24.00, that is, 6.00 each.
        customer.placeScheduledOrder("lugs-centro", 4);

        DeliveryActivity activity = openMyOrders();

        String text = visibleText(activity);
        assertTrue(text, text.contains("Meus pedidos"));
        assertTrue(text, text.contains("4x Refrigerante lata"));
        // On this screen, totals are shown as "R$ 24,00", with a space and a decimal comma.
        assertTrue(text, text.contains("Total: R$ 24,00"));

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The only order is the first child of the list.
        list.getChildAt(0).performClick();
        idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        CartModel cart = CartModel.findFirstById(Realm.getDefaultInstance(), storeId);
        assertEquals(1, cart.getItems().size());
        CartItemModel can = cart.getItems().get(0);
        assertEquals("Refrigerante lata", can.getItem().getName());
        // The repeated order restores the same item and amount, so the subtotal is 4 × 6.00 =
        // 24.00.
        assertEquals(Integer.valueOf(4), can.getAmount());
        assertEquals(24.0, cart.getSubtotal(), 0.001);
    }

    @Test
    public void aCustomerWithoutOrdersSeesTheEmptyView() {
        ShopCustomer.signUp("lugs-centro");

        DeliveryActivity activity = openMyOrders();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
        // The adapter holds no rows, so the empty view is not covering a filled list.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aRefusedListShowsTheConnectionErrorWithTryAgain() {
        // The saved token is replaced by one the server refuses, so loading the list fails.
        AppPreferences.getInstance().saveString("token", "revoked-session");

        DeliveryActivity activity = openMyOrders();

        String text = visibleText(activity);
        assertTrue(text, text.contains(activity.getString(R.string.try_again)));
        // A failed load shows the try-again error, not the empty view, so it is not mistaken for
        // having no orders.
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
    }
}
