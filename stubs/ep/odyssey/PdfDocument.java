// Stands in for the native PDF engine (ep.odyssey) that draws issue pages from PDF files. No
// native library is served here, so PDF rendering is reported as not supported and the reader
// draws the page images.
package ep.odyssey;

public final class PdfDocument {
    private PdfDocument() {
    }

    public static boolean isPDFSupported() {
        return false;
    }
}
