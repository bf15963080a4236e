/*
 * Calls the library the way an app does: Example <rootDirectory> <readerSerial> <hostPort> <logFile>.
 */
import com.alnolix.temlibrary.TemLibrary;
import com.alnolix.temlibrary.config.Ntpt3Config;

public class Example {
    public static void main(String[] args) {
        String root = args[0];
        String serial = args[1];
        // Only the host and port are set on the config, so every other field keeps its builder
        // default of null or 0. A missing or non-numeric argument throws before the library is
        // touched.
        Ntpt3Config config = Ntpt3Config.builder().ip("127.0.0.1").port(Integer.parseInt(args[2])).build();
        TemLibrary library = TemLibrary.getInstance();

        // init has to come first because it records the root directory that every later call
        // reads. It also rebuilds the sandbox under that root, which empties whatever was there
        // before.
        System.out.println("init: " + library.init(root, serial, config));
        System.out.println("saveStateJson: " + library.saveStateJson("{\"state\":\"ready\"}"));
        System.out.println("saveDiagnosticsJson: " + library.saveDiagnosticsJson("{\"battery\":80}"));
        // The file at args[3] is copied into update/tms/logs/reader under the root, and a missing
        // file gives -1.
        System.out.println("exportReaderLog: " + library.exportReaderLog(args[3]));
        System.out.println("performCall: " + library.performCall(TemLibrary.REASON_FOR_CALL_MANUAL));
        System.out.println("isUpdateAvailable: " + library.isUpdateAvailable(serial));
        System.out.println("getUpdateFilePath: " + library.getUpdateFilePath(serial));
        // This prints the same value as the getUpdateFilePath line, because both calls end in the
        // same lookup.
        System.out.println("checkForUpdate: " + library.checkForUpdate(serial));
        System.out.println("getRKIFileName: " + library.getRKIFileName(serial));
    }
}
