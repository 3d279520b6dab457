/*
 * Stand-in server (see StandInServer): the schedule endpoints. A doctor's slots are its "slots"
 * (the app's SchedulingDataBean.ListBean shape, one per begin time), its auto-scheduling flag
 * "auto". Slots begin at 08:30 or 13:30 local time, in seconds; today is read-only.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;

final class ScheduleEndpoints {
    private ScheduleEndpoints() {
    }

    static void register(StandInServer s) {
        s.on("arrangement/list", call -> {
            JsonObject d = call.doctor();
            long from = start(LocalDate.now(), 0, 0), to = start(LocalDate.now().plusDays(7), 0, 0);
            JsonArray list = new JsonArray();
            for (JsonElement e : slots(d)) {
                long begin = e.getAsJsonObject().get("beginTime").getAsLong();
                if (begin >= from && begin < to) list.add(e);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("isAutoScheduling", d.has("auto") ? d.get("auto").getAsInt() : 0);
            reply.add("list", list);
            return reply;
        });
        s.on("set/autos", call -> {
            int auto = call.body.get("auto").getAsInt();
            if (auto != 0 && auto != 1) throw new StandInServer.ApiError("1002", "auto is 0 or 1");
            call.doctor().addProperty("auto", auto);
            return null;
        });
        s.on("arrangement/edit", call -> {
            JsonObject d = call.doctor();
            long begin = call.body.get("begin").getAsLong();
            int type = call.body.get("type").getAsInt(), count = call.body.get("realCount").getAsInt();
            boolean slot = false;
            for (int day = 1; day < 7; day++) {
                LocalDate date = LocalDate.now().plusDays(day);
                slot |= begin == start(date, 8, 30) || begin == start(date, 13, 30);
            }
            if (!slot) throw new StandInServer.ApiError("1002", "not a slot of the coming six days");
            if (type != 1 && type != 2 || count < 1 || count > (type == 1 ? 49 : 10)) {
                throw new StandInServer.ApiError("1002", "bad type or count");
            }
            JsonObject row = new JsonObject();
            row.addProperty("beginTime", begin);
            row.addProperty("endTime", call.body.get("end").getAsLong());
            row.addProperty("type", type);
            row.addProperty("realCount", count);
            if (type == 1) {
                JsonElement mid = call.body.get("mid");
                if (mid == null || !ClinicEndpoints.bound(d).contains(s.gson.toJsonTree(mid.getAsInt()))) {
                    throw new StandInServer.ApiError("1002", "not one of the doctor's clinics");
                }
                JsonObject hospital = new JsonObject();
                hospital.add("name", ClinicEndpoints.clinic(s, mid.getAsInt()).get("name"));
                row.addProperty("hospitalId", mid.getAsInt());
                row.add("hospital", hospital);
            }
            JsonArray slots = slots(d);
            for (int i = slots.size() - 1; i >= 0; i--) {
                if (slots.get(i).getAsJsonObject().get("beginTime").getAsLong() == begin) slots.remove(i);
            }
            slots.add(row);
            return null;
        });
    }

    private static JsonArray slots(JsonObject doctor) {
        if (!doctor.has("slots")) doctor.add("slots", new JsonArray());
        return doctor.getAsJsonArray("slots");
    }

    /** Local date and time as epoch seconds. */
    private static long start(LocalDate date, int hour, int minute) {
        return date.atTime(LocalTime.of(hour, minute)).atZone(ZoneId.systemDefault()).toEpochSecond();
    }
}
