package model;

/**
 * An installed app in the boost list, and whether the user chose it.
 */
public class MyPackageInfo {

    private boolean beChosen;
    private final String packageName;

    public MyPackageInfo(boolean beChosen, String packageName) {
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
