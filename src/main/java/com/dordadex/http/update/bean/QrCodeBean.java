/*
 * Payment QR string Gson reads from the reply's qr_code key.
 */
package com.dordadex.http.update.bean;

/**
 * 支付二维码
 */
public class QrCodeBean {
    public String qr_code;
}
