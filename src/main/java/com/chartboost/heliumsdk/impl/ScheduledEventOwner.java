/*
 * Holds one MeasurementComponent in the final field b, set only by the constructor.
 */
package com.chartboost.heliumsdk.impl;

/**
 * Owner of a ScheduledEventTask; its component's service (b.a) schedules the task's work.
 */
public final class ScheduledEventOwner {
    public final MeasurementComponent b;

    public ScheduledEventOwner(MeasurementComponent component) {
        this.b = component;
    }
}
