package articles;

import io.reactivex.subjects.PublishSubject;

/**
 * An article's content changed; emitted on subject. loading tells whether an update is being
 * loaded.
 */
public class ArticleUpdate {
    public static final PublishSubject<ArticleUpdate> subject = PublishSubject.create();
    public static boolean loading;
}
