/*
 * Glide BitmapTransformation that blurs an image in two stages. It first shrinks the image by
 * sampling, then runs three box-blur passes in each direction on the small bitmap, with the radius
 * scaled down to match. equals, hashCode and updateDiskCacheKey depend on radius and sampling, so
 * Glide caches each configuration separately. The result is sized by sampling, not by
 * outWidth/outHeight.
 */
package com.smart.app.jijia.weather.ad.nativeAd;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide 的高斯模糊变换（广告图片的模糊背景）：先按 sampling 缩小，再做半径为 radius 的模糊。
 * 信息流（com.smart.system.infostream.common.glide）的调用方也用这里。
 */
public class BlurTransformation extends BitmapTransformation {

    public static final int DEFAULT_RADIUS = 25;
    public static final int DEFAULT_SAMPLING = 4;
    /**
     * Lower-case aliases holding the same values as DEFAULT_RADIUS and DEFAULT_SAMPLING.
     */
    public static final int defaultRadius = DEFAULT_RADIUS;
    public static final int defaultSampling = DEFAULT_SAMPLING;

    private static final String ID = "com.smart.app.jijia.weather.ad.nativeAd.BlurTransformation";

    private final int radius;
    private final int sampling;

    /**
     * The context is not used; this only delegates.
     */
    public BlurTransformation(Context context, int radius, int sampling) {
        this(radius, sampling);
    }

    public BlurTransformation(int radius, int sampling) {
        // Both values are clamped to at least 1, so the divisions below stay valid; a radius of 0
        // becomes 1.
        this.radius = Math.max(1, radius);
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Example: a 1000×600 source with sampling 4 gives 250×150; a source narrower than
        // sampling still gets width 1.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas makes the full-size source land shrunk; FILTER_BITMAP_FLAG smooths
        // the downscale.
        canvas.scale(1f / sampling, 1f / sampling);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);
        // The radius shrinks with the image: 25 / 4 = 6 by integer division, never below 1.
        blur(bitmap, Math.max(1, radius / sampling));
        return bitmap;
    }

    /** 三次盒式模糊，近似高斯模糊。 */
    static void blur(Bitmap bitmap, int r) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // Each pass blurs horizontally into tmp, then vertically back into pix, so the final
        // result is always in pix.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pix, tmp, w, h, r, true);
            boxBlur(tmp, pix, w, h, r, false);
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
    }

    private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        // For horizontal passes a line is a row of length w; for vertical passes it is a column of
        // length h.
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            long a = 0, rr = 0, g = 0, b = 0;
            int count = 0;
            // Seeds a window of 2r+1 samples centred on index 0; clamped indices repeat the edge
            // pixel, so r=2 reads 0,0,0,1,2. count is always 2r+1.
            for (int i = -r; i <= r; i++) {
                int p = src[index(line, Math.min(len - 1, Math.max(0, i)), w, horizontal)];
                // Channels are summed separately; >>> for alpha avoids sign extension of the top
                // byte.
                a += p >>> 24; rr += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                count++;
            }
            for (int i = 0; i < len; i++) {
                dst[index(line, i, w, horizontal)] = (int) (a / count) << 24 | (int) (rr / count) << 16
                        | (int) (g / count) << 8 | (int) (b / count);
                // Slides the window by one: it drops the sample at i-r and adds the one at i+r+1,
                // both clamped, so each output costs constant time.
                int out = src[index(line, Math.max(0, i - r), w, horizontal)];
                int in = src[index(line, Math.min(len - 1, i + r + 1), w, horizontal)];
                a += (in >>> 24) - (out >>> 24);
                rr += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        // Row-major index; vertical passes swap roles so that line selects the column.
        return horizontal ? line * w + i : i * w + line;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // Equal radius and sampling always give equal hashes, as equals requires.
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk cache key changes with radius and sampling, so a different blur never reuses a
        // cached file.
        messageDigest.update((ID + radius + sampling).getBytes(StandardCharsets.UTF_8));
    }
}
