/*
 * Builds "<workDirectory>/import/mobile" and returns it only when that path is an existing
 * directory; otherwise it logs the problem and returns null.
 */
package com.alnolix.temlibrary

import java.io.File

// Returns null if the mobile import directory does not exist or cannot be accessed.
fun getMobileImportFilePath(workDirectory: String): String? {
    try {
        // The parts are joined with "/" directly, so a trailing slash on workDirectory produces a
        // double slash, which File accepts.
        val path = workDirectory + "/import/mobile";
        val filesPath = File(path)
        return if(filesPath.exists() && filesPath.isDirectory) {
            path
        } else {
            println("Error accessing file. Sandbox likely uninitialized.")
            null
        }
    } catch (e: Exception) {
        e.printStackTrace();
        println("Error in getting import file path");
        return null;
    }
}
