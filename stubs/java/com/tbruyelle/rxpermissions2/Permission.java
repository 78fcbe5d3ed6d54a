// Stand-in for RxPermissions 2 (not served by Maven Central): one permission and whether the user granted it.
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
