/*
 * Guest credentials Gson fills from the guest registration reply's data.
 */
package com.dordadex.http.update.bean;

/**
 * 游客账号
 */
public class YKRegiestResult {
    public String account;
    public String password;
}
