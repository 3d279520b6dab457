/*
 * Stand-in server (see StandInServer): the schedule endpoints. A doctor's slots are its "slots"
 * (the app's SchedulingDataBean.ListBean shape, one per begin time), its auto-scheduling flag
 * "auto". Slots begin at 08:30 or 13:30 local time, in seconds; today is read-only.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;

final class ScheduleEndpoints {
    private ScheduleEndpoints() {
    }

    static void register(StandInServer s) {
        s.on("arrangement/list", call -> {
            JsonObject d = call.doctor();
            LocalDate today = LocalDate.now();
            long from = StandInServer.seconds(today.atStartOfDay()), to = StandInServer.seconds(today.plusDays(7).atStartOfDay());
            JsonArray list = new JsonArray();
            for (JsonElement e : StandInServer.array(d, "slots")) {
                long begin = e.getAsJsonObject().get("beginTime").getAsLong();
                if (begin >= from && begin < to) list.add(e);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("isAutoScheduling", d.has("auto") ? d.get("auto").getAsInt() : 0);
            reply.add("list", list);
            return reply;
        });
        s.on("set/autos", call -> {
            JsonObject d = call.doctor();
            int auto = call.require("auto").getAsInt();
            if (auto != 0 && auto != 1) throw new StandInServer.ApiError("1002", "auto is 0 or 1");
            d.addProperty("auto", auto);
            return null;
        });
        s.on("arrangement/edit", call -> {
            JsonObject d = call.doctor();
            long begin = call.require("begin").getAsLong();
            int type = call.require("type").getAsInt(), count = call.require("realCount").getAsInt();
            boolean slot = false;
            for (int day = 1; day < 7; day++) {
                LocalDate date = LocalDate.now().plusDays(day);
                slot |= begin == StandInServer.seconds(date.atTime(8, 30)) || begin == StandInServer.seconds(date.atTime(13, 30));
            }
            if (!slot) throw new StandInServer.ApiError("1002", "not a slot of the coming six days");
            if (type != 1 && type != 2 || count < 1 || count > (type == 1 ? 49 : 10)) {
                throw new StandInServer.ApiError("1002", "bad type or count");
            }
            JsonObject row = new JsonObject();
            row.addProperty("beginTime", begin);
            row.addProperty("endTime", call.require("end").getAsLong());
            row.addProperty("type", type);
            row.addProperty("realCount", count);
            if (type == 1) {
                JsonElement mid = call.body.get("mid");
                if (mid == null || !ClinicEndpoints.bound(d).contains(new JsonPrimitive(mid.getAsInt()))) {
                    throw new StandInServer.ApiError("1002", "not one of the doctor's clinics");
                }
                row.addProperty("hospitalId", mid.getAsInt());
                row.add("hospital", StandInServer.pick(s.byId("clinics", mid.getAsInt()), "name"));
            }
            JsonArray slots = StandInServer.array(d, "slots");
            for (int i = slots.size() - 1; i >= 0; i--) {
                if (slots.get(i).getAsJsonObject().get("beginTime").getAsLong() == begin) slots.remove(i);
            }
            slots.add(row);
            return null;
        });
    }
}
