// Stand-in for com.google.firebase.storage.FirebaseStorage (Cloud Storage for Firebase): objects are files under
// the folder named by system property "tortavia.storage.dir" (default <java.io.tmpdir>/tortavia-storage).
package com.google.firebase.storage;

import androidx.annotation.NonNull;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {}

    @NonNull
    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    @NonNull
    public StorageReference getReference() {
        return new StorageReference("");
    }
}
