package sg.briraria.frontrawnative.chatengine;

import org.ixnoto.android.core.contacts.listeners.OnContactCreatedCallback;

/**
 * Callback for the contact write. A finished write needs no follow-up.
 */
public final class ContactCreatedCallback implements OnContactCreatedCallback {
    ContactCreatedCallback() {
    }

    public void onContactCreated() {
        // Nothing to do once the contact is stored
    }
}
