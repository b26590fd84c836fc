/*
 * File helpers: a private app folder under getFilesDir, base64 decoding to a file, and directory
 * checks and creation.
 */
package com.mibelix.face.uitils;

import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * 应用私有目录 files/&lt;name&gt;, 不存在时创建
     */
    public static String getDir(String name) {
        // Relies on the Context handed to UIUtils.init in App.onCreate.
        File dir = new File(UIUtils.getContext().getFilesDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * base64 解码后写入 savePath
     */
    public static void decoderBase64File(String base64Code, String savePath) throws Exception {
        byte[] buffer = Base64.decode(base64Code, Base64.DEFAULT);
        // Creates or overwrites savePath; the finally block closes the stream even when the write
        // throws.
        FileOutputStream out = new FileOutputStream(savePath);
        try {
            out.write(buffer);
        } finally {
            out.close();
        }
    }

    public static boolean isFolderExists(String path) {
        File file = new File(path);
        return file.exists() && file.isDirectory();
    }

    public static void createDirs(String path) throws IOException {
        File file = new File(path);
        // An existing path passes without error, even if it is a file rather than a folder.
        if (!file.exists() && !file.mkdirs()) {
            throw new IOException("can not create " + path);
        }
    }
}
