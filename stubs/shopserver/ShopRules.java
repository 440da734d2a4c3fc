/*
 * Part of the stand-in for the shop's backend (see ShopServer): the rules it computes its answers
 * with. Delivery zones, business hours and scheduling slots, menu prices, money, documents and cards.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers and no instances; the only shared state is the clock offset ahead. Reads of the
 * store JSON that go through get(...).getAsX() throw on a missing key, while str, num, bool, obj
 * and arr turn missing or mistyped values into empty defaults.
 */
final class ShopRules {

    /**
     * Indexed by DayOfWeek.getValue() - 1, so Monday comes first; these strings are the keys
     * looked up in the store's hours object.
     */
    static final String[] WEEKDAYS = {"segunda-feira", "terça-feira", "quarta-feira", "quinta-feira", "sexta-feira", "sábado", "domingo"};

    private ShopRules() {
    }

    // ---- loose JSON values (the order body is a serialised Map, so types vary) ----

    static String str(JsonElement e) {
        // Only JSON primitives give text; null, JsonNull, objects and arrays all give "", so a
        // mistyped value reads as empty.
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString().trim();
    }

    static double num(JsonElement e) {
        // A decimal comma is accepted ("12,5" gives 12.5) and "true" gives 1; empty or unparsable
        // text, "false" included, gives 0 instead of throwing.
        String s = str(e).replace(",", ".");
        if (s.equals("true")) {
            return 1;
        }
        try {
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static boolean bool(JsonElement e) {
        String s = str(e);
        // "true" or any nonzero number is true; "false", "0", "" and unparsable text are false.
        return s.equals("true") || (!s.isEmpty() && num(e) != 0);
    }

    static JsonObject obj(JsonElement e) {
        // The fallback is a fresh object, so anything written into it is not kept in the source
        // JSON.
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonArray arr(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** An object from key, value pairs; null values are left out. */
    static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        // Arguments are read as key, value pairs, and each key must be a String for the cast to
        // work.
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            // JsonElement is tested first, so a JsonNull passed in is added as-is; only a Java
            // null is left out.
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) kv[i], (Boolean) v);
            } else if (v != null) {
                // Values that are not Numbers or Booleans, such as a LocalDate, are stored as
                // their toString text.
                o.addProperty((String) kv[i], v.toString());
            }
        }
        return o;
    }

    static String money(double value) {
        // Brazilian grouping and decimal marks: 1234.5 gives "R$ 1.234,50".
        return String.format(new Locale("pt", "BR"), "R$ %,.2f", value);
    }

    static String digits(String s) {
        // Every non-digit is removed: "123.456.789-09" gives "12345678909"; null gives "".
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    static String plain(String s) {
        // NFD splits accented letters into base letter plus combining mark, the marks are removed,
        // then lower-cased: "Sábado" gives "sabado".
        return Normalizer.normalize(s == null ? "" : s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    // ---- delivery zones ----

    /** Polygon as "lng,lat|lng,lat|...": ray casting. */
    static boolean inPolygon(String polygon, double lat, double lng) {
        // Each point is longitude first, so x is lng and y is lat; j trails i, which closes the
        // ring from the last point back to the first.
        String[] points = polygon.split("\\|");
        boolean inside = false;
        for (int i = 0, j = points.length - 1; i < points.length; j = i++) {
            String[] a = points[i].split(","), b = points[j].split(",");
            double xi = Double.parseDouble(a[0]), yi = Double.parseDouble(a[1]);
            double xj = Double.parseDouble(b[0]), yj = Double.parseDouble(b[1]);
            // An edge counts when it straddles the point's latitude and crosses it east of the
            // point; each crossing flips inside. A flat edge (yi equal to yj) fails the first
            // test, so the division never sees zero.
            if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) {
                inside = !inside;
            }
        }
        return inside;
    }

    /** The first zone (in the data's order) that holds the point, or null when out of reach. */
    static JsonObject zoneFor(JsonObject store, double lat, double lng) {
        // The first matching zone wins, so overlapping zones are settled by array order.
        for (JsonElement zone : store.getAsJsonArray("delivery_fees")) {
            if (inPolygon(zone.getAsJsonObject().get("polygon").getAsString(), lat, lng)) {
                return zone.getAsJsonObject();
            }
        }
        return null;
    }

    /** FIXED is the price; PERCENT is base x price_percent clamped to [min_price, max_price or no cap]. */
    static double fee(JsonObject zone, double base) {
        // Any price_type other than PERCENT is charged as the fixed price.
        if (!"PERCENT".equals(zone.get("price_type").getAsString())) {
            return zone.get("price").getAsDouble();
        }
        double max = zone.get("max_price").getAsDouble();
        // price_percent is a fraction: base 80, price_percent 0.1, min_price 5 gives max(8, 5) =
        // 8; with max_price 6 the fee is 6, with max_price 0 it stays 8.
        double fee = Math.max(base * zone.get("price_percent").getAsDouble(), zone.get("min_price").getAsDouble());
        return max > 0 ? Math.min(fee, max) : fee;
    }

    // ---- hours ----

    /** How far the server's clock runs ahead of the real one (ShopServer.setClockAhead). */
    static volatile java.time.Duration ahead = java.time.Duration.ZERO;

    static ZonedDateTime now(JsonObject store) {
        // Taken in the store's own time zone and shifted by ahead, so setting ahead moves every
        // rule that reads now, such as slots.
        return ZonedDateTime.now(ZoneId.of(store.get("timezone").getAsString())).plus(ahead);
    }

    static String weekday(DayOfWeek day) {
        // getValue() runs from 1 (Monday) to 7 (Sunday), giving indexes 0 to 6.
        return WEEKDAYS[day.getValue() - 1];
    }

    static JsonArray shifts(JsonObject store, DayOfWeek day) {
        // A weekday missing from hours gives an empty array, which means closed that day.
        return arr(store.getAsJsonObject("hours").get(weekday(day)));
    }

    static boolean inShift(JsonElement shift, LocalTime time) {
        // LocalTime.toString drops zero seconds ("09:00"), so ":00" is added to compare with
        // "HH:mm:ss" shift bounds as fixed-width text.
        String t = time.withNano(0).toString();
        t = t.length() == 5 ? t + ":00" : t;
        JsonArray s = shift.getAsJsonArray();
        // Start is inclusive and end exclusive: a shift of 09:00:00 to 18:00:00 holds 17:59:59 but
        // not 18:00:00.
        return t.compareTo(s.get(0).getAsString()) >= 0 && t.compareTo(s.get(1).getAsString()) < 0;
    }

    static boolean isOpen(JsonObject store, ZonedDateTime at) {
        for (JsonElement shift : shifts(store, at.getDayOfWeek())) {
            if (inShift(shift, at.toLocalTime())) {
                return true;
            }
        }
        return false;
    }

    /** Slots every step_minutes inside the shifts of the next scheduling.days days, after prep_minutes. */
    static List<ZonedDateTime> slots(JsonObject store) {
        List<ZonedDateTime> slots = new ArrayList<>();
        // Scheduling is offered only when accept_scheduled_orders is exactly 1; otherwise no
        // slots.
        if (store.getAsJsonObject("settings").get("accept_scheduled_orders").getAsInt() != 1) {
            return slots;
        }
        JsonObject rules = store.getAsJsonObject("scheduling");
        // Slots before now plus prep_minutes are dropped, which mostly trims today's early slots.
        ZonedDateTime earliest = now(store).plusMinutes(rules.get("prep_minutes").getAsInt());
        int step = rules.get("step_minutes").getAsInt();
        LocalDate today = now(store).toLocalDate();
        // d = 0 is today, so days = 2 covers today and tomorrow.
        for (int d = 0; d < rules.get("days").getAsInt(); d++) {
            LocalDate date = today.plusDays(d);
            for (JsonElement shift : shifts(store, date.getDayOfWeek())) {
                LocalTime start = LocalTime.parse(shift.getAsJsonArray().get(0).getAsString());
                // step_minutes must be above zero or t never moves. The isBefore(start) test ends
                // the walk if plusMinutes wraps past midnight to a time before the shift start.
                for (LocalTime t = start; inShift(shift, t) && !t.isBefore(start); t = t.plusMinutes(step)) {
                    ZonedDateTime slot = date.atTime(t).atZone(earliest.getZone());
                    if (!slot.isBefore(earliest)) {
                        slots.add(slot);
                    }
                }
            }
        }
        return slots;
    }

    // ---- menu prices ----

    static JsonObject findItem(JsonObject store, long id) {
        // Searches every category in order; the first item with the id wins, and null means none
        // has it.
        for (JsonElement category : store.getAsJsonArray("categories")) {
            for (JsonElement item : category.getAsJsonObject().getAsJsonArray("items")) {
                if (item.getAsJsonObject().get("id").getAsLong() == id) {
                    return item.getAsJsonObject();
                }
            }
        }
        return null;
    }

    static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list) {
            // Ids are compared as text through str, so a JSON number 7 and the string "7" both
            // match "7".
            if (str(e.getAsJsonObject().get("id")).equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Unit price of one submitted item: numeric_price plus each property by its rule (SUM, HIGHEST,
     * LOWEST, AVERAGE over amount x price, with the menu's prices). Throws IllegalArgumentException
     * with the message to show when a choice breaks the menu.
     */
    static double unitPrice(JsonObject menuItem, JsonObject submitted) {
        double unit = menuItem.get("numeric_price").getAsDouble();
        JsonArray given = arr(submitted.get("properties"));
        // The menu's properties drive the loop: submitted properties the menu lacks are ignored,
        // and an omitted one counts as zero choices.
        for (JsonElement p : menuItem.getAsJsonArray("properties")) {
            JsonObject property = p.getAsJsonObject();
            JsonObject chosen = byId(given, property.get("id").getAsString());
            int count = 0;
            double sum = 0, high = 0, low = Double.MAX_VALUE;
            for (JsonElement o : chosen == null ? new JsonArray() : arr(chosen.get("options"))) {
                // Options are looked up in the menu, so prices come from the menu and not from the
                // submission.
                JsonObject option = byId(property.getAsJsonArray("options"), str(o.getAsJsonObject().get("id")));
                if (option == null || !"active".equals(str(option.get("status")))) {
                    throw new IllegalArgumentException("Opção indisponível em " + property.get("name").getAsString() + ".");
                }
                // amount defaults to 1 and is truncated to an int.
                int amount = o.getAsJsonObject().has("amount") ? (int) num(o.getAsJsonObject().get("amount")) : 1;
                double value = amount * option.get("price").getAsDouble();
                count += amount;
                sum += value;
                high = Math.max(high, value);
                low = Math.min(low, value);
            }
            // The choice limits are stored as strings; text that is not a whole number makes
            // parseInt throw.
            int min = Integer.parseInt(property.get("combo_min_choices").getAsString());
            int max = Integer.parseInt(property.get("combo_max_choices").getAsString());
            if (count < min || count > max) {
                throw new IllegalArgumentException("Escolha de " + min + " a " + max + " em " + property.get("name").getAsString() + ".");
            }
            if (count > 0) {
                // value is amount x price, so options priced 2 (amount 1) and 5 (amount 2) give 2
                // and 10, count 3: SUM adds 12, HIGHEST 10, LOWEST 2, AVERAGE 4; an unknown type
                // sums.
                switch (property.get("price_calculation_type").getAsString()) {
                    case "HIGHEST": unit += high; break;
                    case "LOWEST": unit += low; break;
                    case "AVERAGE": unit += sum / count; break;
                    default: unit += sum;
                }
            }
        }
        return unit;
    }

    /** The least a CUSTOM item can be ordered for: its unit price with the fewest, cheapest active options each property allows. */
    static double leastPrice(JsonObject menuItem) {
        JsonArray chosen = new JsonArray();
        for (JsonElement p : menuItem.getAsJsonArray("properties")) {
            JsonObject property = p.getAsJsonObject();
            List<JsonObject> options = new ArrayList<>();
            for (JsonElement o : property.getAsJsonArray("options")) {
                if ("active".equals(str(o.getAsJsonObject().get("status")))) {
                    options.add(o.getAsJsonObject());
                }
            }
            options.sort((a, b) -> Double.compare(a.get("price").getAsDouble(), b.get("price").getAsDouble()));
            JsonArray cheapest = new JsonArray();
            // The combo_min_choices cheapest active options, each with amount 1; if fewer are
            // active than the minimum, unitPrice throws on the choice count.
            options.stream().limit(Integer.parseInt(property.get("combo_min_choices").getAsString())).forEach(cheapest::add);
            chosen.add(json("id", property.get("id").getAsString(), "options", cheapest));
        }
        // Pricing through unitPrice keeps every calculation type the same as for a real order.
        return unitPrice(menuItem, json("properties", chosen));
    }

    // ---- documents and cards ----

    static boolean validDocument(String document) {
        String d = digits(document);
        // CPF: 11 digits, not all the same digit; the first check digit uses digits 1 to 9 with
        // weights 10 down to 2, the second digits 1 to 10 with weights 11 down to 2.
        if (d.length() == 11 && !d.matches("(\\d)\\1{10}")) {
            return checkDigit(d, 9, 10) == d.charAt(9) - '0' && checkDigit(d, 10, 11) == d.charAt(10) - '0';
        }
        // CNPJ: 14 digits, not all the same, with two check digits computed by cnpjDigit.
        if (d.length() == 14 && !d.matches("(\\d)\\1{13}")) {
            return cnpjDigit(d, 12) == d.charAt(12) - '0' && cnpjDigit(d, 13) == d.charAt(13) - '0';
        }
        return false;
    }

    private static int checkDigit(String cpf, int length, int weight) {
        int sum = 0;
        for (int i = 0; i < length; i++) {
            sum += (cpf.charAt(i) - '0') * (weight - i);
        }
        // A result of 10 or 11 becomes 0: a sum of 246 leaves remainder 4, giving 7.
        int r = 11 - sum % 11;
        return r >= 10 ? 0 : r;
    }

    private static int cnpjDigit(String cnpj, int length) {
        int sum = 0;
        for (int i = 0; i < length; i++) {
            // Weights start at 2 on the rightmost digit and cycle through 2 to 9, so for 12 digits
            // they read 5,4,3,2,9,8,7,6,5,4,3,2 from the left.
            sum += (cnpj.charAt(length - 1 - i) - '0') * (2 + i % 8);
        }
        int r = sum % 11;
        // Remainder 0 or 1 gives 0, otherwise 11 minus the remainder.
        return r < 2 ? 0 : 11 - r;
    }

    static boolean luhn(String number) {
        String d = digits(number);
        int sum = 0;
        for (int i = 0; i < d.length(); i++) {
            int n = d.charAt(d.length() - 1 - i) - '0';
            // From the right, every second digit is doubled and reduced by 9 when over 9:
            // "79927398713" sums to 70.
            sum += i % 2 == 1 ? (n * 2 > 9 ? n * 2 - 9 : n * 2) : n;
        }
        // The length test runs on the stripped digits, so that 11-digit example still fails
        // despite its sum of 70.
        return d.length() >= 13 && d.length() <= 19 && sum % 10 == 0;
    }

    /** Why a new card is declined, or null when it passes. */
    static String cardProblem(JsonObject card, String holder, LocalDate today) {
        if (!luhn(str(card.get("number")))) {
            return "Cartão recusado: número inválido.";
        }
        int month = (int) num(card.get("exp_month")), year = (int) num(card.get("exp_year"));
        // Two-digit years are read as 2000s: 27 becomes 2027.
        year = year < 100 ? 2000 + year : year;
        // The card stays good through the last day of its month: with exp_month 6 it is declined
        // from the first day of month 7.
        if (month < 1 || month > 12 || LocalDate.of(year, month, 1).plusMonths(1).isBefore(today.plusDays(1))) {
            return "Cartão recusado: validade vencida.";
        }
        // After stripping non-digits, the code must be 3 or 4 digits.
        if (!digits(str(card.get("cvc"))).matches("\\d{3,4}")) {
            return "Cartão recusado: código de segurança inválido.";
        }
        // Checks run in order number, expiry, code, holder, and only the first failure is
        // reported; holder must not be null.
        return holder.isEmpty() ? "Cartão recusado: informe o nome impresso." : null;
    }

    static String cardBrand(String number) {
        String d = digits(number);
        // Only the first digit decides, so any number starting with 3 is reported as amex.
        return d.startsWith("4") ? "visa" : d.startsWith("5") ? "mastercard" : d.startsWith("3") ? "amex" : "other";
    }
}
