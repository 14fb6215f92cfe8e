package app.catalog;

import android.widget.PopupWindow;

import com.evsanor.pressreader.android.core.RouterFragment;

import app.core.ServiceLocator;
import app.model.Publication;

/** Runs a catalog screen: its item popup, and opening the titles chosen in it. */
public class CatalogPresenter {
    public final String screen;
    public final RouterFragment router;
    public PopupWindow popup;

    public CatalogPresenter(String screen, RouterFragment router) {
        this.screen = screen;
        this.router = router;
    }

    public String getScreen() {
        return screen;
    }

    /** Opens the latest issue of the loaded title. */
    public void onPublicationLoaded(Publication publication, Object newspaper) {
        ServiceLocator.getInstance().getAccounts().openIssue(router, publication.getCid(), publication.getIssueDate());
    }
}
