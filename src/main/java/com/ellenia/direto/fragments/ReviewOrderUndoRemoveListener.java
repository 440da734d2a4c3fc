/*
 * Undo action for a cart item removed on the order review: it keeps the removed CartItemModel and
 * hands it back to the presenter on click.
 */
package com.ellenia.direto.fragments;

import android.view.View;

import com.ellenia.direto.model.io.CartItemModel;
import com.ellenia.direto.presenters.ReviewOrderPresenter;

final class ReviewOrderUndoRemoveListener implements View.OnClickListener {
    private final ReviewOrderFragment fragment;
    private final CartItemModel item;

    ReviewOrderUndoRemoveListener(ReviewOrderFragment fragment, CartItemModel item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ReviewOrderPresenter presenter = (ReviewOrderPresenter) fragment.presenter;
        // The item goes back only when runWhenStoreReady runs the action, so the cart may not
        // change at the moment of the click.
        presenter.runWhenStoreReady(() -> presenter.addCartItem(item));
    }
}
