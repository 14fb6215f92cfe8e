package ge;

import java.util.List;

import app.library.MyLibraryItem;
import model.Page;
import pdf.PdfDocumentController;

/**
 * Preloads the PDF files of the pages on screen (a lambda of the reader, under its shrunk name).
 * cellular tells whether the pages come over a cellular network.
 */
public final class i_2 implements io.reactivex.functions.Action {
    public final MyLibraryItem item;
    public final boolean cellular;
    public final List<Page> pages;

    public i_2(MyLibraryItem item, boolean cellular, List<Page> pages) {
        this.item = item;
        this.cellular = cellular;
        this.pages = pages;
    }

    @Override
    public void run() {
        PdfDocumentController controller = new PdfDocumentController(item, false);
        try {
            for (Page page : pages)
                controller.getPage(page.pageNumber, true);
        } finally {
            controller.close();
        }
    }
}
