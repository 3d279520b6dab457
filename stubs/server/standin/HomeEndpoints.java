/* Stand-in server (see StandInServer): the home endpoints. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

final class HomeEndpoints {
    private HomeEndpoints() {
    }

    /** The avatar image (upload sign) of the doctor with this id: served at avtar/<id>. */
    static String avatar(StandInServer s, String id) {
        JsonObject d = s.find("doctors", o -> id.equals(o.get("id").getAsString()));
        return d == null || !d.has("avatar") || d.get("avatar").isJsonNull() ? "" : d.get("avatar").getAsString();
    }

    static void register(StandInServer s) {
        // The device registers for pushes: the doctor's alias is bound to the platform.
        s.on("manager/malias", call -> {
            call.doctor().addProperty("platform", call.require("platform").getAsInt());
            return null;
        });
        // online -1 reads the state; 0 or 1 sets it with the doctor's position. The reply carries the
        // IM and push credentials of the doctor.
        s.on("review/online", call -> {
            JsonObject d = call.doctor();
            int online = call.require("online").getAsInt();
            if (online != -1) {
                if (online != 0 && online != 1) throw new StandInServer.ApiError("1002", "bad online");
                if (d.get("check").getAsInt() != 1) throw new StandInServer.ApiError("4001", "not approved");
                double lon = call.require("lon").getAsDouble(), lat = call.require("lat").getAsDouble();
                d.addProperty("online", online);
                d.addProperty("lon", lon);
                d.addProperty("lat", lat);
            }
            // The RongCloud token is a random local one made on first use, not one issued by
            // RongCloud.
            if (!d.has("rongToken")) d.addProperty("rongToken", s.token("rt"));
            JsonObject rong = new JsonObject();
            rong.addProperty("id", "doctor" + d.get("id").getAsInt());
            rong.addProperty("token", d.get("rongToken").getAsString());
            rong.addProperty("name", d.get("name").getAsString());
            rong.addProperty("avatar", avatar(s, d.get("id").getAsString()));
            JsonObject jpush = new JsonObject();
            jpush.addProperty("alias", "doctor" + d.get("id").getAsInt());
            jpush.addProperty("tagName", "doctor");
            JsonObject reply = new JsonObject();
            reply.addProperty("online", d.has("online") ? d.get("online").getAsInt() : 0);
            reply.add("rongcloud", rong);
            reply.add("jpush", jpush);
            return reply;
        });
        // 0001: the doctor's bookings scheduled today, tomorrow and this month (rejected and
        // refunded ones left out); 0003: finished services in clinic, at home and in all; 0002:
        // the impression tags of the doctor's reviews with their counts.
        s.on("statistics", call -> {
            call.doctor();
            String code = call.str("code");
            JsonObject reply = new JsonObject();
            if ("0002".equals(code)) {
                Map<String, Integer> tags = new LinkedHashMap<>();
                for (JsonObject r : call.mine("reviews")) {
                    if (r.has("tags")) r.getAsJsonArray("tags").forEach(t -> tags.merge(t.getAsString(), 1, Integer::sum));
                }
                JsonArray list = new JsonArray();
                for (Map.Entry<String, Integer> t : tags.entrySet()) {
                    JsonObject tag = new JsonObject();
                    tag.addProperty("name", t.getKey());
                    tag.addProperty("num", t.getValue());
                    list.add(tag);
                }
                reply.add("tagList", list);
                return reply;
            }
            if (!"0001".equals(code) && !"0003".equals(code)) throw new StandInServer.ApiError("1002", "bad code");
            LocalDate today = LocalDate.now();
            int todayN = 0, tomorrowN = 0, monthN = 0, store = 0, home = 0, sum = 0;
            for (JsonObject b : call.mine("bookings")) {
                int status = b.get("status").getAsInt(), type = b.get("type").getAsInt();
                if (status == 5 || status > 6) continue;
                if (status == 6) {
                    sum++;
                    if (type == 2) home++;
                    else if (b.get("hospitalId").getAsInt() != -1) store++;
                }
                if (!b.has("schedulingTime")) continue;
                LocalDate day = StandInServer.local(b.get("schedulingTime").getAsLong()).toLocalDate();
                if (day.equals(today)) todayN++;
                if (day.equals(today.plusDays(1))) tomorrowN++;
                if (day.getYear() == today.getYear() && day.getMonth() == today.getMonth()) monthN++;
            }
            if ("0003".equals(code)) {
                reply.addProperty("store", store);
                reply.addProperty("home", home);
                reply.addProperty("sum", sum);
            } else {
                reply.addProperty("today", todayN);
                reply.addProperty("tomorrow", tomorrowN);
                reply.addProperty("thisMonth", monthN);
            }
            return reply;
        });
    }
}
