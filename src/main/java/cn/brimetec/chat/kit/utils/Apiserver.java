/*
 * Holds one public, mutable static string giving the server base address.
 */
package cn.brimetec.chat.kit.utils;

public class Apiserver {
    /**
     * 封装好的服务器接口地址
     */
    public static String SERVER_ADDRESS = "http://203.0.113.1:9901";
}
