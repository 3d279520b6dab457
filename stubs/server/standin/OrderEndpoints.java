/*
 * Stand-in server (see StandInServer): the order endpoints. Bookings by patients are
 * data.bookings, each in the JSON shape of the app's OrderBean.ListBean plus "doctorId", the
 * scheduled visit "schedulingTime" (seconds) and, once finished, "finishTime" (seconds). Seeded
 * ones give their visit as "day" (days from today) and "slot" (HH:mm); the times (also those of a
 * seeded prescription, data.recipes) are worked out at start. Status: 2 new (home visit), 3
 * accepted / waiting, 4 diagnosed, 6 finished.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Comparator;
import java.util.List;

final class OrderEndpoints {
    private OrderEndpoints() {
    }

    static void register(StandInServer s) {
        for (JsonElement e : s.array("bookings")) {
            JsonObject b = e.getAsJsonObject();
            if (!b.has("day")) continue;
            LocalDateTime visit = LocalDate.now().plusDays(b.get("day").getAsInt()).atTime(LocalTime.parse(b.get("slot").getAsString()));
            b.addProperty("schedulingTime", StandInServer.seconds(visit));
            b.addProperty("schedulingTimeString", visit.format(StandInServer.MINUTES));
            b.addProperty("reserveAddTime", visit.minusDays(3).format(StandInServer.SECONDS));
            if (b.has("payType")) b.addProperty("reservePayTime", visit.minusDays(3).plusMinutes(5).format(StandInServer.SECONDS));
            if (b.get("status").getAsInt() == 6) b.addProperty("finishTime", StandInServer.seconds(visit.plusHours(1)));
            if (b.has("recipeNum")) {
                b.addProperty("recipeAddTime", visit.plusMinutes(40).format(StandInServer.SECONDS));
                if (b.getAsJsonObject("recipe").has("payType")) {
                    b.getAsJsonObject("recipe").addProperty("payTime", StandInServer.seconds(visit.plusMinutes(50)));
                }
            }
        }
        // type 1 in-clinic, 2 home visit (in every status; the app keeps those it has rows for),
        // 3 the home tab's new home visits, 4 all, optionally those of one patient name.
        s.on("order/list", call -> {
            List<JsonObject> rows = call.mine("bookings");
            int type = call.require("type").getAsInt();
            if (type < 1 || type > 4) throw new StandInServer.ApiError("1002", "bad type");
            String name = call.body.has("search") ? call.body.getAsJsonObject("search").get("name").getAsString() : null;
            rows.removeIf(b -> {
                int t = b.get("type").getAsInt(), st = b.get("status").getAsInt();
                boolean clinic = t == 1 && b.get("hospitalId").getAsInt() != -1;
                return type == 1 && !clinic
                        || type == 2 && t != 2
                        || type == 3 && !(t == 2 && st == 2)
                        || name != null && !b.getAsJsonObject("record").get("name").getAsString().contains(name);
            });
            // by status: new, then waiting bookings, soonest first, finished ones newest first; the
            // whole history (type 4) newest first
            rows.sort(Comparator.<JsonObject>comparingInt(b -> type == 4 ? 0 : b.get("status").getAsInt())
                    .thenComparingLong(b -> (type == 4 || b.get("status").getAsInt() == 6 ? -1 : 1) * b.get("schedulingTime").getAsLong()));
            JsonObject reply = new JsonObject();
            reply.add("list", s.gson.toJsonTree(call.page(rows, 1)));
            return reply;
        });
        s.on("order/hold", call -> {
            booking(call, 2, 2).addProperty("status", 3);
            return null;
        });
        s.on("order/finish", call -> {
            JsonObject b = booking(call, -1, 3);
            b.addProperty("status", 6);
            b.addProperty("finishTime", System.currentTimeMillis() / 1000);
            return null;
        });
    }

    /** The signed-in doctor's booking body.id, once it is of this type (-1 any) and status. */
    private static JsonObject booking(StandInServer.Call call, int type, int status) throws StandInServer.ApiError {
        JsonObject b = call.booking("id");
        if (type != -1 && b.get("type").getAsInt() != type || b.get("status").getAsInt() != status) {
            throw new StandInServer.ApiError("1002", "order is not in that state");
        }
        return b;
    }
}
