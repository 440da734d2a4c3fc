package com.ellenia.direto.model.io;

import static org.junit.Assert.assertEquals;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.Before;
import org.junit.Test;

public class PurchaseHistoryModelTest {
    private Realm realm;

    @Before
    public void setUp() {
        Realm.b(new RealmConfiguration.Builder().a());
        realm = Realm.getDefaultInstance();
    }

    private void order(long orderId, long date, String status) {
        PurchaseHistoryModel order = new PurchaseHistoryModel();
        order.setOrderId(orderId);
        order.setStoreId(1L);
        order.setDate(date);
        order.setStatus(status);
        order.saveInTransaction(realm);
    }

    @Test
    public void theLatestOrderShowsItsUpdatedStatus() {
        order(10, 1_000L, "DONE");
        order(11, 2_000L, "WAITING");

        realm.a(r -> PurchaseHistoryModel.findById(r, 11L).setStatus("APPROVED"));

        PurchaseHistoryModel latest = PurchaseHistoryModel.getLatest(PurchaseHistoryModel.findByStoreAsync(realm, 1L));
        assertEquals(Long.valueOf(11L), latest.getOrderId());
        assertEquals("APPROVED", latest.getStatus());
    }
}
