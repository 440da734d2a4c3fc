package com.ellenia.direto.loggly;

/**
 * A client that sends logs to Loggly.
 */
public interface ILogglyClient {

    /**
     * Told how one send ended.
     */
    interface Callback {
        void onSuccess();

        void onFailure();
    }
}
