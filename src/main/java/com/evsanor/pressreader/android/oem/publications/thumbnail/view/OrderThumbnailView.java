package com.evsanor.pressreader.android.oem.publications.thumbnail.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import thumbnail.OrderThumbnailModel;

/**
 * The thumbnail of an ordered publication.
 */
public class OrderThumbnailView extends AppCompatImageView {

    public OrderThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(OrderThumbnailModel model) {
        setContentDescription(model.title);
        Glide.with(getContext()).load(model.imageUrl).into(this);
    }
}
