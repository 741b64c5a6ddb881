// Stand-in for com.google.firebase.firestore.DocumentChange (Firestore SDK): one ADDED/MODIFIED/REMOVED entry.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

/**
 * Lacks getOldIndex and getNewIndex, which Firestore's DocumentChange has.
 */
public class DocumentChange {
    public enum Type { ADDED, MODIFIED, REMOVED }

    private final Type type;
    private final QueryDocumentSnapshot document;

    DocumentChange(Type type, QueryDocumentSnapshot document) {
        this.type = type;
        this.document = document;
    }

    @NonNull
    public Type getType() {
        return type;
    }

    @NonNull
    public QueryDocumentSnapshot getDocument() {
        return document;
    }
}
