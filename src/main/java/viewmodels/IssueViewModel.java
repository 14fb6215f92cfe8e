package viewmodels;

import androidx.lifecycle.ViewModel;

import app.catalog.Newspaper;

/** Holds the newspaper whose issue a dialog shows. */
public class IssueViewModel extends ViewModel {
    public Newspaper newspaper;

    public Newspaper getNewspaper() {
        return newspaper;
    }
}
