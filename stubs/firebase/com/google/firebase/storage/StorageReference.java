// Stand-in for com.google.firebase.storage.StorageReference (Cloud Storage for Firebase): a path in the local
// storage folder; putFile copies the Uri's bytes there and getDownloadUrl gives an https URL in the service's form
// (bucket "local"), which the server stand-in (stubs/server) serves from the same folder.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;
import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    @NonNull
    public StorageReference child(@NonNull String pathString) {
        if (pathString == null || pathString.isEmpty()) throw new IllegalArgumentException("childName cannot be null or empty");
        StringBuilder sb = new StringBuilder(path);
        for (String s : pathString.split("/")) if (!s.isEmpty()) sb.append(sb.length() > 0 ? "/" : "").append(s);
        return new StorageReference(sb.toString());
    }

    @NonNull
    public UploadTask putFile(@NonNull Uri uri) {
        TaskCompletionSource<UploadTask.TaskSnapshot> source = new TaskCompletionSource<>();
        UploadTask task = new UploadTask(source.getTask(), new UploadTask.TaskSnapshot(this));
        File target = file();
        try (InputStream in = open(uri)) {
            target.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(target)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            source.setResult(task.getSnapshot());
        } catch (Exception e) {
            source.setException(e);
        }
        return task;
    }

    @NonNull
    public Task<Uri> getDownloadUrl() {
        File f = file();
        return f.isFile() ? Tasks.forResult(Uri.parse("https://firebasestorage.googleapis.com/v0/b/local/o/" + Uri.encode(path) + "?alt=media"))
                : Tasks.forException(new Exception("Object does not exist at location."));
    }

    private File file() {
        return new File(FirebaseStorage.folder(), path);
    }

    private static InputStream open(Uri uri) throws Exception {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) return new FileInputStream(uri.getPath());
        // No Context is passed in (the real SDK gets it from FirebaseApp): use the running Application.
        Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        InputStream in = app.getContentResolver().openInputStream(uri);
        if (in == null) throw new java.io.FileNotFoundException("Cannot open " + uri);
        return in;
    }

    @NonNull
    @Override
    public String toString() {
        return "gs://local/" + path;
    }
}
