package com.ellenia.direto.presenters;

import com.ellenia.direto.fragments.NewCardFormFragment;

/**
 * Presenter of the card entry form. The form only holds the typed card: OnlinePaymentFragment
 * reads and checks its fields when the order is submitted, so this presenter has no work of its
 * own.
 */
public class NewCardFormPresenter extends SimplePresenter<NewCardFormFragment> {
}
