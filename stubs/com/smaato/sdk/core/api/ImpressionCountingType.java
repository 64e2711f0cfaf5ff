// Stand-in for Smaato's ad SDK (com.smaato.sdk); not the vendor's code.
package com.smaato.sdk.core.api;

public enum ImpressionCountingType {
    STANDARD,
    VIEWABLE
}
