// Stand-in for InMobi's ad SDK (com.inmobi), not the real SDK.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    private final String message;
    private final String statusCode;

    InMobiAdRequestStatus(String message, String statusCode) {
        this.message = message;
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
