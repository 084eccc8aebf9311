/*
 * Gson model of one service-history card: garage, license, card number, odometer reading, open and
 * close date and time, and a list of card lines. Binding adapters fill TextViews with the
 * formatted open date, the garage name, a mileage text and a comma-joined description of the
 * lines. The cardDesc adapter also writes linesNeeded, so getlinesNeeded reports 1 only after that
 * adapter has run on a card with lines. Open dates are parsed as ddMMyyyy text, padded when the
 * leading zero is missing.
 */
package com.evlavo.toyotaapp2.models;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.google.gson.annotations.SerializedName;
import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.ToyotaApp;
import com.evlavo.toyotaapp2.utils.Converter;
import com.evlavo.toyotaapp2.utils.DateHelper;

import java.util.List;

public class HistoryData {

    /**
     * Stays 0 until getHistoryDesc sees at least one card line, then becomes 1; nothing here
     * resets it.
     */
    private int linesNeeded = 0;

    public int getlinesNeeded() {
        return linesNeeded;
    }

    /**
     * One line of the card as parsed from JSON; only its description is used in this class.
     */
    public class CardLineModel {

        public String getLineType() {
            return LineType;
        }

        public String getIdentifier() {
            return Identifier;
        }

        public String getDescription() {
            return Description;
        }

        public String getQuantity() {
            return Quantity;
        }

        public String getInWarranty() {
            return InWarranty;
        }

        @SerializedName("LineType")
        private String LineType;
        @SerializedName("Identifier")
        private String Identifier;
        @SerializedName("Description")
        private String Description;
        @SerializedName("Quantity")
        private String Quantity;
        @SerializedName("InWarranty")
        private String InWarranty;
    }

    /**
     * A seven-character date gains a leading "0" so it fits ddMMyyyy, then it is shown as
     * dd.MM.yyyy. Only one zero is ever added, so shorter text stays short, and OpenDate must not
     * be null.
     */
    @BindingAdapter("cardOpen")
    public static void getOpenDate(TextView textView, HistoryData historyData) {
        if (historyData != null) {
            String openDate = historyData.getOpenDate();
            String token = openDate.length() < 8 ? "0" + openDate : openDate;
            textView.setText(DateHelper.getDateAsText(DateHelper.getCalendarFromText(token, "ddMMyyyy"), "dd.MM.yyyy"));
        }
    }

    @BindingAdapter("cardAgency")
    public static void getCardAgency(TextView textView, HistoryData historyData) {
        if (historyData != null) {
            textView.setText(historyData.getGarageName());
        }
    }

    /**
     * Fills the mileage format resource with getUTZmeter, which substitutes a fallback string when
     * no reading was sent.
     */
    @BindingAdapter("cardMileage")
    public static void getCardMileage(TextView textView, HistoryData historyData) {
        if (historyData != null) {
            String cardMileage = ToyotaApp.getAppString(R.string.history_mileage_format);
            textView.setText(Converter.formatString(cardMileage, historyData.getUTZmeter()));
        }
    }

    /**
     * Joins the descriptions of the lines with ", ", so two lines give "oil, filter". With no
     * lines, the text is left unchanged and linesNeeded keeps its value.
     */
    @BindingAdapter("cardDesc")
    public static void getHistoryDesc(TextView textView, HistoryData historyData) {
        if (historyData != null) {
            if (historyData.CardLines != null && !historyData.CardLines.isEmpty()) {
                StringBuilder stringBuilder = new StringBuilder();
                for (CardLineModel cardLineModel : historyData.CardLines) {
                    if (stringBuilder.length() > 0)
                        stringBuilder.append(", ");
                    stringBuilder.append(cardLineModel.getDescription());
                }
                historyData.linesNeeded = 1;
                textView.setText(stringBuilder.toString());
            }
        }
    }

    public String getGarageName() {
        return GarageName;
    }

    public String getLicense() {
        return License;
    }

    public String getMos() {
        return Mos;
    }

    public String getCardNo() {
        return CardNo;
    }

    /**
     * Never returns null: a missing reading becomes the no_history_milege resource string.
     */
    public String getUTZmeter() {
        return UTZmeter == null ? ToyotaApp.getAppString(R.string.no_history_milege) : UTZmeter;
    }

    public String getOpenDate() {
        return OpenDate;
    }

    /**
     * Applies the same padding and formatting as the cardOpen adapter, for callers that need the
     * text directly.
     */
    public String getOpenDateFomatted() {
        String token = OpenDate.length() < 8 ? "0" + OpenDate : OpenDate;
        return DateHelper.getDateAsText(DateHelper.getCalendarFromText(token, "ddMMyyyy"), "dd.MM.yyyy");
    }

    public String getOpenTime() {
        return OpenTime;
    }

    public String getCloseDate() {
        return CloseDate;
    }

    public String getCloseTime() {
        return CloseTime;
    }

    public List<CardLineModel> getCardLines() {
        return CardLines;
    }

    @SerializedName("GarageName")
    private String GarageName;
    @SerializedName("License")
    private String License;
    @SerializedName("Mos")
    private String Mos;
    @SerializedName("CardNo")
    private String CardNo;
    @SerializedName("UTZmeter")
    private String UTZmeter;
    @SerializedName("OpenDate")
    private String OpenDate;
    @SerializedName("OpenTime")
    private String OpenTime;
    @SerializedName("CloseDate")
    private String CloseDate;
    @SerializedName("CloseTime")
    private String CloseTime;
    /**
     * Null when the JSON has no CardLines key; the cardDesc adapter checks for that before
     * joining.
     */
    @SerializedName("CardLines")
    private List<CardLineModel> CardLines;

}
