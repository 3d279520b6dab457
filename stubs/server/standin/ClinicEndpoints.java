/*
 * Stand-in server (see StandInServer): the clinic and service-setting endpoints. Clinics and
 * cities with their districts are data.clinics and data.areas; a doctor's bound clinics are the
 * ids in its "clinicIds", its fees "cost" ({cost, costHome}) and its home-visit area "hservice"
 * ({adcode, lat, lon}).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

final class ClinicEndpoints {
    private ClinicEndpoints() {
    }

    static void register(StandInServer s) {
        s.on("mcenter/list", call -> {
            JsonObject d = call.doctor();
            double lon = call.require("lon").getAsDouble(), lat = call.require("lat").getAsDouble();
            JsonElement search = call.body.get("search");
            JsonObject filter = search == null ? new JsonObject()
                    : search.isJsonObject() ? search.getAsJsonObject() : JsonParser.parseString(search.getAsString()).getAsJsonObject();
            List<JsonObject> found = new ArrayList<>();
            if (call.require("type").getAsInt() == 1) {
                for (JsonElement id : bound(d)) found.add(s.byId("clinics", id.getAsInt()));
            } else {
                for (JsonElement e : s.array("clinics")) {
                    JsonObject c = e.getAsJsonObject();
                    if (filter.has("adcode") && !c.get("adcode").getAsString().equals(filter.get("adcode").getAsString())) continue;
                    if (filter.has("title") && !c.get("name").getAsString().contains(filter.get("title").getAsString())) continue;
                    found.add(c);
                }
                found.sort((a, b) -> Double.compare(distance(a, lat, lon), distance(b, lat, lon)));
            }
            JsonArray list = new JsonArray();
            for (JsonObject c : call.page(found, 0)) {
                JsonObject row = StandInServer.pick(c, "id", "name", "address", "avatar");
                row.addProperty("distance", Math.round(distance(c, lat, lon)));
                row.add("statistics", statistics(s, c.get("id").getAsInt()));
                list.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.add("list", list);
            return reply;
        });
        s.on("mcenter/edit", call -> {
            JsonArray ids = bound(call.doctor());
            JsonPrimitive id = new JsonPrimitive(call.require("code").getAsInt());
            s.byId("clinics", id.getAsInt());
            if (!ids.contains(id)) ids.add(id);
            return null;
        });
        s.on("mcenter/addcodes", call -> {
            call.doctor();
            JsonObject area = s.find("areas", a -> a.get("code").getAsString().equals(call.str("code")));
            JsonObject reply = new JsonObject();
            reply.add("list", area == null ? new JsonArray() : area.get("districts"));
            return reply;
        });
        s.on("set/cost", call -> {
            JsonObject d = call.doctor();
            if (call.require("type").getAsInt() == 1) {
                int cost = call.require("cost").getAsInt(), home = call.require("costHome").getAsInt();
                if (cost <= 0 || home <= 0) throw new StandInServer.ApiError("1002", "fees must be > 0");
                JsonObject c = new JsonObject();
                c.addProperty("cost", cost);
                c.addProperty("costHome", home);
                d.add("cost", c);
            }
            JsonObject reply = new JsonObject();
            reply.add("cost", d.get("cost"));
            return reply;
        });
        s.on("set/hservice", call -> {
            JsonObject d = call.doctor();
            if (call.require("type").getAsInt() != 1) return d.get("hservice");
            String adcode = call.str("adcode");
            if (district(s, adcode) == null) throw new StandInServer.ApiError("1002", "no such district");
            JsonObject h = new JsonObject();
            h.addProperty("adcode", adcode);
            h.add("lat", call.require("lat"));
            h.add("lon", call.require("lon"));
            d.add("hservice", h);
            return null;
        });
        s.on("review/isseting", call -> {
            JsonObject d = call.doctor();
            JsonObject reply = new JsonObject();
            reply.addProperty("isSeting", d.has("cost") && !d.get("cost").isJsonNull() && d.has("hservice"));
            return reply;
        });
    }

    /** The ids of the doctor's clinics. */
    static JsonArray bound(JsonObject doctor) {
        return StandInServer.array(doctor, "clinicIds");
    }

    private static JsonObject district(StandInServer s, String code) {
        for (JsonElement a : s.array("areas")) {
            for (JsonElement e : a.getAsJsonObject().getAsJsonArray("districts")) {
                if (e.getAsJsonObject().get("code").getAsString().equals(code)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Bookings made at the clinic and doctors who sit there; null when it has neither. */
    private static JsonObject statistics(StandInServer s, int id) {
        int reserves = 0, doctors = 0;
        for (JsonElement b : s.array("bookings")) {
            JsonElement h = b.getAsJsonObject().get("hospitalId");
            if (h != null && !h.isJsonNull() && h.getAsInt() == id) reserves++;
        }
        for (JsonElement d : s.array("doctors")) {
            if (bound(d.getAsJsonObject()).contains(new JsonPrimitive(id))) doctors++;
        }
        if (reserves == 0 && doctors == 0) return null;
        JsonObject st = new JsonObject();
        st.addProperty("reserveCount", reserves);
        st.addProperty("doctorCount", doctors);
        return st;
    }

    /** Great-circle distance in metres. */
    private static double distance(JsonObject clinic, double lat, double lon) {
        double la1 = Math.toRadians(lat), la2 = Math.toRadians(clinic.get("lat").getAsDouble());
        double dla = la2 - la1, dlo = Math.toRadians(clinic.get("lon").getAsDouble() - lon);
        double a = Math.sin(dla / 2) * Math.sin(dla / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dlo / 2) * Math.sin(dlo / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
