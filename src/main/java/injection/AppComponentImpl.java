package injection;

import javax.inject.Provider;

import app.core.ServiceLocator;
import config.AppConfiguration;
import dialogs.ReaderDialogs;

/** The app graph: the configuration from the service locator and one set of reader dialogs. */
public class AppComponentImpl implements AppComponent {
    public final ReaderDialogs readerDialogs = new ReaderDialogs();
    public final Provider<AppConfiguration> appConfigurationProvider = () -> ServiceLocator.getInstance().getAppConfiguration();
    public final Provider<ReaderDialogs> readerDialogsProvider = () -> readerDialogs;
}
