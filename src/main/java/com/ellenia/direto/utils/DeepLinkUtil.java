package com.ellenia.direto.utils;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.lugs.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Recognises brand and store deep links in the app scheme and checks that their brand segment
 * equals the stored brand.
 */
public class DeepLinkUtil {

    /**
     * Check if the url starts with the current app scheme.
     */
    private static boolean startsWithAppScheme(final String url) {
        return url.startsWith(DeliveryApplication.getInstance().getAppScheme() + "://");
    }

    /**
     * Check if the url is targeting /brand/$brand home url.
     */
    public static boolean isBrandLink(final String url) {
        boolean isBrandRedirect = false;
        if (DeepLinkUtil.startsWithAppScheme(url)) {
            String appScheme = DeliveryApplication.getInstance().getAppScheme();
            String brand = AppPreferences.getInstance().getBrand(
                    DeliveryApplication.getInstance());

            Pattern expression = Pattern.compile(
                    "^" + appScheme + "://" +
                    DeliveryApplication.getInstance().getApplicationContext().getResources().getString(R.string.app_brand_host) +
                    "/[^/]*$");
            Matcher matcher = expression.matcher(url);

            if (matcher.matches()) {
                // check if the redirect url matches the current brand
                String[] separatedUrl = url.split("/");
                String lastParam = separatedUrl[separatedUrl.length - 1];
                if (lastParam.equals(brand)) {
                    isBrandRedirect = true;
                }
            }
        }

        return isBrandRedirect;
    }

    /**
     * Check if the url is targeting /store/$brand/$store home url.
     */
    public static boolean isStoreLink(final String url) {
        boolean isStoreRedirect = false;
        if (DeepLinkUtil.startsWithAppScheme(url)) {
            String appScheme = DeliveryApplication.getInstance().getAppScheme();
            String brandId = AppPreferences.getInstance().getBrand(
                    DeliveryApplication.getInstance());

            // Two segments must follow the host: the brand, then the store.
            Pattern expression = Pattern.compile(
                    "^" + appScheme + "://" +
                            DeliveryApplication.getInstance().getApplicationContext().getResources().getString(R.string.app_store_host) +
                            "/[^/]*/[^/]*$"
            );
            Matcher matcher = expression.matcher(url);

            if (matcher.matches()) {
                // check if the redirect url store matches the current brand
                String[] separatedUrl = url.split("/");
                String brand = separatedUrl[separatedUrl.length - 2];
                if (brand.equals(brandId)) {
                    isStoreRedirect = true;
                }
            }
        }

        return isStoreRedirect;
    }

    /**
     * Get the last path segment from a url.
     * Ex.: myapp://brand/somebrand, it will get "somebrand"
     */
    public static String lastPathSegment(final String url) {
        // split drops trailing empty strings, so "a/b/" gives "b". A url made only of slashes
        // yields an empty array and throws ArrayIndexOutOfBoundsException.
        String[] separatedUrl = url.split("/");
        return separatedUrl[separatedUrl.length - 1];
    }
}
