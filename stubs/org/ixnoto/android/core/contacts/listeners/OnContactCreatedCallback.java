// Stand-in for the chat library's OnContactCreatedCallback: a contact has been stored.
package org.ixnoto.android.core.contacts.listeners;

public interface OnContactCreatedCallback {
    void onContactCreated();
}
