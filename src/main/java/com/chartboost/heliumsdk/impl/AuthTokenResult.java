package com.chartboost.heliumsdk.impl;

/**
 * The auth token an installation response carries.
 */
public abstract class AuthTokenResult {
}
