/*
 * Decodes a drawable resource shrunk toward a requested size. It first reads only the image
 * bounds, then decodes again with a sample size computed from them.
 */
package com.smart.app.jijia.weather.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ResourceBitmapUtils {
    // 计算 inSampleSize
    private static int calculateInSampleSize(BitmapFactory.Options options,  int reqWidth, int reqHeight) {
        // 获取原图片的宽和高
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Each ratio uses integer division and the smaller one wins. For example, an image 1000
        // wide and 800 high requested at 300x300 gives 2 and 3, so the sample size is 2. A side
        // already smaller than requested gives 0, which the decoder treats as 1. A zero reqWidth
        // or reqHeight makes the division throw.
        if (height > reqHeight || width > reqWidth) {
            // 计算实际的压缩比例
            final int halfHeight = height / reqHeight;
            final int halfWidth = width / reqWidth;
            // 取宽高压缩比例中较小的一个
            inSampleSize = Math.round(halfHeight);
            int widthInSampleSize = Math.round(halfWidth);
            if (inSampleSize > widthInSampleSize) {
                inSampleSize = widthInSampleSize;
            }
        }
        return inSampleSize;
    }

    // 通过资源ID decode bitmap
    public static Bitmap decodeSampledResource(Resources res, int resId, int reqWidth, int reqHeight) {
        // 首先第一次解析，设置 inJustDecodeBounds 为true，不加载到内存中，读取的outWidth和outHeight为原图大小
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        // 计算 inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // 设为 false，真正解析bitmap
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }
}
