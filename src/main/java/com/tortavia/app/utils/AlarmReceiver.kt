package com.tortavia.app.utils

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.tortavia.app.R
import com.tortavia.app.ui.MainActivity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Broadcast receiver class.
 * The function of this class is that allows your app component
 * to send and responds messages to and from the Android system
 * @constructor Create empty Alarm receiver
 */
class AlarmReceiver : BroadcastReceiver() {
    /**
     * Builds and posts the notification on every alarm broadcast. The snooze action targets this
     * same receiver, so tapping it runs this method again and reposts.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val snoozeIntent = Intent(context, AlarmReceiver::class.java)
        snoozeIntent.putExtra(NotificationCompat.EXTRA_NOTIFICATION_ID, 0)
        val snoozePendingIntent: PendingIntent =
            PendingIntent.getBroadcast(context, 0, snoozeIntent, PendingIntent.FLAG_IMMUTABLE)
        val calendar = Calendar.getInstance()
        // Shows the time of delivery, not the scheduled alarm time. HH:mm is 24-hour, so 2:05 pm
        // reads 14:05.
        val currentDate = SimpleDateFormat("EEEE, MMMM d, yyyy", Locale.CANADA)
        val currentTime = SimpleDateFormat("HH:mm", Locale.CANADA)
        val time: String = currentTime.format(calendar.time)
        val date: String = currentDate.format(calendar.time)
        // On Android 8 and later the system drops a notification whose channel is not registered, so
        // channel "1" is registered here first (a no-op once it exists).
        NotificationManagerCompat.from(context).createNotificationChannel(
            NotificationChannelCompat.Builder("1", NotificationManagerCompat.IMPORTANCE_HIGH).setName("Reminders").build())
        val builder = NotificationCompat.Builder(context, "1")
            .setSmallIcon(R.drawable.ic_home)
            .setContentTitle("Notification: It's time!")
            .setContentText("$date  $time")
            .addAction(R.drawable.ic_home, "SNOOZE", snoozePendingIntent)


        val intent = Intent(context, MainActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        builder.setContentIntent(pendingIntent)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The fixed id 0 makes each alarm replace the previous notification instead of stacking.
        notificationManager.notify(0, builder.build())
    }
}
