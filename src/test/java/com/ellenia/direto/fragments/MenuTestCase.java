package com.ellenia.direto.fragments;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ellenia.direto.ShopTestCase;
import com.ellenia.direto.ShopCustomer;
import com.ellenia.direto.base.DeliveryActivity;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.base.Webservices;
import com.ellenia.direto.model.Address;
import com.ellenia.direto.model.Category;
import com.ellenia.direto.model.Item;
import com.ellenia.direto.model.Store;
import com.ellenia.direto.model.io.AddressModel;
import com.ellenia.direto.model.io.CartModel;
import com.ellenia.direto.model.io.StoreModel;
import com.ellenia.lugs.R;

import io.realm.Realm;

import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * The menu's screens (search, item options, cart editing) on a screen tall enough for every row, and the server's store saved
 * in Realm and made current the way the store screen does it.
 */
@Config(qualifiers = "w400dp-h3000dp")
abstract class MenuTestCase extends ShopTestCase {

    @Before
    public void computationInPlace() {
        // Prices are summed on the computation scheduler; run that work in place too.
        RxJavaHooks.setOnComputationScheduler(scheduler -> Schedulers.immediate());
    }

    protected static Webservices webservices() {
        return DeliveryApplication.getInstance().getWebservices();
    }

    /** The server's store saved with StoreModel.save and kept as the current store, with an empty cart. */
    protected static Store loadStore(String encodedName) {
        Store store = ShopCustomer.visitStore(encodedName);
        StoreModel.findById(realm(), store.getId()).ensureCart(realm());
        return store;
    }

    /** The store's takeout choice, saved as the delivery-method dialog saves it. */
    protected static void chooseTakeout(Store store) {
        AddressModel model = Address.builder().deliveryType(1).build().toModel();
        model.setId(7L);
        model.setStoreId(store.getId());
        model.save(realm());
    }

    protected static List<Category> categories(String encodedName) {
        return webservices().categories("lugs", encodedName).toBlocking().single().getCategoriesList().getCategories();
    }

    protected static Item item(String encodedName, String name) {
        for (Category category : categories(encodedName)) {
            for (Item item : category.getItems()) {
                if (item.getName().equals(name)) {
                    return item;
                }
            }
        }
        throw new AssertionError("no item " + name);
    }

    protected static Realm realm() {
        return Realm.getDefaultInstance();
    }

    protected static CartModel cart(Store store) {
        return StoreModel.findById(realm(), store.getId()).getCart();
    }

    /** A screen of the app to build intents from. */
    protected static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    protected static DeliveryActivity open(Intent intent) {
        DeliveryActivity activity = Robolectric.buildActivity(DeliveryActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** The list row holding a TextView with the given id and text. */
    protected static View row(Activity activity, int textId, String text) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(textId);
            if (label != null && label.getText().toString().equals(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in\n" + visibleText(activity));
    }

    protected static void tap(View view) {
        view.performClick();
        idle();
    }
}
