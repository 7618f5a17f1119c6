/*
 * Glide calls transform with the source bitmap. It paints that bitmap through a shader onto a pool
 * bitmap of the same size, filling the area inside the margin with one corner rounded and the
 * others square. The margin and the cut-off corner are left undrawn. outWidth and outHeight are
 * not used, so the output keeps the input's size. updateDiskCacheKey, equals and hashCode all use
 * radius, margin and cornerType, so Glide caches differently configured instances apart.
 */
package com.example.bloodpressurerecordapplication.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds one corner of the picture with the given radius, inset by
 * margin; the other corners stay square. Chain two to round two corners.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    public enum CornerType {
        TOP_LEFT, TOP_RIGHT
    }

    private static final String ID = "com.example.bloodpressurerecordapplication.utils.RoundedCornersTransformation";

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Marks the bitmap as having alpha, so the undrawn margin and corner stay transparent.
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Each shape drawn with this paint takes the source pixels at the same coordinates, so the
        // three pieces together rebuild the picture in place.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float right = width - margin;
        float bottom = height - margin;
        float diameter = radius * 2;
        if (cornerType == CornerType.TOP_LEFT) {
            // Example: 100x80 bitmap, radius 10, margin 2. The round rect covers 2..22 square for
            // the arc. The strip x 2..12, y 12..78 fills the left edge below it. The rect x
            // 12..98, y 2..78 fills the rest.
            canvas.drawRoundRect(new RectF(margin, margin, margin + diameter, margin + diameter), radius, radius, paint);
            canvas.drawRect(new RectF(margin, margin + radius, margin + radius, bottom), paint);
            canvas.drawRect(new RectF(margin + radius, margin, right, bottom), paint);
        } else {
            // Mirror of the above with the same numbers: the round rect spans x 78..98, y 2..22.
            // The rect x 2..88, y 2..78 and the strip x 88..98, y 12..78 fill the rest.
            canvas.drawRoundRect(new RectF(right - diameter, margin, right, margin + diameter), radius, radius, paint);
            canvas.drawRect(new RectF(margin, margin, right - radius, bottom), paint);
            canvas.drawRect(new RectF(right - radius, margin + radius, right, bottom), paint);
        }
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // With radius 10, margin 2 and TOP_LEFT, the digest gets ID followed by "102TOP_LEFT".
        messageDigest.update((ID + radius + margin + cornerType).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation
                && ((RoundedCornersTransformation) o).radius == radius
                && ((RoundedCornersTransformation) o).margin == margin
                && ((RoundedCornersTransformation) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // Built from the same three values equals compares, so equal instances hash alike; for
        // example, radius 10 and margin 2 add 100000 + 200, and TOP_LEFT adds 0.
        return ID.hashCode() + radius * 10000 + margin * 100 + cornerType.ordinal();
    }
}
