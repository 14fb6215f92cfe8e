package app.listeners;

import android.widget.CompoundButton;

import app.publications2.PublicationViewModel;

import kotlin.jvm.internal.Ref;

/**
 * The auto-download switch: a user toggle asks the view model to download new issues or not. A
 * change made while the shared flag is raised came from the observed state and is not forwarded.
 */
public final class SubscribeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Ref.BooleanRef isProgrammaticChange;
    public final PublicationViewModel viewModel;
    public final int mode;

    public SubscribeCheckedListener(Ref.BooleanRef isProgrammaticChange, PublicationViewModel viewModel, int mode) {
        this.isProgrammaticChange = isProgrammaticChange;
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (!isProgrammaticChange.element) {
            viewModel.downloadEdition(isChecked);
        }
    }
}
