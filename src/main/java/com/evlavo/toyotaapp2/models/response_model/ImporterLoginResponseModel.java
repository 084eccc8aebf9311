/*
 * Gson-mapped login response holding the user's details, one car (VehicleModel) and a list of
 * drivers. Setters let later screens overwrite details in place, and the insurance setters write
 * through to the car when there is one. Several getters find the driver whose cellular number
 * equals the user's phone and read that driver's city, street or house number. The static
 * @BindingAdapter methods push values into views and return early, leaving the view unchanged,
 * when the user or the car is null. The user type decides whether details are required, whether
 * safety counts and whether a field is marked required.
 */
package com.evlavo.toyotaapp2.models.response_model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.google.gson.annotations.SerializedName;
import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.ToyotaApp;
import com.evlavo.toyotaapp2.customs.ToyotaInputField;
import com.evlavo.toyotaapp2.models.DriversModel;
import com.evlavo.toyotaapp2.models.VehicleModel;
import com.evlavo.toyotaapp2.network.FailureCode;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ImporterLoginResponseModel extends EvlavoResponseModel
{
    /**
     * The value 1 marks the main user; isMainUser, checkIfDataMissing and doesUserHasSafety all
     * test for it.
     */
    private int userType;
    
    public void setUserType(int userType)
    {
        this.userType = userType;
    }
    
    public int getUserType()
    {
        return userType;
    }

    public void setUserFirstName(String userFirstName)
    {
        this.userFirstName = userFirstName;
    }

    public void setUserLastName(String userLastName)
    {
        this.userLastName = userLastName;
    }

    public void setUserEmail(String userEmail)
    {
        UserEmail = userEmail;
    }

    public void setUserCity(String userCity)
    {
        UserCity = userCity;
    }

    public void setUserStreet(String userStreet)
    {
        UserStreet = userStreet;
    }

    public void setUserBuildingNumber(String userBuildingNumber)
    {
        UserBuildingNumber = userBuildingNumber;
    }

    public void setUserInsuranceDate(String userInsuranceDate)
    {
        UserInsuranceDate = userInsuranceDate;
    }

    @SerializedName("DidLoggedIn")
    private String didLoggedIn;

    public String getUserLastName() { return userLastName; }

    /**
     * Returns true at the first missing item, checked in order: first name, last name, email,
     * phone, car, agency id, the driver matching the phone, and that driver's city. Each string
     * counts as missing when null or empty. Non-main users always get false.
     */
    public boolean checkIfDataMissing()
    {
        // Only the main user (type 1) is required to have complete details
        if(getUserType() != 1)
            return false;

        if (getUserFirstName() == null || getUserFirstName().length() == 0)
            return true;

        if (getUserLastName() == null || getUserLastName().length() == 0)
            return true;

        if (getUserEmail() == null || getUserEmail().length() == 0)
            return true;

        if(getUserPhoneNumber() == null || getUserPhoneNumber().length() == 0)
            return true;

        if(getCar() == null)
            return true;
        
        // An agency id of "-1" is treated the same as no agency chosen.
        if(getAgencyId() == null || getAgencyId().length() == 0 || "-1".equals(getAgencyId()))
            return true;

        // The driver record is found by exact match of the user's phone against each driver's
        // cellular number, so a phone with no matching driver counts as missing data.
        DriversModel driver = getDriverByPhone(getUserPhoneNumber());
        
        if(driver == null)
            return true;
        
        if(driver.getCity() == null || driver.getCity().length() == 0)
            return true;

        return false;
    }

    /**
     * Needs both the IsSafety flag equal to "true" in any case and the main user type; a non-main
     * user gives false even if the flag is set.
     */
    public boolean doesUserHasSafety()
    {
        return "true".equalsIgnoreCase(IsSafety) && isMainUser();
    }

    public boolean isMainUser()
    {
        return getUserType() == 1;
    }

    /**
     * Returns "" when the user has no phone, but null when there is a phone and no driver matches
     * it; the two street and house-number getters below follow the same rule.
     */
    public String getUserCityByDriver()
    {
        String phone = getUserPhoneNumber();
        
        if (phone == null)
            return "";
        
        DriversModel driver = getDriverByPhone(phone);
        
        return driver == null ? null : driver.getCity();
    }

    public String getUserStreetByDriver()
    {
        String phone = getUserPhoneNumber();

        if(phone == null)
            return "";

        DriversModel driver = getDriverByPhone(phone);

        return driver == null ? null : driver.getStreet();
    }

    public String getUserHouseNumberByDriver()
    {
        String phone = getUserPhoneNumber();

        if (phone == null)
            return "";

        DriversModel driver = getDriverByPhone(phone);

        return driver == null ? null : driver.getHouseNumber();
    }

    /**
     * Null becomes "" so bindings and checks can read the value without a null check; street and
     * building number do the same.
     */
    public String getUserCity()
    {
        return UserCity == null ? "" : UserCity;
    }

    public String getUserBuildingNumber()
    {
        return UserBuildingNumber == null ? "" : UserBuildingNumber;
    }

    public String getUserStreet()
    {
        return UserStreet == null ? "" : UserStreet;
    }

    @SerializedName("UserHaveDataInDB")
    private String userHaveDataInDB;

    @SerializedName("AgencyId")
    private String agencyId;

    public String getAgencyId()
    {
        return agencyId;
    }

    /**
     * Read only through doesUserHasSafety, which compares it case-insensitively to "true".
     */
    @SerializedName("IsSafety")
    private String IsSafety;

    @SerializedName("VersionAccepted")
    private String VersionAccepted;

    @SerializedName("LinkForNewerVersion")
    private String LinkForNewerVersion;

    @SerializedName("UserCarId")
    private String UserCarId;

    @SerializedName("UserHaveSave")
    private String UserHaveSave;

    @SerializedName("UserAcceptSpam")
    private String UserAcceptSpam;

    @SerializedName("SiebelSource")
    private String SiebelSource;

    @SerializedName("UserFirstName")
    private String userFirstName;

    public void setAgencyId(String agencyId) { this.agencyId = agencyId;}

    @SerializedName("UserLastName")
    private String userLastName;

    @SerializedName("UserEmail")
    private String UserEmail;

    @SerializedName("UserPhoneNumber")
    private String UserPhoneNumber;

    @SerializedName("UserCity")
    private String UserCity;

    @SerializedName("UserStreet")
    private String UserStreet;

    @SerializedName("UserBuildingNumber")
    private String UserBuildingNumber;

    @SerializedName("UserInsuranceDate")
    private String UserInsuranceDate;

    @SerializedName("Plate")
    private String Plate;

    /**
     * Both insurance setters write into the car and do nothing when there is no car, so they must
     * run after the Car data is present.
     */
    public void setInsuranceEndDate(String enddate) { if(this.car != null){this.car.setInsEndDate(enddate);}}

    public void setInsuranceRenewalDate(String renewaldate) { if(this.car != null){this.car.setInsuranceRenewalDate(renewaldate);}}

    public String getInsuranceRenewalDate()
    {
        VehicleModel car = getCar();

        return car == null ? "" : car.getInsuranceRenewalDate();
    }

    /**
     * Reads the car's insurance end date, not the UserInsuranceDate field set by
     * setUserInsuranceDate; gives "" when there is no car.
     */
    public String getUserInsuranceDate()
    {
        VehicleModel car = getCar();

        return car == null ? "" : car.getInsEndDate();
    }

    @SerializedName("Drivers")
    private List<DriversModel> Drivers;

    public List<DriversModel> getDrivers()
    {
        return Drivers;
    }
    
    /**
     * Returns null for a null or empty phone or a null driver list. The comparison is exact
     * String.equals, so numbers must match character for character; with duplicate numbers the
     * first driver in the list wins.
     */
    public DriversModel getDriverByPhone(String phone)
    {
        if(phone != null && phone.length() != 0 && getDrivers() != null)
        {
            for (DriversModel driver : getDrivers())
                if (phone.equals(driver.getCellular()))
                    return driver;
        }
        
        return null;
    }

    @SerializedName("Car")
    private VehicleModel car;

    public VehicleModel getCar()
    {
        return car;
    }

    /**
     * Sets the car's model name and short delivery date separated by one space.
     */
    @BindingAdapter("carModelAndYearByDeleviry")
    public static void getCarModelAndYearByDeleviry(TextView view, ImporterLoginResponseModel user)
    {
        if(user == null || user.getCar() == null)
            return;

        VehicleModel car = user.getCar();

        if(car != null)
            view.setText(car.getModelName() + " " + car.getDeleviryDateShort());
    }

    /**
     * Stores "1" for a first owner and "2" otherwise; with no car nothing is stored.
     */
    public void setCarOwnerHistory(boolean isOwnerHistory)
    {
        if(car != null)
            if(isOwnerHistory)
            {
                car.setOwnerHistory("1");
            }
            else
            {
                car.setOwnerHistory("2");
            }
    }

    /**
     * "0" and "1" give the first-hand label; every other value, null, or a missing car gives the
     * second-hand-or-more label. A car set with setCarOwnerHistory(true) therefore reads back as
     * first hand.
     */
    public String getCarOwnerHistoryAsText()
    {
        String history = car == null ? null : car.getOwnerHistory();

        if (history == null)
            return "יד שנייה ומעלה";
        
        switch (history)
        {
            case "0":
            case "1":
                return "יד ראשונה";
            default:
                return "יד שנייה ומעלה";
        }
    }

    /**
     * "0" maps to the private label and "1" to the business label; any other value, null, or no
     * car gives "".
     */
    public String getCarTypeAsText()
    {
        String type = car == null ? null : car.getUserType();

        if (type == null)
            return "";

        switch (type)
        {
            case "0":
                return "פרטי";
            case "1":
                return "עסקי";
        }
        
        return "";
    }

    public ImporterLoginResponseModel(FailureCode failureCode)
    {
        super(failureCode);
    }

    public String getPlate() { return Plate; }


    /**
     * This and the other adapters below take the whole user so one layout variable feeds many
     * views; a null user or car leaves the view's current text untouched.
     */
    @BindingAdapter("modelName")
    public static void loadModelName(TextView view, ImporterLoginResponseModel user)
    {
        if(user == null || user.getCar() == null)
            return;

        view.setText(user.getCar().getModelName());
    }

    @BindingAdapter("userPhoneNumber")
    public static void getPhoneNumber(TextView view, ImporterLoginResponseModel user)
    {
        if(user == null)
            return;

        view.setText(user.getUserPhoneNumber());
    }

    @BindingAdapter("userFirstName")
    public static void getFirstUserName(TextView view, ImporterLoginResponseModel user)
    {
        if(user == null)
            return;

        view.setText(user.getUserFirstName());

    }

    @BindingAdapter("userLastName")
    public static void getLastUserName(TextView view, ImporterLoginResponseModel user)
    {
        if(user == null)
            return;

        view.setText(user.getUserLastName());

    }

    @BindingAdapter("plateNumber")
    public static void loadPlateNumber(TextView view, ImporterLoginResponseModel user)
    {
        if(user == null || user.getCar() == null)
            return;

        view.setText(user.getCar().getPlateFormatted());
    }

    /**
     * The string resource holds a format placeholder that receives the formatted plate;
     * Locale.ENGLISH keeps digits and formatting independent of the device language. The no-recall
     * adapter below works the same way.
     */
    @BindingAdapter("RecallMessageTitle")
    public static void recallMessage(TextView view, ImporterLoginResponseModel user)
    {
        if(user == null || user.getCar() == null)
            return;

        String message = ToyotaApp.getAppString(R.string.recall_message_title);

        view.setText(String.format(Locale.ENGLISH, message, user.getCar().getPlateFormatted()));
    }

    @BindingAdapter("NoRecallMessageTitle")
    public static void noRecallMessage(TextView view, ImporterLoginResponseModel user)
    {
        if(user == null || user.getCar() == null)
            return;

        String message = ToyotaApp.getAppString(R.string.no_recall_message);

        view.setText(String.format(Locale.ENGLISH, message, user.getCar().getPlateFormatted()));
    }

    /**
     * Appends the unit to the raw value, so a front pressure of 32 is shown as "32 PSI"; the rear
     * adapter does the same.
     */
    @BindingAdapter("FrontPressure")
    public static void getFrontPressure(TextView view, ImporterLoginResponseModel user)
    {
        if(user == null || user.getCar() == null)
            return;

        String message = user.getCar().getFrontPressure() + " PSI";

        view.setText(message);
    }

    @BindingAdapter("RearPressure")
    public static void getRearPressure(TextView view, ImporterLoginResponseModel user)
    {
        if(user == null || user.getCar() == null)
            return;

        String message = user.getCar().getRearPressure() + " PSI";

        view.setText(message);
    }

    @BindingAdapter("CarCare")
    public static void getCarCare(TextView view, ImporterLoginResponseModel user)
    {
        if(user == null || user.getCar() == null)
            return;

        view.setText(user.getCar().getCarCare());
    }

    /**
     * Only the main user's input fields are marked required, matching the rule checkIfDataMissing
     * applies.
     */
    @BindingAdapter("requiredIfMain")
    public static void setRequiredIfMain(ToyotaInputField field, ImporterLoginResponseModel user)
    {
        if(user == null)
            return;

        field.setRequired(user.isMainUser());
    }

    /**
     * The image is hidden when the user has safety and shown otherwise; a null user leaves its
     * visibility unchanged.
     */
    @BindingAdapter("HasSafery")
    public static void setHasSafety(ImageView image, ImporterLoginResponseModel user)
    {
        if(user == null)
            return;

        if(user.doesUserHasSafety())
        {
            image.setVisibility(View.GONE);
        }
        else
        {
            image.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also returns early when the delivery date is null, so an empty date never overwrites
     * existing text.
     */
    @BindingAdapter("FirstRide")
    public static void loadFirstRide(TextView view, ImporterLoginResponseModel user)
    {
        if(user == null || user.getCar() == null || user.getCar().getDeliveryDate() == null)
            return;

        view.setText(user.getCar().getDeliveryDate());
    }

    @BindingAdapter("FuelType")
    public static void getFuelType(TextView view, ImporterLoginResponseModel user)
    {
        if(user == null || user.getCar() == null)
            return;

        view.setText(user.getCar().getFuelType());
    }

    @BindingAdapter("Mileage")
    public static void getMileage(TextView view, ImporterLoginResponseModel user)
    {
        if(user == null || user.getCar() == null)
            return;

        view.setText(user.getCar().getMileage());
    }

    /**
     * Picks a greeting string from the current hour and minute and fills its placeholder with the
     * user's first name, or the Hebrew word for driver when there is no user.
     */
    @BindingAdapter("greetingText")
    public static void generategreetingText(TextView view, ImporterLoginResponseModel user)
    {
        java.util.Calendar ca1 = java.util.Calendar.getInstance();
        int hour = ca1.get(Calendar.HOUR_OF_DAY);
        int minutes = ca1.get(Calendar.MINUTE);
        Context context = view.getContext().getApplicationContext();
        String greting = context.getString(R.string.toyota_main_time_morning);

        // The checks run in order and each later match overwrites the earlier one: 11:30 to 14:59
        // gives the middle greeting, 15:00 to 17:59 noon, 18:00 to 21:59 evening.
        if (hour > 11 || (hour == 11 && minutes >= 30))
            greting = context.getString(R.string.toyota_main_time_middle);

        if (hour >= 15)
            greting = context.getString(R.string.toyota_main_time_noon);

        if (hour >= 18)
            greting = context.getString(R.string.toyota_main_time_evening);

        // Night covers 22:00 to 03:59, so 23:00 passes every earlier check and ends here, while
        // 04:00 up to 11:29 keeps the morning default.
        if (hour >= 22 || hour < 4)
            greting = context.getString(R.string.toyota_main_time_night);

        String msg = user != null
                ? String.format(Locale.ENGLISH, greting, user.getUserFirstName())
                : String.format(Locale.ENGLISH, greting, "נהג");

        view.setText(msg);
    }

    public String getUserFirstName() { return userFirstName; }

    /**
     * The last name is added, after one space, only when it is not null; first name X and last
     * name Y give "X Y".
     */
    public String getUserFullName()
    {
        StringBuilder result = new StringBuilder();

        result.append(userFirstName);

        if(userLastName != null)
        {
            result.append(" ");
            result.append(userLastName);
        }

        return result.toString();
    }

    public String getUserPhoneNumber(){ return UserPhoneNumber; }

    public String getUserEmail(){ return UserEmail; }
}
