/*
 * Backs the accident date, place and comments screen, reading and writing the shared
 * AccidentReport returned by AccidentReport.get(). The picked date stays in chosenDate and is
 * copied into the report only when getFieldError passes. Location lookups are delegated to
 * LocationHelper.
 */
package com.evlavo.toyotaapp2.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.lifecycle.AndroidViewModel;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.models.AccidentReport;
import com.evlavo.toyotaapp2.utils.DateHelper;
import com.evlavo.toyotaapp2.utils.LocationHelper;
import com.evlavo.toyotaapp2.utils.PermissionsHelper;

import java.util.Calendar;

public class AccidentDetailsViewModel extends AndroidViewModel {


    private final LocationHelper locationHelper;
    private final AccidentReport accidentReport;
    /**
     * Formatted date text set by either setChosenDate overload; null until one of them is called.
     */
    private String chosenDate;

    public AccidentDetailsViewModel(@NonNull Application application) {
        super(application);
        this.accidentReport = AccidentReport.get();
        this.locationHelper = new LocationHelper(application);
    }

    @StringRes
    public int getFieldError(String address, String comments) {
        if (chosenDate == null || chosenDate.length() < 2) {
            return R.string.please_choose_date_and_time;
        }
        if (address.length() < 2) {
            return R.string.please_choose_location;
        }
        accidentReport.setAccidentDate(chosenDate);
        accidentReport.setAccidentAddress(address);
        accidentReport.setComments(comments);
        return 0;
    }

    public void requestLocationAddress(PermissionsHelper permissionsHelper, LocationHelper.OnLocationAddressChangedListener listener) {
        locationHelper.requestAddressUpdate(permissionsHelper, listener);
    }

    public String getSavedDate() {
        return accidentReport.getAccidentDate();
    }

    public String getSavedAddress() {
        return accidentReport.getAccidentAddress();
    }

    public String getSavedComments() {
        return accidentReport.getComments();
    }

    public String getChosenDate() {
        return chosenDate;
    }

    public void setChosenDate(Calendar chosenDateCal) {
        // Stores DateHelper's text for the 24-hour pattern HH:mm dd/MM/yyyy, so the time comes
        // before the date.
        this.chosenDate = DateHelper.getDateAsText(chosenDateCal, "HH:mm dd/MM/yyyy");
    }

    public void setChosenDate(String chosenDate) {
        this.chosenDate = chosenDate;
    }
}
