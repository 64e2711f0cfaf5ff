/*
 * Pins InstallationResponse's value semantics: equality over all five getters, even against other
 * AbstractInstallationResponse types, equal hashes, and a toString that names the code.
 */
package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InstallationResponseTest {
    /**
     * One shared token, so the auth-token field compares equal however equals checks it.
     */
    private static final AuthTokenResult TOKEN = new AuthTokenResult() { };

    @Test
    public void equalFieldsAreEqualAndHashAlike() {
        InstallationResponse a = new InstallationResponse("u", "f", "r", TOKEN, 1);
        InstallationResponse b = new InstallationResponse("u", "f", "r", TOKEN, 1);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // An anonymous subclass with the same values must also be equal, so equals may not demand
        // the same class.
        AbstractInstallationResponse other = new AbstractInstallationResponse() {
            public String getUri() { return "u"; }
            public String getFid() { return "f"; }
            public String getRefreshToken() { return "r"; }
            public AuthTokenResult getAuthToken() { return TOKEN; }
            public int getResponseCode() { return 1; }
        };
        assertEquals(a, other);
        assertNotEquals(a, new InstallationResponse("u", "f", "r", TOKEN, 2));
        // A null field against a non-null one must compare unequal.
        assertNotEquals(a, new InstallationResponse("u", null, "r", TOKEN, 1));
    }

    @Test
    public void codeZeroEqualsOnlyZero() {
        InstallationResponse none = new InstallationResponse(null, null, null, null, 0);
        assertEquals(none, new InstallationResponse(null, null, null, null, 0));
        assertEquals(none.hashCode(), new InstallationResponse(null, null, null, null, 0).hashCode());
        assertNotEquals(none, new InstallationResponse(null, null, null, null, 1));
        // Checked both ways round, since a zero on either side must not match 1.
        assertNotEquals(new InstallationResponse(null, null, null, null, 1), none);
    }

    @Test
    public void toStringNamesTheCode() {
        // Codes 1, 2 and 0 must print as OK, BAD_CONFIG and null, the names EnumNames' table holds
        // for them.
        assertTrue(new InstallationResponse("u", "f", "r", null, 1).toString().contains("responseCode=OK}"));
        assertTrue(new InstallationResponse("u", "f", "r", null, 2).toString().contains("responseCode=BAD_CONFIG}"));
        assertTrue(new InstallationResponse("u", "f", "r", null, 0).toString().contains("responseCode=null}"));
    }
}
