package com.ellenia.direto.utils;

/**
 * A server answer the app cannot use, such as a missing body or an unknown status. Shown with a
 * retry action like a network error.
 */
public class UnexpectedResponse extends RuntimeException {

    public UnexpectedResponse() {
        super("Unexpected response from the server");
    }
}
