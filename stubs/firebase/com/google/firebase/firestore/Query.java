// Stand-in for com.google.firebase.firestore.Query (Firestore SDK): equality / array-contains filters and one
// ascending orderBy over the in-memory store; get() and snapshot listeners with ADDED/MODIFIED/REMOVED diffs.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Filters and one sort key are checked over the in-memory store on each get() and after every
 * write; listener calls here never carry an error, whereas the SDK can report a failed listen
 * through the error argument.
 */
public class Query {
    final FirebaseFirestore db;
    final String path;
    private final List<Object[]> filters; // {field, Boolean arrayContains, value}
    private final String order;

    Query(FirebaseFirestore db, String path, List<Object[]> filters, String order) {
        this.db = db;
        this.path = path;
        this.filters = filters;
        this.order = order;
    }

    @NonNull
    public Query whereEqualTo(@NonNull String field, @Nullable Object value) {
        return where(field, false, value);
    }

    @NonNull
    public Query whereArrayContains(@NonNull String field, @NonNull Object value) {
        return where(field, true, value);
    }

    @NonNull
    public Query orderBy(@NonNull String field) {
        // A second orderBy replaces the first here, whereas the SDK keeps the earlier key and adds
        // this field as a further sort key after it.
        return new Query(db, path, filters, field);
    }

    private Query where(String field, boolean contains, Object value) {
        List<Object[]> f = new ArrayList<>(filters);
        f.add(new Object[] {field, contains, FirebaseFirestore.norm(value)});
        return new Query(db, path, f, order);
    }

    /** Matching direct children of the collection, by id or by the order field; call under db.lock. */
    private ArrayList<DocumentSnapshot> run() {
        ArrayList<DocumentSnapshot> out = new ArrayList<>();
        String prefix = path + "/";
        for (Map.Entry<String, HashMap<String, Object>> e : db.docs.tailMap(prefix).entrySet()) {
            if (!e.getKey().startsWith(prefix)) break;
            String id = e.getKey().substring(prefix.length());
            if (id.contains("/") || !matches(e.getValue())) continue;
            out.add(new QueryDocumentSnapshot(id, FirebaseFirestore.copy(e.getValue())));
        }
        if (order != null) {
            // Values other than null, booleans, numbers and strings compare equal here and rank
            // after strings; Firestore ranks timestamps before strings and orders arrays and maps
            // by their contents.
            out.sort((a, b) -> FirebaseFirestore.compare(
                    FirebaseFirestore.field(a.data, order), FirebaseFirestore.field(b.data, order)));
        }
        return out;
    }

    private boolean matches(Map<String, Object> data) {
        if (order != null && FirebaseFirestore.field(data, order) == FirebaseFirestore.MISSING) return false;
        for (Object[] f : filters) {
            Object v = FirebaseFirestore.field(data, (String) f[0]);
            if (v == FirebaseFirestore.MISSING) return false;
            if (!(Boolean) f[1]) {
                if (!FirebaseFirestore.same(v, f[2])) return false;
            } else {
                boolean found = false;
                if (v instanceof List) for (Object o : (List<?>) v) found |= FirebaseFirestore.same(o, f[2]);
                if (!found) return false;
            }
        }
        return true;
    }

    private static List<DocumentChange> all(List<DocumentSnapshot> docs, DocumentChange.Type type) {
        List<DocumentChange> l = new ArrayList<>();
        for (DocumentSnapshot d : docs) l.add(new DocumentChange(type, (QueryDocumentSnapshot) d));
        return l;
    }

    @NonNull
    public Task<QuerySnapshot> get() {
        synchronized (db.lock) {
            ArrayList<DocumentSnapshot> docs = run();
            return Tasks.forResult(new QuerySnapshot(docs, all(docs, DocumentChange.Type.ADDED)));
        }
    }

    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull EventListener<QuerySnapshot> listener) {
        return db.watch(new Runnable() {
            private LinkedHashMap<String, DocumentSnapshot> last;

            @Override
            public void run() {
                ArrayList<DocumentSnapshot> now = Query.this.run();
                LinkedHashMap<String, DocumentSnapshot> byId = new LinkedHashMap<>();
                for (DocumentSnapshot d : now) byId.put(d.getId(), d);
                List<DocumentChange> changes;
                if (last == null) {
                    changes = all(now, DocumentChange.Type.ADDED);
                } else {
                    List<DocumentSnapshot> removed = new ArrayList<>(), added = new ArrayList<>(), modified = new ArrayList<>();
                    for (DocumentSnapshot d : last.values()) if (!byId.containsKey(d.getId())) removed.add(d);
                    for (DocumentSnapshot d : now) {
                        DocumentSnapshot o = last.get(d.getId());
                        if (o == null) added.add(d);
                        else if (!Objects.equals(o.data, d.data)) modified.add(d);
                    }
                    changes = all(removed, DocumentChange.Type.REMOVED);
                    changes.addAll(all(added, DocumentChange.Type.ADDED));
                    changes.addAll(all(modified, DocumentChange.Type.MODIFIED));
                    if (changes.isEmpty()) return;
                }
                last = byId;
                QuerySnapshot snap = new QuerySnapshot(now, changes);
                db.deliver(this, () -> listener.onEvent(snap, null));
            }
        });
    }
}
