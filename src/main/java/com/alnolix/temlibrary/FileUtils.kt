/*
 * Provides the recursive file helpers that the sandbox code builds on: creating a directory even
 * when a plain file sits at that path, depth-first tree removal, stream copying, and a pass that
 * deletes files but keeps the directory skeleton. The functions report failure in different ways
 * (Boolean, Int code or IOException), so each caller must check the right one.
 */
package com.alnolix.temlibrary

import java.io.File
import java.io.IOException

// Function to create a directory. Returns true if successful
fun createDirectory(directoryPath: String): Boolean {
    val dirFile: File = File(directoryPath)
    if (dirFile.exists()) {
        if (dirFile.isDirectory) {
            println("createDirectory($directoryPath): Directory already exists.")
            return true
        } else {
            println("createDirectory($directoryPath): File exists with directory name, trying to remove it.")
            // A regular file that occupies the path is deleted so that mkdirs can create the
            // directory there; if that deletion fails, the function stops with false.
            if (!dirFile.delete()) {
                println("createDirectory($directoryPath): Unable to delete existing file.")
                return false
            }
        }
    }
    // mkdirs also creates missing parents, so "a/b/c" succeeds even when only "a" exists.
    return if (dirFile.mkdirs()) {
        true
    } else {
        println("createDirectory($directoryPath): Unable to create directory.")
        false
    }
}

// Function to remove a directory and all its contents
fun removeDirectoryWithContent(directory: File) {
    if (directory.exists()) {
        if (directory.isDirectory) {
            // Children are removed first because File.delete only removes empty directories.
            directory.listFiles()?.forEach { file ->
                removeDirectoryWithContent(file)
            }
        }
        directory.delete()
    }
}

@Throws(IOException::class)
fun copyFile(sourceFile: File, destFile: File) {
    // Parent directories are created first so that a destination in a new folder can be written;
    // an existing destination is overwritten from its start by outputStream.
    if (!destFile.exists()) {
        destFile.parentFile?.mkdirs()
        destFile.createNewFile()
    }

    sourceFile.inputStream().use { input ->
        destFile.outputStream().use { output ->
            input.copyTo(output)
        }
    }
}

// Function to remove all files (not directories) from a directory tree
fun removeNonDirectoriesInTree(directoryPath: String): Int {
    val directory = File(directoryPath)

    if (!directory.exists()) return 0
    // Return codes: 0 when the path is missing or every file was removed, and -1 when the path is
    // a plain file or a deletion failed.
    if (!directory.isDirectory) return -1
    try {
        deleteNonDirectories(directory)
        return 0
    } catch (e: IOException) {
        e.printStackTrace()
        return -1
    }
}

@Throws(IOException::class)
fun deleteNonDirectories(file: File) {
    // Directories are entered but never deleted, so the tree's structure survives; the first file
    // that cannot be deleted ends the walk with an IOException.
    if (file.isDirectory) {
        file.listFiles()?.forEach { subFile ->
            deleteNonDirectories(subFile)
        }
    } else {
        if (!file.delete()) {
            throw IOException("Failed to delete file: ${file.absolutePath}")
        }
    }
}
