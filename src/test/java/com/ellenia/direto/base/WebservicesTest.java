package com.ellenia.direto.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ellenia.direto.model.Item;
import com.ellenia.direto.model.Store;
import com.ellenia.direto.model.wrapper.AddressResponse;
import com.ellenia.direto.model.wrapper.CategoriesList;
import com.ellenia.direto.model.wrapper.SignUpResponse;
import com.ellenia.direto.model.wrapper.SubmitOrderResponse;
import com.google.gson.GsonBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import shopserver.ShopServer;

/**
 * The app's Retrofit and Gson set-up (as in DeliveryApplication.getWebservices) against the
 * backend stand-in: parsing and the status rules the jobs rest on.
 */
public class WebservicesTest {

    private static ShopServer server;
    private static Webservices api;

    @BeforeClass
    public static void startServer() {
        server = ShopServer.start(0);
        api = new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .registerTypeAdapterFactory(DeliveryAdapterFactory.create())
                        .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                        .create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(Webservices.class);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void storeComesWithItsSettingsAndAddress() {
        Store store = api.storeInfo("lugs", "lugs-centro").toBlocking().single().getStore();
        assertEquals("lugs-centro", store.getEncodedName());
        assertEquals("#C62828", store.getSettings().getColor());
        assertEquals(Integer.valueOf(1), store.getSettings().getAcceptScheduledOrders());
        assertEquals("Praça da Sé, 100", store.getAddress().getFirstLine());
        assertEquals("about", store.getCustomPages().get(0).getSlug());
    }

    @Test
    public void categoriesComeWithFeaturedItems() {
        CategoriesList menu = api.categories("lugs", "lugs-centro").toBlocking().single().getCategoriesList();
        assertEquals("Destaques", menu.getFeaturedItems().getTitle());
        Item featured = menu.getFeaturedItems().getItems().get(0);
        assertEquals("Lugs Clássico", featured.getName());
        assertEquals(25.9, featured.getPrice(), 0.001);
        assertEquals("R$ 25,90", featured.getFormattedPrice());
        assertEquals("RADIO", featured.getOptions().get(0).getType());
        assertEquals(3, menu.getCategories().size());
    }

    @Test
    public void loginWithAWrongPasswordFails() {
        api.signUp("lugs", "lugs-centro", "Bia", "bia@example.com", "", "", "", "segredo", "test").toBlocking().single();
        assertEquals("fail", api.login("lugs", "lugs-centro", "bia@example.com", "errada", "d").toBlocking().single().getStatus());
    }

    @Test
    public void addressOutsideEveryZoneIsOutOfReach() {
        AddressResponse response = api.addressByZipcode("lugs", "lugs-centro", "04538-133", null).toBlocking().single();
        assertEquals("fail", response.getStatus());
        assertEquals("out_of_reach", response.getErrorCode());
        assertEquals("out_of_reach", response.getCode());
        assertNotNull(response.getData().getAddress());
    }

    @Test
    public void orderIsRefusedWhileTheProfileMissesFields() {
        SignUpResponse signUp = api.signUp("lugs", "lugs-centro", "Caio", "caio@example.com", "529.982.247-25", "", "", "segredo", "test")
                .toBlocking().single();
        Map<String, Object> order = new HashMap<>();
        order.put("items", Collections.singletonList(Collections.singletonMap("id", 301)));
        SubmitOrderResponse response = api.submitOrder("lugs", "lugs-centro", signUp.getData().getToken().getValue(), order)
                .toBlocking().single();
        assertEquals("user_missing_information", response.getErrorCode());
        assertEquals("telephone", response.getData().getMissingFields().get(0).getName());
        assertEquals("birthday", response.getData().getMissingFields().get(1).getName());
    }
}
