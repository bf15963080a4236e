/*
 * Runs the public sandbox helpers on a sandbox that sandboxCreate lays out.
 */
package com.alnolix.temlibrary

import java.io.File
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

/**
 * JUnit gives each test a new empty root, so no sandbox state carries from one test to the next.
 */
class SandboxTest {
    @TempDir
    lateinit var root: File

    @Test
    fun exportsLandInTheirFolders(@TempDir source: File) {
        assertTrue(sandboxCreate(root.path))
        // Each entry maps a target folder to its export helper. Every helper takes the root and a
        // source path and returns a status code.
        val exports = mapOf<String, (String, String) -> Int>(
            "update/tms/export/reader" to ::sandboxExportReaderFile,
            "update/tms/export/mobile" to ::sandboxExportMobileFile,
            "update/tms/logs/reader" to ::sandboxExportReaderLog,
            "update/tms/logs/mobile" to ::sandboxExportMobileLog,
        )
        for ((folder, export) in exports) {
            // The source file's name is the folder with slashes turned into underscores, and its
            // content is the folder path, so reading the copy back proves which helper wrote into
            // which folder.
            val file = File(source, folder.replace('/', '_')).apply { writeText(folder) }
            assertEquals(0, export(root.path, file.path), folder)
            assertEquals(folder, File(root, "$folder/${file.name}").readText())
        }
        // A source that does not exist makes the export return -1 instead of throwing.
        assertEquals(-1, sandboxExportReaderFile(root.path, File(source, "missing").path))
    }

    @Test
    fun cleanupKeepsFoldersAndDisposeRemovesThem() {
        assertTrue(sandboxCreate(root.path))
        File(root, "update/tms/config/_state.json").writeText("{}")
        File(root, "mobile/data.bin").writeText("data")
        // Cleanup deletes the files but keeps the folder tree, as the assertions below check.
        sandboxCleanup(root.path)
        assertFalse(File(root, "update/tms/config/_state.json").exists())
        assertFalse(File(root, "mobile/data.bin").exists())
        assertTrue(File(root, "update/tms/config").isDirectory)

        // import/mobile is created before dispose so the test can show that dispose removes
        // update, reader and mobile but leaves import alone.
        File(root, "import/mobile").mkdirs()
        sandboxDispose(root.path)
        listOf("update", "reader", "mobile").forEach { assertFalse(File(root, it).exists(), it) }
        assertTrue(File(root, "import/mobile").isDirectory)
    }

    @Test
    fun mobileImportPathOnlyWhenTheFolderExists() {
        // The path comes back only once the folder exists, and it is the root joined to
        // "/import/mobile" as a string.
        assertNull(getMobileImportFilePath(root.path))
        File(root, "import/mobile").mkdirs()
        assertEquals(root.path + "/import/mobile", getMobileImportFilePath(root.path))
    }
}
