/*
 * Keeps the agency list: Evlavo service centers become AgencyModel objects, a CMS request adds
 * mosakit and simply ids by station id, and the result replaces the agency table that
 * getAgencies() observes. A chosen local agency is held in memory, and single agencies are read by
 * station or mosakit id as LiveData from the DAO.
 */
package com.evlavo.toyotaapp2.respositories;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evlavo.toyotaapp2.database.AppDatabase;
import com.evlavo.toyotaapp2.models.AgencyModel;
import com.evlavo.toyotaapp2.models.VehicleModel;
import com.evlavo.toyotaapp2.models.response_model.GetDistributorServiceCentersfullDetailsResponseModel;
import com.evlavo.toyotaapp2.models.response_model.EvlavoResponseModel;
import com.evlavo.toyotaapp2.models.response_model.getMusacitIdsResponseModel;
import com.evlavo.toyotaapp2.network.Api;
import com.evlavo.toyotaapp2.network.CmsCallback;
import com.evlavo.toyotaapp2.network.FailureCode;
import com.evlavo.toyotaapp2.network.EvlavoCallback;

import java.util.List;

/**
 * Singleton. Creating it starts an Evlavo fetch that chains into a CMS fetch, and the results land
 * in the database behind getAgencies().
 */
public class AgencyRepo {

    private static final AgencyRepo ourInstance = new AgencyRepo();
    /**
     * Database-backed LiveData, so it updates whenever the CMS callback rewrites the table; field
     * initializers run before the constructor starts the fetch.
     */
    private LiveData<List<AgencyModel>> agencies = AppDatabase.get().agencyDao().getAllAgencies();
    private AgencyModel localAgency;

    public static AgencyRepo instance() {
        return ourInstance;
    }

    private AgencyRepo() {
        getAgenciesFromEvlavo();
    }

    public LiveData<List<AgencyModel>> getAgencies() {
        return agencies;
    }

    public void setLocalAgency(AgencyModel localAgency) {
        this.localAgency = localAgency;
    }

    public AgencyModel getLocalAgency() {
        return localAgency;
    }


    public LiveData<AgencyModel> getAgenciesByAgencyId(String agencyId) {
        return AppDatabase.get().agencyDao().getAgencyByStaionId(agencyId);
    }

    public LiveData<AgencyModel> getAgenciesByMosakitId(String mosakitId) {
        return AppDatabase.get().agencyDao().getAgencyByMosakitId(mosakitId);
    }

    /**
     * Adds mosakit and simply ids to the Evlavo list by matching station id to agency id, then
     * stores it.
     */
    private void getAgenciesTableFromCMS(AgencyModel[] agencyList) {
        CmsCallback<getMusacitIdsResponseModel> mosakithCallback = new CmsCallback<getMusacitIdsResponseModel>() {
            @Override
            public void onFailure(FailureCode errorCode) {
                // If the CMS call fails, the Evlavo agencies are inserted without the extra ids
                // and without clearing the table first.
                AppDatabase.get().agencyDao().insert(agencyList);
            }

            @Override
            public void onResponse(@NonNull getMusacitIdsResponseModel data) {
                // When data.isResponseOk() is false, matching is skipped but the table is still
                // replaced below with the unmatched list.
                if (data.isResponseOk()) {
                    List<getMusacitIdsResponseModel.musacitModel> mosakitIdList = data.getData();

                    if (mosakitIdList != null && !mosakitIdList.isEmpty()) {
                        // Each CMS entry sets ids on the first agency whose station id equals its
                        // agency id; agencies with no match keep the values built from the Evlavo
                        // data. A null station id would throw here.
                        for (getMusacitIdsResponseModel.musacitModel mosakitData : mosakitIdList) {
                            for (AgencyModel dbAgencyData : agencyList) {
                                if (dbAgencyData.getStationId().equals(mosakitData.getAgencyId())) {
                                    dbAgencyData.setMosachitID(mosakitData.getMosakitId());
                                    dbAgencyData.setSimplyClubId(mosakitData.getSimplyId());
                                    break;
                                }
                            }
                        }
                    }
                }
                // Clearing before inserting means agencies absent from this list do not remain in
                // the table.
                AppDatabase.get().agencyDao().delAllAgencies();
                AppDatabase.get().agencyDao().insert(agencyList);
            }
        };
        Api.instance().sendAgencyRequestFromCms(mosakithCallback);
    }

    public void getAgenciesFromEvlavo() {
        EvlavoCallback<GetDistributorServiceCentersfullDetailsResponseModel> agencyRepoCallback = new EvlavoCallback<GetDistributorServiceCentersfullDetailsResponseModel>() {
            // An Evlavo failure leaves the stored table unchanged and sends no CMS request.
            @Override
            public void onFailure(FailureCode errorCode) {
            }

            @Override
            public void onResponse(@NonNull GetDistributorServiceCentersfullDetailsResponseModel data) {
                // EvlavoCallback also accepts "Nothing"; this check builds the list only for "OK",
                // so a "Nothing" reply changes nothing.
                if ("OK".equalsIgnoreCase(data.getErrorMsg())) {
                    List<GetDistributorServiceCentersfullDetailsResponseModel.DistributerCenterModel> centers = data.getCenters();
                    AgencyModel[] agencyList = new AgencyModel[centers.size()];
                    int counter = 0;
                    for (GetDistributorServiceCentersfullDetailsResponseModel.DistributerCenterModel dc : centers) {
                        AgencyModel am = new AgencyModel(dc);
                        // Strip the "service center" prefix from the working hours text
                        am.setWorkingHoursForShow(dc.getWorkingHoursString().replace("מרכז שירות: ", ""));
                        agencyList[counter++] = am;
                    }
                    // The CMS step performs the write, so the database changes only after that
                    // request succeeds or fails.
                    getAgenciesTableFromCMS(agencyList);
                }
            }

        };
        Api.instance().sendAgencyRequestFromEvlavo(agencyRepoCallback);
    }

    public LiveData<EvlavoResponseModel> sendAgencyData(VehicleModel vehicle, AgencyModel agency) {
        // Passes the agency's station id and null as the third argument; the LiveData comes
        // straight from Api.
        return Api.instance().sendAgencyAndVehicleData(vehicle, agency.getStationId(), null);
    }
}
