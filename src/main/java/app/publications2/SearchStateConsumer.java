/*
 * Serves as a consumer that calls reload on its SettingsViewModel whenever it accepts a value. The
 * accepted value is never read. The kind field picks a branch, but both branches call reload, so
 * kind 0 and any other kind behave alike.
 */
package app.publications2;

public final class SearchStateConsumer implements nn.e {
    public final int kind;
    public final SettingsViewModel owner;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    SettingsViewModel viewModel = this.owner;
                    viewModel.reload();
                    return;
                }
            default:
                {
                    SettingsViewModel viewModel = this.owner;
                    viewModel.reload();
                    return;
                }
        }
    }

    public SearchStateConsumer(SettingsViewModel settingsViewModel, int kind) {
        this.kind = kind;
        this.owner = settingsViewModel;
    }
}
