/*
 * Stand-in server (see StandInServer): the money endpoints: reviews, earnings, withdrawals, bank
 * cards. A doctor's income rows are data.payments (seeded, plus one row per withdrawal) and one row
 * per finished booking; the withdrawable amount is their sum, the expected amount that of the
 * bookings still open.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

final class MoneyEndpoints {
    private MoneyEndpoints() {
    }

    static void register(StandInServer s) {
        s.on("evaluate/info", call -> {
            List<JsonObject> list = call.mine("reviews");
            list.sort((a, b) -> Long.compare(b.get("addTime").getAsLong(), a.get("addTime").getAsLong()));
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject r : list) sum = sum.add(r.get("starLevel").getAsBigDecimal());
            JsonObject comment = new JsonObject();
            comment.addProperty("starLevel", list.isEmpty() ? "0"
                    : sum.divide(BigDecimal.valueOf(list.size()), 1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
            JsonObject reply = new JsonObject();
            reply.add("comment", comment);
            reply.add("list", s.gson.toJsonTree(list));
            return reply;
        });
        s.on("pay/account", call -> {
            BigDecimal expected = BigDecimal.ZERO;
            for (JsonObject b : call.mine("bookings")) {
                int st = b.get("status").getAsInt();
                if (st == 3 || st == 4) expected = expected.add(b.get("realAmount").getAsBigDecimal());
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("withdrawYesAmount", money(balance(call)));
            reply.addProperty("expectedAmount", money(expected));
            return reply;
        });
        s.on("pay/list", call -> {
            JsonObject reply = new JsonObject();
            reply.add("list", s.gson.toJsonTree(call.page(rows(call), 1)));
            return reply;
        });
        s.on("pay/initiate", call -> {
            List<JsonObject> cards = call.mine("cards");
            int cardId = call.require("bankcardId").getAsInt();
            JsonObject card = cards.stream().filter(c -> c.get("dataId").getAsInt() == cardId).findFirst().orElse(null);
            BigDecimal amount = call.require("amount").getAsBigDecimal();
            if (card == null || amount.signum() <= 0) throw new StandInServer.ApiError("1002", "bad card or amount");
            if (amount.compareTo(balance(call)) > 0) throw new StandInServer.ApiError("80001", "balance too low");
            JsonObject row = new JsonObject();
            row.addProperty("doctorId", call.doctorId());
            row.addProperty("amount", money(amount.negate()));
            row.addProperty("remark", "提现至" + card.get("showStr").getAsString());
            row.addProperty("addTime", System.currentTimeMillis() / 1000);
            // A withdrawal only adds a negative payments row, which lowers the balance; no money
            // is moved to the card.
            s.array("payments").add(row);
            return null;
        });
        s.on("pay/banklist", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : call.mine("cards")) list.add(StandInServer.pick(c, "dataId", "showStr", "abbreviation"));
            JsonObject reply = new JsonObject();
            reply.add("list", list);
            return reply;
        });
        s.on("pay/binding", call -> {
            int doctorId = call.doctorId();
            String idcard = call.str("idcard"), bankcard = call.str("bankcard"), name = call.str("realName");
            AuthEndpoints.checkCode(s, call.str("ttoken"), call.str("code"));
            if (idcard == null || !idCardValid(idcard)) throw new StandInServer.ApiError("6002", "bad id card");
            if (bankcard == null || !bankcard.matches("\\d{16,19}") || !luhn(bankcard)) throw new StandInServer.ApiError("6003", "bad card");
            JsonObject bank = null;
            for (JsonElement e : s.array("banks")) {
                if (bankcard.startsWith(e.getAsJsonObject().get("bin").getAsString())) bank = e.getAsJsonObject();
            }
            if (bank == null || name == null || name.isEmpty()) throw new StandInServer.ApiError("6004", "card not bindable");
            JsonObject c = new JsonObject();
            c.addProperty("doctorId", doctorId);
            c.addProperty("dataId", s.nextId("cards", "dataId"));
            c.addProperty("showStr", bank.get("name").getAsString() + " 尾号" + bankcard.substring(bankcard.length() - 4));
            c.add("abbreviation", bank.get("abbreviation"));
            c.addProperty("realName", name);
            c.addProperty("bankcard", bankcard);
            s.array("cards").add(c);
            return null;
        });
    }

    /** The doctor's income and withdrawal rows, newest first: data.payments and the finished bookings. */
    private static List<JsonObject> rows(StandInServer.Call call) throws StandInServer.ApiError {
        List<JsonObject> rows = call.mine("payments");
        for (JsonObject b : call.mine("bookings")) {
            if (b.get("status").getAsInt() != 6) continue;
            JsonObject row = new JsonObject();
            row.addProperty("amount", money(b.get("realAmount").getAsBigDecimal()));
            row.addProperty("remark", (b.get("type").getAsInt() == 2 ? "到家" : "到店") + "订单收入 " + b.get("reserveNum").getAsString());
            row.add("addTime", b.get("finishTime"));
            rows.add(row);
        }
        rows.sort((a, b) -> Long.compare(b.get("addTime").getAsLong(), a.get("addTime").getAsLong()));
        return rows;
    }

    private static BigDecimal balance(StandInServer.Call call) throws StandInServer.ApiError {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject r : rows(call)) sum = sum.add(r.get("amount").getAsBigDecimal());
        return sum;
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Mainland resident ID: 17 digits and the ISO 7064 MOD 11-2 check character. */
    private static boolean idCardValid(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private static boolean luhn(String n) {
        int sum = 0;
        for (int i = 0; i < n.length(); i++) {
            int v = n.charAt(n.length() - 1 - i) - '0';
            if (i % 2 == 1) v = v * 2 > 9 ? v * 2 - 9 : v * 2;
            sum += v;
        }
        return sum % 10 == 0;
    }
}
