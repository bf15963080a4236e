/*
 * Returns the reader's update package path under update/tms/import/reader/<serial>/, but only
 * after isUpdateAvailable confirms the file exists and is readable; otherwise it returns null.
 */
package com.alnolix.temlibrary

fun getUpdateFilePath(workDirectory: String?, readerSerialNumber: String?): String? {
    if (workDirectory == null || readerSerialNumber == null) {
        println("no argument can be NULL")
        return null
    }

    if (!isUpdateAvailable(workDirectory, readerSerialNumber)) {
        println("Invalid usage. No update available")
        return null;
    }

    return "$workDirectory/update/tms/import/reader/$readerSerialNumber/mpos_update.uns"
}
