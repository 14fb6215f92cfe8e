package subscription;

import android.sax.StartElementListener;

import com.evsanor.pressreader.android.core.Service;

import org.xml.sax.Attributes;

import java.util.List;

import model.SubscriptionRecord;

/**
 * Reads each subscription element of a "get-subscriptions" response (kind 0) into a record of the
 * service, from its id, cid, title, country and language attributes.
 */
public final class RegistrationEvent implements StartElementListener {
    public final Service service;
    public final List<SubscriptionRecord> records;
    public final int kind;

    public RegistrationEvent(Service service, List<SubscriptionRecord> records, int kind) {
        this.service = service;
        this.records = records;
        this.kind = kind;
    }

    @Override
    public final void start(Attributes attributes) {
        this.records.add(new SubscriptionRecord(Long.parseLong(attributes.getValue("id")), this.service.getName(),
                attributes.getValue("cid"), attributes.getValue("title"), attributes.getValue("country"),
                attributes.getValue("language")));
    }
}
