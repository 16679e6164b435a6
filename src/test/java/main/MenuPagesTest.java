/*
 * Walks the menu rows, the help command, and back with the server down, checking by page identity
 * which page each step leaves on screen.
 */
package main;

import static org.junit.Assert.assertSame;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.Page;
import unnamed.Phone;

public class MenuPagesTest {

    private static MainMidlet midlet;

    @BeforeClass
    public static void startApp() throws Exception {
        midlet = (MainMidlet) Phone.start(new File("stubs/server"));
        Phone.await(midlet.mainScreen);
    }

    @Test
    public void eachRowOpensItsPageAndBackReturnsToTheMenu() {
        // Null marks row 2, the manifesto, which the loop skips; HttpJobsTest opens that row.
        Page[] pages = {midlet.biographyScreen, midlet.achievementsScreen, null, midlet.questionsScreen,
            midlet.aboutScreen};
        for (int row = 0; row < pages.length; row++) {
            if (pages[row] != null) {
                Phone.select(row);
                Phone.await(pages[row]);
                Phone.command("BACK");
                Phone.await(midlet.mainScreen);
            }
        }
    }

    @Test
    public void helpOpensTheHelpPageAndBackReturns() {
        Phone.command("HELP");
        Phone.awaitTitle("HELP");
        Phone.command("BACK");
        Phone.await(midlet.mainScreen);
    }

    @Test
    public void backWithTheServerDownKeepsThePage() throws Exception {
        Phone.select(4);
        Phone.await(midlet.aboutScreen);
        Phone.server(false);
        try {
            Phone.command("BACK");
            // The pause leaves time for any page change to happen; shown() gives null
            // mid-transition, so the check also fails while a transition is still running.
            Thread.sleep(1500);
            assertSame(midlet.aboutScreen, Phone.shown());
        } finally {
            Phone.server(true);
        }
        Phone.command("BACK");
        Phone.await(midlet.mainScreen);
    }
}
