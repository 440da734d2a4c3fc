// Stand-in for the Facebook SDK's FacebookCallback.
package com.facebook;

public interface FacebookCallback<RESULT> {
    /** onSuccess(RESULT) */
    void a(RESULT result);

    /** onCancel() */
    void a();
}
