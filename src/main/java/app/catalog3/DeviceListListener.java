/*
 * Turns each device element of a response into an AccountDevice and appends it to the devices list
 * of the owning ServiceRequest.
 */
package app.catalog3;

import android.sax.StartElementListener;

import com.evsanor.pressreader.android.devicemanagement.model.AccountDevice;

import org.xml.sax.Attributes;

public final class DeviceListListener implements StartElementListener {
	@Override
	public final void start(Attributes attrs) {
		// Both timestamps go through Integer.parseInt. A missing or non-numeric value throws
		// NumberFormatException, and no device is added.
		AccountDevice ad = new AccountDevice(attrs.getValue("activation-number"), attrs.getValue("client-number"),
				attrs.getValue("client-name"),
				Integer.parseInt(attrs.getValue("last-active-at")), Integer.parseInt(attrs.getValue("created-at")));
		this.owner.devices.add(ad);
	}

	public DeviceListListener(ServiceRequest owner) {
		this.owner = owner;
	}

	public final ServiceRequest owner;
}
