/*
 * Builds the non-cancelable dialog shown after checkout. ViewInfo is built first from the store
 * and address; it collects the wait times, the store address for takeout, the preparation time,
 * the scheduled-time note and the phone number. build() inflates the layout, fills the info text
 * and the contact button from that ViewInfo, and wires the close button to listener. The dialog
 * and its view are returned in a DialogHolder, and the caller must set listener before the close
 * button is tapped.
 */
package com.ellenia.direto.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.model.io.AddressModel;
import com.ellenia.direto.model.io.StoreModel;
import com.ellenia.lugs.R;

import timber.log.Timber;

public class CheckoutDoneDialogBuilder {
	private final Context context;
    private final ViewInfo info;

    /**
     * It is read when the close button is clicked, not when build() runs, so it can be set after
     * build().
     */
    public DialogButtonClickListener listener;


    public interface DialogButtonClickListener {
        void onButtonClick(Dialog dialog);
    }

	public CheckoutDoneDialogBuilder(final Context context, final ViewInfo info) {
		this.context = context;
		this.info = info;
	}

	/**
	 * With isText true and both parts non-empty, the text gives the store address and the time
	 * range. Otherwise it gives the address alone. With no address it logs an error and returns
	 * "", even if a time exists.
	 */
	private String buildTakeoutMessage(boolean isText) {
        String minutes = TextHelper.formatTimeRange(Utils.asString(info.prepTime), info.maxTime);
        String address = TextHelper.format(new String[] {info.address});
        if (isText && !minutes.isEmpty() && !address.isEmpty()) {
            return context.getResources().getString(R.string.takeout_address_with_time, address, minutes);
        } else if (!address.isEmpty()) {
            return context.getResources().getString(R.string.takeout_address, address);
        } else {
            Timber.e(new Throwable(), "User has ordered to takeout but we did not have address or estimate takeout time to show.");
            return "";
        }
    }

	public final DialogHolder build() {
		LayoutInflater li = LayoutInflater.from(context);
		@SuppressLint("InflateParams")
		View view = li.inflate(R.layout.dialog_checkout_done, null, false);

		TextView additionalInfo = (TextView)ButterKnife.findById(view, R.id.additional_info);
		final View closeButton = ButterKnife.findById(view, R.id.checkout_done_button);
		final Button contactButton = (Button)ButterKnife.findById(view, R.id.contact_phone);

        // The scheduled-time note takes priority. For takeout it is followed by a newline and the
        // address without the time range. A non-scheduled takeout gets the address with the time.
        // Any other order shows the min-max wait text.
        if (!Utils.isEmpty(info.additionalInfo)) {
            if (info.takeout) {
                final String text = buildTakeoutMessage(false);
                additionalInfo.setText(info.additionalInfo+"\n"+text);
            } else {
                additionalInfo.setText(info.additionalInfo);
            }
        } else if (info.takeout) {
            final String text = buildTakeoutMessage(true);
            additionalInfo.setText(text);
        } else {
		    additionalInfo.setText(context.getResources().getString(R.string.checkout_done_waiting_time, info.minTime, info.maxTime));
		}
		// info.phone must be non-null. An empty phone hides the contact button; otherwise the
		// button shows the number.
		if (info.phone.isEmpty()) {
		    contactButton.setVisibility(View.GONE);
        } else {
		    contactButton.setText(context.getString(R.string.checkout_contact_phone, info.phone));
        }

		// Back and outside taps cannot close this dialog, so the close button's listener is the
		// only way out; it has to dismiss the dialog itself.
		final AlertDialog dialog = new AlertDialog.Builder(context)
				.setView(view)
				.setCancelable(false)
				.create();

		closeButton.setOnClickListener(v -> {
			if (listener != null) {
				listener.onButtonClick(dialog);
			}
		});

		return new DialogHolder(dialog, view);
	}

    /**
     * Computed once at construction from the store and address, and read only by build() and
     * buildTakeoutMessage.
     */
    public static class ViewInfo {
        private String minTime;
        private String maxTime;
        private String address;
        private Integer prepTime;
        private Boolean takeout;
        private String additionalInfo;
        private String phone;

        public ViewInfo(final StoreModel store, final AddressModel address) {
            String storeAddress = "";
            // The store address is filled only for takeout. For delivery it stays "", so
            // buildTakeoutMessage is not reached.
            if (address.isTakeout()) {
                storeAddress = store.getAddress().getFullAddress();
            }

            String additionalInfo = "";
            // A scheduled time greater than 0 becomes a localized date-time note. With 0 or less,
            // additionalInfo stays "" and the wait-time text is shown instead.
            if (store.getCart().getScheduledTime() > 0L) {
                String date = DateHelper.formatDateTime(
                        DeliveryApplication.getInstance().getApplicationContext(),
                        store.getCart().getScheduledTime());
                additionalInfo = DeliveryApplication.getInstance().getString(
                        R.string.schedule_order_additional_info,
                        date);
            }

            // getMinWaitTime and getMaxWaitTime must not return null, since toString is called on
            // them.
            minTime = store.getMinWaitTime().toString();
            maxTime = store.getMaxWaitTime().toString();
            prepTime = store.getPreparationTime();
            takeout = address.isTakeout();
            this.address = storeAddress;
            this.additionalInfo = additionalInfo;
            this.phone = store.getFormattedPhone();
        }
    }

	public static class DialogHolder {
	    public Dialog dialog;
	    private View view;

		public DialogHolder(final Dialog dialog, final View view) {
			this.dialog = dialog;
			this.view = view;
		}
	}
}
