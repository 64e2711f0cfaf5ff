/*
 * Wraps another listener: each success call is forwarded first, then an entry is recorded under
 * the item's name in the cache's JSON store, while error calls are only forwarded.
 */
package com.ironsource.sdk.cache;

import com.ironsource.sdk.l.f;

import org.json.JSONObject;

public final class b$1
        implements f {

    public final b cache;
    public final f listener;

    @Override
    public final void a(c item) {
        // Notified before the store write, so a failing write cannot stop the wrapped listener
        // hearing of the item.
        this.listener.a(item);
        try {
            b$1$a entry = new b$1$a();
            d store = this.cache.d;
            String name = item.getName();
            // record the item under its name in the shared JSON store
            synchronized (store) {
                // Read, put and write all sit under the store's lock, so concurrent updates cannot
                // overwrite each other.
                JSONObject json = store.a();
                json.put(name, entry);
                store.b(json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void a(c item, com.ironsource.sdk.g.e error) {
        this.listener.a(item, error);
    }

    public b$1(b cache, f listener) {
        this.cache = cache;
        this.listener = listener;
    }
}
