/*
 * Lays out and manages the sandbox tree under a work directory. sandboxCreate wipes the three
 * top-level folders and recreates a fixed list of folders; the export helpers copy a file into one
 * of its export or log folders; sandboxCleanup deletes files but keeps folders. The export helpers
 * return 0 or -1.
 */
package com.alnolix.temlibrary

import java.io.File
import java.io.IOException

fun sandboxCreate(workDirectory: String?): Boolean {
    if (workDirectory == null) {
        println("workDirectory cannot be null")
        return false
    }

    // Parents are listed before their children, although createDirectory's mkdirs would also build
    // any missing parents.
    val directories = listOf(
        "update",
        "reader",
        "mobile",
        "update/tms",
        "update/tms/config",
        "update/tms/logs",
        "update/tms/logs/reader",
        "update/tms/logs/mobile",
        "update/tms/import",
        "update/tms/export",
        "update/tms/export/reader",
        "update/tms/export/mobile",
        "update/tms/packages"
    )

    // Disposing first means every call starts from an empty tree, so earlier exports, logs, config
    // and state under update, reader and mobile are lost.
    sandboxDispose(workDirectory)

    // Creation stops at the first failure and leaves the folders made so far in place.
    for (dir in directories) {
        val dirPath = "$workDirectory/$dir"
        if (!createDirectory(dirPath)) {
            println("sandboxCreate($workDirectory): createDirectory($dirPath)")
            return false
        }
    }

    return true
}

fun sandboxDispose(workDirectory: String) {
    val directoriesToDispose = listOf("update", "reader", "mobile")
    directoriesToDispose.forEach { subdirectory ->
        val directoryFullPath = File(workDirectory, subdirectory)
        removeDirectoryWithContent(directoryFullPath)
    }
}

fun sandboxExportReaderFile(workDirectory: String, filePath: String): Int {
    return sandboxExportFile(workDirectory, filePath, "/update/tms/export/reader/")
}

fun sandboxExportMobileFile(workDirectory: String, filePath: String): Int {
    return sandboxExportFile(workDirectory, filePath, "/update/tms/export/mobile/")
}

fun sandboxExportReaderLog(workDirectory: String, filePath: String): Int {
    return sandboxExportFile(workDirectory, filePath, "/update/tms/logs/reader/")
}

fun sandboxExportMobileLog(workDirectory: String, filePath: String): Int {
    return sandboxExportFile(workDirectory, filePath, "/update/tms/logs/mobile/")
}

fun sandboxCleanup(workDirectory: String) {
    val directoryFullPath = File(workDirectory)
    // The return codes are not checked, so a failure in one tree does not stop cleanup of the
    // next.
    removeNonDirectoriesInTree(File(directoryFullPath, "update").path)
    removeNonDirectoriesInTree(File(directoryFullPath, "reader").path)
    removeNonDirectoriesInTree(File(directoryFullPath, "mobile").path)
}

fun sandboxExportFile(
    workDirectory: String,
    filePath: String,
    sandboxRelativeExportDir: String
): Int {
    return try {
        val sourceFile = File(filePath)
        // The relative directory begins with "/", but File(parent, child) still resolves it under
        // workDirectory; for example "/w" with "/update/tms/export/reader/" gives
        // "/w/update/tms/export/reader".
        val destinationDir = File(workDirectory, sandboxRelativeExportDir)

        if (!destinationDir.exists() && !destinationDir.mkdirs()) {
            println("Could not create export directory")
            return -1
        }

        // Only the source's file name is kept, so "/tmp/x/log.txt" lands at "<exportDir>/log.txt"
        // and overwrites an earlier export with the same name.
        val destinationFullPath = File(destinationDir, sourceFile.name)
        copyFile(sourceFile, destinationFullPath)
        0
    } catch (e: IOException) {
        println("Error copying file: ${e.message}")
        -1
    }
}
