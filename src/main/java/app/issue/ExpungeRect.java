package app.issue;

/**
 * A rectangle on a page, written as "x y width height".
 */
public class ExpungeRect {
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public ExpungeRect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static ExpungeRect parse(String text) {
        String[] parts = text.trim().split("\\s+");
        return new ExpungeRect(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]),
                Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
    }

    /** The area as a rectangle: left, top, right, bottom. */
    public android.graphics.Rect getBounds() {
        return new android.graphics.Rect(x, y, x + width, y + height);
    }
}
