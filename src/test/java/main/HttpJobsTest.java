/*
 * Runs the app once for the class against a server on a fresh temporary folder, then checks the
 * two HTTP jobs: fetching the manifesto with both of its failure paths, and sending a question,
 * whose record the server writes into that folder.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.Page;
import unnamed.Phone;
import unnamed.TextArea;

public class HttpJobsTest {

    private static File dir;

    private static MainMidlet midlet;

    @BeforeClass
    public static void startApp() throws Exception {
        dir = Files.createTempDirectory("server").toFile();
        // The text holds a line break, so the page's TextArea must keep the text exactly as
        // fetched.
        Files.write(new File(dir, "manifesto.txt").toPath(), "Water for every village.\nJobs.".getBytes());
        midlet = (MainMidlet) Phone.start(dir);
        Phone.await(midlet.mainScreen);
    }

    @Test
    public void manifestoIsFetchedAndFailuresShowTheErrorPage() throws Exception {
        // Row 2 of the menu is the manifesto.
        Phone.select(2);
        Phone.awaitTitle("MANIFESTO");
        assertEquals("Water for every village.\nJobs.",
                ((TextArea) Phone.shown().getItem(0)).getText());
        Phone.command("BACK");
        Phone.await(midlet.mainScreen);

        // the server answers 500 without its manifesto file
        assertTrue(new File(dir, "manifesto.txt").delete());
        Phone.select(2);
        Phone.await(midlet.errorScreen);
        Phone.command("BACK");
        Phone.await(midlet.mainScreen);

        // With the server stopped the request can't connect, which must also lead to the error
        // page; finally starts the server again so later steps and tests still have it.
        Phone.server(false);
        try {
            Phone.select(2);
            Phone.await(midlet.errorScreen);
        } finally {
            Phone.server(true);
        }
        Phone.command("BACK");
        Phone.await(midlet.mainScreen);
    }

    @Test
    public void questionIsSentAndOkOnTheReplyClearsTheForm() throws Exception {
        Phone.select(3);
        Phone.await(midlet.questionsScreen);
        // The heading is the form's first selectable item, so each DOWN moves on to the next field
        // before typing.
        Phone.key(Canvas.DOWN);
        Phone.type("0700 111");
        Phone.key(Canvas.DOWN);
        Phone.type("jo@example.org");
        Phone.key(Canvas.DOWN);
        Phone.type("Will the café road be built?");
        Phone.command("SEND");

        Page thankYou = Phone.awaitTitle("THANKYOU");
        String record = new String(Files.readAllBytes(new File(dir, "questions.txt").toPath()),
                StandardCharsets.UTF_8);
        // The record is the question's number, then the three fields split by tabs; the number is
        // 1 because the folder is new for this class and this is its only question.
        assertEquals("1\t0700 111\tjo@example.org\tWill the café road be built?\n", record);
        String reply = ((TextArea) thankYou.getItem(0)).getText();
        assertTrue(reply, reply.contains("number 1") && reply.contains("jo@example.org"));

        Phone.command("OK");
        Phone.await(midlet.mainScreen);
        assertEquals("", midlet.questionsScreen.phoneField.getText());
        assertEquals("", midlet.questionsScreen.emailField.getText());
        assertEquals("", midlet.questionsScreen.questionField.getText());
    }
}
