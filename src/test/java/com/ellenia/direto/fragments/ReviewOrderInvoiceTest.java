/*
 * Checks the invoice document dialog on the review screen. Each test puts four cans in the cart,
 * logs the customer in and opens the review. enterDocument then opens the dialog from the change
 * link, types the document, sets the issue box and confirms. The dialog stays open with an error
 * on the field when a document is refused, and closes when it is accepted or when no invoice is
 * asked for.
 */
package com.ellenia.direto.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;

import com.ellenia.direto.ShopCustomer;
import com.ellenia.direto.utils.TextHelper;
import com.ellenia.direto.widgets.CpfOrCnpjInput;
import com.ellenia.lugs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The CPF or CNPJ on the invoice, accepted or refused by its check digits. */
@RunWith(RobolectricTestRunner.class)
public class ReviewOrderInvoiceTest extends ReviewOrderTestCase {

    /**
     * Four cans at 6.00 make 24.00, above the 20.00 minimum, so the review opens ready to go on.
     */
    private static Activity reviewOfACustomer(Customer customer) {
        addToCart(301, 4);
        saveAddress(pickAddress("01001000", "10", false));
        logIn(customer);
        return openReview(hours(true));
    }

    /**
     * Returns the dialog so the caller can check whether confirming closed it and what the field
     * shows.
     */
    private static AlertDialog enterDocument(Activity activity, String document, boolean issue) {
        click(activity, R.id.change_invoice_document);
        AlertDialog dialog = latestDialog();
        ((CpfOrCnpjInput) dialog.findViewById(R.id.document)).setText(document);
        ((CheckBox) dialog.findViewById(R.id.checkbox)).setChecked(issue);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return dialog;
    }

    @Test
    public void aDocumentIsRefusedOrAcceptedByItsCheckDigits() {
        ShopCustomer.visitStore("lugs-centro");
        Customer customer = signUp();
        Activity activity = reviewOfACustomer(customer);
        // the customer's own CPF comes first
        assertEquals(TextHelper.formatDocument(customer.user.getDocument()), text(activity, R.id.invoice_document));

        // A refused number keeps the dialog open; the field shows the input formatted as a CPF
        // along with the invalid-document error.
        AlertDialog refused = enterDocument(activity, "52998224724", true);
        assertTrue(refused.isShowing());
        CpfOrCnpjInput field = refused.findViewById(R.id.document);
        assertEquals("529.982.247-24", field.getText().toString());
        assertEquals(string(R.string.invalid_cpf_cnpj), field.getError().toString());
        // The refused dialog is closed by hand before the next attempt opens a new one.
        refused.dismiss();

        AlertDialog accepted = enterDocument(activity, "11222333000181", true);
        assertFalse(accepted.isShowing());
        // An accepted CNPJ closes the dialog and replaces the customer's CPF on the review,
        // formatted.
        assertEquals("11.222.333/0001-81", text(activity, R.id.invoice_document));
    }

    @Test
    public void withoutTheIssueBoxNoDocumentIsChecked() {
        ShopCustomer.visitStore("lugs-centro");
        Activity activity = reviewOfACustomer(signUp());

        AlertDialog dialog = enterDocument(activity, "123", false);

        // With the issue box unticked, "123" raises no error and the dialog closes; the review
        // shows the placeholder instead of any document.
        assertFalse(dialog.isShowing());
        assertNull(((CpfOrCnpjInput) dialog.findViewById(R.id.document)).getError());
        assertEquals(string(R.string.invoice_document_placeholder), text(activity, R.id.invoice_document));
    }
}
