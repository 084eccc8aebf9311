/*
 * Holds the accident report being filled in as one shared, lazily created object. It stores the
 * document list and the text fields. get() creates the object on first use and returns the same
 * one until clearInstance() drops it, after which the next get() starts empty. String getters turn
 * unset fields into "" so callers can use them directly.
 */
package com.evlavo.toyotaapp2.models;

import androidx.annotation.Nullable;

import java.util.List;

public class AccidentReport {
    /**
     * Public, so code can also read or replace it directly, bypassing get().
     */
    public static AccidentReport instance;

    private List<AccidentDocModel> docsImages;

    private String involveDriverPhone;
    private String witnessFullName;
    private String witnessPhone;
    private String accidentDate;
    private String accidentAddress;
    private String comments;
    private String agencyMail;
    private String extraMail;

    /**
     * Not synchronized; concurrent first calls could each create an object.
     */
    public static AccidentReport get() {
        if (instance == null) instance = new AccidentReport();
        return instance;
    }

    /**
     * Discards all entered data; hasInstance() then reports false until get() is called again.
     */
    public static void clearInstance() {
        instance = null;
    }

    public static boolean hasInstance() {
        return instance != null;
    }

    private AccidentReport() {
    }

    /**
     * Unlike the string getters, this returns null until setDocsImages is called.
     */
    public List<AccidentDocModel> getDocsImages() {
        return docsImages;
    }

    public void setDocsImages(List<AccidentDocModel> docsImages) {
        this.docsImages = docsImages;
    }

    public String getInvolveDriverPhone() {
        return nonNullString(involveDriverPhone);
    }

    public void setInvolveDriverPhone(String involveDriverPhone) {
        this.involveDriverPhone = involveDriverPhone;
    }

    public String getWitnessFullName() {
        return nonNullString(witnessFullName);
    }

    public void setWitnessFullName(String witnessFullName) {
        this.witnessFullName = witnessFullName;
    }

    public String getWitnessPhone() {
        return nonNullString(witnessPhone);
    }

    public void setWitnessPhone(String witnessPhone) {
        this.witnessPhone = witnessPhone;
    }

    public String getAccidentDate() {
        return nonNullString(accidentDate);
    }

    public void setAccidentDate(String accidentDate) {
        this.accidentDate = accidentDate;
    }

    public String getAccidentAddress() {
        return nonNullString(accidentAddress);
    }

    public void setAccidentAddress(String accidentAddress) {
        this.accidentAddress = accidentAddress;
    }

    public String getComments() {
        return nonNullString(comments);
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getAgencyMail() {
        return nonNullString(agencyMail);
    }

    public void setAgencyMail(String agencyMail) {
        this.agencyMail = agencyMail;
    }

    public String getExtraMail() {
        return nonNullString(extraMail);
    }

    public void setExtraMail(String extraMail) {
        this.extraMail = extraMail;
    }

    /**
     * Maps an unset (null) field to "" and returns any other value unchanged.
     */
    private String nonNullString(@Nullable String data) {
        return data == null ? "" : data;
    }
}
