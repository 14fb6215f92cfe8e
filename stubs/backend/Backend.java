/*
 * Stand-in for the app's own backend, which can't be had here: a small HTTP server on this machine that
 * answers the calls the app's request classes make, in the formats that the app's parsers read. Legacy
 * XML commands (app/catalog3/ServiceRequest) are posted to /services; REST calls (RestRequest) go to the
 * paths under the root; page images and thumbnails to /images and /thumbnails. Answers are computed from
 * the data set it ships (stubs/backend/data.json: a few titles with issues, pages and articles) and from
 * what calls build up (accounts, devices, orders, collections, bookmarks, comments, votes). Sign-in with
 * outside providers, billing and licences stay stand-ins: nothing is sold, a licence call refuses, and a
 * paid title's articles go out as previews. Orders, messages and gifts belong to the account (or device) that
 * made them; images exist only for the titles, issues and pages that the data set holds.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Backend {
    /** The data set, and the state that calls add to it (accounts, devices, orders and the rest). */
    public final JsonObject data;
    public final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    final XmlCommands xml;
    final RestApi rest;

    private Backend(JsonObject data, int port) throws IOException {
        this.data = data;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.xml = new XmlCommands(this);
        this.rest = new RestApi(this);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts the server on the port (0 takes a free one) with the data set at stubs/backend/data.json. */
    public static Backend start(int port) throws IOException {
        String path = System.getProperty("backend.data", "stubs/backend/data.json");
        String text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        return new Backend(JsonParser.parseString(text).getAsJsonObject(), port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** This server's root, ending in a slash: the REST API's base URL. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + backend.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath().replaceFirst("^/+", "");
            byte[] body = readAll(exchange.getRequestBody());
            Reply reply;
            synchronized (data) {
                // The debug server modes' paths (test/qa/services) lie on the same host and answer alike.
                if (path.equals("services") || path.startsWith("services/") || path.endsWith("/services")) {
                    reply = Reply.xml(xml.answer(new String(body, StandardCharsets.UTF_8)));
                } else if (path.startsWith("images/") || path.startsWith("thumbnails")) {
                    byte[] image = Images.page(this, path, query(exchange));
                    reply = image == null ? Reply.json(404, RestApi.error("No such image")) : new Reply(200, "image/png", image);
                } else {
                    reply = rest.answer(exchange.getRequestMethod(), path, query(exchange), new String(body, StandardCharsets.UTF_8));
                }
            }
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            if (reply.body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } catch (RuntimeException e) {
            byte[] message = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, message.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(message);
            }
        } finally {
            exchange.close();
        }
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // The data set's parts, by name.

    JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    JsonObject title(String cid) {
        for (JsonElement title : list("titles")) {
            if (title.getAsJsonObject().get("cid").getAsString().equalsIgnoreCase(cid)) {
                return title.getAsJsonObject();
            }
        }
        return null;
    }

    /** The issue of a title on a date (yyyy-MM-dd), or null. */
    JsonObject issue(String cid, String date) {
        JsonObject title = title(cid);
        if (title != null) {
            for (JsonElement issue : title.getAsJsonArray("issues")) {
                if (issue.getAsJsonObject().get("date").getAsString().equals(date)) {
                    return issue.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** An issue's id as the app names it: cid and date, such as d1012026121500000000001001. */
    static String issueId(String cid, String date) {
        return cid + date.replace("-", "") + "00000000001001";
    }

    JsonObject account(String email) {
        for (JsonElement account : list("accounts")) {
            if (account.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email)) {
                return account.getAsJsonObject();
            }
        }
        return null;
    }

    static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** One answer: status, content type and body. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply xml(String text) {
            return new Reply(200, "text/xml; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
