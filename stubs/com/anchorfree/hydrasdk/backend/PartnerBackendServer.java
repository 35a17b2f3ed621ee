// Stand-in for the partner VPN backend (a host that cannot be had): a small HTTP server on
// 127.0.0.1 that signs accounts in, hands out session tokens, virtual locations, credentials for a
// location, remaining traffic, user status and the carrier's remote config, and answers the error
// codes (NOT_AUTHORIZED, DEVICES_EXCEED, TRAFFIC_EXCEED, USER_SUSPENDED, CARRIER_DISABLED, ...).
// Its data (carriers, locations, accounts, limits) is read from a JSON file, stubs/partner-backend.json.
// It also runs the VPN server end of the stand-in tunnel (a TCP echo) and the captive portal probe
// (GET /generate_204: 204, or a 302 to a portal page while a portal is set), and a DNS server that
// resolves the VPN servers' names (*.vpn.local) to 127.0.0.1.
// start() points the SDK at it through the system properties hydrasdk.base_url,
// vpnsdk.captive_portal_url and vpnsdk.dns_server. Run alone: java ... PartnerBackendServer [data file] [port].
package com.anchorfree.hydrasdk.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.xbill.DNS.ARecord;
import org.xbill.DNS.DClass;
import org.xbill.DNS.Flags;
import org.xbill.DNS.Message;
import org.xbill.DNS.Rcode;
import org.xbill.DNS.Record;
import org.xbill.DNS.Section;
import org.xbill.DNS.Type;

public class PartnerBackendServer {

    public static final File DEFAULT_DATA = new File("stubs/partner-backend.json");

    private final JsonObject carriers;
    private final JsonArray accounts;
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> devices = new ConcurrentHashMap<>();
    private final List<Socket> tunnels = new CopyOnWriteArrayList<>();
    private final int port;
    private HttpServer http;
    private ServerSocket tunnelServer;
    private DatagramSocket dns;
    private volatile boolean captivePortal;

    public PartnerBackendServer(File dataFile, int port) throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        carriers = data.getAsJsonObject("carriers");
        accounts = data.getAsJsonArray("accounts");
        this.port = port;
    }

    public static void main(String[] args) throws IOException {
        PartnerBackendServer server = new PartnerBackendServer(args.length > 0 ? new File(args[0]) : DEFAULT_DATA,
                args.length > 1 ? Integer.parseInt(args[1]) : 0);
        server.start();
        System.out.println("Partner backend stand-in at " + server.baseUrl());
    }

    public void start() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        tunnelServer = new ServerSocket(0, 50, loopback);
        Thread acceptor = new Thread(this::acceptTunnels, "backend-tunnel");
        acceptor.setDaemon(true);
        acceptor.start();
        dns = new DatagramSocket(0, loopback);
        Thread resolver = new Thread(this::answerDns, "backend-dns");
        resolver.setDaemon(true);
        resolver.start();
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        http.createContext("/", this::handle);
        http.start();
        System.setProperty("hydrasdk.base_url", baseUrl());
        System.setProperty("vpnsdk.captive_portal_url", baseUrl() + "generate_204");
        System.setProperty("vpnsdk.dns_server", "127.0.0.1:" + dns.getLocalPort());
    }

    public void stop() {
        http.stop(0);
        dns.close();
        try {
            tunnelServer.close();
        } catch (IOException ignored) {
        }
        dropTunnels();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /**
     * While set, the captive portal probe is redirected to a portal page.
     */
    public void setCaptivePortal(boolean captivePortal) {
        this.captivePortal = captivePortal;
    }

    /**
     * Breaks every open tunnel connection, as a lost connection does.
     */
    public void dropTunnels() {
        for (Socket socket : tunnels) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        tunnels.clear();
    }

    private void acceptTunnels() {
        while (!tunnelServer.isClosed()) {
            try {
                final Socket socket = tunnelServer.accept();
                tunnels.add(socket);
                Thread echo = new Thread(() -> echo(socket), "backend-tunnel-echo");
                echo.setDaemon(true);
                echo.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void answerDns() {
        while (!dns.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(new byte[512], 512);
                dns.receive(packet);
                Message query = new Message(Arrays.copyOf(packet.getData(), packet.getLength()));
                Record question = query.getQuestion();
                Message answer = new Message(query.getHeader().getID());
                answer.getHeader().setFlag(Flags.QR);
                answer.addRecord(question, Section.QUESTION);
                if (!question.getName().toString().endsWith(".vpn.local.")) {
                    answer.getHeader().setRcode(Rcode.NXDOMAIN);
                } else if (question.getType() == Type.A) {
                    answer.addRecord(new ARecord(question.getName(), DClass.IN, 60, InetAddress.getLoopbackAddress()), Section.ANSWER);
                }
                byte[] wire = answer.toWire();
                dns.send(new DatagramPacket(wire, wire.length, packet.getSocketAddress()));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void echo(Socket socket) {
        byte[] buffer = new byte[1024];
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException ignored) {
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/generate_204")) {
            if (captivePortal) {
                exchange.getResponseHeaders().add("Location", baseUrl() + "portal");
                exchange.sendResponseHeaders(302, -1);
            } else {
                exchange.sendResponseHeaders(204, -1);
            }
            exchange.close();
            return;
        }
        Map<String, String> params = form(exchange);
        JsonObject answer;
        int code = 200;
        try {
            answer = answer(path, params);
        } catch (ApiError e) {
            code = e.code;
            answer = result(e.result);
            answer.addProperty("error", e.getMessage());
        }
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private JsonObject answer(String path, Map<String, String> params) throws ApiError {
        switch (path) {
            case "/user/login":
                return login(params);
            case "/user/logout":
                session(params);
                sessions.remove(params.get("access_token"));
                return result("OK");
            case "/user/current":
                return user(session(params), params.get("access_token"));
            case "/user/remainingTraffic":
                return traffic(account(session(params)));
            case "/user/countries":
                return countries(carrier(session(params).get("carrier").getAsString()));
            case "/user/provide":
                return credentials(session(params), params.get("country"));
            case "/user/config": {
                JsonObject answer = result("OK");
                answer.add("config", carrier(params.get("carrier_id")).get("config"));
                return answer;
            }
            case "/user/purchase":
                session(params);
                throw new ApiError(402, "PURCHASE_NOT_PAID", "No payment was made");
            default:
                throw new ApiError(404, "NOT_FOUND", "No such call: " + path);
        }
    }

    private JsonObject login(Map<String, String> params) throws ApiError {
        String carrierId = params.get("carrier_id");
        JsonObject carrier = carrier(carrierId);
        JsonObject account = null;
        for (JsonElement element : accounts) {
            JsonObject candidate = element.getAsJsonObject();
            if (candidate.get("carrier").getAsString().equals(carrierId)
                    && candidate.get("type").getAsString().equals(params.get("type"))
                    && candidate.get("token").getAsString().equals(params.get("access_token"))) {
                account = candidate;
            }
        }
        if (account == null) {
            throw new ApiError(401, "NOT_AUTHORIZED", "Unknown credentials");
        }
        if (!carrier.get("enabled").getAsBoolean()) {
            throw new ApiError(403, "CARRIER_DISABLED", "Carrier is disabled");
        }
        if (account.has("suspended") && account.get("suspended").getAsBoolean()) {
            throw new ApiError(403, "USER_SUSPENDED", "User is suspended");
        }
        Set<String> used = devices.computeIfAbsent(account.get("login").getAsString(), k -> new HashSet<>());
        synchronized (used) {
            if (!used.contains(params.get("device_id")) && used.size() >= account.get("devices_limit").getAsInt()) {
                throw new ApiError(403, "DEVICES_EXCEED", "Too many devices");
            }
            used.add(params.get("device_id"));
        }
        String token = UUID.randomUUID().toString();
        JsonObject session = new JsonObject();
        session.addProperty("login", account.get("login").getAsString());
        session.addProperty("carrier", carrierId);
        sessions.put(token, session);
        return user(session, token);
    }

    private JsonObject session(Map<String, String> params) throws ApiError {
        JsonObject session = sessions.get(String.valueOf(params.get("access_token")));
        if (session == null) {
            throw new ApiError(401, "NOT_AUTHORIZED", "Not signed in");
        }
        return session;
    }

    private JsonObject account(JsonObject session) {
        for (JsonElement element : accounts) {
            if (element.getAsJsonObject().get("login").getAsString().equals(session.get("login").getAsString())) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalStateException("No account for " + session);
    }

    private JsonObject carrier(String carrierId) throws ApiError {
        if (carrierId == null || !carriers.has(carrierId)) {
            throw new ApiError(400, "INVALID", "Unknown carrier " + carrierId);
        }
        return carriers.getAsJsonObject(carrierId);
    }

    private JsonObject user(JsonObject session, String token) {
        JsonObject account = account(session);
        JsonObject bundle = new JsonObject();
        bundle.addProperty("devices_limit", account.get("devices_limit").getAsInt());
        JsonObject social = new JsonObject();
        social.addProperty("email", account.get("login").getAsString());
        JsonObject subscriber = new JsonObject();
        subscriber.add("bundle", bundle);
        subscriber.addProperty("activated_devices", devices.getOrDefault(account.get("login").getAsString(), new HashSet<>()).size());
        subscriber.add("purchases", account.has("purchases") ? account.get("purchases") : new JsonArray());
        subscriber.add("social", social);
        JsonObject answer = result("OK");
        answer.addProperty("access_token", token);
        answer.add("subscriber", subscriber);
        return answer;
    }

    private JsonObject traffic(JsonObject account) {
        long limit = account.get("traffic_limit").getAsLong();
        long used = account.get("traffic_used").getAsLong();
        JsonObject answer = result("OK");
        answer.addProperty("traffic_limit", limit);
        answer.addProperty("traffic_used", used);
        answer.addProperty("traffic_remaining", Math.max(0, limit - used));
        answer.addProperty("traffic_start", 0);
        answer.addProperty("is_unlimited", limit == 0);
        return answer;
    }

    private JsonObject countries(JsonObject carrier) {
        JsonObject answer = result("OK");
        answer.add("countries", carrier.get("locations"));
        answer.add("private_groups", carrier.has("private_groups") ? carrier.get("private_groups") : new JsonArray());
        return answer;
    }

    private JsonObject credentials(JsonObject session, String country) throws ApiError {
        JsonObject account = account(session);
        long limit = account.get("traffic_limit").getAsLong();
        if (limit > 0 && account.get("traffic_used").getAsLong() >= limit) {
            throw new ApiError(403, "TRAFFIC_EXCEED", "Traffic limit reached");
        }
        JsonArray locations = carrier(session.get("carrier").getAsString()).getAsJsonArray("locations");
        String location = null;
        for (JsonElement element : locations) {
            String candidate = element.getAsJsonObject().get("country").getAsString();
            if (country == null || country.isEmpty() ? location == null : candidate.equals(country)) {
                location = candidate;
            }
        }
        if (location == null) {
            throw new ApiError(400, "INVALID", "Unknown location " + country);
        }
        JsonObject server = new JsonObject();
        server.addProperty("ip", "127.0.0.1");
        server.addProperty("port", tunnelServer.getLocalPort());
        server.addProperty("domain", location + ".vpn.local");
        JsonArray servers = new JsonArray();
        servers.add(server);
        JsonObject answer = result("OK");
        answer.addProperty("protocol", "hydra");
        answer.add("servers", servers);
        answer.addProperty("username", account.get("login").getAsString());
        answer.addProperty("password", UUID.randomUUID().toString());
        return answer;
    }

    private static JsonObject result(String result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", result);
        return answer;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static class ApiError extends Exception {
        final int code;
        final String result;

        ApiError(int code, String result, String message) {
            super(message);
            this.code = code;
            this.result = result;
        }
    }
}
