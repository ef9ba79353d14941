/*
 * Gift package entry from the list reply; Gson matches fields by name.
 */
package com.dordadex.http.update.bean;

/**
 * 礼包
 */
public class GiftPackageBean {
    public int id;
    public String name;
}
