// Stand-in for the AWS mobile client's callback: one result or one error.
package com.amazonaws.mobile.client;

public interface Callback<R> {
    void onResult(R result);

    void onError(Exception e);
}
