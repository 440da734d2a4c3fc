/*
 * Shows one payment option in a list row. bind fills the label, an optional icon and the radio
 * button from a PaymentMethodAdapter.PaymentItem. Tapping the row checks the radio button.
 * Checking it calls the fragment's presenter with the item's id, label and requiresChange flag,
 * then updates the item's selected state. bind must run before any click, since both listeners
 * read the item field it sets.
 */
package com.ellenia.direto.holders;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellenia.direto.adapters.PaymentMethodAdapter;
import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.presenters.PaymentMethodsPresenter;
import com.ellenia.direto.utils.PaymentMethodUtil;
import com.ellenia.direto.widgets.ToggleableRadioButton;
import com.ellenia.lugs.R;

public class PaymentMethodViewHolder extends BaseViewHolder
implements View.OnClickListener {
    /**
     * The item shown by the last bind call, shared by onClick and the checked-change listener.
     */
    PaymentMethodAdapter.PaymentItem item;
    BaseFragment fragment;
    @BindView(R.id.description)
    TextView mDescription;
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.radio_button)
    ToggleableRadioButton mRadioButton;

    public PaymentMethodViewHolder(View view, BaseFragment baseFragment) {
        super(view);
        this.fragment = baseFragment;
        ButterKnife.bind(this, view);
    }

    @Override
    public void onClick(View view) {
        // If the button is already checked, setChecked(true) causes no change, so the
        // checked-change listener does not fire again.
        this.item.setSelected(true);
        this.mRadioButton.setChecked(true);
    }

    @Override
    public final void bind(Object object) {
        this.item = (PaymentMethodAdapter.PaymentItem) object;
        this.mDescription.setText(this.item.label);
        this.itemView.setOnClickListener(this);
        // A result of 0 means this detail has no image, so the icon view is hidden rather than
        // left showing a recycled row's picture.
        int imageResource = PaymentMethodUtil.getImageResource(this.item.detail);
        if (imageResource != 0) {
            this.mImage.setVisibility(View.VISIBLE);
            this.mImage.setImageResource(imageResource);
        } else {
            this.mImage.setVisibility(View.GONE);
        }
        // The old listener is removed before setChecked, so restoring a recycled row's state does
        // not call the presenter for an item the user never tapped.
        this.mRadioButton.setOnCheckedChangeListener(null);
        this.mRadioButton.setChecked(this.item.isSelected());
        this.mRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // item.id must parse as a long or Long.parseLong throws, and the fragment's
                // presenter must be a PaymentMethodsPresenter.
                if (isChecked) {
                    ((PaymentMethodsPresenter)PaymentMethodViewHolder.this.fragment.presenter).setPaymentSelection(Long.parseLong(PaymentMethodViewHolder.this.item.id), PaymentMethodViewHolder.this.item.label, PaymentMethodViewHolder.this.item.requiresChange);
                }
                PaymentMethodViewHolder.this.item.setSelected(isChecked);
            }
        });
    }

}
