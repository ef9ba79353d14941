package com.dordadex.http.update;

/**
 * Reply envelope with data.
 */
public class LzyResponse<T> {
    public int code;
    public String message;
    public T data;
}
