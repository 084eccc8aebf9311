/*
 * Answers form-posted telematics method calls with XML strings, built from an in-memory model that
 * is loaded once from telematics.json. For each PlatformId found anywhere in seed.json, the model
 * gains a user, a car copied from the first car, and copies of that car's rules. answer() returns
 * null for unknown methods, checks the user, then dispatches on the method name. Report methods
 * pick trips by plate, ignoring leading zeros, and by day, where each trip's date is worked out
 * from today using its month offset and day. A trip or a day takes the worst colour among its
 * events, ranked green, yellow, red. Rules and contacts share the nextId counter, which starts at
 * the highest seeded id, and all access goes through the synchronized singleton.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the remote driving-safety (telematics) web service that the insurance sub-app and
 * the main app's safety screens post to (form POST to the Evlavo URL + method name, XML replies).
 * State lives in memory, seeded from stubs/data/telematics.json; each platform id in
 * stubs/data/seed.json gets a user named by it (the car is copied from the first one when missing).
 * Reports and calendars are computed from the trips.
 */
public final class Telematics {

    private static final Path DIR = Paths.get("stubs", "data");
    private static final List<String> METHODS = Arrays.asList("GetUserPlatforms", "GetVehicleEvaluationReport",
            "GetVehicles_WeeklyDayReport", "GetVehicleCalendarTrips", "GetTripEvents", "GetUserPlatformRuleAlerts",
            "EnableDisableRuleAlert", "CreateContact", "AlertAddContact", "AlertRemoveContact", "DeleteContactId",
            "GetUserDrivers", "TermsWereAccepted");
    private static final List<String> COLORS = Arrays.asList("green", "yellow", "red");
    private static final String GROUP = "Vehicle_EvaluationReport_EventGroups";
    private static Telematics instance;

    private final Gson gson = new Gson();
    private final Data data;
    private int nextId;

    static class Data {
        LinkedHashMap<String, Type> eventTypes;
        List<User> users;
        List<Car> cars;
        List<Rule> rules;
        List<Contact> contacts;
    }

    static class Type {
        String name, caption, color;
        int penalty;
    }

    static class User {
        String user, password;
        List<String> platforms;
    }

    static class Car {
        String PlatformId, Plate, Label, Address, Date, driverId, driverName, phone;
        boolean IsSafety;
        List<Trip> trips;
    }

    static class Trip {
        int id, month, day;
        String start, end, from, to;
        double km;
        double[] a, b;
        List<Ev> events;
    }

    static class Ev {
        String t, type, at;
        int speed;
        double lat, lon;
    }

    static class Rule {
        int id;
        String platform, name;
        boolean active;
        List<RuleContact> contacts;
    }

    static class RuleContact {
        int id;
        boolean sms, email;
    }

    static class Contact {
        int id;
        String name, phone, email;
    }

    public static synchronized Telematics instance() {
        if (instance == null) {
            instance = new Telematics();
        }
        return instance;
    }

    private Telematics() {
        data = gson.fromJson(read("telematics.json"), Data.class);
        for (Rule r : data.rules) nextId = Math.max(nextId, r.id);
        for (Contact c : data.contacts) nextId = Math.max(nextId, c.id);
        if (Files.exists(DIR.resolve("seed.json"))) {
            addPlatforms(JsonParser.parseString(read("seed.json")));
        }
    }

    private static String read(String name) {
        try {
            return new String(Files.readAllBytes(DIR.resolve(name)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Every object of seed.json with a PlatformId gets a user named by it (no password: any device id signs in)
     * and a car with its LiscencePlate; a car not in telematics.json is copied from the first one.
     */
    private void addPlatforms(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) addPlatforms(x);
        }
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        if (o.has("PlatformId")) {
            String id = o.get("PlatformId").getAsString();
            Car c = car(id);
            if (c == null) {
                Car tpl = data.cars.get(0);
                c = gson.fromJson(gson.toJson(tpl), Car.class);
                c.PlatformId = id;
                data.cars.add(c);
                for (Rule r : new ArrayList<>(data.rules)) {
                    if (r.platform.equals(tpl.PlatformId)) {
                        Rule n = gson.fromJson(gson.toJson(r), Rule.class);
                        n.id = ++nextId;
                        n.platform = id;
                        data.rules.add(n);
                    }
                }
            }
            if (o.has("LiscencePlate")) c.Plate = o.get("LiscencePlate").getAsString();
            if (data.users.stream().noneMatch(u -> u.user.equals(id))) {
                User u = new User();
                u.user = id;
                u.platforms = new ArrayList<>(Arrays.asList(id));
                data.users.add(u);
            }
        }
        for (Map.Entry<String, JsonElement> x : o.entrySet()) addPlatforms(x.getValue());
    }

    /** Returns the reply XML, or null when the method is not a telematics one. */
    public synchronized String answer(String method, Map<String, String> form) {
        if (!METHODS.contains(method)) return null;
        User u = user(form.get("UserName"), form.get("Password"));
        if (u == null) {
            return method.equals("CreateContact") || method.equals("DeleteContactId") ? "<int>0</int>"
                    : "<Result>" + t("ReturnCode", "WrongUserNameOrPassword") + "</Result>";
        }
        StringBuilder b = new StringBuilder();
        switch (method) {
            case "GetUserPlatforms":
                for (Car c : data.cars) {
                    if (u.platforms.contains(c.PlatformId)) {
                        b.append("<Veh>").append(t("PlatformId", c.PlatformId)).append(t("Plate", c.Plate))
                                .append(t("Label", c.Label)).append(t("Address", c.Address)).append(t("Date", c.Date))
                                .append(t("driverId", c.driverId)).append(t("driverName", c.driverName))
                                .append(t("phone", c.phone)).append(t("IsSafety", c.IsSafety)).append("</Veh>");
                    }
                }
                return "<UserPlatformsResult>" + t("ReturnCode", "OK") + t("Username", u.user)
                        + "<Vehicles>" + b + "</Vehicles></UserPlatformsResult>";
            case "GetVehicleEvaluationReport": {
                // Each group is wrapped twice: the main app's XML parser reads the outer element as the
                // list, the insurance reader finds one group per inner element.
                List<Trip> trips = trips(u, form.get("Plate"), date(form.get("start")), date(form.get("end")));
                double km = 0;
                int penalty = 0;
                for (Trip tr : trips) km += tr.km;
                for (Map.Entry<String, Type> e : data.eventTypes.entrySet()) {
                    int n = 0;
                    for (Trip tr : trips) for (Ev ev : tr.events) if (ev.type.equals(e.getKey())) n++;
                    penalty += n * e.getValue().penalty;
                    b.append('<').append(GROUP).append('>').append(t("event_name", e.getValue().name))
                            .append(t("event_caption", e.getValue().caption))
                            .append(t("event_grade", Math.max(0, 100 - n * e.getValue().penalty)))
                            .append(t("event_count", n)).append("</").append(GROUP).append('>');
                }
                return "<VehicleEvaluationReport><vehicle_evaluation><eventGroups><" + GROUP + ">" + b + "</" + GROUP
                        + "></eventGroups>" + t("currSafetyGrade", trips.isEmpty() ? 0 : Math.max(0, 100 - penalty))
                        + t("total_km", Math.round(km))
                        + "</vehicle_evaluation></VehicleEvaluationReport>";
            }
            case "GetVehicles_WeeklyDayReport":
            case "GetVehicleCalendarTrips": {
                String day = method.equals("GetVehicleCalendarTrips") ? "Vehicle_WeeklyCalendarReport_Day"
                        : "Driver_WeeklyCalendarReport_Day";
                for (LocalDate d = date(form.get("start")); !d.isAfter(date(form.get("end"))); d = d.plusDays(1)) {
                    List<Trip> trips = trips(u, form.get("Plate"), d, d);
                    StringBuilder slots = new StringBuilder();
                    String color = "green";
                    for (Trip tr : trips) {
                        String c = color(tr);
                        color = worse(color, c);
                        LocalTime s = LocalTime.parse(tr.start);
                        slots.append("<Vehicle_WeeklyCalendarReport_FifteenMinuteIntervals>").append(t("has_trip", true))
                                .append(t("time", s.withMinute(s.getMinute() / 15 * 15)))
                                .append(t("date", d.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))).append(t("color", c))
                                .append(t("trip_details", tr.start + " " + tr.from + " - " + tr.end + " " + tr.to))
                                .append(t("trip_id", tr.id)).append("</Vehicle_WeeklyCalendarReport_FifteenMinuteIntervals>");
                    }
                    b.append('<').append(day).append("><fifteenMinuteIntervals>").append(slots).append("</fifteenMinuteIntervals>")
                            .append(t("color", color)).append(t("has_trip", !trips.isEmpty()))
                            .append(t("dd_mm", d.format(DateTimeFormatter.ofPattern("dd/MM")))).append("</").append(day).append('>');
                }
                return "<CalendarReport>" + b + "</CalendarReport>";
            }
            case "GetTripEvents":
                for (Car c : cars(u)) {
                    for (Trip tr : c.trips) {
                        if (String.valueOf(tr.id).equals(form.get("trip_id"))) {
                            int i = 0;
                            for (Ev ev : tr.events) {
                                Type type = data.eventTypes.get(ev.type);
                                b.append("<EventsReport_Events>").append(t("time", ev.t)).append(t("event_name", type.name))
                                        .append(t("event_id", tr.id * 100 + ++i)).append(t("speed", ev.speed))
                                        .append(t("color", type.color)).append(t("longtitude", ev.lon)).append(t("latitude", ev.lat))
                                        .append(t("location", ev.at)).append("</EventsReport_Events>");
                            }
                            long minutes = Duration.between(LocalTime.parse(tr.start), LocalTime.parse(tr.end)).toMinutes();
                            return "<TripEventsReport>" + t("trip_id", tr.id) + t("start_time", tr.start) + t("end_time", tr.end)
                                    + t("lat_start", tr.a[0]) + t("lon_start", tr.a[1]) + t("lat_end", tr.b[0]) + t("lon_end", tr.b[1])
                                    + t("start_location", tr.from) + t("end_location", tr.to) + t("total_km", tr.km)
                                    + t("total_time", String.format("%02d:%02d", minutes / 60, minutes % 60))
                                    + "<Events>" + b + "</Events></TripEventsReport>";
                        }
                    }
                }
                return "<Result>" + t("ReturnCode", "TripNotFound") + "</Result>";
            case "GetUserPlatformRuleAlerts":
                for (Rule r : data.rules) {
                    if (r.platform.equals(form.get("Platformid")) && u.platforms.contains(r.platform)) {
                        b.append("<RuleAlert>").append(t("Rulename", r.name)).append(t("RuleID", r.id))
                                .append(t("IsActive", r.active)).append("<RuleContacts>");
                        for (RuleContact rc : r.contacts) {
                            Contact c = contact(String.valueOf(rc.id));
                            b.append("<RuleContact>").append(t("ContactID", c.id)).append(t("Contactname", c.name))
                                    .append(t("Contactemail", c.email)).append(t("Contactphone", c.phone))
                                    .append(t("IsSms", rc.sms)).append(t("IsEmail", rc.email)).append("</RuleContact>");
                        }
                        b.append("</RuleContacts></RuleAlert>");
                    }
                }
                return "<RuleAlertsResult>" + t("ReturnCode", "OK") + "<RuleAlerts>" + b + "</RuleAlerts></RuleAlertsResult>";
            case "EnableDisableRuleAlert": {
                Rule r = rule(u, form.get("ruleId"));
                if (r == null) return "<Result>" + t("ReturnCode", "RuleNotFound") + "</Result>";
                r.active = Boolean.parseBoolean(form.get("isActive"));
                return "<Result>" + t("ReturnCode", "OK") + "</Result>";
            }
            case "CreateContact": {
                Contact c = new Contact();
                c.id = ++nextId;
                c.name = form.get("ContactName");
                c.phone = form.get("Phone");
                c.email = form.get("Email");
                data.contacts.add(c);
                return "<int>" + c.id + "</int>";
            }
            case "AlertAddContact": {
                Rule r = rule(u, form.get("AlertId"));
                Contact c = contact(form.get("ContactId"));
                if (r == null || c == null) return "<Result>" + t("ReturnCode", "NotFound") + "</Result>";
                RuleContact rc = new RuleContact();
                rc.id = c.id;
                rc.sms = "1".equals(form.get("IsSendSMS"));
                rc.email = "1".equals(form.get("IsSendEmail"));
                r.contacts.add(rc);
                return "<Result>" + t("ReturnCode", "OK") + t("RuleId", r.id) + "</Result>";
            }
            case "AlertRemoveContact": {
                Rule r = rule(u, form.get("AlertId"));
                boolean removed = r != null && r.contacts.removeIf(rc -> String.valueOf(rc.id).equals(form.get("ContactId")));
                return "<Result>" + t("ReturnCode", removed ? "OK" : "NotFound") + "</Result>";
            }
            case "DeleteContactId": {
                Contact c = contact(form.get("ContactId"));
                if (c == null) return "<int>0</int>";
                data.contacts.remove(c);
                for (Rule r : data.rules) r.contacts.removeIf(rc -> rc.id == c.id);
                return "<int>" + c.id + "</int>";
            }
            case "GetUserDrivers":
                for (Car c : cars(u)) {
                    String[] name = c.driverName.split(" ", 2);
                    b.append("<Driver>").append(t("FirstName", name[0])).append(t("LastName", name.length > 1 ? name[1] : ""))
                            .append(t("DriverId", c.driverId)).append("</Driver>");
                }
                return "<UserDriversResult>" + t("ReturnCode", "OK") + "<Drivers>" + b + "</Drivers></UserDriversResult>";
            default: // TermsWereAccepted
                return "<TermsResult>" + t("ReturnCode", "OK") + t("Username", u.user)
                        + t("HasToChangePassword", false) + "</TermsResult>";
        }
    }

    /** A user seeded without a password (a platform id) signs in with any device id. */
    private User user(String name, String password) {
        for (User u : data.users) {
            if (u.user.equals(name)) {
                return u.password == null || u.password.equals(password) ? u : null;
            }
        }
        return null;
    }

    private Car car(String platformId) {
        for (Car c : data.cars) if (c.PlatformId.equals(platformId)) return c;
        return null;
    }

    private List<Car> cars(User u) {
        List<Car> list = new ArrayList<>();
        for (String id : u.platforms) list.add(car(id));
        return list;
    }

    private Rule rule(User u, String id) {
        for (Rule r : data.rules) if (String.valueOf(r.id).equals(id) && u.platforms.contains(r.platform)) return r;
        return null;
    }

    private Contact contact(String id) {
        for (Contact c : data.contacts) if (String.valueOf(c.id).equals(id)) return c;
        return null;
    }

    /** Trips of the user's car with this plate (leading zeros ignored) between the two days. */
    private List<Trip> trips(User u, String plate, LocalDate from, LocalDate to) {
        List<Trip> list = new ArrayList<>();
        for (Car c : cars(u)) {
            if (c.Plate.replaceFirst("^0+", "").equals(plate.replaceFirst("^0+", ""))) {
                for (Trip tr : c.trips) {
                    LocalDate d = day(tr);
                    if (!d.isBefore(from) && !d.isAfter(to)) list.add(tr);
                }
            }
        }
        return list;
    }

    /** Month offset from now, day of that month; never later than today. */
    private static LocalDate day(Trip tr) {
        LocalDate m = LocalDate.now().plusMonths(tr.month).withDayOfMonth(1);
        return m.withDayOfMonth(Math.min(tr.day, tr.month == 0 ? LocalDate.now().getDayOfMonth() : m.lengthOfMonth()));
    }

    private static LocalDate date(String s) {
        return LocalDate.parse(s.substring(0, 10));
    }

    private String color(Trip tr) {
        String color = "green";
        for (Ev ev : tr.events) color = worse(color, data.eventTypes.get(ev.type).color);
        return color;
    }

    private static String worse(String a, String b) {
        return COLORS.indexOf(a) >= COLORS.indexOf(b) ? a : b;
    }

    private static String t(String tag, Object value) {
        String v = value == null ? "" : String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<" + tag + ">" + v + "</" + tag + ">";
    }
}
