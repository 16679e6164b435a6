/*
 * Starts the app against the stub server, waits for the menu, chooses EXIT, then waits until
 * MicroEmulator's current MIDlet is no longer this app and checks that it isn't any MainMidlet.
 */
package main;

import static org.junit.Assert.assertFalse;

import java.io.File;

import org.junit.Test;
import org.microemu.MIDletBridge;

import unnamed.Phone;

public class ExitTest {

    @Test
    public void exitOnTheMenuEndsTheApp() throws Exception {
        MainMidlet midlet = (MainMidlet) Phone.start(new File("stubs/server"));
        Phone.await(midlet.mainScreen);
        Phone.command("EXIT");
        Phone.until(() -> MIDletBridge.getCurrentMIDlet() != midlet);
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof MainMidlet);
    }
}
