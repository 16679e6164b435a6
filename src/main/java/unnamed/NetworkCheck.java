package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.midlet.MIDlet;

/**
 * Tells whether the app's server can be reached: 0 when it can, 1 when it can't.
 */
public final class NetworkCheck {

    private static final String SERVER = "http://www.appvendor.example/";

    /** 1 when the MIDlet is denied HTTP connections, else as checkSilently. */
    public static byte check(MIDlet midlet) {
        // checkPermission gives 0 when denied, 1 when allowed and -1 when the user will be asked.
        // -1 goes on to connect.
        if (midlet.checkPermission("javax.microedition.io.Connector.http") == 0) {
            return 1;
        }
        return checkSilently();
    }

    /** 0 when the server answers with any HTTP response, 1 when no connection can be made. */
    public static byte checkSilently() {
        try {
            HttpConnection connection = (HttpConnection) Connector.open(SERVER);
            try {
                // Any status counts as reachable, an error status included. Only an IOException
                // means unreachable.
                connection.getResponseCode();
            } finally {
                connection.close();
            }
            return 0;
        } catch (IOException e) {
            return 1;
        }
    }
}
