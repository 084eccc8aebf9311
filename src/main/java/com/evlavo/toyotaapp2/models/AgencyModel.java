/*
 * Room entity for a service agency, filled either field by field or from a distributor-centre
 * response. It also supplies data-binding adapters that write agency text into TextViews. Ordering
 * has two modes: calcDistToCurrLoc switches an object to distance order, and resetSortCond returns
 * it to city-then-name order. The mode is held per object, so it should be set the same way on
 * every item before sorting.
 */
package com.evlavo.toyotaapp2.models;

import android.location.Location;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.android.gms.maps.model.LatLng;
import com.evlavo.toyotaapp2.models.response_model.GetDistributorServiceCentersfullDetailsResponseModel;

@Entity
public class AgencyModel implements Comparable<AgencyModel> {
    /**
     * The primary key defaults to "" rather than null, because Room needs a non-null key.
     */
    @NonNull
    @PrimaryKey()
    private String stationId = "";

    @ColumnInfo(name = "stationName")
    private String stationName;

    @ColumnInfo(name = "address")
    private String address;
    @ColumnInfo(name = "city")
    private String city;

    @ColumnInfo(name = "phone")
    private String phone;

    @ColumnInfo(name = "Lat")
    private String lat;

    @ColumnInfo(name = "lon")
    private String lon;

    @ColumnInfo(name = "fax")
    private String fax;

    @ColumnInfo(name = "emailAddressGeneral")
    private String emailAddressGeneral;

    @ColumnInfo(name = "emailAddressService")
    private String emailAddressService;

    @ColumnInfo(name = "optionalServices")
    private String optionalServices;

    @ColumnInfo(name = "websiteUrl")
    private String websiteUrl;

    @ColumnInfo(name = "commentTBD")
    private String commentTBD;

    @ColumnInfo(name = "mosachitID")
    private String mosachitID;

    @ColumnInfo(name = "simplyClubId")
    private String simplyClubId;

    @ColumnInfo(name = "workingHours")
    private WorkingHoursModel workingHours;

    @ColumnInfo(name = "workingHoursForShow")
    String workingHoursForShow;

    @Ignore
    private boolean isUserAgency;

    /**
     * Holds -1 until a distance is calculated; in distance order, such agencies sort before every
     * measured one.
     */
    @Ignore
    float distToLoc = -1f;

    @Ignore
    boolean compareByDist = false;

    public AgencyModel() {
    }

    /**
     * Copies only the response fields; mosachitID, simplyClubId, workingHours and
     * workingHoursForShow stay null.
     */
    public AgencyModel(GetDistributorServiceCentersfullDetailsResponseModel.DistributerCenterModel detModel) {
        stationId = detModel.getStationId();
        phone = detModel.getPhone();
        stationName = detModel.getStationName();
        address = detModel.getAddress();
        city = detModel.getCity();
        lat = detModel.getLat();
        lon = detModel.getLon();
        fax = detModel.getFax();
        emailAddressGeneral = detModel.getEmailAddressGeneral();
        emailAddressService = detModel.getEmailAddressService();
        optionalServices = detModel.getOptionalServices();
        websiteUrl = detModel.getWebsiteUrl();
        commentTBD = detModel.getCommentTBD();
    }

    public void setWorkingHoursForShow(String workingHoursForShow) {
        this.workingHoursForShow = workingHoursForShow;
    }

    public String getWorkingHoursForShow() {
        return workingHoursForShow;
    }

    @NonNull
    public String getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    @BindingAdapter(value = {"comment"})
    public static void loadModelName(TextView textView, AgencyModel agencyModel) {
        if (agencyModel != null)
            textView.setText(agencyModel.stationId);
    }

    /**
     * Only the exact value "-1" means no Simply, so a null id counts as having one.
     */
    public boolean hasSimply() {
        return !"-1".equals(simplyClubId);
    }

    /**
     * Hides the view when the agency has no Simply. Nothing here makes it visible again.
     */
    @BindingAdapter(value = {"hasSimply"})
    public static void updateIfHasSafety(TextView textView, AgencyModel agencyModel) {
        if (agencyModel != null && !agencyModel.hasSimply())
            textView.setVisibility(View.GONE);
    }

    /**
     * Joins address and city with ", ", e.g. "A" and "B" give "A, B"; the separator is added
     * whenever the address text is non-empty.
     */
    public String getFullAdress() {
        StringBuilder sb = new StringBuilder();
        sb.append(address);
        if (sb.length() > 0)
            sb.append(", ");
        sb.append(city);
        return sb.toString();
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getPhone() {
        return phone;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getFax() {
        return fax;
    }

    public String getEmailAddressGeneral() {
        return emailAddressGeneral;
    }

    public String getEmailAddressService() {
        return emailAddressService;
    }

    public String getOptionalServices() {
        return optionalServices;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public String getCommentTBD() {
        return commentTBD;
    }

    /**
     * Returns "" instead of null, unlike the other getters.
     */
    public String getMosachitID() {
        return mosachitID == null ? "" : mosachitID;
    }

    public String getSimplyClubId() {
        return simplyClubId;
    }


    public WorkingHoursModel getWorkingHours() {
        return workingHours;
    }

    public void setStationId(@NonNull String stationId) {
        this.stationId = stationId;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setEmailAddressGeneral(String emailAddressGeneral) {
        this.emailAddressGeneral = emailAddressGeneral;
    }

    public void setEmailAddressService(String emailAddressService) {
        this.emailAddressService = emailAddressService;
    }

    public void setOptionalServices(String optionalServices) {
        this.optionalServices = optionalServices;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    public void setCommentTBD(String commentTBD) {
        this.commentTBD = commentTBD;
    }

    public void setMosachitID(String mosachitID) {
        this.mosachitID = mosachitID;
    }

    public void setSimplyClubId(String simplyClubId) {
        this.simplyClubId = simplyClubId;
    }

    public void setWorkingHours(WorkingHoursModel workingHours) {
        this.workingHours = workingHours;
    }

    /**
     * Joins address and city with "," and no space, unlike getFullAdress.
     */
    @BindingAdapter(value = {"agencyAddress"})
    public static void getTreatmentType(TextView textView, AgencyModel agencyModel) {
        if (agencyModel != null)
            textView.setText(agencyModel.getAddress() +
                    "," +
                    agencyModel.getCity());
    }

    @NonNull
    public LatLng getLatLng() {
        // Parses the stored strings as decimal degrees.
        try {
            double _lat = Double.parseDouble(lat);
            double _lon = Double.parseDouble(lon);

            return new LatLng(_lat, _lon);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Reached only after a NumberFormatException, so unparsable coordinates map to 0,0.
        return new LatLng(0d, 0d);
    }

    /**
     * Returns this object to city-then-name ordering; the stored distance stays but is no longer
     * used.
     */
    public void resetSortCond() {
        compareByDist = false;
    }

    /**
     * Computes the straight-line distance in metres from currLoc, as Location.distanceTo returns.
     */
    public void calcDistToCurrLoc(Location currLoc) {
        try {
            double _lat = Double.parseDouble(lat);
            double _lon = Double.parseDouble(lon);

            Location onAccLoc = new Location("agency Loc");
            onAccLoc.setLatitude(_lat);
            onAccLoc.setLongitude(_lon);

            distToLoc = currLoc.distanceTo(onAccLoc);
            // The mode switches only after both parses succeed; bad coordinates leave the earlier
            // distance and mode unchanged.
            compareByDist = true;
        } catch (NumberFormatException e) {
        }
    }

    public boolean isUserAgency() {
        return isUserAgency;
    }

    public void setUserAgency(boolean userAgency) {
        isUserAgency = userAgency;
    }

    /**
     * Uses this object's mode only: with distances 350 and 1200 the result is negative, so the
     * nearer agency comes first. Otherwise agencies are ordered by city, and then by station name
     * when the cities are equal.
     */
    @Override
    public int compareTo(AgencyModel o) {
        if (compareByDist)
            return Float.compare(distToLoc, o.distToLoc);
        else {
            int cmp = city.compareTo(o.getCity());
            if (cmp == 0)
                return stationName.compareTo(o.getStationName());

            return cmp;
        }
    }
}
