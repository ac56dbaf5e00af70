/* Part of the replacement backend (stubs/server): regions, banners, dictionaries, news, uploads. */
package farmserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class CommonApi {

    /** The news type the app puts first as its "精选" tab. */
    static final String FEATURED = "8";

    private CommonApi() {
    }

    static void register(FarmServer s) {
        Store st = s.store;
        s.route("GET", "sys/common/regionList", r -> {
            JsonObject o = new JsonObject();
            JsonArray citys = new JsonArray();
            JsonArray hot = new JsonArray();
            List<JsonObject> all = cities(st);
            all.sort(Comparator.comparing((JsonObject c) -> Store.str(c, "firstLetter")).thenComparing(c -> Store.str(c, "code")));
            for (JsonObject c : all) {
                citys.add(cityBean(c));
                if (c.has("hot") && c.get("hot").getAsBoolean()) {
                    hot.add(cityBean(c));
                }
            }
            o.add("citys", citys);
            o.add("hotCitys", hot);
            return o;
        });
        s.route("GET", "sys/common/lngLatByRgion", r -> {
            String name = r.need("name");
            for (JsonObject c : cities(st)) {
                String cityName = Store.str(c, "name");
                if (cityName.equals(name) || cityName.replace("市", "").equals(name.replace("市", ""))) {
                    return cityBean(c);
                }
            }
            throw new FarmServer.ApiError("暂未开通该城市：" + name);
        });
        s.route("GET", "sys/common/regionListAll", r -> st.table("regions"));
        s.route("GET", "sys/common/bannerList", r -> {
            String type = r.get("type");
            return st.where("banners", b -> type == null || type.equals(Store.str(b, "type")));
        });
        s.route("GET", "sys/dict/getDictItems/*", r -> {
            for (JsonObject d : st.table("dict")) {
                if (r.tail().equals(Store.str(d, "dictCode"))) {
                    return d.get("items");
                }
            }
            return new JsonArray();
        });
        s.route("GET", "information/sysInformation/list", r -> {
            String type = r.get("type");
            String title = r.get("name");
            // type 8 is the app's own "精选" tab: every type, most read first
            boolean featured = FEATURED.equals(type);
            List<JsonObject> rows = st.where("news", n -> (type == null || featured || type.equals(Store.str(n, "type")))
                    && (title == null || Store.str(n, "name").contains(title)));
            rows.sort(featured ? Comparator.comparingInt((JsonObject n) -> n.get("number").getAsInt()).reversed()
                    : Comparator.comparing((JsonObject n) -> Store.str(n, "createTime")).reversed());
            return Store.page(rows, r);
        });
        s.route("GET", "information/sysInformation/queryById", r -> {
            JsonObject n = st.need("news", r.need("id"));
            n.addProperty("number", n.get("number").getAsInt() + 1); // one more read
            JsonObject o = n.deepCopy();
            o.addProperty("followStatus", MeApi.followStatus(st, r.user == null ? null : Store.str(r.user, "id"), MeApi.COLLECTION, Store.str(n, "id")));
            return records(Collections.singletonList(o));
        });
        // the cities where a machine can be bought or test-driven: the part of the region tree within its region code
        s.route("GET", "sys/common/regionListBuy", r -> {
            String code = r.get("code");
            JsonArray out = new JsonArray();
            for (JsonObject p : st.table("regions")) {
                JsonObject copy = p.deepCopy();
                if (!inRegion(Store.str(p, "code"), code)) {
                    JsonArray inside = new JsonArray();
                    for (JsonElement c : p.getAsJsonArray("districtCodeAllDtos")) {
                        if (overlaps(Store.str(c.getAsJsonObject(), "code"), code)) {
                            inside.add(c);
                        }
                    }
                    copy.add("districtCodeAllDtos", inside);
                }
                if (copy.getAsJsonArray("districtCodeAllDtos").size() > 0) {
                    out.add(copy);
                }
            }
            return out;
        });
        // multipart "file" parts: each is kept under a new name; the answer is the relative path (comma-joined for several)
        s.route("POST", "sys/common/upload", r -> {
            r.user();
            if (r.uploads.isEmpty()) {
                throw new FarmServer.ApiError("请选择要上传的文件");
            }
            List<String> paths = new ArrayList<>();
            for (FarmServer.Upload u : r.uploads) {
                if (u.bytes.length == 0) {
                    throw new FarmServer.ApiError("上传的文件为空");
                }
                int dot = u.name.lastIndexOf('.');
                String ext = dot < 0 ? "" : u.name.substring(dot).toLowerCase(Locale.ROOT);
                String path = "upload/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + st.newId() + ext;
                st.files.put(path, u.bytes);
                paths.add(path);
            }
            return String.join(",", paths);
        });
    }

    /** Every city (second level) of the region tree. */
    static List<JsonObject> cities(Store st) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject province : st.table("regions")) {
            for (JsonElement c : province.getAsJsonArray("districtCodeAllDtos")) {
                out.add(c.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject cityBean(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("code", Store.str(c, "code"));
        o.addProperty("name", Store.str(c, "name"));
        o.addProperty("firstLetter", Store.str(c, "firstLetter"));
        return o;
    }

    /** Rows all on one page, as the detail calls answer (the app reads records[0]). */
    static JsonObject records(List<JsonObject> rows) {
        JsonObject o = new JsonObject();
        JsonArray records = new JsonArray();
        rows.forEach(records::add);
        o.add("records", records);
        o.addProperty("total", rows.size());
        o.addProperty("size", rows.size());
        o.addProperty("current", 1);
        o.addProperty("pages", 1);
        o.addProperty("lastPage", true);
        return o;
    }

    /** The text of a dictionary item, "" when the value is not in the dictionary. */
    static String dictText(Store st, String dictCode, String value) {
        for (JsonObject d : st.table("dict")) {
            if (dictCode.equals(Store.str(d, "dictCode"))) {
                for (JsonElement i : d.getAsJsonArray("items")) {
                    if (String.valueOf(value).equals(Store.str(i.getAsJsonObject(), "value"))) {
                        return Store.str(i.getAsJsonObject(), "text");
                    }
                }
            }
        }
        return "";
    }

    /**
     * Whether a price in 元 lies in the range a price dictionary item names: "5万以下", "5-10万" or "20万以上"
     * (true when no item is chosen).
     */
    static boolean inPriceRange(Store st, String dictCode, String value, double yuan) {
        if (value == null) {
            return true;
        }
        String text = dictText(st, dictCode, value);
        Matcher m = Pattern.compile("(\\d+(?:\\.\\d+)?)(?:-(\\d+(?:\\.\\d+)?))?").matcher(text);
        if (!m.find()) {
            return true;
        }
        double unit = text.contains("万") ? 10000 : 1;
        double low = Double.parseDouble(m.group(1)) * unit;
        if (m.group(2) != null) {
            return yuan >= low && yuan < Double.parseDouble(m.group(2)) * unit;
        }
        return text.contains("以下") ? yuan < low : yuan >= low;
    }

    /** The names along the region tree down to the code, e.g. 河南省郑州市中牟县; "" when unknown. */
    static String regionText(Store st, String code) {
        if (code == null) {
            return "";
        }
        for (JsonObject p : st.table("regions")) {
            if (code.equals(Store.str(p, "code"))) {
                return Store.str(p, "name");
            }
        }
        return String.join("", regionPath(st, code));
    }

    /** Province, city and district names of a region code (empty when unknown). */
    static List<String> regionPath(Store st, String code) {
        for (JsonObject p : st.table("regions")) {
            for (JsonElement ce : p.getAsJsonArray("districtCodeAllDtos")) {
                JsonObject c = ce.getAsJsonObject();
                if (Store.str(c, "code").equals(code)) {
                    return List.of(Store.str(p, "name"), Store.str(c, "name"));
                }
                for (JsonElement de : c.getAsJsonArray("districtCodeDtos")) {
                    if (Store.str(de.getAsJsonObject(), "code").equals(code)) {
                        return List.of(Store.str(p, "name"), Store.str(c, "name"), Store.str(de.getAsJsonObject(), "name"));
                    }
                }
            }
        }
        return List.of();
    }

    /** Distance in km from "lng,lat" to a row's longLat, for sorting: rows without a position come last. */
    static double distance(String longLat, JsonObject row) {
        double km = Store.distanceKm(longLat, Store.str(row, "longLat"));
        return km < 0 ? Double.MAX_VALUE : km;
    }

    /** Whether one of two regions lies within the other (true when either is unknown). */
    static boolean overlaps(String a, String b) {
        return a == null || b == null || inRegion(a, b) || inRegion(b, a);
    }

    /** Whether a row's region code lies in the region (a city code such as 410100 covers 4101xx). */
    static boolean inRegion(String rowCode, String regionCode) {
        if (regionCode == null) {
            return true;
        }
        String prefix = regionCode;
        while (prefix.endsWith("00")) {
            prefix = prefix.substring(0, prefix.length() - 2);
        }
        return rowCode != null && rowCode.startsWith(prefix);
    }
}
