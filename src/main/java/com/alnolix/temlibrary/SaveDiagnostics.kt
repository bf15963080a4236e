/*
 * Checks that the diagnostics string is valid JSON and stores it as TERMDIAG.JSN in the reader
 * export folder; success returns 0, and null input or a parse or write failure returns -1.
 */
package com.alnolix.temlibrary

import kotlinx.serialization.json.Json

fun diagnosticsSave(workDirectory: String, diagnosticsJson: String?): Int {
    if (diagnosticsJson == null) {
        println("Diagnostics json string cannot be null")
        return -1
    }

    val path = workDirectory + "/update/tms/export/reader/TERMDIAG.JSN"
    return try {
        val json = Json.parseToJsonElement(diagnosticsJson)
        saveJsonToFile(path, json)
    } catch (e: Exception) {
        println("Error parsing state json or saving to file: ${e.message}")
        -1
    }
}
