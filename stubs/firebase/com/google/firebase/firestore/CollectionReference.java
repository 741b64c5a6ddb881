// Stand-in for com.google.firebase.firestore.CollectionReference (Firestore SDK): a query over one collection
// path that also makes document references (auto ids are 20 random letters/digits, as in the real SDK).
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import java.util.ArrayList;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore db, String path) {
        super(db, path, new ArrayList<>(), null);
    }

    @NonNull
    public DocumentReference document() {
        return document(FirebaseFirestore.autoId());
    }

    @NonNull
    public DocumentReference document(@NonNull String documentPath) {
        return new DocumentReference(db, FirebaseFirestore.path(path, documentPath, true));
    }
}
