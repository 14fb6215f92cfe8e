package styling;

import android.widget.TextView;

/** Sizes the article's text views: a base size plus the reader's size offset. */
public final class TextStyler {
    public static final TextStyler INSTANCE = new TextStyler();
    /** The body text size, in scaled pixels, before the offset. */
    public static final int BASE_FONT_SIZE = 18;

    /** The reader's change to the text size, in scaled pixels. */
    public int sizeOffset;
    /** Whether the app's own body font and colour are used. */
    public boolean customFonts;

    public int getSizeOffset() {
        return sizeOffset;
    }

    public boolean useCustomFonts() {
        return customFonts;
    }

    /** Title, subtitle and body text; any of them may be null. */
    public void applyTitle(TextView title, TextView subtitle, TextView body) {
        if (title != null) {
            title.setTextSize(2, BASE_FONT_SIZE + 10 + sizeOffset);
        }
        if (subtitle != null) {
            subtitle.setTextSize(2, BASE_FONT_SIZE + 2 + sizeOffset);
        }
        if (body != null) {
            applyBody(body);
        }
    }

    public void applyTitleOnImage(TextView view) {
        if (view != null) {
            view.setTextSize(2, BASE_FONT_SIZE + 10 + sizeOffset);
        }
    }

    public void applyHeading(TextView view) {
        view.setTextSize(2, BASE_FONT_SIZE + 4 + sizeOffset);
    }

    public void applySecondary(TextView view) {
        if (view != null) {
            view.setTextSize(2, BASE_FONT_SIZE - 4 + sizeOffset);
        }
    }

    public void applyBody(TextView view) {
        view.setTextSize(2, BASE_FONT_SIZE + sizeOffset);
    }

    /** Posted on the event bus when the text size or font changes. */
    public static class ChangeEvent {
    }
}
