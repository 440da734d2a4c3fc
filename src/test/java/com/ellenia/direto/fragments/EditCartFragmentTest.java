/*
 * Puts a configured burger in the cart through its options screen, opens the review screen with
 * the store's business hours, and opens the cart sheet from the change-order button. The edit test
 * follows the sheet's edit intent into the options screen, checks that amount, choices and note
 * are restored, changes one option, and hands RESULT_OK back to the review. The removal test
 * removes the line and restores it through the snackbar's undo. The Realm cart and the review's
 * total are checked after each step.
 */
package com.ellenia.direto.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.ellenia.direto.base.DeliveryActivity;
import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.direto.model.BusinessHour;
import com.ellenia.direto.model.Store;
import com.ellenia.direto.model.io.CartItemModel;
import com.ellenia.direto.model.io.CartOption;
import com.ellenia.lugs.R;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The cart sheet of the review screen (its "change order" button), editing a line with its
 * saved choices restored, or removing it with undo, and the review's totals after each.
 */
@RunWith(RobolectricTestRunner.class)
public class EditCartFragmentTest extends MenuTestCase {

    /**
     * Loaded before each test and used to read the cart back through cart(store).
     */
    private Store store;

    @Before
    public void takeoutOrder() {
        store = loadStore("lugs-centro");
        chooseTakeout(store);
    }

    /** A Lugs Clássico put in the cart through its options screen. */
    private void addBurger(String doneness, String extra, boolean two, String note) {
        // Each tap selects the option row: doneness is a radio choice and the extra a checkbox, as
        // the edit test's checks show.
        DeliveryActivity activity = open(IntentsFactory.itemDetails(caller(), item("lugs-centro", "Lugs Clássico")));
        tap(row(activity, R.id.option_name, doneness));
        tap(row(activity, R.id.option_name, extra));
        // Raises the amount from 1 to 2.
        if (two) {
            tap(activity.findViewById(R.id.button_plus));
        }
        ((EditText) activity.findViewById(R.id.notes)).setText(note);
        tap(activity.findViewById(R.id.finish_button));
        // The options screen closes once the line is saved; the review is opened separately
        // afterwards.
        assertTrue(activity.isFinishing());
    }

    private DeliveryActivity openReview() {
        // IntentsFactory.businessHours takes the hours list, so the hours are fetched from the
        // server before the review screen is built.
        ArrayList<BusinessHour> hours = new ArrayList<>(
                webservices().businessHours("lugs", "lugs-centro").toBlocking().single().getData().getHours());
        return open(IntentsFactory.businessHours(caller(), hours));
    }

    private static View openCartSheet(Activity review) {
        tap(review.findViewById(R.id.change_order_info_button));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet.getWindow().getDecorView();
    }

    private static String total(Activity review) {
        return ((TextView) review.findViewById(R.id.total)).getText().toString();
    }

    /**
     * Collects the text of every shown TextView, depth first, each followed by a newline, so
     * checks can anchor on the line end.
     */
    private static String text(View view) {
        StringBuilder text = new StringBuilder();
        if (view.isShown() && view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    private static boolean checked(Activity activity, String option, int control) {
        return ((CompoundButton) row(activity, R.id.option_name, option).findViewById(control)).isChecked();
    }

    @Test
    public void cartLineIsEditedFromItsSavedChoices() {
        addBurger("Mal passado", "Bacon", true, "sem cebola");
        DeliveryActivity review = openReview();
        // Two units at R$29.90 make R$59.80; once Queijo extra is added, each unit costs R$32.90,
        // so the total becomes R$65.80.
        assertEquals("R$59.80", total(review));
        View sheet = openCartSheet(review);
        // The trailing newline makes the match stop at the item name.
        assertTrue(text(sheet), text(sheet).contains("2x Lugs Clássico\n"));

        tap(sheet.findViewById(R.id.edit_button));
        Intent editIntent = shadowOf(review).getNextStartedActivity();
        DeliveryActivity edit = open(editIntent);

        assertEquals("2", ((TextView) edit.findViewById(R.id.amount)).getText().toString());
        assertTrue(checked(edit, "Mal passado", R.id.radioButton));
        assertTrue(checked(edit, "Bacon", R.id.checkbox));
        assertFalse(checked(edit, "Queijo extra", R.id.checkbox));
        assertEquals("sem cebola", ((TextView) edit.findViewById(R.id.notes)).getText().toString());
        assertEquals("R$59.80", ((TextView) edit.findViewById(R.id.total)).getText().toString());

        tap(row(edit, R.id.option_name, "Queijo extra"));
        tap(edit.findViewById(R.id.finish_button));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The review's result callback is driven by hand with the same intent, because Robolectric
        // does not pass the edit screen's result back by itself.
        shadowOf(review).receiveResult(editIntent, Activity.RESULT_OK, null);
        idle();

        assertTrue(visibleText(review).contains(review.getString(R.string.cart_item_edited) + "\n"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The edit replaces the line instead of adding a second one: there is still one line, with
        // amount 2 and unit price 32.90.
        assertEquals(1, cart(store).getItems().size());
        CartItemModel line = cart(store).getItems().get(0);
        assertEquals(2, line.getAmount().intValue());
        assertEquals(32.9, line.getPrice(), 0.001);
        assertEquals("R$65.80", total(review));
    }

    @Test
    public void removedLineComesBackWithUndo() {
        addBurger("Ao ponto", "Queijo extra", false, "");
        DeliveryActivity review = openReview();
        assertEquals("R$28.90", total(review));

        tap(openCartSheet(review).findViewById(R.id.remove_button));

        // The removal reaches the cart at once, and the total drops to R$0.00 before the undo.
        assertEquals(0, cart(store).getItems().size());
        assertEquals("R$0.00", total(review));
        assertTrue(visibleText(review).contains(review.getString(R.string.cart_item_removed) + "\n"));
        // The snackbar's action view is looked up by the support design library's own id.
        TextView undo = review.findViewById(android.support.design.R.id.snackbar_action);
        assertEquals(review.getString(R.string.undo), undo.getText().toString());

        tap(undo);

        assertEquals(1, cart(store).getItems().size());
        // Property index 1 holds the extras choice; finding Queijo extra there shows that undo
        // restores the chosen options, not just the item.
        CartOption extra = cart(store).getItems().get(0).getProperties().get(1).getOptions().get(0);
        assertEquals("Queijo extra", extra.getOption().getName());
        assertEquals("R$28.90", total(review));
    }

    @Test
    public void lineNoLongerInTheCartCannotBeEdited() {
        // 4242 matches no cart line, so the options screen must refuse the edit and finish.
        DeliveryActivity edit = open(new Intent(caller(), DeliveryActivity.class)
                .putExtra("fragment_name", ItemOptionsFragment.class.getName())
                .putExtra("cart_item_to_edit", 4242L));

        assertEquals(edit.getString(R.string.cannot_edit_item), ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
    }
}
