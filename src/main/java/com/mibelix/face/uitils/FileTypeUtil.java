/*
 * Pure string helper with no file access.
 */
package com.mibelix.face.uitils;

public class FileTypeUtil {

    /**
     * 文件扩展名, 不含点: /a/b/c.jpg → jpg; 没有扩展名时返回空串
     */
    public static String getFileType(String path) {
        if (path == null) {
            return "";
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        // Also covers a path with no dot and a dot inside a folder name: for /a.b/c, dot 2 is not
        // past slash 4, so the result is an empty string.
        if (dot <= slash) {
            return "";
        }
        return path.substring(dot + 1);
    }
}
