/*
 * Robolectric tests that drive the login screen's two tabs through their views and dialogs, then
 * check the saved user, the stored token, the login broadcasts and the activity result. Each test
 * opens a fresh LoginActivity with open() or openAtLogin() and reaches fields through loginView or
 * signUpView, which search only inside the matching fragment. The helpers that act on the screen
 * end with idle(), so the asserts that follow see the effects of the action. Users made beforehand
 * with registerUser get a fresh number from next(), which keeps their e-mail and document distinct
 * from other tests' records.
 */
package com.ellenia.direto.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.DeliveryActivity;
import com.ellenia.direto.fragments.AuthenticationFragment;
import com.ellenia.direto.fragments.LoginFragment;
import com.ellenia.direto.fragments.SignUpFragment;
import com.ellenia.direto.model.io.UserModel;
import com.ellenia.direto.presenters.AuthenticationPresenter;
import com.ellenia.lugs.R;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign in, password reset, sign up and Facebook login, from LoginActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "pt-rBR")
public class LoginActivityTest extends AccountAndAddressTestCase {

    /**
     * Builds the activity through setup(), so it is created, started and resumed like a screen on
     * display, and lands on the pager's first tab, which is sign-up.
     */
    private LoginActivity open() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class))
                .setup().get();
        idle();
        return activity;
    }

    /**
     * Searches only the LoginFragment's own view, so an id that also exists in SignUpFragment,
     * such as email or password, resolves to the login form's field.
     */
    private static View loginView(LoginActivity activity, int id) {
        return fragment(activity, LoginFragment.class).getView().findViewById(id);
    }

    /**
     * The sign-up counterpart of loginView, searching only inside SignUpFragment.
     */
    private static View signUpView(LoginActivity activity, int id) {
        return fragment(activity, SignUpFragment.class).getView().findViewById(id);
    }

    /**
     * Casts to TextView, so it covers the EditText fields and any other text view the forms use.
     */
    private static void type(View field, String text) {
        ((TextView) field).setText(text);
    }

    /**
     * Returns null when the wrapper shows no error, which the tests use to check that an earlier
     * error was cleared.
     */
    private static CharSequence error(View wrapper) {
        return ((TextInputLayout) wrapper).getError();
    }

    /**
     * Page 1 of the view pager is the login form and page 0 is sign-up, so this switches to the
     * login tab before any login field is used.
     */
    private LoginActivity openAtLogin() {
        LoginActivity activity = open();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        idle();
        return activity;
    }

    /**
     * Fills both login fields and submits them, then runs idle() so the sign-in reply has been
     * handled before the caller's asserts.
     */
    private void logIn(LoginActivity activity, String email, String password) {
        type(loginView(activity, R.id.email), email);
        type(loginView(activity, R.id.password), password);
        loginView(activity, R.id.login_button).performClick();
        idle();
    }

    @Test
    public void signingInFromTheStoresDrawerSavesTheUserAndShowsItThere() {
        int n = next();
        String email = "ana" + n + "@example.com";
        registerUser("Ana Souza", email, cpf(n), "segredo1");
        Intent storeIntent = new Intent(app, StoreActivity.class).putExtra("active_store", storeId);
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, storeIntent).setup().get();
        idle();
        NavigationView drawer = store.findViewById(R.id.side_menu_navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.item_login, 0);
        idle();
        // Robolectric records the started intent without launching it, so the login screen is
        // built from that same intent and gets every extra the store put in it.
        Intent loginIntent = shadowOf(store).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        idle();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        idle();
        String text = visibleText(activity);
        // The title is compared in upper case, so the match depends on the screen showing it in
        // capitals.
        assertTrue(text, text.contains(activity.getString(R.string.already_have_account).toUpperCase()));
        // the Smart Lock stand-in has no saved credential: the form stays empty
        assertEquals("", ((TextView) loginView(activity, R.id.email)).getText().toString());
        assertEquals("", ((TextView) loginView(activity, R.id.password)).getText().toString());

        logIn(activity, email, "segredo1");

        // Reads back the user that the login stored in the default Realm.
        UserModel user = UserModel.findFirst(Realm.getDefaultInstance());
        assertEquals(email, user.getEmail());
        assertEquals("Ana Souza", user.getFullName());
        assertTrue(UserModel.isLoggedIn());
        // The access token must also be saved in preferences under the key "token".
        assertEquals(user.getAccessToken(), AppPreferences.getString("token", ""));
        // Exactly one login broadcast is expected for one successful sign-in.
        assertEquals(1, loginBroadcasts.size());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        // back at the store, the drawer shows the user
        shadowOf(store).receiveResult(loginIntent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        idle();
        String header = textOf(drawer.getHeaderView(0));
        assertTrue(header, header.contains("Ana Souza") && header.contains(email));
        assertTrue(drawer.getMenu().findItem(R.id.item_logout).isVisible());
        assertTrue(!drawer.getMenu().findItem(R.id.item_login).isVisible());
    }

    /**
     * Collects the text of a view tree depth-first, one line per TextView, so a header's name and
     * e-mail can be matched as substrings. Views that are neither TextView nor ViewGroup add
     * nothing.
     */
    private static String textOf(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(textOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    @Test
    public void aBadEmailAShortPasswordAndARefusedLoginEachShowTheirMessage() {
        int n = next();
        String email = "bruno" + n + "@example.com";
        registerUser("Bruno Lima", email, cpf(n), "segredo1");
        LoginActivity activity = openAtLogin();

        // "bruno.example.com" has no @ and "123" is too short, so each field gets its own error
        // and no request is expected to succeed.
        logIn(activity, "bruno.example.com", "123");
        assertEquals(activity.getString(R.string.invalid_email), error(loginView(activity, R.id.email_wrapper)));
        assertEquals(activity.getString(R.string.short_password), error(loginView(activity, R.id.password_wrapper)));

        // A well-formed e-mail with the wrong password must clear both field errors and fail only
        // on the reply, which shows log_in_failed while nobody is logged in and the screen stays
        // open.
        logIn(activity, email, "errada12");
        assertNull(error(loginView(activity, R.id.email_wrapper)));
        assertNull(error(loginView(activity, R.id.password_wrapper)));
        String text = visibleText(activity);
        assertTrue(text, text.contains(activity.getString(R.string.log_in_failed)));
        assertTrue(!UserModel.isLoggedIn());
        assertTrue(loginBroadcasts.isEmpty());
        assertTrue(!activity.isFinishing());
    }

    /**
     * Opens the reset dialog, replaces its e-mail, and confirms; the dialog's result is then read
     * by the caller.
     */
    private void resetPassword(LoginActivity activity, String email) {
        loginView(activity, R.id.reset_password).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.email)).setText(email);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void aPasswordResetReportsSuccessOrTheServersMessage() {
        int n = next();
        String email = "carla" + n + "@example.com";
        registerUser("Carla Dias", email, cpf(n), "segredo1");
        LoginActivity activity = openAtLogin();

        // the dialog starts with the e-mail already typed in the form
        type(loginView(activity, R.id.email), email);
        loginView(activity, R.id.reset_password).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(email, ((EditText) dialog.findViewById(R.id.email)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // On success a second dialog replaces the first, so the latest dialog must be a different,
        // showing one.
        AlertDialog success = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(success != dialog && success.isShowing());
        assertEquals(activity.getString(R.string.recover_password_success),
                ((TextView) success.findViewById(android.R.id.message)).getText().toString());
        // The success dialog is closed before the next reset attempt.
        success.dismiss();

        // An e-mail with no account must show the server's own message on screen.
        resetPassword(activity, "ninguem" + n + "@example.com");
        String text = visibleText(activity);
        assertTrue(text, text.contains("Não encontramos uma conta com este e-mail."));

        // "sem-arroba" has no @, so the dialog's e-mail check rejects it with invalid_email before
        // any reply.
        resetPassword(activity, "sem-arroba");
        text = visibleText(activity);
        assertTrue(text, text.contains(activity.getString(R.string.invalid_email)));
    }

    /**
     * Types the six text fields of the sign-up form; the birthday and the terms checkbox are set
     * separately.
     */
    private void fillSignUp(LoginActivity activity, String name, String email, String document, String phone,
            String password, String repeat) {
        type(signUpView(activity, R.id.name), name);
        type(signUpView(activity, R.id.email), email);
        type(signUpView(activity, R.id.document), document);
        type(signUpView(activity, R.id.telephone), phone);
        type(signUpView(activity, R.id.password), password);
        type(signUpView(activity, R.id.repeat_password), repeat);
    }

    /** The birthday is picked in the date dialog that opens when its field gets the focus. */
    private void pickBirthday(LoginActivity activity, int year, int month, int day) {
        // The date dialog opens on focus, not on typing. DatePickerDialog months start at 0, so
        // (1990, 4, 7) picks 7 May 1990.
        signUpView(activity, R.id.birthday).requestFocus();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void signingUpSavesTheUserBroadcastsAndReturnsOk() {
        int n = next();
        String email = "davi" + n + "@example.com";
        // Uses open() rather than openAtLogin(), because sign-up is the first tab.
        LoginActivity activity = open();
        // the sign-up tab comes first
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());

        fillSignUp(activity, "Davi Rocha", email, cpf(n), "(11) 98765-4321", "segredo1", "segredo1");
        pickBirthday(activity, 1990, 4, 7);
        ((CheckBox) signUpView(activity, R.id.terms_checkbox)).setChecked(true);
        signUpView(activity, R.id.sign_up_button).performClick();
        idle();

        UserModel user = UserModel.findFirst(Realm.getDefaultInstance());
        assertNotNull(user);
        assertEquals(email, user.getEmail());
        assertEquals("Davi Rocha", user.getFullName());
        assertTrue(UserModel.isLoggedIn());
        assertEquals(1, loginBroadcasts.size());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachSignUpFieldShowsItsOwnError() {
        LoginActivity activity = open();

        // Each value fails a different check: a blank name, an e-mail cut off after @, a document
        // and a short phone number that the form rejects, a 5-character password against the
        // 8-character "segredo1" that passes elsewhere, and a repeat that does not match. No
        // birthday is picked and the terms stay unchecked.
        fillSignUp(activity, " ", "davi@", "123.456.789-00", "98765-432", "12345", "54321");
        signUpView(activity, R.id.sign_up_button).performClick();
        idle();

        assertEquals(activity.getString(R.string.invalid_name), error(signUpView(activity, R.id.name_wrapper)));
        assertEquals(activity.getString(R.string.invalid_email), error(signUpView(activity, R.id.email_wrapper)));
        assertEquals(activity.getString(R.string.invalid_document), error(signUpView(activity, R.id.document_wrapper)));
        assertEquals(activity.getString(R.string.invalid_telephone), error(signUpView(activity, R.id.telephone_wrapper)));
        assertEquals(activity.getString(R.string.invalid_birthday), error(signUpView(activity, R.id.birthday_wrapper)));
        assertEquals(activity.getString(R.string.short_password), error(signUpView(activity, R.id.password_wrapper)));
        assertEquals(activity.getString(R.string.invalid_repeat_password),
                error(signUpView(activity, R.id.repeat_password_wrapper)));
        assertEquals(activity.getString(R.string.you_need_to_accept_the_terms),
                ((CheckBox) signUpView(activity, R.id.terms_checkbox)).getError());

        // a password long enough but repeated wrongly, and a birthday in the future
        int n = next();
        fillSignUp(activity, "Eva Reis", "eva" + n + "@example.com", cpf(n), "(11) 3333-4444", "segredo1", "segredo2");
        // Month 0 is January, so this picks 1 January 2100, which is in the future.
        pickBirthday(activity, 2100, 0, 1);
        ((CheckBox) signUpView(activity, R.id.terms_checkbox)).setChecked(true);
        signUpView(activity, R.id.sign_up_button).performClick();
        idle();

        assertNull(error(signUpView(activity, R.id.name_wrapper)));
        assertNull(error(signUpView(activity, R.id.document_wrapper)));
        assertNull(error(signUpView(activity, R.id.telephone_wrapper)));
        assertNull(error(signUpView(activity, R.id.password_wrapper)));
        assertNull(((CheckBox) signUpView(activity, R.id.terms_checkbox)).getError());
        assertEquals(activity.getString(R.string.invalid_birthday), error(signUpView(activity, R.id.birthday_wrapper)));
        assertEquals(activity.getString(R.string.invalid_repeat_password),
                error(signUpView(activity, R.id.repeat_password_wrapper)));
        assertTrue(!UserModel.isLoggedIn());
    }

    @Test
    public void aDuplicateEmailOrDocumentMarksItsField() {
        int n = next();
        String email = "fabio" + n + "@example.com";
        String document = cpf(n);
        registerUser("Fábio Melo", email, document, "segredo1");
        LoginActivity activity = open();

        int m = next();
        // The e-mail belongs to the user registered above, but the document cpf(m) is new, so only
        // the e-mail can collide.
        fillSignUp(activity, "Outro Fábio", email, cpf(m), "(11) 98765-4321", "segredo1", "segredo1");
        pickBirthday(activity, 1985, 2, 3);
        ((CheckBox) signUpView(activity, R.id.terms_checkbox)).setChecked(true);
        signUpView(activity, R.id.sign_up_button).performClick();
        idle();
        assertEquals(activity.getString(R.string.duplicate_email), error(signUpView(activity, R.id.email_wrapper)));

        // Swaps in a fresh e-mail and the registered document, so the second submit can collide
        // only on the document.
        type(signUpView(activity, R.id.email), "outro" + m + "@example.com");
        type(signUpView(activity, R.id.document), document);
        signUpView(activity, R.id.sign_up_button).performClick();
        idle();
        // The e-mail error left by the first submit must be gone once that field no longer
        // collides.
        assertNull(error(signUpView(activity, R.id.email_wrapper)));
        assertEquals(activity.getString(R.string.duplicate_document), error(signUpView(activity, R.id.document_wrapper)));
        assertTrue(!UserModel.isLoggedIn());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void facebookLoginReportsCancelAndATokenReachesTheSecondStepWhenDataIsMissing() {
        LoginActivity activity = openAtLogin();

        // In this test the button click ends in the failure toast with the loading overlay hidden,
        // and nobody is logged in.
        loginView(activity, R.id.facebook_login_button).performClick();
        idle();
        assertEquals(activity.getString(R.string.facebook_log_in_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_container).getVisibility());
        assertTrue(!UserModel.isLoggedIn());

        // the token path: a new Facebook account lacks the profile fields, so the server asks for them
        AuthenticationFragment authentication = fragment(activity, AuthenticationFragment.class);
        ((AuthenticationPresenter) authentication.presenter).loginWithFacebook("fb-token-" + next());
        idle();

        Intent secondStep = shadowOf(activity).getNextStartedActivity();
        assertNotNull(secondStep);
        // The second step is a DeliveryActivity intent naming the fragment to host, and the user
        // from the server rides along as an extra.
        assertEquals("com.ellenia.direto.fragments.SignUpSecondStepFragment", secondStep.getStringExtra("fragment_name"));
        assertNotNull(secondStep.getExtras().get("user"));
        assertTrue(!activity.isFinishing());

        // backing out of the second step leaves the login open, with nobody logged in
        shadowOf(activity).receiveResult(secondStep, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(0, loginBroadcasts.size());
        assertTrue(!activity.isFinishing());
        ((AuthenticationPresenter) authentication.presenter).loginWithFacebook("fb-token-" + next());
        idle();
        secondStep = shadowOf(activity).getNextStartedActivity();

        // the second step, as the intent opens it: the new account has no e-mail, phone, document nor birthday
        DeliveryActivity step = Robolectric.buildActivity(DeliveryActivity.class, secondStep).setup().get();
        idle();
        String text = visibleText(step);
        assertTrue(text, text.contains(step.getString(R.string.log_in_second_step)));
        int n = next();
        String email = "gil" + n + "@example.com";
        ((TextView) step.findViewById(R.id.email)).setText(email);
        ((TextView) step.findViewById(R.id.telephone)).setText("(11) 98765-4321");
        ((TextView) step.findViewById(R.id.document)).setText(cpf(n));
        step.findViewById(R.id.birthday).requestFocus();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 10 is November, so this picks 20 November 1992.
        picker.updateDate(1992, 10, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        step.findViewById(R.id.finish_button).performClick();
        idle();

        assertEquals(Activity.RESULT_OK, shadowOf(step).getResultCode());
        assertTrue(step.isFinishing());
        UserModel user = UserModel.findFirst(Realm.getDefaultInstance());
        assertEquals(email, user.getEmail());
        // The full name was not typed in the second step, so it must come from the user record
        // that the Facebook login created.
        assertEquals("Cliente Facebook", user.getFullName());
        assertTrue(UserModel.isLoggedIn());

        // back on the login screen, the result closes it as a logged-in login
        shadowOf(activity).receiveResult(secondStep, Activity.RESULT_OK, shadowOf(step).getResultIntent());
        idle();
        assertEquals(1, loginBroadcasts.size());
        assertTrue(activity.isFinishing());
    }
}
