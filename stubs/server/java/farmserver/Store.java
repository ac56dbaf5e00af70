/* Part of the replacement backend (stubs/server): the in-memory state, seeded from stubs/server/data/*.json (one table a file). */
package farmserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {

    public final Map<String, List<JsonObject>> tables = new HashMap<>();
    /** Login tokens → user id. */
    public final Map<String, String> tokens = new HashMap<>();
    /** Uploaded files by stored name. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** SMS codes issued, by phone. */
    public final Map<String, String> smsCodes = new HashMap<>();
    private long nextId = 1000;

    private File dir;

    public static Store load(File dir) throws IOException {
        Store store = new Store();
        store.dir = dir;
        store.reload();
        return store;
    }

    /** Drops all state and reads the seed data again. */
    public synchronized void reload() throws IOException {
        tables.clear();
        tokens.clear();
        files.clear();
        smsCodes.clear();
        Store store = this;
        File[] jsons = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (jsons == null) {
            throw new IOException("no seed data in " + dir.getAbsolutePath());
        }
        for (File f : jsons) {
            JsonArray rows = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : rows) {
                list.add(e.getAsJsonObject());
            }
            store.tables.put(f.getName().replace(".json", ""), list);
        }
        // seeded pictures (plain placeholders), served like uploads under their relative path
        File pictures = new File(dir, "files");
        if (pictures.isDirectory()) {
            try (java.util.stream.Stream<java.nio.file.Path> walk = Files.walk(pictures.toPath())) {
                for (java.nio.file.Path path : (Iterable<java.nio.file.Path>) walk.filter(Files::isRegularFile)::iterator) {
                    files.put(pictures.toPath().relativize(path).toString().replace(File.separatorChar, '/'), Files.readAllBytes(path));
                }
            }
        }
    }

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> filter) {
        return table(table).stream().filter(filter).collect(Collectors.toList());
    }

    public JsonObject byId(String table, String id) {
        for (JsonObject o : table(table)) {
            if (id != null && id.equals(str(o, "id"))) {
                return o;
            }
        }
        return null;
    }

    public JsonObject need(String table, String id) {
        JsonObject o = byId(table, id);
        if (o == null) {
            throw new FarmServer.ApiError("未找到对应数据");
        }
        return o;
    }

    /** Adds a row with a new id and creation time. */
    public JsonObject insert(String table, JsonObject row) {
        row.addProperty("id", newId());
        if (!row.has("createTime")) {
            row.addProperty("createTime", now());
        }
        table(table).add(0, row);
        return row;
    }

    public String newId() {
        return String.valueOf(++nextId);
    }

    public JsonObject userByToken(String token) {
        return token == null ? null : byId("users", tokens.get(token));
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** One page of rows: records plus the page counters (pageNo counts from 1). */
    public static JsonObject page(List<JsonObject> rows, FarmServer.Req req) {
        int pageNo = Math.max(1, req.getInt("pageNo", 1));
        int pageSize = Math.max(1, req.getInt("pageSize", 10));
        int from = Math.min(rows.size(), (pageNo - 1) * pageSize);
        int to = Math.min(rows.size(), from + pageSize);
        JsonObject page = new JsonObject();
        JsonArray records = new JsonArray();
        rows.subList(from, to).forEach(records::add);
        int pages = (rows.size() + pageSize - 1) / pageSize;
        page.add("records", records);
        page.addProperty("total", rows.size());
        page.addProperty("size", pageSize);
        page.addProperty("current", pageNo);
        page.addProperty("pages", pages);
        page.addProperty("lastPage", pageNo >= pages);
        return page;
    }

    /** Distance in km between "lng,lat" strings, or -1 when either is missing. */
    public static double distanceKm(String a, String b) {
        if (a == null || b == null || !a.contains(",") || !b.contains(",")) {
            return -1;
        }
        String[] p = a.split(","), q = b.split(",");
        double lng1 = Math.toRadians(Double.parseDouble(p[0])), lat1 = Math.toRadians(Double.parseDouble(p[1]));
        double lng2 = Math.toRadians(Double.parseDouble(q[0])), lat2 = Math.toRadians(Double.parseDouble(q[1]));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }
}
