package account;

import java.util.List;

import app.catalog2.PublicationFilterSearchModel;
import app.model.Resource;
import subscriptions.BundleSubscriptionManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * A result handler chosen by kind. 3 (success): the user's bundles loaded by a
 * BundleSubscriptionManager become its products state. 10: a calendar popup's issue dates. 11 (error): a filter search failed; the
 * error is published, unless another update came after the loading state it was made with.
 */
public final class ArticleResultHandler implements nn.e {
    public final Object target;
    public final Resource.Idle loading;
    public final reading.CurrentIssue issue;
    public final int kind;

    public ArticleResultHandler(Object target, Resource.Idle loading, int kind) {
        this.target = target;
        this.loading = loading;
        this.issue = null;
        this.kind = kind;
    }

    /** Kind 13 (PublicationViewModel, for one cid): the bundles are asked to load again. */
    public ArticleResultHandler(Object target, String cid, int kind) {
        this.target = target;
        this.loading = null;
        this.issue = null;
        this.kind = kind;
    }

    /** Kind 10 (a CalendarPopup, for the issue whose dates it binds): the popup's calendar shows the dates. */
    public ArticleResultHandler(Object target, reading.CurrentIssue issue, int kind) {
        this.target = target;
        this.loading = null;
        this.issue = issue;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 3:
                ((BundleSubscriptionManager) this.target).searchState.c(new Resource.Success<>((List) obj, false));
                return;
            case 10: {
                // New available dates show again, at the issue's selected date.
                com.evsanor.pressreader.android.view.CalendarView calendarView = ((calendar.CalendarPopup) this.target).calendarView;
                calendarView.dates = (List) obj;
                if (issue.selectedDate != null) {
                    calendarView.setSelectedDate(issue.selectedDate);
                } else {
                    calendarView.refresh();
                }
                return;
            }
            case 13:
                ((app.publications2.PublicationViewModel) this.target).bundleRepository.refresh();
                return;
            default: {
                PublicationFilterSearchModel model = (PublicationFilterSearchModel) this.target;
                if (Intrinsics.areEqual(model.resultsLiveData.d(), this.loading)) {
                    String message = ((Throwable) obj).getMessage();
                    model.resultsLiveData.l(new Resource.Error<>(message == null ? "" : message, true));
                }
                return;
            }
        }
    }
}
