/*
 * Login reply data; default Gson maps the snake_case keys onto these names.
 */
package com.jiuwangame.clustersdk.bean;

/**
 * 登陆结果
 */
public class LoginResultBean {
    public String account;
    public String access_token;
    public String slug;
}
