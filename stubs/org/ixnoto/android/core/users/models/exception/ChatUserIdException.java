// Stand-in for the chat library's ChatUserIdException: an unusable chat user id (unchecked).
package org.ixnoto.android.core.users.models.exception;

public class ChatUserIdException extends RuntimeException {
    public ChatUserIdException(String message) {
        super(message);
    }
}
