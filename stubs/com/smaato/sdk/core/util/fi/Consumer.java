// Stand-in for Smaato's ad SDK (com.smaato.sdk); not the vendor's code.
package com.smaato.sdk.core.util.fi;

public interface Consumer<T> {
    void accept(T value);
}
