// Stand-in for ironSource's SDK (com.ironsource.sdk); not the vendor's code.
package com.ironsource.sdk.cache;

public class c {
    private final String name;

    public c(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
