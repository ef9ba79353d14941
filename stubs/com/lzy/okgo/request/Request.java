// Stands in for OkGo's GET and POST requests: built here, sent through OkHttp.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;

/**
 * GET sends the params in the query string, POST as a form body.
 */
public class Request<T> {

    private final String method;
    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private Object tag;
    /**
     * Defaults to 0 in this stub, unlike OkGo, where each request takes the global retry count,
     * which is 3 unless set.
     */
    private int retryCount;

    public Request(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public Request<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Request<T> params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public Request<T> params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    /**
     * How many more times the request is sent after a network failure.
     */
    public Request<T> retryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /**
     * Queues the request; the callback hears only the final outcome.
     */
    public void execute(Callback<T> callback) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        if ("GET".equals(method)) {
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            params.forEach(query::addQueryParameter);
            builder.url(query.build());
        } else {
            FormBody.Builder form = new FormBody.Builder();
            params.forEach(form::add);
            builder.url(url).post(form.build());
        }
        // Callbacks run on OkHttp's dispatcher threads in this stub, whereas OkGo posts them to
        // the Android main thread.
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new okhttp3.Callback() {
            private int retries;

            @Override
            public void onFailure(Call call, IOException e) {
                if (retries++ < retryCount) {
                    call.clone().enqueue(this);
                } else {
                    callback.onError(new Response<>(null, e));
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                T body;
                try (okhttp3.Response reply = response) {
                    body = callback.convertResponse(reply);
                } catch (Throwable e) {
                    callback.onError(new Response<>(null, e));
                    return;
                }
                callback.onSuccess(new Response<>(body, null));
            }
        });
    }
}
