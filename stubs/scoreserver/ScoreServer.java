// Stand-in for the game's score server and its redeem-code server: a small HTTP server on 127.0.0.1 that keeps
// the submitted scores in memory and computes ranks and lists from them; it refuses every redeem code.
// start() runs it and points the game at it through the system property "game.server".
package scoreserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ScoreServer {
    /** The system property the game reads for the base address of its servers. */
    public static final String PROPERTY = "game.server";
    /** Places shown in a list; a score below the last place of a full list has no rank. */
    public static final int LIST_SIZE = 100;

    /** One submitted score. */
    public static final class Entry {
        public final int score;
        public final String name;
        public final String country;

        Entry(int score, String name, String country) {
            this.score = score;
            this.name = name;
            this.country = country;
        }
    }

    private static HttpServer server;
    private static final List<Entry> entries = new ArrayList<>();

    private ScoreServer() {
    }

    /**
     * Starts the server on 127.0.0.1 (port from the system property "scoreserver.port", else a free one), sets
     * "game.server" to its address and returns that address. A second call returns the running server's address.
     */
    public static synchronized String start() throws IOException {
        if (server == null) {
            int port = Integer.getInteger("scoreserver.port", 0);
            HttpServer created = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            created.createContext("/", ScoreServer::handle);
            created.start();
            server = created;
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(PROPERTY, base);
        return base;
    }

    /** Stops the server and clears the setting. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        System.clearProperty(PROPERTY);
    }

    /** Forgets every submitted score. */
    public static void clear() {
        synchronized (entries) {
            entries.clear();
        }
    }

    /** The scores submitted so far, best first. */
    public static List<Entry> scores() {
        synchronized (entries) {
            return new ArrayList<>(entries);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = read(exchange.getRequestBody());
        int status = 200;
        String answer;
        if (path.startsWith("/shuffle/pointsv2/txt/") && path.endsWith(".html")) {
            String scope = path.substring("/shuffle/pointsv2/txt/".length(), path.length() - ".html".length());
            answer = list(scope.equals("global") ? null : scope);
        } else if (path.equals("/pointsv2/score-get-position.php")) {
            answer = position(form(body));
        } else if (path.equals("/pointsv2/set_score.php")) {
            answer = submit(body);
        } else if (path.equals("/redeemcode/code.php")) {
            answer = "invalid";
        } else {
            status = 404;
            answer = "not found";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The best LIST_SIZE scores, of one country (ISO3, any case) or of all when country is null. */
    private static List<Entry> ranked(String country) {
        List<Entry> result = new ArrayList<>();
        synchronized (entries) {
            for (Entry entry : entries) {
                if (country == null || entry.country.equalsIgnoreCase(country)) {
                    result.add(entry);
                }
            }
        }
        return result.size() > LIST_SIZE ? result.subList(0, LIST_SIZE) : result;
    }

    /** Lines "1. name (1.234)", as the game shows its local list. */
    private static String list(String country) {
        StringBuilder sb = new StringBuilder();
        List<Entry> list = ranked(country);
        for (int i = 0; i < list.size(); i++) {
            sb.append(i + 1).append(". ").append(list.get(i).name)
                    .append(" (").append(String.format(Locale.GERMANY, "%,d", list.get(i).score)).append(")\n");
        }
        return sb.toString();
    }

    /** "globalRank#countryRank#globalMinPoints#countryMinPoints"; a rank of -1 means the score would not be listed. */
    private static String position(Map<String, String> form) {
        int score;
        try {
            score = Integer.parseInt(form.getOrDefault("a", ""));
        } catch (NumberFormatException e) {
            return "nok";
        }
        String country = form.getOrDefault("l", "");
        List<Entry> global = ranked(null);
        List<Entry> local = ranked(country);
        return rank(global, score) + "#" + rank(local, score) + "#" + minPoints(global) + "#" + minPoints(local);
    }

    private static int rank(List<Entry> list, int score) {
        int better = 0;
        for (Entry entry : list) {
            if (entry.score >= score) {
                better++;
            }
        }
        return better < LIST_SIZE ? better + 1 : -1;
    }

    private static int minPoints(List<Entry> list) {
        return list.size() < LIST_SIZE ? 0 : list.get(list.size() - 1).score;
    }

    /**
     * Body "a=#§" + URL-encoded Base64 of "score#md5(score + "et")#name#country#globalRank#platform". Answers "ok",
     * "noname" for an empty name, "nok" for anything that does not check out.
     */
    private static String submit(String body) {
        String value = body.startsWith("a=") ? body.substring(2) : body;
        String[] parts;
        try {
            value = URLDecoder.decode(value, StandardCharsets.UTF_8.name());
            if (value.startsWith("#\u00a7")) {
                value = value.substring(2);
            }
            parts = new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8).split("#", -1);
        } catch (IllegalArgumentException | IOException e) {
            return "nok";
        }
        if (parts.length < 6) {
            return "nok";
        }
        int score;
        try {
            score = Integer.parseInt(parts[0]);
        } catch (NumberFormatException e) {
            return "nok";
        }
        if (!md5Hex(parts[0] + "et").equals(parts[1])) {
            return "nok";
        }
        String name = parts[2].trim();
        if (name.isEmpty()) {
            return "noname";
        }
        synchronized (entries) {
            int i = 0;
            while (i < entries.size() && entries.get(i).score >= score) {
                i++;
            }
            entries.add(i, new Entry(score, name, parts[3]));
        }
        return "ok";
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> result = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                result.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8.name()));
            }
        }
        return result;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String md5Hex(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
