// Stand-in for recyclerview-selection's EventBackstop (not served; see README). Records the long press.
package androidx.recyclerview.selection;

public class EventBackstop {
    public boolean longPressed;

    public void onLongPress() {
        longPressed = true;
    }
}
