/*
 * Maps a hub newspaper item to its newspaper's cid. The shared instance is passed with the ","
 * separator when HubResultConsumer builds the single cache key for all hub newspapers.
 */
package app.hub;

import com.evsanor.pressreader.android.publications.model.HubItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NewspaperCidMapper extends Lambda implements Function1 {
    public static final NewspaperCidMapper instance = new NewspaperCidMapper();

    @Override
    public final Object invoke(Object obj) {
        HubItem.Newspaper newspaper = (HubItem.Newspaper) obj;
        String cid = newspaper.getNewspaper().cid;
        return cid;
    }

    public NewspaperCidMapper() {
        super(1);
    }
}
