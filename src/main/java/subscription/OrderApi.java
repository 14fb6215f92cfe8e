/*
 * Sends subscription orders to a service as XML fragments attached to ServiceRequest. addOrder
 * builds a one-year, every-day order and reads the response's status text into a ResultHolder. Any
 * status other than "AddOrder OK" becomes a ResponseException that is rethrown to the caller.
 * Other failures are only logged, after which the subscription sync is started. deleteOrder sends
 * the item id, with CID and supplement flags only when supplements are included.
 */
package subscription;

import app.activation.IndexedListListener;
import app.catalog3.ServiceRequest;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.exception.ResponseException;
import app.model.ResultHolder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class OrderApi {

	/**
	 * Try and add order = subscribe to service.
	 */
	public final void addOrder(String cid, boolean includeSupplements, Service service) throws ResponseException {
		// A ResponseException is logged and rethrown, so the sync call at the end is skipped. Any
		// other exception is logged under "AutoDelivery" and swallowed, and execution continues to
		// the sync.
		try {
			Calendar calendar = Calendar.getInstance();
			// Locale.US keeps the MM/dd/yyyy output in ASCII digits whatever the device locale is.
			DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
			ResultHolder resultHolder = new ResultHolder();
			// Creating an request XML
			String activation = "<activation-id>" + service.getActivationId() + "</activation-id>";
			String xml = activation + "<CID>" + cid + "</CID>";
			xml = xml + "<subscribe-only>1</subscribe-only>";
			xml = xml + "<start-date>" + dateFormat.format(calendar.getTime()) + "</start-date>";
			// The order ends one year after today
			calendar.add(1, 1);
			xml = xml + "<end-date>" + dateFormat.format(calendar.getTime()) + "</end-date>";
			// The boolean becomes "1" or "0" inside include-supplements.
			String xmlWithSupplements = xml + String.format(Locale.US, "<include-supplements>%s</include-supplements>", new Object[]{includeSupplements ? "1" : "0"});
			// Print copies are 0, and every weekday from Monday to Sunday is scheduled with 1.
			String requestXml = (xmlWithSupplements + "<print-copies>0</print-copies>") + "<schedule-Mon>1</schedule-Mon>";
			requestXml = requestXml + "<schedule-Tue>1</schedule-Tue>";
			requestXml = requestXml + "<schedule-Wed>1</schedule-Wed>";
			requestXml = requestXml + "<schedule-Thu>1</schedule-Thu>";
			requestXml = requestXml + "<schedule-Fri>1</schedule-Fri>";
			requestXml = requestXml + "<schedule-Sat>1</schedule-Sat>";
			requestXml = requestXml + "<schedule-Sun>1</schedule-Sun>";
			ServiceRequest serviceRequest = new ServiceRequest("create-order2", false);
			// resultHolder is given to the listener on the status child, and the check after
			// sending reads its value.
			serviceRequest.responseElement.getChild("status").setEndTextElementListener(new IndexedListListener(resultHolder, 2));
			serviceRequest.extraAuthXml = requestXml;
			serviceRequest.sendWithDefaultTimeouts(service, null);
			// If no status text arrives, value does not equal "AddOrder OK", so this also throws.
			if (!"AddOrder OK".equals(resultHolder.value)) {
				throw new ResponseException(-1, "Failed");
			}
		} catch (ResponseException e) {
			ot.a_2.a(e);
			throw e;
		} catch (Exception e) {
			ot.a_2.a_3 logger = ot.a_2.a;
			logger.o("AutoDelivery");
			logger.d(e);
		}
		// Reached only after a successful order or a swallowed non-response exception.
		SubscriptionRepository.loadSubscriptions().f();
	}

	/**
	 * Deletes a subscription order.
	 * @param service selected service
	 * @param id Unique ID of subscription
	 * @param cid CID part of subscription
	 * @param includeSupplements Should we include supplements?
	 * @param keepParent - keep parent?
	 * @throws Exception
	 */
	public final void deleteOrder(Service service, long id, String cid, boolean includeSupplements, boolean keepParent) throws Exception {
		ServiceRequest request = new ServiceRequest("delete-order", false);
		// Example: id 42 with includeSupplements false sends only "<item-id>42</item-id>".
		// keepParent is read only when includeSupplements is true.
		String xml = "<item-id>" + id + "</item-id>";
		if (includeSupplements) {
			xml = xml + " <CID>" + cid + "</CID> <include-supplements>1</include-supplements>";
			if (keepParent) {
				xml = android.support.v4.media.c_2.b(xml, " <keep-parent>1</keep-parent>");
			}
		}
		request.extraAuthXml = xml;
		// Errors propagate to the caller. SubscriptionRepository.deleteSubscription catches them
		// and returns false.
		request.sendWithDefaultTimeouts(service, null);
	}
}
