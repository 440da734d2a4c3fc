package com.ellenia.direto.model.wrapper;

/**
 * Envelope of every shop answer: status ("success", "fail" or "error") and an optional message.
 * Envelopes that carry an error code override getCode and getErrorCode.
 */
public abstract class GenericResponse {

    public abstract String getStatus();

    public abstract String getMessage();

    public String getCode() {
        return null;
    }

    public String getErrorCode() {
        return null;
    }
}
