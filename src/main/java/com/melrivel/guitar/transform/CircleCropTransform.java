/*
 * A Glide transformation that cuts the bitmap to a circle with Glide's own circleCrop and then
 * strokes a white ring on top of that result. The ring width is part of the disk cache key, so
 * images drawn with different borders are cached apart.
 */
package com.melrivel.guitar.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops an image to a circle and draws a white ring of borderWidth pixels on its edge.
 */
public class CircleCropTransform extends BitmapTransformation {
    /**
     * Fixed prefix of the cache key; borderWidth is appended to it.
     */
    private static final String ID = "com.melrivel.guitar.transform.CircleCropTransform";
    private final int borderWidth;

    public CircleCropTransform(Context context, int borderWidth) {
        this.borderWidth = borderWidth;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(Color.WHITE);
        // Half the shorter side is the circle's radius, so the ring touches the crop's edge.
        float radius = Math.min(result.getWidth(), result.getHeight()) / 2f;
        // A stroke is centred on its path, so the radius is pulled in by half the width to keep
        // the whole ring inside the bitmap. Example: a 100 px crop with borderWidth 4 has radius
        // 50, is drawn at 48 and covers 46 to 50 from the centre.
        new Canvas(result).drawCircle(result.getWidth() / 2f, result.getHeight() / 2f, radius - borderWidth / 2f, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Including borderWidth keeps, for example, a 2 px and a 4 px border from sharing one
        // cached result.
        messageDigest.update((ID + borderWidth).getBytes(Charset.forName("UTF-8")));
    }
}
