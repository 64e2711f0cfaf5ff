// Stand-in for ironSource's SDK (com.ironsource.sdk); not the vendor's code.
package com.ironsource.sdk.cache;

import org.json.JSONException;
import org.json.JSONObject;

// The JSON store of cached items, kept in memory as text.
public class d {
    private String json = "{}";

    public JSONObject a() throws JSONException {
        return new JSONObject(json);
    }

    public void b(JSONObject value) {
        json = value.toString();
    }
}
