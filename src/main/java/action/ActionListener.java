package action;

import app.catalog.Newspaper;
import app.publications2.PublicationViewModel;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

/**
 * Publication screen steps for one cid. Kind 7: a download started or ended, so the edition is read
 * again. Kind 8: the stored publication (first) arrived with its masthead; it becomes current.
 */
public final class ActionListener implements Consumer<Object> {
    public final PublicationViewModel viewModel;
    public final String cid;
    public final int kind;

    public ActionListener(PublicationViewModel viewModel, String cid, int kind) {
        this.viewModel = viewModel;
        this.cid = cid;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 7:
                viewModel.loadEdition(cid);
                return;
            default:
                Newspaper newspaper = (Newspaper) ((Pair) value).getFirst();
                newspaper.mastheadInfo = ((app.model.Response<com.evsanor.pressreader.android.core.catalog.MastheadInfo>) ((Pair) value).getSecond()).value;
                viewModel.currentPublication.setValue(newspaper);
                return;
        }
    }
}
