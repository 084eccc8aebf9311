/*
 * Fetches a vehicle's service history by plate, and emails a history result to the user as HTML
 * text. sendHistory turns each history card into a block of open date, garage name, mileage line
 * and card-line descriptions joined with <BR/> breaks. It passes that body to the Api's email call
 * and reports the outcome as a Boolean LiveData.
 */
package com.evlavo.toyotaapp2.respositories;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.ToyotaApp;
import com.evlavo.toyotaapp2.models.HistoryData;
import com.evlavo.toyotaapp2.models.response_model.GetToyotaVehicleHistoryResponseModel;
import com.evlavo.toyotaapp2.models.response_model.SendEmailResponseModel;
import com.evlavo.toyotaapp2.network.Api;
import com.evlavo.toyotaapp2.network.FailureCode;
import com.evlavo.toyotaapp2.network.EvlavoCallback;
import com.evlavo.toyotaapp2.utils.Converter;

/**
 * This class is collecting the data between the view models and the internal server
 */
public class VehicleHistoryRepo
{


    private static final VehicleHistoryRepo ourInstance = new VehicleHistoryRepo();

    public static VehicleHistoryRepo instance()
    {
        return ourInstance;
    }


    public LiveData<GetToyotaVehicleHistoryResponseModel> sendHistoryRequest(String plate)
    {
        // Returns the Api's LiveData as is, with no handling added here.
        return Api.instance().sendHistoryRequest(plate);
    }

    public LiveData<Boolean> sendHistory(GetToyotaVehicleHistoryResponseModel.GetVehicleHistoryResultModel getVehicleHistoryResultModel, String userEmail)
    {
        MutableLiveData<Boolean> sentEmailLiveData = new MutableLiveData<>();
        StringBuilder historyCard = new StringBuilder();
        // Without a cards container no email is sent and false is posted at once.
        if (getVehicleHistoryResultModel.getHistoryCards() == null)
        {
            sentEmailLiveData.postValue(false);
            return sentEmailLiveData;
        }
        // The mileage format is loaded once and applied to each card's meter value.
        String lineFormat = ToyotaApp.getAppString(R.string.history_mileage_format);
        for (HistoryData historyData : getVehicleHistoryResultModel.getHistoryCards().getCardsList())
        {
            // Cards are separated by two breaks; the length check keeps a separator off the first
            // card.
            if (historyCard.length() > 0)
                historyCard.append("<BR/><BR/>");
            historyCard.append(historyData.getOpenDateFomatted())
                    .append("<BR/>")
                    .append(historyData.getGarageName())
                    .append("<BR/>")
                    .append(Converter.formatString(lineFormat, historyData.getUTZmeter()))
                    .append("<BR/>");

            // A card with no lines gets the no-history text after its header in place of
            // descriptions.
            if (historyData.getCardLines() == null || historyData.getCardLines().isEmpty())
            {
                historyCard.append(ToyotaApp.getAppString(R.string.send_no_history));
                continue;
            }
            // A card's line descriptions are joined with single breaks, with no trailing break.
            StringBuilder inCards = new StringBuilder();
            for (HistoryData.CardLineModel cardLine : historyData.getCardLines())
            {
                if (inCards.length() > 0)
                    inCards.append("<BR/>");
                inCards.append(cardLine.getDescription());
            }
            historyCard.append(inCards.toString());

        }
        // Example with two cards, the second without lines:
        // "d1<BR/>g1<BR/>m1<BR/>a<BR/>b<BR/><BR/>d2<BR/>g2<BR/>m2<BR/>" followed by the no-history
        // text.
        Api.instance().sendEmail(ToyotaApp.getAppString(R.string.send_history_email_title), historyCard.toString(), userEmail,
                new EvlavoCallback<SendEmailResponseModel>()
                {
                    @Override
                    public void onResponse(@NonNull SendEmailResponseModel sendEmailResponseModel)
                    {
                        // Any response counts as sent; the response model is not inspected.
                        sentEmailLiveData.postValue(true);
                    }

                    @Override
                    public void onFailure(FailureCode failureCode)
                    {
                        sentEmailLiveData.postValue(false);
                    }
                });
        return sentEmailLiveData;
    }


}
