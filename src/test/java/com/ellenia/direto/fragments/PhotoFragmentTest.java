/*
 * Follows a tap on the store logo into PhotoActivity. The store screen must start it with the
 * logo's URL under the server root. The photo screen must then use a black status bar, finish
 * loading the image and close on its close button. The test captures the started intent and builds
 * PhotoActivity from that same intent.
 */
package com.ellenia.direto.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.ellenia.direto.activities.PhotoActivity;
import com.ellenia.direto.activities.StoreActivity;
import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.lugs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The store's logo full-screen. */
@RunWith(RobolectricTestRunner.class)
public class PhotoFragmentTest extends StoreScreenTestCase {

    @Test
    public void theStoreLogoOpensFullScreenOnBlackShowsTheImageAndCloses() throws InterruptedException {
        StoreActivity store = openStore(IntentsFactory.createStoreIntent(caller(), "lugs-centro"));
        store.findViewById(R.id.logo_image).performClick();
        Intent photo = shadowOf(store).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(server.rootUrl() + "img/lugs/logo.png", photo.getStringExtra("image_url"));

        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class, photo).setup().get();

        assertEquals(Color.BLACK, activity.getWindow().getStatusBarColor());
        // the photo comes from the server (or Glide's memory, when the store header already showed it)
        for (int i = 0; i < 100 && activity.findViewById(R.id.loading).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            idle();
        }
        // Loading must end GONE rather than merely hidden, and the image view must hold a
        // drawable.
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
        assertNotNull(((ImageView) activity.findViewById(R.id.imageView)).getDrawable());
        activity.findViewById(R.id.close).performClick();
        idle();
        // isFinishing turns true once the close tap has asked the activity to finish.
        assertTrue(activity.isFinishing());
    }
}
