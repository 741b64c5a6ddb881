// Stand-in for com.google.firebase.firestore.QuerySnapshot (Firestore SDK): a query's documents (an ArrayList, as
// callers cast it) and the changes since the listener's previous snapshot.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.List;

public class QuerySnapshot {
    private final ArrayList<DocumentSnapshot> documents;
    private final List<DocumentChange> changes;

    QuerySnapshot(ArrayList<DocumentSnapshot> documents, List<DocumentChange> changes) {
        this.documents = documents;
        this.changes = changes;
    }

    @NonNull
    public List<DocumentSnapshot> getDocuments() {
        return new ArrayList<>(documents);
    }

    @NonNull
    public List<DocumentChange> getDocumentChanges() {
        return new ArrayList<>(changes);
    }

    @NonNull
    @Override
    public String toString() {
        return "QuerySnapshot" + documents;
    }
}
