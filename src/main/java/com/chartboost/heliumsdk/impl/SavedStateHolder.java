/*
 * A LifecycleHolder that also supplies a SavedStateStore through getSavedStateRegistry.
 */
package com.chartboost.heliumsdk.impl;

public interface SavedStateHolder extends LifecycleHolder {
    SavedStateStore getSavedStateRegistry();
}
