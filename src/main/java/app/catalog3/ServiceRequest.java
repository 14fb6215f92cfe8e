/*
 * Sends named commands to a server as XML over HTTP POST and reads the XML reply, either through
 * android.sax listeners wired in the constructor or into an XmlNode tree. The request body comes
 * from a template, the command name and the auth XML. Parsing sets errorCode and errorMessage,
 * which then decide whether sendRequest returns, posts bus events or throws. In the tree path,
 * command nodes in the reply go into the static pendingCommands list, and processReloadCommands
 * consumes one ReloadCatalog entry after a request. Static helpers resolve the server URL through
 * serverManager, download files and parse GET responses.
 */
package app.catalog3;

import android.net.TrafficStats;
import android.sax.Element;
import android.sax.RootElement;
import android.text.TextUtils;
import android.util.Xml;

import app.activation.IndexedDateListener;
import app.catalog.LanguageCodes;
import app.catalog.ReloadHandler;
import app.core.ServiceLocator;
import app.issue.ErrorMessageListener;
import app.issue.StartElementListener2;
import bus.EventBus;
import com.evsanor.pressreader.android.core.Service;
import app.parsing.AttributeListener;
import com.evsanor.pressreader.android.core.net.exception.DeviceLimitException;
import com.evsanor.pressreader.android.core.net.exception.ResponseException;
import com.evsanor.pressreader.android.devicemanagement.model.AccountDevice;
import config.AppConfiguration;
import device.DeviceUtils;
import events.ServiceStatusEvent;
import pd.ServiceUpdatedEvent;
import flags.FeatureFlags;
import app.model.NetworkUtils;
import app.model.ResultHolder;
import listeners.ErrorCodeListener;
import logging.Log2;
import servers.ServerSelector;
import streams.Digest;
import app.xml.XmlNode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;

import javax.net.ssl.SSLException;

import org.xml.sax.ContentHandler;

public final class ServiceRequest {

	/**
	 * Chosen once at class load from a feature flag; getServerUrl also uses it as the monitor it
	 * waits on.
	 */
	public static final ServerSelector serverManager = FeatureFlags.deviceServerSelection.get() ? new DeviceUtils() : new DefaultServerSelector();
	
	/**
	 * Shared by every request and thread; each read or write of it is synchronized on the list
	 * itself.
	 */
	public static final LinkedList<Command> pendingCommands = new LinkedList<Command>();
	
	/**
	 * Zero means success; sendRequest checks it only after the reply has been parsed.
	 */
	public int errorCode;
	public String errorMessage;
	public String command;
	
	/**
	 * When false, sendRequest skips the service validity check and buildAuthXml sends only
	 * extraAuthXml.
	 */
	public boolean sendAuth = true;
	public boolean sendClientInfo = true;
	/**
	 * Goes after the authentication block, or on its own when no auth is sent.
	 */
	public String extraAuthXml = "";
	
	/**
	 * The SAX fields are set only when useTreeParser is false, and the XmlNode fields only when it
	 * is true.
	 */
	public Element responseElement;
	public RootElement rootElement;

	public XmlNode responseNode;
	public XmlNode parsedRoot;

	public boolean useTreeParser;
	
	/**
	 * Passed into DeviceLimitException together with limitInfo when the reply carries error code
	 * 201 or 202.
	 */
	public ArrayList<AccountDevice> devices = new ArrayList<>();
	public String limitInfo = null;
	/** What the reply's listeners gathered, when a caller keeps it here. */
	public Object result;
	
	/**
	 * An empty command is rejected with NullPointerException, the same as a null one, and instant
	 * apps are refused outright.
	 */
	public ServiceRequest(String command, boolean useTreeParser) {
		
		if (isInstantApp)
			throw new RuntimeException("Not supported for instant apps");
		
		if (TextUtils.isEmpty(command))
			throw new NullPointerException();
		
		this.command = command;
		this.useTreeParser = useTreeParser;
		
		if (useTreeParser) {
			// The tree path needs only an empty root, because parseResponse reads errors and
			// commands after the parse finishes.
			parsedRoot = new XmlNode();
		} else {
		
		// Configure parser
		rootElement = new RootElement("nd");
		Element child = rootElement.getChild("command");
	    // One holder is shared by the command's attribute listener and its data text listener, so
	    // both work on the same value.
	    ResultHolder<String> account = new ResultHolder<String>();
		child.setStartElementListener(new AttributeListener(account, 1));
	    Element data = child.getChild("data");
	    data.setEndTextElementListener(new IndexedDateListener(account, 6));
	    
	    responseElement = rootElement.getChild("response");
	    // The response listeners get this request so they can fill errorCode, errorMessage,
	    // devices and the user name during the parse.
	    responseElement.setStartElementListener(new StartElementListener2(this, 1));
	    
	    Element errorCode = responseElement.getChild("error-code");
	    errorCode.setEndTextElementListener(new ErrorCodeListener(this, 3));
	    
	    Element errorMessage = responseElement.getChild("error-message");
	    errorMessage.setEndTextElementListener(new ErrorMessageListener(this, 3));
	    
	    responseElement.getChild("user-activations").getChild("activation").setStartElementListener(new DeviceListListener(this));
	    responseElement.getChild("user-activations").getChild("user-name").setTextElementListener(new ArticleTextListener(this));

		}
	}
	
	public final void sendWithDefaultTimeouts(Service service, String serverUrl) throws Exception {
		// Uses 30-second connect and read timeouts.
		sendRequest(service, serverUrl, 30000, 30000);
	}
	
	/**
	 * Connects lazily, so the caller triggers the request by reading the response, and must
	 * disconnect afterwards.
	 */
	public static HttpURLConnection openConnection2(String strUrl) throws IOException {
		URL url = new URL(strUrl);
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setInstanceFollowRedirects(true);
		connection.setConnectTimeout(30000);
		connection.setReadTimeout(30000);
		connection.setRequestMethod("GET");
		return connection;
	}
	
	/**
	 * Downloads content from the specified url to the specified file.
	 * @param url url to use for download
	 * @param file file to store downloaded content
	 * @return true if file was downloaded successfully; false otherwise
	 */
	public static boolean downloadFile(Service service, String url, File file) {
		
		// Returns true only on HTTP 200 with a completed write. Any Throwable is logged and
		// swallowed.
		InputStream in = null;
		boolean result = false;
		HttpURLConnection connection = null;
		try {
			
			connection = openConnection2(url);
			if (connection.getResponseCode() == 200) {
				
				in = connection.getInputStream();				
				Digest.writeToFile(in, file.getAbsolutePath());
				
				// A null service is allowed; it just skips the timestamp update.
				if (service != null)
					service.lastContentUpdate = System.currentTimeMillis();
				
				result = true;
			}
			
		}
		catch (Throwable e) {
			
			Log2.Logger logger = Log2.DEFAULT;
			logger.tag("HttpRequestHelper");
			logger.error(e, "downloadContent failed from " + url);
			
		}
		finally {
			
			// Runs for non-200 replies as well as failures, so a false result never leaves a
			// partial or stale file behind.
			if (!result) {
				file.delete();
			}
			
			Digest.closeQuietly(in);
			if (connection != null) {
				connection.disconnect();
			}
			
		}
		return result;
		
	}
	
	public static void fetchAndParse(String url, ContentHandler contentHandler) throws Exception {
		
		// This call sits outside the try, so a malformed URL propagates, while read and parse
		// errors are only logged.
		HttpURLConnection connection = openConnection2(url);
		InputStream in = null;
		
		try {
			
			in = connection.getInputStream();
			if (ServiceLocator.getInstance().getReaderConfig().isDebugLogging()) {
				
				// With debug logging the whole body is buffered so it can be logged. readLine
				// drops line breaks, so "a\nb" is parsed as "ab".
				BufferedReader br = new BufferedReader(new InputStreamReader(in));
				StringBuilder sb = new StringBuilder();
				String line;
				
				while ((line = br.readLine()) != null) {
					sb.append(line); 
				}
				
				String content = sb.toString();
				Log2.Logger logger = Log2.DEFAULT;
				logger.tag("HttpRequestHelper");
				logger.debug(url + "->\n" + content);
				Xml.parse(content, contentHandler);
				
			} else {
				Xml.parse(in, Xml.Encoding.UTF_8, contentHandler);
			}
			
			
		}
		catch (Exception e) {
			Log2.Logger logger = Log2.DEFAULT;
			logger.tag("HttpRequestHelper");
			logger.error(e, "getContent failed from " + url);			
		}
		finally {
			
			if (in != null)
				try {
					in.close();
				} catch (IOException e) {
					Log2.report(e);
				}
			
			connection.disconnect();
			
		}
		
	}
	
	/**
	 * Key into serverUrls for the current server; serverManager's switching decides what it
	 * resolves to.
	 */
	public static String currentServer;
	/** The server environment the app talks to, and the path of each environment's services. */
	public static String environment = "production";
	public static final HashMap<String, String> environmentPaths = new HashMap<>();
	/** The servers by key, as the service locator lists them by server mode (ServerConfig.serverPaths). */
	public static final HashMap<String, String> serverUrls = app.server.ServerConfig.serverPaths;

	public static String getServerUrl(Service service) {
		
		// A service's own URL always wins over the shared server selection.
		if (service != null && !TextUtils.isEmpty(service.serverUrl)) {
			return service.serverUrl;
		}
		
		synchronized (serverManager) {
			// Waits in slices of up to 60 seconds while a server selection is running, checking
			// again after each wake-up. An interrupt is logged and the wait continues.
			while (serverManager.isRunning())
				try {
					serverManager.wait(60000);
				} catch (InterruptedException e) {
					Log2.report(e);
				}
		}
		
		return serverManager.resolveUrl(serverUrls.get(currentServer));
	}
	
	public static String[] getServerKeys() {
		
		HashMap<String, String> urls = serverUrls;
		// Keys come out in HashMap iteration order, not sorted.
		String[] result = new String[urls.size()];
		Iterator<String> iterator = urls.keySet().iterator();
		int index = 0;
		while(iterator.hasNext()) {
			result[index++] = iterator.next();
		}
		return result;
	}

	public static synchronized boolean canSwitchServer() {
		return serverManager.trySwitchServer();
	}

	public static Boolean isInstantApp = false;

	/**
	 * Network connectivity and service validity are checked before any connection is opened. An
	 * explicit serverUrl turns off server switching.
	 */
	public final void sendRequest(Service service, String serverUrl, int connectTimeout, int timeout) throws Exception {
		
		// Tags this thread's sockets so their traffic is counted under tag 1.
		TrafficStats.setThreadStatsTag(1);
		
		if (!NetworkUtils.isConnected())
			throw new IOException("No network connection");
		
		if (sendAuth && service != null && !service.valid)
			throw new IllegalArgumentException("Service is not valid");
		
		final String targetUrl = TextUtils.isEmpty(serverUrl) ? getServerUrl(service) : serverUrl;
		
		final URL connectionUrl = new URL(targetUrl);
		
		HttpURLConnection connection = null;
		InputStream in = null;
		
		try {
			
			connection = (HttpURLConnection) connectionUrl.openConnection();
			connection.setUseCaches(false);
			connection.setInstanceFollowRedirects(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
			connection.setDoOutput(true);
			connection.setConnectTimeout(connectTimeout);
			connection.setReadTimeout(timeout);
			
			connection.setRequestProperty("User-Agent", ServiceLocator.getInstance().preferences.userAgent);
			
			String request;
			try (OutputStream outputStream = connection.getOutputStream();
					OutputStreamWriter out = new OutputStreamWriter(outputStream, "UTF-8")) {
				// buildRequestXml leaves %s placeholders (its %%s), so this second format fills in
				// the request type and the auth body.
				request = String.format(buildRequestXml(), command, buildAuthXml(service));
				out.write(request);
			}
			
			Log2.requests().debug(command + "@" + targetUrl + " [RQ]: " + request);
			
			long requestStartTime = System.currentTimeMillis();
			in = connection.getInputStream();
			

			// get-titles is parsed straight from the stream unless debug logging is on. Other
			// commands are buffered so the body can be logged with timing and the "wc" header.
			if ("get-titles".equals(command) && !ServiceLocator.getInstance().getReaderConfig().isDebugLogging()) {
				
				if (useTreeParser) {
					parsedRoot.parseStream(in);
					parseResponse();
				} else {
					Xml.parse(in, Xml.Encoding.UTF_8, rootElement.getContentHandler());
				}
				
			} else {
				
				String content;
				try (BufferedReader br = new BufferedReader(new InputStreamReader(in))) {
					StringBuilder sb = new StringBuilder();
					String line;
					
					while ((line = br.readLine()) != null) {
						sb.append(line); 
					}
					
					content = sb.toString();
				}
				
				Log2.requests().info(command + "@" + targetUrl + " (wc:" + connection.getHeaderFields().get("wc") + "), " + (System.currentTimeMillis() - requestStartTime) + "ms, [RS]: " + content);
				
				if (useTreeParser) {
					parsedRoot.parseString(content);
					parseResponse();
				} else {
					Xml.parse(content, rootElement.getContentHandler());
				}
			}
			
			if (service != null) {
				service.onResponseReceived();
				// A parsed reply marks the service valid. onServiceAuthorized fires only when an
				// authenticated request with error code 0 flips it from invalid to valid.
				if (errorCode == 0 && !service.valid && sendAuth) {
					service.valid = true;
					ServiceLocator.getInstance().getStatusProvider().onServiceAuthorized();
				} else {
					service.valid = true;
				}
			}
			
		}
		catch (ConnectException 
				| SSLException 
				| SocketTimeoutException e) {
			
			Log2.report(e);
			
			// A failure is rethrown when the caller gave an explicit URL or no other server can be
			// switched to. Otherwise the same request is resent to the new current server, and
			// this recursion ends once canSwitchServer returns false.
			if (!TextUtils.isEmpty(serverUrl) || !canSwitchServer())
				throw e;
			
			Log2.requests().warn("Switching server to " + serverManager.resolveUrl(serverUrls.get(currentServer)) + ", Reason: " + e.getMessage());
			sendRequest(service, serverUrl, connectTimeout, timeout);
		}
		catch (FileNotFoundException e) {
			
			// HttpURLConnection throws FileNotFoundException from getInputStream on error statuses
			// such as 404, so the status and error body are logged before rethrowing.
			Log2.requests().error(command + "@" + targetUrl + " (wc:" + connection.getHeaderFields().get("wc") + "), [RS]: " + connection.getResponseCode() + "\n" + Digest.readStream(connection.getErrorStream()).toString());
			throw e;
		}
		finally {
			
			if (in != null)
				try {
					in.close();
				} catch (IOException e2) {
					Log2.report(e2);
				}
			
			if (connection != null)
				connection.disconnect();
		}
		
		// Example: 206 with auth error handling enabled posts ServiceUpdatedEvent, runs reload
		// commands and returns without throwing. 204 without that handling posts
		// ServiceStatusEvent when a service is given, then falls through to the reload step. 201
		// or 202 throw DeviceLimitException, and any other code throws ResponseException.
		if (errorCode != 0) {
			
			Log2.requests().error(errorMessage + " (" + errorCode + ") on " + command);
			
			if (service != null && !service.isAuthErrorHandlingDisabled() && (errorCode == 203 || errorCode == 204 || errorCode == 206)) {
				
				EventBus.DEFAULT.post(new ServiceUpdatedEvent(service));
				
				processReloadCommands(service);
				
				return;
				
			}
		
			if (errorCode == 204) {
	
				if (service != null)
					EventBus.DEFAULT.post(new ServiceStatusEvent(service));
				
			} else if (errorCode == 201 ||
					errorCode == 202) {
				
				throw new DeviceLimitException(errorCode, errorMessage, devices, limitInfo);
			}
			else
				throw new ResponseException(errorCode, errorMessage);
			
		}
		
		processReloadCommands(service);
	}

	public final void processReloadCommands(Service service) {
		// Copies the queue under the lock, then removes at most one ReloadCatalog command and
		// refreshes the catalog outside the lock. Commands of other types stay queued.
		final LinkedList<Command> commands = pendingCommands;
		ArrayList<Command> cloned;
		
		synchronized(commands) {
			cloned = new ArrayList<Command>(commands);
		}
		
		for (Command command : cloned) {
			if (!Command.ActionType.ReloadCatalog.equals(command.action))
				continue;
			
			synchronized(commands) {
				commands.remove(command);
			}
			ReloadHandler.getCatalog(service, false).refreshIfStale(true);
			break;
		}
	}
		
	public final String buildRequestXml() {
		
		String requestTemplate;
		
		String defaultServiceName = ServiceLocator.getInstance().preferences.defaultServiceName;
		AppConfiguration.DeviceSettings ds = ServiceLocator.getInstance().getAppConfiguration().deviceSettings;
		
		// Both branches return a template with two %s slots left for the request type and body;
		// only this branch first fills in the 13 escaped client-info values.
		if (sendClientInfo) {
			
			// client-type is always PC, while the subtype tells tablet from phone.
			final String clientType = DeviceUtils.isTablet() ? "AndroidTablet" : "AndroidPhone";
			
			requestTemplate = "<?xml version='1.0' encoding='UTF-8'?><nd version='1.0'><client-info>" +
					"<software>PRAndroid</software>" +
					"<version>%s</version>" +
					"<app-version>%s</app-version>" +
					"<client-type>PC</client-type>" +
					"<client-subtype>%s</client-subtype>" + 
					"<system-manufacturer>%s</system-manufacturer>" +
					"<system-model>%s</system-model>" +
					"<system-platform>%s</system-platform>" +
					"<installkey1>%s</installkey1>" +
					"<client-locale-language>%s</client-locale-language>" +
					"<client-locale-country>%s</client-locale-country>" +
					"<client-locale-variant>%s</client-locale-variant>" +
					"<application-id>%s</application-id>" +
					"<default-service-name>%s</default-service-name>" +
					"<device-token>%s</device-token>" +
					"</client-info>" +
					"<request id='0' type='%%s'>%%s</request></nd>";	
			
			return String.format(requestTemplate, 
					xmlEscape(ds.reportBuildVersion ? ServiceLocator.getInstance().preferences.buildVersion : ServiceLocator.getInstance().preferences.appVersion),
					xmlEscape(ServiceLocator.getInstance().preferences.appVersion),
					xmlEscape(clientType),
					xmlEscape(ServiceLocator.getInstance().preferences.manufacturer),
					xmlEscape(ServiceLocator.getInstance().preferences.model),
					xmlEscape(ServiceLocator.getInstance().preferences.platform),
					xmlEscape(ServiceLocator.getInstance().preferences.installKey),
					xmlEscape(LanguageCodes.normalize(Locale.getDefault().getLanguage())),
					xmlEscape(Locale.getDefault().getCountry()),
					xmlEscape(Locale.getDefault().getVariant()),
					xmlEscape(ServiceLocator.getInstance().appContext.getPackageName()),
					xmlEscape(defaultServiceName),
					xmlEscape(ServiceLocator.getInstance().getReaderConfig().pushToken));

			
		} else {
		
			requestTemplate = "<?xml version='1.0' encoding='UTF-8'?><nd version='1.0'><request id='0' type='%s'>%s</request></nd>";
		}
		
		return requestTemplate;
	}
	
	public final String buildAuthXml(Service service) {
		String authXml = "";
		
		if (sendAuth && service != null) {			
			// Locale.US keeps %d printing the client number in ASCII digits, and the last %s is
			// filled with an empty string.
			authXml = String.format(Locale.US, "<service-name>%s</service-name><authentication><user-name>%s</user-name>" +
					"<activation-number>%s</activation-number>" +
					"<client-number>%d</client-number>%s</authentication>",
					xmlEscape(service.getServiceName()),
					xmlEscape(service.userName),
					service.activationNumber,
					ServiceLocator.getInstance().preferences.getClientNumber(),""
					);
			
			authXml += extraAuthXml;
		} else {
			authXml = extraAuthXml;
		}
		
		return authXml;
	}
	
	public final String xmlEscape(String s) {
		// Null and empty strings pass through unchanged; a null then prints as "null" in
		// String.format. Other strings get <, >, & and quotes encoded.
		return !TextUtils.isEmpty(s) ? TextUtils.htmlEncode(s) : s;
	}
	
	public final void parseResponse()  {
		
		// Only top-level children are examined. A command node must have at least one child, since
		// its first child's text becomes the data.
		for (XmlNode node : parsedRoot.children) {
			
			if (node.name.equals("command")) {
				
				Command command = new Command();
				command.parseAction(node.getAttribute("name"));
				command.data = node.children.get(0).text;
				
				final LinkedList<Command> commands = pendingCommands;
				synchronized(commands) {
					commands.add(command);
				}
				
			} else if (node.name.equals("response")) {
				
				responseNode = node;
				
				if (responseNode.hasChild("error-code")) {
					// Non-numeric error-code text throws NumberFormatException out of the parse.
					errorCode = Integer.parseInt(responseNode.getChild("error-code").text);
				}
				if (responseNode.hasChild("error-message")) {
					errorMessage = responseNode.getChild("error-message").text;
				}
			}
		}
	}
	

	
	/**
	 * A server-sent instruction parsed from a reply and held in pendingCommands until something
	 * consumes it.
	 */
	public static final class Command {
		
		public enum ActionType {Alert, ReloadCatalog, Action};
		
		public ActionType action = ActionType.Action;
		public String data; 
		
		/**
		 * Matching ignores case, so "RELOAD_CATALOG" gives ReloadCatalog. Empty or unknown names
		 * leave the current action unchanged, which is Action by default.
		 */
		public final void parseAction(String action) {
			if (TextUtils.isEmpty(action))
				return;
			
			if ("Alert".equalsIgnoreCase(action)) {
				this.action = ActionType.Alert;
			} else if ("Action".equalsIgnoreCase(action)) {
				this.action = ActionType.Action;
			} else if ("reload_catalog".equalsIgnoreCase(action) || "ReloadCatalog".equalsIgnoreCase(action)) {
				this.action = ActionType.ReloadCatalog;
			}
		}
	}
}
