package config;

import android.content.Context;
import android.content.SharedPreferences;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

/**
 * The reader's own settings, kept in the app's shared preferences. The fields hold the values
 * read by the last refresh; the methods read the preferences as they are now.
 */
public class UserSettings {

    /** Postpone-sleep choices in milliseconds; getSleepOptions gives their labels in the same order. */
    public static final long[] postponeSleepOptions = {0L, 5 * 60000L, 15 * 60000L, 30 * 60000L, 60 * 60000L};

    public final SharedPreferences preferences;

    /** The app's configuration, read by the reader's own settings. */
    public AppConfiguration getAppConfig() {
        return app.core.ServiceLocator.getInstance().getAppConfiguration();
    }

    /** Marks onboarding as still to be shown. */
    public void setOnboardingPending(boolean pending) {
        preferences.edit().putBoolean("onboarding_pending", pending).apply();
    }
    public final SharedPreferences prefs;
    /** The last push token the messaging service gave, saved as "push_id". */
    public String pushToken;
    public final SharedPreferences sharedPreferences;

    public boolean fullScreen;
    public boolean showHighlights;
    public boolean hideNavigation;
    public long postponeSleep;
    /** A single tap zooms the page, saved as "single_tap_zoom". */
    public boolean singleTapZoom;
    /** Whether article comments are shown, saved as "comments_enabled". */
    public final io.reactivex.subjects.BehaviorSubject<Boolean> commentsEnabled = io.reactivex.subjects.BehaviorSubject.create();

    public UserSettings(Context context) {
        this.preferences = context.getSharedPreferences(AppConfiguration.appName, Context.MODE_PRIVATE);
        this.prefs = this.preferences;
        this.sharedPreferences = this.preferences;
        refresh();
    }

    /** Stores an on/off account option (such as "newsdigest" or "promo") under its name. */
    public void setOption(String name, boolean enabled) {
        preferences.edit().putBoolean(name, enabled).apply();
    }

    public void refresh() {
        fullScreen = preferences.getBoolean("full_screen", false);
        showHighlights = preferences.getBoolean("show_highlights", true);
        hideNavigation = preferences.getBoolean("hide_navigation", false);
        pushToken = preferences.getString("push_id", "");
        postponeSleep = preferences.getLong("postpone_sleep", 0L);
        singleTapZoom = preferences.getBoolean("single_tap_zoom", false);
        commentsEnabled.onNext(preferences.getBoolean("comments_enabled", true));
    }

    public void reset() {
        preferences.edit().clear().apply();
        refresh();
    }

    public boolean isEnabled() {
        return preferences.getBoolean("enabled", true);
    }

    public boolean isEnabled(String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean isSmartFlowEnabled() {
        return preferences.getBoolean("smart_flow", false);
    }

    public boolean isSmartZoomEnabled() {
        return preferences.getBoolean("smart_zoom", false);
    }

    public boolean isTtsEnabled() {
        return preferences.getBoolean("tts", false);
    }

    public boolean isSyncEnabled() {
        return preferences.getBoolean("sync", true);
    }

    public boolean isDebugLogging() {
        return preferences.getBoolean("debug_logging", false);
    }

    public boolean isAutoDownloadEnabled() {
        return preferences.getBoolean("auto_download", false);
    }

    /** Downloads wait for wifi: the settings' mobile data switch is off. */
    public boolean isWifiOnlyDownload() {
        return preferences.getBoolean("data_access_wifi", false);
    }

    public boolean isDataAccessWifi() {
        return preferences.getBoolean("data_access_wifi", false);
    }

    public boolean isNewArticleViewEnabled() {
        return preferences.getBoolean("new_article_view", false);
    }

    public boolean isEditingAllowed() {
        return preferences.getBoolean("editing_allowed", true);
    }

    public boolean isSinglePageForced(String cid) {
        return preferences.getBoolean("single_page_" + cid, false);
    }

    public boolean isDoublePageForced(String cid) {
        return preferences.getBoolean("double_page_" + cid, false);
    }

    public int getFontSizeLevel() {
        return preferences.getInt("font_size_level", 0);
    }

    public int getTextSizeOffset() {
        return getFontSizeLevel();
    }

    public NewspaperFilter.SortType getNewspaperSortType() {
        return NewspaperFilter.SortType.valueOf(preferences.getString("newspaper_sort_type", NewspaperFilter.SortType.Title.name()));
    }

    public String[] getSleepOptions() {
        String[] labels = new String[postponeSleepOptions.length];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = postponeSleepOptions[i] / 60000L + " min";
        }
        return labels;
    }

    public int getSleepOptionIndex() {
        for (int i = 0; i < postponeSleepOptions.length; i++) {
            if (postponeSleepOptions[i] == postponeSleep) {
                return i;
            }
        }
        return 0;
    }

    /** The most issues of one title the library keeps; 0 keeps them all. */
    public int getMaxIssuesPerTitle() {
        return preferences.getInt("auto_cleanup_period", 0);
    }

    /** Whether the settings page may show its prompt again. */
    public void setPromptEnabled(boolean enabled) {
        preferences.edit().putBoolean("prompt_enabled", enabled).apply();
    }

    public void setAutoCleanUpPeriod(int period) {
        preferences.edit().putInt("auto_cleanup_period", period).apply();
    }

    public void setHasSubscriptions(boolean hasSubscriptions, boolean commit) {
        SharedPreferences.Editor editor = preferences.edit().putBoolean("has_subscriptions", hasSubscriptions);
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
