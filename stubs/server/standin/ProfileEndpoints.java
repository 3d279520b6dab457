/*
 * Stand-in server (see StandInServer): the certification profile endpoints. The profile lives on
 * the doctor's object (name, gender, avatar, intro, dept, adepts as skill ids, position, the six
 * photo signs); review/info fills the department, skill and title names from the seed's lists.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;

final class ProfileEndpoints {
    private static final String[] PHOTOS = {"idCardA", "idCardB", "certificatePraA", "certificatePraB", "certificateQuaA", "certificateQuaB"};

    private ProfileEndpoints() {
    }

    static void register(StandInServer s) {
        for (Map.Entry<String, JsonElement> e : s.data.getAsJsonObject("uploads").entrySet()) {
            s.uploads.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString()));
        }
        s.on("upload", call -> {
            call.doctor();
            byte[] f = call.file;
            if (f == null || f.length == 0) throw new StandInServer.ApiError("70001", "no image");
            boolean jpeg = f.length > 2 && (f[0] & 0xff) == 0xff && (f[1] & 0xff) == 0xd8;
            boolean png = f.length > 4 && f[0] == (byte) 0x89 && f[1] == 'P' && f[2] == 'N' && f[3] == 'G';
            if (!jpeg && !png) throw new StandInServer.ApiError("70002", "not an image");
            String sign;
            do {
                sign = "img" + Long.toHexString(s.random.nextLong() & Long.MAX_VALUE);
            } while (s.uploads.containsKey(sign));
            s.uploads.put(sign, f);
            JsonObject reply = new JsonObject();
            reply.addProperty("sign", sign);
            return reply;
        });
        // type 0 (live) and type 1 (certification draft) are the same record here.
        s.on("review/info", call -> {
            JsonObject d = call.doctor();
            JsonObject r = new JsonObject();
            for (String k : new String[]{"id", "name", "gender", "avatar", "intro", "dept", "position"}) {
                if (d.has(k)) r.add(k, d.get(k));
            }
            for (String k : PHOTOS) {
                if (d.has(k)) r.add(k, d.get(k));
            }
            if (!r.has("gender")) r.addProperty("gender", 0);
            if (d.has("dept") && d.get("dept").getAsInt() != -1) {
                JsonObject deptObj = new JsonObject();
                deptObj.add("dept", find(s, "departments", d.get("dept").getAsInt()).get("dept"));
                r.add("deptObj", deptObj);
            }
            if (d.has("adepts")) {
                JsonArray adepts = new JsonArray();
                for (JsonElement id : d.getAsJsonArray("adepts")) {
                    JsonObject skill = find(s, "skills", id.getAsInt());
                    JsonObject a = new JsonObject();
                    a.add("id", skill.get("id"));
                    a.add("field", skill.get("field"));
                    adepts.add(a);
                }
                r.add("adepts", adepts);
            }
            if (d.has("position")) r.add("positionName", find(s, "titles", d.get("position").getAsInt()).get("name"));
            return r;
        });
        s.on("review/edit", call -> {
            JsonObject d = call.doctor();
            JsonElement edits = call.body.get("edits");
            if (edits == null || !edits.isJsonArray()) throw new StandInServer.ApiError("1001", "edits missing");
            JsonObject next = d.deepCopy();
            for (JsonElement e : edits.getAsJsonArray()) {
                String k = e.getAsString();
                if (k.isEmpty()) continue;
                JsonElement v = call.body.get(k);
                if (v == null || v.isJsonNull()) throw new StandInServer.ApiError("1001", k + " missing");
                switch (k) {
                    case "name":
                    case "intro":
                        if (v.getAsString().trim().isEmpty()) throw new StandInServer.ApiError("1002", k);
                        break;
                    case "gender":
                        if (v.getAsInt() != 0 && v.getAsInt() != 1) throw new StandInServer.ApiError("1002", k);
                        break;
                    case "dept":
                        if (v.getAsInt() != -1) find(s, "departments", v.getAsInt());
                        break;
                    case "position":
                        find(s, "titles", v.getAsInt());
                        break;
                    case "adepts":
                        if (v.getAsJsonArray().size() == 0 || v.getAsJsonArray().size() > 3) throw new StandInServer.ApiError("1002", k);
                        for (JsonElement id : v.getAsJsonArray()) find(s, "skills", id.getAsInt());
                        break;
                    case "avatar":
                        if (!s.uploads.containsKey(v.getAsString())) throw new StandInServer.ApiError("5001", k);
                        break;
                    default:
                        if (!java.util.Arrays.asList(PHOTOS).contains(k)) continue;
                        if (!s.uploads.containsKey(v.getAsString())) throw new StandInServer.ApiError("5001", k);
                }
                next.add(k, v);
            }
            if (next.has("adepts") && next.has("dept")) {
                for (JsonElement id : next.getAsJsonArray("adepts")) {
                    if (find(s, "skills", id.getAsInt()).get("dept").getAsInt() != next.get("dept").getAsInt()) {
                        throw new StandInServer.ApiError("1002", "skill of another department");
                    }
                }
            }
            for (Map.Entry<String, JsonElement> e : next.entrySet()) d.add(e.getKey(), e.getValue());
            return null;
        });
        s.on("review/submit", call -> {
            call.doctor().addProperty("au", 1);
            return null;
        });
        s.on("review/depts", call -> {
            call.doctor();
            JsonObject r = new JsonObject();
            r.add("depts", s.array("departments"));
            return r;
        });
        s.on("review/adepts", call -> {
            call.doctor();
            if (call.str("dept") == null) throw new StandInServer.ApiError("1001", "dept missing");
            int dept = call.body.get("dept").getAsInt();
            JsonArray adept = new JsonArray();
            for (JsonElement e : s.array("skills")) {
                JsonObject skill = e.getAsJsonObject();
                if (skill.get("dept").getAsInt() == dept) {
                    JsonObject a = new JsonObject();
                    a.add("id", skill.get("id"));
                    a.add("field", skill.get("field"));
                    adept.add(a);
                }
            }
            JsonObject r = new JsonObject();
            r.add("adept", adept);
            return r;
        });
        s.on("review/position", call -> {
            call.doctor();
            JsonObject r = new JsonObject();
            r.add("position", s.array("titles"));
            return r;
        });
    }

    /** The entry of the seed list with this id, or 1002. */
    private static JsonObject find(StandInServer s, String list, int id) throws StandInServer.ApiError {
        for (JsonElement e : s.array(list)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new StandInServer.ApiError("1002", list + " " + id);
    }
}
