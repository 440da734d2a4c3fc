/*
 * Robolectric tests of the store screen: the colours and header, the menu rows, the open or closed
 * line, and the more-info and business-hours dialogs. Each test fixes the server clock first, and
 * sometimes the device clock too, because the open or closed line depends on the time; openStore
 * then delivers the network answers once the screen is up. Most checks compare whole visibleText
 * strings against expected text written one entry per line, so they depend on the order of views
 * on screen. The helpers build on each other: moreInfo taps the options-menu item and returns the
 * newest dialog, and feeForAddress goes from that dialog through the address picker and back.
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
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ellenia.direto.activities.AddressActivity;
import com.ellenia.direto.activities.StoreActivity;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.direto.model.Address;
import com.ellenia.direto.model.Store;
import com.ellenia.lugs.R;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The store's menu and header, and the more-info and business-hours dialogs. */
@RunWith(RobolectricTestRunner.class)
public class StoreFragmentTest extends StoreScreenTestCase {

    @Test
    public void aStoreOpenedByItsEncodedNameShowsItsMenuInItsColoursAndRegistersThePushToken() {
        // Noon server time falls inside a shift, so the store counts as open.
        serverTime(12, 0);
        // The store is picked by its encoded name string rather than by a Store object or a saved
        // id.
        StoreActivity activity = openStore(IntentsFactory.createStoreIntent(caller(), "lugs-centro"));

        // The window background takes the store's main colour, and the status bar is left
        // transparent so that colour shows through it.
        assertEquals(Color.parseColor("#C62828"), ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor());
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        assertEquals(Color.parseColor("#FFB300"), ((ColorDrawable) ((NavigationView) activity.findViewById(R.id.side_menu_navigation_view))
                .getHeaderView(0).getBackground()).getColor());
        String text = visibleText(activity);
        // The featured section comes before the categories, and a featured item repeats its
        // description and price.
        assertTrue(text, text.startsWith("Lugs Centro\nPraça da Sé, 100 - Sé ver mapa\nAberto até 15:00:00\n"
                + "Destaques\nLugs Clássico\n180 g, queijo prato e salada\nR$ 25,90\nPizza meio a meio\n"));
        assertTrue(text, text.contains("Burgers\nPão, carne e fogo\nLugs Clássico\n"));
        // An item in short supply shows "Em falta" where its price would be.
        assertTrue(text, text.contains("Veggie\nGrão-de-bico e cogumelos\nEm falta\n"));
        // An item whose price varies shows "a partir de" above its lowest price.
        assertTrue(text, text.contains("Pizza meio a meio\nDois sabores\na partir de\nR$ 45,00\n"));
        assertTrue(text, text.contains("Bebidas\nRefrigerante lata\n350 ml\nR$ 6,00\nSuco natural\n500 ml\nR$ 9,00\n"));
        assertFalse(text, text.contains("Cerveja"));
        // While the store is open, the hours line is green.
        assertEquals(color(R.color.green), hoursLine(activity).getCurrentTextColor());
        // Lugs Clássico is both featured and under Burgers; each row keeps its own stable id.
        RecyclerView.Adapter<?> menu = ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
        // Set.add returns false for a repeated id, so two rows sharing an id fail with the index
        // of the later row.
        Set<Long> ids = new HashSet<>();
        for (int i = 0; i < menu.getItemCount(); i++) {
            assertTrue("row " + i, ids.add(menu.getItemId(i)));
        }

        // The value read here is compared with the token field of each entry the fake server
        // recorded.
        String token = FirebaseInstanceId.a().d();
        boolean registered = false;
        for (JsonObject entry : server.pushTokens()) {
            // The flags are OR-ed together, so one entry with this value and this store's id ("10"
            // as the server sends it) is enough for the check to pass.
            registered |= entry.get("token").getAsString().equals(token) && entry.get("store_id").getAsString().equals("10");
        }
        assertTrue(registered);
    }

    @Test
    public void aStorePickedFromTheListAndThenOpenedAgainByItsSavedIdShowsItsMenu() {
        serverTime(12, 0);
        // Fetches the brand's store list directly and blocks on it; index 1 is the second store in
        // that list.
        Store store = DeliveryApplication.getInstance().getWebservices().brandInfo("lugs").toBlocking().single()
                .data().getBrand().getStores().get(1);
        // The store is handed over as a Store object, the way the store list hands it over.
        StoreActivity picked = openStore(IntentsFactory.createStoreIntent(caller(), store));
        assertTrue(visibleText(picked).startsWith("Lugs Pinheiros\nRua dos Pinheiros, 900, Loja 2 - Pinheiros ver mapa\n"
                + "Aberto até 23:59:00\nMais pedidos\nX-Salada\n"));
        assertEquals(Color.parseColor("#1565C0"), ((ColorDrawable) picked.getWindow().getDecorView().getBackground()).getColor());
        // Finishes the first screen, so the second open starts from the saved id alone.
        picked.finish();

        // Reopening by the id 20 must show the same heading as the store picked above.
        StoreActivity saved = openStore(IntentsFactory.createSavedStoreIntent(caller(), 20L));
        assertTrue(visibleText(saved).startsWith("Lugs Pinheiros\nRua dos Pinheiros, 900, Loja 2 - Pinheiros ver mapa\n"
                + "Aberto até 23:59:00\nMais pedidos\nX-Salada\n"));
    }

    // ---- the open/closed line when closed: accepting scheduled orders, opens at, unavailable ----

    private static TextView hoursLine(Activity activity) {
        // This view holds the open or closed line, and tapping it opens the business-hours dialog.
        return activity.findViewById(R.id.store_time_table);
    }

    private static int color(int res) {
        // Resolves the colour resource against the application context, so it needs no activity.
        return ContextCompat.getColor(DeliveryApplication.getInstance(), res);
    }

    @Test
    public void aClosedStoreThatTakesScheduledOrdersSaysSo() {
        // At 06:00 the store is closed, but it accepts scheduled orders, so the line stays green.
        serverTime(6, 0);
        TextView line = hoursLine(openStore(IntentsFactory.createStoreIntent(caller(), "lugs-centro")));

        assertEquals("Aceitando pedidos agendados", line.getText().toString());
        assertEquals(color(R.color.green), line.getCurrentTextColor());
    }

    @Test
    public void aClosedStoreShowsInRedWhenItOpensLaterToday() {
        serverTime(6, 0);
        // The device clock is set as well, because the app works out when the store opens from the
        // device's time of day.
        deviceTime(6, 0);
        TextView line = hoursLine(openStore(IntentsFactory.createStoreIntent(caller(), "lugs-pinheiros")));

        assertEquals("Abre às 08:00:00", line.getText().toString());
        assertEquals(color(R.color.red), line.getCurrentTextColor());
    }

    @Test
    public void aStoreClosedForTheRestOfTheDayIsUnavailable() {
        // At 23:59 no shift is left today, so the store shows as unavailable instead of giving an
        // opening time.
        serverTime(23, 59);
        deviceTime(23, 59);
        TextView line = hoursLine(openStore(IntentsFactory.createStoreIntent(caller(), "lugs-pinheiros")));

        assertEquals("Loja indisponível no momento", line.getText().toString());
        assertEquals(color(R.color.red), line.getCurrentTextColor());
    }

    // ---- item rows ----

    @Test
    public void itemsInShortSupplyAreGreyedOutAndCannotBeTakenWhileOthersShowTheirPrice() {
        serverTime(12, 0);
        StoreActivity activity = openStore(IntentsFactory.createStoreIntent(caller(), "lugs-centro"));

        // Climbs two levels up from the name text to the row view; this relies on the row layout's
        // nesting depth.
        View veggie = (View) findText(activity, "Veggie").getParent().getParent();
        TextView shortSupply = veggie.findViewById(R.id.item_status_price);
        assertEquals("Em falta", shortSupply.getText().toString());
        assertEquals(color(R.color.red), shortSupply.getCurrentTextColor());
        // A row with no click listener cannot be opened, so the item cannot be added.
        assertFalse(veggie.hasOnClickListeners());
        assertEquals(View.GONE, veggie.findViewById(R.id.item_image).getVisibility());

        View cheddar = (View) findText(activity, "Duplo Cheddar").getParent().getParent();
        TextView price = cheddar.findViewById(R.id.item_status_price);
        assertEquals("R$ 32,50", price.getText().toString());
        // Only the colour is checked: any colour but red passes.
        assertTrue(price.getCurrentTextColor() != color(R.color.red));
        assertTrue(cheddar.hasOnClickListeners());
        // Fixed-price items hide the "a partir de" label.
        assertEquals(View.GONE, cheddar.findViewById(R.id.starting_at).getVisibility());
    }

    // ---- more info, business hours, delivery-fee estimate ----

    private static Dialog moreInfo(StoreActivity activity) {
        // Idles after the menu tap so the dialog is shown before ShadowDialog is asked for the
        // latest one.
        shadowOf(activity).clickMenuItem(R.id.more_info);
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog) {
        return visibleText(dialog.getWindow().getDecorView());
    }

    @Test
    public void moreInfoShowsWaitAndPhoneAndCalculatesTheFeeForTakeoutAsFree() {
        serverTime(12, 0);
        StoreActivity activity = openStore(IntentsFactory.createStoreIntent(caller(), "lugs-centro"));

        Dialog info = moreInfo(activity);
        // Before any calculation, the fee line offers "Calcular" instead of an amount.
        assertEquals("Mais informações\nTempo de espera\n30–50 min\nTelefone\n(11) 3333-4444\nTaxa de entrega\nCalcular\nOK\n", text(info));

        // Calculating closes the info dialog and asks how the order will be received.
        info.findViewById(R.id.calculate).performClick();
        idle();
        assertFalse(info.isShowing());
        AlertDialog method = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Como deseja receber?\nEscolha entre entrega e retirada no local.\nRetirar no local\nEntrega\n", text(method));
        // The negative button is takeout, and the fee for takeout is free.
        method.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();

        // The info dialog comes back with the fee filled in as "Grátis".
        assertEquals("Mais informações\nTempo de espera\n30–50 min\nTelefone\n(11) 3333-4444\nTaxa de entrega\nGrátis\nOK\n",
                text(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void tappingTheHoursLineListsTheWeeksShifts() {
        serverTime(12, 0);
        StoreActivity activity = openStore(IntentsFactory.createStoreIntent(caller(), "lugs-centro"));

        hoursLine(activity).performClick();
        idle();

        String hours = text(ShadowDialog.getLatestDialog());
        // Monday has two shifts, so it lists two ranges under a single day heading.
        assertTrue(hours, hours.startsWith("Horário de funcionamento\nsegunda-feira\n11:00:00 – 15:00:00\n18:00:00 – 23:00:00\n"));
        // The list runs through Sunday and ends with the dialog's close button.
        assertTrue(hours, hours.endsWith("sábado\n11:00:00 – 23:59:00\ndomingo\n18:00:00 – 22:00:00\nFechar\n"));
    }

    @Test
    public void aFeeTheSameEverywhereIsShownAsStartingAtTheCheapestUntilAnAddressIsKnown() {
        serverTime(12, 0);
        StoreActivity activity = openStore(IntentsFactory.createStoreIntent(caller(), "lugs-pinheiros"));

        Dialog info = moreInfo(activity);

        // When the fee is the same everywhere, there is nothing to calculate, so the button is
        // hidden and the fee is shown directly.
        assertEquals(View.GONE, info.findViewById(R.id.calculate).getVisibility());
        // The text is "R$6.00" with no space after the currency sign, unlike the percent-zone text
        // below; the assertion holds each exact string.
        assertEquals("A partir de R$6.00", ((TextView) info.findViewById(R.id.delivery_fee)).getText().toString());
    }

    /** Calculates the fee of a closed store for the address at the zip code, as the picker returns it. */
    private static Dialog feeForAddress(String zipcode) {
        // The server clock is 06:00 and the device clock is left alone.
        serverTime(6, 0);
        StoreActivity activity = openStore(IntentsFactory.createStoreIntent(caller(), "lugs-centro"));
        moreInfo(activity).findViewById(R.id.calculate).performClick();
        idle();

        // The test expects the calculate tap to have started the address picker for a result.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AddressActivity.class.getName(), picker.intent.getComponent().getClassName());
        // Looks up the address for the zip code on the fake server, the same object the picker
        // would return.
        Address address = DeliveryApplication.getInstance().getWebservices()
                .addressByZipcode("lugs", "lugs-centro", zipcode, "").toBlocking().single().getData().getAddress();
        // Delivers the address under the "resultAddress" extra, as the picker's result.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("resultAddress", address));
        idle();
        // The returned dialog is the info dialog refreshed with the fee for that address.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void anAddressInAFixedPriceZoneShowsThatPrice() {
        Dialog info = feeForAddress("01001000");

        // The info dialog is still open after the picker result.
        assertTrue(info.isShowing());
        assertEquals("R$5.00", ((TextView) info.findViewById(R.id.delivery_fee)).getText().toString());
    }

    @Test
    public void anAddressInAZoneThatChargesAPercentShowsStartingAtItsMinimum() {
        // This zip code lies in a zone that charges a percent, so only a minimum can be shown.
        Dialog info = feeForAddress("01310100");

        assertEquals("A partir de R$ 6.00", ((TextView) info.findViewById(R.id.delivery_fee)).getText().toString());
    }
}
