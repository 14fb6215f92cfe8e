package app.comments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.comments.CommentsThreadView;

import app.catalog3.ArticleApi;
import app.core.ServiceLocator;
import app.issue.Article;
import transitions.AccountAuthorizer;

/**
 * The comments of an article (arguments: article_id, source, text_view_mode) as a dialog on
 * tablets or a routed fragment on phones: loads the article and then its thread, and is the
 * thread view's listener. onDismissListener is told when it closes.
 */
public class CommentsDialog extends DialogFragment implements CommentsThreadView.Listener {
    public androidx.fragment.app.u_2 onDismissListener;
    public final mn.a_2 disposables = new mn.a_2();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommentsThreadView view = new CommentsThreadView(inflater.getContext(), null);
        view.setListener(this);
        Service service = android.support.v4.media.b_2.c();
        disposables.b(ArticleApi.loadArticle(service, requireArguments().getString("article_id")).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .C(article -> view.load(service, article, null), ot.a_2::a));
        return view;
    }

    /** A photo or video picked for the comment (AddVideoClickListener.REQUEST_ATTACHMENT) is uploaded by its form. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        if (requestCode == listeners.AddVideoClickListener.REQUEST_ATTACHMENT && resultCode == android.app.Activity.RESULT_OK && getView() != null) {
            ((CommentsThreadView) getView()).addCommentView.uploadAttachment(data.getData());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.d();
    }

    @Override
    public void showLoginPrompt() {
        ServiceLocator.getInstance().getNavigationController().showLogin(AccountAuthorizer.routerFor(requireContext()));
    }

    @Override
    public void updateThread(Article article) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.accept(this);
        }
    }
}
