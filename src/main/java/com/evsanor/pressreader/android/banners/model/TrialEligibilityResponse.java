package com.evsanor.pressreader.android.banners.model;

/** The server's answer to "may this account start a trial": read from JSON with Gson. */
public class TrialEligibilityResponse {
    public boolean eligible;
    public String promoCode;
}
