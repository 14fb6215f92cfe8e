/*
 * Acts as an RxJava consumer whose behaviour is picked by kind, with the four captured objects
 * cast to the types each branch needs. Kind 0 receives a map of service keys to display names and
 * decides how an activation session continues: it fails, reports that all services are already
 * activated, activates the single remaining service, or shows a dialog to choose one. Kinds 1 and
 * 2 handle a load error by caching an entry built from the given resource in a catalog or
 * repository and passing it to the completion callback. Any other kind logs a binding error and
 * calls bindContent on the view holder with false.
 */
package app.activation;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.auth.AuthorizationException;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

import app.account.HomeFeedListener;
import banner.ArticleBannerView;
import kotlin.jvm.functions.Function1;
import app.catalog2.LatestIssuesRepository;
import app.catalog2.NewspaperCatalog;
import app.download.OwnerViewHolder;
import logging.Log2;
import app.model.ChoiceClickListener;
import app.model.Resource;
import app.model.ResultHolder;
import io.reactivex.functions.Consumer;
import pagesets.Request;
import kotlin.jvm.internal.Intrinsics;

public final class ResultConsumer2 implements Consumer {
    public final Object owner;
    public final Object primary;
    public final Object secondary;
    public final Object extra;
    /**
     * Chooses the branch in accept; the meaning and expected types of owner, primary, secondary
     * and extra depend on it.
     */
    public final int kind;

    public ResultConsumer2(Object owner, Object primary, Object secondary, Object extra, int i) {
        this.kind = i;
        this.owner = owner;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        Object obj = this.owner;
        Object first = this.primary;
        Object second = this.secondary;
        Object third = this.extra;

        switch (kind) {
            case 0:
                ActivationSession activationSession = (ActivationSession) obj;
                String userName = (String) first;
                String password = (String) second;
                String parameter = (String) third;
                HashMap hashMap = (HashMap) value;
                Objects.requireNonNull(activationSession);
                // A null or empty map means the lookup gave nothing. The session fails without any UI.
                if (hashMap == null || hashMap.isEmpty()) {
                    activationSession.hideProgress();
                    new AuthorizationException("No Services");
                    activationSession.fail();
                    return;
                }
                // Services already activated for this user are left out of the choice
                ArrayList arrayList = new ArrayList();
                // A key is dropped only when a matching service exists, is registered, has the
                // same user name ignoring case, and is activated; if any one of these fails, the
                // key stays selectable.
                for (String key : (Set<String>) hashMap.keySet()) {
                    Service service = activationSession.services.getService(key);
                    if (service == null || !service.isRegistered() || !service.userName.equalsIgnoreCase(userName) || !service.activated) {
                        arrayList.add(key);
                    }
                }
                // Progress is hidden here before every outcome below, so none of those branches
                // has to hide it.
                activationSession.hideProgress();
                // Every returned service is already activated for this user. An empty map has
                // already failed above.
                if (hashMap.size() > 0 && arrayList.isEmpty()) {
                    String string = activationSession.context.getString(R.string.error_user_name_is_already_activated);
                    if (activationSession.silent) {
                        new AuthorizationException(string);
                        activationSession.fail();
                        return;
                    }
                    activationSession.showError(string);
                } else if (arrayList.size() == 1) {
                    activationSession.activate(userName, password, parameter, (String) arrayList.get(0));
                } else {
                    // Dialog labels are the display names from the map, built in arrayList order,
                    // so an item's index lines up with the key at that position in arrayList,
                    // which is handed to the selection callback.
                    String[] names = new String[arrayList.size()];
                    for (int i = 0; i < arrayList.size(); i++) {
                        names[i] = (String) hashMap.get(arrayList.get(i));
                    }
                    ChooserHost serviceChooser = activationSession.serviceChooser;
                    if (serviceChooser != null) {
                        ServiceSelectionCallback serviceSelectionCallback = new ServiceSelectionCallback(activationSession, userName, password, parameter, arrayList);
                        Context context = serviceChooser.host.context;
                        ResultHolder resultHolder = new ResultHolder<>(Boolean.FALSE);
                        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Theme_Pressreader_Info_Dialog_Alert);
                        builder.setTitle(context.getString(R.string.authorization_select_service));
                        builder.setItems(names, new ChoiceClickListener(resultHolder, serviceSelectionCallback, 3));
                        builder.show();
                    } else {
                        // Without a chooser there is no way to pick among several services, so the
                        // session fails.
                        new AuthorizationException("serviceChooser is null");
                        activationSession.fail();
                    }
                }
                return;

            case 1:
                Resource resource = (Resource) obj;
                NewspaperCatalog newspaperCatalog = (NewspaperCatalog) first;
                NewspaperFilter newspaperFilter = (NewspaperFilter) second;
                Function1 loadCompletion = (Function1) third;
                Throwable error = (Throwable) value;

                Intrinsics.checkNotNullParameter(resource, "$resource");
                Intrinsics.checkNotNullParameter(newspaperCatalog, "this$0");
                Intrinsics.checkNotNullParameter(newspaperFilter, "$filter");
                Intrinsics.checkNotNullParameter(loadCompletion, "$loadCompletion");

                // The error value is not consulted; an entry is built with Resource.create using
                // an empty string and false, stored under the filter so later lookups by that
                // filter find it, and the same entry is passed to the completion callback.
                Resource.Entry entry = Resource.create(resource, "", false, null, false, 12, null);
                newspaperCatalog.newspapers.put(newspaperFilter, entry);
                loadCompletion.invoke(entry);
                return;

            case 2:
                Resource resource2 = (Resource) obj;
                LatestIssuesRepository latestIssuesRepository = (LatestIssuesRepository) first;
                kotlin.Pair cacheKey = (kotlin.Pair) second;
                Function1 loadCompletion2 = (Function1) third;
                Throwable sectionError = (Throwable) value;

                Intrinsics.checkNotNullParameter(resource2, "$resource");
                Intrinsics.checkNotNullParameter(latestIssuesRepository, "this$0");
                Intrinsics.checkNotNullParameter(cacheKey, "$key");
                Intrinsics.checkNotNullParameter(loadCompletion2, "$loadCompletion");

                // Mirrors the catalog branch, but passes true as the third argument to
                // Resource.create and stores the entry under the pair key in sectionIssues.
                Resource.Entry sectionEntry = Resource.create(resource2, "", true, null, false, 12, null);
                latestIssuesRepository.sectionIssues.put(cacheKey, sectionEntry);
                loadCompletion2.invoke(sectionEntry);
                return;

            default:
                OwnerViewHolder ownerViewHolder = (OwnerViewHolder) obj;
                Request request = (Request) first;
                HomeFeedListener homeFeedListener = (HomeFeedListener) second;
                ArticleBannerView bannerView = (ArticleBannerView) third;
                Throwable bindError = (Throwable) value;

                int viewType = OwnerViewHolder.VIEW_TYPE;
                Objects.requireNonNull(ownerViewHolder);

                // The error is only logged; the holder still gets a bindContent call, so a failure
                // does not skip binding.
                Log2.log(bindError);
                ownerViewHolder.bindContent(request, false, homeFeedListener, bannerView);
                return;
        }
    }
}
