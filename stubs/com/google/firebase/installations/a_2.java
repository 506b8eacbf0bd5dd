// Stand-in for FirebaseInstallations under its obfuscated name (no served package holds it; see README).
// b(boolean) stands for the registration step and counts its runs.
package com.google.firebase.installations;

public class a_2 {
    public int registrations;

    public void b(boolean forceRefresh) {
        registrations++;
    }
}
