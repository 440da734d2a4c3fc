/*
 * Checks that brand and store links resolve through the manifest to the right activity. The
 * activity then shows the linked brand's stores or the linked store, or, for another brand, shows
 * the generic error toast and finishes. link resolves each URI as a browser would, so a filter
 * change that drops or duplicates a handler fails here first.
 */
package com.ellenia.direto.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.ellenia.direto.ShopTestCase;
import com.ellenia.direto.activities.BrandActivity;
import com.ellenia.direto.activities.StoreActivity;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.lugs.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Deep links: the brand and store links, as the system hands them to the activity that the manifest names. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest extends ShopTestCase {

    /** The link as the browser hands it to the system: the activity comes from the manifest's intent filters. */
    private static Intent link(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
        List<ResolveInfo> handlers = DeliveryApplication.getInstance().getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // Exactly one handler must match, and the URI is the failure message.
        assertEquals(uri, 1, handlers.size());
        // The resolved class is set on the intent, so tests can assert which activity the manifest
        // chose.
        return intent.setClassName(DeliveryApplication.getInstance(), handlers.get(0).activityInfo.name);
    }

    @Test
    public void aBrandLinkOpensTheBrandsStoreList() {
        Intent intent = link("lugs://brand/lugs");
        assertEquals(BrandActivity.class.getName(), intent.getComponent().getClassName());

        BrandActivity activity = Robolectric.buildActivity(BrandActivity.class, intent).setup().get();
        idle();

        String text = visibleText(activity);
        assertTrue(text, text.contains("Lugs Centro") && text.contains("Lugs Pinheiros"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aBrandLinkOfAnotherBrandShowsTheErrorAndCloses() {
        // The link still resolves to BrandActivity. The other brand is rejected inside the
        // activity, not by the intent filter.
        BrandActivity activity = Robolectric.buildActivity(BrandActivity.class, link("lugs://brand/outra-marca")).setup().get();
        idle();

        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.generic_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStoreLinkOpensThatStore() {
        Intent intent = link("lugs://store/lugs/lugs-pinheiros");
        assertEquals(StoreActivity.class.getName(), intent.getComponent().getClassName());

        StoreActivity activity = Robolectric.buildActivity(StoreActivity.class, intent).setup().get();
        idle();

        assertTrue(visibleText(activity), visibleText(activity).contains("Lugs Pinheiros"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aStoreLinkOfAnotherBrandShowsTheErrorAndCloses() {
        // The same holds for stores: the filter accepts the other brand's link, and StoreActivity
        // rejects it.
        StoreActivity activity = Robolectric.buildActivity(StoreActivity.class, link("lugs://store/outra-marca/lugs-centro")).setup().get();
        idle();

        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.generic_error), ShadowToast.getTextOfLatestToast());
    }
}
