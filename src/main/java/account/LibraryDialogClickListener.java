/*
 * Both DownloadActivity kinds here and in DownloadDialogClickListener show a processing
 * ProgressDialog and finish in a RefreshCompleteHandler on the Android main thread. Here the
 * account deletion passes a delete request for v1/accounts/current and a kind 0
 * ServiceRefreshRunnable for the same Service together into one chain. The translation branch
 * reads the tapped row from the list by index, reports the choice to the notification manager and
 * stores it as the last used language when it differs from the dialog's selected language. It then
 * always hands the choice to the dialog's listener.
 */
package account;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import app.core.ServiceLocator;
import app.dialogs.CollectionEditDialog;
import dialogs.TranslationLanguageDialog;
import translation.Translator;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

/**
 * Shared click handler: kind 0 deletes the current account from a DownloadActivity, kind 1 removes a
 * collection from a CollectionEditDialog, and any other kind applies a translation language
 * choice. The meaning of target, firstArg and secondArg depends on kind.
 */
public final class LibraryDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {

        Service service;
        FragmentActivity activity;
        DownloadActivity downloadActivity;

        ProgressDialog progress;

        jn.u_2 request;
        sn.k_2 workerDisposable;

        ServiceRefreshRunnable deleteElement;
        sn.g_2 deloadC;

        jn.b_2 observable;
        RefreshCompleteHandler activityRef;
        rn.f_2 observer;

        List<Translator.Language> list;
        Translator.Language translateLang;

        switch(kind) {

            case 0:
                downloadActivity = (DownloadActivity)target;
                activity = (FragmentActivity) firstArg;
                service = (Service) secondArg;

                final DownloadActivity.Companion boomCompanion = DownloadActivity.Companion;
                Intrinsics.checkNotNullParameter(downloadActivity, "this$0");
                // Returning here leaves the dialog open and sends no delete request for an
                // activity that is already finishing.
                if (downloadActivity.isFinishing()) {
                    return;
                }
                dialogInterface.dismiss();
                progress = ProgressDialog.show(activity, "", ServiceLocator.getInstance().appContext.getText(R.string.dlg_processing));
                // The delete targets v1/accounts/current of the given Service, and the same
                // Service is then refreshed by ServiceRefreshRunnable kind 0.
                request = new RestRequest(service, "v1/accounts/current").delete();
                workerDisposable = new sn.k_2<>(request);

                deleteElement = new ServiceRefreshRunnable(service, 0);
                deloadC = new sn.g_2(deleteElement);

                // Both the delete request and the refresh go into the single sn.a_2 chain, whose
                // results are observed on the Android main thread.
                observable = new sn.a_2(workerDisposable, deloadC).w(go.a_2.c).p(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

                activityRef = new RefreshCompleteHandler(downloadActivity, progress, 0);

                observer = new rn.f_2(activityRef);

                observable.a(observer);
                // The observer is also passed to the activity's disposables field, as in
                // DownloadDialogClickListener.
                downloadActivity.disposables.b(observer);
                break;

            case 1:
                final CollectionEditDialog collectionDialog = (CollectionEditDialog)target;

                Collection collection = (Collection)firstArg;
                Runnable runnable = (Runnable)secondArg;


                int code = CollectionEditDialog.MAX_WIDTH;
                Objects.requireNonNull(collectionDialog);
                // The dialog is dismissed before removing, so it closes even if removing throws.
                dialogInterface.dismiss();
                // The Collection from firstArg and the Runnable from secondArg go to the dialog,
                // with true as the third argument.
                collectionDialog.removeCollection(collection, runnable, true);
                break;

            default:
                String origLang;
                String promoLang;
                TranslationLanguageDialog streamCore = (TranslationLanguageDialog)target;
                list = (List)firstArg;
                translateLang = (Translator.Language)secondArg;

                Objects.requireNonNull(streamCore);
                dialogInterface.dismiss();
                // which is the tapped row, so the list must follow the dialog's item order; a
                // which outside the list throws IndexOutOfBoundsException.
                Translator.Language targetLang = list.get(which);
                // Reports translateLang's code, taken from secondArg, together with the chosen
                // language's code, before any preference is written.
                ServiceLocator.getInstance().notificationManager.onTranslationLanguageSelected(translateLang.code, targetLang.code);

                promoLang = targetLang.code;
                Translator.Language base_lang = streamCore.selectedLanguage;
                // With no selected language the comparison is against an empty string, so any
                // non-empty chosen code gets saved.
                origLang = base_lang != null ? base_lang.code : "";
                // The comparison ignores case: with selectedLanguage "en" and a tap on "EN",
                // langsEqual is true and the preference is left unchanged.
                boolean langsEqual = promoLang.equalsIgnoreCase(origLang);

                if (!langsEqual) {
                    ServiceLocator.getInstance().getReaderConfig().preferences.edit().putString("last_used_translation_lang", promoLang).apply();
                }

                // The listener is called whether or not the preference changed; a null listener
                // only skips the call.
                TranslationLanguageDialog.Listener translateCallback = streamCore.listener;
                if (translateCallback != null) {
                    translateCallback.onLanguageSelected(targetLang);
                }

        }
    }

    public LibraryDialogClickListener(Object target, Object firstArg, Object secondArg, int kind) {
        this.kind = kind;

        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }


}
