/*
 * Tests for the referral-code screen. The screen is started for a store that setUp has already
 * visited. The first test signs up a customer, then reads the code and copies it through the copy
 * area. It then checks the clipboard, the toast and the share chooser, with the store's name and
 * link. The second test removes the session and checks that only the empty view shows and copying
 * does nothing.
 */
package com.ellenia.direto.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ellenia.direto.ShopCustomer;
import com.ellenia.direto.ShopTestCase;
import com.ellenia.direto.activities.MemberGetMemberCodeActivity;
import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.lugs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The customer's referral code, opened from the drawer, copied and shared. */
@RunWith(RobolectricTestRunner.class)
public class MemberGetMemberCodeFragmentTest extends ShopTestCase {

    @Before
    public void setUp() {
        // Visiting lugs-centro first is what makes the share chooser's title "Lugs Centro" and its
        // link point to that store.
        ShopCustomer.visitStore("lugs-centro");
    }

    private MemberGetMemberCodeActivity openReferralCode() {
        // The bare Activity is only the context the memberGetMember intent is built from.
        Activity store = Robolectric.buildActivity(Activity.class).create().get();
        MemberGetMemberCodeActivity activity = Robolectric.buildActivity(MemberGetMemberCodeActivity.class,
                IntentsFactory.memberGetMember(store)).setup().get();
        idle();
        return activity;
    }

    @Test
    public void theCodeIsShownCopiedAndSharedWithTheStoreLink() {
        ShopCustomer.signUp("lugs-centro");

        MemberGetMemberCodeActivity activity = openReferralCode();

        String code = ((TextView) activity.findViewById(R.id.code)).getText().toString();
        // The code text is the failure message, so a wrong prefix shows the whole code.
        assertTrue(code, code.startsWith("AMG"));
        String text = visibleText(activity);
        assertTrue(text, text.contains("Indique e ganhe"));

        activity.findViewById(R.id.copy_code_container).performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying both puts the code on the clipboard and confirms it with a toast.
        assertEquals(activity.getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.send_code_button).performClick();
        idle();
        // The share button starts a chooser, not the send intent itself; the ACTION_SEND intent is
        // read from its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Lugs Centro", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT), send.getStringExtra(Intent.EXTRA_SUBJECT).contains(code));
        String body = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains(code));
        // The body contains the code and ends with the store's link.
        assertTrue(body, body.endsWith("https://storefront.example/lugs/lugs-centro"));
    }

    @Test
    public void withoutASessionThereIsNoCodeAndNothingToCopy() {
        // Overwriting the saved token leaves the screen without a session.
        AppPreferences.getInstance().saveString("token", "");

        MemberGetMemberCodeActivity activity = openReferralCode();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.code_container).getVisibility());
        activity.findViewById(R.id.copy_code_container).performClick();
        idle();
        // No toast appears at all, which shows that tapping copy did nothing without a code.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
