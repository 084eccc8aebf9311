/*
 * Holds a version string and a terms string as a plain mutable holder; both stay null until set.
 */
package com.evlavo.toyotaapp2.customs;

public class PolicyResponseData {

    private String ver  ;
    private String terms;

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getVer(){
        return ver;
    }
    public String getTerms(){
        return terms;
    }
}
