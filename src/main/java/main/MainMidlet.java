/*
 * Builds every screen, command and the shared error page once in the constructor, then startApp
 * checks the network, shows the splash for two seconds and moves to the main menu. Each screen
 * except the splash reports its commands to this object's actionPerformed, which exits, shows
 * help, or starts StartupChecker or QuestionSubmitter on a new thread. Network work is two calls
 * that must run in order on the same thread: ConnectToDataBaseServer stores an open connection in
 * a field, then readContentFromManifesto or serverQuestionResponse reads that field, fills a
 * screen and closes it. Exceptions on these paths end on errorScreen.
 */
package main;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.midlet.MIDlet;

import unnamed.ActionEvent;
import unnamed.ActionListener;
import unnamed.AboutScreen;
import unnamed.AchievementsScreen;
import unnamed.AppSetup;
import unnamed.BiographyScreen;
import unnamed.BorderLayout;
import unnamed.Command;
import unnamed.Label;
import unnamed.ManifestoScreen;
import unnamed.NetworkCheck;
import unnamed.Page;
import unnamed.PageTurn3DTransition;
import unnamed.QuestionsScreen;
import unnamed.HelpScreen;
import unnamed.ResourceLoader;
import unnamed.TextArea;
import unnamed.ThemeManager;
import unnamed.Transition;

public class MainMidlet extends MIDlet implements ActionListener {
    
    private StartScreen startScreen;
    BiographyScreen biographyScreen;
    MainScreen mainScreen;
    AboutScreen aboutScreen;
    AchievementsScreen achievementsScreen;
    QuestionsScreen questionsScreen;
    private ManifestoScreen manifestoScreen;
    private HelpScreen helpScreen;
    /**
     * Built once and reused by startApp, the network methods and StartupChecker; its only content
     * is errorText, placed North.
     */
    Page errorScreen;
    /**
     * Starts with the network advice text; the catch blocks in startApp and StartupChecker
     * overwrite it with an exception string, and the network methods show the page without
     * resetting it, so it can still show an earlier exception.
     */
    TextArea errorText;
    // commands
    private Command helpCommand;
    /**
     * One BACK command is shared by six screens and the error page, so actionPerformed cannot tell
     * which screen it came from; every BACK runs StartupChecker.
     */
    private Command backCommand;
    private Command exitCommand;
    private Command sendCommand;
    /**
     * Package-private so ResetListener can compare events against it; actionPerformed here has no
     * branch for it.
     */
    Command okCommand;
    // connection variables
    private HttpConnection connection;
    /**
     * Shared, with the connection field above, between ConnectToDataBaseServer and the read
     * methods; each read method tries to close both at its end, on success and on failure.
     */
    private InputStream responseStream;
    /**
     * Copied from the questions screen fields in actionPerformed just before QuestionSubmitter
     * starts, which reads them on its own thread.
     */
    String phoneNumber;
    String emailAddress;
    String questionText;

    public MainMidlet() {
        try {
        AppSetup.install(this);
        // If the resource fails to load, the stack trace is printed and construction continues
        // without applying a theme.
        ResourceLoader resource = ResourceLoader.load("/election2012theme.res");
        // Applies the theme named first in the resource's name list.
        ThemeManager.instance().apply(resource.getTheme(resource.getNames()[0]));
	} catch(IOException ioE) {
        ioE.printStackTrace();
        }
        helpCommand = new Command("HELP");
        backCommand = new Command("BACK");
        exitCommand = new Command("EXIT");
        sendCommand = new Command("SEND");
        okCommand = new Command("OK");
        //creating pages
        startScreen = new StartScreen();
        mainScreen = new MainScreen();
        questionsScreen = new QuestionsScreen();
        manifestoScreen = new ManifestoScreen();
        biographyScreen = new BiographyScreen();
        achievementsScreen = new AchievementsScreen();
        helpScreen = new HelpScreen();
        aboutScreen = new AboutScreen();
        // registering paeg listeners
        mainScreen.addListener(this);
        questionsScreen.addListener(this);
        manifestoScreen.addListener(this);
        biographyScreen.addListener(this);
        achievementsScreen.addListener(this);
        helpScreen.setListener(this);
        aboutScreen.addListener(this);
        // adding commands to screens
        mainScreen.addCommand(helpCommand);
        mainScreen.addCommand(exitCommand);
        manifestoScreen.addCommand(backCommand);
        questionsScreen.addCommand(backCommand);
        biographyScreen.addCommand(backCommand);
        achievementsScreen.addCommand(backCommand);
        questionsScreen.addCommand(sendCommand);
        aboutScreen.addCommand(backCommand);
        helpScreen.addCommand(backCommand);
        //error screen
        errorScreen = new Page("ERROR");
        errorText = new TextArea(10, 20);
        errorText.setEditable(false);
        errorText.setText("Please check your network connection settings\nand ensure you have sufficient credit for internet connectivity");
        errorScreen.setLayout(new BorderLayout());
        errorScreen.add("North", errorText);
        errorScreen.setTransition(Transition.fade(0, true, 200));
        errorScreen.addCommand(backCommand);
        errorScreen.setListener(this);
    }
    // start
    public void startApp() {
        try {
        // Any non-zero result from NetworkCheck.check ends the app at once; zero continues to the
        // splash.
        if (NetworkCheck.check(this) != 0) {
        notifyDestroyed();
        destroyApp(true);
        } else {
        // show splash and wait, then show the main screen
        startScreen.show();
        try {
        // Blocks startApp's thread for 2000 ms while the splash is shown; an interrupt shows the
        // error page instead of the main screen.
        Thread.sleep(2000);
        mainScreen.show();
        } catch(InterruptedException ipE) {
            errorText.setText(ipE.toString());
            errorScreen.show();
        }
        }
        //registering event listeners
        mainScreen.tabList.setListener(new MenuListener(this));
        questionsScreen.headerItem.setListener(new EmptyListener(this));
        } catch (Throwable t) {
            errorText.setText(t.toString());
            errorScreen.show();
        }
    }
    // pausing the app
    public void pauseApp() { }
    // destroying it
    public void destroyApp(boolean unconditional) { }
    //connecting to the web server
    public void ConnectToDataBaseServer(String url) {
        try {
        // A new wait page is built for each request and shown before the connection opens; it
        // stays until the read method shows a result or the error page.
        Page waitPage = new Page("Please wait");
        Label animationLabel = new Label("Loading............");
        waitPage.setLayout(new BorderLayout());
        waitPage.add("Center", animationLabel);
        waitPage.setTransition(Transition.delay(200));
        waitPage.show();
        // Opens read-write with GET and leaves the connection open in the field; nothing is read
        // here, so the caller must follow with one of the read methods.
        connection = (HttpConnection) Connector.open(url, Connector.READ_WRITE);
        connection.setRequestProperty("User-Agent", "Profile/MIDP-2.1,Configuration/CLDC-1.1");
        connection.setRequestProperty("Content-Language", "en-US");
        connection.setRequestMethod(HttpConnection.GET);
        } catch (Exception e) { 
            // Only shows the page, and errorText keeps whatever it last held; the caller still
            // goes on to its read method, whose own failure path shows the error page again.
            errorScreen.show();
       }
    }
    //reading the data from the net
    public void readContentFromManifesto() {
        try {
        // getResponseCode sends the request and waits for the status; any code other than HTTP_OK
        // (200) becomes an IOException and goes to the catch.
        int status = connection.getResponseCode();
        if (status == HttpConnection.HTTP_OK) {
            responseStream = connection.openInputStream();
            // Reads in chunks of up to 256 bytes; the whole body is then decoded at once with the
            // platform default encoding, so no character is split between chunks.
            byte[] data = new byte[256];
            int len = 0;
            ByteArrayOutputStream manifestoBuffer = new ByteArrayOutputStream();
            while (-1 != (len = responseStream.read(data))) {
                manifestoBuffer.write(data, 0, len);
            }
            String manifesto = new String(manifestoBuffer.toByteArray());
            // An empty body counts as failure; throwing here, before the closes below, leaves
            // closing to the catch block.
            if(manifesto.length() == 0){
                throw new StringIndexOutOfBoundsException();
            }
            responseStream.close();
            connection.close();
            //setting the buffered content into the manifesto screen
            manifestoScreen.body.setText(manifesto);
            manifestoScreen.show();
        } else {
            throw new IOException();
        }
        } catch (Exception e) {
            // The connection, and the stream if one was opened, are closed on every failure too.
            try {
                connection.close();
                responseStream.close();
            } catch (Exception closeFailure) {
            }
            errorScreen.show();
        }
    }
    // reading feedback from the server
    public void serverQuestionResponse() {
        try {
        int status = connection.getResponseCode();
        if (status == HttpConnection.HTTP_OK) {
            responseStream = connection.openInputStream();
            byte[] data = new byte[256];
            int len = 0;
            ByteArrayOutputStream responseBuffer = new ByteArrayOutputStream();
            while (-1 != (len = responseStream.read(data))) {
                responseBuffer.write(data, 0, len);
            }
            // Decoded with the platform default encoding after the whole body is buffered, as in
            // readContentFromManifesto.
            String response = new String(responseBuffer.toByteArray());
            if(response.length() == 0){
                throw new StringIndexOutOfBoundsException();
            }
            responseStream.close();
            connection.close();
            // A new thank-you page is built per reply; its OK command goes to ResetListener, which
            // clears the question fields and returns to the main screen.
            Page thankYouScreen = new Page("THANKYOU");
            thankYouScreen.setLayout(new BorderLayout());
            thankYouScreen.setTransition(Transition.delay(200));
            TextArea responseText = new TextArea(10, 20);

        responseText.setEditable(false);
        // Leading and trailing whitespace of the reply is removed before display.
        responseText.setText(response.trim());

        thankYouScreen.add("North", responseText);
        thankYouScreen.addCommand(okCommand);
        thankYouScreen.addListener(new ResetListener(this));
        thankYouScreen.setTransition(PageTurn3DTransition.create(300, true));
        thankYouScreen.show();
        } else {
            throw new IOException();
        }
        } catch (Exception e) {
            // The connection, and the stream if one was opened, are closed on every failure too.
            try {
                connection.close();
                responseStream.close();
            } catch (Exception closeFailure) {
            }
            errorScreen.show();
        }
    }
    /**
     * Dispatches on which command object raised the event; events from any other source fall
     * through and do nothing.
     */
    public void actionPerformed(ActionEvent event) {
        if (event.source().equals(exitCommand)) {
            // exiting the app
            notifyDestroyed();
            destroyApp(true);
        } else if (event.source().equals(backCommand)) {
            // thread to go back to the main page
            Thread thread = new Thread(new StartupChecker(this));
            thread.start();
        
        } else if (event.source().equals(sendCommand)) {
            // thread to go to server and send the feedback from user
            phoneNumber = questionsScreen.phoneField.getText();
            emailAddress = questionsScreen.emailField.getText();
            questionText = questionsScreen.questionField.getText();
            Thread thread = new Thread(new QuestionSubmitter(this));
            thread.start();
        } else if (event.source().equals(helpCommand)) {
           // Help needs no network, so it is shown directly on this thread.
           helpScreen.show();
        }
    }
}
