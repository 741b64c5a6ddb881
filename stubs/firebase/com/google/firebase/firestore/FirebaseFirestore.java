// Stand-in for com.google.firebase.firestore.FirebaseFirestore (Firestore SDK): one in-memory store per process,
// holding documents by path; snapshot listeners are told about every write on the main Looper.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Array;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    static final Object MISSING = new Object();
    private static final SecureRandom RANDOM = new SecureRandom();
    final Object lock = new Object();
    /** Document path ("a/b/c/d") -> stored fields (normalized: Long, Double, HashMap, ArrayList). */
    final TreeMap<String, HashMap<String, Object>> docs = new TreeMap<>();
    /** Each registered listener's re-check, run under the lock after every write. */
    final ArrayList<Runnable> watches = new ArrayList<>();

    interface Op {
        HashMap<String, Object> apply(HashMap<String, Object> old) throws FirebaseFirestoreException;
    }

    private FirebaseFirestore() {}

    @NonNull
    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        return new CollectionReference(this, path("", collectionPath, false));
    }

    /** Runs the function and then its updates under the store's lock, so no other write comes between them. */
    @NonNull
    public <TResult> Task<TResult> runTransaction(@NonNull Transaction.Function<TResult> updateFunction) {
        synchronized (lock) {
            Transaction transaction = new Transaction();
            TResult result;
            try {
                result = updateFunction.apply(transaction);
            } catch (Exception e) {
                return Tasks.forException(e);
            }
            for (Runnable w : transaction.writes) w.run();
            return Tasks.forResult(result);
        }
    }

    /** Stand-in helper for tests: drops every document and listener. */
    public static void reset() {
        synchronized (INSTANCE.lock) {
            INSTANCE.docs.clear();
            INSTANCE.watches.clear();
        }
    }

    Task<Void> write(String docPath, Op op) {
        synchronized (lock) {
            HashMap<String, Object> old = docs.get(docPath);
            HashMap<String, Object> now;
            try {
                now = op.apply(old == null ? null : copy(old));
            } catch (FirebaseFirestoreException e) {
                return Tasks.forException(e);
            }
            if (now == null) docs.remove(docPath); else docs.put(docPath, now);
            for (Runnable w : new ArrayList<>(watches)) w.run();
        }
        return Tasks.forResult(null);
    }

    ListenerRegistration watch(Runnable check) {
        synchronized (lock) {
            watches.add(check);
            check.run();
        }
        return () -> {
            synchronized (lock) {
                watches.remove(check);
            }
        };
    }

    /** Posts a listener call to the main Looper; dropped if the registration was removed meanwhile. */
    void deliver(Runnable watch, Runnable call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean alive;
            synchronized (lock) {
                alive = watches.contains(watch);
            }
            if (alive) call.run();
        });
    }

    /** Joins base and a relative path; the segment count must be even for documents, odd for collections. */
    static String path(String base, String rel, boolean doc) {
        if (rel == null || rel.isEmpty()) throw new IllegalArgumentException("Provided path must not be empty.");
        if (rel.contains("//")) throw new IllegalArgumentException("Invalid path (" + rel + "). Paths must not contain // in them.");
        StringBuilder sb = new StringBuilder(base);
        for (String s : rel.split("/")) if (!s.isEmpty()) sb.append(sb.length() > 0 ? "/" : "").append(s);
        String p = sb.toString();
        int n = p.isEmpty() ? 0 : p.split("/").length;
        if (n == 0 || (n % 2 == 0) != doc) {
            throw new IllegalArgumentException("Invalid " + (doc ? "document" : "collection") + " reference. "
                    + (doc ? "Document" : "Collection") + " references must have an " + (doc ? "even" : "odd")
                    + " number of segments, but " + p + " has " + n);
        }
        return p;
    }

    static String autoId() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 20; i++) sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return sb.toString();
    }

    /** Deep copy in stored form: small ints -> Long, Float -> Double, maps -> HashMap, lists/arrays -> ArrayList. */
    static Object norm(Object v) {
        if (v instanceof Integer || v instanceof Short || v instanceof Byte) return ((Number) v).longValue();
        if (v instanceof Float) return ((Float) v).doubleValue();
        if (v instanceof Map) {
            HashMap<String, Object> m = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) m.put(String.valueOf(e.getKey()), norm(e.getValue()));
            return m;
        }
        if (v instanceof Collection) {
            ArrayList<Object> l = new ArrayList<>();
            for (Object o : (Collection<?>) v) l.add(norm(o));
            return l;
        }
        if (v != null && v.getClass().isArray()) {
            ArrayList<Object> l = new ArrayList<>();
            for (int i = 0; i < Array.getLength(v); i++) l.add(norm(Array.get(v, i)));
            return l;
        }
        return v;
    }

    @SuppressWarnings("unchecked")
    static HashMap<String, Object> copy(Map<String, Object> m) {
        return m == null ? null : (HashMap<String, Object>) norm(m);
    }

    /** Writes nu over old: FieldValues are applied to the old value; deep merges nested maps into old ones. */
    @SuppressWarnings("unchecked")
    static Object merge(Object old, Object nu, boolean deep) {
        if (nu instanceof FieldValue) return ((FieldValue) nu).apply(old);
        if (!(nu instanceof Map)) return nu;
        Map<String, Object> o = old instanceof Map ? (Map<String, Object>) old : null;
        HashMap<String, Object> r = deep && o != null ? new HashMap<>(o) : new HashMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) nu).entrySet()) {
            r.put(e.getKey(), merge(o == null ? null : o.get(e.getKey()), e.getValue(), deep));
        }
        return r;
    }

    /** Value at a dotted field path, or MISSING. */
    static Object field(Map<String, Object> m, String path) {
        Object cur = m;
        for (String k : path.split("\\.", -1)) {
            if (!(cur instanceof Map) || !((Map<?, ?>) cur).containsKey(k)) return MISSING;
            cur = ((Map<?, ?>) cur).get(k);
        }
        return cur;
    }

    /** Firestore equality: numbers compare by value (Int 42 == Long 42 == Double 42.0). */
    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return compare(a, b) == 0;
        if (a instanceof List && b instanceof List) {
            List<?> x = (List<?>) a, y = (List<?>) b;
            if (x.size() != y.size()) return false;
            for (int i = 0; i < x.size(); i++) if (!same(x.get(i), y.get(i))) return false;
            return true;
        }
        return Objects.equals(a, b);
    }

    /** Firestore ordering: null < booleans < numbers < strings < others. */
    static int compare(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Boolean) return ((Boolean) a).compareTo((Boolean) b);
        if (a instanceof Long && b instanceof Long) return ((Long) a).compareTo((Long) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object v) {
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof String ? 3 : 4;
    }
}
