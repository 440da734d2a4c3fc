/*
 * Tests the menu search screen, opened in a DeliveryActivity with the store's categories through
 * the MenuTestCase helpers. Rx computation work is routed to a TestScheduler, so the test moves
 * time itself. Each query is typed into the search bar, then settle advances that clock and drains
 * the main looper until the filtered rows are laid out. The tests read the row texts from the
 * RecyclerView and check which item or category comes back in the result intent.
 */
package com.ellenia.direto.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ellenia.direto.base.DeliveryActivity;
import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.direto.model.Category;
import com.ellenia.direto.model.Item;
import com.ellenia.lugs.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * The menu search, opened as the store screen opens it (createCartOptionsIntent with the
 * store's categories), filtering as the user types and handing the picked row back.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchMenuFragmentTest extends MenuTestCase {

    /** The search's debounce and filtering run on the computation scheduler: here, on a clock the test moves. */
    private final TestScheduler clock = new TestScheduler();

    /**
     * Runs before each test and therefore before openSearch, so the screen's computation-scheduled
     * work is placed on the test clock from the start.
     */
    @Before
    public void searchClock() {
        // Every request for the computation scheduler now gets the test clock; nothing on it runs
        // until advanceTimeBy is called.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
    }

    private DeliveryActivity openSearch() {
        // The store is loaded first; categories() and the screen are only used after it.
        loadStore("lugs-centro");
        DeliveryActivity activity = open(IntentsFactory.createCartOptionsIntent(caller(), categories("lugs-centro")));
        settle();
        return activity;
    }

    /** Lets the typing pause pass and the filtered rows reach the list. */
    private void settle() {
        // Three steps of 200 ms give 600 ms of clock time. Idle after each step delivers whatever
        // was posted to the main thread before time moves on again.
        for (int i = 0; i < 3; i++) {
            clock.advanceTimeBy(200, TimeUnit.MILLISECONDS);
            idle();
        }
    }

    private void type(Activity activity, String query) {
        ((EditText) activity.findViewById(R.id.searchBar)).setText(query);
        settle();
    }

    /**
     * Collects the text of each attached child that has an R.id.text view. Only rows currently
     * laid out are seen, and children without that view are skipped.
     */
    private static List<String> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.text);
            if (text != null) {
                rows.add(text.getText().toString());
            }
        }
        return rows;
    }

    private static boolean emptyViewShown(Activity activity) {
        return activity.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE;
    }

    @Test
    public void typingFiltersIgnoringCaseAndAccentsAndThePickedItemGoesBack() {
        DeliveryActivity activity = openSearch();
        // With no query, only the three category rows show.
        assertEquals(List.of("Burgers", "Pizzas", "Bebidas"), rows(activity));

        type(activity, "CLASSICO");
        // Upper-case CLASSICO without an accent finds Lugs Clássico, so matching ignores both case
        // and accents.
        assertEquals(List.of("Lugs Clássico"), rows(activity));

        type(activity, "pizza");
        // One query can match a category and an item together; both rows are listed, category
        // first.
        assertEquals(List.of("Pizzas", "Pizza meio a meio"), rows(activity));

        type(activity, "sushi");
        assertEquals(List.of(), rows(activity));
        assertTrue(emptyViewShown(activity));

        // Clearing the query brings back the categories and hides the empty view again.
        type(activity, "");
        assertEquals(List.of("Burgers", "Pizzas", "Bebidas"), rows(activity));
        assertTrue(!emptyViewShown(activity));

        type(activity, "suco");
        // Narrowing the list first makes the Suco natural row present before it is tapped.
        tap(row(activity, R.id.text, "Suco natural"));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The picked item goes back under the item extra, here with id 302.
        assertEquals(Long.valueOf(302L), ((Item) result.getParcelableExtra("item")).getId());
    }

    @Test
    public void aPickedCategoryGoesBackAsTheCategory() {
        DeliveryActivity activity = openSearch();

        tap(row(activity, R.id.text, "Bebidas"));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("Bebidas", ((Category) result.getParcelableExtra("category")).getName());
        // A category pick carries the category extra and no item extra.
        assertTrue(!result.hasExtra("item"));
    }

    @Test
    public void hiddenItemsAreNeverFound() {
        DeliveryActivity activity = openSearch();

        // The test treats the item matching cerveja as hidden: no row and the empty view, as for
        // an unknown word.
        type(activity, "cerveja");

        assertEquals(List.of(), rows(activity));
        assertTrue(emptyViewShown(activity));
    }
}
