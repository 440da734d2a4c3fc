package com.ellenia.direto.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;

import com.ellenia.direto.ShopCustomer;
import com.ellenia.direto.ShopTestCase;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.model.io.UserModel;
import com.ellenia.direto.model.wrapper.LoginResponse;
import com.ellenia.direto.model.wrapper.SignUpResponse;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;

/**
 * The login and address screens, opened from a visited store ("lugs-centro", saved as the store screen saves it).
 * Records the "broadcast_login" intents the app sends.
 */
public abstract class AccountAndAddressTestCase extends ShopTestCase {

    private static final AtomicInteger SEQUENCE = new AtomicInteger(100);

    protected DeliveryApplication app;
    protected long storeId;
    /** The "broadcast_login" intents sent since the test began. */
    protected final List<Intent> loginBroadcasts = new ArrayList<>();

    @Before
    public void openedFromTheStore() {
        app = DeliveryApplication.getInstance();
        // a closed store, whatever the hour: its "calculate the fee" goes straight to the address picker
        serverTime(4, 0);
        storeId = ShopCustomer.visitStore("lugs-centro").getId();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loginBroadcasts.add(intent);
            }
        }, new IntentFilter("broadcast_login"));
    }

    /** A fresh number for e-mails and documents: the server keeps its users for the whole test run. */
    protected static int next() {
        return SEQUENCE.incrementAndGet();
    }

    /** A valid CPF (formatted) made from n. */
    protected static String cpf(int n) {
        String base = ShopCustomer.withCheckDigits(String.format("%09d", 100000000 + n * 7919));
        return base.substring(0, 3) + "." + base.substring(3, 6) + "." + base.substring(6, 9) + "-" + base.substring(9);
    }

    /** Registers a user through the server's sign-up; without a document, phone and birthday stay empty too. */
    protected SignUpResponse registerUser(String name, String email, String document, String password) {
        return app.getWebservices().signUp("lugs", "lugs-centro", name, email, document,
                document.isEmpty() ? "" : "(11) 98765-4321", document.isEmpty() ? "" : "07/05/1990", password, "{}")
                .toBlocking().first();
    }

    /** A registered user logged in on the device, as a login through the app leaves it. */
    protected UserModel loggedInUser(String name, String email, String document, String password) {
        registerUser(name, email, document, password);
        LoginResponse login = app.getWebservices().login("lugs", "lugs-centro", email, password, "robolectric-device")
                .toBlocking().first();
        Realm realm = Realm.getDefaultInstance();
        UserModel user = login.getData().getUser().toModel(realm);
        user.setToken(login.getData().getToken().getValue());
        return user.save(realm);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity);
    }
}
