package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's remote services (not the real servers), for tests and local runs on
 * 127.0.0.1: the importer web methods (/evlavo/Method, see Evlavo), the CMS (/cms/api.php, see
 * Cms), the garage SOAP service (/mosakit, see Mosakit), the recall service (/recall), Countly
 * (/countly/...) and the media files of messages and manuals (/media/name). State is kept in
 * memory, seeded from stubs/data/seed.json. Mails and SMS are kept and printed, not sent.
 */
public class StubServer {

    static final Gson GSON = new Gson();
    static final Path DATA = Paths.get("stubs", "data");

    final JsonObject data;
    private final List<String[]> sms = new ArrayList<>();
    private final List<String[]> mails = new ArrayList<>();
    private final List<String> countly = new ArrayList<>();
    private final Evlavo evlavo = new Evlavo(this);
    private final Cms cms = new Cms(this);
    private final Mosakit mosakit = new Mosakit(this);
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private StubServer(int port) throws IOException {
        data = GSON.fromJson(new String(Files.readAllBytes(DATA.resolve("seed.json")), StandardCharsets.UTF_8), JsonObject.class);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        start(port);
        System.out.println("Stub server on http://127.0.0.1:" + port);
    }

    /** SMS "sent" so far: {phone, text}. */
    public synchronized List<String[]> sms() {
        return new ArrayList<>(sms);
    }

    /** Mails "sent" so far: {to, subject, body, attachment names or null}. */
    public synchronized List<String[]> mails() {
        return new ArrayList<>(mails);
    }

    /** Countly requests received: path?query plus the form body. */
    public synchronized List<String> countly() {
        return new ArrayList<>(countly);
    }

    /** The one-time code of the last activation SMS sent to this phone, or null. */
    public synchronized String otp(String phone) {
        for (int i = sms.size() - 1; i >= 0; i--) {
            Matcher m = Pattern.compile("(\\d{5})$").matcher(sms.get(i)[1]);
            if (sms.get(i)[0].equals(phone) && m.find())
                return m.group(1);
        }
        return null;
    }

    /** A copy of the state list of that name (e.g. "messages", "messageReads"); empty when absent. */
    public synchronized JsonArray list(String name) {
        return data.has(name) ? data.getAsJsonArray(name).deepCopy() : new JsonArray();
    }

    /** Adds an item to the state list of that name, e.g. a new message to "messages". */
    public synchronized void add(String name, JsonObject item) {
        if (!data.has(name))
            data.add(name, new JsonArray());
        data.getAsJsonArray(name).add(item);
    }

    void sendSms(String phone, String text) {
        sms.add(new String[]{phone, text});
        System.out.println("SMS to " + phone + ": " + text);
    }

    void sendMail(String to, String subject, String body, String files) {
        mails.add(new String[]{to, subject, body, files});
        System.out.println("MAIL to " + to + ": " + subject + (files != null ? " [" + files + "]" : "") + "\n" + body);
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            String text = new String(body, StandardCharsets.UTF_8);
            Map<String, String> form = form(ex.getRequestURI().getRawQuery());
            if (!text.startsWith("<"))
                form.putAll(form(text));
            String base = "http://" + ex.getRequestHeaders().getFirst("Host");
            synchronized (this) {
                if (path.startsWith("/evlavo/"))
                    reply = evlavo.answer(path.substring(8), form, base);
                else if (path.equals("/cms/api.php"))
                    reply = cms.answer(form);
                else if (path.startsWith("/cms/"))
                    reply = new Reply("text/html", "<html><body>" + path + "</body></html>");
                else if (path.equals("/mosakit"))
                    reply = mosakit.answer(text);
                else if (path.equals("/recall"))
                    reply = recall(form.get("plate"));
                else if (path.startsWith("/countly/")) {
                    countly.add(path + "?" + ex.getRequestURI().getRawQuery() + " " + text);
                    reply = new Reply("application/json", "{\"result\":\"Success\"}");
                } else
                    reply = media(path.substring(path.lastIndexOf('/') + 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (reply == null)
            reply = new Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.code, reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static Map<String, String> form(String text) {
        Map<String, String> form = new HashMap<>();
        if (text == null || text.isEmpty())
            return form;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    /** The recall service: result "ok" for a known car or one on the recall list; recallData only when a recall is open. */
    private Reply recall(String plate) {
        JsonObject car = car(plate);
        JsonElement items = data.getAsJsonObject("recalls").get(plate);
        if (car == null && items == null)
            return new Reply("text/xml", "<RecallResult><result>NotFound</result></RecallResult>");
        StringBuilder xml = new StringBuilder("<RecallResult><result>ok</result><plate>" + plate + "</plate>");
        if (car != null)
            xml.append("<chassis>").append(str(car, "Vin")).append("</chassis>");
        if (items != null) {
            xml.append("<recallData>");
            JsonArray list = items.getAsJsonArray();
            for (int i = 0; i < list.size(); i++)
                xml.append("<item-").append(i).append('>').append(escape(list.get(i).getAsString())).append("</item-").append(i).append('>');
            xml.append("</recallData>");
        }
        return new Reply("text/xml", xml.append("</RecallResult>").toString());
    }

    Reply media(String name) throws IOException {
        Path file = DATA.resolve("media").resolve(name);
        if (name.isEmpty() || !Files.isRegularFile(file))
            return null;
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
        return new Reply(200, type, Files.readAllBytes(file));
    }

    static String md5(String name) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(DATA.resolve("media").resolve(name)));
        return String.format("%032x", new BigInteger(1, digest));
    }

    // ---- state ----

    /** The car of that plate (null when unknown), to read or change in place. */
    public synchronized JsonObject car(String plate) {
        for (JsonElement car : data.getAsJsonArray("cars"))
            if (str(car.getAsJsonObject(), "Plate").equals(plate))
                return car.getAsJsonObject();
        return null;
    }

    /** The open recalls by plate (lists of texts), to read or change in place. */
    public synchronized JsonObject recalls() {
        return data.getAsJsonObject("recalls");
    }

    /** The owner's details of that phone (null when unknown), to read or change in place. */
    public synchronized JsonObject owner(String phone) {
        return data.getAsJsonObject("owners").getAsJsonObject(phone);
    }

    /** The terms of that type (text, version), to read or change in place. */
    public synchronized JsonObject policy(String type) {
        return data.getAsJsonObject("policies").getAsJsonObject(type);
    }

    JsonObject driver(JsonObject car, String phone) {
        for (JsonElement driver : car.getAsJsonArray("Drivers"))
            if (phone != null && phone.equals(str(driver.getAsJsonObject(), "Cellular")))
                return driver.getAsJsonObject();
        return null;
    }

    /** The agency (service centre) whose StationId or Mosakit code is given. */
    JsonObject agency(String id) {
        for (JsonElement agency : data.getAsJsonArray("agencies"))
            if (id != null && (id.equals(str(agency.getAsJsonObject(), "StationId")) || id.equals(str(agency.getAsJsonObject(), "mosakitId"))))
                return agency.getAsJsonObject();
        return null;
    }

    /** The value as a string, "" when absent. */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** An object of the given key, value pairs; null values are left out. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof JsonElement)
                o.add((String) pairs[i], (JsonElement) v);
            else if (v instanceof Number)
                o.addProperty((String) pairs[i], (Number) v);
            else if (v != null)
                o.add((String) pairs[i], new JsonPrimitive(v.toString()));
        }
        return o;
    }

    /** Copies the given keys that are present in the form into the object (if any). */
    static void set(JsonObject o, Map<String, String> form, String... formAndObjectKeys) {
        if (o == null)
            return;
        for (int i = 0; i < formAndObjectKeys.length; i += 2) {
            String v = form.get(formAndObjectKeys[i]);
            if (v != null)
                o.addProperty(formAndObjectKeys[i + 1], v.trim());
        }
    }

    // ---- replies ----

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * XML as the app's gson-xml reads it: the root's children are the fields, a list is a wrapper
     * element (item names are not read), empty objects and nulls are left out.
     */
    static Reply xml(String root, JsonObject o) {
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<" + root + " xmlns=\"http://tempuri.org/\">");
        for (Entry<String, JsonElement> e : o.entrySet())
            element(b, e.getKey(), e.getValue());
        return new Reply("text/xml", b.append("</").append(root).append('>').toString());
    }

    private static void element(StringBuilder b, String name, JsonElement v) {
        if (v.isJsonNull() || v.isJsonObject() && v.getAsJsonObject().size() == 0)
            return;
        if (v.isJsonArray() && v.getAsJsonArray().size() == 0) {
            b.append('<').append(name).append("/>");
            return;
        }
        b.append('<').append(name).append('>');
        if (v.isJsonPrimitive())
            b.append(escape(v.getAsString()));
        else if (v.isJsonObject())
            for (Entry<String, JsonElement> e : v.getAsJsonObject().entrySet())
                element(b, e.getKey(), e.getValue());
        else {
            String item = name.endsWith("ies") ? name.substring(0, name.length() - 3) + "y" : name.replaceAll("s$", "");
            for (JsonElement e : v.getAsJsonArray())
                element(b, item.equals(name) ? "Item" : item, e);
        }
        b.append("</").append(name).append('>');
    }

    static Reply json(JsonElement e) {
        return new Reply("application/json", GSON.toJson(e));
    }

    static class Reply {
        final int code;
        final String type;
        final byte[] body;

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        Reply(String type, String text) {
            this(200, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
