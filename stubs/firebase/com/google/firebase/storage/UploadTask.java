// Stand-in for com.google.firebase.storage.UploadTask (Cloud Storage for Firebase): the (already finished)
// upload started by StorageReference.putFile.
package com.google.firebase.storage;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    private final TaskSnapshot snapshot;

    UploadTask(Task<TaskSnapshot> task, TaskSnapshot snapshot) {
        super(task);
        this.snapshot = snapshot;
    }

    @NonNull
    @Override
    public TaskSnapshot getSnapshot() {
        return snapshot;
    }

    /**
     * Unlike Firebase's TaskSnapshot, this one carries only the reference, with no byte counts or
     * metadata.
     */
    public static class TaskSnapshot {
        private final StorageReference storage;

        TaskSnapshot(StorageReference storage) {
            this.storage = storage;
        }

        @NonNull
        public StorageReference getStorage() {
            return storage;
        }
    }
}
