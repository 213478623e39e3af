// Stand-in for the chat library's contact-write listener: tells the callback once the contact is
// stored.
package org.ixnoto.android.core;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import org.ixnoto.android.core.contacts.listeners.OnContactCreatedCallback;

public class ContactWriteListener implements DatabaseReference.CompletionListener {

    public final ChatManager manager;
    public final OnContactCreatedCallback callback;

    public ContactWriteListener(ChatManager manager, OnContactCreatedCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onComplete(DatabaseError error, DatabaseReference ref) {
        if (error == null) {
            callback.onContactCreated();
        }
    }
}
