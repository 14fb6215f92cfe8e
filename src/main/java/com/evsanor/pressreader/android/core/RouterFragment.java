package com.evsanor.pressreader.android.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * A fragment that holds a back stack of page fragments in its own child container.
 */
public class RouterFragment extends Fragment {
    public static final int CLASS_INIT = 0;

    private static final String KEY_CONTAINER_ID = "router_container_id";

    private int containerId = View.NO_ID;

    /** How openFragment places the page: pushed on the stack or replacing the whole stack. */
    public enum OpenMode {
        DEFAULT,
        REPLACE
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        if (containerId == View.NO_ID && savedInstanceState != null) {
            containerId = savedInstanceState.getInt(KEY_CONTAINER_ID, View.NO_ID);
        }
        if (containerId == View.NO_ID) {
            containerId = View.generateViewId();
        }
        layout.setId(containerId);
        return layout;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER_ID, containerId);
    }

    public void openFragment(Fragment fragment, Bundle options, OpenMode mode) {
        if (mode == OpenMode.REPLACE) {
            clearHistory();
        }
        push(fragment);
    }

    /** An activity result goes on to the pages and dialogs that this router holds. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment page : getChildFragmentManager().getFragments()) {
            page.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Shows a dialog fragment over this router's pages. Options and transition are not used. */
    public void showDialog(androidx.fragment.app.DialogFragment dialog, Bundle options, Object transition) {
        dialog.show(getChildFragmentManager(), null);
    }

    /** Kotlin's default-arguments form of push: only the fragment is used. */
    public static void pushDefault(RouterFragment router, Fragment fragment, Object options, Object listener, int mask, Object marker) {
        router.push(fragment);
    }

    public void push(Fragment fragment) {
        FragmentManager manager = getChildFragmentManager();
        boolean first = manager.getFragments().isEmpty();
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction()
                .replace(requireView().getId(), fragment);
        if (!first) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public boolean hasContent() {
        return isAdded() && !getChildFragmentManager().getFragments().isEmpty();
    }

    public Fragment getTopBaseFragment() {
        if (!isAdded()) {
            return null;
        }
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    /** Pops one page; false when only the root is left. */
    public boolean handleBack() {
        FragmentManager manager = getChildFragmentManager();
        if (manager.getBackStackEntryCount() == 0) {
            return false;
        }
        manager.popBackStack();
        return true;
    }

    public void goBack() {
        if (!handleBack()) {
            requireActivity().onBackPressed();
        }
    }

    public void popToRoot() {
        FragmentManager manager = getChildFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack(manager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /** Pops every page pushed on the back stack; the root page stays. */
    public void clearBackStack() {
        getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /** Takes one page out of the router. */
    public void removeFragment(Fragment fragment) {
        getChildFragmentManager().beginTransaction().remove(fragment).commit();
    }

    /** The listener hears of every fragment that this router's pages attach. */
    public void addFragmentListener(FragmentManager.FragmentLifecycleCallbacks listener) {
        getChildFragmentManager().registerFragmentLifecycleCallbacks(listener, false);
    }

    public void removeFragmentListener(FragmentManager.FragmentLifecycleCallbacks listener) {
        getChildFragmentManager().unregisterFragmentLifecycleCallbacks(listener);
    }

    public void clearHistory() {
        FragmentManager manager = getChildFragmentManager();
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        List<Fragment> fragments = manager.getFragments();
        if (!fragments.isEmpty()) {
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            for (Fragment fragment : fragments) {
                transaction.remove(fragment);
            }
            transaction.commitNow();
        }
    }
}
