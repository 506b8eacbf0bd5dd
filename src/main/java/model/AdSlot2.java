package model;

/**
 * An installed app in the boost list (not an ad slot), and whether the user chose it.
 */
public class AdSlot2 {

    private boolean beChosen;
    private final String packageName;

    public AdSlot2(boolean beChosen, String packageName) {
        this.beChosen = beChosen;
        this.packageName = packageName;
    }

    public boolean isBeChosen() {
        return beChosen;
    }

    public void setBeChosen(boolean beChosen) {
        this.beChosen = beChosen;
    }

    public String getPackageName() {
        return packageName;
    }
}
