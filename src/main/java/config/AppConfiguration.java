package config;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's configuration: one section per area, each a plain holder of flags and values. A new
 * configuration holds the defaults; appName is set once at startup by ServiceLocator.
 */
public class AppConfiguration {

    public static String appName;

    public static final Companion Companion = new Companion();

    public final String appId;

    public final Context context;

    public final Section accountFeatures = new Section();
    public final Section article = new Section();
    public final Section favorites = new Section();
    public final Section featureFlags = new Section();
    public final Section kym = new Section();
    public final Section onboardingExperiment = new Section();
    public final Section payment = new Section();
    public final Section premium = new Section();
    public final Section syncConfig = new Section();
    public final Section tips = new Section();
    public final Section toolbarConfig = new Section();
    /** The web banner over the publications list. */
    public final Section banner = new Section();
    public final Section webViewer = new Section();
    public final Section deepLinks = new Section();
    public final PushConfig pushConfig = new PushConfig();
    public final Section watermark = new Section();

    public final Account account = new Account();
    public final Config config = new Config();
    public final Articles articles = new Articles();
    public final Books books = new Books();
    public final Catalog catalog = new Catalog();
    public final CatalogConfig catalogConfig = new CatalogConfig();
    public final Device device = new Device();
    public final Editions editions = new Editions();
    public final DeviceSettings deviceSettings = new DeviceSettings();
    public final Features features = new Features();
    public final AutoDownload autoDownload = new AutoDownload();
    public final Home homeFeed = new Home();
    public final Home homeSettings = new Home();
    public final HomeConfig homeConfig = new HomeConfig();
    public final Library library = new Library();
    public final MyLibrary myLibrary = new MyLibrary();
    public final Network network = new Network();
    public final Options options = new Options();
    public final PianoConfig pianoConfig = new PianoConfig();
    public final Publication publication = new Publication();
    public final Publications publications = new Publications();
    public final Purchases purchases = new Purchases();
    public final Radio radio = new Radio();
    public final Reader reader = new Reader();
    public final Reading reading = new Reading();
    public final Search search = new Search();
    public final SearchConfig searchConfig = new SearchConfig();
    public final Settings settings = new Settings();
    public final Social social = new Social();
    public final Appearance appearance = new Appearance();
    public final Sorting sorting = new Sorting();
    public final Startup startup = new Startup();
    public final Authorization authorization = new Authorization();
    public final Onboarding onboarding = new Onboarding();
    public final Subscription subscription = new Subscription();
    public final SubscriptionLevel subscriptionLevel = new SubscriptionLevel();

    public AppConfiguration(Context context) {
        this.appId = context.getPackageName();
        this.context = context;
        syncConfig.enabled = true;
        article.enabled = true;
        tips.enabled = true;
    }

    public Context getContext() {
        return context;
    }

    /** Called when the device configuration changes; the values here are the defaults, read from nothing. */
    public void reload() {
    }

    /** Called after reload to apply the values; nothing here depends on them. */
    public void update() {
    }

    public static final class Companion {
        public final String getDatabaseName() {
            return appName;
        }
    }

    public enum AccessLevel { Free, RequiresLogin, RequiresSubscription }

    public enum PublicationType { None, Bookmarks, PublicationsRSSFeed }

    public enum SortOrder { Default, Date, Favorites }

    public enum SortType { Default, Date, Custom }

    public enum TitleStyle { Fixed, Sticky }

    public enum HomeLayout { DEFAULT, MULTIPLE_RSS_ONLY_HAMBURGER }

    public enum HomeLayoutMode { DEFAULT, PUBLICATIONS_AND_RSS }

    public static class Section {
        public boolean enabled;
    }

    /** The auto-download offer is shown at most maxShownTimes within intervalDays. */
    public static final class AutoDownload {
        public int maxShownTimes = 3;
        public int intervalDays = 7;
    }

    /** pushId: the app's own push sender id; empty when the app's push service is used. */
    public static final class PushConfig {
        public String pushId = "";
    }

    public static final class Account {
        public boolean signInEnabled = true;
        public boolean fullVersion;
        public boolean canManageSubscription;
        /** The address where the account is managed; empty when the app's own account screen does it. */
        public String manageAccountUrl = "";
    }

    public static final class Config {
        public boolean collectionsEnabled = true;
    }

    public static final class Articles {
        public AccessLevel accessLevel = AccessLevel.Free;
        public boolean meteredAccess;
        public boolean showHashtags = true;
        public boolean hashtagSymbol;
        public boolean showMoreArticles;
        public boolean showSourceInfo;
    }

    public static final class Books {
        public boolean searchEnabled;
    }

    public static final class Catalog {
        public boolean customCatalogEnabled;
        public boolean defaultSortOnly;
        public boolean hideSubscriptions;
        public NewspaperSettings newspaperSettings = new NewspaperSettings();
        public PublicationType publicationType = PublicationType.None;
        public boolean publicationTypeEnabled;
        public String subscriptionUrl = "";
    }

    public static final class NewspaperSettings {
    }

    public static final class CatalogConfig {
        /** A catalog updated longer ago than this (6 h) is updated in full; a newer one reloads its issues only. */
        public long maxAgeMillis = 6 * 3600000L;
    }

    public static final class Device {
        public boolean isTablet;
        public boolean sleepControlHidden;
    }

    public static final class DeviceSettings {
        public boolean hideHotSpot;
        public boolean hideFloatingButtons;
        public boolean reportBuildVersion;
    }

    /** How the app's text looks. */
    public static final class Appearance {
        /** Whether the system font is used in articles instead of the app's serif font. */
        public boolean useDefaultFont;
    }

    public static final class Features {
        public boolean enabled;
        /** Whether the app is a single publisher's app. */
        public boolean publisherMode;
        public boolean accountRequired;
        public boolean anonymousAccess;
        public boolean bookmarksEnabled;
        public boolean booksEnabled;
        public boolean collectionsEnabled = true;
        public boolean deviceAuthorization;
        public boolean favoritesEnabled = true;
        /** On in the shipped configuration: the settings show the HotSpot section. */
        public boolean hotspotsEnabled = true;
        public boolean kymEnabled;
        public boolean loginEnabled = true;
        /** Saving to collections goes through the collection picker (CollectionEditDialog). */
        public boolean pageSetEnabled = true;
        public boolean preloadEnabled = true;
        public boolean savedPagesEnabled = true;
        public Set<String> secureContentCids = new HashSet<>();
        public boolean signInOnly;
        public boolean signUpDisabled;
        public boolean topicsSearch = true;
    }

    public static final class Home {
        public boolean useArticleLayout;
        public TitleStyle titleStyle = TitleStyle.Fixed;
        public PublicationType publicationType = PublicationType.None;
        public HomeLayout homeLayout = HomeLayout.DEFAULT;
    }

    public static final class HomeConfig {
        public HomeLayoutMode homeLayout = HomeLayoutMode.DEFAULT;
        public PublicationType publicationType = PublicationType.None;
    }

    public static final class Library {
        public boolean showLimitedPublications;
    }

    public static final class MyLibrary {
        public boolean keepExpiredItems;
    }

    public static final class Network {
        public boolean offlineFallback;
    }

    public static final class Options {
        public boolean enabled;
        public boolean hideShare;
    }

    public static final class PianoConfig {
        public String apiKey = "";
        public String apiUrl = "";
    }

    public static final class Publication {
        /** The home feed's type; the shipped one has a feed (FeedFactory: none gives a feed of no articles). */
        public PublicationType type = PublicationType.PublicationsRSSFeed;
        public String collectionId = "";
        public String collectionName = "";
        public String profileId = "";
    }

    public static final class Publications {
        public boolean enabled = true;
        public boolean autoLoad;
        public PublicationType homeType = PublicationType.None;
        public SortOrder sortOrder = SortOrder.Default;
    }

    public static final class Purchases {
        public boolean googleStore;
    }

    public static final class Radio {
        public boolean available = true;
        public boolean enabled;
    }

    public static final class Reader {
        public boolean navigationPanel;
        public long pageTrackingDelay;
        public boolean preloadOnCellular;
        public boolean tapWithoutArticle;
    }

    public static final class Reading {
        public PublicationType publicationType = PublicationType.None;
        /** Whether bundles can be bought from the article paywall. */
        public boolean bundlesEnabled;
        /** Whether the publication logo shows in place of its title. */
        public boolean logoMode;
        /** Whether articles open in a popup on large screens. */
        public boolean popupArticles;
        /** Whether issues open without a subscription. */
        public boolean isFreeAccess;
        /** Whether articles can be translated. */
        public boolean translationEnabled = true;
    }

    public static final class Editions {
        public boolean localTitlesEnabled;
    }

    public static final class Search {
        public boolean filtersEnabled;
    }

    public static final class SearchConfig {
        public boolean enabled;
        public int mode;
    }

    public static final class Settings {
        /** Whether featured content follows the user's status. */
        public boolean statusTrackingEnabled;
        public boolean highlights;
        public boolean offlineMode;
        public boolean smartZoom;
        public boolean subscribed;
        public String appboyApiKey = "";
        public String compassApiKey = "";
        public String comscorePublisherId = "";
        public String supportAppId = "";
        public String supportUserId = "";
        public String supportKey = "";
        public String topic = "";
    }

    public static final class Social {
        public boolean commentsEnabled = true;
        /** Whether hyphenation is turned off in article titles and text. */
        public boolean disableHyphenation;
        public boolean votingEnabled = true;
    }

    public static final class Sorting {
        public boolean byOrder;
    }

    public static final class Authorization {
        public boolean externalAccountsOnly;
        /** The sign-in dialog opens on its page of sign-in providers (email among them), the way to its form. */
        public boolean socialSignInEnabled = true;
        public boolean localAccountRequired;
        public boolean keepOpenOnRegistration;
    }

    public static final class Onboarding {
        public boolean hideBackButton;
    }

    public static final class Startup {
        public boolean skipAccountScreen;
    }

    public static final class Subscription {
        public boolean active;
        public boolean enabled = true;
        public String serviceId = "";
    }

    public static final class SubscriptionLevel {
        public int minimum;
    }
}
