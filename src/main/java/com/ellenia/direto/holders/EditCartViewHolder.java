/*
 * A single onClick serves both buttons and tells them apart by view identity. Remove is deferred
 * through whenStoreReady with a runnable that holds the fragment and the item. Change launches
 * DeliveryActivity for ItemOptionsFragment with the cart item id. bind replaces the item field
 * each time, so both actions act on the row currently shown.
 */
package com.ellenia.direto.holders;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.ellenia.direto.adapters.EditCartAdapter;
import com.ellenia.direto.base.DeliveryActivity;
import com.ellenia.direto.fragments.EditCartFragment;
import com.ellenia.direto.fragments.ItemOptionsFragment;
import com.ellenia.direto.fragments.RemoveCartItemRunnable;
import com.ellenia.lugs.R;

/**
 * One cart line of the edit sheet. "Change" opens the item's options with its saved choices
 * (request code 2, handled by EditCartFragment.onActivityResult); "Remove" drops it from the cart
 * once the store is loaded.
 */
public class EditCartViewHolder extends BaseViewHolder
implements View.OnClickListener {
    TextView mTitle;
    TextView mDescription;
    View mEditButton;
    View mRemoveButton;
    private EditCartAdapter.EditCartItem item;
    private final EditCartFragment fragment;

    public EditCartViewHolder(View view, EditCartFragment fragment) {
        super(view);
        this.fragment = fragment;
        this.mTitle = (TextView) view.findViewById(R.id.title);
        this.mDescription = (TextView) view.findViewById(R.id.description);
        this.mEditButton = view.findViewById(R.id.edit_button);
        this.mRemoveButton = view.findViewById(R.id.remove_button);
        // Listeners are attached once in the constructor rather than in bind, because they read
        // the item field, which bind keeps current.
        this.mEditButton.setOnClickListener(this);
        this.mRemoveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any click other than the remove button is treated as edit, so only these two views may
        // be given this listener.
        if (view == this.mRemoveButton) {
            this.fragment.whenStoreReady(new RemoveCartItemRunnable(this.fragment, this.item));
        } else {
            // ItemOptionsFragment reads the id with getLong("cart_item_to_edit").
            Intent intent = new Intent(this.fragment.getActivity(), DeliveryActivity.class)
                    .putExtra("fragment_name", ItemOptionsFragment.class.getName())
                    .putExtra("cart_item_to_edit", this.item.cartItemId.longValue());
            // The activity is started from the fragment rather than the activity so the result is
            // delivered back to the fragment.
            this.fragment.startActivityForResult(intent, 2);
        }
    }

    @Override
    public final void bind(Object object) {
        this.item = (EditCartAdapter.EditCartItem) object;
        this.mTitle.setText(this.item.title);
        // The description is parsed as HTML, so tags in it render as formatting instead of literal
        // text.
        this.mDescription.setText(Html.fromHtml(this.item.description));
    }
}
