package app.registration;

import app.core.ServiceLocator;
import app.serviceevents.ServiceEvent;
import io.reactivex.functions.Consumer;

/**
 * One consumer class for several subscriptions; id picks what accept does with the value and the
 * target. Id 29: a service event makes the service locator fetch that service's subscription.
 */
public final class ErrorConsumer implements Consumer<Object> {
    public final Object target;
    public final int id;

    public ErrorConsumer(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void accept(Object value) {
        switch (id) {
            case 9:
                // BundleSubscriptionManager: on UpdateEvent, the bundles and the user's bundles load again.
                ((subscriptions.BundleSubscriptionManager) target).refresh();
                break;
            case 1: {
                // SignInPresenter: the account changes were refused.
                account.ui.SignInPresenter presenter = (account.ui.SignInPresenter) target;
                android.widget.Toast.makeText(presenter.view.getContext(), ((Throwable) value).getMessage(), android.widget.Toast.LENGTH_LONG).show();
                break;
            }
            case 15: {
                // reading.article.ArticleViewModel: an article was chosen to read in the pager.
                reading.article.ArticleViewModel viewModel = (reading.article.ArticleViewModel) target;
                events.ArticleSelection selection = (events.ArticleSelection) value;
                viewModel.provider = selection.provider;
                viewModel.service = selection.service;
                viewModel.article = selection.article;
                viewModel.currentPosition = Math.max(0, viewModel.getLoadedArticles().indexOf(selection.article));
                viewModel.initialized = true;
                // The pager's screen shows the list from the selected article on.
                viewModel.positionLiveData.setValue(new reading.article.ArticleState.PositionChange(viewModel.currentPosition, viewModel.currentPosition));
                break;
            }
            case 23: {
                // search2.SearchRepository: the topics were read.
                search2.SearchRepository repository = (search2.SearchRepository) target;
                repository.cachedTopics = new app.model.Resource.Loaded<>((java.util.List<String>) value, false);
                break;
            }
            case 29:
                ((ServiceLocator) target).networkManager.fetch(((ServiceEvent) value).service);
                break;
        }
    }
}
