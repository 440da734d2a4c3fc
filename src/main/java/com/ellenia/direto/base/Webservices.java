/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Observable that emits
 * the parsed response wrapper. Most paths start with the brand and store slugs, so one interface
 * serves every store of every brand. The brand lookups, the push calls and the Google look-ups sit
 * outside that prefix. Methods marked FormUrlEncoded send their arguments as form fields, while
 * submitOrder sends its order object as the request body through the configured converter.
 */
package com.ellenia.direto.base;

import com.ellenia.direto.model.wrapper.AddressResponse;
import com.ellenia.direto.model.wrapper.AddressesResponse;
import com.ellenia.direto.model.wrapper.AutoCompleteDetailResponse;
import com.ellenia.direto.model.wrapper.AutoCompleteResponse;
import com.ellenia.direto.model.wrapper.BrandInfoResponse;
import com.ellenia.direto.model.wrapper.BusinessHoursResponse;
import com.ellenia.direto.model.wrapper.CardsResponse;
import com.ellenia.direto.model.wrapper.CategoriesResponse;
import com.ellenia.direto.model.wrapper.CustomPageResponse;
import com.ellenia.direto.model.wrapper.DeliveryFeeByLatLngResponse;
import com.ellenia.direto.model.wrapper.DeliveryFeesResponse;
import com.ellenia.direto.model.wrapper.GeocodingResponse;
import com.ellenia.direto.model.wrapper.ItemPropertiesResponse;
import com.ellenia.direto.model.wrapper.LoginResponse;
import com.ellenia.direto.model.wrapper.LogoutResponse;
import com.ellenia.direto.model.wrapper.LoyaltyResponse;
import com.ellenia.direto.model.wrapper.MemberGetMemberCodeResponse;
import com.ellenia.direto.model.wrapper.NearestStoreResponse;
import com.ellenia.direto.model.wrapper.OrderSchedulingHoursResponse;
import com.ellenia.direto.model.wrapper.PaymentMethodsResponse;
import com.ellenia.direto.model.wrapper.ResetPasswordResponse;
import com.ellenia.direto.model.wrapper.SignUpResponse;
import com.ellenia.direto.model.wrapper.SimpleResponse;
import com.ellenia.direto.model.wrapper.SimplestResponse;
import com.ellenia.direto.model.wrapper.StoreResponse;
import com.ellenia.direto.model.wrapper.SubmitOrderResponse;
import com.ellenia.direto.model.wrapper.UserHasMemberGetMemberResponse;
import com.ellenia.direto.model.wrapper.UserLoyaltyResponse;
import com.ellenia.direto.model.wrapper.UserOrdersResponse;
import com.ellenia.direto.model.wrapper.VoucherCodeResponse;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The shop's API, relative to the base URL (".../ws/"). Business failures come back as HTTP 200
 * with a status in the body. The user token goes as a parameter where the callers pass one, and
 * always as the X-User-Token header (DeliveryApplication.addRequestHeaders). The Google address
 * look-ups use Google's paths under the same base URL.
 */
public interface Webservices {

    // Auth and user

    @FormUrlEncoded
    @POST("{brand}/{store}/auth/login")
    Observable<LoginResponse> login(@Path("brand") String brand, @Path("store") String store, @Field("email") String email,
            @Field("password") String password, @Field("device_id") String deviceId);

    /**
     * Sends only the email field: no password, device id or token.
     */
    @FormUrlEncoded
    @POST("{brand}/{store}/auth/password-reset")
    Observable<ResetPasswordResponse> resetPassword(@Path("brand") String brand, @Path("store") String store, @Field("email") String email);

    /**
     * Trades a Facebook access token for the shop's own login and returns the same LoginResponse
     * type as email login. When details are missing, loginSecondStep completes it.
     */
    @FormUrlEncoded
    @POST("{brand}/{store}/auth/facebook")
    Observable<LoginResponse> facebookLogin(@Path("brand") String brand, @Path("store") String store,
            @Field("access_token") String accessToken, @Field("device_id") String deviceId);

    /**
     * Completes a Facebook sign-in with the contact details, document and birthday the user
     * entered, and returns a LoginResponse like the first step.
     */
    @FormUrlEncoded
    @POST("{brand}/{store}/auth/facebook/complete")
    Observable<LoginResponse> loginSecondStep(@Path("brand") String brand, @Path("store") String store, @Field("identifier") String identifier,
            @Field("email") String email, @Field("telephone") String telephone, @Field("document") String document,
            @Field("birthday") String birthday, @Field("client_info") String clientInfo);

    /**
     * Creates an account from seven form fields. A null value is left out of the form by Retrofit
     * rather than sent empty.
     */
    @FormUrlEncoded
    @POST("{brand}/{store}/auth/signup")
    Observable<SignUpResponse> signUp(@Path("brand") String brand, @Path("store") String store, @Field("name") String name,
            @Field("email") String email, @Field("document") String document, @Field("telephone") String telephone,
            @Field("birthday") String birthday, @Field("password") String password, @Field("client_info") String clientInfo);

    /**
     * A GET request, so the token travels in the query string rather than in a form body.
     */
    @GET("{brand}/{store}/user")
    Observable<LoginResponse> retrieveUser(@Path("brand") String brand, @Path("store") String store, @Query("token") String token);

    /**
     * userId is a path segment, and a null one makes Retrofit throw before any request is sent.
     * The token here is a form field.
     */
    @FormUrlEncoded
    @POST("{brand}/{store}/user/{userId}")
    Observable<LoginResponse> additionalUserInfo(@Path("brand") String brand, @Path("store") String store, @Path("userId") Long userId,
            @Field("email") String email, @Field("telephone") String telephone, @Field("document") String document,
            @Field("birthday") String birthday, @Field("token") String token);

    /**
     * The token is posted as a form field so the server can end that session.
     */
    @FormUrlEncoded
    @POST("{brand}/{store}/auth/logout")
    Observable<LogoutResponse> logout(@Path("brand") String brand, @Path("store") String store, @Field("token") String token);

    // Addresses, fees and address look-ups

    @GET("{brand}/{store}/user/addresses")
    Observable<AddressesResponse> viableAddresses(@Path("brand") String brand, @Path("store") String store,
            @Query("filter") String filter, @Query("token") String token);

    /**
     * Each map entry becomes one form field, so callers choose the address field names. A null key
     * or value in the map makes Retrofit throw. ignore_delivery_area is a string flag.
     */
    @FormUrlEncoded
    @POST("{brand}/{store}/addresses")
    Observable<AddressResponse> setAddress(@Path("brand") String brand, @Path("store") String store,
            @Field("ignore_delivery_area") String ignoreDeliveryArea, @FieldMap Map<String, String> fields);

    /**
     * The zip code is a path segment, which Retrofit percent-encodes. Here the flag goes in the
     * query string, not a form field.
     */
    @GET("{brand}/{store}/addresses/zipcode/{zipcode}")
    Observable<AddressResponse> addressByZipcode(@Path("brand") String brand, @Path("store") String store,
            @Path("zipcode") String zipcode, @Query("ignore_delivery_area") String ignoreDeliveryArea);

    /**
     * lat and lng are boxed Doubles sent as query parameters; a null one is dropped from the URL.
     */
    @GET("{brand}/{store}/delivery-fees/availability")
    Observable<DeliveryFeeByLatLngResponse> availabilityByLatLng(@Path("brand") String brand, @Path("store") String store,
            @Query("lat") Double lat, @Query("lng") Double lng);

    /**
     * Takes no token; the fee list depends only on brand and store.
     */
    @GET("{brand}/{store}/delivery-fees")
    Observable<DeliveryFeesResponse> deliveryFees(@Path("brand") String brand, @Path("store") String store);

    /**
     * Google Places autocomplete: the API key goes with each call, and types and sensor pass
     * through as given.
     */
    @GET("maps/api/place/autocomplete/json")
    Observable<AutoCompleteResponse> autocompleteAddresses(@Query("types") String types, @Query("sensor") String sensor,
            @Query("input") String input, @Query("key") String key);

    /**
     * placeid picks one suggestion returned by autocompleteAddresses.
     */
    @GET("maps/api/place/details/json")
    Observable<AutoCompleteDetailResponse> autocompleteAddressDetail(@Query("placeid") String placeId, @Query("query") String query,
            @Query("key") String key);

    /**
     * Reverse geocoding: latLng is a single "lat,lng" string, as Google's API expects.
     */
    @GET("maps/api/geocode/json")
    Observable<GeocodingResponse> geocode(@Query("latlng") String latLng, @Query("key") String key);

    // Brand, store, pages and menu

    @GET("brands/{brand}")
    Observable<BrandInfoResponse> brandInfo(@Path("brand") String brand);

    /**
     * The coordinates are Strings here, unlike the Doubles of availabilityByLatLng, so callers
     * format them before the call.
     */
    @GET("brands/{brand}/nearest-store")
    Observable<NearestStoreResponse> findNearestStore(@Path("brand") String brand, @Query("lat") String lat, @Query("lng") String lng);

    /**
     * The bare brand/store path returns the store itself.
     */
    @GET("{brand}/{store}")
    Observable<StoreResponse> storeInfo(@Path("brand") String brand, @Path("store") String store);

    /**
     * The store's opening hours, which the cart review checks the order time against.
     */
    @GET("{brand}/{store}/business-hours")
    Observable<BusinessHoursResponse> businessHours(@Path("brand") String brand, @Path("store") String store);

    /**
     * The hours offered for scheduling an order, fetched separately from the opening hours.
     */
    @GET("{brand}/{store}/scheduling-hours")
    Observable<OrderSchedulingHoursResponse> orderSchedulingHours(@Path("brand") String brand, @Path("store") String store);

    /**
     * The store's about page, shown by the about-us screen.
     */
    @GET("{brand}/{store}/pages/about")
    Observable<CustomPageResponse> aboutUs(@Path("brand") String brand, @Path("store") String store);

    /**
     * The menu categories that the menu search runs over.
     */
    @GET("{brand}/{store}/categories")
    Observable<CategoriesResponse> categories(@Path("brand") String brand, @Path("store") String store);

    /**
     * itemId is a String path segment, fetched for one item at a time.
     */
    @GET("{brand}/{store}/items/{itemId}/properties")
    Observable<ItemPropertiesResponse> itemProperties(@Path("brand") String brand, @Path("store") String store, @Path("itemId") String itemId);

    // Vouchers, loyalty and member-get-member

    @GET("{brand}/{store}/vouchers/{code}")
    Observable<VoucherCodeResponse> voucherCode(@Path("brand") String brand, @Path("store") String store, @Path("code") String code);

    /**
     * The store's loyalty programmes; this call passes no token.
     */
    @GET("{brand}/{store}/loyalty-programs")
    Observable<LoyaltyResponse> loyaltyPrograms(@Path("brand") String brand, @Path("store") String store);

    /**
     * The user's own loyalty standing, so a token is passed as a query parameter.
     */
    @GET("{brand}/{store}/user/loyalty")
    Observable<UserLoyaltyResponse> loyaltyProgram(@Path("brand") String brand, @Path("store") String store, @Query("token") String token);

    /**
     * The member-get-member code, requested with no user parameter.
     */
    @GET("{brand}/{store}/member-get-member/code")
    Observable<MemberGetMemberCodeResponse> memberGetMemberCode(@Path("brand") String brand, @Path("store") String store);

    /**
     * Whether the user has a member-get-member prize, keyed by the token.
     */
    @GET("{brand}/{store}/user/member-get-member")
    Observable<UserHasMemberGetMemberResponse> userMemberGetMemberPrize(@Path("brand") String brand, @Path("store") String store,
            @Query("token") String token);

    // Orders, payment and push

    @POST("{brand}/{store}/orders")
    Observable<SubmitOrderResponse> submitOrder(@Path("brand") String brand, @Path("store") String store, @Query("token") String token,
            @Body Object order);

    /**
     * Takes no token parameter, so the user is identified by the header alone.
     */
    @GET("{brand}/{store}/user/orders")
    Observable<UserOrdersResponse> userOrders(@Path("brand") String brand, @Path("store") String store);

    /**
     * The payment methods the store accepts.
     */
    @GET("{brand}/{store}/payment-methods")
    Observable<PaymentMethodsResponse> paymentMethods(@Path("brand") String brand, @Path("store") String store);

    // A card saved with the last order must show at once, past the 20 s cache (CacheInterceptor).
    @Headers("fresh: 1")
    @GET("{brand}/{store}/user/cards")
    Observable<CardsResponse> creditCards(@Path("brand") String brand, @Path("store") String store);

    /**
     * Keyed by brand in the path, while the store id and the push token are form fields.
     */
    @FormUrlEncoded
    @POST("{brand}/push-tokens")
    Observable<SimpleResponse> registerPushToken(@Path("brand") String brand, @Field("store_id") String storeId, @Field("token") String token);

    /**
     * Each extra from the opened notification becomes one form field, with no brand or store in
     * the path.
     */
    @FormUrlEncoded
    @POST("push/open")
    Observable<SimplestResponse> trackPushOpen(@FieldMap Map<String, String> extras);
}
