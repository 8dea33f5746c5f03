// Stand-in for the routing, geocoding and places HTTP services the app names (OSRM, Mapbox, Google Directions, Geocoding and Places, Nominatim, Photon): a server on 127.0.0.1 that computes each answer from the request.
// It also serves the payment gateways' checkout pages (/checkout/<gateway>/<id>, the links the functions stand-in answers): a plain page that pays nothing.
package mapservices;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Requests arrive as /host/path?query, the real URL with its host moved into the path. Routes are
 * great-circle lines through the requested points, timed at an average speed; a reverse geocode
 * names the nearest city of a small table and the coordinates; a nearby search filters a small
 * table of places by distance and type.
 */
public final class MapServicesServer {
    private static final double EARTH_RADIUS_M = 6371008.8;
    private static final double AVERAGE_SPEED_MPS = 30 / 3.6;
    private static final double POINT_SPACING_M = 250;

    // name, Arabic name, governorate, Arabic governorate, latitude, longitude
    private static final Object[][] CITIES = {
        {"Baghdad", "بغداد", "Baghdad Governorate", "محافظة بغداد", 33.3152, 44.3661},
        {"Basra", "البصرة", "Basra Governorate", "محافظة البصرة", 30.5085, 47.7804},
        {"Mosul", "الموصل", "Nineveh Governorate", "محافظة نينوى", 36.3350, 43.1189},
        {"Erbil", "أربيل", "Erbil Governorate", "محافظة أربيل", 36.1911, 44.0092},
        {"Sulaymaniyah", "السليمانية", "Sulaymaniyah Governorate", "محافظة السليمانية", 35.5613, 45.4375},
        {"Kirkuk", "كركوك", "Kirkuk Governorate", "محافظة كركوك", 35.4681, 44.3922},
        {"Najaf", "النجف", "Najaf Governorate", "محافظة النجف", 32.0259, 44.3462},
        {"Karbala", "كربلاء", "Karbala Governorate", "محافظة كربلاء", 32.6160, 44.0249},
        {"Nasiriyah", "الناصرية", "Dhi Qar Governorate", "محافظة ذي قار", 31.0439, 46.2576},
        {"Duhok", "دهوك", "Duhok Governorate", "محافظة دهوك", 36.8669, 42.9503},
    };

    // name, Arabic name, type, latitude, longitude
    private static final Object[][] PLACES = {
        {"Baghdad International Airport", "مطار بغداد الدولي", "airport", 33.2625, 44.2346},
        {"Al-Zawraa Park", "متنزه الزوراء", "park", 33.3128, 44.3617},
        {"University of Baghdad", "جامعة بغداد", "university", 33.2726, 44.3787},
        {"Baghdad Medical City", "مدينة الطب", "hospital", 33.3489, 44.3795},
        {"Erbil Citadel", "قلعة أربيل", "tourist_attraction", 36.1912, 44.0094},
        {"Erbil International Airport", "مطار أربيل الدولي", "airport", 36.2376, 43.9632},
        {"Imam Ali Mosque", "مرقد الإمام علي", "mosque", 32.0283, 44.3392},
        {"Basra International Airport", "مطار البصرة الدولي", "airport", 30.5491, 47.6621},
    };

    private MapServicesServer() {
    }

    /** Starts the server on a free port of 127.0.0.1; its base URL is http://127.0.0.1:port. */
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", MapServicesServer::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        int slash = path.indexOf('/', 1);
        String host = slash < 0 ? path.substring(1) : path.substring(1, slash);
        String rest = slash < 0 ? "" : path.substring(slash);
        int status = 200;
        String body;
        if (host.equals("checkout")) {
            byte[] page = ("<html><body><h1>Checkout</h1><p>Payment " + rest.replace("<", "") + "</p>"
                + "<p>This stand-in checkout takes no payment.</p></body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
            return;
        }
        try {
            JSONObject answer = answer(host, rest, parseQuery(exchange.getRequestURI().getRawQuery()), exchange);
            if (answer == null) {
                status = 404;
                body = "{\"error\":" + JSONObject.quote("unknown service " + host + rest) + "}";
            } else {
                body = answer.toString();
            }
        } catch (Exception e) {
            status = 400;
            body = "{\"error\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject answer(String host, String rest, Map<String, String> query, HttpExchange exchange) throws Exception {
        if (host.equals("router.project-osrm.org") && rest.startsWith("/route/v1/driving/")) {
            return osrmRoute(rest.substring("/route/v1/driving/".length()), false);
        } else if (host.equals("api.mapbox.com") && rest.startsWith("/directions/v5/mapbox/driving-traffic/")) {
            return osrmRoute(rest.substring("/directions/v5/mapbox/driving-traffic/".length()), true);
        } else if (host.equals("maps.googleapis.com") && rest.equals("/maps/api/directions/json")) {
            return googleDirections(query);
        } else if (host.equals("maps.googleapis.com") && rest.equals("/maps/api/geocode/json")) {
            return googleGeocode(query);
        } else if (host.equals("nominatim.openstreetmap.org") && rest.equals("/reverse")) {
            return nominatimReverse(query);
        } else if (host.equals("photon.komoot.io") && rest.equals("/reverse")) {
            return photonReverse(query);
        } else if (host.equals("places.googleapis.com") && rest.equals("/v1/places:searchNearby")) {
            return placesNearby(new JSONObject(readBody(exchange.getRequestBody())));
        } else if (host.equals("places.googleapis.com") && rest.equals("/v1/places:autocomplete")) {
            return placesAutocomplete(new JSONObject(readBody(exchange.getRequestBody())));
        } else if (host.equals("places.googleapis.com") && rest.equals("/v1/places:searchText")) {
            return placesSearchText(new JSONObject(readBody(exchange.getRequestBody())));
        } else if (host.equals("places.googleapis.com") && rest.startsWith("/v1/places/")) {
            return placeDetails(URLDecoder.decode(rest.substring("/v1/places/".length()), "UTF-8"), query);
        }
        return null;
    }

    // ---- Routes ----

    /** OSRM and Mapbox: "lng,lat;lng,lat;..." in the path; Mapbox adds congestion per segment. */
    private static JSONObject osrmRoute(String coordinates, boolean congestion) throws Exception {
        List<double[]> stops = new ArrayList<>();
        for (String pair : URLDecoder.decode(coordinates, "UTF-8").split(";")) {
            String[] lngLat = pair.split(",");
            stops.add(new double[] {Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0])});
        }
        JSONArray legs = new JSONArray();
        List<double[]> all = new ArrayList<>();
        double distance = 0;
        for (int i = 0; i + 1 < stops.size(); i++) {
            List<double[]> line = greatCircle(stops.get(i), stops.get(i + 1));
            double legDistance = distanceM(stops.get(i), stops.get(i + 1));
            distance += legDistance;
            JSONObject step = new JSONObject()
                .put("geometry", encodePolyline(line))
                .put("distance", legDistance)
                .put("duration", legDistance / AVERAGE_SPEED_MPS);
            JSONObject leg = new JSONObject()
                .put("distance", legDistance)
                .put("duration", legDistance / AVERAGE_SPEED_MPS)
                .put("steps", new JSONArray().put(step));
            if (congestion) {
                // No traffic data here, so every segment's level is Mapbox's "unknown".
                JSONArray levels = new JSONArray();
                for (int j = 1; j < line.size(); j++) levels.put("unknown");
                leg.put("annotation", new JSONObject().put("congestion", levels));
            }
            legs.put(leg);
            all.addAll(all.isEmpty() ? line : line.subList(1, line.size()));
        }
        JSONObject route = new JSONObject()
            .put("distance", distance)
            .put("duration", distance / AVERAGE_SPEED_MPS)
            .put("geometry", encodePolyline(all))
            .put("legs", legs);
        return new JSONObject().put("code", "Ok").put("routes", new JSONArray().put(route));
    }

    /** Google Directions: origin, destination and "|"-separated waypoints as "lat,lng". */
    private static JSONObject googleDirections(Map<String, String> query) throws JSONException {
        List<double[]> stops = new ArrayList<>();
        stops.add(parseLatLng(query.get("origin")));
        String waypoints = query.get("waypoints");
        if (waypoints != null && !waypoints.isEmpty()) {
            for (String point : waypoints.split("\\|")) stops.add(parseLatLng(point));
        }
        stops.add(parseLatLng(query.get("destination")));
        JSONArray legs = new JSONArray();
        List<double[]> all = new ArrayList<>();
        for (int i = 0; i + 1 < stops.size(); i++) {
            List<double[]> line = greatCircle(stops.get(i), stops.get(i + 1));
            double legDistance = distanceM(stops.get(i), stops.get(i + 1));
            JSONObject step = new JSONObject().put("polyline", new JSONObject().put("points", encodePolyline(line)));
            legs.put(new JSONObject()
                .put("distance", new JSONObject().put("value", Math.round(legDistance)))
                .put("duration", new JSONObject().put("value", Math.round(legDistance / AVERAGE_SPEED_MPS)))
                .put("steps", new JSONArray().put(step)));
            all.addAll(all.isEmpty() ? line : line.subList(1, line.size()));
        }
        JSONObject route = new JSONObject()
            .put("overview_polyline", new JSONObject().put("points", encodePolyline(all)))
            .put("legs", legs);
        return new JSONObject().put("status", "OK").put("routes", new JSONArray().put(route));
    }

    // ---- Reverse geocoding ----

    private static JSONObject nominatimReverse(Map<String, String> query) throws JSONException {
        double[] point = {Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lon"))};
        boolean arabic = isArabic(query.get("accept-language"));
        Object[] city = nearestCity(point);
        String quarter = coordinatesLabel(point);
        String cityName = (String) city[arabic ? 1 : 0];
        String state = (String) city[arabic ? 3 : 2];
        String country = arabic ? "العراق" : "Iraq";
        JSONObject address = new JSONObject()
            .put("quarter", quarter)
            .put("city", cityName)
            .put("state", state)
            .put("country", country)
            .put("country_code", "iq");
        return new JSONObject()
            .put("lat", String.valueOf(point[0]))
            .put("lon", String.valueOf(point[1]))
            .put("name", "")
            .put("display_name", quarter + ", " + cityName + ", " + state + ", " + country)
            .put("address", address);
    }

    private static JSONObject photonReverse(Map<String, String> query) throws JSONException {
        double[] point = {Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lon"))};
        boolean arabic = isArabic(query.get("lang"));
        Object[] city = nearestCity(point);
        JSONObject properties = new JSONObject()
            .put("district", coordinatesLabel(point))
            .put("city", city[arabic ? 1 : 0])
            .put("state", city[arabic ? 3 : 2])
            .put("country", arabic ? "العراق" : "Iraq")
            .put("countrycode", "IQ");
        JSONObject feature = new JSONObject()
            .put("type", "Feature")
            .put("geometry", new JSONObject().put("type", "Point").put("coordinates", new JSONArray().put(point[1]).put(point[0])))
            .put("properties", properties);
        return new JSONObject().put("type", "FeatureCollection").put("features", new JSONArray().put(feature));
    }

    private static JSONObject googleGeocode(Map<String, String> query) throws JSONException {
        double[] point = parseLatLng(query.get("latlng"));
        boolean arabic = isArabic(query.get("language"));
        Object[] city = nearestCity(point);
        String quarter = coordinatesLabel(point);
        String cityName = (String) city[arabic ? 1 : 0];
        String state = (String) city[arabic ? 3 : 2];
        String country = arabic ? "العراق" : "Iraq";
        JSONArray components = new JSONArray()
            .put(component(quarter, "neighborhood", "political"))
            .put(component(cityName, "locality", "political"))
            .put(component(state, "administrative_area_level_1", "political"))
            .put(component(country, "country", "political"));
        JSONObject result = new JSONObject()
            .put("formatted_address", quarter + ", " + cityName + ", " + country)
            .put("address_components", components)
            .put("geometry", new JSONObject().put("location", new JSONObject().put("lat", point[0]).put("lng", point[1])))
            .put("types", new JSONArray().put("neighborhood").put("political"));
        return new JSONObject().put("status", "OK").put("results", new JSONArray().put(result));
    }

    private static JSONObject component(String name, String type, String type2) throws JSONException {
        return new JSONObject()
            .put("long_name", name)
            .put("short_name", name)
            .put("types", new JSONArray().put(type).put(type2));
    }

    private static Object[] nearestCity(double[] point) {
        Object[] nearest = CITIES[0];
        double best = Double.MAX_VALUE;
        for (Object[] city : CITIES) {
            double d = distanceM(point, new double[] {(Double) city[4], (Double) city[5]});
            if (d < best) {
                best = d;
                nearest = city;
            }
        }
        return nearest;
    }

    // The point itself, as "33.31520 N 44.36610 E" (no comma, so it stays one address part).
    private static String coordinatesLabel(double[] point) {
        return String.format(Locale.ROOT, "%.5f %s %.5f %s",
            Math.abs(point[0]), point[0] < 0 ? "S" : "N", Math.abs(point[1]), point[1] < 0 ? "W" : "E");
    }

    // ---- Places ----

    /** Places searchNearby: places of the included types inside the circle, nearest first. */
    private static JSONObject placesNearby(JSONObject body) throws JSONException {
        JSONObject circle = body.getJSONObject("locationRestriction").getJSONObject("circle");
        JSONObject center = circle.getJSONObject("center");
        double[] point = {center.getDouble("latitude"), center.getDouble("longitude")};
        double radius = circle.getDouble("radius");
        int max = body.optInt("maxResultCount", 20);
        boolean arabic = isArabic(body.optString("languageCode"));
        List<String> types = new ArrayList<>();
        JSONArray included = body.optJSONArray("includedTypes");
        for (int i = 0; included != null && i < included.length(); i++) types.add(included.getString(i));

        List<Object[]> found = new ArrayList<>();
        for (Object[] place : PLACES) {
            double d = distanceM(point, new double[] {(Double) place[3], (Double) place[4]});
            if (d <= radius && (types.isEmpty() || types.contains((String) place[2]))) found.add(place);
        }
        found.sort((a, b) -> Double.compare(
            distanceM(point, new double[] {(Double) a[3], (Double) a[4]}),
            distanceM(point, new double[] {(Double) b[3], (Double) b[4]})));
        JSONObject answer = new JSONObject();
        if (found.isEmpty()) return answer;
        JSONArray places = new JSONArray();
        for (Object[] place : found.subList(0, Math.min(max, found.size()))) {
            places.put(new JSONObject()
                .put("id", Integer.toHexString(((String) place[0]).hashCode()))
                .put("displayName", new JSONObject().put("text", place[arabic ? 1 : 0]).put("languageCode", arabic ? "ar" : "en"))
                .put("location", new JSONObject().put("latitude", place[3]).put("longitude", place[4]))
                .put("types", new JSONArray().put(place[2])));
        }
        return answer.put("places", places);
    }

    /** Autocomplete: the places whose English or Arabic name contains the input, nearest to the bias first. */
    private static JSONObject placesAutocomplete(JSONObject body) throws JSONException {
        String input = body.optString("input").trim().toLowerCase(java.util.Locale.ROOT);
        boolean arabic = isArabic(body.optString("languageCode"));
        JSONObject center = body.optJSONObject("locationBias") == null ? null
            : body.getJSONObject("locationBias").getJSONObject("circle").getJSONObject("center");
        List<Object[]> found = new ArrayList<>();
        for (Object[] place : PLACES) {
            if (!input.isEmpty() && (((String) place[0]).toLowerCase(java.util.Locale.ROOT).contains(input) || ((String) place[1]).contains(input))) found.add(place);
        }
        if (center != null) {
            double[] point = {center.getDouble("latitude"), center.getDouble("longitude")};
            found.sort((a, b) -> Double.compare(
                distanceM(point, new double[] {(Double) a[3], (Double) a[4]}),
                distanceM(point, new double[] {(Double) b[3], (Double) b[4]})));
        }
        JSONArray suggestions = new JSONArray();
        for (Object[] place : found) {
            String name = (String) place[arabic ? 1 : 0];
            String city = (String) nearestCity(new double[] {(Double) place[3], (Double) place[4]})[arabic ? 1 : 0];
            suggestions.put(new JSONObject().put("placePrediction", new JSONObject()
                .put("placeId", Integer.toHexString(((String) place[0]).hashCode()))
                .put("text", new JSONObject().put("text", name + ", " + city))
                .put("structuredFormat", new JSONObject()
                    .put("mainText", new JSONObject().put("text", name))
                    .put("secondaryText", new JSONObject().put("text", city)))));
        }
        return new JSONObject().put("suggestions", suggestions);
    }

    /** Text search: the places whose English or Arabic name contains the text, nearest to the bias first, with their details. */
    private static JSONObject placesSearchText(JSONObject body) throws JSONException {
        JSONObject predictions = placesAutocomplete(new JSONObject().put("input", body.optString("textQuery"))
            .put("languageCode", body.optString("languageCode")).putOpt("locationBias", body.optJSONObject("locationBias")));
        JSONArray suggestions = predictions.getJSONArray("suggestions");
        Map<String, String> language = new java.util.HashMap<>();
        language.put("languageCode", body.optString("languageCode"));
        JSONArray places = new JSONArray();
        for (int i = 0; i < suggestions.length() && i < body.optInt("maxResultCount", 20); i++) {
            places.put(placeDetails(suggestions.getJSONObject(i).getJSONObject("placePrediction").getString("placeId"), language));
        }
        return new JSONObject().put("places", places);
    }

    /** Place details by the id autocomplete and the nearby search give; an unknown id is an error. */
    private static JSONObject placeDetails(String id, Map<String, String> query) throws JSONException {
        boolean arabic = isArabic(query.get("languageCode"));
        for (Object[] place : PLACES) {
            if (!Integer.toHexString(((String) place[0]).hashCode()).equals(id)) continue;
            String city = (String) nearestCity(new double[] {(Double) place[3], (Double) place[4]})[arabic ? 1 : 0];
            return new JSONObject()
                .put("id", id)
                .put("displayName", new JSONObject().put("text", place[arabic ? 1 : 0]))
                .put("formattedAddress", place[arabic ? 1 : 0] + ", " + city)
                .put("location", new JSONObject().put("latitude", place[3]).put("longitude", place[4]));
        }
        return new JSONObject().put("error", new JSONObject().put("code", 404).put("message", "no place " + id));
    }

    // ---- Geometry ----

    private static double distanceM(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[0]);
        double lat2 = Math.toRadians(b[0]);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
            + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Points along the great circle from a to b, about every 250 m, both ends included. */
    private static List<double[]> greatCircle(double[] a, double[] b) {
        double angle = distanceM(a, b) / EARTH_RADIUS_M;
        int segments = (int) Math.max(1, Math.min(200, Math.ceil(angle * EARTH_RADIUS_M / POINT_SPACING_M)));
        double lat1 = Math.toRadians(a[0]), lng1 = Math.toRadians(a[1]);
        double lat2 = Math.toRadians(b[0]), lng2 = Math.toRadians(b[1]);
        List<double[]> points = new ArrayList<>();
        points.add(a);
        for (int i = 1; i < segments; i++) {
            double f = (double) i / segments;
            double wa = Math.sin((1 - f) * angle) / Math.sin(angle);
            double wb = Math.sin(f * angle) / Math.sin(angle);
            double x = wa * Math.cos(lat1) * Math.cos(lng1) + wb * Math.cos(lat2) * Math.cos(lng2);
            double y = wa * Math.cos(lat1) * Math.sin(lng1) + wb * Math.cos(lat2) * Math.sin(lng2);
            double z = wa * Math.sin(lat1) + wb * Math.sin(lat2);
            points.add(new double[] {Math.toDegrees(Math.atan2(z, Math.sqrt(x * x + y * y))), Math.toDegrees(Math.atan2(y, x))});
        }
        points.add(b);
        return points;
    }

    /** Encoded polyline with five decimals, as OSRM, Mapbox and Google send it. */
    private static String encodePolyline(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    // ---- HTTP ----

    private static boolean isArabic(String language) {
        return language != null && language.toLowerCase(Locale.ROOT).startsWith("ar");
    }

    private static double[] parseLatLng(String text) {
        String[] parts = text.split(",");
        return new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }

    private static String readBody(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
}
