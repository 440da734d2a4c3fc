/*
 * Covers the review screen before payment: the user, address, time estimate, items and totals it
 * shows, and how changing the address or picking takeout moves the fee. It also covers each reason
 * checkout stops: minimum not reached, store closed, scheduled-only store, address out of reach,
 * fee changed and no business hours. Tests build a cart, save an address, optionally log in, and
 * open the review with business hours from hours(open). They tap views with click and read dialogs
 * with latestDialog and dialogText. payOnDelivery walks the Next dialog into pay-on-delivery, and
 * applyVoucher is shared with the discount tests through a static import.
 */
package com.ellenia.direto.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.ellenia.direto.ShopCustomer;
import com.ellenia.direto.activities.AddressActivity;
import com.ellenia.direto.activities.LoginActivity;
import com.ellenia.direto.model.Address;
import com.ellenia.lugs.R;

import io.realm.Realm;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The order review, its totals, the finish button and the messages that stop checkout. */
@RunWith(RobolectricTestRunner.class)
public class ReviewOrderTest extends ReviewOrderTestCase {

    /** Two cans (6.00) and a juice (9.00) to the Sé, in the Centro zone (fixed fee 5.00). */
    private static void cartToTheSe() {
        ShopCustomer.visitStore("lugs-centro");
        addToCart(301, 2);
        addToCart(302, 1);
        saveAddress(pickAddress("01001000", "10", false));
    }

    @Test
    public void reviewShowsTheUserAddressFeeEstimateItemsAndTotals() {
        cartToTheSe();
        Customer customer = signUp();
        logIn(customer);

        Activity activity = openReview(hours(true));

        String shown = visibleText(activity);
        assertEquals(customer.name, text(activity, R.id.user_name));
        assertTrue(shown, text(activity, R.id.address).contains("Praça da Sé"));
        assertTrue(shown, text(activity, R.id.address).contains("10"));
        assertEquals("30 a 50 min", text(activity, R.id.time_estimate));
        assertTrue(shown, text(activity, R.id.order_info).contains("2x Refrigerante lata"));
        assertTrue(shown, text(activity, R.id.order_info).contains("1x Suco natural"));
        // 2 × 6.00 + 9.00 = 21.00 subtotal; adding the 5.00 fixed fee gives 26.00.
        assertEquals("R$21.00", text(activity, R.id.subtotal));
        assertEquals("R$5.00", text(activity, R.id.delivery_fee));
        assertEquals("R$26.00", text(activity, R.id.total));
        // With the minimum met and the store open, the finish button reads Next.
        assertEquals(string(R.string.next), text(activity, R.id.finish_button));
    }

    @Test
    public void aChangedAddressAndThenTakeoutAreShownWithTheirFeeAndTotals() {
        cartToTheSe();
        Activity activity = openReview(hours(true));

        // the store offers takeout: the delivery-method dialog first, then the address picker
        click(activity, R.id.change_address_button);
        // The positive button of the delivery-method dialog means delivery, which opens the
        // address picker for result.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AddressActivity.class.getName(), picker.getComponent().getClassName());
        // The picked address comes back under resultAddress, and the fee shown changes to the one
        // for that address.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("resultAddress", pickAddress("01310100", "2200", false)));
        idle();
        assertTrue(text(activity, R.id.address), text(activity, R.id.address).contains("Avenida Paulista"));
        // 10% of 21.00, at least 6.00
        assertEquals("R$6.00", text(activity, R.id.delivery_fee));
        // 10% of 21.00 is 2.10, which is raised to the 6.00 floor; 21.00 + 6.00 = 27.00.
        assertEquals("R$27.00", text(activity, R.id.total));

        click(activity, R.id.change_address_button);
        // The negative button means takeout: the address is no longer shown, the fee drops to
        // 0.00, and the total equals the 21.00 subtotal.
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(visibleText(activity), text(activity, R.id.address).contains("Avenida Paulista"));
        assertEquals("R$0.00", text(activity, R.id.delivery_fee));
        assertEquals("R$21.00", text(activity, R.id.total));
    }

    @Test
    public void belowTheMinimumOrderTheFinishButtonExplainsIt() {
        ShopCustomer.visitStore("lugs-centro");
        // Three cans make 18.00, under the 20.00 minimum.
        addToCart(301, 3);
        saveAddress(pickAddress("01001000", "10", false));

        Activity activity = openReview(hours(true));

        // Without a login, the name row asks the user to log in, and tapping it starts
        // LoginActivity.
        assertEquals(string(R.string.login_to_order), text(activity, R.id.user_name));
        click(activity, R.id.user_name_container);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The finish button names the minimum, and tapping it explains the minimum in a dialog
        // instead of going on.
        assertEquals("Pedido mínimo de R$20.00", text(activity, R.id.finish_button));
        click(activity, R.id.finish_button);
        assertEquals("O valor mínimo do pedido é R$20.00.\n", dialogText(latestDialog()));

        // a fourth can reaches the minimum (24.00)
        latestDialog().dismiss();
        addToCart(301, 1);
        // A new review screen is opened so it reads the four-can cart; 24.00 meets the minimum and
        // the button reads Next again.
        activity = openReview(hours(true));
        assertEquals(string(R.string.next), text(activity, R.id.finish_button));
    }

    @Test
    public void aClosedStoreOffersASchedule() {
        cartToTheSe();

        // With hours(false) the store is closed: the dialog says it opens at 18:00 and offers
        // scheduling on its neutral button.
        Activity activity = openReview(hours(false));
        click(activity, R.id.finish_button);

        AlertDialog dialog = latestDialog();
        assertEquals(string(R.string.store_unavailable_now) + "\n"
                + string(R.string.store_will_open_at_with_scheduled_order, "18:00") + "\n", dialogText(dialog));
        assertEquals(string(R.string.schedule_order), dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
    }

    @Test
    public void aClosedStoreWithoutSchedulingOnlyTellsWhenItOpens() {
        // A store without scheduling gives the same notice with the plain opening-time text, and
        // its neutral button is GONE.
        ShopCustomer.visitStore("lugs-pinheiros");
        addToCart(401, 1);
        saveAddress(pickAddress("05422010", "10", false));

        Activity activity = openReview(hours(false));
        click(activity, R.id.finish_button);

        AlertDialog dialog = latestDialog();
        assertEquals(string(R.string.store_unavailable_now) + "\n" + string(R.string.store_will_open_at, "18:00") + "\n",
                dialogText(dialog));
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
    }

    @Test
    public void aStoreThatOnlyTakesScheduledOrdersAsksForASchedule() {
        cartToTheSe();
        // the store's settings as saved when it took scheduled orders only
        Realm realm = Realm.getDefaultInstance();
        // Realm changes managed objects only inside a write transaction, so the settings change is
        // committed before the review opens.
        realm.beginTransaction();
        store().getSettings().a(true);
        realm.commitTransaction();

        Activity activity = openReview(hours(true));
        click(activity, R.id.finish_button);

        AlertDialog dialog = latestDialog();
        // Even with open hours, such a store asks the customer to choose a schedule before going
        // on.
        assertEquals(string(R.string.choose_your_schedule) + "\n", dialogText(dialog));
        assertEquals(string(R.string.ok_schedule), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    /** Open store, logged-in user: Next, then pay on delivery, which checks the address's fee again. */
    private static void payOnDelivery(Activity activity) {
        // On Next, a logged-in user with an open store gets the payment-method choice; its
        // negative button is pay on delivery.
        click(activity, R.id.finish_button);
        AlertDialog choice = latestDialog();
        assertEquals(string(R.string.payment_method) + "\n" + string(R.string.how_would_you_like_to_pay) + "\n", dialogText(choice));
        choice.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
    }

    @Test
    public void anAddressOutOfReachIsRefused() {
        ShopCustomer.visitStore("lugs-centro");
        addToCart(301, 4);
        // Pinheiros, saved when the store delivered there for the Centro fee
        Address pinheiros = pickAddress("05422010", "10", true);
        // The address keeps the saved fee of another zone, so only the fresh check at payment can
        // find the real one.
        saveAddress(Address.builder(pinheiros).setDeliveryFee(pickAddress("01001000", "10", false).getDeliveryFee()).build());
        logIn(signUp());

        Activity activity = openReview(hours(true));
        payOnDelivery(activity);

        // The recheck finds the address out of reach and says so on the screen.
        assertTrue(visibleText(activity), visibleText(activity).contains(string(R.string.out_of_reach)));
    }

    @Test
    public void aChangedFeeIsShownBeforePaying() {
        ShopCustomer.visitStore("lugs-centro");
        addToCart(301, 4);
        // Avenida Paulista (10% of the order, at least 6.00), saved when it cost the Centro fee of 5.00
        Address paulista = pickAddress("01310100", "1000", false);
        // The saved fee is 5.00; at payment the check finds 10% of 24.00 = 2.40, raised to the
        // 6.00 floor, and shows both amounts.
        saveAddress(Address.builder(paulista).setDeliveryFee(pickAddress("01001000", "10", false).getDeliveryFee()).build());
        logIn(signUp());

        Activity activity = openReview(hours(true));
        assertEquals("R$5.00", text(activity, R.id.delivery_fee));
        payOnDelivery(activity);

        AlertDialog dialog = latestDialog();
        assertEquals(string(R.string.delivery_fee_has_changed) + "\n"
                + string(R.string.delivery_fee_has_changed_warning, "R$5.00", "R$6.00") + "\n", dialogText(dialog));
        // Accepting the new fee goes on to the payment methods screen, named in the started
        // intent's fragment_name.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(PaymentMethodsFragment.class.getName(),
                shadowOf(activity).getNextStartedActivity().getStringExtra("fragment_name"));
    }

    @Test
    public void aStoreWithoutAnOnlinePaymentFlagOffersBothWaysToPay() {
        cartToTheSe();
        logIn(signUp());
        // the store as saved from an answer without online_payment_available
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        store().b((Boolean) null);
        realm.commitTransaction();

        Activity activity = openReview(hours(true));
        payOnDelivery(activity);

        // With the flag cleared to null, pay on delivery still leads to the payment methods
        // screen.
        assertEquals(PaymentMethodsFragment.class.getName(),
                shadowOf(activity).getNextStartedActivity().getStringExtra("fragment_name"));
    }

    @Test
    public void withoutBusinessHoursTheOrderCannotGoOn() {
        cartToTheSe();

        // With an empty list of business hours, finishing shows only the generic error.
        Activity activity = openReview(new ArrayList<>());
        click(activity, R.id.finish_button);

        assertTrue(visibleText(activity), visibleText(activity).contains(string(R.string.generic_error)));
    }

    @Test
    public void theFeeFollowsTheDiscountedTotal() {
        ShopCustomer.visitStore("lugs-centro");
        addToCart(102, 4);
        saveAddress(pickAddress("01310100", "1000", false));

        Activity activity = openReview(hours(true));
        // 4 x 32.50 = 130.00; the fee is 10% of it
        assertEquals("R$130.00", text(activity, R.id.subtotal));
        // 10% of 130.00 is 13.00, above the 6.00 floor, so it stands; 130.00 + 13.00 = 143.00.
        assertEquals("R$13.00", text(activity, R.id.delivery_fee));
        assertEquals("R$143.00", text(activity, R.id.total));

        // 10% off: 117.00, whose fee is 11.70
        applyVoucher(activity, "BEMVINDO");
        // The voucher takes 13.00 off, leaving 117.00; the fee is taken again on that amount,
        // 11.70, so the total is 117.00 + 11.70 = 128.70.
        assertEquals("R$13.00", text(activity, R.id.voucher_discount));
        assertEquals("R$11.70", text(activity, R.id.delivery_fee));
        assertEquals("R$128.70", text(activity, R.id.total));
        assertFalse(visibleText(activity).contains(string(R.string.discount_voucher)));
    }

    /**
     * Package-private and static so the discount tests can reuse it. It opens the voucher dialog,
     * types the code (even an empty one) and confirms; the caller reads the outcome from the
     * screen.
     */
    static void applyVoucher(Activity activity, String code) {
        click(activity, R.id.voucher_button);
        AlertDialog dialog = latestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.voucher)).setText(code);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
