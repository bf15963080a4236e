/*
 * Exposes one shared TemLibrary that keeps the root directory given to init and passes it, with
 * each caller's arguments, to a TemWrapper whose methods run in native code. init has to run
 * first, because until it does every forwarded call sends a null root directory.
 */
package com.alnolix.temlibrary

import com.alnolix.temlibrary.config.Ntpt3Config
import java.io.File

class TemLibrary private constructor() {


	companion object {
		@JvmStatic
		fun getInstance(): TemLibrary {
			// Creates the instance on the first call and hands back that same object on every
			// later call.
			return instance ?: TemLibrary().also { instance = it }

		}

		private var instance: TemLibrary? = null

		/**
		 * These are the values for the reason argument of performCall, which passes them to native
		 * code unchanged.
		 */
		const val REASON_FOR_CALL_MANUAL : Int = 0;
		const val REASON_FOR_CALL_REPORT : Int = 4;
	}

    private var temWrapper : TemWrapper = TemWrapper()

	private var rootDirectory : String? = null

	/**
	 * Stores the root directory before any native call, then sets up the sandbox and then Ntpt3,
	 * returning the first nonzero code; for example, if initSandbox returns 3, initNtpt3 never
	 * runs and init returns 3.
	 */
	fun init(rootDirectory: String, readerSerialNumber: String?, ntpt3Config : Ntpt3Config) : Int {

		this.rootDirectory = rootDirectory

		var retCode = temWrapper.initSandbox(rootDirectory)
		if (retCode != 0) return retCode

		retCode = temWrapper.initNtpt3(rootDirectory, ntpt3Config)
		if (retCode != 0) return retCode

		return 0

	}

	/**
	 * Builds the path root/update/tms/logs/reader/serial, makes any missing parent folders, and
	 * appends to log.txt, which appendText creates if it is absent.
	 */
	private fun createTestLogFile(rootDirectory: String, readerSerialNumber: String) {
		// Writes a test entry into the reader log directory
		val dirPath = "${rootDirectory}/update/tms/logs/reader/${readerSerialNumber}"
		val dir = File(dirPath)
		if (!dir.exists()) {
			dir.mkdirs()
		}

		val logFile = File(dir, "log.txt")

		logFile.appendText("TEST LOG")
	}

	/**
	 * Gives the same result as getUpdateFilePath, because both make the identical native call.
	 */
	fun checkForUpdate(readerSerialNumber: String?) : String? {

		return temWrapper.getUpdateFilePath(rootDirectory, readerSerialNumber)

	}

	fun initReaderContext(stateJson : String?) : Int {
		return temWrapper.initReaderContext(rootDirectory, stateJson)
	}

    fun saveStateJson(stateJson : String?) : Int {
		return temWrapper.saveStateJson(rootDirectory, stateJson)
	}

	fun exportReaderLog(logFilePath : String?) : Int {
		return temWrapper.exportReaderLog(rootDirectory, logFilePath)
	}

	fun isUpdateAvailable(readerSerialNumber: String?) : Boolean {
		return temWrapper.isUpdateAvailable(rootDirectory, readerSerialNumber)
	}

	fun getUpdateFilePath(readerSerialNumber: String?) : String? {
		return temWrapper.getUpdateFilePath(rootDirectory, readerSerialNumber)
	}

	fun getRKIFileName(readerSerialNumber: String?) : String? {
		return temWrapper.getRKIFileName(rootDirectory, readerSerialNumber)
	}

	fun performCall(reason : Int) : Int {
		return temWrapper.performCall(rootDirectory, reason)
	}

}
