/*
 * Drives the pay-on-delivery step of checkout, from the list of methods to the confirmation
 * dialog. Each test signs up a customer, opens DeliveryActivity on the delivery payment intent,
 * picks a method by its label, may type a change amount, and taps finish. It then reads back the
 * orders the server received, the local purchase history and the latest dialog. The helpers open,
 * choose, changeFor and finish each call idle before returning, so assertions run after the
 * action's queued work. Counting server orders is how every test shows that a tap sent exactly one
 * order or none.
 */
package com.ellenia.direto.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ellenia.direto.activities.StoreActivity;
import com.ellenia.direto.base.DeliveryActivity;
import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.direto.model.AvailableDay;
import com.ellenia.direto.model.io.PurchaseHistoryModel;
import com.ellenia.lugs.R;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Paying on delivery from the review screen's payment step, against the backend stand-in.
 * The cart holds R$ 32,50 of food and a R$ 5,00 fee: R$ 37,50.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsFragmentTest extends CheckoutTestCase {

    /**
     * Builds the activity through setup from the delivery payment intent sent from caller(), then
     * idles before returning it, since every test reads the method list straight away.
     */
    private DeliveryActivity open() {
        DeliveryActivity activity = Robolectric.buildActivity(DeliveryActivity.class,
                IntentsFactory.deliveryPaymentIntent(caller())).setup().get();
        idle();
        return activity;
    }

    /**
     * Finds a payment row by its exact label text and clicks it. Only the children the
     * RecyclerView currently has laid out are searched, so a method scrolled out of view would not
     * be found. Rows without a description view are skipped. When nothing matches, the error
     * carries the screen's visible text to show what was listed.
     */
    private static void choose(Activity activity, String method) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView label = row.findViewById(R.id.description);
            if (label != null && method.contentEquals(label.getText())) {
                row.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + method + " in\n" + visibleText(activity));
    }

    /** Types digits into the change field; the last two are cents. */
    private static void changeFor(Activity activity, String digits) {
        ((TextView) activity.findViewById(R.id.change)).setText(digits);
        idle();
    }

    private static void finish(Activity activity) {
        activity.findViewById(R.id.finish_button).performClick();
        idle();
    }

    @Test
    public void payingOnDeliverySubmitsTheCartKeepsTheOrderAndGoesBackToTheStore() {
        signUp(true);
        DeliveryActivity activity = open();

        String screen = visibleText(activity);
        // Both methods must appear as consecutive lines in this order, with cash first.
        assertTrue(screen, screen.contains("Dinheiro\nCartão na entrega\n"));
        assertFalse("an online method is paid on the online screen", screen.contains("online"));
        assertTrue(screen, screen.contains("R$37.50"));
        // The change field stays hidden until cash is chosen.
        assertFalse(activity.findViewById(R.id.change_container).isShown());

        choose(activity, "Dinheiro");
        assertTrue("cash asks for change", activity.findViewById(R.id.change_container).isShown());
        // "5000" reads as 50.00 because the last two digits are cents, which covers the 37.50
        // total; the server later records required_change 50.0.
        changeFor(activity, "5000");
        finish(activity);

        List<JsonObject> orders = serverOrders();
        assertEquals("one tap, one order", 1, orders.size());
        JsonObject order = orders.get(0);
        // The order carries the cart as items, the formatted total including the fee, the chosen
        // payment with its change, the saved address and the initial WAITING status.
        JsonObject item = order.getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals(102L, item.get("id").getAsLong());
        assertEquals(1, item.get("amount").getAsInt());
        assertEquals("R$ 37,50", order.get("formatted_total").getAsString());
        assertEquals("Dinheiro", order.getAsJsonObject("payment").get("name").getAsString());
        assertEquals(50.0, order.getAsJsonObject("payment").get("required_change").getAsDouble(), 0.001);
        assertEquals("Praça da Sé", order.getAsJsonObject("address").get("street").getAsString());
        assertEquals("WAITING", order.get("status").getAsString());

        List<PurchaseHistoryModel> history = purchaseHistory();
        assertEquals(1, history.size());
        // The history entry keeps the id the server assigned, so both sides refer to the same
        // order.
        assertEquals(order.get("id").getAsLong(), history.get(0).getOrderId().longValue());
        assertEquals("WAITING", history.get(0).getStatus());
        assertEquals("Dinheiro", history.get(0).getPayment());

        // The latest dialog after finishing is the confirmation; its text includes the time
        // estimate and the store's phone line.
        Dialog done = ShadowDialog.getLatestDialog();
        String text = dialogText(done);
        assertTrue(text, text.contains("Pedido enviado!"));
        assertTrue(text, text.contains("Tempo estimado: 30 a 50 min"));
        assertTrue(text, text.contains("Ligar para (11) 3333-4444"));

        done.findViewById(R.id.checkout_done_button).performClick();
        idle();
        // Closing the confirmation starts StoreActivity with active_store set; getLongExtra's
        // default of 0 makes a missing extra fail the check, and the dialog must be dismissed.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(10L, store.getLongExtra("active_store", 0L));
        assertFalse(done.isShowing());
    }

    @Test
    public void finishingWithoutAMethodAsksForOne() {
        signUp(true);
        DeliveryActivity activity = open();

        // Tapping finish with nothing chosen shows a prompt on the screen instead of sending.
        finish(activity);

        assertTrue(visibleText(activity).contains("Selecione uma forma de pagamento"));
        assertTrue(serverOrders().isEmpty());
    }

    @Test
    public void changeMustCoverTheTotalUnlessNoChangeIsTicked() {
        signUp(true);
        DeliveryActivity activity = open();
        choose(activity, "Dinheiro");

        // "3000" is 30.00, less than the 37.50 total, so finishing is refused with the
        // invalid-change message.
        changeFor(activity, "3000");
        finish(activity);
        assertTrue(visibleText(activity).contains("Valor de troco inválido"));

        ((CheckBox) activity.findViewById(R.id.no_change_checkbox)).setChecked(true);
        // With the no-change box ticked, the same amount is ignored and finishing goes through; a
        // single server order shows that the refused attempt sent nothing.
        finish(activity);

        assertEquals(1, serverOrders().size());
        assertTrue(dialogText(ShadowDialog.getLatestDialog()).contains("Pedido enviado!"));
    }

    @Test
    public void aMethodWithoutChangeNeedsNoAmount() {
        signUp(true);
        DeliveryActivity activity = open();
        choose(activity, "Dinheiro");
        // 10.00 is typed while cash is selected, then the method switches to card.
        changeFor(activity, "1000");

        choose(activity, "Cartão na entrega");
        assertFalse(activity.findViewById(R.id.change_container).isShown());
        finish(activity);

        // For card the server receives required_change 0, so the amount typed earlier is dropped.
        JsonObject payment = serverOrders().get(0).getAsJsonObject("payment");
        assertEquals("Cartão na entrega", payment.get("name").getAsString());
        assertEquals("the amount typed for cash is not sent", 0.0, payment.get("required_change").getAsDouble(), 0.001);
    }

    @Test
    public void aRefusedOrderShowsTheServerMessageAndKeepsNoHistory() {
        signUp(true);
        // toBlocking().first() waits for the scheduling hours and takes the second available day,
        // where 04:00 is booked as the order's time; the server turns that order down.
        AvailableDay day = webservices.orderSchedulingHours(brand, STORE).toBlocking().first().getData().getAvailableDays().get(1);
        scheduleAt(day, "04:00");
        DeliveryActivity activity = open();
        choose(activity, "Cartão na entrega");

        finish(activity);

        // The server's refusal text is shown unchanged in a dialog, nothing is stored on either
        // side, and the finish button is enabled again so the customer can retry.
        Dialog refused = ShadowDialog.getLatestDialog();
        String text = dialogText(refused);
        assertTrue(text, text.contains("Este horário não está disponível para agendamento."));
        assertTrue(serverOrders().isEmpty());
        assertTrue(purchaseHistory().isEmpty());
        assertTrue("the order can be sent again", activity.findViewById(R.id.finish_button).isEnabled());
    }

    @Test
    public void aMissingProfileIsCompletedAndTheOrderSentAgain() {
        // signUp(false) leaves the profile short, so finishing is answered with the
        // incomplete-profile dialog and no order is stored.
        signUp(false);
        DeliveryActivity activity = open();
        choose(activity, "Cartão na entrega");

        finish(activity);

        AlertDialog incomplete = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialogText(incomplete).contains("Seu cadastro está incompleto."));
        assertTrue(serverOrders().isEmpty());
        incomplete.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // Accepting starts the profile form for result, named in the fragment_name extra, and
        // lists the missing fields comma-separated as telephone, document, birthday.
        Intent complete = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FillAdditionalUserInfoFragment.class.getName(), complete.getStringExtra("fragment_name"));
        assertEquals("telephone,document,birthday", complete.getStringExtra("missing_fields"));

        // What the profile screen sends before it returns RESULT_OK.
        assertEquals("success", webservices.additionalUserInfo(brand, STORE, user.getId(), user.getEmail(),
                "11987654321", cpf(), "10/05/1990", token).toBlocking().first().getStatus());
        // Delivering RESULT_OK for the same intent lets the activity resend the order without
        // another tap; one server order and the done button in the latest dialog confirm it.
        shadowOf(activity).receiveResult(complete, Activity.RESULT_OK, new Intent());
        idle();

        assertEquals(1, serverOrders().size());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.checkout_done_button));
    }
}
