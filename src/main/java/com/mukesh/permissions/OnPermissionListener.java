package com.mukesh.permissions;

/**
 * Declares no methods; it serves as the type of EasyPermissions' listener.
 */
public interface OnPermissionListener {
}
