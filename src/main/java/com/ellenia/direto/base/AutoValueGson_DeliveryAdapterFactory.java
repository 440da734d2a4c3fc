/*
 * Supplies Gson with type adapters for the app's model and response classes. create takes the raw
 * class of the requested type and tests it against 85 classes in a fixed order with
 * isAssignableFrom. On the first match it returns the adapter from that class's static
 * typeAdapter(gson). Any other type gets null, which tells Gson to try its next factory.
 */
package com.ellenia.direto.base;

import com.ellenia.direto.model.Address;
import com.ellenia.direto.model.AvailableDay;
import com.ellenia.direto.model.Brand;
import com.ellenia.direto.model.BusinessHour;
import com.ellenia.direto.model.BusinessHourShift;
import com.ellenia.direto.model.Card;
import com.ellenia.direto.model.Category;
import com.ellenia.direto.model.Contact;
import com.ellenia.direto.model.CustomPage;
import com.ellenia.direto.model.DeliveryFee;
import com.ellenia.direto.model.Invoice;
import com.ellenia.direto.model.Item;
import com.ellenia.direto.model.LoyaltyProgram;
import com.ellenia.direto.model.MemberGetMember;
import com.ellenia.direto.model.MemberGetMemberCode;
import com.ellenia.direto.model.Option;
import com.ellenia.direto.model.Order;
import com.ellenia.direto.model.Payment;
import com.ellenia.direto.model.PaymentMethod;
import com.ellenia.direto.model.Property;
import com.ellenia.direto.model.Store;
import com.ellenia.direto.model.StoreSettings;
import com.ellenia.direto.model.Token;
import com.ellenia.direto.model.User;
import com.ellenia.direto.model.UserAddress;
import com.ellenia.direto.model.UserLoyalty;
import com.ellenia.direto.model.Voucher;
import com.ellenia.direto.model.wrapper.AddressResponse;
import com.ellenia.direto.model.wrapper.AddressWrapper;
import com.ellenia.direto.model.wrapper.AddressesListWrapper;
import com.ellenia.direto.model.wrapper.AddressesResponse;
import com.ellenia.direto.model.wrapper.AutoCompleteDetailResponse;
import com.ellenia.direto.model.wrapper.AutoCompleteDetailWrapper;
import com.ellenia.direto.model.wrapper.AutoCompletePrediction;
import com.ellenia.direto.model.wrapper.AutoCompleteResponse;
import com.ellenia.direto.model.wrapper.AvailableDaysWrapper;
import com.ellenia.direto.model.wrapper.BrandInfoResponse;
import com.ellenia.direto.model.wrapper.BrandWrapper;
import com.ellenia.direto.model.wrapper.BusinessHoursList;
import com.ellenia.direto.model.wrapper.BusinessHoursResponse;
import com.ellenia.direto.model.wrapper.CardsList;
import com.ellenia.direto.model.wrapper.CardsResponse;
import com.ellenia.direto.model.wrapper.CategoriesList;
import com.ellenia.direto.model.wrapper.CategoriesResponse;
import com.ellenia.direto.model.wrapper.CustomPageResponse;
import com.ellenia.direto.model.wrapper.DeliveryFeeByLatLngResponse;
import com.ellenia.direto.model.wrapper.DeliveryFeeByLatLngWrapper;
import com.ellenia.direto.model.wrapper.DeliveryFeesList;
import com.ellenia.direto.model.wrapper.DeliveryFeesResponse;
import com.ellenia.direto.model.wrapper.FeaturedItems;
import com.ellenia.direto.model.wrapper.GeocodingAddressComponent;
import com.ellenia.direto.model.wrapper.GeocodingAddressWrapper;
import com.ellenia.direto.model.wrapper.GeocodingGeometryWrapper;
import com.ellenia.direto.model.wrapper.GeocodingLocation;
import com.ellenia.direto.model.wrapper.GeocodingResponse;
import com.ellenia.direto.model.wrapper.ItemPropertiesResponse;
import com.ellenia.direto.model.wrapper.ItemsList;
import com.ellenia.direto.model.wrapper.LoginResponse;
import com.ellenia.direto.model.wrapper.LoginWrapper;
import com.ellenia.direto.model.wrapper.LogoutResponse;
import com.ellenia.direto.model.wrapper.LoyaltyProgramsList;
import com.ellenia.direto.model.wrapper.LoyaltyResponse;
import com.ellenia.direto.model.wrapper.MemberGetMemberCodeResponse;
import com.ellenia.direto.model.wrapper.MemberGetMemberCodeWrapper;
import com.ellenia.direto.model.wrapper.MemberGetMemberWrapper;
import com.ellenia.direto.model.wrapper.MissingField;
import com.ellenia.direto.model.wrapper.NearestStoreResponse;
import com.ellenia.direto.model.wrapper.OrderSchedulingHoursResponse;
import com.ellenia.direto.model.wrapper.PaymentMethodsList;
import com.ellenia.direto.model.wrapper.PaymentMethodsResponse;
import com.ellenia.direto.model.wrapper.PropertiesList;
import com.ellenia.direto.model.wrapper.ResetPasswordResponse;
import com.ellenia.direto.model.wrapper.SignUpResponse;
import com.ellenia.direto.model.wrapper.SimpleResponse;
import com.ellenia.direto.model.wrapper.SimplestResponse;
import com.ellenia.direto.model.wrapper.StoreResponse;
import com.ellenia.direto.model.wrapper.StoreWrapper;
import com.ellenia.direto.model.wrapper.SubmitOrderResponse;
import com.ellenia.direto.model.wrapper.SubmitOrderWrapper;
import com.ellenia.direto.model.wrapper.UserHasMemberGetMemberResponse;
import com.ellenia.direto.model.wrapper.UserLoyaltyResponse;
import com.ellenia.direto.model.wrapper.UserOrdersResponse;
import com.ellenia.direto.model.wrapper.UserOrdersResponseData;
import com.ellenia.direto.model.wrapper.VoucherCodeResponse;
import com.ellenia.direto.model.wrapper.VoucherWrapper;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * Each branch casts a concrete adapter to TypeAdapter<T>; T is erased at runtime, so the cast
 * cannot be checked, and this suppression covers all 85 of them.
 */
@SuppressWarnings("unchecked")
public final class AutoValueGson_DeliveryAdapterFactory extends DeliveryAdapterFactory {
    /**
     * Gson calls this for each type it has not yet resolved and caches the result, so the long
     * chain runs once per type per Gson instance.
     */
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // Generic arguments are dropped here. Example: for List<Store> the raw type is List, no
        // branch matches and null comes back; Gson's collection adapter then asks for Store on its
        // own, and that request reaches the Store branch near the end.
        Class<? super T> rawType = typeToken.getRawType();
        // isAssignableFrom is true for Payment itself and for any subclass of it, so a concrete
        // subclass gets the same adapter as its declared type.
        if (Payment.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Payment.typeAdapter(gson);
        }
        // Checks run top to bottom and stop at the first match, so if a class were a subtype of
        // two listed classes, the higher branch would decide its adapter.
        if (Property.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Property.typeAdapter(gson);
        }
        if (Address.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Address.typeAdapter(gson);
        }
        if (BusinessHour.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) BusinessHour.typeAdapter(gson);
        }
        if (StoreSettings.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) StoreSettings.typeAdapter(gson);
        }
        if (AvailableDay.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AvailableDay.typeAdapter(gson);
        }
        // Every branch passes on the Gson that called create, not a new instance.
        if (VoucherWrapper.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) VoucherWrapper.typeAdapter(gson);
        }
        if (SignUpResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) SignUpResponse.typeAdapter(gson);
        }
        if (DeliveryFeesResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DeliveryFeesResponse.typeAdapter(gson);
        }
        if (DeliveryFeesList.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DeliveryFeesList.typeAdapter(gson);
        }
        if (ResetPasswordResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ResetPasswordResponse.typeAdapter(gson);
        }
        if (ItemPropertiesResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ItemPropertiesResponse.typeAdapter(gson);
        }
        // Example: a Store[] field has raw type Store[], which is not assignable to Store, so the
        // request falls through; Gson's array adapter then requests Store by itself.
        if (StoreResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) StoreResponse.typeAdapter(gson);
        }
        if (BrandInfoResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) BrandInfoResponse.typeAdapter(gson);
        }
        if (LoyaltyResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LoyaltyResponse.typeAdapter(gson);
        }
        if (OrderSchedulingHoursResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) OrderSchedulingHoursResponse.typeAdapter(gson);
        }
        if (AddressWrapper.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AddressWrapper.typeAdapter(gson);
        }
        if (GeocodingLocation.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GeocodingLocation.typeAdapter(gson);
        }
        if (LogoutResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LogoutResponse.typeAdapter(gson);
        }
        if (BusinessHoursResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) BusinessHoursResponse.typeAdapter(gson);
        }
        if (UserOrdersResponseData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserOrdersResponseData.typeAdapter(gson);
        }
        if (FeaturedItems.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FeaturedItems.typeAdapter(gson);
        }
        // A request for PaymentMethodsList returns here and never reaches the PaymentMethod branch
        // further down.
        if (PaymentMethodsList.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PaymentMethodsList.typeAdapter(gson);
        }
        if (AddressesListWrapper.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AddressesListWrapper.typeAdapter(gson);
        }
        if (SubmitOrderResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) SubmitOrderResponse.typeAdapter(gson);
        }
        if (MemberGetMemberCodeResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MemberGetMemberCodeResponse.typeAdapter(gson);
        }
        if (NearestStoreResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) NearestStoreResponse.typeAdapter(gson);
        }
        if (BusinessHoursList.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) BusinessHoursList.typeAdapter(gson);
        }
        // A Map<String, Card> arrives with raw type Map and falls through every branch; Gson's map
        // adapter then asks separately for String and Card, and only Card finds a branch here.
        if (CardsResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CardsResponse.typeAdapter(gson);
        }
        if (AutoCompleteDetailWrapper.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AutoCompleteDetailWrapper.typeAdapter(gson);
        }
        if (CardsList.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CardsList.typeAdapter(gson);
        }
        if (SubmitOrderWrapper.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) SubmitOrderWrapper.typeAdapter(gson);
        }
        // A request for Object matches nothing, because none of these classes is a supertype of
        // Object.
        if (SimplestResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) SimplestResponse.typeAdapter(gson);
        }
        if (AutoCompletePrediction.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AutoCompletePrediction.typeAdapter(gson);
        }
        if (GeocodingResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GeocodingResponse.typeAdapter(gson);
        }
        if (LoginWrapper.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LoginWrapper.typeAdapter(gson);
        }
        if (CategoriesResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CategoriesResponse.typeAdapter(gson);
        }
        if (GeocodingAddressComponent.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GeocodingAddressComponent.typeAdapter(gson);
        }
        if (AutoCompleteDetailResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AutoCompleteDetailResponse.typeAdapter(gson);
        }
        if (MemberGetMemberWrapper.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MemberGetMemberWrapper.typeAdapter(gson);
        }
        if (StoreWrapper.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) StoreWrapper.typeAdapter(gson);
        }
        if (UserHasMemberGetMemberResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserHasMemberGetMemberResponse.typeAdapter(gson);
        }
        if (UserOrdersResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserOrdersResponse.typeAdapter(gson);
        }
        if (PropertiesList.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PropertiesList.typeAdapter(gson);
        }
        if (LoyaltyProgramsList.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LoyaltyProgramsList.typeAdapter(gson);
        }
        if (BrandWrapper.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) BrandWrapper.typeAdapter(gson);
        }
        if (GeocodingGeometryWrapper.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GeocodingGeometryWrapper.typeAdapter(gson);
        }
        // A String also falls through, since its supertypes are Object and library interfaces,
        // none of which appear in this chain.
        if (SimpleResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) SimpleResponse.typeAdapter(gson);
        }
        if (AvailableDaysWrapper.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AvailableDaysWrapper.typeAdapter(gson);
        }
        if (DeliveryFeeByLatLngWrapper.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DeliveryFeeByLatLngWrapper.typeAdapter(gson);
        }
        if (AddressesResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AddressesResponse.typeAdapter(gson);
        }
        if (DeliveryFeeByLatLngResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DeliveryFeeByLatLngResponse.typeAdapter(gson);
        }
        if (PaymentMethodsResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PaymentMethodsResponse.typeAdapter(gson);
        }
        if (CategoriesList.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CategoriesList.typeAdapter(gson);
        }
        if (CustomPageResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CustomPageResponse.typeAdapter(gson);
        }
        if (MemberGetMemberCodeWrapper.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MemberGetMemberCodeWrapper.typeAdapter(gson);
        }
        if (LoginResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LoginResponse.typeAdapter(gson);
        }
        if (AutoCompleteResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AutoCompleteResponse.typeAdapter(gson);
        }
        if (AddressResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AddressResponse.typeAdapter(gson);
        }
        if (MissingField.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MissingField.typeAdapter(gson);
        }
        if (GeocodingAddressWrapper.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GeocodingAddressWrapper.typeAdapter(gson);
        }
        if (ItemsList.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ItemsList.typeAdapter(gson);
        }
        if (UserLoyaltyResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserLoyaltyResponse.typeAdapter(gson);
        }
        if (VoucherCodeResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) VoucherCodeResponse.typeAdapter(gson);
        }
        if (MemberGetMemberCode.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MemberGetMemberCode.typeAdapter(gson);
        }
        if (UserAddress.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserAddress.typeAdapter(gson);
        }
        if (Option.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Option.typeAdapter(gson);
        }
        if (Token.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Token.typeAdapter(gson);
        }
        if (Voucher.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Voucher.typeAdapter(gson);
        }
        if (Invoice.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Invoice.typeAdapter(gson);
        }
        if (CustomPage.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CustomPage.typeAdapter(gson);
        }
        if (DeliveryFee.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DeliveryFee.typeAdapter(gson);
        }
        if (MemberGetMember.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MemberGetMember.typeAdapter(gson);
        }
        if (Contact.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Contact.typeAdapter(gson);
        }
        if (BusinessHourShift.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) BusinessHourShift.typeAdapter(gson);
        }
        if (Card.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Card.typeAdapter(gson);
        }
        if (PaymentMethod.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PaymentMethod.typeAdapter(gson);
        }
        if (LoyaltyProgram.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LoyaltyProgram.typeAdapter(gson);
        }
        if (UserLoyalty.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserLoyalty.typeAdapter(gson);
        }
        if (Brand.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Brand.typeAdapter(gson);
        }
        if (Item.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Item.typeAdapter(gson);
        }
        if (Category.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Category.typeAdapter(gson);
        }
        if (Order.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Order.typeAdapter(gson);
        }
        // StoreResponse and StoreWrapper are tested earlier, so Store reaches this line only if it
        // is not a subtype of either of them or of any other class above.
        if (Store.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Store.typeAdapter(gson);
        }
        // A model class without a branch of this shape is left to whichever later Gson factory
        // accepts it.
        if (User.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) User.typeAdapter(gson);
        }
        // Returning null lets Gson keep searching its factory list; for plain classes that search
        // ends at its reflective adapter.
        return null;
    }
}
