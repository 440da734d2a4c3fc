package com.ellenia.direto.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellenia.direto.fragments.OnlinePaymentFragment;
import com.ellenia.direto.model.Card;
import com.ellenia.lugs.R;

import java.util.List;

/**
 * The saved cards of the online payment screen, one line each: brand and masked number.
 * Spinner.getSelectedItem returns the Card.
 */
public class SpinnerCardsAdapter extends BaseAdapter {
    @BindView(R.id.textView)
    TextView textView;
    private final OnlinePaymentFragment fragment;
    private final List<Card> cards;

    public SpinnerCardsAdapter(OnlinePaymentFragment fragment, List<Card> cards) {
        this.fragment = fragment;
        this.cards = cards;
    }

    @Override
    public final int getCount() {
        return this.cards.size();
    }

    @Override
    public final Card getItem(int position) {
        return this.cards.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.item_spinner_card, parent, false);
        // The binding targets the adapter, so textView is the row being filled now.
        ButterKnife.bind(this, view);
        Card card = getItem(position);
        this.textView.setText(card.getBrand() + " " + card.getNumber());
        return view;
    }
}
