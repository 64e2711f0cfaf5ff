/*
 * Checks that zzb closes the DataHolder kept in a holder's metadata under the key zzbd gives,
 * removes that key, and does both only once. A holder without metadata is left alone.
 */
package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParentsExtraHolderHandlerTest {
    @Test
    public void closesAndRemovesParentsHolderOnce() {
        ParentsExtraHolderHandler handler = new ParentsExtraHolderHandler();
        DataHolder parents = new DataHolder(null);
        Bundle metadata = new Bundle();
        // The key comes from zzbd itself; the assert below pins it to "parentsExtraHolder".
        metadata.putParcelable(handler.zzbd(), parents);
        DataHolder holder = new DataHolder(metadata);

        handler.zzb(holder);
        // The second call must find the key gone and close nothing.
        handler.zzb(holder);

        assertEquals("parentsExtraHolder", handler.zzbd());
        assertEquals(1, parents.closeCount);
        assertFalse(metadata.containsKey("parentsExtraHolder"));
        handler.zzb(parents); // no metadata: left alone, no NullPointerException
        assertEquals(1, parents.closeCount);
    }
}
