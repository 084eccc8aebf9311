package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stand-in for Firebase's instance-id client, whose token server can't be reached here: the
 * push token is made on the device, once per process.
 */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    /**
     * Firebase keeps its token across app restarts, while this one changes with every new process.
     */
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public Task<Result> getInstanceId() {
        return Tasks.forResult(() -> token);
    }

    public interface Result {
        String getToken();
    }
}
