package com.ellenia.direto.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ellenia.direto.activities.PhotoActivity;
import com.ellenia.direto.activities.StoreActivity;
import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.lugs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 7: the store's logo full-screen. */
@RunWith(RobolectricTestRunner.class)
public class PhotoFragmentTest extends StoreScreenTestCase {

    @Test
    public void theStoreLogoOpensFullScreenOnBlackWithASpinnerUntilTheImageArrivesAndCloses() {
        StoreActivity store = openStore(IntentsFactory.createStoreIntent(caller(), "lugs-centro"));
        store.findViewById(R.id.logo_image).performClick();
        Intent photo = shadowOf(store).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("https://img.shop.example/lugs/logo.png", photo.getStringExtra("image_url"));

        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class, photo).setup().get();
        idle();

        assertEquals(Color.BLACK, activity.getWindow().getStatusBarColor());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading).getVisibility());
        activity.findViewById(R.id.close).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
