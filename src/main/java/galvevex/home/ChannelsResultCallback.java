package galvevex.home;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

/** The channels picker closed with a choice: the home feed loads again with it. */
public final class ChannelsResultCallback implements FragmentResultListener {
    public final HomeFragment fragment;

    public ChannelsResultCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        fragment.viewModel.refresh();
    }
}
