/*
 * Exposes the library through one shared instance. Its init records the root directory that every
 * later call uses, builds the sandbox, and starts the native layer through TemWrapper. File
 * operations go to the package-level helpers, while RKI lookup and TMS calls go to native code.
 */
package com.alnolix.temlibrary

import com.alnolix.temlibrary.config.Ntpt3Config
import java.io.File

/**
 All `const val` are available as static constants, i.e. TemLibrary.REASON_FOR_CALL_MANUAL
 **/
class TemLibrary private constructor() {
    /**
     * Creating the wrapper initializes TemWrapper's class, and its companion initializer loads the
     * native library.
     */
    private var temWrapper = TemWrapper()
    /**
     * Stays null until init is called; the delegates below either replace it with an empty string
     * or pass null on.
     */
    private var rootDirectory: String? = null

    companion object {
        private var instance: TemLibrary? = null

        /**
         * These are the values for the reason argument of performCall, which passes them to native
         * code unchanged.
         */
        const val REASON_FOR_CALL_MANUAL = 0
        const val REASON_FOR_CALL_REPORT = 4
        const val ERROR_TEM_NOT_INITIALIZED = -122

        @JvmStatic
        fun getInstance(): TemLibrary {
            // The instance is created on the first call and reused after that.
            return instance ?: TemLibrary().also { instance = it }
        }
    }

    fun init(rootDirectory: String, readerSerialNumber: String?, ntpt3Config: Ntpt3Config): Int {
        this.rootDirectory = rootDirectory

        // The sandbox is rebuilt, and so emptied, before native initialization; if that fails, the
        // method returns -1 without calling the native side.
        if (!sandboxCreate(rootDirectory)) {
            return -1
        }

        return temWrapper.initNtpt3(rootDirectory, ntpt3Config)
    }

    /**
     * Builds the path root/update/tms/logs/reader/serial, makes any missing parent folders, and
     * appends to log.txt, which appendText creates if it is absent.
     */
    private fun createTestLogFile(rootDirectory: String, readerSerialNumber: String?) {
        val directoryPath = rootDirectory + "/update/tms/logs/reader/" + readerSerialNumber
        val directory = File(directoryPath)
        directory.mkdirs()

        val logFile = File(directory, "log.txt")

        logFile.appendText("TEST LOG")
    }

    fun initReaderContext(stateJson: String?): Int {
        // This calls the top-level initReaderContext. A null state becomes "", which fails JSON
        // parsing and returns -1, but only after the sandbox has been rebuilt.
        return initReaderContext(rootDirectory ?: "", stateJson ?: "")
    }

    fun saveStateJson(stateJson: String?): Int {
        return readerStateSave(rootDirectory ?: "", stateJson)
    }

    fun exportReaderLog(logFilePath: String?): Int {
        return sandboxExportReaderLog(rootDirectory ?: "", logFilePath ?: "")
    }

    fun isUpdateAvailable(readerSerialNumber: String?): Boolean {
        // The two-argument call resolves to the top-level function, which returns false while
        // rootDirectory is null.
        return isUpdateAvailable(rootDirectory, readerSerialNumber)
    }

    fun getUpdateFilePath(readerSerialNumber: String?): String? {
        return getUpdateFilePath(rootDirectory, readerSerialNumber)
    }

    /**
     * Gives the same result as getUpdateFilePath, because both call the same top-level
     * getUpdateFilePath.
     */
    fun checkForUpdate(readerSerialNumber: String?): String? {
        return getUpdateFilePath(rootDirectory, readerSerialNumber)
    }

    fun getRKIFileName(readerSerialNumber: String?): String? {
        return temWrapper.getRKIFileName(rootDirectory, readerSerialNumber)
    }

    fun performCall(reason: Int): Int {
        return temWrapper.performCall(rootDirectory, reason)
    }

    fun saveDiagnosticsJson(json: String): Int {
        return diagnosticsSave(rootDirectory ?: "", json)
    }
}
