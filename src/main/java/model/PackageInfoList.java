package model;

import java.util.List;

/**
 * Holds the apps picked for one boost list.
 */
public class PackageInfoList {

    private List<MyPackageInfo> myPackageInfoList;

    public List<MyPackageInfo> getMyPackageInfoList() {
        return myPackageInfoList;
    }

    public void setMyPackageInfoList(List<MyPackageInfo> myPackageInfoList) {
        this.myPackageInfoList = myPackageInfoList;
    }
}
