/*
 * Declares the Room data-access operations for the AgencyModel table: observing all agencies or
 * one looked up by stationId or mosachitID, inserting with replace, deleting by stationId or
 * entirely, and changing the mosachitID of a given station. Reads return LiveData, so observers
 * receive new values when the table changes.
 */
package com.evlavo.toyotaapp2.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evlavo.toyotaapp2.models.AgencyModel;

import java.util.List;

@Dao
public interface AgencyDao {

    @Query("SELECT * FROM AgencyModel ")
    LiveData<List<AgencyModel>> getAllAgencies();

    @Query("SELECT * FROM AgencyModel WHERE stationId = :stationId ")
    LiveData<AgencyModel> getAgencyByStaionId(String stationId);

    @Query("SELECT * FROM AgencyModel WHERE mosachitID = :mosachitID ")
    LiveData<AgencyModel> getAgencyByMosakitId(String mosachitID);

    /**
     * A conflicting row is overwritten; one row id is returned per passed agency.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(AgencyModel... agencies);

    @Query("DELETE FROM AgencyModel WHERE stationId = :stationId ")
    void deleteAgency(String stationId);

    @Query("DELETE FROM AgencyModel ")
    void delAllAgencies();

    /**
     * Returns the number of rows changed; 0 means no agency has this stationId.
     */
    @Query("UPDATE AgencyModel SET mosachitID = :mosachitID WHERE stationId = :stationId")
    int updateMosachit(String mosachitID, String stationId);

}
