/*
 * Checks that DESUtils.decrypt reverses encrypt for mixed ASCII and Chinese text. It also checks
 * that decrypt returns input it cannot decrypt unchanged.
 */
package com.solvinia.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class DESUtilsTest {
    @Test
    fun encryptThenDecryptGivesTheText() {
        val secret = DESUtils.encrypt("pass123中文")
        assertNotEquals("pass123中文", secret)
        assertEquals("pass123中文", DESUtils.decrypt(secret))
    }

    @Test
    fun undecryptableTextComesBackUnchanged() {
        assertEquals("not-encrypted", DESUtils.decrypt("not-encrypted"))
    }
}
