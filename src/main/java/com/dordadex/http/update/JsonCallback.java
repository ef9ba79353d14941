package com.dordadex.http.update;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

import static com.dordadex.http.constant.HttpConstants.*;

/**
 * Parses the reply into the type argument of the caller's subclass. A reply whose code is not
 * SUCCESS_CODE ends in onError with the reply's message.
 */
public abstract class JsonCallback<T> implements Callback<T> {

    @Override
    public T convertResponse(Response response) throws Throwable {
        JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
        if (json.get(CODE_KEY).getAsInt() != SUCCESS_CODE) {
            throw new IllegalStateException(json.get(MSG_KEY).getAsString());
        }
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return new Gson().fromJson(json, type);
    }
}
