/*
 * Service-center directory response. Gson fills a list of centers, each with name, city, address,
 * distributor, phone, fax, emails, coordinates, website, station id and a list of working-hour
 * entries, plus a Result string. The Result text doubles as the error message through getErrorMsg.
 * Callers read centers through the getters, and getWorkingHoursString joins a center's hours into
 * one string for display.
 */
package com.evlavo.toyotaapp2.models.response_model;

import com.google.gson.annotations.SerializedName;
import com.evlavo.toyotaapp2.models.WorkingHoursModel;
import com.evlavo.toyotaapp2.network.FailureCode;

import java.util.List;

public class GetDistributorServiceCentersfullDetailsResponseModel extends EvlavoResponseModel {
    @SerializedName("Centers")
    private List<DistributerCenterModel> Centers;

    @SerializedName("Result")
    private String Result;

    public GetDistributorServiceCentersfullDetailsResponseModel(FailureCode failureCode) {
        super(failureCode);
    }

    /**
     * Reports the raw Result text as the error, whatever it says, and null when the key is absent.
     */
    @Override
    public String getErrorMsg() {
        return Result;
    }

    public List<DistributerCenterModel> getCenters() {
        return Centers;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing response object. Every
     * field is a string except WorkingHours.
     */
    public class DistributerCenterModel {
        @SerializedName("StationName")
        private String StationName;
        @SerializedName("City")
        private String City;
        @SerializedName("Address")
        private String Address;
        @SerializedName("Distributor")
        private String Distributor;
        @SerializedName("Phone")
        private String Phone;
        @SerializedName("Fax")
        private String Fax;
        /**
         * Coordinates stay strings, so callers parse them and must handle a null or non-numeric
         * value.
         */
        @SerializedName("Lat")
        private String Lat;
        @SerializedName("Lon")
        private String Lon;
        @SerializedName("WorkingHours")
        private List<WorkingHoursModel> WorkingHours;
        @SerializedName("EmailAddressGeneral")
        private String EmailAddressGeneral;
        @SerializedName("EmailAddressService")
        private String EmailAddressService;
        @SerializedName("OptionalServices")
        private String OptionalServices;
        @SerializedName("WebsiteUrl")
        private String WebsiteUrl;
        @SerializedName("CommentTBD")
        private String CommentTBD;
        @SerializedName("StationId")
        private String StationId;

        public String getStationName() {
            return StationName;
        }

        public String getAddress() {
            return Address;
        }

        public String getCity() {
            return City;
        }


        public String getPhone() {
            return Phone;
        }

        public String getLat() {
            return Lat;
        }

        public String getLon() {
            return Lon;
        }

        public String getDistributor() {
            return Distributor;
        }

        public String getFax() {
            return Fax;
        }

        public String getEmailAddressGeneral() {
            return EmailAddressGeneral;
        }

        public String getEmailAddressService() {
            return EmailAddressService;
        }

        public String getOptionalServices() {
            return OptionalServices;
        }

        public String getWebsiteUrl() {
            return WebsiteUrl;
        }

        public String getCommentTBD() {
            return CommentTBD;
        }

        public String getStationId() {
            return StationId;
        }

        public List<WorkingHoursModel> getWorkingHours() {
            return WorkingHours;
        }

        /**
         * Concatenates each entry's toString with no separator, so any spacing comes from
         * WorkingHoursModel.toString. A null WorkingHours list throws NullPointerException, and an
         * empty one gives an empty string.
         */
        public String getWorkingHoursString()
        {
            StringBuilder stringBuilder = new StringBuilder();
            for(WorkingHoursModel GeneralWorkingHours : getWorkingHours())
            {
                stringBuilder.append(GeneralWorkingHours.toString());
            }
            return stringBuilder.toString();
        }
    }
}
