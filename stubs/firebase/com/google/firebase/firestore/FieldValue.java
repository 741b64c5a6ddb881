// Stand-in for com.google.firebase.firestore.FieldValue (Firestore SDK): arrayUnion / arrayRemove sentinels,
// applied to the stored value by set-merge and update.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.List;

/**
 * Offers only arrayUnion and arrayRemove, each applied to the stored value when written; the SDK's
 * FieldValue also has delete, increment and serverTimestamp.
 */
public abstract class FieldValue {
    FieldValue() {}

    /** The new field value given the current one (null when absent). */
    abstract Object apply(Object old);

    @NonNull
    public static FieldValue arrayUnion(@NonNull Object... elements) {
        List<?> add = (List<?>) FirebaseFirestore.norm(elements);
        return new FieldValue() {
            @Override
            Object apply(Object old) {
                ArrayList<Object> r = old instanceof List ? new ArrayList<>((List<?>) old) : new ArrayList<>();
                for (Object e : add) if (!has(r, e)) r.add(FirebaseFirestore.norm(e));
                return r;
            }
        };
    }

    @NonNull
    public static FieldValue arrayRemove(@NonNull Object... elements) {
        List<?> del = (List<?>) FirebaseFirestore.norm(elements);
        return new FieldValue() {
            @Override
            Object apply(Object old) {
                ArrayList<Object> r = new ArrayList<>();
                if (old instanceof List) for (Object e : (List<?>) old) if (!has(del, e)) r.add(e);
                return r;
            }
        };
    }

    private static boolean has(List<?> l, Object e) {
        for (Object o : l) if (FirebaseFirestore.same(o, e)) return true;
        return false;
    }
}
