package com.ironsource.sdk.cache;

import org.json.JSONObject;

/**
 * The entry b$1 records under a cached item's name; being empty, it only marks the item as cached.
 */
public final class b$1$a extends JSONObject {
}
