package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/** A person's round picture; without a picture URL it is left empty, with the name as its description. */
public class AvatarView extends AppCompatImageView {

    public AvatarView(Context context) {
        super(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAvatar(String name, String imageUrl) {
        setContentDescription(name);
        if (TextUtils.isEmpty(imageUrl)) {
            setImageDrawable(null);
        } else {
            Glide.with(this).load(imageUrl).circleCrop().into(this);
        }
    }
}
