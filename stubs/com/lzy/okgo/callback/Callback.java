// Stands in for OkGo's callback type: the members HttpManager's callers use.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * Converts the reply on the network thread, then hears the outcome once.
 */
public interface Callback<T> {

    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);
}
