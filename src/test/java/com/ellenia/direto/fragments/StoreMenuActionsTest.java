/*
 * Robolectric tests of menu search and item taps on the store screen, run on a phone-height screen
 * so the lower rows start off-screen. The search is a DeliveryActivity, started for a result, that
 * hosts SearchMenuFragment with the store's categories. The tests never run it: they feed a picked
 * category or item straight back through receiveResult, then run the store's delayed scroll with
 * afterScroll. A tapped or picked item goes through the delivery-method dialog before the item
 * options screen starts, and takeoutThenOptions handles that dialog. One test runs the options
 * screen for real and hands its result back to the store.
 */
package com.ellenia.direto.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.ellenia.direto.activities.StoreActivity;
import com.ellenia.direto.base.DeliveryActivity;
import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.direto.model.Category;
import com.ellenia.direto.model.Item;
import com.ellenia.lugs.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * The store's side of the menu search opened from the store and its picked row
 * handled there, and an item tapped in the menu taken through its options into the cart. The
 * screen is a phone's height, so a scroll shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h640dp")
public class StoreMenuActionsTest extends StoreScreenTestCase {

    /**
     * Runs before each test, so the options screen's price sum finishes synchronously inside
     * idle().
     */
    @Before
    public void computationInPlace() {
        // The item options screen sums its prices on the computation scheduler.
        RxJavaHooks.setOnComputationScheduler(scheduler -> Schedulers.immediate());
    }

    private static StoreActivity openCentro() {
        serverTime(12, 0);
        return openStore(IntentsFactory.createStoreIntent(caller(), "lugs-centro"));
    }

    /** Taps search in the store's menu and returns the started search, checked to carry the store's categories. */
    private static Intent openSearch(StoreActivity store) {
        // Idles after the tap so the search screen has been started before it is read back.
        shadowOf(store).clickMenuItem(R.id.search);
        idle();
        Intent search = shadowOf(store).getNextStartedActivityForResult().intent;
        assertEquals(DeliveryActivity.class.getName(), search.getComponent().getClassName());
        // The fragment to host is named by its class name in the "fragment_name" extra.
        assertEquals(SearchMenuFragment.class.getName(), search.getStringExtra("fragment_name"));
        return search;
    }

    private static List<Category> categories(Intent search) {
        return search.getParcelableArrayListExtra("categories");
    }

    /** Runs what the store posts for after its scroll. */
    private static void afterScroll() {
        // idle() runs pending work, and advancing the main looper by 300 ms runs anything the
        // store posted with a delay of up to that long.
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Picks takeout in the delivery-method dialog and returns the started item options screen. */
    private static Intent takeoutThenOptions(StoreActivity store) {
        AlertDialog method = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(method.isShowing());
        // The negative button picks takeout, which leads straight on to the options screen.
        method.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Intent options = shadowOf(store).getNextStartedActivityForResult().intent;
        assertEquals(ItemOptionsFragment.class.getName(), options.getStringExtra("fragment_name"));
        return options;
    }

    @Test
    public void aCategoryPickedInTheSearchIsScrolledToAndFlashed() {
        StoreActivity store = openCentro();
        // On a 640dp screen, the drinks row has not been laid out yet, so it cannot be found.
        assertNull(findText(store, "Refrigerante lata"));

        Intent search = openSearch(store);
        List<String> names = new ArrayList<>();
        Category drinks = null;
        for (Category category : categories(search)) {
            names.add(category.getName());
            if (category.getName().equals("Bebidas")) {
                drinks = category;
            }
        }
        // The categories arrive in menu order, without the featured section.
        assertEquals(List.of("Burgers", "Pizzas", "Bebidas"), names);

        // Returns the category as the search screen would, under the "category" extra.
        shadowOf(store).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("category", drinks));
        afterScroll();

        View row = (View) findText(store, "Bebidas").getParent();
        // The flash is a TransitionDrawable set as the background of the category row.
        assertTrue(row.findViewById(R.id.menu_category_content).getBackground() instanceof TransitionDrawable);
        // After the scroll, the drinks row exists in the view tree.
        assertNotNull(findText(store, "Refrigerante lata"));
    }

    @Test
    public void anItemPickedInTheSearchIsScrolledToAndGoesToItsOptionsAfterTheDeliveryMethod() {
        StoreActivity store = openCentro();
        Intent search = openSearch(store);
        Item juice = null;
        for (Category category : categories(search)) {
            for (Item item : category.getItems()) {
                if (item.getName().equals("Suco natural")) {
                    juice = item;
                }
            }
        }

        // An item result uses the "item" extra; the store scrolls to the item and then asks for
        // the delivery method.
        shadowOf(store).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("item", juice));
        afterScroll();

        assertNotNull(findText(store, "Suco natural"));
        // The options screen receives the picked item as a parcelable extra.
        Item chosen = takeoutThenOptions(store).getParcelableExtra("item");
        assertEquals("Suco natural", chosen.getName());
    }

    @Test
    @Config(qualifiers = "w400dp-h3000dp")
    public void aTappedItemAddedThroughItsOptionsShowsAddedToCartAndTheCartButton() {
        // Uses a 3000dp-tall screen, so the drinks row is on screen without scrolling.
        StoreActivity store = openCentro();
        View cartButton = store.findViewById(R.id.floatingButton);
        // The cart button is not visible while the cart is empty.
        assertTrue(cartButton.getVisibility() != View.VISIBLE);

        ((View) findText(store, "Refrigerante lata").getParent().getParent()).performClick();
        idle();
        Intent options = takeoutThenOptions(store);
        assertEquals("Refrigerante lata", ((Item) options.getParcelableExtra("item")).getName());

        // Builds the options screen from the very intent the store started.
        DeliveryActivity screen = Robolectric.buildActivity(DeliveryActivity.class, options).setup().get();
        idle();
        // Finishes with the default choices, which must be enough to add the item.
        screen.findViewById(R.id.finish_button).performClick();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // Hands the options screen's result back to the store as its activity result.
        shadowOf(store).receiveResult(options, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        idle();

        // Includes the whole visible text in the failure message, to help when the confirmation is
        // missing.
        assertNotNull(visibleText(store), findText(store, "Refrigerante lata adicionado ao carrinho"));
        assertEquals(View.VISIBLE, cartButton.getVisibility());
    }
}
