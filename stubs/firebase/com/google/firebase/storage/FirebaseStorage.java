// Stand-in for com.google.firebase.storage.FirebaseStorage (Cloud Storage for Firebase): objects are files under
// the folder named by system property "tortavia.storage.dir" (default <java.io.tmpdir>/tortavia-storage).
package com.google.firebase.storage;

import androidx.annotation.NonNull;
import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {}

    @NonNull
    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /** The local folder the stand-ins keep their files in (Storage objects, the Messaging token). */
    @NonNull
    public static File folder() {
        return new File(System.getProperty("tortavia.storage.dir",
                new File(System.getProperty("java.io.tmpdir"), "tortavia-storage").getPath()));
    }

    @NonNull
    public StorageReference getReference() {
        return new StorageReference("");
    }
}
