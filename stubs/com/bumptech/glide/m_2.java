// Stands in for Glide's com.bumptech.glide.RequestManager under its obfuscated name: e() is
// asBitmap(), r(model) and s(model) are load(model); requests come back wrapped as l_2.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class m_2 {
    public final RequestManager manager;

    public m_2(RequestManager manager) {
        this.manager = manager;
    }

    public l_2<Bitmap> e() {
        return new l_2<>(manager.asBitmap());
    }

    public l_2<Drawable> r(Object model) {
        return new l_2<>(manager.load(model));
    }

    public l_2<Drawable> s(Object model) {
        return new l_2<>(manager.load(model));
    }
}
