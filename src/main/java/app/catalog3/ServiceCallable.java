/*
 * Wraps a job that needs a Service in a Callable, fixing the service and the kind at construction.
 * SubscriptionStatusLoader.loadStatusAsync uses kind 0 to hand the blocking status load to
 * jn.u_2.r.
 */
package app.catalog3;

import app.catalog.ReloadHandler;

import com.evsanor.pressreader.android.core.Service;

import java.util.concurrent.Callable;

public final class ServiceCallable implements Callable {
	@Override
	public final Object call() {
		// kind 0 loads the subscription status. Any other kind executes
		// ReloadHandler.getCatalog(service, false).isCatalogEmpty().
		switch (kind) {
			case 0:
				// Can return null, because loadStatus returns null on any failure.
				return SubscriptionStatusLoader.loadStatus(this.service);
			default:
				return ReloadHandler.getCatalog(this.service, false).isCatalogEmpty();
		}
	}

	public ServiceCallable(Service service, int kind) {
		this.kind = kind;
		this.service = service;
	}

	public final int kind;
	public final Service service;
}
