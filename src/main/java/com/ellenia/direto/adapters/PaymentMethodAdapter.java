/*
 * Feeds a RecyclerView from the public items list, which mixes payment rows (item type 0) and
 * loading rows (item type 1). getItemViewType reads each item's getItemType. onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder hands the item at that position to
 * the holder's bind. fromPaymentMethod turns a PaymentMethod into a row, and removeLoadingItem
 * drops a loading row from the head of the list. PaymentItem keeps its selected flag in step with
 * the PaymentMethod it wraps.
 */
package com.ellenia.direto.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.holders.BaseViewHolder;
import com.ellenia.direto.holders.GenericLoadingViewHolder;
import com.ellenia.direto.holders.PaymentMethodViewHolder;
import com.ellenia.direto.model.PaymentMethod;
import com.ellenia.lugs.R;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodAdapter extends RecyclerView.Adapter {

    public interface PaymentMethodItem {

        int getItemType();
    }

    /**
     * Public and edited directly by callers; only removeLoadingItem sends a notification, so any
     * other change to this list needs a matching notify call from whoever makes it.
     */
    public List<PaymentMethodItem> items = new ArrayList<>();


    /**
     * Passed to every PaymentMethodViewHolder this adapter creates.
     */
    private BaseFragment fragment;

    public PaymentMethodAdapter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder<?> viewHolder = null;
        // view type 0 is a payment method, any other type is the loading row
        if (viewType == 0) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_payment_method, parent, false);
            viewHolder = new PaymentMethodViewHolder(view,fragment);
        } else {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            // This branch also catches any view type other than 0, so an unexpected item type
            // still gets a loading row rather than null.
            viewHolder = new GenericLoadingViewHolder<>(view);

        }
        return viewHolder;
    }

    /**
     * The raw BaseViewHolder cast lets any item reach bind; the pairing is right only because
     * getItemViewType chose the holder from the same item.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(items.get(position));
    }

    /**
     * Copies id, code, label, detail and requiresChange once, so later changes to those values on
     * the PaymentMethod are not seen here; the selected flag stays shared through the kept
     * reference.
     */
    public static final PaymentItem fromPaymentMethod(PaymentMethod paymentMethod) {
        PaymentItem item = new PaymentItem();
        item.id = paymentMethod.getId();
        item.code = paymentMethod.code();
        item.label = paymentMethod.label();
        item.detail = paymentMethod.detail();
        item.requiresChange = paymentMethod.requiresChange();
         item.paymentMethod = paymentMethod;
        return item;
    }

    public static final class PaymentItem implements PaymentMethodItem {
        public  String id;
        public  String code;
        public  String label;
        public  String detail;
        public  boolean requiresChange;
        public  PaymentMethod paymentMethod;

        public boolean selected;

        @Override
        public final int getItemType() {
            return 0;
        }

        /**
         * Writes both flags so the row and its PaymentMethod agree; paymentMethod must be
         * non-null, which fromPaymentMethod provides but a bare new PaymentItem() does not.
         */
        public final void setSelected( boolean selected) {
                this.selected  = selected;
            paymentMethod.selected = selected;
            }

        /**
         * Example: after setSelected(false), if paymentMethod.selected is later set true
         * elsewhere, this copies true and returns it; if paymentMethod.selected is false, the
         * row's own flag is returned unchanged, so a true on either side wins.
         */
        public final boolean isSelected() {

            // a selection stored on the payment method itself takes precedence
            if(paymentMethod.selected){
                selected = paymentMethod.selected;
            }

            return selected;
            }
        }

    public static final class PaymentLoading implements PaymentMethodItem {


        @Override
        public final int getItemType() {
            return 1;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        return items.get(position).getItemType();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Only index 0 is inspected, so a loading row anywhere else stays; a null or empty list does
     * nothing.
     */
    public final void removeLoadingItem() {
        if (null != items) {
            if (items.size() > 0) {
                if (items.get(0).getItemType() == 1) {
                    items.remove(0);
                    // Notifying the removal at position 0 keeps the RecyclerView's positions in
                    // line with the shortened list.
                    notifyItemRemoved(0);
                }
            }
        }
    }



}
