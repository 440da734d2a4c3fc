// Stand-in for Firebase Instance ID: a random token made once per process, and the topics
// subscribed under it kept in memory.
package com.google.firebase.iid;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public final Set<String> topics = new LinkedHashSet<>();
    private String token;

    /** getInstance() */
    public static FirebaseInstanceId a() {
        return INSTANCE;
    }

    /** getToken() */
    public synchronized String d() {
        if (token == null) token = UUID.randomUUID().toString();
        return token;
    }

    /** Queues a topic operation, e.g. "S!store-42" subscribes to store-42. */
    public synchronized void a(String operation) {
        if (operation.startsWith("S!")) topics.add(operation.substring(2));
        else if (operation.startsWith("U!")) topics.remove(operation.substring(2));
    }
}
