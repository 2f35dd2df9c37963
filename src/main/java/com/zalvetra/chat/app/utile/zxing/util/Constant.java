/*
 * Shared intent keys and request codes for QR scanning and permission requests. Their distinct
 * values let result and permission callbacks tell the requests apart.
 */
package com.zalvetra.chat.app.utile.zxing.util;

/**
 * app内常量类
 */
public class Constant {

    //intent携带二维码信息的key和请求码
    public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";

    public static final int REQ_QR_CODE = 11002;

    //权限requestCode

    //用于相机
    public static final int REQ_PERM_CAMERA = 11003;

    public static final int REQ_PERM_EXTERNAL_STORAGE = 11004;

}
