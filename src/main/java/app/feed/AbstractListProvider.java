/*
 * Base for AccessProvider subclasses that must also expose their article items as an RxJava
 * Observable emitting lists, through fetchItems.
 */
package app.feed;

import com.evsanor.pressreader.android.core.Service;

import items.ArticleItem;

import java.util.List;

public abstract class AbstractListProvider extends AccessProvider {
    public AbstractListProvider(Service service) {
        super(service);
    }

    public abstract io.reactivex.Observable<List<ArticleItem>> fetchItems();
}
