/*
 * Immutable record of an account's plate, phone, UUID and image and PDF URLs. Equality and hashing
 * use plate and UUID only, so two records that differ just in phone or URLs are equal.
 */
package com.evlavo.toyotaapp2.models;

import androidx.annotation.NonNull;

public class OldAccountModel {
    private static final String TAG = "Account";
    private final String mPlate;
    private final String mPhone;
    private final String mUUID;
    private final String mImageUrl;
    private final String mPdfUrl;

    /**
     * Stores the arguments as given; only the two URL getters map null to an empty string.
     */
    public OldAccountModel(String plate, String phone, String uuid, String imgUrl, String pdfUrl) {
        this.mPlate = plate;
        this.mPhone = phone;
        this.mUUID = uuid;
        this.mImageUrl = imgUrl;
        this.mPdfUrl = pdfUrl;
    }

    @NonNull
    public String getImageUrl() {
        return mImageUrl == null ? "" : mImageUrl;
    }

    @NonNull
    public String getPdfUrl() {
        return mPdfUrl == null ? "" : mPdfUrl;
    }

    public String getPlate() {
        return mPlate;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getUUID() {
        return mUUID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OldAccountModel account = (OldAccountModel) o;

        // Plate and UUID must be non-null here and in hashCode, or a NullPointerException is
        // thrown.
        if (!mPlate.equals(account.mPlate)) return false;
        return mUUID.equals(account.mUUID);
    }

    @Override
    public int hashCode() {
        return 31 * mPlate.hashCode() + mUUID.hashCode();
    }

    @Override
    public String toString() {
        // The phone number is left out of the text.
        return "Account{" +
                "mPlate='" + mPlate + '\'' +
                ", mUUID='" + mUUID + '\'' +
                ", mImageUrl='" + mImageUrl + '\'' +
                ", mPdfUrl='" + mPdfUrl + '\'' +
                '}';
    }
}
