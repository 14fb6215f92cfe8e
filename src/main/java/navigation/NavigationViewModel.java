package navigation;

import androidx.lifecycle.ViewModel;

import com.evsanor.pressreader.android.core.GetIssuesResponse;
import com.evsanor.pressreader.android.core.Service;

import java.util.Date;

import app.navigation.NavigationEvent;
import repository.IssueRepository;

/**
 * View model of the navigation screen.
 */
public final class NavigationViewModel extends ViewModel {
    public final mn.a_2 disposables = new mn.a_2();
    public final IssueRepository issueRepository = new IssueRepository();
    /** True while the screen waits for an answer. */
    public final androidx.lifecycle.g0_2<Boolean> loadingState = new androidx.lifecycle.g0_2<>();
    /** What the screen is asked to do next. */
    public final androidx.lifecycle.g0_2<NavigationEvent> events = new androidx.lifecycle.g0_2<>();
    /** True when the screen shows its error. */
    public final androidx.lifecycle.g0_2<Boolean> errorState = new androidx.lifecycle.g0_2<>();
    /** The issue ordered on this screen. */
    public GetIssuesResponse issues = new GetIssuesResponse();
    public Service preferredService;
    /** True when the issue is to be opened once access is settled. */
    public boolean pendingNavigation;

    public GetIssuesResponse issuesResponse() {
        return issues;
    }

    public void setPreferredService(Service service) {
        preferredService = service;
    }

    public boolean isLoggedIn() {
        return preferredService != null && preferredService.isLoggedIn();
    }

    public void navigate(NavigationEvent event) {
        events.l(event);
    }

    /** Opens the issue: the given cid and date, or the ordered issue's when they are null. */
    public void navigateToIssue(String cid, Date date, boolean afterPayment) {
        pendingNavigation = false;
        issues.openAfterPurchase = afterPayment;
        navigate(new NavigationEvent.Request(cid != null ? cid : issues.getCid(), date != null ? date : issues.getIssueDate()));
    }

    public void showError(boolean show) {
        loadingState.l(Boolean.FALSE);
        errorState.l(show);
    }

    /** The ordered issue was loaded again: open it, or show the error when it could not be loaded. */
    public void onIssueLoaded(Object issue, Throwable error) {
        loadingState.l(Boolean.FALSE);
        if (error != null || issue == null) {
            showError(true);
        } else if (pendingNavigation) {
            navigateToIssue(null, null, false);
        }
    }
}
