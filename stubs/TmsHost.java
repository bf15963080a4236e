/*
 * Stands in for the terminal-management host, which cannot be had here. It listens on the loopback
 * port given as its argument and, for each call, prints the line that it received and answers with
 * the status 0.
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class TmsHost {
    public static void main(String[] args) throws Exception {
        try (ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress())) {
            while (true) {
                try (Socket call = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(call.getInputStream()));
                    System.out.println("call received: " + in.readLine());
                    call.getOutputStream().write("0\n".getBytes());
                }
            }
        }
    }
}
