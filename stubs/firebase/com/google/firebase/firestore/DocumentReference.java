// Stand-in for com.google.firebase.firestore.DocumentReference (Firestore SDK): get/set/set-merge/update/delete
// on the in-memory store and a document snapshot listener.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class DocumentReference {
    private final FirebaseFirestore db;
    private final String path;

    DocumentReference(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    @NonNull
    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        return new CollectionReference(db, FirebaseFirestore.path(path, collectionPath, false));
    }

    @NonNull
    public Task<DocumentSnapshot> get() {
        synchronized (db.lock) {
            // Completes at once from memory, while Firestore's get() completes later, after a
            // server or cache read.
            return Tasks.forResult(new DocumentSnapshot(getId(), FirebaseFirestore.copy(db.docs.get(path))));
        }
    }

    @NonNull
    public Task<Void> set(@NonNull Object data) {
        return write(data, false);
    }

    @NonNull
    public Task<Void> set(@NonNull Object data, @NonNull SetOptions options) {
        return write(data, true); // SetOptions.merge() is the only option
    }

    @SuppressWarnings("unchecked")
    private Task<Void> write(Object data, boolean merge) {
        Object nu = FirebaseFirestore.norm(data);
        if (!(nu instanceof Map)) throw new IllegalArgumentException("Document data must be a Map, got " + data);
        return db.write(path, old -> (HashMap<String, Object>) FirebaseFirestore.merge(merge ? old : null, nu, true));
    }

    @NonNull
    public Task<Void> update(@NonNull Map<String, Object> data) {
        Map<String, Object> fields = new LinkedHashMap<>(data);
        return db.write(path, old -> {
            if (old == null) {
                throw new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path,
                        FirebaseFirestoreException.Code.NOT_FOUND);
            }
            for (Map.Entry<String, Object> e : fields.entrySet()) {
                Map<String, Object> parent = old;
                String[] keys = e.getKey().split("\\.");
                for (int i = 0; i < keys.length - 1; i++) {
                    Object child = parent.get(keys[i]);
                    if (!(child instanceof HashMap)) parent.put(keys[i], child = new HashMap<String, Object>());
                    @SuppressWarnings("unchecked") Map<String, Object> next = (Map<String, Object>) child;
                    parent = next;
                }
                String k = keys[keys.length - 1];
                parent.put(k, FirebaseFirestore.merge(parent.get(k), FirebaseFirestore.norm(e.getValue()), false));
            }
            return old;
        });
    }

    @NonNull
    public Task<Void> update(@NonNull String field, @Nullable Object value, Object... moreFieldsAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(field, value);
        // An odd trailing name without a value is dropped here; Firestore throws
        // IllegalArgumentException for it.
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) m.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        return update(m);
    }

    @NonNull
    public Task<Void> delete() {
        return db.write(path, old -> null);
    }

    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull EventListener<DocumentSnapshot> listener) {
        return db.watch(new Runnable() {
            private boolean first = true;
            private HashMap<String, Object> last;

            @Override
            public void run() {
                HashMap<String, Object> now = db.docs.get(path);
                if (!first && Objects.equals(now, last)) return;
                first = false;
                last = FirebaseFirestore.copy(now);
                DocumentSnapshot snap = new DocumentSnapshot(getId(), FirebaseFirestore.copy(now));
                db.deliver(this, () -> listener.onEvent(snap, null));
            }
        });
    }
}
