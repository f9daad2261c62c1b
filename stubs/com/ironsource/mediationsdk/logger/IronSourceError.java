// Stand-in for the ironSource mediation SDK's IronSourceError: an error code and message handed to
// the ad listeners. No registry serves the SDK; this stand-in never contacts an ad network.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    /** No ad was available for the load. */
    public static final int ERROR_CODE_NO_FILL = 509;
    /** showInterstitial was called with no interstitial loaded. */
    public static final int ERROR_CODE_NO_ADS_TO_SHOW = 520;

    private final int errorCode;
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "errorCode:" + errorCode + ", errorMessage:" + errorMessage;
    }
}
