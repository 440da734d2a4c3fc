/*
 * bind copies the NearbyAddress's address into the holder and shows its street and district. A tap
 * passes that same address object to MyLocationFragment.showSecondStep, so the row always opens
 * the address it currently displays.
 */
package com.ellenia.direto.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellenia.direto.adapters.NearbyAddressAdapter;
import com.ellenia.direto.fragments.MyLocationFragment;
import com.ellenia.direto.model.Address;
import com.ellenia.lugs.R;

/**
 * One address found near the user's position: street over district. Tapping it opens the second
 * step, where number and complement are filled in.
 */
public class NearbyAddressViewHolder extends BaseViewHolder
implements View.OnClickListener {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    private Address address;
    private final MyLocationFragment fragment;

    public NearbyAddressViewHolder(View view, MyLocationFragment fragment) {
        super(view);
        // ButterKnife.bind fills the annotated fields from the row view, and it must run before
        // bind touches mTitle or mSubtitle.
        ButterKnife.bind(this, view);
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.showSecondStep(this.address);
    }

    @Override
    public final void bind(Object object) {
        // Only the wrapped Address is kept; the adapter item itself is not retained after binding.
        this.address = ((NearbyAddressAdapter.NearbyAddress) object).address;
        this.mTitle.setText(this.address.getStreet());
        this.mSubtitle.setText(this.address.getDistrict());
        this.itemView.setOnClickListener(this);
    }
}
