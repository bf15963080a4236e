/*
 * Declares the Kotlin side of a JNI bridge, where every method is external and runs in the native
 * library loaded when the companion object initializes. Most calls take the root directory first,
 * and TemLibrary.init reads an Int result of 0 as success.
 */
package com.alnolix.temlibrary

import com.alnolix.temlibrary.config.Ntpt3Config

/**
 * Class used for communication with C library.
 * All methods defined in this class shouldn't be available for end user directly i.e. TemWrapper().native_method().
 * For visibility from extern use delegate methods defined in TemLibrary.
 */
class TemWrapper() {

    companion object {
        /**
         * The companion initializer runs once, when TemWrapper is first used, so the native code
         * is loaded before any external call; if the library can't be found, System.loadLibrary
         * throws UnsatisfiedLinkError. A library loads only once per class loader, so constructing
         * more wrappers does not load it again.
         */
        init
        {
            System.loadLibrary("temlibrary")
        }
    }

    /**
     * Only initSandbox takes a non-null directory; the other methods accept null from Kotlin.
     */
    external fun initSandbox(
        directory: String,
    ): Int

    external fun getUpdateFilePath(
        rootDirectory: String?,
        readerSerialNumber: String?,
    ): String?

    /**
     * Method to get RKI file name
     */
    external fun getRKIFileName(
        rootDirectory: String?,
        readerSerialNumber: String?,
    ): String?

    /**
     * external implementations found in C library.
     * End users should call delegates from TemLibrary instead.
     */
    external fun initNtpt3(
        rootDirectory: String?,
        ntpt3Config: Ntpt3Config?,
    ): Int

    external fun initReaderContext(
        rootDirectory: String?,
        stateJson: String?,
    ): Int

    external fun saveStateJson(
        rootDirectory: String?,
        stateJson: String?,
    ): Int

    /**
     * Clean up reader data.
     * The cleanup and dispose calls return nothing, so they report no status code.
     */
    external fun cleanupReaderData(rootDirectory: String?);

    /**
     * Clean up mobile data.
     */
    external fun cleanupMobileData(rootDirectory: String?);

    /**
     * Clean up reader and mobile data.
     */
    external fun cleanupAll(rootDirectory: String?);

    /**
     * Dispose all library data under the root directory.
     */
    external fun disposeAll(rootDirectory: String?);

    external fun exportReaderFile(
        rootDirectory: String?,
        filePath: String?,
    ): Int;

    external fun exportMobileFile(
        rootDirectory: String?,
        filePath: String?,
    ): Int;

    external fun exportReaderLog(
        rootDirectory: String?,
        logFilePath: String?,
    ): Int;

    external fun exportMobileLog(
        rootDirectory: String?,
        logFilePath: String?,
    ): Int;


    external fun getMobileImportFilesPath(
        rootDirectory: String?,
    ): String?;

    /**
     * Initiate a TMS call.
     */
    external fun performCall(
        rootDirectory: String?,
        reasonForCalling: Int,
    ): Int;

    /**
     * Returns a Boolean straight from native code instead of an Int status code.
     */
    external fun isUpdateAvailable(
        rootDirectory: String?,
        readerSerialNumber: String?,
    ): Boolean;
}
