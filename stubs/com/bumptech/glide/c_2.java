// Stands in for Glide's com.bumptech.glide.Glide under its obfuscated name: e(Context) and f(View)
// are Glide.with(...), returning the request manager wrapped as m_2.
package com.bumptech.glide;

import android.content.Context;
import android.view.View;

public final class c_2 {
    public static m_2 e(Context context) {
        return new m_2(Glide.with(context));
    }

    public static m_2 f(View view) {
        return new m_2(Glide.with(view));
    }
}
