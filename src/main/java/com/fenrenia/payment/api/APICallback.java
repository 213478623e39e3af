/*
 * Result of one API call, delivered through exactly one method.
 */
package com.fenrenia.payment.api;

public interface APICallback<T> {
    void onCallbackFailed(String errorMessage);
    void onCallbackSuccess(T value);
}
