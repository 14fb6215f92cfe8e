/*
 * Serves as a consumer whose kind chooses the reaction on its SettingsViewModel: kind 0 calls
 * refresh on the view model's repository, and every other kind calls reload. The accepted value
 * itself is never read.
 */
package app.publications2;

public final class SearchEventConsumer implements nn.e {
    public final int kind;
    public final SettingsViewModel owner;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    SettingsViewModel viewModel = this.owner;
                    viewModel.repository.refresh();
                    return;
                }
            // Any kind other than 0, negative ones included, takes this branch.
            default:
                {
                    SettingsViewModel viewModel = this.owner;
                    viewModel.reload();
                    return;
                }
        }
    }

    public SearchEventConsumer(SettingsViewModel settingsViewModel, int kind) {
        this.kind = kind;
        this.owner = settingsViewModel;
    }
}
