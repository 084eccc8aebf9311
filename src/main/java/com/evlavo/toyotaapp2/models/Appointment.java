/*
 * Holds one service appointment: who booked it, which garage, the odometer text, a bitmask of
 * requested treatments with an optional comment, a date string, and a status byte. It is built
 * empty, from a garage and a Calendar with status APPOINTMENT_FROM_MOSAKIT, or from CMS data, in
 * which case the date is checked against the current time at once. Treatment flags are toggled bit
 * by bit, validated through checkIfServiceTypeValid, and turned into a comma-joined label list for
 * display or sending. compareDateWithMosakitDate can move the status to VALID, while TOO_OLD is
 * never overwritten. Data binding adapters write the treatment labels and the formatted time into
 * TextViews.
 */
package com.evlavo.toyotaapp2.models;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.ToyotaApp;
import com.evlavo.toyotaapp2.models.mosakit_response_model.CmsAppointmentDataModel;
import com.evlavo.toyotaapp2.utils.DateHelper;
import com.evlavo.toyotaapp2.utils.Debug;

import java.util.Calendar;

public class Appointment
{
    private String agencyID;
    private String odometer;
    private String comment;
    private int serviceType;
    private String appointmentDate;
    private final String evlavoID;
    private String userName;
    private String carNumber;
    private String garageName;
    private String userPhone;
    private String userEmail;
    private String agencyAddress;
    private String agencyCity;
    private String agencyPhone;
    private String agencyFax;
    private String agencyEmail;
    private String agencyWorkingHours;
    private String agencyWebSite;
    private boolean editComments;


    /**
     * The treatment flags are distinct powers of two, so serviceType can hold any combination of
     * them. For example, annual plus other is 1 | 64 = 65.
     */
    public static final int ACCIDENT_TREATMENT = 32;
    public static final int ACCESSORIES_TREATMENT = 16;
    public static final int TEST_TREATMENT = 8;
    public static final int WINTER_TREATMENT = 4;
    public static final int SUMMER_TREATMENT = 2;
    public static final int OTHER_TREATMENT = 64;
    public static final int ANNUALLY_TREATMENT = 1;
    /**
     * These are result codes of checkIfServiceTypeValid: TREATMENT_NOT_VALID (0),
     * TREATMENT_NEED_COMMENT (1) or TREATMENT_VALID (2). They are separate from the treatment bit
     * flags above.
     */
    public static final byte TREATMENT_NEED_COMMENT = 1;


    public static final byte APPOINTMENT_NOT_FOUND = 0;
    public static final byte APPOINTMENT_VALID = 1;
    public static final byte APPOINTMENT_TOO_OLD = 2;
    public static final byte APPOINTMENT_FROM_MOSAKIT = 3;

    public static final byte TREATMENT_NOT_VALID = 0;
    public static final byte TREATMENT_VALID = 2;

    /**
     * Returned by compareDateWithMosakitDate once the status is already VALID. Its value 4 matches
     * none of the public status constants, so callers can tell it apart from a real status.
     */
    private static final byte SKIP = 4;
    private byte appointmentStatus = APPOINTMENT_NOT_FOUND;

    /**
     * Each constructor starts this as false; only markOrderSentToMosakit changes it, and nothing
     * here sets it back.
     */
    private boolean orderSentToMosakit;

    /**
     * Starts true in every constructor, through this initializer, and changes only through
     * markHasMosakit.
     */
    private boolean hasMosakit = true;

    /**
     * Empty appointment with status NOT_FOUND, no treatment and empty strings. evlavoID has to be
     * assigned here because it is final.
     */
    public Appointment()
    {
        appointmentStatus = APPOINTMENT_NOT_FOUND;
        appointmentDate = "";
        hasMosakit = true;
        evlavoID = "";
        garageName = "";
        comment = "";

        serviceType = 0;
        odometer = "";
        orderSentToMosakit = false;

    }

    /**
     * Starts an appointment at a given garage with no treatments and an empty odometer. Its status
     * is APPOINTMENT_FROM_MOSAKIT, so compareDateWithMosakitDate will still compare its date. The
     * date is stored in the string form that DateHelper builds from the Calendar.
     */
    public Appointment(String evlavoID, String garageName, Calendar calendar)
    {
        comment = "";
        this.evlavoID = evlavoID;
        this.garageName = garageName;
        this.odometer = "";
        this.serviceType = 0;
        this.appointmentDate = DateHelper.convertCalenderToAppointmentDate(calendar);
        this.appointmentStatus = APPOINTMENT_FROM_MOSAKIT;
        orderSentToMosakit = false;
    }

    /**
     * Initializes the appointment from the CMS appointment data.
     */
    public Appointment(CmsAppointmentDataModel resultData)
    {
        comment = resultData.getComment();
        evlavoID = resultData.getGarageID();
        garageName = resultData.getGarageName();
        odometer = resultData.getOdoMeter();
        serviceType = resultData.getServiceType();
        appointmentDate = resultData.getServiceDate();
        Debug.log("treatment_bug", "comment = " + comment);
        orderSentToMosakit = false;
        // Runs last, after appointmentDate is set, so a date earlier than now marks the
        // appointment TOO_OLD. Otherwise the status keeps its initial APPOINTMENT_NOT_FOUND.
        verifyDateNotPassed();
    }

    public String print()
    {
        return String.format("comment = %s odometer = %s serviceType = %s appointmentDate = %s garageName = %s" +
                " userName = %s carNumber = %s", comment, odometer, serviceType, appointmentDate, garageName, userName, carNumber);
    }

    /**
     * Only records the flag read by didUserEditComments; the comment text itself goes through
     * setComment.
     */
    public void userEditComments(boolean edit)
    {
        editComments = edit;
    }

    public boolean didUserEditComments()
    {
        return editComments;
    }


    /**
     * Copies the station details into this appointment and replaces garageName with the station
     * name. agencyID is not touched here; setAgencyID sets it separately.
     */
    public void updateAgencyData(AgencyModel agencyModel)
    {
        this.garageName = agencyModel.getStationName();
        this.agencyAddress = agencyModel.getAddress();
        this.agencyCity = agencyModel.getCity();
        this.agencyPhone = agencyModel.getPhone();
        this.agencyFax = agencyModel.getFax();
        this.agencyEmail = agencyModel.getEmailAddressService();
        this.agencyWorkingHours = agencyModel.getWorkingHoursForShow();
        this.agencyWebSite = agencyModel.getWebsiteUrl();

        Debug.log("agencyBug", "garageName = " + garageName);
        Debug.log("agencyBug", "agencyAddress = " + agencyAddress);
        Debug.log("agencyBug", "agencyCity = " + agencyCity);
        Debug.log("agencyBug", "agencyPhone = " + agencyPhone);
        Debug.log("agencyBug", "agencyFax = " + agencyFax);
        Debug.log("agencyBug", "agencyEmail = " + agencyEmail);
        Debug.log("agencyBug", "agencyWorkingHours = " + agencyWorkingHours);
        Debug.log("agencyBug", "agencyWebSite = " + agencyWebSite);

    }

    public String getAgencyAddress()
    {
        return agencyAddress;
    }

    public String getAgencyCity()
    {
        return agencyCity;
    }

    public String getAgencyEmail()
    {
        return agencyEmail;
    }

    public String getAgencyFax()
    {
        return agencyFax;
    }

    public String getAgencyPhone()
    {
        return agencyPhone;
    }

    public String getAgencyWebSite()
    {
        return agencyWebSite;
    }

    public String getAgencyWorkingHours()
    {
        return agencyWorkingHours;
    }

    public void setAgencyID(String agencyID)
    {
        this.agencyID = agencyID;
    }

    /**
     * Null-safe equality: two nulls count as the same, and a null on only one side counts as
     * different.
     */
    public boolean isSameAgencyID(String agencyID)
    {
        return this.agencyID == null ? agencyID == null : this.agencyID.equals(agencyID);
    }

    public String getAgencyID()
    {
        return  agencyID;
    }

    public void setOdometer(String odometer)
    {
        this.odometer = odometer;
    }

    public void setComment(String comment)
    {
        this.comment = comment;
    }

    public String getUserEmail()
    {
        return userEmail;
    }

    public String getGarageName()
    {
        return garageName;
    }

    public String getCarNumber()
    {
        return carNumber;
    }

    public String getUserName()
    {
        return userName;
    }

    public String getUserPhone()
    {
        return userPhone;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public void setCarNumber(String carNumber)
    {
        this.carNumber = carNumber;
    }

    public void setUserPhone(String userPhone)
    {
        this.userPhone = userPhone;
    }

    public void setUserEmail(String userEmail)
    {
        this.userEmail = userEmail;
    }

    public String getComment()
    {
        return comment;
    }

    public void markOrderSentToMosakit()
    {
        orderSentToMosakit = true;
    }

    public boolean isOrderSentToMosakit()
    {
        return orderSentToMosakit;
    }

    public void markHasMosakit(boolean hasMosakit)
    {
        this.hasMosakit = hasMosakit;
    }

    public boolean isHasMosakit()
    {
        return hasMosakit;
    }

    /**
     * Integer.valueOf throws NumberFormatException for null, empty or non-numeric text, so all of
     * those give 0. For example, "12,500" gives 0 while "12500" gives 12500.
     */
    public int getOdometerAsInt()
    {
        try
        {
            return Integer.valueOf(odometer);
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }

    public String getOdometer()
    {
        return odometer;
    }

    /**
     * An empty mask is not valid, a mask containing OTHER_TREATMENT needs a non-empty comment, and
     * any other mask is valid. For example, serviceType 65 with typedComment "" returns
     * TREATMENT_NEED_COMMENT, while serviceType 3 returns TREATMENT_VALID whatever the comment.
     * The comment checked is the argument, not the stored comment field.
     */
    public byte checkIfServiceTypeValid(String typedComment)
    {
        Debug.log("checkIfServiceTypeValid", "serviceType = " + serviceType);
        Debug.log("checkIfServiceTypeValid", "OTHER_TREATMENT = " + OTHER_TREATMENT);
        Debug.log("checkIfServiceTypeValid", "comment = " + typedComment);
        //0 = none selected, 1 = comment required, 2 = valid
        if (serviceType == 0)
            return TREATMENT_NOT_VALID;
        else if ((serviceType & OTHER_TREATMENT) > 0)
        {
            if (typedComment == null || typedComment.length() == 0)
            {
                return TREATMENT_NEED_COMMENT;
            }
        }
        return TREATMENT_VALID;
    }


    public int getServiceType()
    {
        return serviceType;
    }

    /**
     * XOR flips only the given bits. With serviceType 3 (annual and summer), toggling
     * SUMMER_TREATMENT gives 1, and toggling it again gives 3.
     */
    public void toggleTreatmentType(int treatmentType)
    {
        serviceType = serviceType ^ treatmentType;
    }

    /**
     * Formats the result of getAppointmentDateAsCalender time first, which is null when the date
     * string is null or empty.
     */
    public String getAppointmentDateForView()
    {
        return DateHelper.getDateAsText(getAppointmentDateAsCalender(), "HH:mm ,dd.MM.yy");
    }

    public String getAppointmentDate()
    {
        return appointmentDate;
    }

    /**
     * Parses the stored date string and re-emits it with the pattern yyyy-MM-dd'T'HH:mm:ss, which
     * has no time-zone part.
     */
    public String getAppointmentDateForMosakit()
    {
        return DateHelper.getDateAsText(DateHelper.convertAppointmentDateToCalender(appointmentDate), "yyyy-MM-dd'T'HH:mm:ss");
    }

    /**
     * The optional prefix is a fixed label put directly before the list. This list always shows
     * the localized "other" label, never the comment.
     */
    public String getAppointmentAsString(boolean includeTypePrefix)
    {
        StringBuilder builder = new StringBuilder();
        if (includeTypePrefix)
            builder.append("סוג טיפול:");

        builder.append(getAppointmentTypeString(false));
        return builder.toString();
    }

    /**
     * Gives the same list, but with the user's comment in place of the "other" label. With
     * serviceType 65 and comment "brakes", this yields the annual label, a comma, then "brakes".
     */
    public String getAppointmentTypeAsRealValue()
    {
        return getAppointmentTypeString(true); //will return real value
    }

    public Calendar getAppointmentDateAsCalender()
    {
        return appointmentDate == null || appointmentDate.length() == 0 ? null : DateHelper.convertAppointmentDateToCalender(appointmentDate);
    }

    public void setAppointmentDate(String appointmentDate)
    {
        this.appointmentDate = appointmentDate;
    }

    public String getEvlavoID()
    {
        return evlavoID;
    }


    /**
     * Appends one label per set bit in a fixed order: annual, summer, winter, test, accessories,
     * accident, other. Labels are separated by a bare comma with no space, and an empty mask
     * yields "". When returnValue is true, the OTHER bit contributes getComment() instead of its
     * label.
     */
    private String getAppointmentTypeString(boolean returnValue)
    {

        StringBuilder stringBuilder = new StringBuilder();
        int serviceType = getServiceType();
        if ((serviceType & ANNUALLY_TREATMENT) > 0)
            stringBuilder.append(ToyotaApp.getAppString(R.string.regTreatment));
        if ((serviceType & SUMMER_TREATMENT) > 0)
        {
            if (stringBuilder.length() > 0)
                stringBuilder.append(",");
            stringBuilder.append(ToyotaApp.getAppString(R.string.summerTreatment));
        }
        if ((serviceType & WINTER_TREATMENT) > 0)
        {
            if (stringBuilder.length() > 0)
                stringBuilder.append(",");
            stringBuilder.append(ToyotaApp.getAppString(R.string.winterTreatment));
        }
        if ((serviceType & TEST_TREATMENT) > 0)
        {
            if (stringBuilder.length() > 0)
                stringBuilder.append(",");
            stringBuilder.append(ToyotaApp.getAppString(R.string.testTreatment));
        }
        if ((serviceType & ACCESSORIES_TREATMENT) > 0)
        {
            if (stringBuilder.length() > 0)
                stringBuilder.append(",");
            stringBuilder.append(ToyotaApp.getAppString(R.string.AccessoriesTreatment));
        }
        if ((serviceType & ACCIDENT_TREATMENT) > 0)
        {
            if (stringBuilder.length() > 0)
                stringBuilder.append(",");
            stringBuilder.append(ToyotaApp.getAppString(R.string.AccidentTreatment));
        }
        if ((serviceType & OTHER_TREATMENT) > 0)
        {
            if (stringBuilder.length() > 0)
                stringBuilder.append(",");

            if (returnValue)
                stringBuilder.append(getComment());
            else
                stringBuilder.append(ToyotaApp.getAppString(R.string.OtherTreatment));
        }

        return stringBuilder.toString();
    }

    public byte getAppointmentStatus()
    {
        return appointmentStatus;
    }

    /**
     * Bound through the treatmentType layout attribute; a null appointment leaves the TextView
     * text unchanged.
     */
    @BindingAdapter("treatmentType")
    public static void getTreatmentType(TextView textView, Appointment appointment)
    {
        if (appointment != null)
        {
            textView.setText(appointment.getAppointmentTypeString(false));
        }
    }

    /**
     * Uses the same null handling as treatmentType and writes the time-first display date.
     */
    @BindingAdapter("treatmentTime")
    public static void getTreatmentTime(TextView textView, Appointment appointment)
    {
        if (appointment != null)
        {
            textView.setText(appointment.getAppointmentDateForView());
        }
    }

    /**
     * Compares the full date and time against the current moment, not just the day. An appointment
     * at 09:00 today, checked at 10:00, becomes TOO_OLD. A date that does not parse (null
     * Calendar) leaves the status untouched.
     */
    private void verifyDateNotPassed()
    {
        Calendar nowCalender = Calendar.getInstance();
        Calendar appointmentCalender = DateHelper.convertAppointmentDateToCalender(this.appointmentDate);
        if (appointmentCalender != null && appointmentCalender.compareTo(nowCalender) < 0)
            appointmentStatus = APPOINTMENT_TOO_OLD;
    }

    /**
     * Matches on year, month and day only, so 10:00 and 15:30 on the same day count as the same
     * appointment. TOO_OLD comes back unchanged. After a match stores VALID, later calls return
     * SKIP without comparing again. An unparseable date or any differing field returns
     * APPOINTMENT_NOT_FOUND and leaves the status as it was. mosakitCalendar is read only after
     * the appointment date parses.
     */
    public byte compareDateWithMosakitDate(Calendar mosakitCalendar)
    {
        if (appointmentStatus == APPOINTMENT_TOO_OLD)
            return APPOINTMENT_TOO_OLD;

        if (appointmentStatus == APPOINTMENT_VALID) //was already verified, no need to continue
            return SKIP;

        Calendar appointmentCalender = DateHelper.convertAppointmentDateToCalender(this.appointmentDate);
        if (appointmentCalender == null)
            return APPOINTMENT_NOT_FOUND;
        int mosakitYear = mosakitCalendar.get(Calendar.YEAR);
        int mosakitMonth = mosakitCalendar.get(Calendar.MONTH);
        int mosakitDate = mosakitCalendar.get(Calendar.DATE);

        int appoinmentYear = appointmentCalender.get(Calendar.YEAR);
        int appoinmentMonth = appointmentCalender.get(Calendar.MONTH);
        int appoinmentDate = appointmentCalender.get(Calendar.DATE);

        if (mosakitYear == appoinmentYear)
        {
            if (mosakitMonth == appoinmentMonth)
            {
                if (mosakitDate == appoinmentDate)
                {
                    appointmentStatus = APPOINTMENT_VALID;
                    return APPOINTMENT_VALID;
                }
            }
        }

        return APPOINTMENT_NOT_FOUND;
    }
}
