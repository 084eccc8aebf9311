/*
 * Mutable holder pairing a link string with a Runnable, with no logic beyond getters and setters.
 */
package com.evlavo.toyotaapp2.utils;

public class innerLinkRunnable {
    private String link;
    private Runnable run;
    public void setLink(String link) {
        this.link = link;
    }

    public String getLink() {
        return link;
    }

    public void setRun(Runnable run) {
        this.run = run;
    }

    public Runnable getRun() {
        return run;
    }



}
