/*
 * Clickable text span whose drawn color comes from the default color of a ColorStateList instead
 * of the link color; subclasses still supply onClick.
 */
package app.feed.cards;

import android.content.res.ColorStateList;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

import kotlin.jvm.internal.Intrinsics;

public abstract class ColorClickableSpan extends ClickableSpan {
    public ColorStateList colorStateList;
    public int defaultColor;

    public final void setColorStateList(ColorStateList colorStateList) {
        Intrinsics.checkNotNullParameter(colorStateList, "colorStateList");
        // An equal list is ignored, so defaultColor is recomputed only when a different list
        // arrives.
        if (!Intrinsics.areEqual(colorStateList, this.colorStateList)) {
            this.colorStateList = colorStateList;
            this.defaultColor = colorStateList.getDefaultColor();
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "paint");
        super.updateDrawState(textPaint);
        // This runs after super, which applies the link color and underline, so this color wins.
        // Until setColorStateList is first called, defaultColor is 0, a fully transparent color.
        textPaint.setColor(this.defaultColor);
    }
}
