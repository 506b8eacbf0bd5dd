package model;

/**
 * One row of the main screen's drawer: icon, title and the action its click runs.
 */
public class CleanItem {

    public int iconRes;
    public String title;
    public DrawerActionListener action;

    public CleanItem(int iconRes, String title, DrawerActionListener action) {
        this.iconRes = iconRes;
        this.title = title;
        this.action = action;
    }

    public interface DrawerActionListener {
        void runAction();
    }
}
