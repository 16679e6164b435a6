/*
 * Main menu page: five placeholder labels in an ItemList whose cells are drawn by MenuItemFactory,
 * with the list at the top of a border layout and a sliding transition.
 */
package main;

import java.io.IOException;

import unnamed.Bitmap;
import unnamed.BorderLayout;
import unnamed.ItemList;
import unnamed.Label;
import unnamed.Page;
import unnamed.Transition;

public final class MainScreen extends Page {
    private MenuItemFactory itemProvider;
    
    ItemList tabList;
    
    /**
     * Also read by MenuItemFactory, which builds its own MainScreen just to get this image.
     */
    Bitmap kenyaImage;
    
    private Label biographyEntry;
    
    private Label achievementsEntry;
    
    private Label manifestoEntry;
    
    private Label questionsEntry;
    
    private Label aboutEntry;
    
    public MainScreen() {
        super("JORDAN DOE");
        
        try
        {
            // If this load throws, every later step in the try is skipped, leaving tabList null
            // and the page empty.
            kenyaImage = Bitmap.load("/kenya.png");
            biographyEntry = new Label();
            achievementsEntry = new Label();
            manifestoEntry = new Label();
            questionsEntry = new Label();
            aboutEntry = new Label();
            itemProvider = new MenuItemFactory();
            tabList = new ItemList();
            tabList.setItemFactory(itemProvider);
            // Only the order counts: MenuItemFactory ignores the labels and draws by index, and
            // MenuListener maps the same indexes 0 to 4 to screens.
            tabList.add(biographyEntry);
            tabList.add(achievementsEntry);
            tabList.add(manifestoEntry);
            tabList.add(questionsEntry);
            tabList.add(aboutEntry);
            setLayout(new BorderLayout());
            add("North", tabList);
            this.setTransition(Transition.slide(0, true, 200));
        }catch(IOException ioE)
        { ioE.printStackTrace(); }
    }
}
