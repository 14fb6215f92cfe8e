package app.playback;

/** What an audio playlist plays. */
public enum ContentType {
    ISSUE,
    HOME_FEED,
    SINGLE_ARTICLE
}
