// Backend stand-in: the app's REST backend and its messenger bot, in memory on loopback (JDK HttpServer).
package uz.ovozmix.app;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public final class Backend {
    static final long ACCESS_TTL = 60_000, PAIR_TTL = 300_000, MAX_UPLOAD = 50L << 20;
    static long STEP = Long.getLong("backend.step", 3_000); // ms a job stays queued, then running (longer: only `wait` moves jobs)
    static final String[][] VOICES = {{"uz_f1", "Dilnoza", "uz", "female"}, {"uz_m1", "Jasur", "uz", "male"}, {"ru_f1", "Alyona", "ru", "female"}, {"ru_m1", "Ivan", "ru", "male"}, {"en_f1", "Emma", "en", "female"}, {"en_m1", "Liam", "en", "male"}};
    static final String[][] MODELS = {{"pop_f", "Pop female", "pop", ""}, {"pop_m", "Pop male", "pop", ""}, {"rap_m", "Rap male", "rap", "pro"}, {"folk_f", "Folk female", "folk", "pro"}};
    static final String[][] TRACKS = {{"Yalla", "Shodlik"}, {"Ona", "Sevara Nazarkhan"}, {"Bahor", "Yulduz Usmonova"}, {"Samarqand", "Sherali Jo'rayev"}, {"Toshkent oqshomi", "Ozodbek Nazarbekov"}, {"Sog'indim", "Shahzoda"}, {"Kel", "Lola Yuldasheva"}, {"Dunyo", "Rayhon"}, {"Sabo", "Abdulla Qodiriy"}, {"Zabarjad", "Yulduz Usmonova"}};
    final SecureRandom random = new SecureRandom();
    final Map<String, JSONObject> pairs = new HashMap<>(), sessions = new LinkedHashMap<>(), jobs = new LinkedHashMap<>();
    final Map<String, Long> access = new HashMap<>();
    final Map<String, String> accessSession = new HashMap<>();
    final List<JSONObject> support = new ArrayList<>();
    final JSONObject user = new JSONObject();
    final JSONArray settings;
    HttpServer server;
    int port, nextJob = 1, nextSession = 1;
    long versionCode = 2, bonusSteps;

    /** An error answer: HTTP status, error code and optional retry-after seconds. */
    static final class Fail extends RuntimeException {
        final int status;
        final Long retryAfter;

        Fail(int status, String code, Long retryAfter) {
            super(code);
            this.status = status;
            this.retryAfter = retryAfter;
        }
    }

    static JSONObject o(Object... kv) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        return o;
    }

    static JSONArray a(Object... items) {
        JSONArray a = new JSONArray();
        for (Object i : items) a.put(i);
        return a;
    }

    public Backend() {
        resetAccount();
        settings = a(o("key", "audio", "title", "Audio", "params", a(o("key", "format", "label", "Format", "type", "choice", "value", "mp3", "default_value", "mp3",
                "choices", a(o("value", "mp3", "label", "MP3"), o("value", "wav", "label", "WAV"), o("value", "flac", "label", "FLAC"))),
                o("key", "speed", "label", "Speech speed", "type", "number", "value", 1.0, "default_number", 1.0, "min", 0.5, "max", 2.0),
                o("key", "normalize", "label", "Normalize loudness", "type", "bool", "value", true, "default_value", true))),
                o("key", "notify", "title", "Notifications", "params", a(o("key", "job_done", "label", "When a job is done", "type", "bool", "value", true, "default_value", true))));
    }

    void resetAccount() {
        Object[] kv = {"id", "u" + (1000 + random.nextInt(9000)), "name", "Test User", "username", "testuser", "lang", "uz", "pro", false, "credits", 0, "daily_left", 10, "day", LocalDate.now(ZoneOffset.UTC).toString()};
        for (int i = 0; i < kv.length; i += 2) put(user, (String) kv[i], kv[i + 1]);
    }

    static JSONObject put(JSONObject o, String k, Object v) {
        try {
            return o.put(k, v);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Starts serving on 127.0.0.1 at port (0: a free one); returns the bound port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this.port = server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The sessions and the account outlive a restart of the device stand-in (kept in file), as on a real server. */
    public synchronized void save(java.io.File file) throws Exception {
        java.nio.file.Files.writeString(file.toPath(), new JSONObject().put("sessions", new JSONObject(sessions)).put("user", user).toString());
    }

    public synchronized void load(java.io.File file) throws Exception {
        if (!file.isFile()) return;
        JSONObject saved = new JSONObject(java.nio.file.Files.readString(file.toPath()));
        for (String k : saved.getJSONObject("sessions").keySet()) sessions.put(k, saved.getJSONObject("sessions").getJSONObject(k));
        for (String k : saved.getJSONObject("user").keySet()) user.put(k, saved.getJSONObject("user").get(k));
        nextSession += sessions.size();
    }

    /** The device stand-in's server commands (confirm CODE is the messenger bot's confirmation). */
    public synchronized String command(String line) throws Exception {
        String[] w = line.trim().split("\\s+");
        StringBuilder sb = new StringBuilder();
        switch (w[0]) {
            case "confirm": {
                JSONObject p = w.length > 1 ? pairs.get(w[1]) : null;
                if (p == null || System.currentTimeMillis() > p.getLong("expires")) return "no such code or expired";
                p.put("confirmed", true);
                return "confirmed " + w[1] + " for " + p.optString("name");
            }
            case "wait": // every job one step on
                bonusSteps++;
                for (JSONObject j : jobs.values()) sb.append(j.getString("job_id")).append(' ').append(j.getString("name")).append(": ").append(status(j)).append('\n');
                return sb.length() == 0 ? "no jobs" : sb.toString().trim();
            case "expire":
                access.replaceAll((k, v) -> 0L);
                for (JSONObject p : pairs.values()) p.put("expires", 0);
                return "access tokens and codes expired";
            case "revoke":
                sessions.clear();
                access.clear();
                return "all sessions revoked";
            case "settings":
                for (int g = 0; g < settings.length(); g++) {
                    JSONArray ps = settings.getJSONObject(g).getJSONArray("params");
                    for (int i = 0; i < ps.length(); i++) sb.append(settings.getJSONObject(g).get("key")).append('/').append(ps.getJSONObject(i).get("key")).append(" = ").append(ps.getJSONObject(i).get("value")).append('\n');
                }
                return sb.toString().trim();
            case "support":
                for (JSONObject m : support) sb.append(m).append('\n');
                return sb.length() == 0 ? "no messages" : sb.toString().trim();
            case "release":
                versionCode = w.length > 1 ? Long.parseLong(w[1]) : versionCode + 1;
                return "latest version " + versionCode;
            case "down":
                stop();
                return "server down";
            case "up":
                if (server == null) start(port);
                return "server up on port " + port;
            default:
                return "server commands: confirm <code>, wait, expire, revoke, settings, support, release [code], down, up";
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] in = ex.getRequestBody().readAllBytes();
        int status = 200;
        Object out;
        try {
            synchronized (this) {
                out = route(ex, ex.getRequestMethod(), ex.getRequestURI().getPath().substring(1).split("/"), in);
            }
        } catch (Fail f) {
            status = f.status;
            out = o("error", o("code", f.getMessage(), "message", f.getMessage().replace('_', ' '), "retry_after", f.retryAfter));
        } catch (Exception e) {
            status = 400;
            out = o("error", o("code", "bad_request", "message", String.valueOf(e.getMessage())));
        }
        byte[] bytes = out instanceof byte[] ? (byte[]) out : out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", out instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Object route(HttpExchange ex, String method, String[] p, byte[] in) throws Exception {
        String base = "http://127.0.0.1:" + port, path = String.join("/", p);
        long now = System.currentTimeMillis();
        JSONObject d = in.length > 0 && in[0] == '{' ? new JSONObject(new String(in, StandardCharsets.UTF_8)) : new JSONObject();
        switch (path) {
            case "auth/pair/start": {
                String code;
                do code = String.valueOf(100000 + random.nextInt(900000)); while (pairs.containsKey(code));
                pairs.put(code, o("token", token(), "expires", now + PAIR_TTL, "name", d.optString("name", "device"), "platform", d.optString("platform", "android")));
                return o("code", code, "token", pairs.get(code).getString("token"), "expires_in", PAIR_TTL / 1000);
            }
            case "auth/pair/poll": {
                JSONObject pair = pairs.get(d.optString("code"));
                if (pair == null || !pair.getString("token").equals(d.optString("token"))) throw new Fail(404, "not_found", null);
                if (now > pair.getLong("expires")) {
                    pairs.remove(d.optString("code"));
                    throw new Fail(410, "expired", null);
                }
                if (!pair.optBoolean("confirmed")) return o("status", "pending");
                pairs.remove(d.optString("code"));
                String refresh = token();
                sessions.put(refresh, o("id", "s" + nextSession++, "device", pair.getString("name"), "platform", pair.getString("platform")));
                return put(tokens(refresh), "account", account());
            }
            case "auth/refresh":
                if (!sessions.containsKey(d.optString("refresh"))) throw new Fail(401, "invalid_refresh", null);
                return tokens(d.optString("refresh"));
            case "app/update":
                return o("version_code", versionCode, "version_name", "1." + versionCode, "apk_url", base + "/app/ovozmix-" + versionCode + ".apk", "changelog", "Version 1." + versionCode);
        }
        if (p[0].equals("files")) { // a finished part, fetched by the player without a token: a short tone whose pitch tells the parts apart
            JSONObject job = jobs.get(p[1]);
            if (job == null || !status(job).equals("done")) throw new Fail(404, "not_found", null);
            int n = (int) (8000 * Math.min(3, job.getDouble("duration_s"))), hz = 220 * (1 + Math.abs(p[2].hashCode() % 4));
            ByteBuffer b = ByteBuffer.allocate(44 + 2 * n).order(ByteOrder.LITTLE_ENDIAN);
            b.put("RIFF".getBytes()).putInt(36 + 2 * n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(2 * n);
            for (int i = 0; i < n; i++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * hz * i / 8000)));
            return b.array();
        }
        if (p[0].equals("app")) return ("PK ovozmix package, version " + versionCode).getBytes(StandardCharsets.UTF_8);
        // Everything below needs a live access token.
        String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization")).replace("Bearer ", "");
        String refresh = accessSession.get(auth);
        if (access.getOrDefault(auth, 0L) < now || !sessions.containsKey(refresh)) throw new Fail(401, "unauthorized", null);
        sessions.get(refresh).put("last_seen", Instant.ofEpochMilli(now).toString());
        switch (p[0]) {
            case "auth": // logout: ends the session of the refresh token sent (else the caller's)
                endSession(sessions.containsKey(d.optString("refresh")) ? d.optString("refresh") : refresh);
                return o("ok", true);
            case "me":
                if (method.equals("DELETE")) {
                    sessions.clear();
                    access.clear();
                    jobs.clear();
                    resetAccount();
                    return o("ok", true);
                }
                if (method.equals("PATCH")) {
                    if (!d.optString("lang", "uz").matches("uz|ru|en")) throw new Fail(400, "bad_lang", null);
                    user.put("lang", d.optString("lang", user.getString("lang"))).put("name", d.optString("name", user.getString("name")));
                }
                return account();
            case "menu": {
                JSONArray items = new JSONArray();
                for (String k : new String[] {"search", "models", "ai_cover", "train", "lyrics"}) items.put(o("key", k, "title", Character.toUpperCase(k.charAt(0)) + k.substring(1).replace('_', ' '), "enabled", !k.equals("lyrics"), "pro", k.equals("ai_cover")));
                return o("items", items);
            }
            case "payments": // billing stays unpaid: the prices and where one would pay
                return o("prices", a(o("plan", "pro_month", "amount", 49000, "currency", "UZS", "days", 30), o("plan", "pro_year", "amount", 399000, "currency", "UZS", "days", 365)), "pay_url", base + "/pay");
            case "voices": {
                JSONArray v = new JSONArray();
                String lang = query(ex, "lang");
                for (String[] r : VOICES) if (lang == null || lang.equals(r[2])) v.put(o("id", r[0], "name", r[1], "lang", r[2], "gender", r[3]));
                return o("voices", v);
            }
            case "models": {
                JSONArray c = new JSONArray(), m = new JSONArray();
                for (String[] r : MODELS) {
                    if (!c.toString().contains("\"" + r[2] + "\"")) c.put(o("id", r[2], "title", Character.toUpperCase(r[2].charAt(0)) + r[2].substring(1)));
                    m.put(o("id", r[0], "name", r[1], "category", r[2], "pro", !r[3].isEmpty()));
                }
                return o("categories", c, "models", m);
            }
            case "search": {
                if (p.length > 1) { // send: a found track becomes a job
                    if (!d.optString("id").matches("t\\d+")) throw new Fail(404, "not_found", null);
                    return job("search", d.optString("title", d.optString("id")), null, 150, null, now);
                }
                String q = String.valueOf(query(ex, "q")).toLowerCase().trim();
                int page = Math.max(1, Integer.parseInt(String.valueOf(query(ex, "page")).replace("null", "1"))) - 1; // pages count from 1
                List<JSONObject> found = new ArrayList<>();
                for (int i = 0; i < TRACKS.length; i++) {
                    String text = (TRACKS[i][0] + " " + TRACKS[i][1]).toLowerCase();
                    boolean all = !q.isEmpty();
                    for (String word : q.split("\\s+")) all &= text.contains(word);
                    if (all) found.add(o("id", "t" + i, "title", TRACKS[i][0], "subtitle", TRACKS[i][1], "duration_s", 150 + 17 * i));
                }
                return o("items", new JSONArray(found.subList(Math.min(found.size(), page * 5), Math.min(found.size(), page * 5 + 5))), "has_more", found.size() > page * 5 + 5);
            }
            case "uploads":
            case "jobs": {
                if (path.equals("jobs")) {
                    JSONArray list = new JSONArray();
                    for (JSONObject j : jobs.values()) list.put(view(j, base));
                    return o("jobs", list);
                }
                String kind = p[0].equals("uploads") ? "upload" : p[1];
                if (jobs.containsKey(kind)) return view(method.equals("DELETE") ? jobs.remove(kind) : jobs.get(kind), base);
                Map<String, Object> f = form(ex, in, d);
                Object file = f.get("file");
                String model = (String) f.get("model"), voice = (String) f.get("voice"), text = (String) f.get("text");
                boolean pro = kind.equals("ai_cover");
                for (String[] r : MODELS) pro |= r[0].equals(model) && !r[3].isEmpty();
                if (pro && !user.getBoolean("pro")) throw new Fail(403, "pro_required", null);
                if (file instanceof byte[] && ((byte[]) file).length > MAX_UPLOAD || text != null && text.length() > 5000) throw new Fail(413, "payload_too_large", null);
                double seconds;
                if (kind.equals("tts")) {
                    if (text == null || text.isBlank()) throw new Fail(400, "empty_text", null);
                    if (!Arrays.deepToString(VOICES).contains("[" + voice + ",")) throw new Fail(400, "unknown_voice", null);
                    double speed = f.get("speed") instanceof Number ? ((Number) f.get("speed")).doubleValue() : 1;
                    seconds = Math.round(text.trim().split("\\s+").length / 2.5 / speed * 10) / 10.0;
                } else {
                    if (!(file instanceof byte[]) && f.get("id") == null) throw new Fail(400, "no_file", null);
                    if (f.get("id") != null && !jobs.containsKey(f.get("id"))) throw new Fail(404, "not_found", null); // a job's track
                    byte[] b = file instanceof byte[] ? (byte[]) file : null; // a WAV's length from its byte rate
                    int rate = b != null && b.length > 44 && new String(b, 0, 4, StandardCharsets.ISO_8859_1).equals("RIFF") ? java.nio.ByteBuffer.wrap(b, 28, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).getInt() : 16000;
                    seconds = b != null ? Math.max(1, Math.round((b.length - 44) * 10.0 / rate) / 10.0) : 180;
                }
                String name = String.valueOf(f.getOrDefault("title", f.getOrDefault("name", text != null ? text.substring(0, Math.min(24, text.length())) : kind)));
                return job(kind, name, voice, seconds, (String) f.get("lang"), now);
            }
            case "settings": {
                if (!method.equals("PUT")) return o("groups", settings);
                for (int g = 0; g < settings.length(); g++) {
                    JSONArray ps = settings.getJSONObject(g).getJSONArray("params");
                    for (int i = 0; p.length == 3 && settings.getJSONObject(g).get("key").equals(p[1]) && i < ps.length(); i++) {
                        JSONObject s = ps.getJSONObject(i);
                        if (!s.get("key").equals(p[2])) continue;
                        Object v = d.get("value");
                        String type = s.getString("type");
                        double x = v instanceof Number ? ((Number) v).doubleValue() : Double.NaN;
                        if (type.equals("bool") ? !(v instanceof Boolean) : type.equals("number") ? !(x >= s.getDouble("min") && x <= s.getDouble("max"))
                                : !s.getJSONArray("choices").toString().contains("\"value\":" + JSONObject.quote(String.valueOf(v)))) throw new Fail(400, "bad_value", null);
                        s.put("value", v);
                        return o("ok", true);
                    }
                }
                throw new Fail(404, "not_found", null);
            }
            case "sessions": {
                JSONArray list = new JSONArray();
                for (Map.Entry<String, JSONObject> e : sessions.entrySet()) {
                    if (method.equals("DELETE") && e.getValue().getString("id").equals(p[p.length - 1])) {
                        endSession(e.getKey());
                        return o("ok", true);
                    }
                    list.put(new JSONObject(e.getValue().toString()).put("current", e.getKey().equals(refresh)));
                }
                if (method.equals("DELETE")) throw new Fail(404, "not_found", null);
                return o("sessions", list);
            }
            case "support":
            case "reports": {
                if (p[0].equals("support") && d.optString("message").isBlank()) throw new Fail(400, "empty_message", null);
                if (p[0].equals("reports") && !jobs.containsKey(d.optString("job_id"))) throw new Fail(404, "not_found", null);
                support.add(d.put("kind", p[0]).put("from", user.getString("username")));
                return o("ok", true, "id", support.size());
            }
            default:
                throw new Fail(404, "not_found", null);
        }
    }

    private void endSession(String refresh) {
        sessions.remove(refresh);
        accessSession.values().removeIf(refresh::equals);
        access.keySet().retainAll(accessSession.keySet());
    }

    private JSONObject tokens(String refresh) {
        String a = token();
        access.put(a, System.currentTimeMillis() + ACCESS_TTL);
        accessSession.put(a, refresh);
        return o("access", a, "refresh", refresh);
    }

    private JSONObject account() throws Exception {
        String today = LocalDate.now(ZoneOffset.UTC).toString();
        if (!today.equals(user.getString("day"))) user.put("day", today).put("daily_left", 10);
        return o("id", user.get("id"), "name", user.get("name"), "username", user.get("username"), "lang", user.get("lang"), "pro", user.get("pro"),
                "balance", o("credits", user.get("credits"), "daily_left", user.get("daily_left")), "subscription", o("plan", "free", "active", false));
    }

    private JSONObject job(String kind, String name, String voice, double seconds, String lang, long now) throws Exception {
        account();
        if (user.getInt("daily_left") <= 0) throw new Fail(429, "daily_limit", LocalDate.now(ZoneOffset.UTC).plusDays(1).atStartOfDay().toEpochSecond(ZoneOffset.UTC) - now / 1000);
        user.put("daily_left", user.getInt("daily_left") - 1);
        String id = "j" + nextJob++;
        long ahead = 1;
        for (JSONObject j : jobs.values()) if (status(j).equals("queued")) ahead++;
        jobs.put(id, o("job_id", id, "type", kind, "section", kind, "name", name, "voice", voice, "lang", lang, "duration_s", seconds, "created", now, "bonus", bonusSteps, "created_at", Instant.ofEpochMilli(now).toString()));
        return o("job_id", id, "status", "queued", "position", ahead);
    }

    /** queued, then running after one step (STEP ms or one "wait"), then done. */
    private String status(JSONObject j) throws Exception {
        long steps = (System.currentTimeMillis() - j.getLong("created")) / STEP + bonusSteps - j.getLong("bonus");
        return steps <= 0 ? "queued" : steps == 1 ? "running" : "done";
    }

    private JSONObject view(JSONObject j, String base) throws Exception {
        String status = status(j), kind = j.getString("type");
        JSONObject v = new JSONObject(j, new String[] {"job_id", "type", "section", "name", "voice", "duration_s", "created_at"}).put("status", status).put("stage", status.equals("running") ? (kind.equals("tts") ? "synthesis" : kind.equals("cover") ? "fx" : kind.equals("ai_cover") ? "rvc" : "sep") : status);
        JSONArray parts = new JSONArray();
        for (String n : kind.equals("tts") ? new String[] {"speech"} : kind.contains("cover") ? new String[] {"cover"} : new String[] {"vocals", "instrumental"}) {
            if (status.equals("done")) parts.put(o("name", n, "url", base + "/files/" + j.getString("job_id") + "/" + n + ".wav"));
        }
        return v.put("parts", parts);
    }

    private String token() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    private static String query(HttpExchange ex, String key) {
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) for (String kv : q.split("&")) if (kv.startsWith(key + "=")) return URLDecoder.decode(kv.substring(key.length() + 1), StandardCharsets.UTF_8);
        return null;
    }

    /** The request's fields: the JSON object, or a multipart form's parts (files as bytes). */
    private static Map<String, Object> form(HttpExchange ex, byte[] in, JSONObject json) throws Exception {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, Object> out = new HashMap<>();
        for (String k : json.keySet()) out.put(k, json.get(k));
        if (!type.startsWith("multipart/")) return out;
        String body = new String(in, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
            int head = part.indexOf("\r\n\r\n"), at = part.indexOf("name=\"");
            if (head < 0 || at < 0) continue;
            byte[] value = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            out.put(part.substring(at + 6, part.indexOf('"', at + 6)), part.substring(0, head).contains("filename=") ? value : new String(value, StandardCharsets.UTF_8));
        }
        return out;
    }
}
