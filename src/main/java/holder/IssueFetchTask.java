package holder;

import android.app.Activity;

import com.evsanor.pressreader.android.core.Service;
import com.google.gson.JsonElement;

import app.catalog3.IssueApi;
import app.core.ServiceLocator;
import app.util.JsonUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches an issue's info from its service (load, then start). onSuccess takes the info; with
 * openAfterLoad the reader then opens the issue. A cancel drops the request and runs onCancel.
 */
public final class IssueFetchTask {
    public final Activity activity;
    public final Request request = new Request();
    public Consumer<Object> onSuccess;
    public Runnable onCancel;
    public boolean openAfterLoad;
    public Listener listener;
    public Disposable disposable;
    /** What the opened reader gets besides the issue, such as the page to show ("issue_page"). */
    public final android.os.Bundle extras = new android.os.Bundle();

    /** The issue asked for; a silent request shows no progress. */
    public static final class Request {
        public String issueId;
        public Service service;
        public boolean silent;
    }

    /** Told when the fetch fails. */
    public interface Listener {
        void onFetchFailed(Throwable error);
    }

    public IssueFetchTask(Activity activity) {
        this.activity = activity;
    }

    public IssueFetchTask load(String issueId, Service service) {
        request.issueId = issueId;
        request.service = service;
        return this;
    }

    public void start() {
        disposable = IssueApi.getIssueInfo(request.service, request.issueId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoaded, error -> {
                    if (listener != null) {
                        listener.onFetchFailed(error);
                    }
                });
    }

    void onLoaded(JsonElement info) throws Exception {
        if (onSuccess != null) {
            onSuccess.accept(info);
        }
        if (openAfterLoad && activity != null) {
            String cid = JsonUtils.optString(info, null, "cid", "Cid");
            String date = JsonUtils.optString(info, null, "issueDate", "IssueDate");
            android.os.Bundle args = ServiceLocator.getInstance().getAccounts().buildIssueArgs(null, cid, date, request.service.getName(), false);
            args.putAll(extras);
            ServiceLocator.getInstance().getAccounts().startActivity(activity, args, -1);
        }
    }

    public void cancel() {
        if (disposable != null) {
            disposable.dispose();
        }
        if (onCancel != null) {
            onCancel.run();
        }
    }
}
