package com.evsanor.pressreader.android.tooltips;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A tip bubble placed next to what it points at: on the first side, in the order given, where it
 * fits inside the bounds without covering the rectangles already taken. It hides when no side fits.
 */
public class ToolTipView extends FrameLayout {

    /** The side of the target the tip goes on. */
    public enum Position {
        BOTTOM, TOP, RIGHT, LEFT
    }

    public final TextView textView;

    public ToolTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        addView(textView);
    }

    public TextView getTextView() {
        return textView;
    }

    public void show(List<Rect> taken, Rect target, Rect bounds, Position[] positions) {
        measure(MeasureSpec.makeMeasureSpec(bounds.width(), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(bounds.height(), MeasureSpec.AT_MOST));
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        for (Position position : positions) {
            Rect place = placeAt(position, target, width, height);
            if (!bounds.contains(place) || overlaps(place, taken)) {
                continue;
            }
            setX(place.left);
            setY(place.top);
            taken.add(place);
            setVisibility(View.VISIBLE);
            return;
        }
        setVisibility(View.GONE);
    }

    static Rect placeAt(Position position, Rect target, int width, int height) {
        switch (position) {
            case TOP:
                return new Rect(target.centerX() - width / 2, target.top - height, target.centerX() - width / 2 + width, target.top);
            case RIGHT:
                return new Rect(target.right, target.centerY() - height / 2, target.right + width, target.centerY() - height / 2 + height);
            case LEFT:
                return new Rect(target.left - width, target.centerY() - height / 2, target.left, target.centerY() - height / 2 + height);
            default:
                return new Rect(target.centerX() - width / 2, target.bottom, target.centerX() - width / 2 + width, target.bottom + height);
        }
    }

    static boolean overlaps(Rect place, List<Rect> taken) {
        for (Rect rect : taken) {
            if (Rect.intersects(place, rect)) {
                return true;
            }
        }
        return false;
    }
}
