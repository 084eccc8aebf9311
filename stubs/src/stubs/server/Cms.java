package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import static stubs.server.StubServer.json;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.str;

/**
 * Stand-in for the CMS script /cms/api.php: form fields with an "action", JSON replies. Keeps
 * ownership-change requests, insurance dates, stored appointments, policy approvals, push
 * devices, message reads and navigations. A GET with action=getPdfManualListToDownload serves
 * the manual's PDF.
 */
class Cms {

    private final StubServer s;
    private int rowId;

    Cms(StubServer s) {
        this.s = s;
    }

    StubServer.Reply answer(Map<String, String> f) throws Exception {
        String action = String.valueOf(f.get("action"));
        JsonObject car = s.car(f.get("plate"));
        JsonObject policy = f.get("type") == null ? null : s.data.getAsJsonObject("policies").getAsJsonObject(f.get("type"));
        switch (action) {
            case "getMosakitIds":
                JsonArray ids = new JsonArray();
                for (JsonElement agency : s.data.getAsJsonArray("agencies")) {
                    JsonObject a = agency.getAsJsonObject();
                    ids.add(obj("agencyId", str(a, "StationId"), "mosakitId", str(a, "mosakitId"), "simplyId", str(a, "simplyId")));
                }
                return json(obj("status", "ok", "data", ids));
            case "checkPolicy":
                if (policy == null)
                    return json(obj("status", "UnknownType"));
                return json(obj("status", "ok", "version", str(policy, "version"),
                        "newReg", String.valueOf(Integer.parseInt(f.get("version")) < Integer.parseInt(str(policy, "version")))));
            case "getPolicy":
                return json(policy == null ? obj("status", "UnknownType") : obj("status", "ok", "text", str(policy, "text"), "version", str(policy, "version")));
            case "policyApproved":
                if (policy == null || !str(policy, "version").equals(f.get("version")))
                    return json(obj("status", "OldVersion"));
                return record("policyApprovals", f, "status", "ok");
            case "registerDevice":
                forget(f.get("deviceId"));
                return record("devices", f, "Result", "OK");
            case "forgetDevice":
                return json(obj("Result", forget(f.get("deviceId")) ? "OK" : "NotFound"));
            case "messageRead":
                return record("messageReads", f, "Result", "OK");
            case "insertNavigation":
                return record("navigations", f, "Result", "OK");
            case "getPdfManualList":
                JsonArray books = new JsonArray();
                JsonObject manuals = s.data.getAsJsonObject("manuals");
                for (JsonElement book : manuals.has(f.get("modelId")) ? manuals.getAsJsonArray(f.get("modelId")) : new JsonArray()) {
                    JsonObject b = book.deepCopy().getAsJsonObject();
                    b.addProperty("MD5", StubServer.md5(str(b, "stPdfName")));
                    books.add(b);
                }
                return json(books);
            case "getPdfManualListToDownload":
                for (Map.Entry<String, JsonElement> model : s.data.getAsJsonObject("manuals").entrySet())
                    for (JsonElement book : model.getValue().getAsJsonArray())
                        if (str(book.getAsJsonObject(), "token").equals(f.get("token")))
                            return s.media(str(book.getAsJsonObject(), "stPdfName"));
                return null;
            case "getAppointments":
                JsonArray rows = new JsonArray();
                for (JsonElement row : s.data.getAsJsonArray("storedAppointments"))
                    if (str(row.getAsJsonObject(), "plateNumber").equals(f.get("plateNumber")))
                        rows.add(row);
                return json(obj("status", "ok", "data", rows));
            case "insertAppointment":
                JsonObject row = obj("rowID", ++rowId, "plateNumber", f.get("plateNumber"), "garageID", f.get("garageID"),
                        "garageName", f.get("garageName"), "serviceDate", f.get("serviceDate"), "odoMeter", f.get("odoMeter"),
                        "comment", f.get("comment"), "userName", f.get("userName"), "userPhone", f.get("userPhone"));
                row.addProperty("serviceType", Integer.parseInt(f.get("serviceType")));
                s.data.getAsJsonArray("storedAppointments").add(row);
                return json(obj("message", "inserted", "rowID", rowId));
            case "deleteAppointment":
            case "cancelAppointment":
                int removed = 0;
                JsonArray stored = s.data.getAsJsonArray("storedAppointments");
                for (int i = stored.size() - 1; i >= 0; i--) {
                    JsonObject r = stored.get(i).getAsJsonObject();
                    if (str(r, "plateNumber").equals(f.get("plateNumber")) && str(r, "garageID").equals(f.get("garageID"))
                            && minute(str(r, "serviceDate")).equals(minute(f.get("serviceDate")))) {
                        stored.remove(i);
                        removed++;
                    }
                }
                if (action.equals("cancelAppointment"))
                    return record("cancellations", f, "Result", "OK");
                return json(obj("message", removed > 0 ? "deleted" : "not found", "rowID", removed));
        }
        if (car == null)
            return action.matches("getOwnershipStatus|setOwnershipRequest|setOwnershipComplete|updateInsurance")
                    ? json(obj("status", "CarNotFound", "Result", "CarNotFound")) : null;
        switch (action) {
            case "getOwnershipStatus":
                boolean open = "1".equals(str(car, "OwnershipStatus")) && str(car, "OwnershipPhone").equals(f.get("phone"));
                return json(obj("status", "ok", "ownershipStatus", open ? "1" : "0"));
            case "setOwnershipRequest":
                car.addProperty("OwnershipStatus", f.get("status"));
                car.addProperty("OwnershipPhone", f.get("phone"));
                return json(obj("status", "ok", "ownershipStatus", f.get("status")));
            case "setOwnershipComplete":
                // Done once the requesting phone verified its code and so owns the car.
                if (str(car, "Owner").equals(str(car, "OwnershipPhone")) && str(car, "Owner").equals(f.get("phone"))) {
                    car.addProperty("OwnershipStatus", "0");
                    car.remove("OwnershipPhone");
                }
                return json(obj("status", "ok", "ownershipStatus", str(car, "OwnershipStatus")));
            case "updateInsurance":
                JsonObject c = car.getAsJsonObject("Car");
                StubServer.set(c, f, "insuranceStart", "INS_StartDate", "insuranceEnd", "InsuranceRenewalDate");
                if (f.get("insuranceEnd") != null)
                    c.addProperty("INS_EndDate", LocalDate.parse(f.get("insuranceEnd")).format(DateTimeFormatter.ofPattern("MM/dd/yyyy")));
                return json(obj("Result", "ok"));
        }
        return null;
    }

    /** yyyyMMddHHmm of either date form the app sends (yyyy-MM-dd HH:mm or yyyy-MM-dd'T'HH:mm:ss). */
    private static String minute(String date) {
        String digits = String.valueOf(date).replaceAll("\\D", "");
        return digits.length() < 12 ? digits : digits.substring(0, 12);
    }

    /** Keeps the request's fields (without the action) in the named list and answers key: value. */
    private StubServer.Reply record(String list, Map<String, String> f, String key, String value) {
        if (!s.data.has(list))
            s.data.add(list, new JsonArray());
        JsonObject entry = new JsonObject();
        f.forEach((k, v) -> {
            if (!k.equals("action"))
                entry.addProperty(k, v);
        });
        s.data.getAsJsonArray(list).add(entry);
        return json(obj(key, value));
    }

    private boolean forget(String deviceId) {
        JsonArray devices = s.data.has("devices") ? s.data.getAsJsonArray("devices") : new JsonArray();
        for (int i = devices.size() - 1; i >= 0; i--)
            if (str(devices.get(i).getAsJsonObject(), "deviceId").equals(deviceId)) {
                devices.remove(i);
                return true;
            }
        return false;
    }
}
