/*
 * Stand-in for the app's backend server, which cannot be had here. It does the real work on each
 * request from the data files beside it (made-up outlets and events):
 *   GET /outlets?lastUpdate=yyyy-MM-dd HH:mm&key=K   outlets changed since then (deleted ones marked);
 *                                                    without a readable date, every current outlet
 *   GET /events?token=T&date=true                    events from today on, soonest first
 *   GET /events?token=T&latitude=A&longitude=B       upcoming events, nearest first
 *   GET /streetview?location=A,B&key=K               the URL of a street-view image of that place
 *   GET /streetview/image.png                        that image
 *   GET /directions?origin=A,B&destination=C,D       a route between the points, as the app reads it
 * Start: java stubs/backend/BackendServer.java [port]   (port 8089 by default, the app's setting)
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BackendServer {
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String[] NUMERIC = {"Id", "idCategory", "idChapter", "Region_id", "Latitude", "Longitude", "postalCode", "RegionId"};

    private final Path dataDir;
    private final HttpServer server;

    public BackendServer(Path dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/outlets", exchange -> respond(exchange, "application/json", () -> outlets(query(exchange))));
        server.createContext("/events", exchange -> respond(exchange, "application/json", () -> events(query(exchange))));
        server.createContext("/streetview", exchange -> {
            if (exchange.getRequestURI().getPath().endsWith(".png")) {
                answer(exchange, 200, "image/png", Files.readAllBytes(dataDir.resolve("streetview.png")));
            } else {
                String location = query(exchange).getOrDefault("location", "0,0");
                answer(exchange, "text/plain", "http://127.0.0.1:" + port() + "/streetview/image.png?location=" + location);
            }
        });
        server.createContext("/directions", exchange -> respond(exchange, "application/json", () -> directions(query(exchange))));
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private List<Map<String, String>> table(String name) throws IOException {
        List<String> lines = Files.readAllLines(dataDir.resolve(name), StandardCharsets.UTF_8);
        String[] header = lines.get(0).split("\t", -1);
        List<Map<String, String>> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            if (line.isBlank()) continue;
            String[] cells = line.split("\t", -1);
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < header.length; i++) row.put(header[i], i < cells.length ? cells[i] : "");
            rows.add(row);
        }
        return rows;
    }

    String outlets(Map<String, String> query) throws IOException {
        if (query.getOrDefault("key", "").isEmpty()) throw new IllegalArgumentException("key is required");
        LocalDateTime since = null;
        try {
            since = LocalDateTime.parse(query.getOrDefault("lastUpdate", ""), STAMP);
        } catch (RuntimeException unreadable) {
            // No sync yet: the whole current catalogue.
        }
        List<Map<String, String>> result = new ArrayList<>();
        for (Map<String, String> row : table("outlets.tsv")) {
            boolean deleted = Boolean.parseBoolean(row.get("isDeleted"));
            boolean changed = since == null ? !deleted : !LocalDateTime.parse(row.get("Outlet_ModifiyDate"), STAMP).isBefore(since);
            if (changed) result.add(row);
        }
        return json(result);
    }

    String events(Map<String, String> query) throws IOException {
        if (query.getOrDefault("token", "").isEmpty()) throw new IllegalArgumentException("token is required");
        LocalDate today = LocalDate.now();
        List<Map<String, String>> upcoming = new ArrayList<>();
        for (Map<String, String> row : table("events.tsv")) {
            LocalDate start = today.plusDays(Long.parseLong(row.remove("daysFromToday")));
            LocalDate end = start.plusDays(Long.parseLong(row.remove("daysLong")));
            if (end.isBefore(today)) continue;
            row.put("dateInit", start.toString());
            row.put("dateEnd", end.toString());
            upcoming.add(row);
        }
        if (query.containsKey("latitude") && query.containsKey("longitude")) {
            double lat = Double.parseDouble(query.get("latitude"));
            double lon = Double.parseDouble(query.get("longitude"));
            upcoming.sort(Comparator.comparingDouble(row -> distanceKm(lat, lon,
                    Double.parseDouble(row.get("Latitude")), Double.parseDouble(row.get("Longitude")))));
        } else {
            upcoming.sort(Comparator.comparing(row -> row.get("dateInit") + " " + row.get("timeInit")));
        }
        return json(upcoming);
    }

    /** An L-shaped route: north or south to the destination's latitude, then east or west; two steps a leg. */
    String directions(Map<String, String> query) {
        // The mode and key query parameters that DirectionsHelper sends are never read here, so
        // every travel mode gets the same L-shaped route, and each step carries only
        // start_location, end_location and distance. The Google Directions API, whose JSON layout
        // this follows, instead routes along real roads for the requested mode and answers
        // REQUEST_DENIED when the key is missing or invalid.
        double[] from = point(query.get("origin"));
        double[] to = point(query.get("destination"));
        double[][] corners = {from, {to[0], from[1]}, to};
        StringBuilder steps = new StringBuilder();
        for (int leg = 0; leg < 2; leg++) {
            double[] a = corners[leg], b = corners[leg + 1];
            double[] middle = {(a[0] + b[0]) / 2, (a[1] + b[1]) / 2};
            for (double[][] step : new double[][][]{{a, middle}, {middle, b}}) {
                if (steps.length() > 0) steps.append(',');
                steps.append("{\"start_location\":").append(latLng(step[0])).append(",\"end_location\":").append(latLng(step[1]))
                        .append(",\"distance\":{\"value\":").append(Math.round(1000 * distanceKm(step[0][0], step[0][1], step[1][0], step[1][1]))).append("}}");
            }
        }
        return "{\"status\":\"OK\",\"routes\":[{\"legs\":[{\"steps\":[" + steps + "]}]}]}";
    }

    private static double[] point(String text) {
        String[] parts = text.split(",");
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    private static String latLng(double[] point) {
        return "{\"lat\":" + point[0] + ",\"lng\":" + point[1] + "}";
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String json(List<Map<String, String>> rows) {
        StringBuilder out = new StringBuilder("[");
        for (Map<String, String> row : rows) {
            if (out.length() > 1) out.append(',');
            out.append('{');
            boolean first = true;
            for (Map.Entry<String, String> cell : row.entrySet()) {
                if (!first) out.append(',');
                first = false;
                out.append('"').append(cell.getKey()).append("\":").append(value(cell.getKey(), cell.getValue()));
            }
            out.append('}');
        }
        return out.append(']').toString();
    }

    private static String value(String key, String text) {
        if (key.equals("isDeleted")) return String.valueOf(Boolean.parseBoolean(text));
        for (String numeric : NUMERIC) if (numeric.equals(key) && !text.isEmpty()) return text;
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> result = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return result;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) result.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return result;
    }

    private interface Body {
        String get() throws IOException;
    }

    /** A request missing what it needs gets 400 with the reason. */
    private static void respond(HttpExchange exchange, String type, Body body) throws IOException {
        try {
            answer(exchange, type, body.get());
        } catch (IllegalArgumentException | NullPointerException | IndexOutOfBoundsException e) {
            answer(exchange, 400, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void answer(HttpExchange exchange, String type, String body) throws IOException {
        answer(exchange, 200, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void answer(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path dir = Path.of(System.getProperty("backend.data", "stubs/backend"));
        new BackendServer(dir, port).start();
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + "/ serving " + dir.toAbsolutePath());
    }
}
