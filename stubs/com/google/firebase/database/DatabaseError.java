// Stand-in for Firebase's DatabaseError: the error a write reports (never made by the in-memory
// database, whose writes always succeed).
package com.google.firebase.database;

public class DatabaseError {

    public final String message;

    public DatabaseError(String message) {
        this.message = message;
    }
}
