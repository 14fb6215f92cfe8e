package ie;

import app.library.MyLibraryItem;

/** A document in the user's library. */
public class MyLibraryDocumentItem extends MyLibraryItem {
    public final DocumentInfo documentInfo = new DocumentInfo();

    /** The document's id: its cid. */
    public String documentId() {
        return cid;
    }

    /** The local file of the document with this id, or null when it is not downloaded. */
    public String resolvePath(String documentId) {
        java.io.File file = new java.io.File(new java.io.File(app.core.ServiceLocator.getInstance().context.getFilesDir(), "documents"), documentId + ".pdf");
        return file.exists() ? file.getPath() : null;
    }

    /** How the document reads: "LTR" or "RTL". */
    public static class DocumentInfo {
        public String readingDirection = "LTR";
    }
}
