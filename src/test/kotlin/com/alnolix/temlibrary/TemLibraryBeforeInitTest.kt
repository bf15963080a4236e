/*
 * Runs in a JVM of its own, where init never runs, so the native calls see no root directory.
 */
package com.alnolix.temlibrary

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class TemLibraryBeforeInitTest {
    @Test
    fun nativeCallsRefuseBeforeInit() {
        val library = TemLibrary.getInstance()
        assertNull(library.getRKIFileName("SN0001"))
        assertEquals(TemLibrary.ERROR_TEM_NOT_INITIALIZED, library.performCall(TemLibrary.REASON_FOR_CALL_MANUAL))
    }
}
