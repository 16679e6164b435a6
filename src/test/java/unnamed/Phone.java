package unnamed;

import java.io.File;
import java.net.ServerSocket;
import java.util.Enumeration;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import com.sun.net.httpserver.HttpServer;

import appserver.WebServer;

/**
 * Test helper: runs the app in headless MicroEmulator, with the web server stand-in behind the
 * proxy settings, and works the phone's keys and soft keys as a user does.
 */
public final class Phone {

    public static MIDlet midlet;

    private static File serverDir;

    private static int port;

    private static HttpServer server;

    /** Starts the server on dir and the app, and returns the app once it is built. */
    public static MIDlet start(File dir) throws Exception {
        serverDir = dir;
        // Binding port 0 picks a free port; the socket is closed so the server can take it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        server(true);
        // The app's HTTP goes through this proxy, so every request reaches the local server
        // whatever its host.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        // Headless.main runs on its own thread so start() can go on to wait for the app.
        new Thread(() -> Headless.main(new String[] {"--usesystemclassloader", "main.MainMidlet"})).start();
        until(() -> MIDletBridge.getCurrentMIDlet() instanceof main.MainMidlet);
        midlet = MIDletBridge.getCurrentMIDlet();
        return midlet;
    }

    public static void server(boolean up) throws Exception {
        if (up) {
            server = WebServer.start(port, serverDir);
        } else {
            // Delay 0 stops the server at once; server(true) starts a new one on the same port and
            // directory.
            server.stop(0);
        }
    }

    public static void until(BooleanSupplier condition) {
        // Polls every 20 ms for up to 15 s, and the failure names the page shown.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; shown: " + (shown() == null ? null : shown().title));
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The page on the screen, or null while a transition runs. */
    public static Page shown() {
        DeviceConfig canvas = DeviceConfig.getInstance();
        if (canvas == null) {
            return null;
        }
        // Reads transition and current under the canvas lock so they agree.
        synchronized (canvas) {
            return canvas.transition == null ? canvas.current : null;
        }
    }

    public static void await(Page page) {
        until(() -> shown() == page);
    }

    public static Page awaitTitle(String title) {
        Page[] page = new Page[1];
        // The array carries the page out of the lambda, which can only capture effectively final
        // locals.
        until(() -> (page[0] = shown()) != null && title.equals(page[0].title));
        return page[0];
    }

    private static DisplayAccess access() {
        return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    public static void key(int action) {
        access().keyPressed(DeviceConfig.getInstance().getKeyCode(action));
    }

    /** Selects row of the focused list, from its top, and fires it. */
    public static void select(int row) {
        // Four UP presses reach row 0 from as far down as row 4.
        for (int i = 0; i < 4; i++) {
            key(javax.microedition.lcdui.Canvas.UP);
        }
        for (int i = 0; i < row; i++) {
            key(javax.microedition.lcdui.Canvas.DOWN);
        }
        key(javax.microedition.lcdui.Canvas.FIRE);
    }

    /** Chooses the soft key command with label on the page shown. */
    public static void command(String label) {
        DeviceConfig canvas = DeviceConfig.getInstance();
        javax.microedition.lcdui.Command chosen = null;
        // If several commands share the label, the last one found is chosen.
        synchronized (canvas) {
            for (Enumeration e = canvas.commands.keys(); e.hasMoreElements();) {
                javax.microedition.lcdui.Command softKey = (javax.microedition.lcdui.Command) e.nextElement();
                if (softKey.getLabel().equals(label)) {
                    chosen = softKey;
                }
            }
        }
        if (chosen == null) {
            throw new AssertionError("no command " + label);
        }
        access().commandAction(chosen, canvas);
    }

    /** Edits the focused field: fire opens its TextBox, text is typed in, OK. */
    public static void type(String text) {
        Display display = Display.getDisplay(midlet);
        key(javax.microedition.lcdui.Canvas.FIRE);
        until(() -> display.getCurrent() instanceof TextBox);
        TextBox box = (TextBox) display.getCurrent();
        // The text replaces the box's content before the canvas's ok command is sent to it.
        box.setString(text);
        access().commandAction(DeviceConfig.getInstance().ok, box);
        // Waits until the canvas is shown again, so the next key reaches the page.
        until(() -> display.getCurrent() == DeviceConfig.getInstance());
    }

    public static String rowText(ItemList list, int index) {
        return ((Label) list.row(index)).text;
    }

    /** The RGB colour that the screen shows at x, y. */
    public static int pixel(int x, int y) {
        DeviceConfig canvas = DeviceConfig.getInstance();
        Image screen = Image.createImage(canvas.getWidth(), canvas.getHeight());
        // Paints the canvas into a fresh image and reads the pixel back from there.
        canvas.paint(screen.getGraphics());
        int[] rgb = new int[1];
        screen.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Drops the alpha byte, leaving RGB.
        return rgb[0] & 0xffffff;
    }
}
