// Stand-in for AppLovin MAX's adapter error codes (com.applovin.mediation.adapter.MaxAdapterError).
package com.applovin.mediation.adapter;

public class MaxAdapterError {

    public static final MaxAdapterError NO_FILL = new MaxAdapterError(204, "No Fill");

    private final int errorCode;
    private final String errorMessage;

    public MaxAdapterError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "MaxAdapterError(" + errorCode + ", " + errorMessage + ")";
    }
}
