/*
 * Serves as a SAX start-element callback that appends data from each opened element to a shared
 * list: kind 0 builds an AccountDevice from the activation number, client number, name and two
 * integer timestamps, and any other kind splits a comma-separated bundleIds attribute into
 * separate strings.
 */
package app.activation;

import android.sax.StartElementListener;

import com.evsanor.pressreader.android.devicemanagement.model.AccountDevice;

import java.util.List;

import org.xml.sax.Attributes;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceListReader implements StartElementListener {
    public final int kind;
    public final List list;

    public DeviceListReader(List list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final void start(Attributes attr) {
        switch (kind) {
            case 0:
                List list = this.list;
                String activationNumber = attr.getValue("activation-number");
                String clientNumber = attr.getValue("client-number");
                String name = attr.getValue("client-name");
                // Both timestamps go through Integer.parseInt, which throws on a missing or
                // non-numeric value, so a bad element aborts parsing rather than being skipped.
                int last = Integer.parseInt(attr.getValue("last-active-at"));
                list.add(new AccountDevice(activationNumber, clientNumber, name, last, Integer.parseInt(attr.getValue("created-at"))));
                break;
            default:
                List bundleInGroups = this.list;

                Intrinsics.checkNotNullParameter(bundleInGroups, "$bundleInGroups");
                String bundleIds = attr.getValue("bundleIds");
                if (bundleIds != null) {
                    // With ignoreCase false and limit 0 the split is unlimited and keeps empty
                    // pieces, so "a,,b" adds three entries, one of them empty.
                    bundleInGroups.addAll(kotlin.text.StringsKt.split(bundleIds, new String[]{","}, false, 0));
                }
                break;
        }
    }
}
