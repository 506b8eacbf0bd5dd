/*
 * One suggestion slot's data for the success screen: icon, texts, a tap callback and a badge
 * switch.
 */
package model;

/**
 * One suggested next action on the success screen.
 */
public class ActionItem {

    public int iconRes;
    public String title;
    public String description;
    /**
     * Invoked when the suggestion is tapped; BatteryClickListener is one such callback.
     */
    public ActionCallback callback;
    /**
     * Tells the screen whether to show the slot's badge view.
     */
    public boolean showBadge;

    public ActionItem(int iconRes, String title, String description, ActionCallback callback, boolean showBadge) {
        this.iconRes = iconRes;
        this.title = title;
        this.description = description;
        this.callback = callback;
        this.showBadge = showBadge;
    }

    public interface ActionCallback {
        void onAction();
    }
}
