// Stand-in for com.google.firebase.firestore.DocumentSnapshot (Firestore SDK): a document's id and fields at one
// moment; every read hands out a fresh deep copy (HashMap / ArrayList / Long / Double).
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.HashMap;
import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    final HashMap<String, Object> data; // null when the document does not exist

    DocumentSnapshot(String id, HashMap<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    public boolean contains(@NonNull String field) {
        return data != null && FirebaseFirestore.field(data, field) != FirebaseFirestore.MISSING;
    }

    @Nullable
    public Map<String, Object> getData() {
        return FirebaseFirestore.copy(data);
    }

    @Nullable
    public Object get(@NonNull String field) {
        Object v = data == null ? null : FirebaseFirestore.field(data, field);
        return v == FirebaseFirestore.MISSING ? null : FirebaseFirestore.norm(v);
    }

    @NonNull
    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + id + ", data=" + data + "}";
    }
}
