/*
 * Holds the profile values a user has edited, flags for the follow-up updates a caller wants, and
 * per-field "changed" flags. Callers fill the values through the setters, then call
 * checkIfFieldsChanged with an ImporterLoginResponseModel to compare them against the server's
 * copy, and read the results through the isXChanged getters. The changed flags reflect only the
 * most recent check, so setters called after it are not reflected until the check runs again. The
 * two insurance date setters reformat dd/MM/yyyy input through DateHelper before storing it, so
 * the getters can return text in a different pattern than was passed in.
 */
package com.evlavo.toyotaapp2.models;

import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;
import com.evlavo.toyotaapp2.utils.DateHelper;

import java.util.Calendar;

public class ProfileDataUpdate {
    /**
     * These four flags start false and are only changed by their setters; nothing in this class
     * derives them, so they carry whatever the caller decided.
     */
    private boolean needToUpdateInsurance = false;
    private boolean needToUpdateAgency = false;
    private boolean needToUpdateOwnershipHistory = false;
    private boolean needToRefreshActiveLogin = false;



    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getImgPath() {
        return imgPath;
    }

    /**
     * No setter exists for INS_Renewel; it is only filled by setINS_EndDate when the end date
     * parses, and stays null otherwise.
     */
    public String getINS_Renewel() {
        return INS_Renewel;
    }

    private String userID;
    private String imgPath;

    public boolean isFirstNameChanged() {
        return firstNameChanged;
    }

    public boolean isLastNameChanged() {
        return lastNameChanged;
    }

    public boolean isCityChanged() {
        return cityChanged;
    }

    public boolean isStreetChanged() {
        return streetChanged;
    }

    public boolean isHouseNumberChanged() {
        return houseNumberChanged;
    }

    public boolean isEmailChanged() {
        return emailChanged;
    }

    public boolean isInsuranceChanged() {
        return insuranceChanged;
    }

    public boolean isAgencyChanged() {
        return agencyChanged;
    }

    /**
     * Sets each changed flag by comparing a local value with its counterpart in the response;
     * plate, phone number, image path and ownership history are not compared.
     */
    public void checkIfFieldsChanged(ImporterLoginResponseModel responseModel){
        // A null local value counts as changed only when the response has a non-null value, while
        // a non-null local value is compared with equals, so a response null against a local "A"
        // also counts as changed.
        if (firstName==null) {
            this.firstNameChanged = responseModel.getUserFirstName()!=null;
        } else {
            this.firstNameChanged = !firstName.equals(responseModel.getUserFirstName());
        }
        if (lastName==null) {
            this.lastNameChanged = responseModel.getUserLastName()!=null;
        } else {
            this.lastNameChanged = !lastName.equals(responseModel.getUserLastName());
        }

        if (city==null) {
            cityChanged = (responseModel.getUserCity()!=null);
        } else {
            // When the response's user city is null or empty, the comparison falls back to the
            // by-driver city, e.g. local "A", user city "" and by-driver "A" gives unchanged.
            if (responseModel.getUserCity() != null && !responseModel.getUserCity().isEmpty()) {
                cityChanged = (!city.equals(responseModel.getUserCity()));
            } else {
                cityChanged = (!city.equals(responseModel.getUserCityByDriver()));
            }
        }
        if (street==null) {
            this.streetChanged = responseModel.getUserStreet()!=null;
        } else {
            if (responseModel.getUserStreet() != null && !responseModel.getUserStreet().isEmpty()) {
                this.streetChanged = !street.equals(responseModel.getUserStreet());
            } else {
                this.streetChanged = !street.equals(responseModel.getUserStreetByDriver());
            }
        }
        // Unlike city and street, house number is compared only with the by-driver value in both
        // branches.
        if (houseNumber==null) {
            this.houseNumberChanged = responseModel.getUserHouseNumberByDriver()!=null;
        } else {
            this.houseNumberChanged = !houseNumber.equals(responseModel.getUserHouseNumberByDriver());
        }
        if (email==null) {
            this.emailChanged = responseModel.getUserEmail()!=null;
        } else {
            this.emailChanged = !email.equals(responseModel.getUserEmail());
        }
        // The null branch tests getUserInsuranceDate, while the non-null branch compares against
        // getInsuranceRenewalDate; insuranceStart is in yyyy-MM-dd here whenever setInsuranceStart
        // managed to parse it.
        if (insuranceStart==null) {
            this.insuranceChanged = responseModel.getUserInsuranceDate()!=null;
        } else {
            this.insuranceChanged = !insuranceStart.equals(responseModel.getInsuranceRenewalDate());
        }
        if (agencyId==null) {
            this.agencyChanged = responseModel.getAgencyId()!=null;
        } else {
            this.agencyChanged = !agencyId.equals(responseModel.getAgencyId());
        }
    }

    public void setNeedToRefreshActiveLogin(boolean needToRefreshActiveLogin) {
        this.needToRefreshActiveLogin = needToRefreshActiveLogin;
    }

    public boolean isNeedToRefreshActiveLogin() {
        return needToRefreshActiveLogin;
    }

    private VehicleModel vehicleModel;

    public void setVehicleModel(VehicleModel vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public VehicleModel getVehicleModel() {
        return vehicleModel;
    }

    public void setNeedToUpdateInsurance(boolean needToUpdateInsurance) {
        this.needToUpdateInsurance = needToUpdateInsurance;
    }

    public void setNeedToUpdateAgency(boolean needToUpdateAgency) {
        this.needToUpdateAgency = needToUpdateAgency;
    }

    public void setNeedToUpdateOwnershipHistory(boolean needToUpdateOwnershipHistory) {
        this.needToUpdateOwnershipHistory = needToUpdateOwnershipHistory;
    }

    public boolean isNeedToUpdateAgency() {
        return needToUpdateAgency;
    }

    public boolean isNeedToUpdateInsurance() {
        return needToUpdateInsurance;
    }

    public boolean isNeedToUpdateOwnershipHistory() {
        return needToUpdateOwnershipHistory;
    }

    /**
     * All false until checkIfFieldsChanged has run at least once.
     */
    private boolean firstNameChanged;
    private boolean lastNameChanged;
    private boolean emailChanged;
    private boolean streetChanged;
    private boolean houseNumberChanged;
    private boolean cityChanged;
    private boolean insuranceChanged;
    private boolean agencyChanged;

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getAgencyId() {
        return agencyId;
    }

    private String agencyId;

    /**
     * Input in dd/MM/yyyy is stored as yyyy-MM-dd, so day 05 of month 03 ends up as "...-03-05".
     * Null, empty or unparseable text is stored exactly as given, so the stored form depends on
     * the input.
     */
    public void setInsuranceStart(String insuranceStart) {
        if (insuranceStart!=null && insuranceStart.length()>0) {
            // A null Calendar is taken to mean the text did not match dd/MM/yyyy.
            Calendar c = DateHelper.convertTextToCalenderByFormat(insuranceStart, "dd/MM/yyyy");
            if (c!=null) {
                this.insuranceStart = DateHelper.getDateAsText(c,"yyyy-MM-dd");
            } else {
                // format unknown
                this.insuranceStart = insuranceStart;
            }
        } else {
            // null or empty
            this.insuranceStart = insuranceStart;
        }
    }


    /**
     * One parse yields two forms: the end date in MM/dd/yyyy and INS_Renewel in yyyy-MM-dd. When
     * the text is empty or does not parse, only the end date is set and INS_Renewel keeps its
     * earlier value.
     */
    public void setINS_EndDate(String INS_EndDate) {
        if (INS_EndDate != null && INS_EndDate.length() > 0) {
            Calendar c = DateHelper.convertTextToCalenderByFormat(INS_EndDate, "dd/MM/yyyy");
            if (c!=null) {
                this.INS_EndDate = DateHelper.getDateAsText(c, "MM/dd/yyyy");
                this.INS_Renewel = DateHelper.getDateAsText(c, "yyyy-MM-dd");
            } else {
                this.INS_EndDate = INS_EndDate;

            }
        } else {
            this.INS_EndDate = INS_EndDate;
        }
    }

    public String getINS_EndDate() {
        return INS_EndDate;
    }

    private String INS_EndDate;
    private String INS_Renewel;

    public String getInsuranceStart() {
        return insuranceStart;
    }

    private String owenerHistory;
    private String insuranceStart;

    public void setOwenerHistory(String owenerHistory) {
        this.owenerHistory = owenerHistory;
    }

    public String getOwenerHistory() {
        return owenerHistory;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    private String email;

    private String firstName;
    private String lastName;
    private String city;
    private String street;
    private String houseNumber;
    /**
     * Phone number and plate are only stored and returned; checkIfFieldsChanged does not look at
     * them.
     */
    private String phoneNumber;
    private String plate;



    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStreet() {
        return street;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getCity() {
        return city;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getPlate() {
        return plate;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
