/*
 * Reacts to the store's open state, given as a Boolean, by showing the cart: a closed store
 * without scheduling first shows the closed-store dialog, whose callback shows the cart.
 */
package com.ellenia.direto.presenters;

import com.ellenia.direto.utils.OnNextSubscriber;

public class StoreOpenCartSubscriber extends OnNextSubscriber {
  private final StorePresenter presenter;

  public StoreOpenCartSubscriber (StorePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onNext(Object x) {
    final Boolean isOpen = (Boolean) x;
    // Only the first value is handled, so later open-state changes never reopen the cart.
    unsubscribe();

    if (!isOpen && !presenter.store.isSchedulingEnabled()) {
      final boolean scheduledOrdersEnabled = presenter.store.isSchedulingEnabled();

      this.presenter.runOnView(() -> {
        this.presenter.view.showStoreClosedDialog(scheduledOrdersEnabled, () -> this.presenter.runOnView(() -> this.presenter.view.showCart()));
      });
    } else {
      this.presenter.runOnView(() -> this.presenter.view.showCart());
    }
  }
}
