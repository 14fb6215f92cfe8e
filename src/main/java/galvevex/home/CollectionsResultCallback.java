package galvevex.home;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

/** The collections picker closed with a choice: the home feed loads again with it. */
public final class CollectionsResultCallback implements FragmentResultListener {
    public final HomeFragment fragment;

    public CollectionsResultCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        fragment.viewModel.refresh();
    }
}
