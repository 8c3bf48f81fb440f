// Stand-in for the maker's in-house ad SDK (com.smart.system.advertisement, JJAdManager): a plain local substitute,
// no network, no revenue; loads answer with placeholder ads built from the request.
package com.smart.system.advertisement;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/** The pieces of a placeholder ad: its colour, its description and a solid-colour image. */
final class Placeholders {
    static final int COLOR = Color.rgb(0x4A, 0x90, 0xE2);
    static final String DESC = "占位广告（本地替身，无网络）";
    private static String sImageUri;

    private Placeholders() {
    }

    /** A 16:9 solid-colour PNG as a data: URI, made locally (image loaders read it without network). */
    static synchronized String imageUri() {
        if (sImageUri == null) {
            Bitmap bitmap = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(COLOR);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            sImageUri = "data:image/png;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        }
        return sImageUri;
    }
}
