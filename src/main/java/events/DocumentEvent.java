package events;

import items.DocumentItem;

/** Posted on the event bus when the reader closed a document. */
public final class DocumentEvent {
    public final DocumentItem item;

    public DocumentEvent(DocumentItem item) {
        this.item = item;
    }
}
