/*
 * Stand-in for the web translation service behind Constant.ServerUrl.BASE_URL, which can't be
 * reached here. A small HTTP server on loopback that answers the service's GET (key, text,
 * lang = "from-to") in the service's JSON form. Real translation is beyond any served package: the
 * result is the given text marked with the target code, "[to] text".
 */
package translationservice;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class TranslationServer {

    private final HttpServer server;

    /**
     * Starts on a free loopback port.
     */
    public TranslationServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v1.5/tr.json/translate", this::translate);
        server.start();
    }

    /**
     * The address to put in Constant.ServerUrl.BASE_URL; the API key follows it.
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v1.5/tr.json/translate?key=";
    }

    public void stop() {
        server.stop(0);
    }

    private void translate(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String part : raw == null ? new String[0] : raw.split("&")) {
            int equals = part.indexOf('=');
            if (equals > 0) {
                query.put(part.substring(0, equals), URLDecoder.decode(part.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        String key = query.get("key"), text = query.get("text"), lang = query.get("lang");
        Map<String, Object> answer = new LinkedHashMap<>();
        int status;
        // Any non-empty key is accepted and never validated, whereas the real service refuses
        // unknown keys with 401.
        if (key == null || key.isEmpty()) {
            status = 401;
            answer.put("code", status);
            answer.put("message", "API key is invalid");
        } else if (text == null || lang == null || !lang.matches("[a-z]{2,3}-[a-z]{2,3}")) {
            status = 400;
            answer.put("code", status);
            answer.put("message", "Invalid parameter: lang");
        } else {
            status = 200;
            answer.put("code", status);
            answer.put("lang", lang);
            answer.put("text", Collections.singletonList("[" + lang.substring(lang.indexOf('-') + 1) + "] " + text));
        }
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
