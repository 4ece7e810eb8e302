package com.wedding.weddinginvitation.utility;

import android.graphics.Bitmap;

public class BitmapUtils {

    /**
     * Scales the bitmap to exactly width by height. Height comes first.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int height, int width) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
