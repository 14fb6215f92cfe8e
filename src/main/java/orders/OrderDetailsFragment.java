package orders;

import app.billing.BillingRepository;
import base.StateViewModel;
import issueaccess.IssueAccessRepository;

import app.analytics.AnalyticsService;
import app.database.FilterDatabase;
import app.model.Reachability;
import app.model.ServiceLookup;
import config.AppConfiguration;
import config.UserSettings;
import holder.ServiceStatus;
import hotspot.HotSpotHelper;
import output.OutputStore;
import playback.PlaybackController;

/**
 * View model of the order details screen, keyed in the main component's map.
 */
public final class OrderDetailsFragment extends StateViewModel<OrderDetailsState> {
    public final Reachability reachability;
    public final ServiceLookup serviceLookup;
    public final OutputStore outputStore;
    public final PlaybackController playbackController;
    public final ServiceStatus serviceStatus;
    public final FilterDatabase filterDatabase;
    public final HotSpotHelper hotSpotHelper;
    public final AnalyticsService analyticsService;
    public final AppConfiguration appConfiguration;
    public final UserSettings userSettings;
    /** Whether the order details of the current service are loaded. */
    public boolean loaded;
    public final OrderModel orderModel = new OrderModel();
    /** The thumbnail address of the order's service. */
    public String thumbnailUrl;
    public final IssueAccessRepository issueAccessRepository = new IssueAccessRepository(new BillingRepository());
    public final StatusRepository statusRepository = new StatusRepository();
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public OrderDetailsFragment(Reachability reachability, ServiceLookup serviceLookup, OutputStore outputStore,
                                PlaybackController playbackController, ServiceStatus serviceStatus, FilterDatabase filterDatabase,
                                HotSpotHelper hotSpotHelper, AnalyticsService analyticsService, AppConfiguration appConfiguration,
                                UserSettings userSettings) {
        super(new OrderDetailsState());
        this.reachability = reachability;
        this.serviceLookup = serviceLookup;
        this.outputStore = outputStore;
        this.playbackController = playbackController;
        this.serviceStatus = serviceStatus;
        this.filterDatabase = filterDatabase;
        this.hotSpotHelper = hotSpotHelper;
        this.analyticsService = analyticsService;
        this.appConfiguration = appConfiguration;
        this.userSettings = userSettings;
    }

    public void setIssueDateInfo(com.evsanor.pressreader.android.core.catalog.IssueDateInfo issueDateInfo) {
        orderModel.settings.issueDate = issueDateInfo;
    }

    /** The service changed: the details loaded for the old one no longer count. */
    public void refresh() {
        loaded = false;
    }

    /** Whether the order's actions show: once the details are loaded. */
    public boolean getActions() {
        return loaded;
    }

    /** Shows the current state again, after loaded changed. */
    public void updateUi() {
        stateData.setValue(currentState.getValue());
    }
}
