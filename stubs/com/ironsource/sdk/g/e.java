// Stand-in for ironSource's SDK (com.ironsource.sdk); not the vendor's code.
package com.ironsource.sdk.g;

// An error reported for a cached item.
public class e {
}
