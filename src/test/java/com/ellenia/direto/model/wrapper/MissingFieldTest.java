package com.ellenia.direto.model.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MissingFieldTest {

    @Test
    public void readsTheMissingFieldNamesThatTheServerSends() throws Exception {
        Gson gson = new Gson();
        assertEquals("cpf", MissingField.typeAdapter(gson).fromJson("{\"name\":\"cpf\",\"other\":1}").getName());
        assertNull(MissingField.typeAdapter(gson).fromJson("{}").getName());
    }
}
