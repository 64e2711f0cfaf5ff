/*
 * Pins ArrayUtils' copy helpers by their results: which span lands where, which ends are rejected
 * and how nulls are reported.
 */
package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class ArrayUtilsTest {
    @Test
    public void asListWritesThroughAndRefusesAdd() {
        String[] array = {"a", "b"};
        // The list must be backed by the array: set writes through and add is refused.
        List<String> list = ArrayUtils.asList(array);
        list.set(1, "c");
        assertEquals("c", array[1]);
        assertThrows(UnsupportedOperationException.class, () -> list.add("d"));
    }

    @Test
    public void copiesTheDescribedSpans() {
        byte[] bytes = new byte[4];
        // Per the expected array, source bytes from 2 up to 5 land at offset 1 of bytes, and index
        // 0 stays 0.
        ArrayUtils.copyBytesInto(new byte[] {0, 1, 2, 3, 4, 5}, 1, 2, bytes, 5);
        assertArrayEquals(new byte[] {0, 2, 3, 4}, bytes);

        Object[] objects = new Object[3];
        // Elements from 0 up to 2 land at offset 1, leaving objects[0] null.
        ArrayUtils.copyObjectsInto(new Object[] {"a", "b", "c"}, 1, objects, 0, 2);
        assertArrayEquals(new Object[] {null, "a", "b"}, objects);

        Object[] all = new Object[4];
        // Here the whole source goes to offset 0, and the rest of all stays null.
        ArrayUtils.copyObjectsIntoWithDefaults(new Object[] {"a", "b"}, all, 3, 1, 1, 14);
        assertArrayEquals(new Object[] {"a", "b", null, null}, all);
        // Only the end defaults: start 1 to the source's end, at offset 2.
        ArrayUtils.copyObjectsIntoWithDefaults(new Object[] {"x", "y", "z"}, all, 2, 1, 0, 8);
        assertArrayEquals(new Object[] {"a", "b", "y", "z"}, all);
    }

    @Test
    public void copyOfRangeCopiesAndRejectsEndPastArray() {
        // The bytes variant takes the range before the array: 1 up to 3 of {1, 2, 3} gives {2, 3}.
        assertArrayEquals(new byte[] {2, 3}, ArrayUtils.copyOfRangeBytes(1, 3, new byte[] {1, 2, 3}));
        assertArrayEquals(new String[] {"a", "b"}, ArrayUtils.copyOfRangeArray(new String[] {"a", "b", "c"}, 0, 2));
        IndexOutOfBoundsException e = assertThrows(IndexOutOfBoundsException.class,
                () -> ArrayUtils.copyOfRangeArray(new String[] {"a"}, 0, 2));
        // The message must carry both the bad end, 2, and the array's size, 1.
        assertTrue(e.getMessage(), e.getMessage().contains("2") && e.getMessage().contains("1"));
        assertThrows(IndexOutOfBoundsException.class, () -> ArrayUtils.copyOfRangeBytes(0, 4, new byte[3]));
    }

    @Test
    public void nullArrayThrowsNamingIt() {
        // Each null must be reported by name: "<this>" for the source array and "destination" for
        // the target.
        NullPointerException e = assertThrows(NullPointerException.class, () -> ArrayUtils.copyOfRangeBytes(0, 0, null));
        assertTrue(e.getMessage().contains("<this>"));
        e = assertThrows(NullPointerException.class, () -> ArrayUtils.copyBytesInto(new byte[1], 0, 0, null, 1));
        assertTrue(e.getMessage().contains("destination"));
    }
}
