/*
 * Each bind stores the row's MyAddress and makes the holder the row's click listener. A tap saves
 * item.address through MyAddressesPresenter, then puts that same object in the result intent and
 * finishes the host activity. The result is set before finish so the calling screen receives it.
 */
package com.ellenia.direto.holders;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ellenia.direto.adapters.MyAddressAdapter;
import com.ellenia.direto.fragments.MyAddressesFragment;
import com.ellenia.direto.presenters.MyAddressesPresenter;
import com.ellenia.lugs.R;

/**
 * One saved address: street over district. Tapping it stores the address through the presenter
 * and returns it under "resultAddress" with RESULT_OK, as the other address tabs do.
 */
public class MyAddressViewHolder extends BaseViewHolder
implements View.OnClickListener {
    TextView mTitle;
    TextView mSubtitle;
    private MyAddressAdapter.MyAddress item;
    private final MyAddressesFragment fragment;

    public MyAddressViewHolder(View view, MyAddressesFragment fragment) {
        super(view);
        this.fragment = fragment;
        this.mTitle = (TextView) view.findViewById(R.id.title);
        this.mSubtitle = (TextView) view.findViewById(R.id.subtitle);
    }

    @Override
    public void onClick(View view) {
        ((MyAddressesPresenter) this.fragment.presenter).saveAddress(this.item.address);
        Intent intent = new Intent();
        intent.putExtra("resultAddress", this.item.address);
        this.fragment.getActivity().setResult(Activity.RESULT_OK, intent);
        // finish closes the whole activity hosting the fragment, not just this tab.
        this.fragment.getActivity().finish();
    }

    @Override
    public final void bind(Object object) {
        this.item = (MyAddressAdapter.MyAddress) object;
        this.mTitle.setText(this.item.street);
        this.mSubtitle.setText(this.item.district);
        this.itemView.setOnClickListener(this);
    }
}
