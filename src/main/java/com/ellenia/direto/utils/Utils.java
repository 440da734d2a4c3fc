package com.ellenia.direto.utils;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;

import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.model.Invoice;

import java.io.IOException;
import java.text.Normalizer;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * Small helpers shared by presenters, models and services.
 */
public class Utils {

    /** Local broadcast sent when an item was added to or replaced in the cart. */
    private static final String BROADCAST_CART_CHANGED = "broadcast_cart_changed";

    private static final int MAX_RETRIES = 3;

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** "" for null, else the number as text. */
    public static String asString(Integer value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * For searching: accents removed, lower case, surrounding blanks trimmed. "Pão de Açúcar "
     * gives "pao de acucar". Null gives "".
     */
    public static String normalize(String text) {
        if (text == null) {
            return "";
        }
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "")
                .toLowerCase(Locale.getDefault()).trim();
    }

    /** A page body as a whole UTF-8 HTML document that fits the screen width. */
    public static String wrapHtml(String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "</head><body>" + (body == null ? "" : body) + "</body></html>";
    }

    /** The first non-null value, or null. */
    @SafeVarargs
    public static <T> T firstNonNull(T... values) {
        for (T value : values) {
            if (value != null) return value;
        }
        return null;
    }

    /** One id from several hash codes, each folded in as in Arrays.hashCode but over a long. */
    public static long combineHashes(int... hashes) {
        long result = 1L;
        for (int hash : hashes) {
            result = 31L * result + hash;
        }
        return result;
    }

    /** The Android id of this device, as sent in the X-Android-Id header. */
    public static String getDeviceId() {
        return Settings.Secure.getString(DeliveryApplication.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /** "Android 9 (28); Google Pixel 3" style description of the client for the sign-up calls. */
    public static String getClientInfo() {
        return "Android " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + "); "
                + Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * The order's "invoice" entry: type 1 asks for an invoice to the document, 0 for none. A null
     * invoice asks for none.
     */
    public static Map<String, Object> invoiceToMap(Invoice invoice) {
        Map<String, Object> map = new HashMap<>();
        Integer status = invoice != null ? invoice.getStatus() : null;
        map.put("type", status != null ? status : 0);
        map.put("document", invoice != null ? invoice.getValueOrEmpty() : "");
        return map;
    }

    /**
     * For retryWhen: until the screen has loaded, a network failure (IOException) is retried up to
     * three times, after 1, 2 and 3 seconds. Other errors, and any error once loaded, pass on.
     */
    public static Func1<Observable<? extends Throwable>, Observable<?>> retryPolicy(final boolean hasLoaded) {
        return errors -> errors.zipWith(Observable.range(1, MAX_RETRIES + 1), (error, attempt) ->
                hasLoaded || !(error instanceof IOException) || attempt > MAX_RETRIES
                        ? Observable.<Long>error(error)
                        : Observable.timer(attempt, TimeUnit.SECONDS))
                .flatMap(next -> next);
    }

    /** Tells the open screens, through a local broadcast, that the cart has changed. */
    public static void notifyCartChanged() {
        LocalBroadcastManager.getInstance(DeliveryApplication.getInstance())
                .sendBroadcast(new Intent(BROADCAST_CART_CHANGED));
    }
}
