/*
 * Writes a JSON element's compact text to a file, replacing any earlier content; success returns
 * 0, and any exception is logged and returns -1.
 */
package com.alnolix.temlibrary

import java.io.File
import kotlinx.serialization.json.JsonElement

// Function to convert JSON object to a string and write it to a specified file
// path: the full path including the filename, eg. /usr/local/dir/test.JSN
fun saveJsonToFile(filePath: String, json: JsonElement): Int {
    return try {
        File(filePath).writeText(json.toString())
        0
    } catch (e: Exception) {
        println("writing JSON object to file failed: ${e.message}")
        -1
    }
}
