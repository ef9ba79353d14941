/*
 * Anti-addiction status; the tests expect 0 before certification, 1 after.
 */
package com.dordadex.http.update.bean;

/**
 * 防沉迷状态
 */
public class Indulge {
    public int status;
}
