/*
 * Code returned when a gift package is claimed, filled by Gson.
 */
package com.dordadex.http.update.bean;

/**
 * 礼包兑换码
 */
public class GiftPackageCode {
    public String code;
}
