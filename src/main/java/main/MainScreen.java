package main;

import java.io.IOException;

import unnamed.Bitmap;
import unnamed.BorderLayout;
import unnamed.ItemList;
import unnamed.Label;
import unnamed.Page;
import unnamed.Transition;

/**
 * Main menu page holding the item list that MenuListener reacts to.
 */
public final class MainScreen extends Page {
    private MenuItemFactory itemProvider;
    
    ItemList tabList;
    
    Bitmap kenyaImage;
    
    private Label headerLabel;
    
    private Label spacerLabelA;
    
    private Label spacerLabelB;
    
    private Label spacerLabelC;
    
    private Label footerLabel;
    
    public MainScreen() {
        super("JORDAN DOE");
        
        try
        {
            // If the image fails to load, everything after it is skipped and tabList stays null.
            // startApp then fails when setting its listener and shows the error screen.
            kenyaImage = Bitmap.load("/kenya.png");
            headerLabel = new Label();
            spacerLabelA = new Label();
            spacerLabelB = new Label();
            spacerLabelC = new Label();
            footerLabel = new Label();
            itemProvider = new MenuItemFactory();
            tabList = new ItemList();
            tabList.setItemFactory(itemProvider);
            // Five entries, matching the five indexes handled by MenuItemFactory and MenuListener.
            tabList.add(headerLabel);
            tabList.add(spacerLabelA);
            tabList.add(spacerLabelB);
            tabList.add(spacerLabelC);
            tabList.add(footerLabel);
            setLayout(new BorderLayout());
            add("North", tabList);
            this.setTransition(Transition.slide(0, true, 200));
        }catch(IOException ioE)
        { ioE.printStackTrace(); }
    }
}
