/*
 * Declares the Room data-access operations for the AccountModel table: reading every account (as
 * observable LiveData or as a one-shot list), looking one up by plate, inserting with replace, and
 * deleting one plate or all rows.
 */
package com.evlavo.toyotaapp2.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evlavo.toyotaapp2.models.AccountModel;

import java.util.List;

@Dao
public interface AccountDao {

    @Query("SELECT * FROM AccountModel ")
    LiveData<List<AccountModel>> getAllAccounts();

    /**
     * REPLACE makes a conflicting row be overwritten instead of failing; the returned array holds
     * one row id per passed model, in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(AccountModel... accountModels);

    @Query("DELETE FROM AccountModel WHERE plate = :plate ")
    void deleteAccount(String plate);

    @Query("DELETE FROM AccountModel ")
    void delAllAccounts();

    /**
     * Returns null when no row has this plate.
     */
    @Query("SELECT * FROM AccountModel WHERE plate = :plate LIMIT 1")
    AccountModel getAccountByPlate(String plate);

    @Query("SELECT * FROM AccountModel ")
    List<AccountModel> getAllAccountList();
}
