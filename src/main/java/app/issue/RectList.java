package app.issue;

import java.util.ArrayList;

/**
 * The areas an article or comment covers on its page, with the title found there.
 */
public class RectList {
    public final ArrayList<ExpungeRect> items = new ArrayList<>();
    public String title;
}
