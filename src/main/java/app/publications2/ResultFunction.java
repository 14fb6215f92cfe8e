/*
 * Casts each input to Resource and returns what the owning SearchViewModel2 produces from it
 * through toStatus.
 */
package app.publications2;

import app.model.Resource;

public final class ResultFunction implements n.a_2 {
    public final SearchViewModel2 owner;

    @Override
    public final Object apply(Object o) {
        return this.owner.toStatus((Resource) o);
    }

    public ResultFunction(SearchViewModel2 searchViewModel2) {
        super();
        this.owner = searchViewModel2;
    }
}
