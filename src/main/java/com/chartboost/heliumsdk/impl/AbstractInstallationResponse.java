/*
 * Declares an installation response as five abstract getters, with its response code held as an
 * int rather than an enum.
 */
package com.chartboost.heliumsdk.impl;

public abstract class AbstractInstallationResponse {
    public abstract String getUri();

    public abstract String getFid();

    public abstract String getRefreshToken();

    public abstract AuthTokenResult getAuthToken();

    // 0 means no code; see UnboxedEnums.
    public abstract int getResponseCode();
}
