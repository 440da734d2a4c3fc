package com.ellenia.direto.holders;

import android.view.View;
import android.widget.TextView;

import com.ellenia.direto.adapters.MyOrdersAdapter;
import com.ellenia.direto.fragments.MyOrdersFragment;
import com.ellenia.direto.model.Order;
import com.ellenia.direto.presenters.MyOrdersPresenter;
import com.ellenia.direto.utils.DateHelper;
import com.ellenia.lugs.R;

/**
 * One past order: the date it was placed, its items as text and its total. Tapping the row hands
 * the order to MyOrdersPresenter.chooseOrder, which repeats it.
 */
public class MyOrderViewHolder extends BaseViewHolder
implements View.OnClickListener {
    TextView mTitle;
    TextView mSubtitle;
    TextView mDescription;
    private Order order;
    private final MyOrdersFragment fragment;

    public MyOrderViewHolder(View view, MyOrdersFragment fragment) {
        super(view);
        this.fragment = fragment;
        this.mTitle = (TextView) view.findViewById(R.id.title);
        this.mSubtitle = (TextView) view.findViewById(R.id.subtitle);
        this.mDescription = (TextView) view.findViewById(R.id.description);
    }

    @Override
    public void onClick(View view) {
        ((MyOrdersPresenter) this.fragment.presenter).chooseOrder(this.order);
    }

    /**
     * Order's getters follow the pairing of its Gson adapter: getCreatedDate() is "created",
     * getPhone() is "text_items" and getToken() is "formatted_total".
     */
    @Override
    public final void bind(Object object) {
        this.order = ((MyOrdersAdapter.MyOrderItem) object).order;
        this.mTitle.setText(this.order.getCreatedDate() != null
                ? DateHelper.formatLongDate(this.itemView.getContext(), this.order.getCreatedDate()) : "");
        this.mSubtitle.setText(this.order.getPhone());
        this.mDescription.setText(this.itemView.getContext().getString(R.string.last_order_total, this.order.getToken()));
        this.itemView.setOnClickListener(this);
    }
}
