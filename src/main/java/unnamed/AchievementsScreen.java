/*
 * A page titled ACHIEVEMENTS whose single text area, placed as the North item of its border
 * layout, lists achievements one per line.
 */
package unnamed;

public final class AchievementsScreen extends Page {

    public AchievementsScreen() {
        super("ACHIEVEMENTS", new TextArea("- Built twelve classrooms and two health centres\n"
                + "- Brought piped water to four villages\n"
                + "- Started a bursary fund for 500 students\n"
                + "- Led the repair of the market road"));
    }
}
