// Stand-in for InMobi's ad SDK (com.inmobi), not the real SDK.
package com.inmobi.ads;

public class AdMetaInfo {
    private final double bid;

    AdMetaInfo(double bid) {
        this.bid = bid;
    }

    public double getBid() {
        return bid;
    }
}
