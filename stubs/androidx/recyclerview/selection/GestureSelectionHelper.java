// Stand-in for recyclerview-selection's GestureSelectionHelper (not served; see README). Records the start.
package androidx.recyclerview.selection;

public class GestureSelectionHelper {
    public boolean started;

    public void start() {
        started = true;
    }
}
