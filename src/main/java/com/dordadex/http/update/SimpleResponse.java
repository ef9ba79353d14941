package com.dordadex.http.update;

/**
 * Reply envelope without data.
 */
public class SimpleResponse {
    public int code;
    public String message;
}
