package app.activation;

import android.content.DialogInterface;
import android.os.Bundle;

import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;

import transitions.AccountAuthorizer;
import articles.ArticleAction;
import articles.CommentThread;
import commentactions.CommentActions;
import comments.CommentServiceHandler;
import comments.CommentThreadLoadHandler;
import comments.CommentVoteHandler;
import comments.CommentReport;
import comments.DeleteComment;
import completion.LoadCompletion;
import disposal.SubscriptionSet;
import app.dispatch2.ActionDispatcher;
import fragments.ServiceFragment;
import holder.AlertBuilder;
import app.model.NetworkUtils;
import items.SubscriptionRecord;
import jsonutil.JsonUtils;
import mainthread.MainScheduler;
import observers.ConsumerObserver;
import observers.ResultObserver;
import operators.ActionFromResult;
import operators.CallableSource;
import operators.ResultFromSource;
import reactive.AsyncAction;
import reactive.AsyncResult;
import app.catalog3.ReportReasons;
import results.CallableResult;
import threading.MainThread;

import java.util.List;
import java.util.Locale;

// Button handlers
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * The types of owner and payload depend on kind. A mismatched pair fails with
     * ClassCastException when the button is clicked.
     */
    public final Object owner;
    public final Object payload;
    public final int kind;

    public DialogClickHandler(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                ServiceContext self = (ServiceContext) owner;
                Bundle targetContext = (Bundle) payload;
                self.router.navigate(AccountAuthorizer.authorizationTarget(self.context), targetContext, true);
                dialog.dismiss();
                break;
            }
            case 1: {
                ServiceFragment self = (ServiceFragment) owner;
                SubscriptionRecord subscription = (SubscriptionRecord) payload;
                AlertBuilder builder = new AlertBuilder(self.getActivity());
                builder.onConfirm = new ActionDispatcher(self, subscription, 2);
                builder.show();
                break;
            }
            case 2: {
                LoadCompletion callback = (LoadCompletion) owner;
                List allServices = (List) payload;
                dialog.dismiss();
                // which is used as a list index, so the dialog items must appear in the same order
                // as allServices.
                callback.invoke(allServices.get(which));
                break;
            }
            case 3: {
                BaseCommentsThreadView self = (BaseCommentsThreadView) owner;
                ArticleAction comment = (ArticleAction) payload;

                dialog.dismiss();
                SubscriptionSet subscriptions = self.subscriptions;
                String commentId = comment.id;
                Service service = self.service;
                String articleId = self.commentsThread.articleId;
                AsyncAction report;
                // The REST path maps which through ReportReasons.actions, so the reasons shown
                // must follow that list's order. The legacy path passes which itself.
                if (NetworkUtils.useRestApi()) {
                    ApiRequest request = new ApiRequest(service, "articlecomments/AbuseReport");
                    JsonUtils.Builder body = new JsonUtils.Builder();
                    body.json.addProperty("commentId", commentId);
                    body.json.addProperty("articleId", articleId);
                    String action = ReportReasons.actions.get(which);
                    body.json.addProperty("action", action);
                    request.setJsonBody(body.json);
                    AsyncResult response = request.execute();
                    report = new ActionFromResult<>(response);
                } else {
                    CommentReport legacyReport = new CommentReport(articleId, commentId, which, service);
                    CallableResult legacyResult = new CallableResult<>(legacyReport);
                    report = new ActionFromResult<>(legacyResult);
                }
                AsyncAction observed = report.observeOn(MainScheduler.get());
                ConsumerObserver observer = new ConsumerObserver(new CommentServiceHandler(self, 1), MainThread.instance);
                observed.subscribe(observer);
                subscriptions.add(observer);
                break;
            }
            // Any kind other than 0 to 3 is treated as a comment deletion.
            default: {
                BaseCommentsThreadView self = (BaseCommentsThreadView) owner;
                CommentActions.Selection selection = (CommentActions.Selection) payload;
                dialog.dismiss();
                self.postLayoutUpdate();
                SubscriptionSet subscriptions = self.subscriptions;
                Service service = self.service;
                CommentThread thread = self.commentsThread;
                String issueId = thread.issueId;
                String articleId = thread.articleId;
                ArticleAction comment = selection.comment;
                AsyncResult<JsonElement> deletion;
                if (NetworkUtils.useRestApi()) {
                    String postId = comment.id;
                    // Locale.US keeps the body formatting independent of the device locale.
                    String body = String.format(Locale.US, "issueId=%s&articleId=%s&postId=%s", issueId, articleId, postId);
                    ApiRequest request = new ApiRequest(service, "articlecomments/DeleteComment");
                    request.contentType = "application/x-www-form-urlencoded; charset=UTF-8";
                    request.body = body;
                    deletion = request.execute();
                } else {
                    DeleteComment legacyDelete = new DeleteComment(comment, service, issueId, articleId);
                    CallableSource source = new CallableSource(legacyDelete);
                    deletion = new ResultFromSource<>(source);
                }
                AsyncResult observed = deletion.observeOn(MainScheduler.get());
                // Success goes to the vote handler and failure to the thread load handler, both
                // delivered on the main scheduler.
                ResultObserver observer = new ResultObserver<>(new CommentVoteHandler(self, selection, 1), new CommentThreadLoadHandler(self, 2));
                observed.subscribe(observer);
                subscriptions.add(observer);
            }
        }
    }
}
