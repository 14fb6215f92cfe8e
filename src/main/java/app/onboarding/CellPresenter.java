package app.onboarding;

import com.evsanor.pressreader.android.onboarding.PublicationCell;

import java.util.HashSet;
import java.util.Set;

import app.model.Publication;

/**
 * Shows the publications of the onboarding picker: a tap chooses a publication or drops it again,
 * and its cell shows whether it is chosen.
 */
public class CellPresenter {

    /** Told of each tap on a publication. */
    public interface Listener {
        void onPublicationClick(Publication publication);
    }

    public Listener listener;
    public final Set<String> selectedCids = new HashSet<>();

    /** Shows on the cell whether the publication is chosen, after a tap changed it. */
    public void updateCell(PublicationCell cell, Publication publication) {
        if (!selectedCids.remove(publication.getCid())) {
            selectedCids.add(publication.getCid());
        }
        cell.setChecked(selectedCids.contains(publication.getCid()));
    }
}
