/*
 * bind sets the prediction field, and the holder serves as the row's own click listener. A tap
 * therefore fetches whichever prediction was bound last. bind must run before any tap can reach
 * onClick.
 */
package com.ellenia.direto.holders;

import android.view.View;
import android.widget.TextView;

import com.ellenia.direto.fragments.MyStreetFragment;
import com.ellenia.direto.model.wrapper.AutoCompletePrediction;
import com.ellenia.direto.presenters.MyStreetPresenter;
import com.ellenia.lugs.R;

/**
 * One place prediction of the street search (layout item_my_address). Tapping it fetches the
 * place's details for the typed query; the presenter then shows the address's second step.
 */
public class AutoCompleteViewHolder extends BaseViewHolder
implements View.OnClickListener {
    TextView mTitle;
    TextView mSubtitle;
    private AutoCompletePrediction prediction;
    private final MyStreetFragment fragment;

    public AutoCompleteViewHolder(View view, MyStreetFragment fragment) {
        super(view);
        this.fragment = fragment;
        // Views are looked up once per holder, not on every bind, because the holder is reused for
        // many rows.
        this.mTitle = (TextView) view.findViewById(R.id.title);
        this.mSubtitle = (TextView) view.findViewById(R.id.subtitle);
    }

    @Override
    public void onClick(View view) {
        MyStreetPresenter presenter = (MyStreetPresenter) this.fragment.presenter;
        // The query is read from the presenter at tap time rather than stored with the prediction.
        presenter.fetchAddressDetail(this.prediction.getPlaceId(), presenter.getQuery());
    }

    @Override
    public final void bind(Object object) {
        this.prediction = (AutoCompletePrediction) object;
        this.mTitle.setText(this.prediction.getDescription());
        // Predictions fill only the title, so the subtitle is hidden again on every bind.
        this.mSubtitle.setVisibility(View.GONE);
        this.itemView.setOnClickListener(this);
    }
}
