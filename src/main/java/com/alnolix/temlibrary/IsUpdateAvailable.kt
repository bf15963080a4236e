/*
 * Reports whether a readable mpos_update.uns exists for the given reader serial in the sandbox
 * import tree; null arguments, a missing file and an unreadable file all give false.
 */
package com.alnolix.temlibrary

import java.io.File

fun isUpdateAvailable(workDirectory: String?, readerSerialNumber: String?): Boolean {
    println("Is update available ?");
    if(workDirectory == null || readerSerialNumber == null){
        println("no argument can be NULL");
        return false;
    }

    // Check if update file exists
    val unsUpdateFilePath = workDirectory + "/update/tms/import/reader/" + readerSerialNumber + "/mpos_update.uns";
    val updateFile = File(unsUpdateFilePath);

    if(!updateFile.exists()){
        println("no update file found, no update needed");
        return false;
    }

    // A file that exists but cannot be read counts as no update, so getUpdateFilePath returns null
    // for it as well.
    if(!updateFile.canRead()){
        println("corrupted update file, cannot determine update availability");
        return false;
    }

    return true;
}
