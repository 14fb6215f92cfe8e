package mylibrary;

/** What the user asks of My Library. */
public abstract class LibraryAction {
    /** Open the document with this id. */
    public static final class Open extends LibraryAction {
        public final String documentId;

        public Open(String documentId) {
            this.documentId = documentId;
        }
    }
}
