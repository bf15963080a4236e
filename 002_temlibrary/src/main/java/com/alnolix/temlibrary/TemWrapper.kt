/*
 * Binds Kotlin to native code in the temlibrary shared library. The external functions are
 * implemented there, and the companion initializer loads the library when the class is first
 * initialized. If loading fails, an error is thrown before any external method can run.
 */
package com.alnolix.temlibrary

import com.alnolix.temlibrary.config.Ntpt3Config

/**
 * Class used for communication with C library.
 * All methods defined in this class shouldn't be available for end user directly i.e. TemWrapper().native_method().
 * For visibility from extern use delegate methods defined in TemLibrary.
 */
class TemWrapper {
    /**
     * external implementations found in C library.
     * End users should call delegates from TemLibrary instead.
     */
    external fun initNtpt3(rootDirectory: String?, ntpt3Config: Ntpt3Config?): Int

    /**
     * Method to get RKI file name
     */
    external fun getRKIFileName(rootDirectory: String?, readerSerialNumber: String?): String?

    /**
     * Clean up reader data.
     */
    external fun cleanupReaderData(rootDirectory: String?)

    /**
     * Clean up mobile data.
     */
    external fun cleanupMobileData(rootDirectory: String?)

    /**
     * Clean up reader and mobile data.
     */
    external fun cleanupAll(rootDirectory: String?)

    /**
     * Dispose all library data under the root directory.
     */
    external fun disposeAll(rootDirectory: String?)

    /**
     * Initiate a TMS call.
     */
    external fun performCall(rootDirectory: String?, reasonForCalling: Int): Int;

    companion object {
        /**
         * A library loads only once per class loader, so constructing more wrappers does not load
         * it again.
         */
        init {
            System.loadLibrary("temlibrary")
        }
    }
}
