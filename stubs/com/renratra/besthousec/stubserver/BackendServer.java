// Stand-in for the app's backend server (index.php/api/...), which can't be had: see the class comment.
package com.renratra.besthousec.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend (the server behind net/CommonService): the JDK's HTTP server on
 * loopback. POSTs to the CommonService paths (form-encoded or multipart) go to {@link Backend},
 * which answers in TResponse envelopes {"status":"y"|"n","msg":...,"data":...}; GETs serve images
 * by their path relative to the base URL (uploaded ones as stored, the seed data's as a solid
 * placeholder whose colour follows the path), the newest version's APK at its download path (a
 * placeholder package: a zip naming the version) and the tax-calculator page ({@link TaxPage}).
 * <p>
 * Run: {@code BackendServer [port (default 8686)] [data file (default stubs/besthouse-data.json)]};
 * in-process: {@link #start(int)} and {@link #stop()}.
 */
public class BackendServer {
    public static final int DEFAULT_PORT = 8686;
    public static final String DEFAULT_DATA = "stubs/besthouse-data.json";
    private static final String API = "/index.php/api/";
    private static final String TAX_PAGE = "tool/taxation";

    private static BackendServer running;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer server;
    private final ExecutorService threads = Executors.newFixedThreadPool(4);
    private final Backend backend;

    private BackendServer(int port, String dataFile) throws IOException {
        backend = new Backend(dataFile);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(threads);
        server.start();
        backend.baseUrl = "http://127.0.0.1:" + port() + "/";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        String data = args.length > 1 ? args[1] : DEFAULT_DATA;
        BackendServer s = new BackendServer(port, data);
        System.out.println("[backend] serving " + data + " on http://127.0.0.1:" + s.port() + "/");
    }

    /** Starts the server in this process on the given port (0: a free one) and returns the port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        running = new BackendServer(port, DEFAULT_DATA);
        return running.port();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running.threads.shutdown();
            running = null;
        }
    }

    /** The last code sent to a phone by login/sendCode, or null. */
    public static synchronized String lastCode(String phone) {
        return running == null ? null : running.backend.lastCode(phone);
    }

    private int port() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if ("GET".equals(ex.getRequestMethod())) {
                if (path.equals("/" + TAX_PAGE)) {
                    send(ex, 200, "text/html; charset=utf-8",
                            TaxPage.render(query(ex.getRequestURI().getRawQuery())).getBytes(StandardCharsets.UTF_8));
                } else if (path.substring(1).equals(backend.apkPath())) {
                    send(ex, 200, "application/vnd.android.package-archive", apk(backend.apkVersion()));
                } else {
                    serveImage(ex, path.substring(1));
                }
                return;
            }
            if (!path.startsWith(API)) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Backend.Req req = readRequest(ex);
            JsonObject reply = backend.call(path.substring(API.length()), req);
            if (reply == null) {
                send(ex, 404, "text/plain", ("no such call " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject r = new JsonObject();
            r.addProperty("status", "n");
            r.addProperty("msg", "服务器错误: " + e);
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(r).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveImage(HttpExchange ex, String path) throws IOException {
        byte[] stored = backend.upload(path);
        if (stored != null) {
            send(ex, 200, "image/" + (path.endsWith(".png") ? "png" : "jpeg"), stored);
        } else if (backend.knowsImage(path)) {
            send(ex, 200, "image/png", placeholder(path));
        } else {
            send(ex, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The decoded fields of a query string (null: none). */
    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    /** A placeholder APK: a zip whose manifest names the version. */
    private static byte[] apk(String version) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\nVersion-Name: " + version + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** A 64x48 PNG of one colour taken from the path, light enough for text over it. */
    private static byte[] placeholder(String path) throws IOException {
        float hue = (path.hashCode() & 0xffff) / 65535f;
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(hue, 0.35f, 0.9f);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static Backend.Req readRequest(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> form = new HashMap<>();
        List<Backend.Part> files = new ArrayList<>();
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), form, files);
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                form.put(k, v);
            }
        }
        return new Backend.Req(form, files);
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> form, List<Backend.Part> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (filename != null) {
                files.add(new Backend.Part(name, filename, content));
            } else if (name != null) {
                form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        String k = " " + key + "=\"";
        int i = head.indexOf(k);
        if (i < 0) k = ";" + key + "=\"";
        i = head.indexOf(k);
        if (i < 0) return null;
        int s = i + k.length();
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
