/* Stand-in server (see StandInServer): the auth endpoints: SMS code, login, review state. */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class AuthEndpoints {
    private static final long RESEND_MS = 60_000;
    private static final long EXPIRY_MS = 300_000;

    private AuthEndpoints() {
    }

    static void register(StandInServer s) {
        s.on("sendvcode", call -> {
            String phone = call.str("phone");
            if (phone == null || !phone.matches("1[3-9]\\d{9}")) throw new StandInServer.ApiError("6001", "bad phone");
            JsonObject codes = codes(s);
            long now = System.currentTimeMillis();
            for (Map.Entry<String, JsonElement> e : codes.entrySet()) {
                JsonObject c = e.getValue().getAsJsonObject();
                if (c.get("phone").getAsString().equals(phone) && now - c.get("sent").getAsLong() < RESEND_MS) {
                    throw new StandInServer.ApiError("6005", "too often");
                }
            }
            String code = String.format("%04d", s.random.nextInt(10000));
            String ttoken = s.token("tt");
            JsonObject c = new JsonObject();
            c.addProperty("phone", phone);
            c.addProperty("code", code);
            c.addProperty("sent", now);
            codes.add(ttoken, c);
            s.smsCodes.put(phone, code);
            // The code is printed to the console and kept in smsCodes instead of being sent to the
            // phone by SMS.
            System.out.println("SMS to " + phone + ": " + code);
            JsonObject reply = new JsonObject();
            reply.addProperty("ttoken", ttoken);
            return reply;
        });
        s.on("login", call -> {
            String phone = checkCode(s, call.str("ttoken"), call.str("code"));
            JsonObject d = s.doctorByPhone(phone);
            if (d == null) {
                d = new JsonObject();
                d.addProperty("id", s.nextId("doctors", "id"));
                d.addProperty("phone", phone);
                d.addProperty("name", "");
                d.addProperty("check", 0);
                d.addProperty("au", 0);
                d.addProperty("msg", "");
                s.array("doctors").add(d);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("itoken", s.sessionFor(phone));
            reply.add("check", d.get("check"));
            return reply;
        });
        s.on("review/check", call -> StandInServer.pick(call.doctor(), "check", "au", "msg"));
    }

    /** The phone that ttoken's SMS code went to, once the code matches (it is then used up); else 6006. */
    static String checkCode(StandInServer s, String ttoken, String code) throws StandInServer.ApiError {
        JsonObject codes = codes(s);
        JsonElement e = ttoken == null ? null : codes.get(ttoken);
        JsonObject c = e == null ? null : e.getAsJsonObject();
        if (c == null || !c.get("code").getAsString().equals(code)
                || System.currentTimeMillis() - c.get("sent").getAsLong() > EXPIRY_MS) {
            throw new StandInServer.ApiError("6006", "wrong code");
        }
        codes.remove(ttoken);
        return c.get("phone").getAsString();
    }

    /** ttoken -> {phone, code, sent}: the SMS codes sent and not yet used. */
    private static JsonObject codes(StandInServer s) {
        if (!s.data.has("vcodes")) s.data.add("vcodes", new JsonObject());
        return s.data.getAsJsonObject("vcodes");
    }
}
