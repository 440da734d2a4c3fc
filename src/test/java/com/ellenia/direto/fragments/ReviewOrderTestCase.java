package com.ellenia.direto.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.ellenia.direto.ShopCustomer;
import com.ellenia.direto.ShopTestCase;
import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.DeliveryActivity;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.direto.base.Webservices;
import com.ellenia.direto.model.Address;
import com.ellenia.direto.model.AvailableDay;
import com.ellenia.direto.model.BusinessHour;
import com.ellenia.direto.model.Category;
import com.ellenia.direto.base.DeliveryAdapterFactory;
import com.ellenia.direto.model.Item;
import com.ellenia.direto.model.User;
import com.ellenia.direto.model.io.AddressModel;
import com.ellenia.direto.model.io.CartItemModel;
import com.ellenia.direto.model.io.StoreModel;
import com.ellenia.direto.model.io.UserModel;
import com.ellenia.direto.model.wrapper.LoginWrapper;
import com.ellenia.direto.model.wrapper.OrderSchedulingHoursResponse;
import com.ellenia.direto.model.wrapper.SubmitOrderResponse;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The review screen's preconditions, left as the app itself leaves them: the store saved as the
 * store screen saves it, cart lines added as ItemOptionsPresenter adds them, the address saved as
 * the address picker's result is saved, customers signed up and orders placed through the app's
 * Webservices. The review opens as the store's cart button opens it (IntentsFactory.businessHours).
 */
public abstract class ReviewOrderTestCase extends ShopTestCase {

    private static final AtomicInteger customers = new AtomicInteger();

    /** A signed-up customer of the stand-in server. */
    static final class Customer {
        final long id;
        final String name;
        final String token;
        final User user;

        Customer(User user, String token) {
            this.id = user.getId();
            this.name = user.getName();
            this.token = token;
            this.user = user;
        }
    }

    static Webservices api() {
        return DeliveryApplication.getInstance().getWebservices();
    }

    static StoreModel store() {
        return StoreModel.findById(Realm.getDefaultInstance(), AppPreferences.getInstance().getLong("store_id", 0L));
    }

    /** A menu item without options put in the cart, as ItemOptionsPresenter.addToCart does. */
    static void addToCart(long itemId, int amount) {
        String encoded = AppPreferences.getInstance().getString("store_encoded", "");
        for (Category category : api().categories("lugs", encoded).toBlocking().single().getData().getCategories()) {
            for (Item item : category.getItems()) {
                if (item.getId() == itemId) {
                    CartItemModel line = new CartItemModel();
                    line.setItem(item.toModel());
                    line.setLocalId(new Random().nextLong());
                    line.updateAmount(amount);
                    line.setComments("");
                    line.setPrice(item.getPrice());
                    store().getCart().addItem(Realm.getDefaultInstance(), line);
                    return;
                }
            }
        }
        throw new AssertionError("no item " + itemId);
    }

    /** The address the picker returns for a CEP and number: looked up, then checked by setAddress. */
    static Address pickAddress(String zipcode, String number, boolean ignoreDeliveryArea) {
        String encoded = AppPreferences.getInstance().getString("store_encoded", "");
        Address found = api().addressByZipcode("lugs", encoded, zipcode, "1").toBlocking().single().getData().getAddress();
        Address typed = Address.builder(found).number(number).build();
        return api().setAddress("lugs", encoded, ignoreDeliveryArea ? "1" : "", typed.toMap("address"))
                .toBlocking().single().getData().getAddress();
    }

    /** Saves the store's address as StorePresenter.saveAddress does with the picker's result. */
    static void saveAddress(Address address) {
        AddressModel model = address.toModel();
        model.setId(new Random().nextLong());
        model.setStoreId(AppPreferences.getInstance().getLong("store_id", 0L));
        model.save(Realm.getDefaultInstance());
    }

    /** A new customer with a full profile, signed up through the app's call. */
    static Customer signUp() {
        int n = customers.incrementAndGet() * 1000 + (int) (System.nanoTime() % 1000);
        String name = "Cliente " + n;
        LoginWrapper data = api().signUp("lugs", AppPreferences.getInstance().getString("store_encoded", ""), name,
                "cliente" + n + "." + System.nanoTime() + "@example.com", cpf(System.nanoTime()), "11987654321",
                "01/02/1990", "segredo1", "test").toBlocking().single().getData();
        return new Customer(data.getUser(), data.getToken().getValue());
    }

    /** Logs the customer in on this device, as SignUpPresenter saves a new user. */
    static void logIn(Customer customer) {
        UserModel model = customer.user.toModel(Realm.getDefaultInstance());
        model.setToken(customer.token);
        model.save(Realm.getDefaultInstance());
    }

    /** Places a scheduled takeout order of soft drinks (item 301), as checkout sends it. */
    static void placeScheduledOrder(Customer customer, int cans, String voucherCode) {
        String encoded = AppPreferences.getInstance().getString("store_encoded", "");
        OrderSchedulingHoursResponse hours = api().orderSchedulingHours("lugs", encoded).toBlocking().single();
        Map<String, Object> item = new HashMap<>();
        item.put("id", 301);
        item.put("name", "Refrigerante lata");
        item.put("amount", cans);
        Map<String, Object> order = new HashMap<>();
        order.put("items", Collections.singletonList(item));
        order.put("address", Collections.singletonMap("is_takeout", 1));
        order.put("payment", Collections.singletonMap("id", "2"));
        order.put("voucher", Collections.singletonMap("code", voucherCode == null ? "0" : voucherCode));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        day.setTimeZone(TimeZone.getTimeZone("America/Sao_Paulo"));
        Map<String, Object> schedule = new HashMap<>();
        // the last day's first slot: well past the earliest slot, which moves on with the clock
        List<AvailableDay> days = hours.getData().getAvailableDays();
        schedule.put("date", day.format(days.get(days.size() - 1).getDate()));
        schedule.put("hour", days.get(days.size() - 1).getHours().get(0));
        order.put("scheduling_order", schedule);
        SubmitOrderResponse response = api().submitOrder("lugs", encoded, customer.token, order).toBlocking().single();
        if (!"success".equals(response.getStatus())) {
            throw new AssertionError("order refused: " + response.getMessage());
        }
    }

    /** The store's business hours as the store screen passes them: open now, or closed until 18:00 tomorrow. */
    static ArrayList<BusinessHour> hours(boolean openNow) {
        String today = openNow
                ? "{weekday:'hoje',is_today:true,is_open:true,is_open_now:true,shifts:[{start:'00:00:00',end:'23:59:59',is_open:true}]}"
                : "{weekday:'hoje',is_today:true,is_open:false,is_open_now:false,shifts:[]}";
        String tomorrow = "{weekday:'amanhã',is_today:false,is_open:false,is_open_now:false,shifts:[{start:'18:00:00',end:'23:00:00',is_open:false}]}";
        return new GsonBuilder().registerTypeAdapterFactory(DeliveryAdapterFactory.create()).create()
                .fromJson("[" + today + "," + tomorrow + "]", new TypeToken<ArrayList<BusinessHour>>() { }.getType());
    }

    /** The review screen, started as the store's cart button starts it. */
    static Activity openReview(ArrayList<BusinessHour> hours) {
        return reviewScreen(hours).get();
    }

    static ActivityController<DeliveryActivity> reviewScreen(ArrayList<BusinessHour> hours) {
        Intent intent = IntentsFactory.businessHours(Robolectric.buildActivity(Activity.class).get(), hours);
        ActivityController<DeliveryActivity> screen = Robolectric.buildActivity(DeliveryActivity.class, intent).setup();
        idle();
        return screen;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static AlertDialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog ? (AlertDialog) dialog : null;
    }

    /** The dialog's title and message, one per line. */
    static String dialogText(AlertDialog dialog) {
        StringBuilder text = new StringBuilder();
        TextView title = dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        TextView message = dialog.findViewById(android.R.id.message);
        if (title != null && title.getText().length() > 0) {
            text.append(title.getText()).append('\n');
        }
        if (message != null && message.getText().length() > 0) {
            text.append(message.getText()).append('\n');
        }
        return text.toString();
    }

    static String string(int id, Object... args) {
        return DeliveryApplication.getInstance().getString(id, args);
    }

    /**
     * A valid CPF made from a number: nine digits and their two check digits. No 1 among the nine,
     * as the review shows no document that holds "111".
     */
    static String cpf(long n) {
        return ShopCustomer.withCheckDigits(String.format("%09d", Math.abs(n) % 1_000_000_000L).replace('1', '3'));
    }
}
