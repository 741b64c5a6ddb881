// Stand-in for com.google.firebase.firestore.QueryDocumentSnapshot (Firestore SDK): a query result document,
// which always exists, so getData() is non-null.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import java.util.HashMap;
import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(String id, HashMap<String, Object> data) {
        super(id, data);
    }

    @NonNull
    @Override
    public Map<String, Object> getData() {
        return FirebaseFirestore.copy(data);
    }
}
