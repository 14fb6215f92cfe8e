package app.books;

import app.issue.SourceType;

/**
 * The source a book publication gives for what is read in it: the book itself, by cid and title.
 */
public final class RegistrationEvent extends SourceType {
    public final BookPublication publication;

    public RegistrationEvent(BookPublication publication) {
        this.publication = publication;
    }

    public String getId() {
        return publication.getCid();
    }

    public String getTitle() {
        return publication.getTitle();
    }
}
