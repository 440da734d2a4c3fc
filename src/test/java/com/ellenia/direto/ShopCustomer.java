package com.ellenia.direto;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.base.Webservices;
import com.ellenia.direto.model.Store;
import com.ellenia.direto.model.io.StoreModel;
import com.ellenia.direto.model.wrapper.SignUpResponse;
import com.ellenia.direto.model.wrapper.SubmitOrderResponse;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.realm.Realm;

/**
 * Preconditions of the jobs, set up as the app itself leaves them: a visited store (saved in Realm and
 * in the preferences, as the store screen saves it) and a customer signed up through the app's own
 * Webservices, with orders placed through the same calls as checkout.
 */
public final class ShopCustomer {

    private static final AtomicInteger next = new AtomicInteger(1);

    public final String name;
    public final String email;
    public final String token;

    private ShopCustomer(String name, String email, String token) {
        this.name = name;
        this.email = email;
        this.token = token;
    }

    private static Webservices api() {
        return DeliveryApplication.getInstance().getWebservices();
    }

    /** The store as the store screen leaves it after a visit: saved in Realm, its id and names in the preferences. */
    public static Store visitStore(String encodedName) {
        Store store = api().storeInfo("lugs", encodedName).toBlocking().single().getStore();
        Realm realm = Realm.getDefaultInstance();
        StoreModel.save(realm, store);
        realm.close();
        AppPreferences.getInstance().saveLong("store_id", store.getId());
        AppPreferences.getInstance().saveString("brand_encoded", "lugs");
        AppPreferences.getInstance().saveString("store_encoded", encodedName);
        return store;
    }

    /** A new customer with a full profile, logged in: its session token is in the preferences. */
    public static ShopCustomer signUp(String storeEncoded) {
        int n = next.getAndIncrement() + (int) (System.nanoTime() % 100000) * 100;
        String name = "Cliente " + n;
        String email = "cliente" + n + "@example.com";
        SignUpResponse response = api().signUp("lugs", storeEncoded, name, email, cpf(n), "11987654321", "01/02/1990",
                "segredo1", "test").toBlocking().single();
        String token = response.getData().getSession().getToken();
        AppPreferences.getInstance().saveString("token", token);
        return new ShopCustomer(name, email, token);
    }

    /** Places a scheduled takeout order of the given amount of soft drinks (item 301) and returns its id. */
    public long placeScheduledOrder(String storeEncoded, int cans) {
        com.ellenia.direto.model.wrapper.OrderSchedulingHoursResponse hours =
                api().orderSchedulingHours("lugs", storeEncoded).toBlocking().single();
        Map<String, Object> order = new HashMap<>();
        Map<String, Object> item = new HashMap<>();
        item.put("id", 301);
        item.put("name", "Refrigerante lata");
        item.put("amount", cans);
        order.put("items", Collections.singletonList(item));
        order.put("address", Collections.singletonMap("is_takeout", 1));
        order.put("payment", Collections.singletonMap("id", "2"));
        Map<String, Object> schedule = new HashMap<>();
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd");
        day.setTimeZone(java.util.TimeZone.getTimeZone("America/Sao_Paulo"));
        schedule.put("date", day.format(hours.getData().getAvailableDays().get(0).getDate()));
        schedule.put("hour", hours.getData().getAvailableDays().get(0).getHours().get(0));
        order.put("scheduling_order", schedule);
        SubmitOrderResponse response = api().submitOrder("lugs", storeEncoded, token, order).toBlocking().single();
        return response.getData().getOrder().getId();
    }

    /** A valid CPF built from a number: nine digits and their two check digits. */
    static String cpf(int n) {
        return withCheckDigits(String.format("%09d", Math.abs(n) % 1_000_000_000));
    }

    /** The nine digits of a CPF followed by its two check digits. */
    public static String withCheckDigits(String nineDigits) {
        StringBuilder cpf = new StringBuilder(nineDigits);
        for (int k = 9; k < 11; k++) {
            int sum = 0;
            for (int i = 0; i < k; i++) {
                sum += (cpf.charAt(i) - '0') * (k + 1 - i);
            }
            int r = sum * 10 % 11;
            cpf.append(r == 10 ? 0 : r);
        }
        return cpf.toString();
    }
}
