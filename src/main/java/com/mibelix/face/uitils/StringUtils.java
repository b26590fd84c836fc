/*
 * Static string checks and masking helpers: emptiness tests, a mainland mobile-number pattern
 * check, and masking for names and ID numbers. Both maskers build the hidden middle with stars()
 * and return inputs that are too short unchanged.
 */
package com.mibelix.face.uitils;

import java.util.regex.Pattern;

public class StringUtils {

    /**
     * The pattern is anchored and needs exactly 11 digits, with the second digit from 3 to 9, so
     * "13800000001" matches and "12800000001" does not.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * 中国大陆手机号: 1 开头的 11 位数字
     */
    public static boolean isPhoneLegal(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 姓名脱敏: 张三 → 张*, 张三丰 → 张*丰
     */
    public static String hideName(String name) {
        // Null, empty and one-character names come back unchanged, because there is nothing to
        // hide.
        if (isEmpty(name) || name.length() < 2) {
            return name;
        }
        if (name.length() == 2) {
            return name.charAt(0) + "*";
        }
        // A four-character name keeps its first and last characters, with two stars between them.
        return name.charAt(0) + stars(name.length() - 2) + name.charAt(name.length() - 1);
    }

    /**
     * 证件号脱敏: 保留前 6 位和后 4 位
     */
    public static String hideIdCard(String idCard) {
        // With 10 or fewer characters the kept 6 + 4 would cover the whole value, so it is
        // returned as is.
        if (isEmpty(idCard) || idCard.length() <= 10) {
            return idCard;
        }
        // An 18-character number keeps 6 characters, gets 8 stars and keeps the last 4, so 6 + 8 +
        // 4 = 18.
        return idCard.substring(0, 6) + stars(idCard.length() - 10) + idCard.substring(idCard.length() - 4);
    }

    private static String stars(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append('*');
        }
        return sb.toString();
    }
}
