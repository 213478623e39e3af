/*
 * Holds an activity and a permission listener copied from a builder's public fields.
 */
package com.mukesh.permissions;

import android.app.Activity;

public class EasyPermissions {
    public final Activity activity;
    public final OnPermissionListener onPermissionListener;

    public EasyPermissions(Builder builder) {
        this.activity = builder.activity;
        this.onPermissionListener = builder.listener;
    }

    public static class Builder {
        public Activity activity;
        public OnPermissionListener listener;
    }
}
