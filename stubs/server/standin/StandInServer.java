/*
 * Stand-in for the app's backend server (no such server can be had here). It speaks the app's
 * wire format: request {"body": AES-CBC(json) as Base64, "sign": hex(SHA-256(body + key))},
 * reply {"code":"0000","message":"...","data":{"body":...,"sign":...}}; the key and iv come from
 * the app's own JNIUtil. State lives in memory, seeded from seed.json beside this file. Every
 * reply is computed from that state and the request.
 */
package standin;

import com.belvabex.doctor.util.JNIUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class StandInServer {

    /** One endpoint: returns the reply's data (Gson-serialized; null is sent as the text null). */
    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    /** A reply with a code other than 0000 (the app's ResultEnum codes). */
    public static class ApiError extends Exception {
        public final String code;

        public ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request as the endpoint sees it. */
    public class Call {
        /** The decrypted request JSON ({} when the request had no body). */
        public final JsonObject body;
        public final String itoken;
        /** Multipart requests: the file part's bytes. */
        public byte[] file;

        Call(JsonObject body, String itoken) {
            this.body = body;
            this.itoken = itoken;
        }

        /** The signed-in doctor of this request's itoken, 21002 if a later login replaced it, or 90001. */
        public JsonObject doctor() throws ApiError {
            if (itoken != null && replaced.contains(itoken)) throw new ApiError("21002", "signed in elsewhere");
            String phone = itoken == null ? null : sessions.get(itoken);
            JsonObject d = phone == null ? null : doctorByPhone(phone);
            if (d == null) throw new ApiError("90001", "token invalid");
            return d;
        }

        public int doctorId() throws ApiError {
            return doctor().get("id").getAsInt();
        }

        public String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        /** The request's field key, or 1001. */
        public JsonElement require(String key) throws ApiError {
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) throw new ApiError("1001", key + " missing");
            return e;
        }

        /** The objects of data[list] that belong to the signed-in doctor. */
        public List<JsonObject> mine(String list) throws ApiError {
            int id = doctorId();
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : array(list)) {
                if (e.getAsJsonObject().get("doctorId").getAsInt() == id) out.add(e.getAsJsonObject());
            }
            return out;
        }

        /** The signed-in doctor's booking whose field key is the request's key; 1001 or 11001. */
        public JsonObject booking(String key) throws ApiError {
            int id = doctorId();
            String value = require(key).getAsString();
            JsonObject b = find("bookings", o -> o.get("doctorId").getAsInt() == id && value.equals(o.get(key).getAsString()));
            if (b == null) throw new ApiError("11001", "no such order");
            return b;
        }

        /** The request's page of rows: "size" rows a page, "cur" counted from first; 1002 for no such page. */
        public <T> List<T> page(List<T> rows, int first) throws ApiError {
            int cur = require("cur").getAsInt() - first, size = require("size").getAsInt(), n = rows.size();
            if (cur < 0 || size < 1) throw new ApiError("1002", "bad page");
            return rows.subList((int) Math.min(n, (long) cur * size), (int) Math.min(n, (long) (cur + 1) * size));
        }
    }

    /** The app's time formats. */
    public static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    public static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public final Gson gson = new Gson();
    /** All state: the seed's arrays ("doctors", "departments", ...), changed by the endpoints. */
    public final JsonObject data;
    /** itoken -> the doctor's phone. */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** itokens whose doctor has signed in again since. */
    private final Set<String> replaced = ConcurrentHashMap.newKeySet();
    /** phone -> the last SMS code sent (the stand-in SMS gateway). */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** upload sign -> image bytes. */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    public final Random random = new Random();
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final String key;
    private final String iv;
    private HttpServer http;

    public StandInServer() {
        JNIUtil jni = new JNIUtil();
        key = jni.getKey();
        iv = jni.getIv();
        try (InputStream in = StandInServer.class.getResourceAsStream("/seed.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        AuthEndpoints.register(this);
        ProfileEndpoints.register(this);
        HomeEndpoints.register(this);
        OrderEndpoints.register(this);
        PrescribeEndpoints.register(this);
        ScheduleEndpoints.register(this);
        ClinicEndpoints.register(this);
        MoneyEndpoints.register(this);
    }

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** Starts listening on 127.0.0.1:port. */
    public StandInServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    /** The array o holds under name, added empty when absent. */
    public static JsonArray array(JsonObject o, String name) {
        if (!o.has(name)) o.add(name, new JsonArray());
        return o.getAsJsonArray(name);
    }

    public JsonArray array(String name) {
        return array(data, name);
    }

    /** The first object of data[list] that test accepts, or null. */
    public JsonObject find(String list, Predicate<JsonObject> test) {
        for (JsonElement e : array(list)) {
            if (test.test(e.getAsJsonObject())) return e.getAsJsonObject();
        }
        return null;
    }

    /** The object of data[list] with this id, or 1002. */
    public JsonObject byId(String list, int id) throws ApiError {
        JsonObject o = find(list, e -> e.get("id").getAsInt() == id);
        if (o == null) throw new ApiError("1002", "no " + list + " " + id);
        return o;
    }

    /** One more than the largest field key in data[list]. */
    public int nextId(String list, String key) {
        int id = 0;
        for (JsonElement e : array(list)) id = Math.max(id, e.getAsJsonObject().get(key).getAsInt());
        return id + 1;
    }

    public JsonObject doctorByPhone(String phone) {
        return find("doctors", d -> phone.equals(d.get("phone").getAsString()));
    }

    /** A fresh random token with this prefix. */
    public String token(String prefix) {
        return prefix + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    /** A new object with those of keys that from holds. */
    public static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (from.has(k)) o.add(k, from.get(k));
        }
        return o;
    }

    /** Local date and time as epoch seconds, and back. */
    public static long seconds(LocalDateTime t) {
        return t.atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    public static LocalDateTime local(long seconds) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(seconds), ZoneId.systemDefault());
    }

    /** A new session (itoken) of the doctor with this phone; it replaces the doctor's earlier ones. */
    public String sessionFor(String phone) {
        String token = token("it");
        sessions.entrySet().removeIf(e -> e.getValue().equals(phone) && replaced.add(e.getKey()));
        sessions.put(token, phone);
        return token;
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        // the raw target: a path starting with "//" (the app's avatar URL) would parse as a host
        String path = ex.getRequestURI().toString().replaceFirst("[?#].*", "").replaceFirst("^/+", "");
        if (path.startsWith("avtar/")) path = "upload/" + HomeEndpoints.avatar(this, path.substring(6));
        try {
            if (path.startsWith("upload/") && !ex.getRequestMethod().equals("POST")) {
                byte[] img = uploads.get(path.substring("upload/".length()));
                send(ex, img == null ? 404 : 200, img == null ? new byte[0] : img, "image/png");
                return;
            }
            Handler handler = handlers.get(path);
            if (handler == null) {
                send(ex, 404, ("no endpoint " + path).getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            byte[] raw = readAll(ex.getRequestBody());
            String itoken = ex.getRequestHeaders().getFirst("itoken");
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            boolean multipart = type != null && type.startsWith("multipart/");
            Call call = new Call(multipart ? new JsonObject() : decryptRequest(raw), itoken);
            if (multipart) call.file = filePart(raw, type);
            JsonObject reply = new JsonObject();
            try {
                String json = gson.toJson(handler.handle(call));
                System.out.println("stand-in server: " + path + " " + call.body + " -> " + json);
                reply.addProperty("code", "0000");
                reply.addProperty("message", "请求成功");
                reply.add("data", encrypt(json));
            } catch (ApiError e) {
                System.out.println("stand-in server: " + path + " " + call.body + " -> " + e.code);
                reply.addProperty("code", e.code);
                reply.addProperty("message", e.getMessage());
            }
            send(ex, 200, gson.toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private JsonObject decryptRequest(byte[] raw) {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        JsonObject vo = JsonParser.parseString(text).getAsJsonObject();
        String body = vo.get("body").getAsString();
        if (!sign(body).equals(vo.get("sign").getAsString())) throw new IllegalArgumentException("bad sign");
        return JsonParser.parseString(aes(Cipher.DECRYPT_MODE, body)).getAsJsonObject();
    }

    /** The file part of a multipart/form-data request, or null. */
    private static byte[] filePart(byte[] raw, String type) {
        String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split >= 0 && part.substring(0, split).contains("filename=")) {
                return part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    /** {"body": AES(json), "sign": hex(SHA-256(body + key))}. */
    private JsonObject encrypt(String json) {
        JsonObject d = new JsonObject();
        String body = aes(Cipher.ENCRYPT_MODE, json);
        d.addProperty("body", body);
        d.addProperty("sign", sign(body));
        return d;
    }

    private String aes(int mode, String text) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            if (mode == Cipher.ENCRYPT_MODE) {
                return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            }
            return new String(c.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String sign(String body) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest((body + key).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : h) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** The start command's server: java standin.StandInServer [port] (default 18080). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        new StandInServer().start(port);
        System.out.println("stand-in server on http://127.0.0.1:" + port + "/");
    }
}
