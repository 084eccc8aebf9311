/*
 * Room entity for a saved account keyed by licence plate, with phone and image URL columns and
 * chainable setters.
 */
package com.evlavo.toyotaapp2.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class AccountModel {

    @PrimaryKey
    @NonNull
    private String plate;

    @ColumnInfo(name = "phone")
    private String phone;

    @ColumnInfo(name = "img")
    private String imgUrl;

    /**
     * Two accounts match when both plate and phone are equal; the image URL is ignored, and a null
     * argument gives false.
     */
    public boolean match(AccountModel model) {
        if (model == null) return false;
        return model.getPlate().equals(plate) && model.getPhone().equals(phone);
    }

    @NonNull
    public String getPlate() {
        return plate;
    }

    public String getPhone() {
        return phone;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * Setters return this so calls can be chained, e.g. model.setPlate(p).setPhone(n).
     */
    public AccountModel setPlate(String plate) {
        this.plate = plate;
        return this;
    }

    public AccountModel setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public AccountModel setImage(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public AccountModel(@NonNull String plate, String phone, String imgUrl) {
        this.plate = plate;
        this.phone = phone;
        this.imgUrl = imgUrl;
    }
}
