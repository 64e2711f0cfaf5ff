// Stand-in for ironSource's SDK (com.ironsource.sdk); not the vendor's code.
package com.ironsource.sdk.cache;

// Holds no nested or anonymous class: b$1 is the app's own top-level class.
public class b {
    public final d d = new d();
}
