/*
 * Robolectric tests, run in the pt-BR locale, for the screen that asks a logged-in customer for
 * the profile fields the server reported missing. The open helper builds the field list and starts
 * DeliveryActivity the way the review screen would. Each test then types into the form and presses
 * finish. It checks either the local and server copies of the profile or the error shown on each
 * field. The fields are found by id, and the birthday is always set through the date picker that
 * focusing its field brings up.
 */
package com.ellenia.direto.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.widget.TextView;

import com.ellenia.direto.activities.AccountAndAddressTestCase;
import com.ellenia.direto.base.DeliveryActivity;
import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.direto.model.User;
import com.ellenia.direto.model.io.UserModel;
import com.ellenia.direto.model.wrapper.MissingField;
import com.ellenia.lugs.R;
import com.google.gson.Gson;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Completing a profile when the server refuses an order for missing fields. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "pt-rBR")
public class FillAdditionalUserInfoFragmentTest extends AccountAndAddressTestCase {

    /** The profile screen as the review screen opens it for the fields that the server named. */
    private DeliveryActivity open(String... missing) throws Exception {
        List<MissingField> fields = new ArrayList<>();
        for (String name : missing) {
            // Each name becomes a MissingField parsed by MissingField's own Gson type adapter from
            // a one-key object such as {"name":"telephone"}, so the fragment gets objects built as
            // a JSON reader builds them.
            fields.add(MissingField.typeAdapter(new Gson()).fromJson("{\"name\":\"" + name + "\"}"));
        }
        // The bare Activity is only created, never started; it serves as the context the intents
        // factory builds the complete-profile intent from.
        Activity review = Robolectric.buildActivity(Activity.class).create().get();
        Intent intent = IntentsFactory.createCompleteProfileIntent(review, fields);
        // setup() takes DeliveryActivity through create, start and resume. The idle() that follows
        // lets queued work finish, so callers see the filled-in form.
        DeliveryActivity activity = Robolectric.buildActivity(DeliveryActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static TextView field(Activity activity, int id) {
        return (TextView) activity.findViewById(id);
    }

    private static CharSequence error(Activity activity, int id) {
        return ((TextInputLayout) activity.findViewById(id)).getError();
    }

    /**
     * Month is zero-based, as in DatePickerDialog.updateDate. For example, (1988, 6, 15) picks 15
     * July 1988, which the server later returns as "1988-07-15T00:00:00".
     */
    private static void pickBirthday(Activity activity, int year, int month, int day) {
        // Focusing the birthday field is what opens the picker; the idle lets the dialog appear
        // before it is fetched as the latest dialog.
        activity.findViewById(R.id.birthday).requestFocus();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void theMissingFieldsAreFilledInAndSaved() throws Exception {
        // The number from next() is folded into the e-mail and the document, so runs do not
        // collide with accounts made by other tests.
        int n = next();
        String email = "helena" + n + "@example.com";
        loggedInUser("Helena Prado", email, "", "segredo1");

        DeliveryActivity activity = open("telephone", "document", "birthday");
        String text = visibleText(activity);
        // The whole visible text is the failure message, so a failed check shows what the screen
        // actually showed.
        assertTrue(text, text.contains(activity.getString(R.string.fill_additional_user_info_information)));
        // pre-filled from the server; the e-mail the server has stays locked, the missing fields are open
        assertEquals(email, field(activity, R.id.email).getText().toString());
        // The e-mail the server already has is shown pre-filled but locked; only the fields named
        // as missing are editable.
        assertTrue(!field(activity, R.id.email).isEnabled());
        assertTrue(field(activity, R.id.telephone).isEnabled());
        assertTrue(field(activity, R.id.document).isEnabled());

        field(activity, R.id.telephone).setText("(11) 3333-4444");
        field(activity, R.id.document).setText(cpf(n));
        // Month 6 is July, because months are counted from zero.
        pickBirthday(activity, 1988, 6, 15);
        activity.findViewById(R.id.finish_button).performClick();
        idle();

        // Success both returns RESULT_OK to the caller and closes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        // The phone is read back from the local Realm user record, not from the form.
        assertEquals("(11) 3333-4444", UserModel.findFirst(Realm.getDefaultInstance()).getPhone());
        // the server keeps the completed profile: a new login brings it back
        User saved = app.getWebservices().login("lugs", "lugs-centro", email, "segredo1", "robolectric-device")
                .toBlocking().first().getData().getUser();
        // The document and birthday are checked on a fresh login response, which shows the server
        // stored them and not just the app.
        assertEquals(cpf(n), saved.getDocument());
        assertEquals("1988-07-15T00:00:00", saved.getBirthday());
    }

    @Test
    public void eachFieldIsCheckedAndADuplicateDocumentMarksItsField() throws Exception {
        // Another user is registered first with cpf(other), so that document is already taken when
        // it is reused below.
        int other = next();
        registerUser("Igor Nunes", "igor" + other + "@example.com", cpf(other), "segredo1");
        int n = next();
        loggedInUser("Júlia Alves", "julia" + n + "@example.com", "", "segredo1");
        DeliveryActivity activity = open("telephone", "document", "birthday");

        // First round: the phone and the repeated-digit document are both rejected, the birthday
        // is never picked, and the locked e-mail must show no error.
        field(activity, R.id.telephone).setText("3333-444");
        field(activity, R.id.document).setText("111.111.111-11");
        activity.findViewById(R.id.finish_button).performClick();
        idle();
        assertNull(error(activity, R.id.email_wrapper));
        assertEquals(activity.getString(R.string.invalid_telephone), error(activity, R.id.telephone_wrapper));
        assertEquals(activity.getString(R.string.invalid_document), error(activity, R.id.document_wrapper));
        assertEquals(activity.getString(R.string.invalid_birthday), error(activity, R.id.birthday_wrapper));

        // Second round: phone and birthday are now valid, but the document belongs to the other
        // user. The refusal comes back after submit and is placed on the document field.
        field(activity, R.id.telephone).setText("(11) 3333-4444");
        field(activity, R.id.document).setText(cpf(other));
        pickBirthday(activity, 1991, 0, 2);
        activity.findViewById(R.id.finish_button).performClick();
        idle();
        assertNull(error(activity, R.id.telephone_wrapper));
        assertNull(error(activity, R.id.birthday_wrapper));
        assertEquals(activity.getString(R.string.duplicate_document), error(activity, R.id.document_wrapper));
        // After the duplicate-document refusal, the field stays editable and the screen stays
        // open, so the customer can correct it and submit again.
        assertTrue(field(activity, R.id.document).isEnabled());
        assertTrue(!activity.isFinishing());
    }
}
