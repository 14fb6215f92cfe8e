/*
 * Rx function whose behavior is chosen by kind. Kind 0 takes a string, loads it through a new
 * FavoritesManager using NewspaperLoader, observes the load on go.a_2.b, and passes the loaded
 * value to NewspaperConsumer for the target service, returning the result as a completable-style
 * wrapper. Any other kind takes a list of ArticleSource2, collects their ids, and asks PageSetApi
 * for the collections of those page sets, mapping the answer with CollectionResultMapper over the
 * original list. ServiceResultMapper kind 0 creates one kind 0 instance per stream of list items.
 */
package app.account3;

import com.evsanor.pressreader.android.core.Service;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.catalog3.NewspaperConsumer;
import app.catalog3.NewspaperLoader;
import app.catalog3.PageSetApi;
import app.favorites.FavoritesManager;
import app.pageset.ArticleSource2;
import app.search.CollectionResultMapper;
import jn.u_2;
import io.reactivex.functions.Function;
import sn.k_2;
import sn.s_2;
import xn.j_2;
import xn.n_2;
import xn.q;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceIssueMapper implements Function {
    public final int kind;
    public final Service service;

    public ServiceIssueMapper(Service service, int kind) {
        this.kind = kind;
        this.service = service;
    }

@Override
public final Object apply(Object obj) {
    int i = this.kind;
    Service service = this.service;
    switch (i) {
        case 0:
            Intrinsics.checkNotNullParameter(service, "$to");
            Intrinsics.checkNotNullParameter((String) obj, "it");
            FavoritesManager dataSource = new FavoritesManager(6);
            u_2 loaded = new n_2<>(new NewspaperLoader(dataSource, (String) obj, 0)).u(go.a_2.b);
            k_2 completable = new k_2<>(new j_2<>(loaded, new NewspaperConsumer(dataSource, service)));
            // If the completable is a qn.c_2, the value of its c() is returned directly; otherwise
            // the completable is wrapped in s_2.
            return (Object) completable instanceof qn.c_2 ? ((qn.c_2) (Object) completable).c() : new s_2<>(completable);
        default:
            List list = (List) obj;
            // The HashSet drops repeated ids, so pages with ids a, a and b produce a request for
            // {a, b} only.
            HashSet hashSet = new HashSet();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                hashSet.add(((ArticleSource2) it.next()).id);
            }
            return new q<>(PageSetApi.getCollectionsForPageSets(service, hashSet), new CollectionResultMapper(list, 1));}
}
}
