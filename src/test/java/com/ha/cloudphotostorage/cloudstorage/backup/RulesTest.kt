/*
 * Plain JVM tests, with no Robolectric runner, of the two size formatters. readable_size groups
 * thousands and stays in GB at 2048 GB. readable_sizes changes unit at each power of 1024 up to
 * TB.
 */
package com.ha.cloudphotostorage.cloudstorage.backup

import com.ha.cloudphotostorage.cloudstorage.backup.utils.ClassConstant
import com.ha.cloudphotostorage.cloudstorage.backup.utils.ClassUtility
import org.junit.Assert.assertEquals
import org.junit.Test

/** The size texts that the picker, the upload and the cloud screens show. */
class RulesTest {
    @Test fun readableSizeUsesUnitsOf1024WithThousandsSeparators() {
        assertEquals("500 B", ClassUtility.readable_size(500))
        assertEquals("1 KB", ClassUtility.readable_size(1024))
        // 1,048,575 bytes is 1023.999 KB, one byte under 1 MB, and the fraction is dropped to give
        // "1,023 KB".
        assertEquals("1,023 KB", ClassUtility.readable_size(1024L * 1024 - 1))
        assertEquals("5 MB", ClassUtility.readable_size(5L * 1024 * 1024))
        assertEquals("2,048 GB", ClassUtility.readable_size(2048L * 1024 * 1024 * 1024))
    }

    @Test fun readableSizesSwitchUnitAtEachBoundary() {
        assertEquals("1023 B", ClassConstant.readable_sizes(1023))
        assertEquals("1 KB", ClassConstant.readable_sizes(1024))
        assertEquals("1 MB", ClassConstant.readable_sizes(1024L * 1024))
        assertEquals("1023 MB", ClassConstant.readable_sizes(1024L * 1024 * 1024 - 1))
        assertEquals("1 GB", ClassConstant.readable_sizes(1024L * 1024 * 1024))
        assertEquals("2 TB", ClassConstant.readable_sizes(2L * 1024 * 1024 * 1024 * 1024))
        // A negative size gets the "Bytes" suffix, not the "B" that 1023 gets.
        assertEquals("-1 Bytes", ClassConstant.readable_sizes(-1))
    }
}
