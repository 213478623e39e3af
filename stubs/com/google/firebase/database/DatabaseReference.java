// Stand-in for Firebase's DatabaseReference: a path in the in-memory tree of FirebaseDatabase.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {

    /** Told when a write has finished; error is null on success. */
    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    private final FirebaseDatabase database;
    private final List<String> path = new ArrayList<>();

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                this.path.add(segment);
            }
        }
    }

    /** The child at a relative path, which may hold several segments ("a/b/c"). */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, String.join("/", path) + "/" + pathString);
    }

    /** Replaces the value here (a Map makes child nodes) and reports completion. */
    public void setValue(Object value, CompletionListener listener) {
        database.set(path, value);
        if (listener != null) {
            listener.onComplete(null, this);
        }
    }

    /** The stand-in's read: a copy of the value here (Map for a node), or null. */
    public Object getValue() {
        return database.get(path);
    }
}
