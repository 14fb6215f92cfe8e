package model;

/** The first page of an issue. */
public class CoverPage extends Page {
    public CoverPage() {
        super(1);
    }
}
