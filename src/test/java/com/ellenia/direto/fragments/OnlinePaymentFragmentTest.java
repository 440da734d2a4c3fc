/*
 * Tests for online payment on the checkout payment step. open() starts DeliveryActivity with the
 * payment intent, and the card form is filled with text set straight into its fields. Pressing
 * finish either shows a field error or sends the order. For a new card, the store first asks for a
 * billing address. The test answers that dialog, takes the AddressActivity picker started for a
 * result, and feeds the chosen address back. The order then reaches the server, a purchase-history
 * row is saved, and a done dialog leads to the store screen. The remaining tests cover card
 * validation order, leaving the address picker, a time slot the server refuses, and a profile with
 * missing fields.
 */
package com.ellenia.direto.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.ellenia.direto.activities.AddressActivity;
import com.ellenia.direto.activities.StoreActivity;
import com.ellenia.direto.base.DeliveryActivity;
import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.direto.model.AvailableDay;
import com.ellenia.direto.model.Card;
import com.ellenia.direto.model.io.PurchaseHistoryModel;
import com.ellenia.lugs.R;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Paying online with a new or a saved card from the review screen's payment step, against
 * the backend stand-in. Store lugs-centro's gateway wants a billing address with each new card.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlinePaymentFragmentTest extends CheckoutTestCase {

    /**
     * caller() only provides a context for the payment intent. The idle after setup lets the
     * screen load the cards and the total before assertions.
     */
    private DeliveryActivity open() {
        DeliveryActivity activity = Robolectric.buildActivity(DeliveryActivity.class,
                IntentsFactory.paymentIntent(caller())).setup().get();
        idle();
        return activity;
    }

    /**
     * The text is set directly, with no key events, so field watchers see the whole value at once.
     */
    private static void type(Activity activity, int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    /**
     * The fields are filled in the order the form validates them: holder, number, CVV, then
     * expiry.
     */
    private static void fillCard(Activity activity, String holder, String number, String cvv, String expire) {
        type(activity, R.id.card_owner_name, holder);
        type(activity, R.id.card_number, number);
        type(activity, R.id.card_cvv, cvv);
        type(activity, R.id.card_expire, expire);
    }

    private static void finish(Activity activity) {
        activity.findViewById(R.id.finish_button).performClick();
        idle();
    }

    private static CharSequence error(Activity activity, int container) {
        return ((TextInputLayout) activity.findViewById(container)).getError();
    }

    /** Answers the billing-address dialog and returns the address picker it opened. */
    private static Intent chooseBillingAddress(Activity activity) {
        // The latest dialog must be the billing-address question; the cast fails if some other
        // kind of dialog is on top.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialogText(ask).contains("Precisamos do seu endereço de cobrança."));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // This takes the next activity started for a result, so it must be the address picker
        // opened by the positive button.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AddressActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals("a billing address may lie outside the delivery area", "1",
                picker.intent.getStringExtra("ignore_delivery_area"));
        // The intent is returned so the test can answer it through receiveResult.
        return picker.intent;
    }

    @Test
    public void aNewCardIsPaidWithItsBillingAddressAndOfferedNextTime() {
        // signUp(true) gives a customer whose profile is complete, unlike signUp(false) in the
        // last test.
        signUp(true);
        DeliveryActivity activity = open();

        // No saved card yet: the new-card form, with the save box (the store offers it).
        assertFalse(activity.findViewById(R.id.cards_spinner_container).isShown());
        // With no saved card, the new-card form shows, along with the box for saving the card.
        assertTrue(activity.findViewById(R.id.card_owner_name).isShown());
        assertTrue(activity.findViewById(R.id.save_card_checkbox).isShown());
        assertTrue(visibleText(activity).contains("R$37.50"));

        fillCard(activity, "ANA SOUZA", "4111 1111 1111 1111", "123", "12/30");
        ((CheckBox) activity.findViewById(R.id.save_card_checkbox)).setChecked(true);
        // The first submit stops at the billing-address question, before any order is sent.
        finish(activity);

        assertTrue("the server wants the billing address first", serverOrders().isEmpty());
        Intent picker = chooseBillingAddress(activity);
        // A RESULT_OK carrying "resultAddress" resumes the payment, and the order is then sent.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("resultAddress", address));
        idle();

        List<JsonObject> orders = serverOrders();
        assertEquals(1, orders.size());
        assertEquals("online", orders.get(0).getAsJsonObject("payment").get("type").getAsString());
        assertEquals("the address last picked", "Praça da Sé", orders.get(0).getAsJsonObject("address").get("street").getAsString());
        // The order's first item is the one with id 102.
        assertEquals(102L, orders.get(0).getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsLong());
        List<PurchaseHistoryModel> history = purchaseHistory();
        assertEquals(1, history.size());
        // The local history row is keyed by the server's order id and starts as WAITING with the
        // online-payment label.
        assertEquals(orders.get(0).get("id").getAsLong(), history.get(0).getOrderId().longValue());
        assertEquals("WAITING", history.get(0).getStatus());
        assertEquals("Pagamento online", history.get(0).getPayment());

        Dialog done = ShadowDialog.getLatestDialog();
        String text = dialogText(done);
        assertTrue(text, text.contains("Pedido enviado!"));
        assertTrue(text, text.contains("Tempo estimado: 30 a 50 min"));
        // The done button starts the store screen.
        done.findViewById(R.id.checkout_done_button).performClick();
        idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());

        // Next time the saved card is offered, and paying with it needs nothing more.
        fillCart();
        DeliveryActivity again = open();
        Spinner cards = again.findViewById(R.id.cards_spinner);
        assertTrue(again.findViewById(R.id.cards_spinner_container).isShown());
        // The card saved by the first order is the only one offered, and its label keeps only the
        // last four digits.
        assertEquals(1, cards.getCount());
        assertEquals("visa **** **** **** 1111", ((TextView) cards.getSelectedView()).getText().toString());
        assertEquals("ANA SOUZA", ((Card) cards.getSelectedItem()).getHolderName());

        // Paying with a saved card asks for no billing address, so one press of finish places the
        // order.
        finish(again);

        // The second order came straight from finish, with no address dialog in between.
        assertEquals(2, serverOrders().size());
        assertTrue(dialogText(ShadowDialog.getLatestDialog()).contains("Pedido enviado!"));
    }

    @Test
    public void aNewCardIsCheckedForHolderNumberCvvAndExpiryInThatOrder() {
        signUp(true);
        DeliveryActivity activity = open();

        // Every field is wrong here: a blank holder, a number one digit off, a two-digit CVV and
        // month 13.
        fillCard(activity, " ", "4111 1111 1111 1112", "12", "13/30");
        finish(activity);
        assertEquals("Nome do titular inválido", error(activity, R.id.card_owner_name_container));
        // Only the first failing field gets an error; checking stops at the holder, so the number
        // shows none yet.
        assertTrue(TextUtils.isEmpty(error(activity, R.id.card_number_container)));

        type(activity, R.id.card_owner_name, "ANA SOUZA");
        finish(activity);
        assertTrue(TextUtils.isEmpty(error(activity, R.id.card_owner_name_container)));
        assertEquals("Número do cartão inválido", error(activity, R.id.card_number_container));

        type(activity, R.id.card_number, "4111 1111 1111 1111");
        finish(activity);
        assertEquals("CVV inválido", error(activity, R.id.card_cvv_container));

        type(activity, R.id.card_cvv, "123");
        finish(activity);
        assertEquals("Validade inválida (MM/AA)", error(activity, R.id.card_expire_container));

        // 01/20 is well-formed but already past, so it gets the same expiry message.
        type(activity, R.id.card_expire, "01/20");
        finish(activity);
        assertEquals("an expired card", "Validade inválida (MM/AA)", error(activity, R.id.card_expire_container));

        assertTrue("nothing reached the server", serverOrders().isEmpty());
        // No dialog is showing, so no submit went beyond validation.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void leavingTheBillingAddressPickerLeavesTheScreenWithoutAnOrder() {
        signUp(true);
        DeliveryActivity activity = open();
        fillCard(activity, "ANA SOUZA", "5555 5555 5555 4444", "321", "11/31");
        finish(activity);

        Intent picker = chooseBillingAddress(activity);
        // Cancelling the picker finishes the payment screen without sending an order or saving
        // history.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
        idle();

        assertTrue(activity.isFinishing());
        assertTrue(serverOrders().isEmpty());
        assertTrue(purchaseHistory().isEmpty());
    }

    @Test
    public void aRefusedOnlineOrderShowsTheServerMessage() {
        signUp(true);
        // The second available day is taken from the server's schedule; get(1) needs at least two
        // days in the list.
        AvailableDay day = webservices.orderSchedulingHours(brand, STORE).toBlocking().first().getData().getAvailableDays().get(1);
        // An order scheduled at 04:00 is refused by the server.
        scheduleAt(day, "04:00");
        DeliveryActivity activity = open();
        fillCard(activity, "ANA SOUZA", "4111 1111 1111 1111", "123", "12/30");

        finish(activity);

        String text = dialogText(ShadowDialog.getLatestDialog());
        assertTrue(text, text.contains("Este horário não está disponível para agendamento."));
        assertTrue(serverOrders().isEmpty());
        assertTrue(purchaseHistory().isEmpty());
        // After a refusal, finish is clickable again, so the order can be resent.
        assertTrue("the order can be sent again", activity.findViewById(R.id.finish_button).isClickable());
    }

    @Test
    public void aMissingProfileAsksToCompleteItBeforePaying() {
        // signUp(false) leaves the profile without telephone, document and birthday.
        signUp(false);
        DeliveryActivity activity = open();
        fillCard(activity, "ANA SOUZA", "4111 1111 1111 1111", "123", "12/30");

        finish(activity);

        AlertDialog incomplete = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialogText(incomplete).contains("Seu cadastro está incompleto."));
        incomplete.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button opens the profile-completion fragment for a result. The missing
        // fields are passed as one comma-joined string in the order the server listed them.
        Intent complete = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FillAdditionalUserInfoFragment.class.getName(), complete.getStringExtra("fragment_name"));
        assertEquals("telephone,document,birthday", complete.getStringExtra("missing_fields"));
        assertTrue(serverOrders().isEmpty());
    }
}
