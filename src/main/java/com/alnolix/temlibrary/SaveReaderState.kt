/*
 * Parses the terminal state string as JSON and writes it to update/tms/config/_state.json, so
 * invalid JSON is rejected before anything is written; returns 0, or -1 on null input, a parse
 * failure or a write failure.
 */
package com.alnolix.temlibrary

import kotlinx.serialization.json.Json

fun readerStateSave(workDirectory: String, terminalStateJson: String?): Int {
    if (terminalStateJson == null) {
        println("Terminal state json string cannot be null")
        return -1
    }

    val path = workDirectory + "/update/tms/config/_state.json"

    return try {
        val json = Json.parseToJsonElement(terminalStateJson)
        saveJsonToFile(path, json)
    } catch (e: Exception) {
        println("Error parsing state json or saving to file: ${e.message}")
        -1
    }
}
