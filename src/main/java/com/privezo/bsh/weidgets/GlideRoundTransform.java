/*
 * Draws the source bitmap through a shader into a pooled ARGB bitmap of the same size, ignoring
 * the requested output size. The drawn shape is a rounded rectangle inset by the margin;
 * everything outside it stays transparent. equals, hashCode and the disk-cache key all derive from
 * radius and margin, so Glide shares cached results only between transforms with equal values.
 */
package com.privezo.bsh.weidgets;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * A Glide transformation that rounds the corners of a bitmap, drawn inset by a margin.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.privezo.bsh.weidgets.GlideRoundTransform";
    private final int radius;
    private final int margin;

    /**
     * @param radius corner radius in dp
     * @param margin inset of the image on every side in dp
     */
    public GlideRoundTransform(int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // System density turns dp into pixels: radius 5 and margin 2 at density 2 give r 10 and m
        // 4, so a 200x200 source gets the rect (4,4,196,196).
        float density = Resources.getSystem().getDisplayMetrics().density;
        float r = radius * density;
        float m = margin * density;
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps the image unscaled from the origin, so the inset cuts the margin strip
        // off instead of shrinking the picture.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(m, m, width - m, height - m), r, r, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform
                && ((GlideRoundTransform) o).radius == radius && ((GlideRoundTransform) o).margin == margin;
    }

    @Override
    public int hashCode() {
        // The comma keeps pairs like 1,23 and 12,3 apart; this string must stay in step with the
        // disk key below.
        return (ID + radius + "," + margin).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + "," + margin).getBytes(CHARSET));
    }
}
