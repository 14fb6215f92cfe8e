// Stands in for Glide's com.bumptech.glide.RequestBuilder under its obfuscated name and members:
// W/X(model) load, I_2 apply, v priority, c0 thumbnail, d0 transition, R into(ImageView),
// Q(target, listener, options, executor) into(target), a0 preload(), b0(w, h) submit(w, h).
package com.bumptech.glide;

import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.Executor;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class l_2<T> {
    public final RequestBuilder<T> builder;

    public l_2(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    public l_2<T> W(Object model) {
        return new l_2<>(builder.load(model));
    }

    public l_2<T> X(Object model) {
        return new l_2<>(builder.load(model));
    }

    public l_2<T> I_2(BaseRequestOptions options) {
        return new l_2<>(builder.apply(options));
    }

    public l_2<T> v(Priority priority) {
        return new l_2<>(builder.priority(priority));
    }

    public l_2<T> c0(l_2<T> thumbnail) {
        return new l_2<>(builder.thumbnail(thumbnail.builder));
    }

    public l_2<T> d0(TransitionOptions options) {
        return new l_2<>(builder.transition(options));
    }

    public Target R(ImageView view) {
        return builder.into(view);
    }

    public Target Q(Target target, Object listener, l_2 options, Executor executor) {
        return builder.into(target);
    }

    public Target a0() {
        return builder.preload();
    }

    public FutureTarget<T> b0(int width, int height) {
        return builder.submit(width, height);
    }
}
