package radio;

import articles.ArticleBundle;

/**
 * What the progress screen shows.
 */
public abstract class ProgressState {

    /** Loading. */
    public static final class Loading extends ProgressState {
    }

    /** Loaded articles, with the publication, settings and configuration they are shown with. */
    public static final class Content extends ProgressState {
        public final ArticleBundle data;
        public final Object newspaper;
        public final Object settings;
        public final Object config;

        public Content(ArticleBundle data, Object newspaper, Object settings, Object config) {
            this.data = data;
            this.newspaper = newspaper;
            this.settings = settings;
            this.config = config;
        }
    }

    /** Ready to play content of the given type. */
    public static final class Ready extends ProgressState {
        public final app.playback.ContentType type;

        public Ready(app.playback.ContentType type) {
            this.type = type;
        }
    }
}
