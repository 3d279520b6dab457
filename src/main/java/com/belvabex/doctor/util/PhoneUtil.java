package com.belvabex.doctor.util;

public class PhoneUtil {

    /** An 11-digit mainland China mobile number: 1, then 3-9, then nine digits. */
    public static boolean isChinaPhoneLegal(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
