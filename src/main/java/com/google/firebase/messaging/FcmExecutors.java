package com.google.firebase.messaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.ImageView;

import androidx.core.app.NotificationCompat;

import com.frontrowofficial.R;
import com.squareup.picasso.Picasso;

import info.ankurpandya.logutils.AppLogHelper;

import sg.briraria.frontrawnative.FrontRowApp;
import sg.briraria.frontrawnative.api.responses.getcountrylist.Country;

/**
 * The app's own small helpers (images, notifications, country ISO codes, logging, amounts).
 */
public class FcmExecutors {

    public static final String CHANNEL_ID = "orders";

    /**
     * Would read config secrets hidden in an image: nothing is decoded here.
     */
    public static String getString1(Bitmap bitmap, String separator) {
        throw new UnsupportedOperationException("Hidden config is not decoded");
    }

    /**
     * Would decode a hidden config value: nothing is decoded here.
     */
    public static String decode1(String value, String specifier) {
        throw new UnsupportedOperationException("Hidden config is not decoded");
    }

    /**
     * Loads the picture at url into the view; a null or empty url leaves the view as it is.
     */
    public static void loadImage(String url, ImageView view) {
        if (url == null || url.trim().isEmpty()) {
            return;
        }
        picasso(view.getContext()).load(url).into(view);
    }

    /**
     * Picasso's shared instance; made here when its content provider has not started (as under
     * Robolectric).
     */
    private static synchronized Picasso picasso(Context context) {
        try {
            return Picasso.get();
        } catch (IllegalStateException e) {
            Picasso picasso = new Picasso.Builder(context.getApplicationContext()).build();
            Picasso.setSingletonInstance(picasso);
            return picasso;
        }
    }

    /**
     * Shows a local notification on the "orders" channel that opens the app. Never throws.
     */
    public static void sendNotification(int id, String title, String message) {
        try {
            Context context = FrontRowApp.getContext();
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        context.getString(R.string.stub_notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.stat_notify_chat)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true);
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch != null) {
                builder.setContentIntent(PendingIntent.getActivity(context, id, launch, PendingIntent.FLAG_IMMUTABLE));
            }
            manager.notify(id, builder.build());
        } catch (Exception e) {
            AppLogHelper.printStackTrace(e);
        }
    }

    /**
     * Gives every country without an ISO code a temporary one ("TMP" + its position), so code
     * comparing ISO codes never meets null.
     */
    public static void appendDummyIsoTemp(Country[] countries) {
        for (int i = 0; i < countries.length; i++) {
            if (countries[i].getIso() == null) {
                countries[i].setIso("TMP" + i);
            }
        }
    }

    public static void log(String tag, String message) {
        AppLogHelper.log('d', tag, message);
    }

    /**
     * prefix, the amount with two decimals, a space and the currency: "-5.00 SGD".
     */
    public static CharSequence append(String prefix, double amount, String currency) {
        return prefix + append(amount, currency);
    }

    /**
     * The amount with two decimals, a space and the currency: "205.00 SGD".
     */
    public static CharSequence append(double amount, String currency) {
        return String.format("%.2f", amount) + " " + currency;
    }
}
