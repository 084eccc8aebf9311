/*
 * Provides the club screen with the current login, the user's agency and an EncryptionHelper that
 * turns a value into AES-CBC ciphertext, Base64-encoded and then URL-encoded for use in a web
 * address. The helper is created once in the constructor and returned by getmEncryptionHelper. As
 * an inner class it holds a reference to this view model. Agency lookup prefers the locally stored
 * agency over the id passed in.
 */
package com.evlavo.toyotaapp2.viewmodels;

import android.app.Application;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evlavo.toyotaapp2.models.AgencyModel;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;
import com.evlavo.toyotaapp2.respositories.AgencyRepo;
import com.evlavo.toyotaapp2.respositories.LoginRepo;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class simplyClubViewModel extends AndroidViewModel {

    private LoginRepo loginRepo = LoginRepo.instance();
    private EncryptionHelper mEncryptionHelper;

    public simplyClubViewModel(@NonNull Application application) {
        super(application);
        mEncryptionHelper = new EncryptionHelper();
    }


    public String getAgencyId(ImporterLoginResponseModel responseModel) {
        return loginRepo.getLocalAgencyId(responseModel);
    }

    /**
     * agencyId is used only when AgencyRepo has no local agency; otherwise that agency's station
     * id is requested.
     */
    public LiveData<AgencyModel> getAgenciesByAgencyId(String agencyId) {
        AgencyModel agencyModel = AgencyRepo.instance().getLocalAgency();
        String id;
        if (agencyModel == null)
            id = agencyId;
        else
            id = agencyModel.getStationId();
        return AgencyRepo.instance().getAgenciesByAgencyId(id);
    }

    public EncryptionHelper getmEncryptionHelper() {
        return mEncryptionHelper;
    }

    public LiveData<ImporterLoginResponseModel> getCurrentLoginData() {
        return loginRepo.getCurrentLoginData();
    }

    public class EncryptionHelper {
        private final String AGENCY_WEB_KEY = "<AGENCY_WEB_KEY>";

        public EncryptionHelper() {
        }

        String EncryptAgencyWeb(String key, String value)
                throws Exception {
            Cipher cipher  = Cipher.getInstance("AES/CBC/PKCS7Padding");

            // Key is zero-padded or truncated to 16 bytes and also used as the IV
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            byte[] key16 = new byte[16];
            System.arraycopy(keyBytes, 0, key16, 0,
                    keyBytes.length > key16.length ? key16.length : keyBytes.length);
            SecretKeySpec secretKey = new SecretKeySpec(key16, "AES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(key16));

            byte[] valueBytes = value.getBytes(StandardCharsets.UTF_8);
            // PKCS7 always pads to the next 16-byte multiple: a 10-byte value gives 16 bytes of
            // ciphertext, and a 16-byte value gets a full extra block, 32 bytes.
            byte[] base64EncryptedBytes = cipher.doFinal(valueBytes, 0, valueBytes.length);
            String base64Str = Base64.encodeToString(base64EncryptedBytes, Base64.NO_WRAP);

            // Base64 output can contain '+', '/' and '=', which URLEncoder turns into %2B, %2F and
            // %3D; 16 ciphertext bytes give 24 Base64 characters.
            String urlEncodedStr = URLEncoder.encode(base64Str,"UTF-8");
            return urlEncodedStr;
        }

        public String EncryptAgencyWeb(String value) {
            String EncryptedValue = null;
            // Any exception from cipher setup or encoding is caught here with no handling, so
            // callers receive null and must check for it.
            try {
                EncryptedValue = EncryptAgencyWeb(AGENCY_WEB_KEY,value);
            } catch (Exception e) {
            }
            return EncryptedValue;
        }
    }
}
