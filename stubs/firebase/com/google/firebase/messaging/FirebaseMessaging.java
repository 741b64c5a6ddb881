// Stand-in for com.google.firebase.messaging.FirebaseMessaging (FCM): the registration token is random, made once
// and kept in <tortavia.storage.dir or java.io.tmpdir/tortavia-storage>/messaging-token; delete it to change it.
package com.google.firebase.messaging;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.FirebaseStorage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * The token is read from or written to a local file on the calling thread, and the Task is already
 * complete on return, whereas the SDK fetches the token from the messaging service in the
 * background.
 */
public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {}

    @NonNull
    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    @NonNull
    public synchronized Task<String> getToken() {
        File f = new File(FirebaseStorage.folder(), "messaging-token");
        try {
            if (f.isFile()) {
                try (RandomAccessFile in = new RandomAccessFile(f, "r")) {
                    byte[] b = new byte[(int) in.length()];
                    in.readFully(b);
                    return Tasks.forResult(new String(b, StandardCharsets.UTF_8).trim());
                }
            }
            String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
            SecureRandom r = new SecureRandom();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 142; i++) sb.append(i == 22 ? ":APA91b" : "").append(chars.charAt(r.nextInt(chars.length())));
            f.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
            }
            return Tasks.forResult(sb.toString());
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
