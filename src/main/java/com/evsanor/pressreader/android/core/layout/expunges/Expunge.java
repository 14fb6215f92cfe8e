package com.evsanor.pressreader.android.core.layout.expunges;

import java.util.ArrayList;
import java.util.List;

import app.issue.ExpungeRect;

/**
 * A region of a page that is blanked out (expunged), as the rectangles the layout lists for it.
 */
public class Expunge {
    public final List<ExpungeRect> rects = new ArrayList<>();
}
