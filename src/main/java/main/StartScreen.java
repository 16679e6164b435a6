/*
 * Splash page shown by MainMidlet.startApp for two seconds: a row holding the index image, the
 * start image, the index image again and a version label, under a panel of three space-only
 * labels, with a 300 ms delay transition.
 */
package main;

import java.io.IOException;

import unnamed.Bitmap;
import unnamed.Label;
import unnamed.LineLayout;
import unnamed.Page;
import unnamed.BorderLayout;
import unnamed.Panel;
import unnamed.StackLayout;
import unnamed.Transition;

/* when appplication starts show an introduction using a subclass of the page
class*/
public final class StartScreen extends Page {
    private Bitmap startImage;
    
    private Bitmap indexImage;

    private Panel contentPanel;
    
    private Panel spacerPanel;
    
    public StartScreen() {
        try
        {
            // If either image fails to load, the rest of the try is skipped and the page is shown
            // with no content and no layout set.
            startImage = Bitmap.load("/startscreen.jpg");
            indexImage = Bitmap.load("/index.jpeg");
            contentPanel = new Panel(new LineLayout());
            // Placed North, above the image row; its three labels hold only spaces of different
            // lengths.
            spacerPanel = new Panel(new StackLayout(2));
            spacerPanel.append(new Label("          "));
            spacerPanel.append(new Label("       "));
            spacerPanel.append(new Label("    "));
            contentPanel.append(new Label(indexImage));
            contentPanel.append(new Label(startImage));
            contentPanel.append(new Label(indexImage));
            contentPanel.append(new Label("    Jordan Doe 1.0"));
            setLayout(new BorderLayout());
            add("North", spacerPanel);
            add("Center", contentPanel);
            this.setTransition(Transition.delay(300));
        }catch(IOException ioE) {
            ioE.printStackTrace();
            }
    }
}
