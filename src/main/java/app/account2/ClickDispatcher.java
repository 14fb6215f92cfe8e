/*
 * Handles clicks for many unrelated screens through one View.OnClickListener. onClick switches on
 * kind, casts first and second to the types that branch expects, and calls into the owning view,
 * adapter, fragment or presenter. Kinds 0 to 17 each have a branch, and every other value reaches
 * the catalog handler in default. Several branches only forward to a listener held by their first
 * object, others build confirmation or info dialogs, and kind 15 and default start catalog
 * fetches. The three fields are set once, so a listener keeps the objects it was built with for as
 * long as a view holds it.
 */
package app.account2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.actions.ActionItem;
import app.issue.Article;
import app.articles.ArticleElement;
import app.articles.ArticleLink;
import app.articles.ArticleTag;
import app.bundles.BundleProductView;
import app.bundles.ConfirmActionListener;
import app.bundles.NegativeButtonListener;
import app.bundles.ProductDialogListener;
import account.AccountsFragment;
import app.callbacks.FilterPanelCallback;
import app.catalog.CatalogItemView;
import app.catalog.CatalogPresenter;
import app.contact.ContactFragment;
import app.contactui.ContactInfoBinding;
import app.core.DialogCallbacks;
import app.core.DialogFactory;
import app.localstore.CountryAdapter;
import app.details.DetailsAdapter;
import app.core.ServiceLocator;
import app.filters.FilterItemView;
import app.account.HomeFeedListener;
import app.homefeedui.TagsViewHolder;
import app.loaders.PublicationConsumer;
import app.menu.ActionsAdapter;
import app.catalog.CountryInfo;
import app.model.Publication;
import app.options.ItemOptionsFragment;
import app.bundles.BundleProduct;
import app.screens.ScreenNames;
import app.auth.AuthProvider;
import app.toolbar.ToolbarActionsModel;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.flow.base.FlowFragment;
import com.evsanor.pressreader.android.mylibrary.DownloadedFilterPanelView;
import com.evsanor.pressreader.android.oem.publications.view.ToolbarActionsView;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;

import java.util.Objects;

// One listener class for many screens; kind picks the handler, first and second hold the captured values.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Must match the pair stored in first and second: a kind whose branch expects other types
     * throws ClassCastException when the view is clicked, not when the listener is built.
     */
    public final int kind;
    /**
     * May be null only where the branch checks it, as kind 4 does for its wrapped listener; other
     * branches dereference it.
     */
    public final Object first;
    /**
     * Kinds 0, 9, 12 and 17 pass it on without dereferencing it, so in those branches a null
     * reaches the callee.
     */
    public final Object second;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AuthorizationFragment authorizationFragment = (AuthorizationFragment) this.first;
                AuthProvider provider = (AuthProvider) this.second;
                authorizationFragment.signInWith(provider);
                return;
            }
            case 1: {
                ContactInfoBinding binding = (ContactInfoBinding) this.first;
                Fragment fragment = (ContactFragment) this.second;
                // ACTION_DIAL opens the dialer with the tel: number filled in from the shown text
                // and places no call by itself.
                Intent intent = new Intent("android.intent.action.DIAL",
                        Uri.fromParts("tel", binding.phoneNumberView.getText().toString(), null));
                // A detached fragment has no activity, so nothing opens; if no app can take the
                // intent, startActivity throws and the exception goes to ot.a_2.a.d instead of
                // escaping the click.
                try {
                    Context activity = fragment.getActivity();
                    if (activity != null) {
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    ot.a_2.a.d(e);
                }
                return;
            }
            case 2: {
                BundleProductView productView = (BundleProductView) this.first;
                BundleProduct product = (BundleProduct) this.second;
                // The message is R.string.bundle_product_cancel; R.string.btn_yes is paired with a
                // ProductDialogListener for this view and product, and btn_no with
                // NegativeButtonListener.INSTANCE.
                androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(productView.getContext(),
                        R.style.Theme_Pressreader_Info_Dialog_Alert);
                builder.j(R.string.confirmation);
                builder.c(R.string.bundle_product_cancel);
                builder.g(R.string.btn_yes, new ProductDialogListener(productView, product, 0));
                builder.d(R.string.btn_no, NegativeButtonListener.INSTANCE);
                builder.l();
                return;
            }
            case 3: {
                // Requires the fragment to sit two levels deep under a fragment implementing
                // AccountsHost; with fewer parents the next step throws NullPointerException, and
                // with another grandparent type ClassCastException.
                Fragment fragment = (AccountsFragment) this.first;
                Service service = (Service) this.second;
                ((AccountsFragment.AccountsHost) fragment.getParentFragment().getParentFragment()).selectService(service);
                return;
            }
            case 4: {
                View.OnClickListener listener = (View.OnClickListener) this.first;
                ItemOptionsFragment fragment = (ItemOptionsFragment) this.second;
                // The wrapped listener is optional and runs before the item's id is dropped from
                // both checkedIds and changedIds, so it still sees the selection as it was.
                if (listener != null) {
                    listener.onClick(view);
                }
                fragment.getSelectionState().checkedIds.remove(fragment.getItem().id);
                fragment.getSelectionState().changedIds.remove(fragment.getItem().id);
                return;
            }
            case 5: {
                View anchor = (View) this.first;
                Fragment fragment = (FlowFragment) this.second;
                DialogFactory dialogFactory = ServiceLocator.getInstance().getDialogFactory();
                Context context = anchor.getContext();
                String string = fragment.getString(R.string.translation_disclaimer);
                // Shows the translation disclaimer in an info dialog with an empty title, built on
                // the anchor view's context while the text comes from the fragment's resources.
                dialogFactory.createInfoDialog(context, "", string).show();
                return;
            }
            case 6: {
                FilterItemView filterItemView = (FilterItemView) this.first;
                Objects.requireNonNull(filterItemView);
                // The view is marked pressed before the listener check, so even without a listener
                // the press state changes and nothing else happens.
                view.setPressed(true);
                FilterItemView.Listener listener = filterItemView.listener;
                if (listener == null) {
                    return;
                }
                DownloadedFilterPanelView panelView = (DownloadedFilterPanelView) ((FilterPanelCallback) listener).target;
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
            case 7: {
                ActionsAdapter adapter = (ActionsAdapter) this.first;
                ActionItem item = (ActionItem) this.second;
                ActionsAdapter.Listener listener = adapter.listener;
                if (listener != null) {
                    // The item must be an ActionItem.Command whenever a listener is set; any other
                    // ActionItem throws ClassCastException here.
                    listener.onActionSelected(((ActionItem.Command) item).action);
                }
                return;
            }
            case 8: {
                View toolbarView = (ToolbarActionsView) this.first;
                ToolbarActionsModel model = (ToolbarActionsModel) this.second;
                androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(toolbarView.getContext(),
                        R.style.Theme_Pressreader_Info_Dialog_Alert);
                builder.j(R.string.confirmation);
                builder.c(R.string.dlg_confirm_delete_my_library_selected_items);
                // The message is R.string.dlg_confirm_delete_my_library_selected_items; btn_yes
                // goes to a ConfirmActionListener on the model, and btn_no to
                // DialogCallbacks.DISMISS.
                builder.g(R.string.btn_yes, new ConfirmActionListener(model, 3));
                builder.d(R.string.btn_no, DialogCallbacks.DISMISS);
                builder.l();
                return;
            }
            case 9: {
                CountryAdapter holder = (CountryAdapter) this.first;
                CountryInfo country = (CountryInfo) this.second;
                CountryAdapter.CountryClickListener listener = holder.listener;
                if (listener != null) {
                    // The adapter's filter is passed along with the chosen country.
                    listener.onClick(country, holder.filter);
                }
                return;
            }
            case 10: {
                ArticleDetailsView detailsView = (ArticleDetailsView) this.first;
                ArticleLink link = (ArticleLink) this.second;
                Objects.requireNonNull(detailsView);
                String url = link.url;
                // The URL is opened through the page controller of this details view, with the
                // view's own context.
                ArticleDetailsView.pageControllerOf(detailsView).openUrl(detailsView.getContext(), url);
                return;
            }
            case 11: {
                ArticleDetailsView detailsView = (ArticleDetailsView) this.first;
                ArticleElement element = (ArticleElement) this.second;
                detailsView.openElement(element);
                return;
            }
            case 12: {
                HomeFeedListener listener = (HomeFeedListener) this.first;
                Article article = (Article) this.second;
                // Unlike kind 13, this listener is not null-checked, so it must be set when the
                // dispatcher is built.
                listener.onArticleOpened(article);
                return;
            }
            case 13: {
                TagsViewHolder holder = (TagsViewHolder) this.first;
                ArticleTag tag = (ArticleTag) this.second;
                HomeFeedListener listener = holder.listener;
                if (listener != null) {
                    // Each click wraps the tag in a fresh HomeFeedSection before passing it on.
                    listener.onSectionSelected(new HomeFeedSection(tag));
                }
                return;
            }
            case 14: {
                DetailsAdapter.ViewHolder holder = (DetailsAdapter.ViewHolder) this.first;
                String html = (String) this.second;
                // 8 is View.GONE, so the progress indicator stops taking space; the HTML string is
                // then parsed by Html.fromHtml and shown as styled text.
                holder.progressView.setVisibility(8);
                holder.contentView.setText(Html.fromHtml(html));
                return;
            }
            case 15: {
                search.SourceItem sourceItem = (search.SourceItem) this.first;
                app.catalog.Newspaper newspaper = (app.catalog.Newspaper) this.second;
                // The publication is fetched by cid, as for the catalog handler. The result goes
                // to ActionConsumer kind 14 with the row's adapter and errors go to pn.a_2.e.
                jn.u_2 request = ServiceLocator.getInstance().getCatalogRepository().getNewspaper(newspaper.cid)
                        .t(holder -> app.model.Response.of(holder.value)).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                app.activation.ActionConsumer consumer = new app.activation.ActionConsumer(sourceItem.adapter, newspaper, 14);
                request.d(new rn.g_2<>(consumer, pn.a_2.e));
                return;
            }
            case 16: {
                app.zensavel.ZensaVelAdapter adapter = (app.zensavel.ZensaVelAdapter) this.first;
                app.channels.OemChannelItem.NewspaperItem item = (app.channels.OemChannelItem.NewspaperItem) this.second;
                app.zensavel.ZensaVelAdapter.ItemClickListener listener = adapter.listener;
                if (listener != null) {
                    // The item's newspaper field is cast to Newspaper, so it must hold one
                    // whenever a listener is set.
                    listener.onItemClick((app.catalog.Newspaper) item.newspaper);
                }
                return;
            }
            case 17: {
                app.download.ServiceContext clickHandler = (app.download.ServiceContext) this.first;
                topics.Topic topic = (topics.Topic) this.second;
                clickHandler.onTopicSelected(topic);
                return;
            }
            default: {
                CatalogItemView itemView = (CatalogItemView) this.first;
                Publication publication = (Publication) this.second;
                // The popup is dismissed before tracking and fetching, so it closes even if a
                // later step throws.
                itemView.presenter.popup.dismiss();
                CatalogPresenter presenter = itemView.presenter;
                Objects.requireNonNull(presenter);
                // Logs a "title" event carrying the publication title, under the name ScreenNames
                // gives for the presenter's screen.
                ServiceLocator.getInstance().analyticsTracker.trackEvent(ScreenNames.from(presenter.getScreen()), "title", publication.getTitle());
                // The publication is fetched by cid. The result goes to PublicationConsumer and
                // errors go to pn.a_2.e.
                jn.u_2 request = ServiceLocator.getInstance().getCatalogRepository().getNewspaper(publication.getCid()).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                PublicationConsumer consumer = new PublicationConsumer(presenter, publication, 14);
                pn.a_2.l_2 errorHandler = pn.a_2.e;
                request.d(new rn.g_2<>(consumer, errorHandler));
                return;
            }
        }
    }

    /**
     * Arguments are ordered first, second, kind. Any kind above 17 falls to the catalog handler.
     */
    public ClickDispatcher(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }
}
