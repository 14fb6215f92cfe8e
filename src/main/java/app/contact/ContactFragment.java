package app.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.account2.ClickDispatcher;
import app.contactui.ContactInfoBinding;

/** The contact page: a tap on the phone number opens the dialer with it. */
public class ContactFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ContactInfoBinding binding = ContactInfoBinding.inflate(inflater, container, false);
        binding.phoneNumberView.setOnClickListener(new ClickDispatcher(binding, this, 1));
        return binding.getRoot();
    }
}
