/*
 * Backs one profile entry. The no-argument constructor gives a filler entry with an empty plate
 * and image URL. The account constructor gives a car card and copies the plate and image URL from
 * the account model. switchDataShown flips a car card to its driver view and back, leaving fillers
 * unchanged. loadPlate is a data binding adapter that writes the formatted plate into a TextView.
 */
package com.evlavo.toyotaapp2.models;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.ToyotaApp;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;

import java.util.Locale;

public class ProfileAccount {
    public static final int FILLER_TYPE = 3;
    public static final int CARD_TYPE_CAR = 4;
    public static final int CARD_TYPE_DRIVER = 5;

    private boolean needToOpenCard = false;
    private String plate = "";
    private String imgUrl = "";
    private int type = FILLER_TYPE;
    private AccountModel accountModel;
    private ImporterLoginResponseModel loginData;

    public ProfileAccount() {
    }

    public ProfileAccount(AccountModel accModel) {
        this.plate = accModel.getPlate();
        this.imgUrl = accModel.getImgUrl();
        this.accountModel = accModel;
        this.type = CARD_TYPE_CAR;
    }

    public AccountModel getAccountModel() {
        return accountModel;
    }

    public void setLoginData(ImporterLoginResponseModel loginData) {
        this.loginData = loginData;
    }

    public ImporterLoginResponseModel getLoginData() {
        return loginData;
    }

    public boolean isNeedToOpenCard() {
        return needToOpenCard;
    }

    public void setNeedToOpenCard(boolean needToOpenCard) {
        this.needToOpenCard = needToOpenCard;
    }

    public void switchDataShown() {
        if (type == CARD_TYPE_CAR)
            type = CARD_TYPE_DRIVER;
        else if (type == CARD_TYPE_DRIVER)
            type = CARD_TYPE_CAR;
    }

    public int getType() {
        return type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPlate() {
        return plate;
    }

    @BindingAdapter(value = "carPlate")
    public static void loadPlate(TextView view, ProfileAccount account) {
        String carPlate = account.getPlate();
        String translation = ToyotaApp.getAppString(R.string.account_plate);
        view.setText(String.format(Locale.ENGLISH, translation, carPlate));
    }
}
