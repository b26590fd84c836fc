/*
 * Converts between red, green and blue components and a six-digit hex colour string, using its own
 * digit conversion.
 */
package com.mibelix.face.uitils;

public class ColorUtil {
    /*
     * 转换RGB 为 16进制
     * 0-255 to 00-FF
     */
    public static String convertRGBToHex(int r, int g, int b) {
        // Each channel adds two uppercase hex digits; for example, 26, 43, 60 gives #1A2B3C.
        String colorHex = "#";
        colorHex += intToHex(r);
        colorHex += intToHex(g);
        colorHex += intToHex(b);
        return colorHex;
    }
    /*
     * 转换16进制 为 RGB
     */
    public static ColorRGB convertHexToRGB(String colorHex) {
        // 匹配以#开头或以0x开头的字符串
        if (colorHex.length() == 7
                && colorHex.substring(0, 1).equals("#")) {
            // Only the #RRGGBB and 0xRRGGBB lengths are accepted. Anything else returns null, and
            // a null string throws on length().
            colorHex = colorHex.substring(1);
        } else if (colorHex.length() == 8
                && colorHex.substring(0, 2).equals("0x")) {
            colorHex = colorHex.substring(2);
        } else {
            return null;
        }
        // 将字母换成大写
        colorHex = colorHex.toUpperCase();
        ColorRGB c = new ColorRGB();
        String r = colorHex.substring(0, 2);
        String g = colorHex.substring(2, 4);
        String b = colorHex.substring(4, 6);
        c.setRed(hexToInt(r));
        c.setGreen(hexToInt(g));
        c.setBlue(hexToInt(b));
        return c;
    }
    /*
     * 将10进制转成16进制
     */
    private static String intToHex(int n) {
        StringBuffer sb = new StringBuffer();
        char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A',
                'B', 'C', 'D', 'E', 'F' };
        // Digits come out least significant first: 26 yields A then 1, so the buffer is padded and
        // then reversed. For example, 0 becomes 00.
        while (n != 0) {
            sb.append(hexDigits[n % 16]);
            n = n / 16;
        }
        while (sb.length() < 2) {
            sb.append("0");
        }
        sb = sb.reverse();
        return sb.toString();
    }
    /*
     * 将16进制转化为10进制
     */
    private static int hexToInt(String s) {
        int result = 0;
        int tmp = 0;
        for (int i = 0; i < s.length(); i++) {
            tmp = (int) s.charAt(i);
            // Relies on the earlier uppercasing: codes of 65 and above are A to F and lower ones
            // are 0 to 9, so 1A gives 1 × 16 + 10 = 26.
            if (tmp >= 65) {
                tmp = tmp - 65 + 10;
            } else {
                tmp -= 48;
            }
            result += tmp * ((int) Math.pow(16, s.length() - 1 - i));
        }
        return result;
    }
}
