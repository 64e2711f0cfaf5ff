// Stand-in for ironSource's SDK (com.ironsource.sdk); not the vendor's code.
package com.ironsource.sdk.l;

import com.ironsource.sdk.cache.c;
import com.ironsource.sdk.g.e;

public interface f {
    void a(c item);

    void a(c item, e error);
}
