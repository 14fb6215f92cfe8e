package app.preview;

import app.issue.IssuePage;
import app.model.ItemPayload;

/** A thumbnail preview drawn from a page of a downloaded issue's PDF. */
public class PdfPreview {
    public final ItemPayload payload;
    public final IssuePage page;
    public final boolean grayscale;
    public final boolean fitToView;

    public PdfPreview(ItemPayload payload, IssuePage page, boolean grayscale, boolean fitToView) {
        this.payload = payload;
        this.page = page;
        this.grayscale = grayscale;
        this.fitToView = fitToView;
    }
}
