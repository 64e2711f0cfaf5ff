package com.chartboost.heliumsdk.impl;

import androidx.annotation.Nullable;

/**
 * Immutable value; any field may be null and responseCode may be 0, which equals and hashCode
 * handle apart from nonzero codes.
 */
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
    @Nullable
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
        // Matches any AbstractInstallationResponse and reads the other side through its getters,
        // so other subclasses must compare the same way or equals stops being symmetric.
        if (obj instanceof AbstractInstallationResponse) {
            AbstractInstallationResponse other = (AbstractInstallationResponse) obj;
            String uriValue = this.uri;
            if (uriValue != null ? uriValue.equals(other.getUri()) : other.getUri() == null) {
                String fidValue = this.fid;
                if (fidValue != null ? fidValue.equals(other.getFid()) : other.getFid() == null) {
                    String refreshTokenValue = this.refreshToken;
                    if (refreshTokenValue != null ? refreshTokenValue.equals(other.getRefreshToken()) : other.getRefreshToken() == null) {
                        AuthTokenResult authTokenValue = this.authToken;
                        if (authTokenValue != null ? authTokenValue.equals(other.getAuthToken()) : other.getAuthToken() == null) {
                            int code = this.responseCode;
                            // A code of 0 matches only another 0; nonzero codes are compared
                            // through UnboxedEnums.
                            if (code == 0) {
                                if (other.getResponseCode() == 0) {
                                    return true;
                                }
                            } else if (UnboxedEnums.areEqual(code, other.getResponseCode())) {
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
        String uriValue = this.uri;
        // Each field is XORed in, then multiplied by 1000003, wrapping on int overflow; a null
        // field adds 0, so a null uri gives 1000003 * 1000003.
        int hash = ((uriValue == null ? 0 : uriValue.hashCode()) ^ 1000003) * 1000003;
        String fidValue = this.fid;
        int hash2 = (hash ^ (fidValue == null ? 0 : fidValue.hashCode())) * 1000003;
        String refreshTokenValue = this.refreshToken;
        int hash3 = (hash2 ^ (refreshTokenValue == null ? 0 : refreshTokenValue.hashCode())) * 1000003;
        AuthTokenResult authTokenValue = this.authToken;
        int hash4 = (hash3 ^ (authTokenValue == null ? 0 : authTokenValue.hashCode())) * 1000003;
        int code = this.responseCode;
        // Code 0 adds 0, keeping equal objects' hashes equal for the 0 case in equals.
        if (code != 0) {
            codeHash = UnboxedEnums.hashOf(code);
        } else {
            codeHash = 0;
        }
        return hash4 ^ codeHash;
    }

    public final String toString() {
        // The code is formatted through EnumNames rather than printed as the raw int.
        return "InstallationResponse{uri=" + this.uri + ", fid=" + this.fid + ", refreshToken=" + this.refreshToken + ", authToken=" + this.authToken + ", responseCode=" + EnumNames.responseCodeName(this.responseCode) + "}";
    }
}
