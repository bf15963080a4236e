/*
 * Runs each call of TemLibrary through its shared instance, with the native stand-in loaded from
 * target/, and the error path that each call's code checks.
 */
package com.alnolix.temlibrary

import com.alnolix.temlibrary.config.Ntpt3Config
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

/**
 * This is the shared singleton, so its root directory carries over between tests. Each test
 * therefore calls init first to point it at that test's own temp root.
 */
class TemLibraryTest {
    private val library = TemLibrary.getInstance()

    @TempDir
    lateinit var root: File

    private fun config(port: Int): Ntpt3Config = Ntpt3Config.builder().ip("127.0.0.1").port(port).build()

    /**
     * The default port serves tests that never make a call, and each call asserts that init
     * returns 0.
     */
    private fun init(port: Int = 1) = assertEquals(0, library.init(root.path, SERIAL, config(port)))

    @Test
    fun initBuildsTheSandboxAnew() {
        // This file is placed before init so the test can show that init wipes it.
        File(root, "update/tms/export/reader").mkdirs()
        File(root, "update/tms/export/reader/old.txt").writeText("old")
        init()
        val folders = listOf("update", "reader", "mobile", "update/tms/config", "update/tms/logs/reader",
            "update/tms/logs/mobile", "update/tms/import", "update/tms/export/reader",
            "update/tms/export/mobile", "update/tms/packages")
        folders.forEach { assertTrue(File(root, it).isDirectory, it) }
        assertFalse(File(root, "update/tms/export/reader/old.txt").exists())

        // A plain file cannot serve as a sandbox root, so sandbox creation fails and init returns
        // -1 without reaching native code.
        val plainFile = File(root, "plain").apply { writeText("") }
        assertEquals(-1, library.init(plainFile.path, SERIAL, config(1)))
    }

    @Test
    fun initReaderContextRebuildsTheSandboxAndSavesTheState() {
        init()
        // initReaderContext rebuilds the sandbox too, so this file, written after init, is gone
        // afterwards.
        File(root, "update/tms/export/reader/old.txt").writeText("old")
        assertEquals(0, library.initReaderContext("""{"mode": 1}"""))
        // The state is stored re-serialized without spaces, so {"mode": 1} is written as
        // {"mode":1}.
        assertEquals("""{"mode":1}""", File(root, "update/tms/config/_state.json").readText())
        assertFalse(File(root, "update/tms/export/reader/old.txt").exists())

        assertEquals(-1, library.initReaderContext("{"))
    }

    @Test
    fun saveStateJsonWritesTheState() {
        init()
        assertEquals(0, library.saveStateJson("""{"state": [1, 2]}"""))
        assertEquals("""{"state":[1,2]}""", File(root, "update/tms/config/_state.json").readText())

        // A null state and malformed JSON both return -1 and leave the previously saved file
        // unchanged.
        assertEquals(-1, library.saveStateJson(null))
        assertEquals(-1, library.saveStateJson("not json"))
        assertEquals("""{"state":[1,2]}""", File(root, "update/tms/config/_state.json").readText())
    }

    @Test
    fun saveDiagnosticsJsonWritesTermdiag() {
        init()
        assertEquals(0, library.saveDiagnosticsJson("""{"battery": 80}"""))
        // Diagnostics are written compacted to TERMDIAG.JSN in the reader export folder, not to
        // the config folder.
        assertEquals("""{"battery":80}""", File(root, "update/tms/export/reader/TERMDIAG.JSN").readText())

        assertEquals(-1, library.saveDiagnosticsJson("{\"battery\""))
    }

    @Test
    fun exportReaderLogCopiesTheLog(@TempDir source: File) {
        init()
        val log = File(source, "reader.log").apply { writeText("line 1") }
        assertEquals(0, library.exportReaderLog(log.path))
        // The log is copied under its own file name into the reader log folder.
        assertEquals("line 1", File(root, "update/tms/logs/reader/reader.log").readText())

        assertEquals(-1, library.exportReaderLog(File(source, "missing.log").path))
    }

    @Test
    fun updateIsFoundOnlyWhenThePackageIsThere() {
        init()
        assertFalse(library.isUpdateAvailable(SERIAL))
        assertNull(library.getUpdateFilePath(SERIAL))
        assertNull(library.checkForUpdate(SERIAL))

        // An update counts only when mpos_update.uns sits in the import folder named after the
        // serial, so another serial still finds nothing.
        val update = File(root, "update/tms/import/reader/$SERIAL/mpos_update.uns")
        update.parentFile.mkdirs()
        update.writeText("package")
        assertTrue(library.isUpdateAvailable(SERIAL))
        assertEquals(update.path, library.getUpdateFilePath(SERIAL))
        assertEquals(update.path, library.checkForUpdate(SERIAL))
        assertFalse(library.isUpdateAvailable("other"))
    }

    @Test
    fun getRKIFileNameNamesTheReadersRkiFile() {
        init()
        assertNull(library.getRKIFileName(SERIAL))

        // The update package placed beside the .rki file shows that only the .rki file's name is
        // returned, not its path.
        val folder = File(root, "update/tms/import/reader/$SERIAL").apply { mkdirs() }
        File(folder, "mpos_update.uns").writeText("")
        File(folder, "keys.rki").writeText("")
        assertEquals("keys.rki", library.getRKIFileName(SERIAL))
    }

    @Test
    fun performCallReachesTheConfiguredHost() {
        // Port 0 asks the system for a free loopback port, and the backlog of 1 is enough for the
        // single call.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { host ->
            var received: String? = null
            // This thread accepts exactly one connection, records the first line sent, and replies
            // "7\n".
            val answer = thread {
                host.accept().use { call ->
                    received = call.getInputStream().bufferedReader().readLine()
                    call.getOutputStream().write("7\n".toByteArray())
                }
            }
            init(host.localPort)
            // performCall returns the number the host sends back, 7 here. The line it sends is the
            // reason code, so REASON_FOR_CALL_REPORT arrives as "4".
            assertEquals(7, library.performCall(TemLibrary.REASON_FOR_CALL_REPORT))
            // Joining the thread before reading received makes sure its write is finished and
            // visible.
            answer.join()
            assertEquals("4", received)
        }

        // The socket is closed as soon as its port is read, so nothing listens there and the call
        // returns -1.
        val closedPort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        init(closedPort)
        assertEquals(-1, library.performCall(TemLibrary.REASON_FOR_CALL_MANUAL))
    }

    companion object {
        /**
         * The same serial names both the init argument and the per-reader import folders checked
         * above.
         */
        const val SERIAL = "SN0001"
    }
}
