/*
 * Tests for an item's options screen. Each test first loads the store with an empty cart, then
 * opens the screen from the server's copy of the item. Taps are made on list rows found by option
 * name, and every tap is followed by idle(), so each step sees the effect of the one before. The
 * checks cover the shown total, the option amounts, whether a radio or checkbox is ticked, and
 * messages built from the same string and plural resources the screen uses. When finish is
 * pressed, the item saved in the store's Realm cart is compared with the choices made.
 */
package com.ellenia.direto.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.ellenia.direto.base.DeliveryActivity;
import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.direto.model.Store;
import com.ellenia.direto.model.io.CartItemModel;
import com.ellenia.direto.model.io.CartModel;
import com.ellenia.direto.model.io.CartOption;
import com.ellenia.direto.model.io.CartProperty;
import com.ellenia.lugs.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * An item's options screen, opened as the store screen opens it (itemDetails), with its
 * controls, limits, messages and price rules, and the item it puts in the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemOptionsFragmentTest extends MenuTestCase {

    /**
     * This is set by openItem and read through cart(store); it is null until openItem has run.
     */
    private Store store;

    private DeliveryActivity openItem(String storeName, String itemName) {
        store = loadStore(storeName);
        // The item is looked up by name in the server's categories for that store; caller() only
        // provides a context to build the intent from.
        return open(IntentsFactory.itemDetails(caller(), item(storeName, itemName)));
    }

    private static View option(Activity activity, String name) {
        return row(activity, R.id.option_name, name);
    }

    private static boolean checked(Activity activity, String name) {
        View row = option(activity, name);
        CompoundButton radio = row.findViewById(R.id.radioButton);
        CompoundButton checkbox = row.findViewById(R.id.checkbox);
        // A row shows either a radio button or a checkbox, depending on its property. Whichever is
        // visible is read, and the checkbox is read whenever the radio is not visible.
        return (radio.getVisibility() == View.VISIBLE ? radio : checkbox).isChecked();
    }

    private static String amount(Activity activity, String name) {
        return ((TextView) option(activity, name).findViewById(R.id.amountTextView)).getText().toString();
    }

    /**
     * Each tap idles, so a refused increase leaves the amount where it was, and the next tap
     * starts from that value.
     */
    private static void increase(Activity activity, String name, int times) {
        for (int i = 0; i < times; i++) {
            tap(option(activity, name).findViewById(R.id.increaseButton));
        }
    }

    private static String total(Activity activity) {
        return ((TextView) activity.findViewById(R.id.total)).getText().toString();
    }

    private static void shows(Activity activity, String message) {
        // The message must be followed by a line break in the visible text, so a shown line that
        // only begins with it does not count.
        assertTrue(visibleText(activity), visibleText(activity).contains(message + "\n"));
    }

    private static String plural(Activity activity, int id, int count, String name) {
        // count selects the plural form and is also the second format argument after the name. For
        // example, count 2 with "Barbecue" formats the "less than 2" text for that option.
        return activity.getResources().getQuantityString(id, count, name, count);
    }

    /**
     * Each option is flattened to "amount x name", such as "1x Bacon", so a whole property can be
     * compared with one list.
     */
    private static List<String> options(CartProperty property) {
        List<String> names = new ArrayList<>();
        for (CartOption option : property.getOptions()) {
            names.add(option.getAmount() + "x " + option.getOption().getName());
        }
        return names;
    }

    @Test
    public void itemWithItsChoicesQuantityAndNoteGoesIntoTheCart() {
        DeliveryActivity activity = openItem("lugs-centro", "Lugs Clássico");
        // With nothing chosen, the total is the bare item price.
        assertEquals("R$25.90", total(activity));

        tap(option(activity, "Ao ponto"));
        tap(option(activity, "Bacon"));
        tap(option(activity, "Queijo extra"));
        // The plus button raises the item amount from 1 to 2.
        tap(activity.findViewById(R.id.button_plus));
        ((EditText) activity.findViewById(R.id.notes)).setText("sem cebola");
        assertEquals("2", ((TextView) activity.findViewById(R.id.amount)).getText().toString());
        // 65.80 is 2 × 32.90, where 32.90 is the 25.90 base plus 7.00 for the three options
        // picked.
        assertEquals("R$65.80", total(activity));

        tap(activity.findViewById(R.id.finish_button));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        CartModel cart = cart(store);
        assertEquals(1, cart.getItems().size());
        CartItemModel line = cart.getItems().get(0);
        assertEquals("Lugs Clássico", line.getItem().getName());
        assertEquals(2, line.getAmount().intValue());
        // The stored price is per unit, with the options included; the amount is kept separately.
        assertEquals(32.9, line.getPrice(), 0.001);
        assertEquals("sem cebola", line.getComments());
        // Properties are stored in screen order: the meat doneness first, then the extras. Each
        // one holds only the options picked in it.
        assertEquals(2, line.getProperties().size());
        assertEquals(List.of("1x Ao ponto"), options(line.getProperties().get(0)));
        assertEquals(List.of("1x Bacon", "1x Queijo extra"), options(line.getProperties().get(1)));
        // The cart subtotal is amount × unit price: 2 × 32.90 = 65.80.
        assertEquals(65.8, cart.getSubtotal(), 0.001);
    }

    @Test
    public void anotherRadioPickReplacesTheFirst() {
        DeliveryActivity activity = openItem("lugs-centro", "Lugs Clássico");

        tap(option(activity, "Mal passado"));
        tap(option(activity, "Bem passado"));

        // Tapping a second radio in the same property unticks the first.
        assertFalse(checked(activity, "Mal passado"));
        assertTrue(checked(activity, "Bem passado"));
        // With exactly one option picked, the property's "exactly 1" warning must not appear.
        assertFalse(visibleText(activity).contains(plural(activity, R.plurals.invalid_selected_property_exactly, 1, "Ponto da carne")));
        tap(activity.findViewById(R.id.finish_button));
        // Only the last radio pick reaches the cart.
        List<CartOption> chosen = cart(store).getItems().get(0).getProperties().get(0).getOptions();
        assertEquals(1, chosen.size());
        assertEquals("Bem passado", chosen.get(0).getOption().getName());
    }

    @Test
    public void amountAboveTheOptionsMaximumIsRefused() {
        DeliveryActivity activity = openItem("lugs-centro", "Duplo Cheddar");
        assertEquals("0", amount(activity, "Barbecue"));

        // The third increase goes past this option's maximum of 2. It is refused with a message,
        // and the amount stays at 2.
        increase(activity, "Barbecue", 3);

        shows(activity, plural(activity, R.plurals.invalid_selected_option_less_than, 2, "Barbecue"));
        assertEquals("2", amount(activity, "Barbecue"));
        // The total reflects two units, not three.
        assertEquals("R$35.50", total(activity));
    }

    @Test
    public void choiceOverThePropertysLimitIsRefused() {
        DeliveryActivity activity = openItem("lugs-pinheiros", "Combo Pinheiros");

        tap(option(activity, "X-Burger"));
        tap(option(activity, "X-Frango"));
        // The property allows at most 2 choices, formatted into the message with the numbers 1 and
        // 2. The third tick is refused, and the earlier picks stay ticked.
        tap(option(activity, "X-Egg"));

        shows(activity, activity.getString(R.string.invalid_selected_properties, "Lanches do combo", 1, 2));
        assertFalse(checked(activity, "X-Egg"));
        assertTrue(checked(activity, "X-Frango"));

        increase(activity, "Batata frita", 2);
        // The portions property holds 3 units in all. After 2 of one option, only 1 of the other
        // fits, and the second increase is refused.
        increase(activity, "Anéis de cebola", 2);

        shows(activity, plural(activity, R.plurals.invalid_selected_property_less_than, 3, "Porções"));
        assertEquals("1", amount(activity, "Anéis de cebola"));
        tap(activity.findViewById(R.id.finish_button));
        // The refusals leave a valid selection, so finish adds the item.
        assertEquals(1, cart(store).getItems().size());
    }

    @Test
    public void missingRequiredPropertyIsAskedFor() {
        DeliveryActivity activity = openItem("lugs-centro", "Lugs Clássico");
        tap(option(activity, "Bacon"));

        tap(activity.findViewById(R.id.finish_button));

        // Finish is blocked until the required property has at least one pick. The screen stays
        // open, and the cart stays empty.
        shows(activity, plural(activity, R.plurals.invalid_selected_property_at_least, 1, "Ponto da carne"));
        assertFalse(activity.isFinishing());
        assertEquals(0, cart(store).getItems().size());
    }

    @Test
    public void unavailableOptionOnlyShowsItsMessage() {
        DeliveryActivity activity = openItem("lugs-centro", "Lugs Clássico");
        // An unavailable option shows a status label on its row.
        assertTrue(option(activity, "Ovo").findViewById(R.id.option_status).isShown());

        tap(option(activity, "Ovo"));

        // Tapping that option only opens a dialog with the unavailable message; the option stays
        // unticked, and the price does not move.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.option_unavailable),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(checked(activity, "Ovo"));
        assertEquals("R$25.90", total(activity));
    }

    @Test
    public void highestRuleChargesTheDearestFlavour() {
        DeliveryActivity activity = openItem("lugs-centro", "Pizza meio a meio");

        tap(option(activity, "Mussarela"));
        tap(option(activity, "Quatro queijos"));

        // With two flavours picked, the highest rule charges the dearer one.
        assertEquals("R$55.00", total(activity));
    }

    @Test
    public void lowestRuleChargesTheCheapestAndAverageIsWeightedByAmount() {
        DeliveryActivity activity = openItem("lugs-pinheiros", "Combo Pinheiros");

        tap(option(activity, "X-Burger"));
        tap(option(activity, "X-Egg"));
        // 26.00 is the 10.00 base plus the cheaper sandwich's 16.00.
        assertEquals("R$26.00", total(activity));

        increase(activity, "Batata frita", 2);
        // The weighted average is 34.00 / 3 = 11.333, which the total shows as 37.33.
        increase(activity, "Anéis de cebola", 1);

        // 10.00 + lowest 16.00 + (2 x 10.00 + 1 x 14.00) / 3
        assertEquals("R$37.33", total(activity));
    }
}
