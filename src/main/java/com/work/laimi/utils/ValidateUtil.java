/*
 * Checks ID card numbers of 15 and 18 characters by pattern, and checks the 18-character form also
 * by its last character. Phone numbers must be 11 digits, a 1 then a digit from 3 to 9;
 * isPhoneNumber forwards to isPhone.
 */
package com.work.laimi.utils;

public class ValidateUtil {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /** 15 位身份证: 6 位地区 + yyMMdd + 3 位顺序码 */
    public static boolean isIdCard15(String id) {
        // The month is limited to 01–12 and the day to 01–31, with the same day range for every
        // month.
        return id != null && id.matches("[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}");
    }

    /** 18 位身份证, 含末位校验码 */
    public static boolean isIdCard18(String id) {
        if (id == null || !id.matches("[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The pattern makes the first 17 characters digits, so subtracting '0' gives each
            // digit; each digit is multiplied by the weight at its position.
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // The remainder picks the expected character, so remainder 0 needs '1' and remainder 2
        // needs 'X'; toUpperCase lets a lowercase x pass.
        return Character.toUpperCase(id.charAt(17)) == CHECK_CODES[sum % 11];
    }

    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    public static boolean isPhoneNumber(String phone) {
        return isPhone(phone);
    }
}
