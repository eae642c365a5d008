// Stand-in for the driver API server (no such server can be had here): a small HTTP server on this
// machine. It keeps the drivers and open trips of a data file and answers the app's form posts from
// that state and the request. Run: java stubs/api/DriverApiServer.java [port] [data file]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DriverApiServer {

    // Trips within this distance of the driver are near.
    static final double NEAR_KM = 10;

    static final Map<String, String[]> drivers = new HashMap<>();
    static final List<String[]> trips = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/api/drivers.txt");
        for (String line : Files.readAllLines(data)) {
            String[] f = line.split("\\|");
            if (f[0].equals("driver")) {
                drivers.put(f[1], f);
            } else if (f[0].equals("trip")) {
                trips.add(f);
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/UserHome", exchange -> answer(exchange, DriverApiServer::userHome));
        server.createContext("/updateNodeStatus", exchange -> answer(exchange, DriverApiServer::updateNodeStatus));
        server.createContext("/GetTrips", exchange -> answer(exchange, DriverApiServer::getTrips));
        server.start();
        System.out.println("driver API on http://127.0.0.1:" + port + "/");
    }

    static String userHome(Map<String, String> form) {
        String[] driver = drivers.get(form.get("app_token"));
        if (driver == null) {
            return null;
        }
        return "{\"balance\":\"" + driver[2] + "\",\"socket_status\":\"" + driver[3]
                + "\",\"newbook\":\"" + trips.size() + "\"}";
    }

    static String updateNodeStatus(Map<String, String> form) {
        String[] driver = drivers.get(form.get("app_token"));
        String status = form.get("driver_status");
        if (driver == null || !("0".equals(status) || "1".equals(status))) {
            return null;
        }
        driver[3] = status;
        return "{\"status\":\"1\"}";
    }

    static String getTrips(Map<String, String> form) {
        if (!drivers.containsKey(form.get("app_token"))) {
            return null;
        }
        double lat = Double.parseDouble(form.get("lat"));
        double lng = Double.parseDouble(form.get("lng"));
        StringBuilder books = new StringBuilder();
        for (String[] t : trips) {
            if (km(lat, lng, Double.parseDouble(t[1]), Double.parseDouble(t[2])) <= NEAR_KM) {
                books.append(books.length() == 0 ? "" : ",").append(String.format(Locale.US,
                        "{\"lat\":%s,\"lng\":%s,\"dlat\":%s,\"dlng\":%s,\"price\":%s,"
                                + "\"pickupAddress\":\"%s\",\"dropAddress\":\"%s\"}",
                        t[1], t[2], t[3], t[4], t[5], escape(t[6]), escape(t[7])));
            }
        }
        return "{\"status\":\"" + (books.length() == 0 ? "0" : "1") + "\",\"books\":[" + books + "]}";
    }

    /** Great-circle distance in kilometres. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    static String escape(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    interface Endpoint {
        String answer(Map<String, String> form);
    }

    /** Reads the form, and answers 400 with an error for an unknown token or a bad request. */
    static synchronized void answer(HttpExchange exchange, Endpoint endpoint) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        String json;
        try {
            json = endpoint.answer(form);
        } catch (RuntimeException e) {
            json = null;
        }
        int code = json == null ? 400 : 200;
        byte[] bytes = (json == null ? "{\"error\":\"unknown app_token or bad request\"}" : json)
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
