package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.str;

/**
 * Stand-in for the garages' appointment SOAP service (/mosakit). Free slots are the garage's
 * weekday hours cut into slots, from now on, minus the booked appointments; booking a slot that
 * is not free answers Code "1", cancelling an unknown appointment Code "123".
 */
class Mosakit {

    private static final DateTimeFormatter SLOT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final Pattern OPERATION = Pattern.compile("<hs:(\\w+)>");
    private static final Pattern PARAM = Pattern.compile("<hs:(\\w+)>([^<]*)</hs:\\1>");

    private final StubServer s;

    Mosakit(StubServer s) {
        this.s = s;
    }

    StubServer.Reply answer(String envelope) {
        Matcher m = OPERATION.matcher(envelope);
        if (!m.find())
            return null;
        String op = m.group(1);
        Map<String, String> p = new HashMap<>();
        for (m = PARAM.matcher(envelope); m.find(); )
            p.put(m.group(1), m.group(2).trim());
        String code = p.get("GarageCode");
        JsonObject garage = code == null ? null : s.data.getAsJsonObject("garages").getAsJsonObject(code);
        if (garage == null)
            return soap(op, null, null, "Code", "2", "Description", "Unknown garage");
        JsonArray booked = s.data.getAsJsonArray("appointments");
        switch (op) {
            case "GetAppointmentsForCar":
                List<String> times = new ArrayList<>();
                for (JsonElement a : booked) {
                    JsonObject o = a.getAsJsonObject();
                    if (str(o, "GarageCode").equals(code) && str(o, "CarNumber").equals(p.get("CarNumber"))
                            && LocalDateTime.parse(str(o, "DateTime")).isAfter(LocalDateTime.now()))
                        times.add(str(o, "DateTime"));
                }
                return soap(op, "Appointments", times, "Code", "0", "HaveAppointments", String.valueOf(!times.isEmpty()));
            case "GetFreeSlotsMonth":
                YearMonth month = YearMonth.of(Integer.parseInt(p.get("Year")), Integer.parseInt(p.get("Month")));
                return soap(op, "FreeSlots", freeSlots(garage, code, month), "Code", "0", "Description", "OK");
            case "SetAppointmentForCar":
                LocalDateTime time = LocalDateTime.parse(p.get("DateTime"));
                if (!freeSlots(garage, code, YearMonth.from(time)).contains(time.format(SLOT)))
                    return soap(op, null, null, "Code", "1", "ShowToUser", "true", "DescToUser", "המועד שנבחר אינו פנוי");
                booked.add(obj("GarageCode", code, "CarNumber", p.get("CarNumber"), "DateTime", time.format(SLOT),
                        "Name", p.get("Name"), "Phone", p.get("Phone"), "Fix", p.get("Fix")));
                return soap(op, null, null, "Code", "0", "ShowToUser", "false", "DescToUser", "");
            case "CancelAppointment":
                for (int i = 0; i < booked.size(); i++) {
                    JsonObject o = booked.get(i).getAsJsonObject();
                    if (str(o, "GarageCode").equals(code) && str(o, "CarNumber").equals(p.get("CarNumber"))
                            && LocalDateTime.parse(str(o, "DateTime")).equals(LocalDateTime.parse(p.get("DateTime")))) {
                        booked.remove(i);
                        return soap(op, null, null, "Code", "0", "Description", "OK");
                    }
                }
                return soap(op, null, null, "Code", "123", "Description", "Appointment not found");
        }
        return null;
    }

    private List<String> freeSlots(JsonObject garage, String code, YearMonth month) {
        List<String> taken = new ArrayList<>();
        for (JsonElement a : s.data.getAsJsonArray("appointments"))
            if (str(a.getAsJsonObject(), "GarageCode").equals(code))
                taken.add(str(a.getAsJsonObject(), "DateTime"));
        int step = garage.get("slotMinutes").getAsInt();
        List<String> slots = new ArrayList<>();
        for (int d = 1; d <= month.lengthOfMonth(); d++) {
            LocalDate day = month.atDay(d);
            String hours = str(garage.getAsJsonObject("hours"), day.getDayOfWeek().name());
            if (hours.isEmpty())
                continue;
            LocalDateTime end = day.atTime(LocalTime.parse(hours.split("-")[1]));
            for (LocalDateTime t = day.atTime(LocalTime.parse(hours.split("-")[0])); t.isBefore(end); t = t.plusMinutes(step))
                if (t.isAfter(LocalDateTime.now()) && !taken.contains(t.format(SLOT)))
                    slots.add(t.format(SLOT));
        }
        return slots;
    }

    /** The reply as the app's MosakitSoapHelper scans it: a:Name elements, and an optional b:dateTime array. */
    private static StubServer.Reply soap(String op, String array, List<String> items, String... pairs) {
        StringBuilder b = new StringBuilder("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><" + op
                + "Response xmlns=\"http://tempuri.org/\"><" + op + "Result xmlns:a=\"http://schemas.datacontract.org/2004/07/SignalR_Shared.Appointments.Messages\""
                + " xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\">");
        for (int i = 0; i < pairs.length; i += 2)
            b.append("<a:").append(pairs[i]).append('>').append(pairs[i + 1]).append("</a:").append(pairs[i]).append('>');
        if (array != null) {
            b.append("<a:").append(array).append(" xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
            for (String item : items)
                b.append("<b:dateTime>").append(item).append("</b:dateTime>");
            b.append("</a:").append(array).append('>');
        }
        b.append("</").append(op).append("Result></").append(op).append("Response></s:Body></s:Envelope>");
        return new StubServer.Reply("text/xml", b.toString());
    }
}
