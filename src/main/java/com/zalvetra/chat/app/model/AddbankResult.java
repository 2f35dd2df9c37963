package com.zalvetra.chat.app.model;

/**
 * The reply to adding a bank card or an Alipay account; its callers read nothing of it.
 */
public class AddbankResult {
}
