// Stand-in for com.google.firebase.firestore.Transaction (Firestore SDK): reads go to the in-memory store, updates
// are kept and written when the transaction's function returns; runTransaction holds the store's lock throughout.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;

public class Transaction {
    final ArrayList<Runnable> writes = new ArrayList<>();

    public interface Function<TResult> {
        @Nullable
        TResult apply(@NonNull Transaction transaction) throws FirebaseFirestoreException;
    }

    Transaction() {}

    @NonNull
    public DocumentSnapshot get(@NonNull DocumentReference documentRef) throws FirebaseFirestoreException {
        if (!writes.isEmpty()) {
            throw new FirebaseFirestoreException("Firestore transactions require all reads to be executed before all writes.",
                    FirebaseFirestoreException.Code.INVALID_ARGUMENT);
        }
        return documentRef.get().getResult();
    }

    @NonNull
    public Transaction update(@NonNull DocumentReference documentRef, @NonNull String field, @Nullable Object value,
                              Object... moreFieldsAndValues) {
        writes.add(() -> documentRef.update(field, value, moreFieldsAndValues));
        return this;
    }
}
