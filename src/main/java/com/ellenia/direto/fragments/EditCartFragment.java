/*
 * Bottom-sheet dialog that lists the cart items of the store saved in preferences and keeps the
 * list no taller than the window minus the store toolbar. setupDialog builds the list and adapter,
 * starts an async store lookup on the Realm assigned in onCreate, and hands the step that fills
 * the adapter to whenStoreReady. whenStoreReady runs that step at once or later from a change
 * listener, and it may swap storeModel for the listener's element first. Outside code reads
 * storeModel and adapter directly. onActivityResult reports a finished edit to a parent
 * ReviewOrderFragment and closes the sheet.
 */
package com.ellenia.direto.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.ellenia.direto.adapters.EditCartAdapter;
import com.ellenia.direto.adapters.EditCartItemMapper;
import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.model.io.StoreModel;
import com.ellenia.direto.presenters.ReviewOrderPresenter;
import com.ellenia.direto.utils.ViewTreeObserverUtil;
import com.ellenia.lugs.R;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmObject;

import rx.Observable;
import rx.observables.BlockingObservable;

import timber.log.Timber;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

/**
 * Bottom sheet listing the cart of the store whose id is saved under "store_id". It closes the
 * Realm assigned in onCreate(Bundle) before passing onDestroy() on to the superclass.
 */
public class EditCartFragment extends BottomSheetDialogFragment {

    /**
     * Assigned in onCreate and used by setupDialog for the store lookup, so setupDialog depends on
     * onCreate having run first.
     */
    private Realm realm;

    /**
     * Package-visible; the adapter is given this fragment, and its fragment field is used to read
     * the currency string.
     */
    EditCartAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Package-visible so RemoveCartItemRunnable can walk its cart; whenStoreReady replaces it with
     * the listener's element once that element passes the check.
     */
    StoreModel storeModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realm = Realm.m();
    }

    @Override
    public final void onDestroy() {
        if (realm != null && !realm.j()) {
            realm.close();
        }
        super.onDestroy();
    }

    @Override
    public final void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View view = View.inflate(getContext(), R.layout.bottom_sheet_cart, null);
        dialog.setContentView(view);

        // The adapter exists before it is attached below, so the list is never bound to a null
        // adapter.
        this.adapter = new EditCartAdapter(this);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setAdapter(adapter);

        // The returned instance is discarded; getLong is then called on the class.
        AppPreferences.getInstance();
        // When no store id was saved, the lookup uses 0.
        storeModel = StoreModel.findByIdAsync(realm, AppPreferences
                .getLong("store_id", 0L));

        // The action may run later from a change listener, after the dialog is gone. So it
        // rechecks isAdded() before touching the adapter.
        whenStoreReady(() -> {
            if (isAdded()) {
                // Each cart element is flatMapped through EditCartItemMapper into zero or more
                // items, toList gathers them, and the blocking firstOrDefault waits on this thread
                // for that one list, falling back to an empty ArrayList if nothing is emitted.
                RealmList elements = storeModel.getCart().getItems();
                NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
                // Currency.getInstance throws IllegalArgumentException when the currency string is
                // not a valid ISO 4217 code.
                format.setCurrency(Currency.getInstance(adapter.fragment.getString(R.string.currency)));
                adapter.items = (List) BlockingObservable.from(
                        Observable.from(elements)
                                .flatMap(new EditCartItemMapper(adapter))
                                .toList())
                        .firstOrDefault(new ArrayList());
                // Tells the adapter's observers that the items changed
                adapter.notifyDataSetChanged();
            }
        });

        // Caps the list height so the sheet stays below the toolbar
        recyclerView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself only once the list has a nonzero height, so
                        // the cap check below runs on every layout pass until then, including that
                        // last pass.
                        if (recyclerView.getHeight() > 0) {
                            ViewTreeObserverUtil.removeOnGlobalLayoutListener(recyclerView, this);
                        }
                        // Example: a 1920 px window and a 168 px toolbar give a cap of 1752 px, so
                        // a 2000 px list is set to 1752 px while a 1500 px list is left alone.
                        Display mDisplay = getActivity().getWindowManager().getDefaultDisplay();
                        Point p = new Point();
                        mDisplay.getSize(p);
                        int windowHeight = p.y;
                        int toolbarHeight = getResources()
                                .getDimensionPixelSize(R.dimen.store_toolbar_height);
                        if (recyclerView.getHeight() > windowHeight - toolbarHeight) {
                            ViewGroup.LayoutParams savedParams = recyclerView.getLayoutParams();
                            // The new params are copied from the current ones, so only the height
                            // changes.
                            RelativeLayout.LayoutParams newParams
                                    = new RelativeLayout.LayoutParams(savedParams);
                            newParams.height = windowHeight - toolbarHeight;
                            recyclerView.setLayoutParams(newParams);
                        }
                    }
                });
    }

    /**
     * Runs the action immediately when both checks on storeModel pass; otherwise it registers a
     * listener with storeModel.a that waits for an element passing RealmObject.a. The listener
     * then passes itself to storeModel.b, adopts that element and runs the action. A failing
     * element is only logged and the listener stays registered, so a later change can still run
     * the action.
     */
    public final void whenStoreReady(Runnable action) {
        if (storeModel.O() && RealmObject.a(storeModel)) {
            action.run();
        } else {
            storeModel.a(new RealmChangeListener() {
                @Override
                public final void a(Object element) {
                    StoreModel model = (StoreModel) element;
                    if (RealmObject.a(model)) {
                        storeModel.b(this);
                        storeModel = (StoreModel) element;
                        action.run();
                    } else {
                        Timber.e(new Throwable(), "Cannot find store in local database");
                    }
                }
            });
        }
    }

    /**
     * Only request code 2 with RESULT_OK does anything. It refreshes the parent's cart once its
     * address is ready, shows a message and calls dismissAllowingStateLoss(). Every other code or result is ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    Fragment parentFragment = getParentFragment();
                    if (parentFragment instanceof ReviewOrderFragment) {
                        ReviewOrderFragment f = (ReviewOrderFragment) parentFragment;
                        ReviewOrderPresenter presenter = (ReviewOrderPresenter) f.presenter;
                        // The cart refresh waits until the presenter's address is ready, but the
                        // message is shown and the sheet dismissed without waiting.
                        presenter.runWhenAddressReady(() -> {
                            presenter.refreshCart();
                        });
                        f.showMessage(f.getResources().getString(R.string.cart_item_edited));
                    } else {
                        Timber.e(new Throwable(), "User tried to delete an item, "
                                + "but parent fragment was not ReviewOrderFragment");
                    }
                    // Unlike dismiss(), this still goes through when the host's state has already
                    // been saved.
                    dismissAllowingStateLoss();
                }
            default:
                break;
        }
    }
}
