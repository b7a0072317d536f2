// Stand-in for Firebase Cloud Messaging's entry point (com.google.firebase.messaging.FirebaseMessaging): keeps
// the topics the app subscribes to.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {

    private static final FirebaseMessaging instance = new FirebaseMessaging();

    private final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /**
     * This stub does not check the topic name; the real method rejects malformed names.
     */
    public Task<Void> subscribeToTopic(String topic) {
        topics.add(topic.startsWith("/topics/") ? topic.substring("/topics/".length()) : topic);
        return Tasks.forResult(null);
    }
}
