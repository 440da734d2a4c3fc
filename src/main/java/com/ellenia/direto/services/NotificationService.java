/*
 * Handles each incoming Firebase message. A string map of the message's non-reserved entries is
 * built first, and the code then branches on that map's "type" entry. For "order_changed" it
 * updates the stored order's status in Realm and, when a title and body are given, posts a
 * notification that opens MainActivity with the message's extras. For "webview" it posts a
 * notification that opens a web view above MainActivity. Every message is then rebroadcast
 * in-process as "message_received", even after an error, which is only logged.
 * createNotificationChannels registers the two channels these notifications are posted on.
 */
package com.ellenia.direto.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.ArrayMap;

import com.ellenia.direto.activities.MainActivity;
import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.direto.model.io.PurchaseHistoryModel;
import com.ellenia.direto.utils.Utils;
import com.ellenia.lugs.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.Map;

import timber.log.Timber;

public class NotificationService extends FirebaseMessagingService {
    /**
     * Each id names both the channel that createNotificationChannels registers and the channel a
     * notification is built with, so the two uses have to stay equal.
     */
    public static final String ORDER_STATUS_CHANNEL_ID = "order_status";
    public static final String OTHER_CHANNEL_ID = "other";

    /**
     * Values of the "type" entry that select a branch. Any other type, or no type, skips straight
     * to the broadcast.
     */
    public static final String TYPE_ORDER_CHANGED = "order_changed";
    public static final String TYPE_WEBVIEW = "webview";

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        try {
            // build the data map from the string entries that are not reserved keys
            if (remoteMessage.b == null) {
                remoteMessage.b = new ArrayMap<>();
                // Only String values are copied. Keys starting with "google." or "gcm.", and the
                // keys "from", "message_type" and "collapse_key", are left out. For example,
                // {type=webview, from=x, gcm.n.e=1} yields {type=webview}.
                for (String key : remoteMessage.a.keySet()) {
                    Object value = remoteMessage.a.get(key);
                    if (value instanceof String) {
                        String stringValue = (String) value;
                        if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                                && !key.equals("message_type") && !key.equals("collapse_key")) {
                            remoteMessage.b.put(key, stringValue);
                        }
                    }
                }
            }
            String type;
            Map<String, String> extras = remoteMessage.b;
            // The assignment inside the condition reads "type" once. Messages with no map or no
            // type get no notification but still reach the broadcast below.
            if (extras != null && (type = extras.get("type")) != null) {
                switch (type) {
                    case TYPE_ORDER_CHANGED: {
                        String orderId = extras.get("order_id");
                        String status = extras.get("order_status");
                        String title = extras.get("title");
                        String message = extras.get("body");

                        // The status is written only when both the id and the status are
                        // non-empty. A non-numeric id makes Long.parseLong throw
                        // NumberFormatException, which jumps to the outer catch, so that message
                        // also gets no notification.
                        if (!Utils.isEmpty(orderId) && !Utils.isEmpty(status)) {
                            Realm realm = Realm.m();
                            try {
                                PurchaseHistoryModel orderHistory = PurchaseHistoryModel.findById(
                                        realm,
                                        Long.parseLong(orderId));
                                // setStatus is called only for a non-null order that passes
                                // RealmObject.a, and it is placed between realm.b() and realm.c().
                                if (orderHistory != null && RealmObject.a(orderHistory)) {
                                    realm.b();
                                    orderHistory.setStatus(status);
                                    realm.c();
                                }
                            } finally {
                                // The realm is closed on every path, including a failed id parse
                                // or lookup.
                                realm.close();
                            }
                        }

                        // The notification needs both a title and a body. The click intent carries
                        // every map entry as a string extra, built by toBundle.
                        if (!Utils.isEmpty(title) && !Utils.isEmpty(message)) {
                            Intent clickIntent = new Intent(this, MainActivity.class);
                            clickIntent.putExtras(toBundle(extras));
                            // With request code 0 and FLAG_UPDATE_CURRENT, each new order
                            // notification overwrites the extras of the existing PendingIntent, so
                            // tapping an older one also opens with the newest extras.
                            PendingIntent clickPendingIntent =
                                    PendingIntent.getActivity(this, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, ORDER_STATUS_CHANNEL_ID);
                            NotificationCompat.Builder contentBuilder = builder
                                    .setSmallIcon(R.drawable.ic_push_notification)
                                    .setContentTitle(title);
                            contentBuilder.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
                            contentBuilder.setContentIntent(clickPendingIntent);
                            contentBuilder.setAutoCancel(true)
                                    .setDefaults(NotificationCompat.DEFAULT_ALL).setContentText(message);

                            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
                            // Both branches post with id 0, so each new notification replaces
                            // whichever one from this service is currently shown.
                            notificationManager.notify(0, builder.build());
                        }

                        break;
                    }

                    case TYPE_WEBVIEW: {
                        String url = extras.get("webview_url");
                        String webviewTitle = extras.get("webview_title");
                        String notificationTitle = extras.get("title");
                        String notificationBody = extras.get("body");

                        // Unlike the order branch, this branch posts without checking that the
                        // title or body is empty.
                        Intent webviewIntent = IntentsFactory.createWebViewIntent(this, url, webviewTitle);

                        Intent parentIntent = new Intent(this, MainActivity.class);

                        // The stack holds MainActivity's declared parents, then MainActivity
                        // itself, then the web view, so pressing back from the web view lands on
                        // MainActivity.
                        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                        stackBuilder.addParentStack(new ComponentName(this, MainActivity.class));
                        stackBuilder.addNextIntent(parentIntent);
                        stackBuilder.addNextIntent(webviewIntent);

                        // getIntents()[0] below needs at least one intent. If this throws, the
                        // outer catch only logs it and no notification is shown.
                        if (stackBuilder.getIntentCount() == 0) {
                            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
                        }
                        Intent[] stackIntents = stackBuilder.getIntents();
                        // start the stack in a new, cleared task
                        stackIntents[0] = new Intent(stackIntents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                        // getActivities starts the whole array in order as one back stack. The
                        // shared request code 0 with FLAG_UPDATE_CURRENT makes a newer web view
                        // notification update the older one's intents.
                        PendingIntent webviewPendingIntent = PendingIntent.getActivities(this, 0, stackIntents, PendingIntent.FLAG_UPDATE_CURRENT);

                        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, OTHER_CHANNEL_ID);
                        NotificationCompat.Builder contentBuilder = builder
                                .setSmallIcon(R.drawable.ic_push_notification)
                                .setContentTitle(notificationTitle);
                        contentBuilder.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
                        contentBuilder.setContentIntent(webviewPendingIntent);
                        contentBuilder.setAutoCancel(true)
                                .setDefaults(NotificationCompat.DEFAULT_ALL).setContentText(notificationBody);

                        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
                        notificationManager.notify(0, builder.build());
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // A failure anywhere in the handling above is logged here, and control falls through
            // to the broadcast.
            Timber.e(e, "Exception on NotificationHandlerService");
        }

        // forward to any other receiver
        Intent broadcastIntent = new Intent("message_received");
        // The whole RemoteMessage travels as the "message" extra. LocalBroadcastManager delivers
        // it only to receivers registered inside this app's process.
        broadcastIntent.putExtra("message", remoteMessage);
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
    }

    /**
     * Copies each entry as a string extra under the same key. An empty map gives an empty Bundle.
     */
    private static Bundle toBundle(Map<String, String> map) {
        Bundle bundle = new Bundle();
        for (String key : map.keySet()) {
            String value = map.get(key);
            bundle.putString(key, value);
        }
        return bundle;
    }

    /**
     * Only API 26 and above have channels, so on older versions this does nothing. Creating a
     * channel whose id already exists does not add a second one, so calling this more than once is
     * allowed.
     */
    public static void createNotificationChannels(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                String name = context.getString(R.string.channel_order_status_name);
                String description = context.getString(R.string.channel_order_status_description);
                // Order updates get high importance and other notifications get default
                // importance. After a channel exists, the platform keeps the importance it was
                // first created with.
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel mChannel = new NotificationChannel(ORDER_STATUS_CHANNEL_ID, name, importance);
                mChannel.setDescription(description);
                notificationManager.createNotificationChannel(mChannel);

                name = context.getString(R.string.channel_other_name);
                description = context.getString(R.string.channel_other_description);
                importance = NotificationManager.IMPORTANCE_DEFAULT;
                mChannel = new NotificationChannel(OTHER_CHANNEL_ID, name, importance);
                mChannel.setDescription(description);
                notificationManager.createNotificationChannel(mChannel);
            }
        }
    }
}
