/*
 * Vehicle service-history response that mirrors a nested JSON shape: VehicleHistory, then Body,
 * then GetVehicleHistoryResponse, then GetVehicleHistoryResult. That last level holds a status
 * code, a status description and HistoryCards with its list of cards. getGetVehicleHistoryResult
 * walks the chain and returns null at the first missing level. A data-binding adapter uses that
 * result to show or hide a status message on a TextView. The lowercase "result" key serves as the
 * error message.
 */
package com.evlavo.toyotaapp2.models.response_model;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.google.gson.annotations.SerializedName;
import com.evlavo.toyotaapp2.models.HistoryData;
import com.evlavo.toyotaapp2.network.FailureCode;

import java.util.List;

public class GetToyotaVehicleHistoryResponseModel extends EvlavoResponseModel {
    @SerializedName("result")
    private String result;
    @SerializedName("VehicleHistory")
    private VehicleHistoryModel VehicleHistory;

    public GetToyotaVehicleHistoryResponseModel(FailureCode failureCode) {
        super(failureCode);
    }

    public VehicleHistoryModel getVehicleHistory() {
        return this.VehicleHistory;
    }

    /**
     * Checks each level in turn, so a response with any layer missing yields null instead of a
     * NullPointerException.
     */
    public GetVehicleHistoryResultModel getGetVehicleHistoryResult() {
        if (this.VehicleHistory == null) {
            return null;
        }

        if (this.VehicleHistory.getBody() == null) {
            return null;
        }

        if (this.VehicleHistory.getBody().GetVehicleHistoryResponse() == null) {
            return null;
        }

        return this.VehicleHistory.getBody().GetVehicleHistoryResponse().GetVehicleHistoryResult();
    }

    /**
     * Returns the top-level "result" text, not the nested status description.
     */
    @Override
    public String getErrorMsg() {
        return result;
    }

    /**
     * Bound through the "historyResponse" layout attribute. It is static, so layouts need no
     * instance of this class.
     */
    @BindingAdapter("historyResponse")
    public static void getHistoryError(TextView myTextView, GetVehicleHistoryResultModel getVehicleHistoryResult) {
        // Hidden first, so the view stays invisible for a null result or a null description and
        // shows only when there is text. INVISIBLE keeps its layout space.
        myTextView.setVisibility(View.INVISIBLE);

        if (getVehicleHistoryResult != null) {
            String statusDescription = getVehicleHistoryResult.GetStatusDescription();
            if (statusDescription != null) {
                myTextView.setText(statusDescription);
                myTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Wrapper levels that exist only to match the nested JSON, each exposing its single child.
     */
    public class VehicleHistoryModel {
        @SerializedName("Body")
        private BodyModel Body;

        public BodyModel getBody() {
            return Body;
        }
    }

    public class BodyModel {
        @SerializedName("GetVehicleHistoryResponse")
        private GetVehicleHistoryResponseModel VehicleHistoryResponse;

        public GetVehicleHistoryResponseModel GetVehicleHistoryResponse() {
            return VehicleHistoryResponse;
        }
    }

    public class GetVehicleHistoryResponseModel {
        @SerializedName("GetVehicleHistoryResult")
        private GetVehicleHistoryResultModel GetVehicleHistoryResult;

        public GetVehicleHistoryResultModel GetVehicleHistoryResult() {
            return GetVehicleHistoryResult;
        }
    }

    /**
     * Status code and description are strings, and the description is the text the binding adapter
     * shows.
     */
    public class GetVehicleHistoryResultModel {
        @SerializedName("StatusCode")
        private String StatusCode;
        @SerializedName("StatusDescription")
        private String StatusDescription;
        @SerializedName("HistoryCards")
        private HistoryCardsModel HistoryCards;

        public String GetStatusCode() {
            return StatusCode;
        }

        public String GetStatusDescription() {
            return StatusDescription;
        }

        public HistoryCardsModel getHistoryCards() {
            return HistoryCards;
        }
    }

    /**
     * Cards come from the "Cards" key as HistoryData entries, and the list is null when the key is
     * absent.
     */
    public class HistoryCardsModel {
        @SerializedName("Cards")
        private List<HistoryData> CardsList;


        public List<HistoryData> getCardsList() {
            return CardsList;
        }
    }
}
