package transitions;

import android.os.Bundle;

import com.evsanor.pressreader.android.core.RouterFragment;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.core.ServiceLocator;
import app.model.RadioPublication;

/** An activity that shows pages in its router. */
public interface MainActivity {
    RouterFragment getRouter();

    RouterFragment getDialogRouter();

    /** The router that pages of this activity open in. */
    default RouterFragment getNavigator() {
        return getRouter();
    }

    /** Opens the radio page of the publication's issue; the radio plays from the current service. */
    default void openRadio(RadioPublication publication, String serviceName) {
        Bundle args = new Bundle();
        args.putString("issue_cid", publication.getCid());
        args.putString("issue_date", new SimpleDateFormat("yyyyMMdd", Locale.US).format(publication.getIssueDate()));
        ServiceLocator.getInstance().getNavigationController().open(getNavigator(), "radio", args, -1);
    }

    /** Opens the radio page with a player of its own, such as one article's SingleArticlePlayer. */
    default void openRadio(player.BasePlayer player) {
        app.radio.ProgressPresenter.requested = player;
        ServiceLocator.getInstance().getNavigationController().open(getNavigator(), "radio", new Bundle(), -1);
    }
}
