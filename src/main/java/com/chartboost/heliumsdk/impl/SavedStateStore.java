package com.chartboost.heliumsdk.impl;

/**
 * Empty interface that declares no methods, so it only marks the types that implement it.
 */
public interface SavedStateStore {
}
