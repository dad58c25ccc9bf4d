package tcserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend, which can't be had: a small working server for the tests and
 * the start command (JDK HttpServer + Gson, on 127.0.0.1 at a free port, started in-process).
 *
 * <pre>
 *   TcServer server = TcServer.start();      // reads stubs/server/keys.properties and data.json
 *   RetrofitUrlManager.getInstance().setGlobalDomain(server.baseUrl());
 *   ... server.store() (the data, a copy per instance), server.log(), server.smsCode(mobile),
 *       server.carrierToken(tel)
 *   server.stop();
 * </pre>
 *
 * It speaks the app's protocol (ParamsInterceptor, MyGson*Converter): form posts carrying
 * client/sign/aesiv/data/token_2 are decrypted (aesiv by RSA with CLIENT_PUB, data by AES), their
 * sign is checked, and the answer is {data: AES(IV2) of {code, msg, data}, aesiv: RSA(IV2) with
 * SERVER_PRIV}. Forms with a ThirdInterFace field, multipart bodies and GETs are plain. Requests
 * are routed by path (the app keeps its paths; only scheme/host/port point here), with the
 * api_version prefix dropped. The config answer points api_url, wap_h5_url and the serve_*
 * prefixes at this server, which also serves placeholder images, media, PDF and APK files and
 * simple H5 pages. SMS codes are never sent: they are written to the log.
 * Set -Dtcserver.dir=... when not run from the project's root; -Dtcserver.verbose=true prints the log.
 */
public class TcServer {
    public static final String CONFIG_PATH = "/index/index/index/code/1";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final Properties keys;
    private final List<String> log = new ArrayList<>();
    private final Map<String, byte[]> fileCache = new LinkedHashMap<>();

    private TcServer(File dir) throws IOException {
        keys = new Properties();
        try (InputStream in = new FileInputStream(new File(dir, "keys.properties"))) {
            keys.load(in);
        }
        String seed = new String(Files.readAllBytes(new File(dir, "data.json").toPath()), StandardCharsets.UTF_8);
        store = new Store(JsonParser.parseString(seed).getAsJsonObject());
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "tcserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    /** Starts a server on a free port of 127.0.0.1 with a fresh copy of the data file. */
    public static TcServer start() {
        return start(findDir());
    }

    public static TcServer start(File dir) {
        try {
            TcServer server = new TcServer(dir);
            server.http.start();
            server.log("started at " + server.baseUrl());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    static File findDir() {
        String prop = System.getProperty("tcserver.dir");
        if (prop != null) {
            return new File(prop);
        }
        for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File candidate = new File(d, "stubs/server");
            if (new File(candidate, "data.json").isFile()) {
                return candidate;
            }
        }
        throw new IllegalStateException("stubs/server not found; set -Dtcserver.dir");
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public Store store() {
        return store;
    }

    /** A file the server keeps (uploads), or null. */
    public byte[] file(String path) {
        synchronized (fileCache) {
            return fileCache.get(path);
        }
    }

    void keepFile(String path, byte[] bytes) {
        synchronized (fileCache) {
            fileCache.put(path, bytes);
        }
    }

    String key(String name) {
        return keys.getProperty(name);
    }

    // ---------------------------------------------------------------- log

    public void log(String line) {
        synchronized (log) {
            log.add(line);
        }
        if (Boolean.getBoolean("tcserver.verbose")) {
            System.out.println("[tcserver] " + line);
        }
    }

    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** The last SMS code the log shows for a mobile number, or null. */
    public String smsCode(String mobile) {
        String prefix = "SMS to " + mobile + ": ";
        List<String> lines = log();
        for (int i = lines.size() - 1; i >= 0; i--) {
            String line = lines.get(i);
            if (line.startsWith(prefix)) {
                return line.substring(prefix.length()).split(" ")[0];
            }
        }
        return null;
    }

    /** The carrier's side of one-click sign-in: a new token for a SIM's number, which /api/Jglogin/jgindex turns back into it. */
    public String carrierToken(String tel) {
        JsonObject t = new JsonObject();
        t.addProperty("token", Crypto.token());
        t.addProperty("tel", tel);
        synchronized (store) {
            store.list("carrierTokens").add(t);
        }
        return t.get("token").getAsString();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (isFile(path)) {
                serveFile(ex, path);
                return;
            }
            String route = route(path);
            Endpoints.Handler handler = Endpoints.get(route);
            if ("GET".equals(ex.getRequestMethod()) && handler == null) {
                servePage(ex, path);
                return;
            }
            Map<String, String> form = new TreeMap<>();
            if (contentType.startsWith("multipart/")) {
                Multipart.parse(body, contentType, form, fileCache);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), form);
                parseForm(ex.getRequestURI().getRawQuery(), form);
            }
            if (form.containsKey("aesiv") && form.containsKey("data") && form.containsKey("sign")) {
                answerEncrypted(ex, route, handler, form);
            } else {
                answerPlain(ex, route, handler, form);
            }
        } catch (Exception e) {
            log("error: " + e);
            send(ex, 500, "application/json", "{\"code\":500,\"msg\":\"server error\"}".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Runs one handler at a time on the store (the app sends its requests in parallel) and answers a copy of its result. */
    private JsonElement run(Endpoints.Handler handler, Endpoints.Call call) throws Endpoints.ApiError {
        synchronized (store) {
            return handler.handle(call).deepCopy();
        }
    }

    /** The route key: the path in lower case, without the api_version prefix. */
    String route(String path) {
        String p = path.toLowerCase();
        String version = "/" + store.config().get("api_version").getAsString().toLowerCase() + "/";
        if (p.startsWith(version)) {
            p = p.substring(version.length() - 1);
        }
        while (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private void answerEncrypted(HttpExchange ex, String route, Endpoints.Handler handler, Map<String, String> form) throws Exception {
        int code = 200;
        String msg = "success";
        JsonElement payload = new JsonObject();
        try {
            String iv = Crypto.rsaDecryptPublic(form.get("aesiv"), key("CLIENT_PUB"));
            JsonObject raw = JsonParser.parseString(Crypto.aesDecrypt(form.get("data"), key("AES_KEY"), iv)).getAsJsonObject();
            TreeMap<String, String> encoded = new TreeMap<>();
            Map<String, String> params = new TreeMap<>();
            for (Map.Entry<String, JsonElement> e : raw.entrySet()) {
                if (e.getValue().isJsonNull()) {
                    continue;
                }
                encoded.put(e.getKey(), e.getValue().getAsString());
                params.put(e.getKey(), URLDecoder.decode(e.getValue().getAsString(), "UTF-8"));
            }
            StringBuilder signed = new StringBuilder();
            for (Map.Entry<String, String> e : encoded.entrySet()) {
                if (!e.getKey().equals("user_id") && !e.getKey().equals("token")) {
                    signed.append(e.getValue());
                }
            }
            if (!Crypto.md5(signed.append(key("SIGN_SALT")).toString()).equals(form.get("sign"))) {
                throw new Endpoints.ApiError(500, "签名错误");
            }
            if (handler == null) {
                throw new Endpoints.ApiError(404, "no such endpoint: " + route);
            }
            String token = params.get("token");
            if (token == null || token.isEmpty()) {
                token = form.get("token_2");
            }
            payload = run(handler, new Endpoints.Call(this, route, params, token, true));
        } catch (Endpoints.ApiError e) {
            code = e.code;
            msg = e.getMessage();
        }
        log("POST " + route + " -> " + code + (code == 200 ? "" : " " + msg));
        if (payload.isJsonObject() && "wechatandalipay".equals(Endpoints.s(payload.getAsJsonObject(), "aesiv"))) {
            // a WeChat Pay answer is plain, marked so that ParamsInterceptor lets it through
            send(ex, 200, "application/json;charset=UTF-8", json(payload).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject inner = new JsonObject();
        inner.addProperty("code", code);
        inner.addProperty("msg", msg);
        inner.add("data", payload);
        String iv2 = Crypto.newIv();
        JsonObject outer = new JsonObject();
        outer.addProperty("data", Crypto.aesEncrypt(json(inner), key("AES_KEY"), iv2));
        outer.addProperty("aesiv", Crypto.rsaEncryptPrivate(iv2, key("SERVER_PRIV")));
        send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(outer).getBytes(StandardCharsets.UTF_8));
    }

    private void answerPlain(HttpExchange ex, String route, Endpoints.Handler handler, Map<String, String> form) throws IOException {
        JsonElement answer;
        int status = 200;
        try {
            if (handler == null) {
                status = 404;
                throw new Endpoints.ApiError(404, "no such endpoint: " + route);
            }
            answer = run(handler, new Endpoints.Call(this, route, form, form.get("token"), false));
            log(ex.getRequestMethod() + " " + route + " (plain) -> 200");
        } catch (Endpoints.ApiError e) {
            log(ex.getRequestMethod() + " " + route + " (plain) -> " + e.code + " " + e.getMessage());
            JsonObject err = new JsonObject();
            err.addProperty("code", e.code);
            err.addProperty("msg", e.getMessage());
            answer = err;
        }
        send(ex, status, "application/json;charset=UTF-8", json(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** JSON text of an answer; "{base}" in the data file's links becomes this server's address. */
    String json(JsonElement answer) {
        return GSON.toJson(answer).replace("{base}", baseUrl());
    }

    static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(name, value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    // ---------------------------------------------------------------- files and pages

    private static String ext(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
    }

    private static boolean isFile(String path) {
        return mime(ext(path)) != null;
    }

    private static String mime(String ext) {
        switch (ext) {
            case "png": case "jpg": case "jpeg": case "gif": case "webp": return "image/png";
            case "mp3": case "m4a": case "aac": case "wav": return "audio/wav";
            case "mp4": case "m3u8": case "flv": return "video/mp4";
            case "pdf": return "application/pdf";
            case "apk": return "application/vnd.android.package-archive";
            default: return null;
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] bytes;
        synchronized (fileCache) {
            bytes = fileCache.get(path);
        }
        String ext = ext(path);
        if (bytes == null) {
            switch (mime(ext)) {
                case "image/png": bytes = png(path); break;
                case "application/pdf": bytes = pdf(path); break;
                case "application/vnd.android.package-archive": bytes = zip(path); break;
                default: bytes = wav(); break;
            }
        }
        log("GET " + path + " (file, " + bytes.length + " bytes)");
        send(ex, 200, mime(ext), "HEAD".equals(ex.getRequestMethod()) ? new byte[0] : bytes);
    }

    /** A 64x64 PNG in a colour taken from the path, so different images look different. */
    static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (path.hashCode() & 0xbfbfbf);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, (x < 4 || y < 4 || x > 59 || y > 59) ? 0xffffff : rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** One second of silence, 8 kHz 8-bit mono WAV. */
    static byte[] wav() {
        int n = 8000;
        byte[] b = new byte[44 + n];
        String[] tags = {"RIFF", "WAVE", "fmt ", "data"};
        int[] at = {0, 8, 12, 36};
        for (int i = 0; i < tags.length; i++) {
            System.arraycopy(tags[i].getBytes(StandardCharsets.US_ASCII), 0, b, at[i], 4);
        }
        le(b, 4, 36 + n, 4);
        le(b, 16, 16, 4);
        le(b, 20, 1, 2);
        le(b, 22, 1, 2);
        le(b, 24, 8000, 4);
        le(b, 28, 8000, 4);
        le(b, 32, 1, 2);
        le(b, 34, 8, 2);
        le(b, 40, n, 4);
        for (int i = 44; i < b.length; i++) {
            b[i] = (byte) 0x80;
        }
        return b;
    }

    private static void le(byte[] b, int at, int value, int len) {
        for (int i = 0; i < len; i++) {
            b[at + i] = (byte) (value >> (8 * i));
        }
    }

    /** A one-page PDF naming the file. */
    static byte[] pdf(String path) {
        String text = "(" + path.replaceAll("[()\\\\]", "") + ")";
        String stream = "BT /F1 12 Tf 20 100 Td " + text + " Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 200] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) {
            sb.append(String.format("%010d 00000 n \n", off));
        }
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** A small zip (the update "APK") holding a note. */
    static byte[] zip(String path) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write(("placeholder for " + path).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /**
     * H5 pages (wap_h5_url and links): a page with the title the data file gives, else the path; the
     * news detail page, and the shared link of it (/web_news_detail), show the article of its
     * material_id (title, time, content); the shared link of a course, case or audio (/index/index/get_album,
     * the album, audio and video pages' share) shows that course or case (title, summary).
     */
    private void servePage(HttpExchange ex, String path) throws IOException {
        JsonObject pages = store.root().getAsJsonObject("pages");
        String key = route(path);
        String title = pages != null && pages.has(key) ? pages.get(key).getAsString() : key;
        String body = "<p>" + path + "</p>";
        Map<String, String> query = new TreeMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), query);
        String id = String.valueOf(query.get("material_id"));
        if ("/index/index/h5_news_detail".equals(key) || "/web_news_detail".equals(key)) {
            JsonObject news = store.find("news", "material_id", id);
            title = news == null ? "资讯不存在" : Endpoints.s(news, "item_name_chang");
            body = news == null ? "" : "<p>" + new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(
                    new java.util.Date(Store.num(news, "create_time") * 1000)) + "</p><div>" + Endpoints.s(news, "content") + "</div>";
        } else if ("/index/index/get_album".equals(key)) {
            JsonObject item = store.find("courses", "material_id", id);
            item = item != null ? item : store.find("cases", "material_id", id);
            title = item == null ? "内容不存在" : Endpoints.s(item, "item_name_chang");
            body = item == null ? "" : "<p>" + Endpoints.s(item, "memo_sum") + "</p>";
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        log("GET " + path + " (page)");
        send(ex, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
