package com.ellenia.direto.interfaces.presenters;

/**
 * Submits the profile data still missing after a sign-in. Every field is checked by the presenter.
 */
public interface SignInSecondStepPresenterInterface {

    void submit(String email, String telephone, String document, String birthdate);
}
