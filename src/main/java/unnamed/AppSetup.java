package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Sets the toolkit up for a MIDlet, before any page is shown: its canvas, on the MIDlet's display.
 */
public final class AppSetup {

    /**
     * Must run before any Page.show, which uses the canvas this creates.
     */
    public static void install(MIDlet midlet) {
        DeviceConfig.install(Display.getDisplay(midlet));
    }
}
