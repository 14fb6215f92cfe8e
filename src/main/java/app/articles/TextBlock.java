package app.articles;

import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * A piece of text placed on a page: its text, the rectangles it fills and the scale of the text
 * to the first rectangle.
 */
public class TextBlock {
    /** The paint the text's width is measured with. */
    public static final Paint PAINT = new Paint();

    public final String text;
    public final List<Rect> rects = new ArrayList<>();
    public float scale = 1f;
    /** The block's kind in an article's text: 1 an annotation, 2 a heading, 3 embedded HTML, others body text. */
    public int type;
    /** The styled ranges of the text. */
    public final List<Style> styles = new ArrayList<>();

    public boolean isEmpty() {
        return text == null || text.isEmpty();
    }

    public enum StyleKind {
        BOLD,
        ITALIC,
        LINK,
        HTML
    }

    /** A styled range of the text: bold, italic, a link to url, or embedded html. */
    public static class Style {
        public StyleKind kind;
        public int start;
        public int end;
        public String url;
        public String html;
    }

    public TextBlock(String text) {
        this.text = text;
    }
}
