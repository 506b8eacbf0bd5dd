package model;

import java.util.List;

/**
 * Holds the apps picked for one boost list.
 */
public class PackageInfoList {

    private List<AdSlot2> myPackageInfoList;

    public List<AdSlot2> getMyPackageInfoList() {
        return myPackageInfoList;
    }

    public void setMyPackageInfoList(List<AdSlot2> myPackageInfoList) {
        this.myPackageInfoList = myPackageInfoList;
    }
}
