package com.ellenia.direto.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ellenia.direto.activities.AddressActivity;
import com.ellenia.direto.activities.BrandActivity;
import com.ellenia.direto.activities.LoginActivity;
import com.ellenia.direto.activities.MemberGetMemberCodeActivity;
import com.ellenia.direto.activities.PhotoActivity;
import com.ellenia.direto.activities.StoreActivity;
import com.ellenia.direto.fragments.AboutUsFragment;
import com.ellenia.direto.fragments.AddressMapFragment;
import com.ellenia.direto.fragments.AddressParentFragment;
import com.ellenia.direto.fragments.DeliveryFeesMapFragment;
import com.ellenia.direto.fragments.FillAdditionalUserInfoFragment;
import com.ellenia.direto.fragments.GenericWebViewFragment;
import com.ellenia.direto.fragments.ItemOptionsFragment;
import com.ellenia.direto.fragments.MyOrdersFragment;
import com.ellenia.direto.fragments.OnlinePaymentFragment;
import com.ellenia.direto.fragments.PaymentMethodsFragment;
import com.ellenia.direto.fragments.ReviewOrderFragment;
import com.ellenia.direto.fragments.SearchMenuFragment;
import com.ellenia.direto.fragments.SignUpSecondStepFragment;
import com.ellenia.direto.model.Address;
import com.ellenia.direto.model.BusinessHour;
import com.ellenia.direto.model.Category;
import com.ellenia.direto.model.Item;
import com.ellenia.direto.model.Store;
import com.ellenia.direto.model.User;
import com.ellenia.direto.model.wrapper.MissingField;
import com.ellenia.lugs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the intents that open the app's screens. Every extra becomes an argument of the
 * screen's fragment (DeliveryActivity).
 */
public final class IntentsFactory {

    private IntentsFactory() {
    }

    /** The store picked from the brand's list. */
    public static Intent createStoreIntent(Activity activity, Store store) {
        return new Intent(activity, StoreActivity.class).putExtra("store", store);
    }

    /** A store named by its encoded name, as a single-store build or a link gives it. */
    public static Intent createStoreIntent(Activity activity, String storeEncoded) {
        return new Intent(activity, StoreActivity.class).putExtra("store_encoded", storeEncoded);
    }

    /** The saved store again after checkout: the screens above the store are closed. */
    public static Intent createStoreIntent(Activity activity, Long storeId) {
        return createSavedStoreIntent(activity, storeId).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /** The store saved by an earlier visit. */
    public static Intent createSavedStoreIntent(Activity activity, Long storeId) {
        return new Intent(activity, StoreActivity.class).putExtra("active_store", storeId.longValue());
    }

    /** The brand's store list. */
    public static Intent storeSelection(Activity activity) {
        return new Intent(activity, BrandActivity.class);
    }

    /** A screen of the app hosted by DeliveryActivity, which creates the named fragment. */
    private static Intent forFragment(Context context, Class<?> fragment) {
        return new Intent(context, DeliveryActivity.class).putExtra("fragment_name", fragment.getName());
    }

    /** Log in or sign up; the screen finishes with RESULT_OK once the user is logged in. */
    public static Intent createLoginIntent(Activity activity) {
        return new Intent(activity, LoginActivity.class);
    }

    /**
     * The address picker; it returns the chosen address as "resultAddress". A billing address
     * may lie outside the delivery area: then "ignore_delivery_area" is non-empty.
     */
    public static Intent createAddressPickerIntent(Activity activity, boolean ignoreDeliveryArea) {
        return new Intent(activity, AddressActivity.class)
                .putExtra("fragment_name", AddressParentFragment.class.getName())
                .putExtra("ignore_delivery_area", ignoreDeliveryArea ? "1" : "");
    }

    /** The map to place the address's pin on; it returns the address as "address". */
    public static Intent addressOnMapIntent(Activity activity, Address address) {
        return new Intent(activity, AddressActivity.class)
                .putExtra("fragment_name", AddressMapFragment.class.getName())
                .putExtra("address", address);
    }

    /** The profile form with the fields the server asked for, named in "missing_fields". */
    public static Intent createCompleteProfileIntent(Activity activity, List<MissingField> missingFields) {
        StringBuilder names = new StringBuilder();
        for (MissingField field : missingFields) {
            if (names.length() > 0) {
                names.append(',');
            }
            names.append(field.getName());
        }
        return forFragment(activity, FillAdditionalUserInfoFragment.class).putExtra("missing_fields", names.toString());
    }

    /** The second step of a Facebook login, filled with what the server knows of the user. */
    public static Intent createIntent(Activity activity, User user) {
        return forFragment(activity, SignUpSecondStepFragment.class).putExtra("user", user);
    }

    public static Intent createDeliveryFeesMapIntent(Context context, boolean hideStoreLocation) {
        return forFragment(context, DeliveryFeesMapFragment.class).putExtra("hide_store_location", hideStoreLocation);
    }

    public static Intent createImageIntent(Context context, String imageUrl) {
        return new Intent(context, PhotoActivity.class).putExtra("image_url", imageUrl);
    }

    public static Intent createWebViewIntent(Context context, String url, String title) {
        return forFragment(context, GenericWebViewFragment.class)
                .putExtra(GenericWebViewFragment.urlKey, url)
                .putExtra("title", title);
    }

    /** The url in the browser or whatever app handles it. */
    public static Intent createUrlIntent(Context context, String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /** The user's orders; RESULT_OK when an order was put back in the cart. */
    public static Intent myOrders(Activity activity) {
        return forFragment(activity, MyOrdersFragment.class);
    }

    public static Intent aboutUs(Activity activity) {
        return forFragment(activity, AboutUsFragment.class);
    }

    /** The web page to edit the user's details; storeKey is "<brand>/<store>". */
    public static Intent changeInfo(Activity activity, String storeKey, String token) {
        return createWebViewIntent(activity, DeliveryApplication.getInstance().getWebBaseUrl() + storeKey
                + "/account?token=" + Uri.encode(token), activity.getString(R.string.side_menu_change_info));
    }

    /** The web page of the store's loyalty programme; storeKey is "<brand>/<store>". */
    public static Intent loyaltyProgram(Activity activity, String storeKey, String token) {
        return createWebViewIntent(activity, DeliveryApplication.getInstance().getWebBaseUrl() + storeKey
                + "/loyalty?token=" + Uri.encode(token), activity.getString(R.string.side_menu_loyalty_program));
    }

    public static Intent memberGetMember(Activity activity) {
        return new Intent(activity, MemberGetMemberCodeActivity.class);
    }

    /** The item's options; RESULT_OK once it is added to the cart. */
    public static Intent itemDetails(Activity activity, Item item) {
        return forFragment(activity, ItemOptionsFragment.class).putExtra("item", item);
    }

    /** The cart review, which checks the order time against the store's business hours. */
    public static Intent businessHours(Activity activity, ArrayList<BusinessHour> businessHours) {
        return forFragment(activity, ReviewOrderFragment.class).putParcelableArrayListExtra("business_hour", businessHours);
    }

    /** The menu search over the given categories; it returns a result intent (createResultIntent). */
    public static Intent createCartOptionsIntent(Activity activity, List<Category> categories) {
        return forFragment(activity, SearchMenuFragment.class)
                .putParcelableArrayListExtra("categories", new ArrayList<>(categories));
    }

    /** Payment on delivery. */
    public static Intent deliveryPaymentIntent(Activity activity) {
        return forFragment(activity, PaymentMethodsFragment.class);
    }

    /** Online payment by card. */
    public static Intent paymentIntent(Activity activity) {
        return forFragment(activity, OnlinePaymentFragment.class);
    }

    /** The system's share sheet for a text, under the given chooser title. */
    public static Intent createShareIntent(String title, String subject, String text) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, text);
        return Intent.createChooser(send, title);
    }

    /** The category chosen in the menu search, for the store screen to scroll to. */
    public static Intent createResultIntent(Category category) {
        return new Intent().putExtra("category", category);
    }

    /** The item chosen in the menu search, for the store screen to open. */
    public static Intent createResultIntent(Item item) {
        return new Intent().putExtra("item", item);
    }
}
