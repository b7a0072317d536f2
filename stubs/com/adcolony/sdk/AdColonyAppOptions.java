// Stand-in for AdColony's app options (com.adcolony.sdk.AdColonyAppOptions): the consent settings the app gives.
package com.adcolony.sdk;

/**
 * Fields are only stored; nothing in this stub reads them back or applies them.
 */
public class AdColonyAppOptions {

    private boolean keepScreenOn;
    private String gdprConsentString;
    private boolean gdprRequired;

    public AdColonyAppOptions setKeepScreenOn(boolean keepScreenOn) {
        this.keepScreenOn = keepScreenOn;
        return this;
    }

    public AdColonyAppOptions setGDPRConsentString(String consentString) {
        this.gdprConsentString = consentString;
        return this;
    }

    public AdColonyAppOptions setGDPRRequired(boolean required) {
        this.gdprRequired = required;
        return this;
    }
}
