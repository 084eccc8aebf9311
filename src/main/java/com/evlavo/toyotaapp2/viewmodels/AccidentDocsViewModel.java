/*
 * Backs the accident documents step: it supplies the image slots, reads the driver and witness
 * fields, and writes both into the shared AccidentReport. Fields come as varargs in a fixed order
 * (involved driver phone, witness full name, witness phone), and both save methods index them by
 * position, so at least three must be passed. saveRawData stores the values as typed, while
 * getFieldsErrorMessage validates first and then stores cleaned values.
 */
package com.evlavo.toyotaapp2.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.lifecycle.AndroidViewModel;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.customs.ToyotaInputField;
import com.evlavo.toyotaapp2.models.AccidentDocModel;
import com.evlavo.toyotaapp2.models.AccidentReport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AccidentDocsViewModel extends AndroidViewModel {
    private final AccidentReport accidentReport;

    public AccidentDocsViewModel(@NonNull Application application) {
        super(application);
        accidentReport = AccidentReport.get();
    }

    /**
     * Returns the saved list when there is one. Otherwise it builds four typed slots
     * (TYPE_DRIVER_LICENSE to TYPE_CAR_DAMAGE) and an add-image entry.
     */
    public List<AccidentDocModel> generateBasicDocs() {
        // A list saved on an earlier visit is returned as is, keeping the images already attached.
        List<AccidentDocModel> savedImages = accidentReport.getDocsImages();
        if (savedImages == null) {
            savedImages = new ArrayList<>();
            savedImages.add(new AccidentDocModel(R.string.accident_img_licence, AccidentDocModel.TYPE_DRIVER_LICENSE));
            savedImages.add(new AccidentDocModel(R.string.accident_img_insurance, AccidentDocModel.TYPE_DRIVER_INSURANCE));
            savedImages.add(new AccidentDocModel(R.string.accident_img_other_car, AccidentDocModel.TYPE_SEC_CAR_DAMAGE));
            savedImages.add(new AccidentDocModel(R.string.accident_img_my_toyota, AccidentDocModel.TYPE_CAR_DAMAGE));
            savedImages.add(new AccidentDocModel(R.string.add_image));

            // The final order comes from AccidentDocModel's own comparison, not from the insertion
            // order above.
            Collections.sort(savedImages);
        }

        return savedImages;
    }

    public void saveRawData(List<AccidentDocModel> docs, ToyotaInputField... fields) {
        accidentReport.setDocsImages(docs);
        accidentReport.setInvolveDriverPhone(fields[0].getText());
        accidentReport.setWitnessFullName(fields[1].getText());
        accidentReport.setWitnessPhone(fields[2].getText());
    }

    @StringRes
    public int getFieldsErrorMessage(List<AccidentDocModel> docs, ToyotaInputField... fields) {
        for (AccidentDocModel doc : docs) {
            if (doc.isRequired() && !doc.hasImage()) {
                return doc.getDescription();
            }
        }
        // Docs are saved as soon as the image check passes, even if the input fields fail
        // afterwards.
        accidentReport.setDocsImages(docs);

        boolean values_legit = true;
        // No break, so checkForErrors runs on every field instead of stopping at the first failing
        // one.
        for (ToyotaInputField field : fields) {
            if (field.checkForErrors()) {
                values_legit = false;
            }
        }
        if (!values_legit) {
            return -1;
        }

        String witness = fields[2].getText();
        String driverInvolved = fields[0].getText();
        // Values of three characters or fewer are stored as empty, e.g. "123" becomes "" while
        // "1234" is kept. The witness name is stored without this trim.
        witness = witness.length() <= 3 ? "" : witness;
        driverInvolved = driverInvolved.length() <= 3 ? "" : driverInvolved;
        accidentReport.setInvolveDriverPhone(driverInvolved);
        accidentReport.setWitnessFullName(fields[1].getText());
        accidentReport.setWitnessPhone(witness);
        return 0;
    }
    ///region getters for views

    public String getInvolvedDriverPhone() {
        return accidentReport.getInvolveDriverPhone();
    }

    public String getWitnessPhone() {
        return accidentReport.getWitnessPhone();
    }

    public String getWitnessFullName() {
        return accidentReport.getWitnessFullName();
    }
    ///endregion
}
