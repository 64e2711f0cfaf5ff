package com.ironsource.sdk.cache;

import com.ironsource.sdk.l.f;

import org.json.JSONObject;

public final class b$1
        implements f {

    public final b val$c;
    public final f val$b;

    @Override
    public final void a(c item) {
        // Forwarded before the store update, so a failing write cannot suppress the callback.
        this.val$b.a(item);
        try {
            b$1$a entry = new b$1$a();
            d store = this.val$c.d;
            String name = item.getName();
            // record the item under its name in the shared JSON store
            synchronized (store) {
                JSONObject jSONObject = store.a();
                // A repeated name replaces its earlier entry.
                jSONObject.put(name, entry);
                store.b(jSONObject);
            }
            return;
        } catch (Exception e2) {
            e2.printStackTrace();
            return;
        }
    }

    @Override
    public final void a(c item, com.ironsource.sdk.g.e error) {
        this.val$b.a(item, error);
    }

    public b$1(b outer, f listener) {
        this.val$c = outer;
        this.val$b = listener;
    }
}
