package transitions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.RouterFragment;

import app.login.LoginUtils;
import app.settings.SettingsFragment;
import app.translation.TranslationSettingsFragment;
import base.BaseFragment;
import kotlin.jvm.functions.Function3;

/**
 * The rest of the menu, behind the navigation bar's "more": search, settings, bookmarks, collections and radio.
 * It opens Settings for a result, so the Settings' translation row opens the translation settings here.
 */
public class MoreFragment extends BaseFragment<ViewBinding> implements SettingsFragment.TranslationListener {
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding> getViewBindingInflater() {
        return (inflater, container, attach) -> {
            LinearLayout list = new LinearLayout(inflater.getContext());
            return () -> list;
        };
    }

    @Override
    public void bindState(ViewBinding binding) {
        LinearLayout list = (LinearLayout) binding.getRoot();
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFFFFFFF);
        list.setClickable(true);
        AccountAuthorizer pages = AccountAuthorizer.INSTANCE;
        RouterFragment router = AccountAuthorizer.findRouterFragment(requireActivity());
        addRow(list, R.string.search_local_store, v -> pages.openSearch(router, "more", null));
        addRow(list, R.string.main_settings, v -> {
            SettingsFragment settings = new SettingsFragment();
            settings.setTargetFragment(this, 0);
            router.push(settings);
        });
        // A reader who is not signed in signs in first; the sign-in then opens the bookmarks (open_bookmarks).
        Bundle signIn = new Bundle();
        signIn.putBoolean("open_bookmarks", true);
        addRow(list, R.string.bookmarks, v -> {
            if (LoginUtils.isLoggedIn(android.support.v4.media.b_2.c())) {
                pages.openBookmarks(router);
            } else {
                pages.openSignIn(AccountAuthorizer.routerFor(v.getContext()), signIn);
            }
        });
        addRow(list, R.string.collections, v -> pages.showCollections(router, new Bundle()));
        addRow(list, R.string.radio, v -> pages.open(router, "radio", null, -1));
    }

    @Override
    public void onTranslationRequested() {
        AccountAuthorizer.findRouterFragment(requireActivity()).push(new TranslationSettingsFragment());
    }

    private static void addRow(LinearLayout list, int title, View.OnClickListener action) {
        TextView row = new TextView(list.getContext());
        row.setText(title);
        int padding = (int) (16 * list.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setOnClickListener(action);
        list.addView(row);
    }
}
