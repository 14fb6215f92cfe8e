package app.share;

import java.util.HashSet;

/** The pages of an issue chosen to share or bookmark: here one page. */
public final class SelectedPages extends HashSet<Integer> {
    public SelectedPages(int page) {
        add(page);
    }
}
