/*
 * init stores the activity and the id list, then registers this object in AdUtils under the
 * platform id.
 */
package com.facebook.appevents.a.adapter;

import android.app.Activity;

import com.facebook.appevents.a.AdUtils;

/**
 * One ad platform's settings: its id list (the app or account id). Initialised before the
 * platform's ad adapters, which read the id list from it.
 */
public class AdPlatformAdapter {
    protected Activity activity;
    protected String idList;

    public void init(Activity activity, int adPlatform, String idList) {
        this.activity = activity;
        this.idList = idList;
        // Registered last, so an adapter found by lookup already has its idList.
        AdUtils.registerAdPlatformAdapter(adPlatform, this);
    }

    public String getIdList() {
        return idList;
    }
}
