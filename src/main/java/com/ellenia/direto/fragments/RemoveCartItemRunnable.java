/*
 * Built for one adapter item, it scans the edit sheet's cart for that item and reports the removal
 * to the parent ReviewOrderFragment. For a match it passes the live iterator and element to the
 * presenter, shows an undo Snackbar on the parent's coordinator and closes the sheet. It reads
 * fragment.storeModel at run time, so it sees whatever instance whenStoreReady has put there.
 */
package com.ellenia.direto.fragments;

import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;

import com.ellenia.direto.adapters.EditCartAdapter;
import com.ellenia.direto.model.io.CartItemModel;
import com.ellenia.direto.presenters.ReviewOrderPresenter;
import com.ellenia.lugs.R;

import java.util.Iterator;

import timber.log.Timber;

/**
 * Removes the cart item whose id equals item.cartItemId through the parent ReviewOrderFragment's
 * presenter and offers an undo. Only the first match is handled. When nothing matches, neither the
 * removal nor dismiss() happens.
 */
public final class RemoveCartItemRunnable implements Runnable {

    private final EditCartFragment fragment;
    private final EditCartAdapter.EditCartItem item;

    @Override
    public final void run() {
        // The iterator is handed on to the presenter, so the removal can go through the same
        // iterator that found the element.
        Iterator<CartItemModel> it = fragment.storeModel.getCart().getItems().iterator();
        while (it.hasNext()) {
            CartItemModel elem = it.next();
            if (!elem.getLocalId().equals(item.cartItemId)) {
                continue;
            }

            Fragment parentFragment = fragment.getParentFragment();
            if (parentFragment instanceof ReviewOrderFragment) {
                ReviewOrderFragment f = (ReviewOrderFragment) parentFragment;
                ReviewOrderPresenter presenter = (ReviewOrderPresenter) f.presenter;
                // The removal waits for the presenter's store, while the Snackbar and dismiss
                // below run at once.
                presenter.runWhenStoreReady(() -> presenter.removeCartItem(it, elem));

                String undoMessage = f.getResources()
                        .getString(R.string.cart_item_removed);
                // Built with the parent and the removed element, and attached as the Snackbar's
                // undo action.
                ReviewOrderUndoRemoveListener undoAction = new ReviewOrderUndoRemoveListener(f, elem);
                // Shows the removal message with an undo action
                if (!undoMessage.isEmpty()) {
                    // The Snackbar is attached to the parent's coordinator, not to the sheet that
                    // is about to be dismissed.
                    Snackbar snackbar = Snackbar.make(f.mCoordinator, undoMessage, Snackbar.LENGTH_LONG);
                    snackbar.setAction(R.string.undo, undoAction);
                    snackbar.show();
                }
            } else {
                Timber.e(new Throwable(), "User tried to delete an item, "
                        + "but parent fragment was not ReviewOrderFragment");
            }
            // The sheet is dismissed whether or not the parent was a ReviewOrderFragment, and the
            // break stops the scan at the first match.
            fragment.dismiss();
            break;
        }
    }

    public RemoveCartItemRunnable(
            EditCartFragment fragment, EditCartAdapter.EditCartItem item) {
        this.fragment = fragment;
        this.item = item;
    }
}
