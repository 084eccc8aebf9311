package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import static stubs.server.StubServer.json;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.set;
import static stubs.server.StubServer.str;
import static stubs.server.StubServer.xml;

/**
 * Stand-in for the importer's web methods (form POST to /evlavo/Method). Replies are XML named
 * MethodResult, except GetMessages, GetEngineMessages and GetVehicleHistory (JSON). Telematics
 * methods are answered by Telematics. Activation codes are sent by SMS and checked once.
 */
class Evlavo {

    private final StubServer s;
    private final Random random = new Random();
    /** Open activation codes by plate and phone. */
    private final Map<String, String> codes = new HashMap<>();

    Evlavo(StubServer s) {
        this.s = s;
    }

    StubServer.Reply answer(String method, Map<String, String> f, String base) throws Exception {
        String telematics = Telematics.instance().answer(method, f);
        if (telematics != null)
            return new StubServer.Reply("text/xml", telematics);
        String plate = f.get("Plate"), phone = f.get("Phone");
        JsonObject car = s.car(plate);
        switch (method) {
            case "SendEmail":
            case "SendEmailWithAttachment":
                if (!String.valueOf(f.get("To")).matches("[^@\\s,]+@[^@\\s,]+\\.[^@\\s,]+(,[^@\\s,]+@[^@\\s,]+\\.[^@\\s,]+)*"))
                    return xml(method + "Result", obj("ReturnCode", "InvalidAddress"));
                s.sendMail(f.get("To"), f.get("Subject"), f.get("Body"), f.get("FileNames"));
                return xml(method + "Result", obj("ReturnCode", "ok"));
            case "SendSms":
                s.sendSms(phone, f.get("Body"));
                return xml(method + "Result", obj("ReturnCode", "ok"));
            case "GetServiceCenters":
                JsonArray centers = new JsonArray();
                for (JsonElement agency : s.data.getAsJsonArray("agencies")) {
                    JsonObject center = agency.deepCopy().getAsJsonObject();
                    center.remove("mosakitId");
                    center.remove("simplyId");
                    centers.add(center);
                }
                return xml(method + "Result", obj("Result", "OK", "Centers", centers));
            case "GetMessages":
                return json(messages(f.get("LastId"), f.get("DeviceId"), base));
            case "GetEngineMessages":
                return json(obj("Messages", engineMessages(f.get("PlatformId"), f.get("Mode"), f.get("LastDate"))));
            case "GetAutoComplete":
                return xml(method + "Result", autoComplete(f.get("City"), f.get("Street")));
            case "GetVehicleHistory":
                return json(history(car));
        }
        if (car == null)
            return method.matches("ImporterLogin|CheckIfRegistered|SendActivationRequest|VerifyOtp|AddDriver|DeleteDriver|UpdateUserData"
                    + "|UpdateOwnerHistory|UpdateAgency|GetIndicatorLights") ? error(method, "CarNotFound") : null;
        String owner = str(car, "Owner");
        boolean known = owner.equals(phone) || s.driver(car, phone) != null;
        switch (method) {
            case "ImporterLogin":
                JsonObject login = obj("ReturnError", "ok", "Plate", plate, "UserPhoneNumber", owner, "AgencyId", str(car, "AgencyId"),
                        "IsSafety", str(car, "IsSafety"));
                JsonObject user = s.data.getAsJsonObject("owners").getAsJsonObject(owner);
                if (user != null)
                    for (Map.Entry<String, JsonElement> e : user.entrySet())
                        login.add(e.getKey(), e.getValue());
                login.add("Car", car.get("Car"));
                login.add("Drivers", car.get("Drivers"));
                return xml(method + "Result", login);
            case "CheckIfRegistered":
                return xml(method + "Result", obj("ReturnError", "ok", "RegistryStatus", owner.equals(phone) ? "1" : known ? "2" : "0",
                        "IsActivated", String.valueOf(known)));
            case "SendActivationRequest":
                if (!known && !isNewOwner(car, phone))
                    return error(method, "PhoneNotRegistered");
                String code = String.valueOf(10000 + random.nextInt(90000));
                codes.put(plate + ":" + phone, code);
                s.sendSms(phone, "קוד ההפעלה שלך: " + code);
                return ok(method);
            case "VerifyOtp":
                if (!codes.remove(plate + ":" + phone, f.get("Otp")))
                    return error(method, "WrongCode");
                if (isNewOwner(car, phone))
                    transfer(car, phone);
                return xml(method + "Result", obj("ReturnError", "ok", "ImageUrl", base + "/media/" + str(car, "Image")));
            case "AddDriver":
                if (s.driver(car, phone) != null)
                    return error(method, "DriverExists");
                // a driver's id is the phone; the app hands it back as the phone to delete
                JsonObject driver = obj("DriverId", phone, "Cellular", phone);
                set(driver, f, "FirstName", "FirstName", "LastName", "LastName");
                car.getAsJsonArray("Drivers").add(driver);
                return xml(method + "Result", obj("ReturnError", "ok", "Succeeded", "true", "DriverId", phone));
            case "DeleteDriver":
                if (owner.equals(phone) || s.driver(car, phone) == null)
                    return error(method, "DriverNotFound");
                car.getAsJsonArray("Drivers").remove(s.driver(car, phone));
                return xml(method + "Result", obj("ReturnError", "ok", "Succeeded", "true"));
            case "UpdateUserData":
                if (!known)
                    return error(method, "PhoneNotRegistered");
                if (owner.equals(phone))
                    set(s.data.getAsJsonObject("owners").getAsJsonObject(owner), f, "FirstName", "UserFirstName", "LastName", "UserLastName",
                            "Email", "UserEmail", "City", "UserCity", "Street", "UserStreet", "HouseNumber", "UserBuildingNumber");
                set(s.driver(car, phone), f, "FirstName", "FirstName", "LastName", "LastName", "City", "City", "Street", "Street",
                        "HouseNumber", "HouseNumber");
                return ok(method);
            case "UpdateOwnerHistory":
                set(car.getAsJsonObject("Car"), f, "OwnerHistory", "OwnerHistory");
                return ok(method);
            case "UpdateAgency":
                if (s.agency(f.get("StationId")) == null)
                    return error(method, "StationNotFound");
                set(car, f, "StationId", "AgencyId");
                return ok(method);
            case "GetIndicatorLights":
                JsonArray lights = new JsonArray();
                for (JsonElement light : s.data.getAsJsonArray("indicatorLights")) {
                    JsonObject l = light.deepCopy().getAsJsonObject();
                    l.addProperty("ImageUrl", base + "/media/" + str(l, "File"));
                    l.remove("File");
                    lights.add(l);
                }
                return xml(method + "Result", obj("ReturnError", "ok", "IndicatorLights", lights));
        }
        return null;
    }

    private static StubServer.Reply ok(String method) {
        return xml(method + "Result", obj("ReturnError", "ok"));
    }

    private static StubServer.Reply error(String method, String error) {
        return xml(method + "Result", obj("ReturnError", error));
    }

    /** The phone asked for the car's ownership change (CMS setOwnershipRequest), which is still open. */
    private static boolean isNewOwner(JsonObject car, String phone) {
        return "1".equals(str(car, "OwnershipStatus")) && str(car, "OwnershipPhone").equals(phone) && !str(car, "Owner").equals(phone);
    }

    /** A verified new owner takes the car over, with no other drivers; the profile is left to fill in. */
    private void transfer(JsonObject car, String phone) {
        car.addProperty("Owner", phone);
        JsonArray drivers = new JsonArray();
        drivers.add(obj("DriverId", phone, "Cellular", phone));
        car.add("Drivers", drivers);
        car.addProperty("AgencyId", "-1");
        if (!s.data.getAsJsonObject("owners").has(phone))
            s.data.getAsJsonObject("owners").add(phone, new JsonObject());
    }

    /**
     * The messages numbered after lastId ("-1" = all), with the URL and MD5 (unless given) of their
     * media file; ReplyType 0 (read) for those whose read receipt this device sent.
     */
    private JsonObject messages(String lastId, String deviceId, String base) throws Exception {
        JsonArray list = new JsonArray();
        int last = 0;
        JsonArray reads = s.list("messageReads");
        for (JsonElement message : s.data.getAsJsonArray("messages")) {
            JsonObject m = message.deepCopy().getAsJsonObject();
            last = Math.max(last, m.get("Number").getAsInt());
            if (m.get("Number").getAsInt() <= Integer.parseInt(lastId))
                continue;
            if (m.has("File")) {
                m.addProperty("ContentUrl", base + "/media/" + str(m, "File"));
                if (!m.has("MD5"))
                    m.addProperty("MD5", StubServer.md5(str(m, "File")));
                m.remove("File");
            }
            for (JsonElement read : reads)
                if (str(read.getAsJsonObject(), "messageId").equals(str(m, "Id")) && str(read.getAsJsonObject(), "deviceId").equals(deviceId))
                    m.addProperty("ReplyType", 0);
            list.add(m);
        }
        return obj("Result", "ok", "LastMessageNumber", last, "Messages", list);
    }

    /**
     * The platform's engine alerts sent since lastDate; mode "0" (debug) asks for all of them. An
     * alert without send_time is still on, so it is sent as of now.
     */
    private JsonArray engineMessages(String platformId, String mode, String lastDate) {
        JsonArray list = new JsonArray();
        JsonElement alerts = platformId == null ? null : s.data.getAsJsonObject("engineMessages").get(platformId);
        if (alerts == null)
            return list;
        long since = "0".equals(mode) || lastDate == null ? 0 : LocalDateTime.parse(lastDate, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                .atZone(ZoneId.systemDefault()).toEpochSecond();
        for (JsonElement alert : alerts.getAsJsonArray()) {
            JsonObject a = alert.deepCopy().getAsJsonObject();
            if (!a.has("send_time"))
                a.addProperty("send_time", System.currentTimeMillis() / 1000);
            if (a.get("send_time").getAsLong() >= since)
                list.add(a);
        }
        return list;
    }

    /** Cities starting with city, or, when street is given, the streets of city starting with street. */
    private JsonObject autoComplete(String city, String street) {
        JsonObject cities = s.data.getAsJsonObject("cities");
        JsonArray found = new JsonArray();
        if (street == null) {
            for (String name : cities.keySet())
                if (city != null && name.startsWith(city))
                    found.add(name);
            return obj("ReturnError", "ok", "Cities", found);
        }
        if (cities.has(city))
            for (JsonElement name : cities.getAsJsonArray(city))
                if (name.getAsString().startsWith(street))
                    found.add(name);
        return obj("ReturnError", "ok", "Streets", found);
    }

    private JsonObject history(JsonObject car) {
        if (car == null)
            return obj("result", "CarNotFound", "VehicleHistory", obj("Body", obj("GetVehicleHistoryResponse", obj("GetVehicleHistoryResult",
                    obj("StatusCode", "1", "StatusDescription", "הרכב לא נמצא")))));
        JsonArray cards = car.getAsJsonArray("History");
        JsonObject result = cards.size() == 0 ? obj("StatusCode", "0", "StatusDescription", "לא נמצאה היסטוריית טיפולים")
                : obj("StatusCode", "0", "HistoryCards", obj("Cards", cards));
        return obj("result", "ok", "VehicleHistory", obj("Body", obj("GetVehicleHistoryResponse", obj("GetVehicleHistoryResult", result))));
    }
}
