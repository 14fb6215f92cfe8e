package publications2;

import androidx.lifecycle.g0_2;

import events.ToolbarEvent;
import viewmodel.BasePublicationsViewModel;

/**
 * The publications toolbar's state: the filter events that its buttons post, each followed by null, go to
 * its list's view model's events.
 */
public class ToolbarModel {
    private final BasePublicationsViewModel viewModel;

    public ToolbarModel(BasePublicationsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @SuppressWarnings("unchecked")
    public g0_2<ToolbarEvent> getEvents() {
        return (g0_2<ToolbarEvent>) viewModel.getEvents();
    }
}
