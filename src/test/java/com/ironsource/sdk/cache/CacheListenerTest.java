/*
 * Calls b$1's two a methods directly on a listener built over a fresh b and an f that appends
 * whatever it receives to calls. Each test then checks what reached calls and what b's d holds
 * afterwards.
 */
package com.ironsource.sdk.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.ironsource.sdk.g.e;
import com.ironsource.sdk.l.f;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

// Tests b$1, the listener the cache wraps around its caller's.
public class CacheListenerTest {
    private final List<Object> calls = new ArrayList<>();
    private final b cache = new b();
    private final b$1 listener = new b$1(cache, new f() {
        public void a(c item) { calls.add(item); }
        public void a(c item, e error) { calls.add(item); calls.add(error); }
    });

    @Test
    public void cachedItemIsPassedOnAndRecordedUnderItsName() throws Exception {
        // d.b gets an object with an "ad" entry {old:1} and an "other" entry 2; after the call,
        // d.a() must show "ad" emptied and "other" kept.
        cache.d.b(new JSONObject().put("ad", new JSONObject().put("old", 1)).put("other", 2));
        c item = new c("ad");
        listener.a(item);
        assertEquals(List.of(item), calls);
        JSONObject stored = cache.d.a();
        assertEquals(0, stored.getJSONObject("ad").length());
        assertEquals(2, stored.getInt("other"));
    }

    @Test
    public void failureIsPassedOnAndRecordsNothing() throws Exception {
        c item = new c("ad");
        e error = new e();
        listener.a(item, error);
        assertEquals(2, calls.size());
        assertSame(item, calls.get(0));
        assertSame(error, calls.get(1));
        // A fresh b's d.a() has length 0 here, so the failure path must not add any entry.
        assertEquals(0, cache.d.a().length());
    }
}
