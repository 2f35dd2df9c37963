package com.zalvetra.chat.app.utile;

public class StringUtil {
    /**
     * An 11-digit mainland mobile number: 1, then 3 to 9, then nine digits.
     */
    public static boolean isMobileNum(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}
