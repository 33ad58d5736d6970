// Stand-in for the app's server (the company's back end, which can't be had here).
// Run: java stubs/AppServer.java <port> [data dir, default stubs]
// It records each log upload (printed, and appended as one line to <data dir>/uploads.log) and
// serves the language packs in <data dir>/lang/<code>.json; an unknown code gets an error reply.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.LinkedHashMap;
import java.util.Map;

public class AppServer {
    private static Path dir;

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        dir = Path.of(args.length > 1 ? args[1] : "stubs");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/log/upload", AppServer::recordUpload);
        server.createContext("/app/uploadLog", AppServer::recordUpload);
        server.createContext("/app/languagePacket", AppServer::languagePacket);
        server.start();
        System.out.println("app server stand-in on port " + port + ", data in " + dir.toAbsolutePath());
    }

    /** Both log uploads: a form post, recorded as it came. */
    private static void recordUpload(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            reply(exchange, 405, "{\"code\":405,\"msg\":\"POST only\"}");
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String record = exchange.getRequestURI().getPath() + " " + body;
        synchronized (AppServer.class) {
            Files.writeString(dir.resolve("uploads.log"), record + "\n", StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
        System.out.println("upload " + exchange.getRequestURI().getPath() + " " + params(body));
        String data = exchange.getRequestURI().getPath().startsWith("/log/") ? "\"ok\"" : "{}";
        reply(exchange, 200, "{\"code\":0,\"msg\":\"ok\",\"data\":" + data + "}");
    }

    /** GET ?languageCode=..&languageVer=..: the pack of that code. */
    private static void languagePacket(HttpExchange exchange) throws IOException {
        String code = params(exchange.getRequestURI().getRawQuery()).getOrDefault("languageCode", "");
        Path pack = dir.resolve("lang").resolve(code + ".json");
        if (!code.matches("[A-Za-z-]+") || !Files.isRegularFile(pack)) {
            reply(exchange, 200, "{\"code\":1,\"msg\":\"no language pack for " + code.replaceAll("\\W", "") + "\"}");
            return;
        }
        String data = Files.readString(pack, StandardCharsets.UTF_8).trim();
        System.out.println("language pack " + code);
        reply(exchange, 200, "{\"code\":0,\"msg\":\"ok\",\"data\":" + data + "}");
    }

    private static Map<String, String> params(String form) {
        Map<String, String> params = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
