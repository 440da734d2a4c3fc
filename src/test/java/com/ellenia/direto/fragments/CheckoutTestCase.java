package com.ellenia.direto.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.ellenia.direto.ShopCustomer;
import com.ellenia.direto.ShopTestCase;
import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.DeliveryActivity;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.base.Webservices;
import com.ellenia.direto.model.Address;
import com.ellenia.direto.model.AvailableDay;
import com.ellenia.direto.model.Category;
import com.ellenia.direto.model.Item;
import com.ellenia.direto.model.Store;
import com.ellenia.direto.model.User;
import com.ellenia.direto.model.io.AddressModel;
import com.ellenia.direto.model.io.CartItemModel;
import com.ellenia.direto.model.io.PurchaseHistoryModel;
import com.ellenia.direto.model.io.StoreModel;
import com.ellenia.direto.model.io.UserModel;
import com.ellenia.direto.model.wrapper.SignUpResponse;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.Realm;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/**
 * The state a user reaches the payment step in, made through the app's own calls: the store
 * "lugs-centro" saved as the store screen saves it, a signed-up user saved as sign-up saves it, two
 * delivery addresses from the zip-code search saved as the store saves picked addresses, one
 * "Duplo Cheddar" (R$ 32,50; fee R$ 5,00 at the Sé) added as the item screen adds it to the cart
 * that the store's first visit created. The server's clock stands at noon on a Monday, when the
 * store is open, so the order goes out unscheduled whenever the test runs; scheduleAt picks a
 * slot from the server (the device is in the store's time zone).
 */
public abstract class CheckoutTestCase extends ShopTestCase {

    protected static final String STORE = "lugs-centro";

    protected DeliveryApplication app;
    protected Webservices webservices;
    protected String brand;
    protected Realm realm;
    protected Store store;
    protected Address address;
    protected User user;
    protected String token;
    private TimeZone timeZone;

    @Before
    public void reachThePaymentStep() {
        timeZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/Sao_Paulo"));
        serverTime(12, 0);
        app = DeliveryApplication.getInstance();
        webservices = app.getWebservices();
        brand = AppPreferences.getBrand(app);
        realm = Realm.getDefaultInstance();

        store = ShopCustomer.visitStore(STORE);

        // The address picked before (Avenida Paulista), then the Sé, which the order goes to.
        pickAddress("01310100", "2200");
        address = pickAddress("01001000", "100");

        fillCart();
    }

    private Address pickAddress(String zipcode, String number) {
        Address found = webservices.addressByZipcode(brand, STORE, zipcode, "").toBlocking().first().getData().getAddress();
        Address picked = Address.toBuilder(found).number(number).build();
        AddressModel model = picked.toModel();
        model.setId(new Random().nextLong());
        model.setStoreId(store.getId());
        model.save(realm);
        return picked;
    }

    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(timeZone);
    }

    /** One "Duplo Cheddar" added to the store's cart, as the app left it. */
    protected void fillCart() {
        Item cheddar = null;
        for (Category category : webservices.categories(brand, STORE).toBlocking().first().getData().getCategories()) {
            for (Item item : category.getItems()) {
                if (item.getId() == 102L) {
                    cheddar = item;
                }
            }
        }
        CartItemModel line = new CartItemModel();
        line.setItem(cheddar.toModel());
        line.setLocalId(new Random().nextLong());
        line.updateAmount(1);
        line.setPrice(cheddar.getPrice());
        StoreModel.findById(realm, store.getId()).getCart().addItem(realm, line);
    }

    protected void scheduleAt(AvailableDay day, String hour) {
        Calendar at = Calendar.getInstance();
        at.setTime(day.getDate());
        at.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour.substring(0, 2)));
        at.set(Calendar.MINUTE, Integer.parseInt(hour.substring(3, 5)));
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        StoreModel.findById(realm, store.getId()).getCart().setScheduledTime(realm, at.getTimeInMillis());
    }

    /** Signs up and keeps the user as sign-up does; a short profile leaves phone, CPF and birthday out. */
    protected void signUp(boolean fullProfile) {
        SignUpResponse response = webservices.signUp(brand, STORE, "Ana Souza", "ana" + System.nanoTime() + "@example.com",
                fullProfile ? cpf() : "", fullProfile ? "11987654321" : "", fullProfile ? "10/05/1990" : "",
                "segredo1", "").toBlocking().first();
        user = response.getData().getUser();
        token = response.getData().getToken().getValue();
        UserModel model = user.toModel(realm);
        model.setToken(token);
        model.save(realm);
    }

    /** A valid CPF that no other test has used. */
    protected static String cpf() {
        return ShopCustomer.withCheckDigits(String.format("%09d", new Random().nextInt(1_000_000_000)));
    }

    protected Activity caller() {
        return Robolectric.buildActivity(DeliveryActivity.class).get();
    }

    /**
     * The user's orders as the server keeps them, newest first. Asked past the app's HTTP cache,
     * which keeps a GET for 20 s.
     */
    protected List<JsonObject> serverOrders() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + brand + "/" + STORE + "/user/orders").openConnection();
            connection.setRequestProperty("X-User-Token", token);
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                List<JsonObject> orders = new ArrayList<>();
                for (JsonElement order : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("orders")) {
                    orders.add(order.getAsJsonObject());
                }
                return orders;
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    protected List<PurchaseHistoryModel> purchaseHistory() {
        return realm.where(PurchaseHistoryModel.class).d(); // findAll
    }

    /** The text of every shown TextView of a dialog, one per line. */
    protected static String dialogText(Dialog dialog) {
        return visibleText(dialog.getWindow().getDecorView());
    }
}
