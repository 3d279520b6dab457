/*
 * Stand-in server (see StandInServer): the prescribe endpoints. Medicines (data.medicines, with
 * their pinyin initials) are searched by initials; a prescription is priced from the medicines'
 * prices, stored in data.recipes in the shape of the app's ChuFangOrderBean, attached to its
 * booking in data.bookings (booked patient) or given a payable booking of its own (walk-in).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

final class PrescribeEndpoints {
    private static final double PASTE_FEE = 150, PILL_FEE_PER_KG = 100, PILL_FEE_PER_100G = 10, MAIL_FEE = 10;

    private PrescribeEndpoints() {
    }

    static void register(StandInServer s) {
        s.on("order/search", call -> {
            call.doctor();
            String key = call.str("key") == null ? "" : call.str("key").toLowerCase();
            JsonArray found = new JsonArray();
            for (JsonElement e : s.array("medicines")) {
                if (e.getAsJsonObject().get("initials").getAsString().startsWith(key)) found.add(e);
            }
            JsonObject reply = new JsonObject();
            reply.add("medicines", found);
            return reply;
        });
        s.on("order/calc", call -> {
            call.doctor();
            return fees(s, call);
        });
        s.on("order/create", call -> {
            int doctorId = call.doctorId();
            if (call.body.has("type") && call.body.get("type").getAsInt() == 0) {
                JsonObject b = call.booking("reserveNum");
                JsonObject r = b.has("recipeNum") && !b.get("recipeNum").isJsonNull() ? recipe(s, b.get("recipeNum").getAsString()) : null;
                if (r == null) throw new StandInServer.ApiError("2003", "no prescription");
                return r;
            }
            JsonObject b = call.str("reserveNum") == null ? null : call.booking("reserveNum");
            JsonObject money = fees(s, call);
            JsonObject in = call.body, recipe = StandInServer.pick(in, "recipeName", "recipeType", "childRecipeType",
                    "specification", "patientDiagnose", "patientAllergy", "patientAdvice", "patientTakeType", "recipeNumber");
            recipe.addProperty("recipeNum", "C" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                    + (s.array("recipes").size() + 1));
            double total = 0;
            for (String k : money.keySet()) {
                recipe.add(k, money.get(k));
                total += money.get(k).getAsDouble();
            }
            recipe.addProperty("realAmount", round(total));
            recipe.addProperty("orderStatus", 1);
            recipe.addProperty("addTime", System.currentTimeMillis() / 1000);
            JsonObject rec = in.getAsJsonObject("record"), record = new JsonObject();
            record.addProperty("name", rec.get("name").getAsString());
            record.addProperty("gender", (int) rec.get("gender").getAsDouble());
            record.addProperty("birthTime", (long) rec.get("birthTime").getAsDouble());
            JsonArray detail = new JsonArray();
            for (JsonElement e : in.getAsJsonArray("detail")) {
                JsonObject line = e.getAsJsonObject(), m = medicine(s, line), out = new JsonObject();
                out.add("medicineId", m.get("id"));
                out.add("medicineName", m.get("medicineName"));
                out.add("unitPrice", m.get("unitPrice"));
                out.add("medicineFees", m.get("yuntongPrice"));
                out.addProperty("medicineCount", line.get("medicineCount").getAsDouble());
                detail.add(out);
            }
            JsonObject stored = new JsonObject();
            stored.addProperty("doctorId", doctorId);
            stored.add("recipe", recipe);
            stored.add("record", record);
            stored.add("detail", detail);
            s.array("recipes").add(stored);
            if (b != null) attach(b, stored);
            return stored;
        });
        s.on("order/sreserve", call -> {
            int doctorId = call.doctorId();
            String recipeNum = call.str("recipeNum");
            JsonObject r = recipeNum == null ? null : recipe(s, recipeNum);
            if (r == null || r.get("doctorId").getAsInt() != doctorId) throw new StandInServer.ApiError("11001", "no prescription");
            JsonObject b = s.find("bookings", o -> o.has("recipeNum") && !o.get("recipeNum").isJsonNull()
                    && o.get("recipeNum").getAsString().equals(recipeNum));
            if (b == null) {
                int id = s.nextId("bookings", "id");
                JsonObject rec = r.getAsJsonObject("record"), record = StandInServer.pick(rec, "name", "gender");
                record.addProperty("id", 0);
                record.addProperty("phone", "");
                b = new JsonObject();
                b.addProperty("id", id);
                b.addProperty("doctorId", doctorId);
                b.addProperty("type", 1);
                b.addProperty("status", 4);
                b.addProperty("reserveNum", "R" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + id);
                b.addProperty("hospitalId", -1);
                b.addProperty("hospitalName", "");
                b.addProperty("userId", 0);
                b.addProperty("age", Math.max(0, (System.currentTimeMillis() / 1000 - rec.get("birthTime").getAsLong()) / 31557600));
                b.addProperty("realAmount", 0);
                b.addProperty("schedulingTime", System.currentTimeMillis() / 1000);
                b.addProperty("schedulingTimeString", LocalDateTime.now().format(StandInServer.MINUTES));
                b.addProperty("reserveAddTime", LocalDateTime.now().format(StandInServer.SECONDS));
                b.add("record", record);
                attach(b, r);
                s.array("bookings").add(b);
            }
            JsonObject reply = new JsonObject();
            reply.add("reserveNum", b.get("reserveNum"));
            return reply;
        });
    }

    /** The four fees of a prescription request, from the medicines' prices. */
    private static JsonObject fees(StandInServer s, StandInServer.Call call) throws StandInServer.ApiError {
        call.require("record");
        double doses = call.require("recipeNumber").getAsDouble(), drugs = 0, grams = 0;
        for (JsonElement e : call.require("detail").getAsJsonArray()) {
            JsonObject line = e.getAsJsonObject();
            double count = line.get("medicineCount").getAsDouble();
            drugs += medicine(s, line).get("yuntongPrice").getAsDouble() * count;
            grams += count;
        }
        if (drugs == 0 || doses < 1) throw new StandInServer.ApiError("1002", "empty prescription");
        grams *= doses;
        String type = call.require("recipeType").getAsString();
        double make = type.equals("膏方") ? PASTE_FEE * doses
                : type.equals("丸剂") ? PILL_FEE_PER_KG + Math.max(0, Math.ceil((grams - 1000) / 100)) * PILL_FEE_PER_100G : 0;
        JsonObject money = new JsonObject();
        money.addProperty("makeFees", round(make));
        money.addProperty("medicalFees", round(drugs * doses));
        money.addProperty("addFees", call.str("addFees") == null ? 0 : round(call.body.get("addFees").getAsDouble()));
        money.addProperty("mailFees", MAIL_FEE);
        return money;
    }

    private static JsonObject medicine(StandInServer s, JsonObject line) throws StandInServer.ApiError {
        return s.byId("medicines", (int) line.get("medicineId").getAsDouble());
    }

    private static JsonObject recipe(StandInServer s, String recipeNum) {
        return s.find("recipes", r -> r.getAsJsonObject("recipe").get("recipeNum").getAsString().equals(recipeNum));
    }

    /** Links a stored prescription to its booking, as the booking's recipe fields. */
    private static void attach(JsonObject b, JsonObject stored) {
        JsonObject recipe = stored.getAsJsonObject("recipe"), brief = StandInServer.pick(recipe, "recipeName", "patientDiagnose", "orderStatus");
        brief.add("orderAmount", recipe.get("realAmount"));
        b.add("recipeNum", recipe.get("recipeNum"));
        b.add("recipe", brief);
        b.addProperty("recipeAddTime", StandInServer.local(recipe.get("addTime").getAsLong()).format(StandInServer.SECONDS));
    }

    private static double round(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
