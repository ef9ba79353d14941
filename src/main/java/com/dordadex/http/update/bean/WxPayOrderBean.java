/*
 * Gson fills both fields only when reply keys match these names exactly.
 */
package com.dordadex.http.update.bean;

/**
 * 预支付id和预支付id链接
 */
public class WxPayOrderBean {
    public String prepay_id;
    public String prepay_url;
}
