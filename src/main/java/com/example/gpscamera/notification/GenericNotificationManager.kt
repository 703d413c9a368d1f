/*
 * Turns a push payload into a posted notification. handleGenericNotification ensures the channel
 * exists, then picks a target intent from the model's landing type. It wraps that intent in a
 * PendingIntent and passes it to createNotification, which posts at once and posts again with a
 * big picture once Glide loads the image. An update notification is skipped unless it names a
 * newer version code than the installed one.
 */
package com.example.gpscamera.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.example.gpscamera.AppThemePrefrences
import com.example.gpscamera.R
import com.example.gpscamera.SplashScreen
import java.util.Random

object GenericNotificationManager {

    private val ADMIN_CHANNEL_ID = "admin_channel"
    /**
     * Set in createNotification before the image load starts, because the Glide listener reads it
     * later.
     */
    var notificationManager: NotificationManager? = null

    private fun createNotification(
        context: Context,
        model: NotificationModel,
        pendingIntent: PendingIntent?
    ) {
        val defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val builder = NotificationCompat.Builder(context, ADMIN_CHANNEL_ID)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.gpsappicon))
            .setSmallIcon(R.mipmap.ic_launcher_foreground)
            .setContentTitle(model.title)
            .setContentText(model.body)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setSound(defaultSound)

        // Re-posts the same notification with the big picture once the image has loaded
        Glide.with(context).load(model.big_image).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Only a BitmapDrawable can be turned into the big picture here, so the cast fails
                // for other drawable types.
                val bitmap = (resource as BitmapDrawable).bitmap
                builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
                // The same fixed id 1027 is used as in the first post, so the picture version
                // replaces the text-only one. Each new notification also replaces the previous
                // one.
                notificationManager!!.notify(1027, builder.build())
                return false
            }

        }).submit()

        // submit loads the image in the background, so this text-only post normally appears first.
        // If the load fails, it is the only post.
        notificationManager!!.notify(1027, builder.build())

    }


    /**
     * Creating a channel with an existing id does not add a second one, so this can run before
     * every notification. Below Android O there are no channels.
     */
    private fun createNotificationChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val adminChannelName = "Broadcast notification"
            val adminChannelDescription = "Notification for update"

            val adminChannel = NotificationChannel(
                ADMIN_CHANNEL_ID,
                adminChannelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            adminChannel.description = adminChannelDescription
            context.getSystemService(NotificationManager::class.java)
                .createNotificationChannel(adminChannel)
        }
    }

    private fun getIntentForHome(context: Context?, model: NotificationModel?): Intent? {
        if (context == null || model == null) {
            return null
        }

        val intent = Intent(context, SplashScreen::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // Carries the whole model to the splash screen, so putExtra requires NotificationModel to
        // be Parcelable or Serializable.
        intent.putExtra(NotificationUtils.NOTIFICATION_DATA, model)
        return intent
    }

    private fun getIntentForUpdateAppVersion(
        context: Context?,
        model: NotificationModel?
    ): Intent? {
        if (context == null || model == null) {
            return null
        }

        var notificationVersion = 0
        var currentVersion = 0

        try {
            currentVersion = AppThemePrefrences.getAppVersionCode(context)
            // A non-numeric app_version throws here and returns null, which drops the
            // notification.
            notificationVersion = model.app_version.toInt()

        } catch (error: Exception) {
            return null
        }

        // Example: installed code 100 with payload "100" returns null and nothing is shown, while
        // payload "101" passes.
        if (notificationVersion <= currentVersion) {
            return null
        }

        return Intent(Intent.ACTION_VIEW, Uri.parse(NotificationUtils.app_update_url))
    }



    @JvmStatic
    fun handleGenericNotification(context: Context, model: NotificationModel?) {

        createNotificationChannel(context)

        if (model != null) {
            // when(true) takes the first branch whose test holds. The comparisons ignore case, and
            // a null or unknown landing type falls through to the splash screen.
            val intent = when(true){
                NotificationUtils.LANDING_TYPE_HOME.equals(model.landing_type,true)-> getIntentForHome(context,model)
                // A null here means the version is not newer or cannot be read, and the return
                // leaves without posting.
                NotificationUtils.LANDING_TYPE_UPDATE.equals(model.landing_type,true)-> getIntentForUpdateAppVersion(context,model) ?: return
                else -> getDefaultIntent(context)
            }

            val finalIntent = intent ?: getDefaultIntent(context)
            // The random request code from 0 to 999 keeps PendingIntents of separate notifications
            // apart, so FLAG_UPDATE_CURRENT only overwrites another one's extras when two codes
            // collide.
            val notificationId = Random().nextInt(1000)
            // From Android 12 every PendingIntent needs a mutability flag, so IMMUTABLE is added
            // there.
            val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(context, notificationId, finalIntent,PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            } else {
                PendingIntent.getActivity(context, notificationId, finalIntent,PendingIntent.FLAG_UPDATE_CURRENT)
            }

            createNotification(context, model, pendingIntent)
        }
    }

    private fun getDefaultIntent(context: Context): Intent {
        return Intent(context, SplashScreen::class.java)
    }

}
