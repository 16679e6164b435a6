/*
 * Starts the app and checks that the splash page comes first, then the menu with its five rows in
 * order, and that a pixel in the title bar has the theme's colour.
 */
package main;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

import unnamed.Phone;

public class StartTest {

    @Test
    public void splashThenThemedMenuOfFiveRows() throws Exception {
        MainMidlet midlet = (MainMidlet) Phone.start(new File("stubs/server"));
        Phone.until(() -> Phone.shown() instanceof StartScreen);
        Phone.await(midlet.mainScreen);
        String[] names = {"Biography", "Achievements", "Manifesto", "Questions", "About"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], Phone.rowText(midlet.mainScreen.tabList, i));
        }
        // the title bar takes the theme's colour
        assertEquals(0x006B3F, Phone.pixel(2, 2));
    }
}
