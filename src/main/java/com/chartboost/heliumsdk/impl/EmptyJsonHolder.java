/*
 * Holds one shared empty JSONObject; JSONObject is mutable, so any put is seen by every reader.
 */
package com.chartboost.heliumsdk.impl;

import org.json.JSONObject;

public final class EmptyJsonHolder {
    public static final JSONObject EMPTY_JSON = new JSONObject();
}
