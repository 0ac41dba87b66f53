// Stand-in for the map search API (Mapy.cz "v1/suggest", behind maps.MapsApi; base URL
// AppConfig.mapSearchUrl, system property firehouse.mapSearchUrl). A small HTTP server on 127.0.0.1
// that searches a small place list shipped beside it (stubs/server/places.tsv: name, region,
// latitude, longitude) and answers in the shape of the app's SuggestionsResponse.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class MapSearchServer {

    public static final class Place {
        public final String name;
        public final String region;
        public final double lat;
        public final double lon;

        Place(String name, String region, double lat, double lon) {
            this.name = name;
            this.region = region;
            this.lat = lat;
            this.lon = lon;
        }
    }

    /** Where the place list is looked for when none is given: beside this stand-in. */
    public static final String DEFAULT_PLACES = "stubs/server/places.tsv";

    private final HttpServer http;
    private final List<Place> places;
    private final List<String> queries = new ArrayList<>();

    private MapSearchServer(HttpServer http, List<Place> places) {
        this.http = http;
        this.places = places;
    }

    /** Starts on 127.0.0.1:port (0 = any) with the place list at firehouse.places or DEFAULT_PLACES. */
    public static MapSearchServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("firehouse.places", DEFAULT_PLACES)));
    }

    public static MapSearchServer start(int port, Path placesFile) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        MapSearchServer server = new MapSearchServer(http, readPlaces(placesFile));
        http.createContext("/v1/suggest", server::handle);
        http.start();
        return server;
    }

    static List<Place> readPlaces(Path file) throws IOException {
        List<Place> list = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\t");
            list.add(new Place(f[0], f[1], Double.parseDouble(f[2]), Double.parseDouble(f[3])));
        }
        return list;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for AppConfig.mapSearchUrl (system property firehouse.mapSearchUrl). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The query texts received, in order. */
    public synchronized List<String> queries() {
        return new ArrayList<>(queries);
    }

    /**
     * The places whose name or region contains the query (case and accents ignored), names
     * starting with it first; nearest to preferNear ("lon,lat") first when it is given.
     */
    public List<Place> search(String query, String preferNear, int limit) {
        String q = fold(query);
        List<Place> found = new ArrayList<>();
        for (Place place : places) {
            if (!q.isEmpty() && (fold(place.name).contains(q) || fold(place.region).contains(q))) {
                found.add(place);
            }
        }
        Comparator<Place> order = Comparator.comparing(p -> fold(p.name).startsWith(q) ? 0 : 1);
        double[] near = parsePoint(preferNear);
        if (near != null) {
            order = order.thenComparingDouble(p -> Math.hypot(p.lon - near[0], p.lat - near[1]));
        }
        found.sort(order);
        return found.subList(0, Math.min(Math.max(limit, 0), found.size()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
        String text = params.getOrDefault("query", "");
        synchronized (this) {
            queries.add(text);
        }
        int limit = 5;
        try {
            limit = Integer.parseInt(params.getOrDefault("limit", "5"));
        } catch (NumberFormatException ignored) {
        }
        JsonArray items = new JsonArray();
        double[] point = "coordinate".equals(params.get("type")) ? parsePoint(text) : null;
        if (point != null) {
            // A typed "lat, lon" pair answers as the one coordinate it names.
            items.add(item(text, "Souřadnice", "", point[0], point[1]));
        } else {
            for (Place place : search(text, params.get("preferNear"), limit)) {
                items.add(item(place.name, "Obec", place.region, place.lat, place.lon));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (InputStream in = exchange.getRequestBody(); OutputStream out = exchange.getResponseBody()) {
            in.readAllBytes();
            out.write(bytes);
        }
    }

    private static JsonObject item(String name, String label, String region, double lat, double lon) {
        JsonObject item = new JsonObject();
        item.addProperty("name", name);
        item.addProperty("label", label);
        item.addProperty("location", region.isEmpty() ? "Česko" : region + ", Česko");
        JsonObject position = new JsonObject();
        position.addProperty("lon", lon);
        position.addProperty("lat", lat);
        item.add("position", position);
        JsonArray structure = new JsonArray();
        if (!region.isEmpty()) {
            JsonObject entry = new JsonObject();
            entry.addProperty("name", region);
            entry.addProperty("type", "regional.region");
            structure.add(entry);
        }
        JsonObject country = new JsonObject();
        country.addProperty("name", "Česko");
        country.addProperty("type", "regional.country");
        structure.add(country);
        item.add("regionalStructure", structure);
        return item;
    }

    /** "a,b" as two numbers, or null. */
    private static double[] parsePoint(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String fold(String s) {
        if (s == null) {
            return "";
        }
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Usage: MapSearchServer [port] [places file] (default 8081, DEFAULT_PLACES). Prints the base URL. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8081;
        MapSearchServer server = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("map search stand-in: " + server.baseUrl());
    }
}
