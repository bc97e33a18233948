// Stand-in for the NetEase NIM SDK's com.netease.nimlib.sdk.InvocationFuture: what a service call returns.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
