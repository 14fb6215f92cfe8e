/*
 * Forwards each value it consumes to the live data's m method, casting it to ResultEvent for type
 * 0 and to Resource otherwise; a value of another type throws ClassCastException.
 */
package app.article;

import androidx.lifecycle.g0_2;

import app.messages.ResultEvent;
import app.model.Resource;

public final class ValueForwarder implements nn.e {
    public final int type;
    public final g0_2 liveData;

    public ValueForwarder(g0_2 mutableLiveData, int i) {
        this.type = i;
        this.liveData = mutableLiveData;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                this.liveData.m((ResultEvent) obj);
                return;
            default:
                this.liveData.m((Resource) obj);
                return;
        }
    }
}
