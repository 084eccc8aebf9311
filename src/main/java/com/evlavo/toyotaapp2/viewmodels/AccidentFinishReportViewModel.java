/*
 * Builds the final accident report email. getEmailIntent turns the shared AccidentReport into a
 * subject, a body of formatted lines and a list of image attachments, and addresses it to the
 * agency and extra mail given earlier through the setters. The other methods expose login and
 * agency LiveData from the repositories so the screen can work out which agency to mail. A locally
 * added agency overrides the agency id passed in for lookup.
 */
package com.evlavo.toyotaapp2.viewmodels;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.models.AccidentDocModel;
import com.evlavo.toyotaapp2.models.AccidentReport;
import com.evlavo.toyotaapp2.models.AgencyModel;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;
import com.evlavo.toyotaapp2.respositories.AgencyRepo;
import com.evlavo.toyotaapp2.respositories.LoginRepo;
import com.evlavo.toyotaapp2.utils.FilesUtils;
import com.evlavo.toyotaapp2.utils.IntentHelper;

import java.util.ArrayList;
import java.util.List;

public class AccidentFinishReportViewModel extends AndroidViewModel {

    private final LoginRepo loginRepo;
    private final AccidentReport accidentReport;
    private final AgencyRepo agencyRepo;

    public AccidentFinishReportViewModel(@NonNull Application application) {
        super(application);
        this.loginRepo = LoginRepo.instance();
        this.accidentReport = AccidentReport.get();
        this.agencyRepo = AgencyRepo.instance();
    }

    public LiveData<ImporterLoginResponseModel> getCurrentLoginData() {
        return loginRepo.getCurrentLoginData();
    }

    public String getAgencyId(ImporterLoginResponseModel loginModel) {
        return loginRepo.getLocalAgencyId(loginModel);
    }

    public LiveData<AgencyModel> getAgenciesByAgencyId(String agencyId) {
        // When a local agency exists its station id replaces the caller's id, so the caller's
        // value is ignored.
        AgencyModel currAgc = AgencyRepo.instance().getLocalAgency(); // get local added agency (if there is any)
        if (currAgc != null) {
            agencyId = currAgc.getStationId();
        }
        return agencyRepo.getAgenciesByAgencyId(agencyId);
    }

    public LiveData<List<AgencyModel>> getAgencies() {
        return agencyRepo.getAgencies();
    }

    @Nullable
    public Intent getEmailIntent() {
        // The subject is a fixed label. The body always starts with the plate line, and each later
        // line is added only when its value is non-empty.
        String subject = getApplication().getString(R.string.accident_label);

        StringBuilder builder = new StringBuilder();
        builder.append(String.format(getApplication().getString(R.string.accident_message_line_0), LoginRepo.instance().getCurrentPlate()));
        // Each report getter must return non-null here because length() is called directly; the
        // docs step stores "" rather than null for short phone numbers.
        if (accidentReport.getInvolveDriverPhone().length() > 0) {
            builder.append(String.format(getApplication().getString(R.string.accident_message_line_1), accidentReport.getInvolveDriverPhone()));
        }
        if (accidentReport.getWitnessFullName().length() > 0) {
            builder.append(String.format(getApplication().getString(R.string.accident_message_line_2), accidentReport.getWitnessFullName()));
        }
        if (accidentReport.getWitnessPhone().length() > 0) {
            builder.append(String.format(getApplication().getString(R.string.accident_message_line_3), accidentReport.getWitnessPhone()));
        }
        if (accidentReport.getAccidentDate().length() > 0) {
            builder.append(String.format(getApplication().getString(R.string.accident_message_line_4), accidentReport.getAccidentDate()));
        }
        if (accidentReport.getAccidentAddress().length() > 0) {
            builder.append(String.format(getApplication().getString(R.string.accident_message_line_5), accidentReport.getAccidentAddress()));
        }
        if (accidentReport.getComments().length() > 0) {
            builder.append(String.format(getApplication().getString(R.string.accident_message_line_6), accidentReport.getComments()));
        }
        String body = builder.toString();
        // With no docs list the whole intent is abandoned and null is returned, even though the
        // body is already built.
        List<AccidentDocModel> docs = accidentReport.getDocsImages();

        if (docs == null) {
            return null;
        }

        ArrayList<Uri> attachments = new ArrayList<>();
        for (AccidentDocModel doc : docs) {
            // Slots with no image path are skipped, so only attached photos become attachment
            // Uris.
            if (doc.getImgPath() == null) continue;
            attachments.add(FilesUtils.getUriFromFile(getApplication(), doc.getImgPath()));
        }

        // The agency and extra addresses come from setAgencyMail and setExtraMail, which must be
        // called before this.
        return IntentHelper.instance().fullMailIntent(getApplication(), accidentReport.getAgencyMail(), accidentReport.getExtraMail(), subject, body, attachments);
    }

    public void setExtraMail(String extraMail) {
        this.accidentReport.setExtraMail(extraMail);
    }
    public void setAgencyMail(String agencyMail) {
        this.accidentReport.setAgencyMail(agencyMail);
    }
}
