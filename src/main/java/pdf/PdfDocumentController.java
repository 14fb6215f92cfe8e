package pdf;

import java.io.File;

import app.library.MyLibraryItem;

/** The PDF pages of a downloaded issue, read from its folder (or the library's folder of the issue) as "<page>.pdf". */
public class PdfDocumentController {
    public final MyLibraryItem item;
    public final boolean validate;
    public boolean closed;

    public PdfDocumentController(MyLibraryItem item, boolean validate) {
        this.item = item;
        this.validate = validate;
    }

    /** Every page of the issue has its PDF file. */
    public boolean isValid() {
        for (int page = 1; page <= item.getPageCount(); page++)
            if (getPage(page, false) == null)
                return false;
        return true;
    }

    /** The page's PDF file; null when it is not there yet. */
    public File getPage(int page, boolean wait) {
        File folder = item.folder != null ? item.folder : item.baseDir;
        if (closed || folder == null)
            return null;
        File file = new File(folder, page + ".pdf");
        return file.exists() ? file : null;
    }

    public void close() {
        closed = true;
    }
}
