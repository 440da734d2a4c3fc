package com.ellenia.direto.interfaces.presenters;

/**
 * The sign-up form's action. Every field is checked by the presenter.
 */
public interface SignUpPresenterInterface {

    void signUp(String name, String document, String email, String telephone, String birthdate,
            String password, String repeatPassword, boolean acceptedTerms);
}
