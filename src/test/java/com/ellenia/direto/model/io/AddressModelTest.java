package com.ellenia.direto.model.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.Before;
import org.junit.Test;

public class AddressModelTest {
    private Realm realm;

    @Before
    public void setUp() {
        Realm.b(new RealmConfiguration.Builder().a());
        realm = Realm.getDefaultInstance();
    }

    private AddressModel save(long id, long storeId, boolean takeout, boolean withFee) {
        AddressModel address = new AddressModel();
        address.setId(id);
        address.setStoreId(storeId);
        address.setTakeout(takeout);
        address.setStreet("Rua " + id);
        if (withFee) {
            address.setDeliveryFee(new DeliveryFeeModel());
        }
        return address.save(realm);
    }

    @Test
    public void addressesAreKeptPerStore() {
        save(1, 1, true, false);
        save(2, 1, false, true);
        save(3, 1, false, false);
        save(4, 2, false, true);

        assertEquals(2, AddressModel.findByStore(realm, 1L).size());
        assertEquals(1, AddressModel.findByStore(realm, 2L).size());
        assertEquals(true, AddressModel.hasAddresses(realm, 2L).toBlocking().single());
        assertEquals(false, AddressModel.hasAddresses(realm, 3L).toBlocking().single());
    }

    @Test
    public void savingTheSameAddressAgainUpdatesIt() {
        AddressModel first = save(1, 1, false, true);
        AddressModel again = save(1, 1, false, true);

        assertSame(first, again);
        assertEquals(1, AddressModel.findByStore(realm, 1L).size());
    }
}
