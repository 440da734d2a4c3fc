package com.ellenia.direto.fragments;

import android.view.View;

import com.ellenia.direto.model.io.CartItemModel;
import com.ellenia.direto.presenters.ReviewOrderPresenter;

final class ReviewOrderFragment$$Lambda$15 implements View.OnClickListener {
    private final ReviewOrderFragment arg$1;
    private final CartItemModel arg$2;

    ReviewOrderFragment$$Lambda$15(ReviewOrderFragment reviewOrderFragment, CartItemModel cartItemModel) {
        this.arg$1 = reviewOrderFragment;
        this.arg$2 = cartItemModel;
    }

    @Override
    public final void onClick(View view) {
        ReviewOrderFragment fragment = this.arg$1;
        CartItemModel item = this.arg$2;
        ReviewOrderPresenter presenter = (ReviewOrderPresenter) fragment.presenter;
        presenter.runWhenStoreReady(() -> presenter.addCartItem(item));
    }
}
