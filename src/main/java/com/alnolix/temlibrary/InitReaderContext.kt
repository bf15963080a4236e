/*
 * Rebuilds the sandbox and then saves the reader state JSON, returning -1 or readerStateSave's
 * result code.
 */
package com.alnolix.temlibrary

fun initReaderContext(workingDirectory: String, json: String): Int {
    if (!sandboxCreate(workingDirectory)) {
        println("Couldn't create sandbox")
        return -1
    }

    return readerStateSave(workingDirectory, json)
}
