/*
 * Bitmap helpers: a sampled decode that fits size limits, a full-quality JPEG save, and a
 * compression loop that writes a smaller copy beside the source.
 */
package com.mibelix.face.uitils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * 按最大宽高采样解码图片, 采样率取 2 的幂
     */
    public static Bitmap getimage(String srcPath, float maxWidth, float maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode reads only the image size into outWidth and outHeight, without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sampleSize = 1;
        // Doubles until both sides fit: a 4000 by 3000 image with limits 1080 and 1920 tries 1 and
        // 2, then stops at 4, giving 1000 by 750.
        while (options.outWidth / sampleSize > maxWidth || options.outHeight / sampleSize > maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(srcPath, options);
    }

    /**
     * 以 JPEG(质量 100) 写入 path, 覆盖原文件
     */
    public static void saveBitmapFile(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return;
        }
        try {
            FileOutputStream out = new FileOutputStream(path);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // The IOException is printed and swallowed, and the method returns normally.
            e.printStackTrace();
        }
    }

    /**
     * 降低 JPEG 质量直到不超过 size KB, 写入同目录下的新文件 compress_&lt;name&gt; 并返回它。
     * 图片无法解码时返回原文件。
     */
    public static File compressImage(String path, int size) {
        File src = new File(path);
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return src;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // size is in KB with integer division, and quality steps 100, 90 and so on down to 10,
        // where it stops even if the image is still too large. Example with size 100: 350 KB at
        // 100, 180 at 90, 95 at 80, so quality 80 is written.
        while (baos.size() / 1024 > size && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // The output always holds JPEG bytes, whatever the source name: /x/a.png becomes
        // /x/compress_a.png.
        File file = new File(src.getParent(), "compress_" + src.getName());
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                baos.writeTo(out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return src;
        }
        return file;
    }
}
