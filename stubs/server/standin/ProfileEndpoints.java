/*
 * Stand-in server (see StandInServer): the certification profile endpoints. The profile lives on
 * the doctor's object (name, gender, avatar, intro, dept, adepts as skill ids, position, the six
 * photo signs); review/info fills the department, skill and title names from the seed's lists.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;

final class ProfileEndpoints {
    /** The profile fields review/info shows; the last six are the photo signs. */
    private static final String[] SHOWN = {"id", "name", "gender", "avatar", "intro", "dept", "position",
            "idCardA", "idCardB", "certificatePraA", "certificatePraB", "certificateQuaA", "certificateQuaB"};
    private static final List<String> PHOTOS = Arrays.asList(SHOWN).subList(7, 13);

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
            String sign = s.token("img");
            s.uploads.put(sign, f);
            JsonObject reply = new JsonObject();
            reply.addProperty("sign", sign);
            return reply;
        });
        // type 0 (live) and type 1 (certification draft) are the same record here.
        s.on("review/info", call -> {
            JsonObject d = call.doctor();
            JsonObject r = StandInServer.pick(d, SHOWN);
            if (!r.has("gender")) r.addProperty("gender", 0);
            if (d.has("dept") && d.get("dept").getAsInt() != -1) {
                r.add("deptObj", StandInServer.pick(s.byId("departments", d.get("dept").getAsInt()), "dept"));
            }
            if (d.has("adepts")) {
                JsonArray adepts = new JsonArray();
                for (JsonElement id : d.getAsJsonArray("adepts")) {
                    adepts.add(StandInServer.pick(s.byId("skills", id.getAsInt()), "id", "field"));
                }
                r.add("adepts", adepts);
            }
            if (d.has("position")) r.add("positionName", s.byId("titles", d.get("position").getAsInt()).get("name"));
            return r;
        });
        s.on("review/edit", call -> {
            JsonObject d = call.doctor();
            JsonObject next = d.deepCopy();
            for (JsonElement e : call.require("edits").getAsJsonArray()) {
                String k = e.getAsString();
                if (k.isEmpty()) continue;
                JsonElement v = call.require(k);
                switch (k) {
                    case "name":
                    case "intro":
                        if (v.getAsString().trim().isEmpty()) throw new StandInServer.ApiError("1002", k);
                        break;
                    case "gender":
                        if (v.getAsInt() != 0 && v.getAsInt() != 1) throw new StandInServer.ApiError("1002", k);
                        break;
                    case "dept":
                        if (v.getAsInt() != -1) s.byId("departments", v.getAsInt());
                        break;
                    case "position":
                        s.byId("titles", v.getAsInt());
                        break;
                    case "adepts":
                        if (v.getAsJsonArray().size() == 0 || v.getAsJsonArray().size() > 3) throw new StandInServer.ApiError("1002", k);
                        for (JsonElement id : v.getAsJsonArray()) s.byId("skills", id.getAsInt());
                        break;
                    case "avatar":
                        if (!s.uploads.containsKey(v.getAsString())) throw new StandInServer.ApiError("5001", k);
                        break;
                    default:
                        if (!PHOTOS.contains(k)) continue;
                        if (!s.uploads.containsKey(v.getAsString())) throw new StandInServer.ApiError("5001", k);
                }
                next.add(k, v);
            }
            if (next.has("adepts") && next.has("dept")) {
                for (JsonElement id : next.getAsJsonArray("adepts")) {
                    if (s.byId("skills", id.getAsInt()).get("dept").getAsInt() != next.get("dept").getAsInt()) {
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
            int dept = call.require("dept").getAsInt();
            JsonArray adept = new JsonArray();
            for (JsonElement e : s.array("skills")) {
                JsonObject skill = e.getAsJsonObject();
                if (skill.get("dept").getAsInt() == dept) adept.add(StandInServer.pick(skill, "id", "field"));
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
}
