/*
 * Checks how each kind of discount changes the review totals and which discount buttons remain
 * afterwards. Every test builds the same cart with cartToTheSe and sets up the customer's
 * standing: none, five delivered orders, or a referral prize. It then opens the review with open
 * hours and applies a voucher or taps a reward button. Amounts are read as formatted text from the
 * screen, so a change in money formatting breaks these assertions just as a change in the
 * arithmetic would.
 */
package com.ellenia.direto.fragments;

import static com.ellenia.direto.fragments.ReviewOrderTest.applyVoucher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.ellenia.direto.ShopCustomer;
import com.ellenia.direto.base.DeliveryActivity;
import com.ellenia.lugs.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A voucher code, a loyalty reward or a referral prize on the review screen, one kind at a
 * time. The cart: two cans and a juice (21.00) to the Sé (fee 5.00).
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewOrderDiscountsTest extends ReviewOrderTestCase {

    /**
     * 2 × 6.00 + 9.00 = 21.00; with the 5.00 fee, the undiscounted total is 26.00, the figure the
     * refused-code tests expect.
     */
    private static void cartToTheSe() {
        ShopCustomer.visitStore("lugs-centro");
        addToCart(301, 2);
        addToCart(302, 1);
        saveAddress(pickAddress("01001000", "10", false));
    }

    /**
     * isShown also needs every ancestor to be visible, so a view inside a hidden container counts
     * as not shown.
     */
    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).isShown();
    }

    /** A customer whose invited friend made a first order: one referral prize to redeem. */
    private static Customer inviterWithAPrize() {
        // The inviter logs in to fetch their own referral code; a second, new customer then places
        // a scheduled order with it, and that first order earns the inviter the prize.
        Customer inviter = signUp();
        logIn(inviter);
        String code = api().memberGetMemberCode("lugs", "lugs-centro").toBlocking().single().getWrapper().getUserCode().getCode();
        placeScheduledOrder(signUp(), 4, code);
        return inviter;
    }

    @Test
    public void aVoucherCodeAppliesItsDiscount() {
        cartToTheSe();
        // The controller is kept so the same activity can be recreated below.
        ActivityController<DeliveryActivity> screen = reviewScreen(hours(true));
        Activity activity = screen.get();

        applyVoucher(activity, "BEMVINDO");

        assertTrue(visibleText(activity), visibleText(activity).contains("10% de desconto"));
        // 10% of 21.00 is 2.10; the fee stays 5.00, so 21.00 − 2.10 + 5.00 = 23.90.
        assertEquals("R$2.10", text(activity, R.id.voucher_discount));
        assertEquals("R$23.90", text(activity, R.id.total));
        // Once a code is applied, its button disappears.
        assertFalse(shown(activity, R.id.voucher_button));

        // Turning the phone rebuilds the screen; the discount keeps its amount.
        activity = screen.recreate().get();
        // The rebuilt instance must show the same 2.10, so the applied voucher survives
        // recreation.
        idle();
        assertEquals("R$2.10", text(activity, R.id.voucher_discount));
    }

    @Test
    public void emptyAndRefusedCodesShowWhy() {
        cartToTheSe();
        Activity activity = openReview(hours(true));

        applyVoucher(activity, "");
        assertTrue(visibleText(activity), visibleText(activity).contains(string(R.string.invalid_voucher_code)));

        applyVoucher(activity, "VELHO");
        assertTrue(visibleText(activity), visibleText(activity).contains("Este cupom expirou."));
        // A refused code leaves no discount row and keeps the total at 26.00, and the button is
        // still offered for another try.
        assertFalse(shown(activity, R.id.voucher_discount));
        assertEquals("R$26.00", text(activity, R.id.total));
        assertTrue(shown(activity, R.id.voucher_button));
    }

    @Test
    public void aVoucherWithoutAValueShowsItsTextAndTakesNothingOff() {
        cartToTheSe();
        Activity activity = openReview(hours(true));

        applyVoucher(activity, "NATAL");

        // A voucher with only a text puts that text in the discount row and leaves the total at
        // 26.00.
        assertEquals("Ganhe uma sobremesa", text(activity, R.id.voucher_discount));
        assertEquals("R$26.00", text(activity, R.id.total));
    }

    @Test
    public void aLoyaltyRewardAppliesItsDiscount() {
        cartToTheSe();
        Customer customer = signUp();
        for (int i = 0; i < 5; i++) {
            placeScheduledOrder(customer, 4, null);
        }
        // four days on, the five orders are delivered: a reward of 10% is due
        server.setClockAhead(Duration.ofDays(4));
        logIn(customer);

        Activity activity = openReview(hours(true));
        assertEquals("10% de desconto a cada 5 pedidos entregues", text(activity, R.id.loyalty_description));
        click(activity, R.id.loyalty_button);

        // The reward takes 10% of the 21.00 subtotal, 2.10, for a total of 23.90; afterwards
        // neither the reward button nor the voucher button is offered.
        assertEquals("R$2.10", text(activity, R.id.loyalty_prize));
        assertEquals("R$23.90", text(activity, R.id.total));
        assertFalse(shown(activity, R.id.loyalty_button));
        assertFalse(shown(activity, R.id.voucher_button));
    }

    @Test
    public void noLoyaltyRewardIsOfferedBeforeItIsDue() {
        cartToTheSe();
        logIn(signUp());

        Activity activity = openReview(hours(true));

        // A new customer has no delivered orders, so no reward button appears and the total stays
        // 26.00.
        assertFalse(shown(activity, R.id.loyalty_button));
        assertEquals("R$26.00", text(activity, R.id.total));
    }

    @Test
    public void aReferralPrizeAppliesItsDiscount() {
        cartToTheSe();
        inviterWithAPrize();

        Activity activity = openReview(hours(true));
        assertEquals("R$ 10,00 para quem indicar e para o amigo", text(activity, R.id.member_get_member_description));
        click(activity, R.id.member_get_member_button);

        // The prize is a flat 10.00: 21.00 − 10.00 + 5.00 = 16.00, and the voucher button goes
        // away.
        assertEquals("R$10.00", text(activity, R.id.member_get_member_discount));
        assertEquals("R$16.00", text(activity, R.id.total));
        assertFalse(shown(activity, R.id.member_get_member_button));
        assertFalse(shown(activity, R.id.voucher_button));
    }

    @Test
    public void aVoucherTakesThePlaceOfTheOtherDiscounts() {
        cartToTheSe();
        inviterWithAPrize();
        Activity activity = openReview(hours(true));
        // The referral button is there before the voucher, so its absence afterwards is caused by
        // the voucher.
        assertTrue(shown(activity, R.id.member_get_member_button));

        applyVoucher(activity, "FRETE5");

        // FRETE5 takes 5.00 off: 26.00 − 5.00 = 21.00. Both referral views and the loyalty button
        // are hidden, and the voucher button is GONE rather than only covered by a hidden parent.
        assertEquals("R$5.00", text(activity, R.id.voucher_discount));
        assertFalse(shown(activity, R.id.member_get_member_button));
        assertFalse(shown(activity, R.id.member_get_member_discount));
        assertFalse(shown(activity, R.id.loyalty_button));
        assertEquals("R$21.00", text(activity, R.id.total));
        assertEquals(View.GONE, activity.findViewById(R.id.voucher_button).getVisibility());
    }
}
