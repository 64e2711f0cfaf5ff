/*
 * Immutable value holding the uri, fid, refresh token, auth token and an int response code,
 * exposed through the AbstractInstallationResponse getters. equals and hashCode treat every object
 * field as nullable and give a response code of 0 its own case. toString prints the code through
 * EnumNames.responseCodeName.
 */
package com.chartboost.heliumsdk.impl;

import androidx.annotation.Nullable;

public final class InstallationResponse extends AbstractInstallationResponse {
    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final AuthTokenResult authToken;
    public final int responseCode;

    public InstallationResponse(String uri, String fid, String refreshToken, AuthTokenResult authToken, int responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

    @Override // com.chartboost.heliumsdk.impl.AbstractInstallationResponse
    @Nullable
    public final AuthTokenResult getAuthToken() {
        return this.authToken;
    }

    @Override // com.chartboost.heliumsdk.impl.AbstractInstallationResponse
    @Nullable
    public final String getFid() {
        return this.fid;
    }

    @Override // com.chartboost.heliumsdk.impl.AbstractInstallationResponse
    @Nullable
    public final String getRefreshToken() {
        return this.refreshToken;
    }

    @Override // com.chartboost.heliumsdk.impl.AbstractInstallationResponse
    public final int getResponseCode() {
        return this.responseCode;
    }

    @Override // com.chartboost.heliumsdk.impl.AbstractInstallationResponse
    @Nullable
    public final String getUri() {
        return this.uri;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any AbstractInstallationResponse can match, not just this class, because the other side
        // is read only through its getters.
        if (obj instanceof AbstractInstallationResponse) {
            AbstractInstallationResponse other = (AbstractInstallationResponse) obj;
            // Each field check is null-safe: two nulls match, while a null paired with a non-null
            // value fails.
            if (this.uri != null ? this.uri.equals(other.getUri()) : other.getUri() == null) {
                if (this.fid != null ? this.fid.equals(other.getFid()) : other.getFid() == null) {
                    if (this.refreshToken != null ? this.refreshToken.equals(other.getRefreshToken()) : other.getRefreshToken() == null) {
                        if (this.authToken != null ? this.authToken.equals(other.getAuthToken()) : other.getAuthToken() == null) {
                            // A code of 0 matches only another 0 and is never passed to
                            // UnboxedEnums.areEqual; any other code is compared there.
                            if (this.responseCode == 0) {
                                if (other.getResponseCode() == 0) {
                                    return true;
                                }
                            } else if (UnboxedEnums.areEqual(this.responseCode, other.getResponseCode())) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        int codeHash;
        // Fields are folded in order with XOR and a multiply by 1000003, wrapping on int overflow,
        // and a null field adds 0. With uri null, the first step is (0 ^ 1000003) * 1000003.
        int hash = ((this.uri == null ? 0 : this.uri.hashCode()) ^ 1000003) * 1000003;
        int hash2 = (hash ^ (this.fid == null ? 0 : this.fid.hashCode())) * 1000003;
        int hash3 = (hash2 ^ (this.refreshToken == null ? 0 : this.refreshToken.hashCode())) * 1000003;
        int hash4 = (hash3 ^ (this.authToken == null ? 0 : this.authToken.hashCode())) * 1000003;
        // A response code of 0 contributes 0, in line with how equals handles 0, and is not passed
        // to UnboxedEnums.hashOf.
        if (this.responseCode != 0) {
            codeHash = UnboxedEnums.hashOf(this.responseCode);
        } else {
            codeHash = 0;
        }
        return hash4 ^ codeHash;
    }

    public final String toString() {
        return "InstallationResponse{uri=" + this.uri + ", fid=" + this.fid + ", refreshToken=" + this.refreshToken + ", authToken=" + this.authToken + ", responseCode=" + EnumNames.responseCodeName(this.responseCode) + "}";
    }
}
