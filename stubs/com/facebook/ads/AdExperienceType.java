// Stand-in for Facebook's Audience Network SDK (com.facebook.ads), not the real SDK.
package com.facebook.ads;

public enum AdExperienceType {
    /**
     * Only this constant exists here; the SDK's enum also has rewarded and interstitial types.
     */
    AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL
}
