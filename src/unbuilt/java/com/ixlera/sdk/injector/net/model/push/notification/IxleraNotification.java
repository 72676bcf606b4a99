/*
 * Turns a push JSON payload into a posted Android notification. createNotification parses it with
 * Gson into a notification, campaign and buttons. displayNotification then fills a
 * NotificationCompat builder with channel, content, image or text style, sound, tap action,
 * buttons and dismiss intent. postNotification registers both channels, posts under a random id
 * and tracks the view. If posting throws IllegalArgumentException, the build is redone without the
 * image. Taps and button presses become PendingIntents that open activities from Android 12 and
 * send broadcasts before it, each carrying the campaign and a copy of the push data.
 */
package com.ixlera.sdk.injector.net.model.push.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.NotificationDefaults;
import com.ixlera.sdk.PushEventNotifier;
import pl.jaltavik.eobuwieapp.R;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.utils.SystemUtils;
import com.ixlera.sdk.core.utils.ViewUtils;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.model.CustomEvent;
import com.ixlera.sdk.injector.IxleraPushKeys;
import com.ixlera.sdk.injector.net.model.Action;
import com.ixlera.sdk.injector.net.model.ActionType;
import com.ixlera.sdk.injector.net.model.Campaign;
import com.ixlera.sdk.injector.net.model.push.model.notification.NotificationButton;
import com.ixlera.sdk.injector.net.model.push.model.notification.Priority;
import com.ixlera.sdk.injector.receiver.ActionButtonClickReceiver;
import com.ixlera.sdk.injector.receiver.NotificationActionButtonClickReceiver;
import com.ixlera.sdk.injector.receiver.NotificationClickReceiver;
import com.ixlera.sdk.injector.receiver.NotificationDismissReceiver;
import com.ixlera.sdk.injector.receiver.NotificationOpenedReceiver;
import com.ixlera.sdk.injector.ui.handler.InjectorActionHandler;

import java.io.IOException;
import java.net.MalformedURLException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.core.app.NotificationCompat;

/**
 * Gson target for the push JSON. The three serialized fields are filled by reflection and read
 * only through the private getters in createNotification.
 */
@SuppressWarnings("unused")
public class IxleraNotification {

    /**
     * Event names sent to Tracker: VIEW after a notification is posted, NOT_VIEW when
     * notifications are off for the app, and IMAGE_TIMEOUT when the image fails to load.
     */
    public interface CampaignKey {
        String IMAGE_TIMEOUT = "push.imageTimeout";
        String IMAGE_URL_ERROR = "push.imageUrlError";
        String VIEW = "push.view";
        String NOT_VIEW = "push.notView";
    }

    @SerializedName("notification")
    private ComplexNotification notification;
    @SerializedName("campaign")
    private Campaign campaign;
    @SerializedName("buttons")
    private List<NotificationButton> buttons;

    /**
     * Activity classes placed last in the PendingIntent.getActivities arrays, so they open on top
     * of the app or link intent on Android 12 and later.
     */
    private static final Class<?> openedReceiverClass = NotificationOpenedReceiver.class;
    private static final Class<?> actionButtonReceiverClass = NotificationActionButtonClickReceiver.class;

    private ComplexNotification getNotification() {
        return notification;
    }

    private Campaign getCampaign() {
        return campaign;
    }

    private List<NotificationButton> getButtons() {
        return buttons;
    }

    /**
     * Builds the notification, image included, in a fixed order: channels first so the builder has
     * a channel id, then title, image or body, priority, sound, tap action, buttons and dismiss
     * intent, and finally posting.
     */
    private static void displayNotification(
            final Campaign notificationCampaign,
            @NonNull final ComplexNotification notification,
            final List<NotificationButton> buttons,
            final Map<String, String> data,
            final Context context,
            String defaultChannelKey,
            String defaultChannelName,
            String highPriorityChannelKey,
            String highPriorityChannelName,
            final Integer notificationId
    ) {
        // The builder starts on the default channel key, and createChannels moves it to the
        // priority-based channel id a few lines later.
        NotificationCompat.Builder notificationCompat = new NotificationCompat.Builder(context, defaultChannelKey);
        final int icon = NotificationDefaults.getNotificationIcon();
        // The color resource is resolved through the application context with a null theme, not
        // through the context passed in.
        final int color = Ixlera.getApplicationContext().getResources().getColor(NotificationDefaults.getNotificationColor(), null);
        IxleraNotificationChannels channels = createChannels(notificationCompat, notification.getPriority(), defaultChannelKey, defaultChannelName, highPriorityChannelKey, highPriorityChannelName);
        notificationCompat.setSmallIcon(icon);
        notificationCompat.setColor(color);

        if (notification.hasTitle()) {
            notificationCompat.setContentTitle(notification.getTitle());
        }

        // With an icon URL, applyLargeImage also places the body. So the BigTextStyle branch runs
        // only for pushes without an image.
        if (notification.hasIcon()) {
            applyLargeImage(
                    notificationCompat,
                    notification.getIcon(),
                    notification.getBody(),
                    notification.getTitle(),
                    context, notificationCampaign
            );
        } else if (notification.hasBody()) {
            NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
            bigText.bigText(notification.getBody());
            notificationCompat.setStyle(bigText);
            notificationCompat.setContentText(notification.getBody());
        }

        if (notification.hasPriority()) {
            setPriority(notificationCompat, notification.getPriority());
        }

        // Sound must be set before postNotification, because setSound2 writes it onto the channel
        // objects that postNotification registers later.
        if (notification.hasSound()) {
            setSound2(notificationCompat, notification.getSound(), context, channels);
        }

        if (notification.hasAction()) {
            setContentAction(notificationCompat, notification.getAction(), context, data, notificationCampaign);
        }

        if (buttons != null && !buttons.isEmpty()) {
            addButtons(notificationCompat, buttons, context, data, notificationCampaign, notificationId);
        }

        // A dismiss intent is attached only when there is a campaign, because createDismissIntent
        // uses the campaign's variant id as its request code.
        if (notificationCampaign != null) {
            notificationCompat.setDeleteIntent(IxleraNotification.createDismissIntent(Ixlera.getApplicationContext(), notificationCampaign, data));
        }

        // Auto-cancel removes the notification from the shade once it is tapped.
        notificationCompat.setAutoCancel(true);
        try {
            IxleraNotification.postNotification(notificationCampaign, notificationCompat, context, notification.getPriority(), channels, data, notificationId);
        } catch (IllegalArgumentException illegalArgumentExceptionException) {
            // An IllegalArgumentException from build or notify is tracked as client.pushException.
            // The notification is then rebuilt from scratch without the image, reusing the
            // resolved icon and color and the same id, data and buttons.
            IxleraNotification.trackException(illegalArgumentExceptionException.toString(), notificationCampaign);
            displayNotificationWithIcon(
                    notificationCampaign,
                    notification,
                    buttons,
                    data,
                    context,
                    icon,
                    color,
                    defaultChannelKey,
                    defaultChannelName,
                    highPriorityChannelKey,
                    highPriorityChannelName,
                    notificationId);
        }
    }

    /**
     * Repeats the displayNotification build but leaves out applyLargeImage, so a body always goes
     * into BigTextStyle. Its postNotification call has no catch, so a second
     * IllegalArgumentException reaches the caller of createNotification.
     */
    private static void displayNotificationWithIcon(
            final Campaign notificationCampaign,
            @NonNull final ComplexNotification notification,
            final List<NotificationButton> buttons,
            final Map<String, String> data,
            final Context context,

            final int icon,
            final int color,
            String defaultChannelKey,
            String defaultChannelName,
            String highPriorityChannelKey,
            String highPriorityChannelName,
            final Integer notificationId) {

        // A new builder is needed because the first one still holds the custom views and style
        // that applyLargeImage set.
        NotificationCompat.Builder notificationCompat = new NotificationCompat.Builder(context, defaultChannelKey);
        final IxleraNotificationChannels channels = createChannels(notificationCompat, notification.getPriority(), defaultChannelKey, defaultChannelName, highPriorityChannelKey, highPriorityChannelName);
        notificationCompat.setSmallIcon(icon);
        notificationCompat.setColor(color);

        if (notification.hasTitle()) {
            notificationCompat.setContentTitle(notification.getTitle());
        }

        if (notification.hasBody()) {
            NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
            bigText.bigText(notification.getBody());
            notificationCompat.setStyle(bigText);
            notificationCompat.setContentText(notification.getBody());
        }

        if (notification.hasPriority()) {
            IxleraNotification.setPriority(notificationCompat, notification.getPriority());
        }

        if (notification.hasSound()) {
            setSound2(notificationCompat, notification.getSound(), context, channels);
        }

        if (notification.hasAction()) {
            IxleraNotification.setContentAction(notificationCompat, notification.getAction(), context, data, notificationCampaign);
        }

        if (buttons != null && !buttons.isEmpty()) {
            IxleraNotification.addButtons(notificationCompat, buttons, context, data, notificationCampaign, notificationId);
        }

        if (notificationCampaign != null) {
            notificationCompat.setDeleteIntent(IxleraNotification.createDismissIntent(Ixlera.getApplicationContext(), notificationCampaign, data));
        }

        notificationCompat.setAutoCancel(true);
        IxleraNotification.postNotification(notificationCampaign, notificationCompat, context, notification.getPriority(), channels, data, notificationId);

    }

    private static Uri getResourceUri(int resourceId, Context context) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                + "://"
                + context.getPackageName()
                + "/"
                + resourceId
        );
    }

    private static Uri getRawResourceUri(String resourceIdentifier, Context context) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                + "://"
                + context.getPackageName()
                + "/raw/"
                + resourceIdentifier
        );
    }


    /**
     * "default" selects the system default notification sound, and any other value is read as a
     * raw resource name. When channels are given, the URI and notification audio attributes go on
     * both channel objects and the builder is left alone. Without channels, the sound is set on
     * the builder, and any failure there is only printed.
     */
    private static void setSound2(NotificationCompat.Builder notificationCompat, @NonNull String optionalSound, Context context, IxleraNotificationChannels channels) {
        if (channels != null) {
            Uri soundUri;

            if ("default".equals(optionalSound)) {
                soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            } else {
                soundUri = IxleraNotification.getRawResourceUri(optionalSound, context);
            }

            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            // Both channels get the sound because postNotification registers both and picks the
            // one to use from the priority.
            channels.getDefaultNotificationChanel().setSound(soundUri, attributes);
            channels.getHighPriorityNotificationChannel().setSound(soundUri, attributes);
            return;
        }

        try {
            if ("default".equals(optionalSound)) {
                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                // When getDefaultUri returns null, setSound is skipped and the builder keeps no
                // sound.
                if (soundUri != null) {
                    notificationCompat.setSound(soundUri);
                }
            } else {
                // getIdentifier returns 0 when no raw resource has this name, and the resulting
                // URI then ends in /0.
                int soundResId = context.getResources().getIdentifier(optionalSound, "raw", context.getPackageName());
                notificationCompat.setSound(IxleraNotification.getResourceUri(soundResId, context));
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Both channels are always built so that postNotification can register them together. UNKNOWN
     * and NORMAL go to the default channel and every other priority goes to the high one, the same
     * split as IxleraNotificationChannels.getCurrentChannel.
     */
    private static IxleraNotificationChannels createChannels(NotificationCompat.Builder notificationCompat, @NonNull Priority priority, String defaultChannelId, String defaultChannelName, String highPriorityChannelId, String highPriorityChannelName) {
        String currentChannel;

        // Importance is fixed per channel: IMPORTANCE_DEFAULT for the default id and
        // IMPORTANCE_HIGH for the high-priority id. On Android 8 and later, priority takes effect
        // through which channel is chosen.
        NotificationChannel defaultNotificationChanel = new NotificationChannel(defaultChannelId, defaultChannelName, NotificationManager.IMPORTANCE_DEFAULT);
        NotificationChannel highPriorityNotificationChannel = new NotificationChannel(highPriorityChannelId, highPriorityChannelName, NotificationManager.IMPORTANCE_HIGH);
        IxleraNotificationChannels ixleraNotificationChannels = new IxleraNotificationChannels(defaultNotificationChanel, highPriorityNotificationChannel);

        if (priority == Priority.UNKNOWN || priority == Priority.NORMAL) {
            currentChannel = defaultChannelId;
        } else {
            currentChannel = highPriorityChannelId;
        }
        // postNotification sets the channel id on the builder again, to this same value.
        notificationCompat.setChannelId(currentChannel);

        return ixleraNotificationChannels;
    }

    /**
     * Applies the image to the notification builder: custom collapsed and expanded
     * views when there is a body, a big picture style otherwise.
     *
     * @param builder          builder to apply
     * @param iconUrl          notification image
     * @param notificationBody notification description
     * @param context          app context
     */
    private static void applyLargeImage(NotificationCompat.Builder builder, @NonNull String iconUrl, String notificationBody, String notificationTitle, Context context, Campaign campaign) {
        try {
            // Content text goes on the builder before the image fetch, so it is already in place
            // if ViewUtils.getBitmap throws.
            builder.setContentText(notificationBody);

            Bitmap icon = ViewUtils.getBitmap(context, iconUrl);
            // DecoratedCustomViewStyle keeps the system header and actions around the two custom
            // layouts, which show the title and body next to the image.
            if (notificationBody != null) {
                builder.setCustomContentView(IxleraNotification.createCollapsedView(context, icon, notificationBody, notificationTitle));
                builder.setCustomBigContentView(IxleraNotification.createExpandedView(context, icon, notificationBody, notificationTitle));
                builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
            } else {
                // Without a body, the fetched image is the large icon, and BigPictureStyle gets a
                // 1x1 ARGB_8888 bitmap as its picture, which is fully transparent when created.
                NotificationCompat.BigPictureStyle bigPicture = new NotificationCompat.BigPictureStyle();
                bigPicture.bigLargeIcon(icon);
                Bitmap blank = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                bigPicture.bigPicture(blank);
                builder.setLargeIcon(icon);
                builder.setStyle(bigPicture);
            }

        } catch (IllegalStateException | MalformedURLException e) {
            // MalformedURLException is an IOException, so catching it in this first clause keeps a
            // bad URL from being tracked as an image timeout. Both clauses fall back to
            // BigTextStyle with the body.
            e.printStackTrace();
            NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
            bigText.bigText(notificationBody);
            builder.setStyle(bigText);
            builder.setContentText(notificationBody);
        } catch (Resources.NotFoundException | IOException | IllegalArgumentException exception) {
            // A missing resource, an I/O failure or an illegal argument while loading is sent as
            // an IMAGE_TIMEOUT event with the exception text before the text fallback.
            exception.printStackTrace();
            // trackImageTimeout also accepts a push without a campaign.
            trackImageTimeout(exception, campaign);
            NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
            bigText.bigText(notificationBody);
            builder.setStyle(bigText);
            builder.setContentText(notificationBody);
        }
    }

    /**
     * Scales the image to 60 dp high and keeps its aspect ratio. At density 2.0, imageHeight is
     * 120 px. A 400x200 bitmap gets width 400*120/200 = 240, and scaleBitmap then gives height
     * 200*240/400 = 120.
     */
    @NonNull
    private static RemoteViews createCollapsedView(Context context, Bitmap icon, String notificationBody, String notificationTitle) {
        int imageHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        icon = scaleBitmap(icon, (int) ((float) icon.getWidth() * imageHeight / icon.getHeight()));
        RemoteViews collapsedView = new RemoteViews(context.getPackageName(), R.layout.ixlera_custom_collapsed_notification_layout);
        collapsedView.setImageViewBitmap(R.id.big_large_image, icon);
        collapsedView.setTextViewText(R.id.notification_body, notificationBody);
        collapsedView.setTextViewText(R.id.notification_title, notificationTitle);
        return collapsedView;
    }

    /**
     * Scales the image to the full screen width in pixels. With widthPixels 1080, a 400x200 bitmap
     * becomes 1080x540.
     */
    @NonNull
    private static RemoteViews createExpandedView(Context context, Bitmap icon, String notificationBody, String notificationTitle) {
        int imageWidth = context.getResources().getDisplayMetrics().widthPixels;
        icon = scaleBitmap(icon, imageWidth);
        RemoteViews expandedView = new RemoteViews(context.getPackageName(), R.layout.ixlera_custom_expanded_notification);
        expandedView.setImageViewBitmap(R.id.expanded_image, icon);
        expandedView.setTextViewText(R.id.notification_body, notificationBody);
        expandedView.setTextViewText(R.id.notification_title, notificationTitle);
        return expandedView;
    }

    /**
     * The height is computed in float from the original ratio and then truncated to int. Scaling
     * 300x200 to width 100 gives 66.67, stored as 66.
     */
    private static Bitmap scaleBitmap(Bitmap icon, int imageWidth) {
        int width = icon.getWidth();
        float targetHeight = (float) icon.getHeight() * imageWidth / width;
        return Bitmap.createScaledBitmap(icon, imageWidth, (int) targetHeight, true);
    }

    /**
     * Actions
     */

    private static void setContentAction(NotificationCompat.Builder notificationCompat, @NonNull Action action, Context context, Map<String, String> data, Campaign campaign) {
        // Sets what a tap on the notification does. A null PendingIntent leaves the builder
        // without a content intent.
        PendingIntent pendingItem = IxleraNotification.createPendingActionIntent(action, context, data, campaign);

        if (pendingItem != null) {
            notificationCompat.setContentIntent(pendingItem);
        }
    }

    /**
     * Adds one action per button that has both text and an action and skips the rest. Icon 0 means
     * the action shows no icon. Each button gets its own PendingIntent with a random request code,
     * so buttons do not overwrite each other's extras.
     */
    private static void addButtons(NotificationCompat.Builder notificationCompat, List<NotificationButton> buttons, final Context context, final Map<String, String> data, final Campaign campaign, final Integer notificationId) {

        for (NotificationButton button : buttons) {
            if (button.getText() != null && button.getAction() != null) {
                PendingIntent pendingIntent = IxleraNotification.createPendingButtonIntent(button, context, data, campaign, notificationId);
                if (pendingIntent != null) {
                    notificationCompat.addAction(0, button.getText(), pendingIntent);
                    notificationCompat.setAutoCancel(true);
                }
            }
        }
    }


    /**
     * From Android 12 (S), an app may not start an activity from a receiver launched by a
     * notification tap, so from S the tap opens activities directly. Earlier versions send a
     * broadcast to NotificationClickReceiver.
     */
    private static PendingIntent createPendingActionIntent(@NonNull final Action action, final Context context, final Map<String, String> data, final Campaign campaign) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return IxleraNotification.createActionActivityIntent(action, context, data, campaign);
        } else {
            return IxleraNotification.createActionBroadcastIntent(action, context, data, campaign);
        }
    }

    /**
     * The PendingIntent opens two activities. The first is the app launch intent when an injector
     * listener is registered, otherwise the deep link, URL or in-app intent for the action.
     * openedReceiverClass comes last, so it opens on top with the campaign, a HashMap copy of
     * data, the action type and item, and the listener flag.
     */
    private static PendingIntent createActionActivityIntent(@NonNull Action action, Context context, Map<String, String> data, Campaign campaign) {
        ActionType actionType = action.getType();
        String actionItem = action.getItem();
        HashMap<String, String> dataCopy = new HashMap<>(data);
        Intent intent = new Intent(context, openedReceiverClass);
        Bundle bundle = new Bundle();
        bundle.putSerializable("campaign", campaign);
        bundle.putSerializable("data", dataCopy);
        bundle.putSerializable("actionType", actionType);
        bundle.putString("actionItem", actionItem);
        bundle.putBoolean("injectorCallbacksRegistered", InjectorActionHandler.isInjectorListenerAvailable());
        intent.putExtras(bundle);

        // The request code is the campaign variant id, or 0 with no campaign. PendingIntent
        // matching ignores extras, so two pushes of one variant share a PendingIntent, and
        // FLAG_UPDATE_CURRENT gives it the newer extras. FLAG_IMMUTABLE is set because Android 12
        // requires a PendingIntent to state its mutability.
        final int requestCode = campaign != null ? campaign.getVariantId() : 0;
        return PendingIntent.getActivities(context,
                requestCode,
                new Intent[]{InjectorActionHandler.isInjectorListenerAvailable() ?
                        IxleraNotification.createLaunchIntent(dataCopy) :
                        createActionIntent(actionType, actionItem, dataCopy), intent},
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Android 11 and earlier path. NotificationClickReceiver gets the campaign, action type and
     * item, the listener flag and a HashMap copy of data. The cast picks the Serializable overload
     * of putExtra, which a plain Map does not match.
     */
    private static PendingIntent createActionBroadcastIntent(@NonNull Action action, Context context, Map<String, String> data, Campaign campaign) {
        ActionType actionType = action.getType();
        String actionItem = action.getItem();
        Intent intent = new Intent(context, NotificationClickReceiver.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("campaign", campaign);
        intent.putExtras(bundle);
        intent.putExtra("actionType", actionType);
        intent.putExtra("actionItem", actionItem);
        intent.putExtra("injectorCallbacksRegistered", InjectorActionHandler.isInjectorListenerAvailable());
        data = new HashMap<>(data);
        intent.putExtra("data", (HashMap<String, String>) data);
        // Uses the same variant-id request code rule as createActionActivityIntent, so pushes of
        // one variant share and update one broadcast.
        final int requestCode = campaign != null ? campaign.getVariantId() : 0;
        return PendingIntent.getBroadcast(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
    }

    /**
     * Chooses the target by action type. DEEP_LINK and OPEN_URL need a non-null item, and
     * OPEN_IN_APP uses the app launch intent. Any other case keeps an empty Intent. The map is
     * then filtered: only the issuer key and keys that isIxleraKey rejects become string extras.
     * The map must not be null.
     */
    private static Intent createDeepLinkOrUrlIntent(ActionType mActionType, String actionItem, Map<String, String> additional) {
        Intent intent = new Intent();
        if (ActionType.DEEP_LINK == mActionType && actionItem != null) {
            intent = SystemUtils.createDeepLinkIntent(actionItem, Ixlera.getApplicationContext().getPackageName());
        } else if (ActionType.OPEN_URL == mActionType && actionItem != null) {
            intent = SystemUtils.createOpenUrlIntent(actionItem);
        } else if (ActionType.OPEN_IN_APP == mActionType) {
            Context context = Ixlera.getApplicationContext();
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // setPackage(null) clears the package set on the launcher intent. NEW_TASK lets the
            // intent start from outside an activity, and RESET_TASK_IF_NEEDED applies when an
            // existing task is brought forward.
            intent.setPackage(null)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }
        for (String key : additional.keySet()) {
            if (IxleraPushKeys.ISSUER.getKey().equals(key) || !IxleraPushKeys.isIxleraKey(key))
                intent.putExtra(key, additional.get(key));
        }
        return intent;
    }

    /**
     * Chooses the target the same way as createDeepLinkOrUrlIntent, but accepts a null data map
     * and then adds no extras.
     */
    private static Intent createActionIntent(ActionType mActionType, String actionItem, Map<String, String> data) {
        Intent intent = new Intent();
        if (ActionType.DEEP_LINK == mActionType && actionItem != null) {
            intent = SystemUtils.createDeepLinkIntent(actionItem, Ixlera.getApplicationContext().getPackageName());
        } else if (ActionType.OPEN_URL == mActionType && actionItem != null) {
            intent = SystemUtils.createOpenUrlIntent(actionItem);
        } else if (ActionType.OPEN_IN_APP == mActionType) {
            Context context = Ixlera.getApplicationContext();
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            intent.setPackage(null)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }

        if (null != data) {
            for (String key : data.keySet()) {
                if (IxleraPushKeys.ISSUER.getKey().equals(key) || !IxleraPushKeys.isIxleraKey(key))
                    intent.putExtra(key, data.get(key));
            }
        }

        return intent;

    }

    /**
     * Always returns the app launch intent, with the same flags and key filter as the other
     * builders. A null map is allowed.
     */
    private static Intent createLaunchIntent(Map<String, String> additional) {
        Context context = Ixlera.getApplicationContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.setPackage(null)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        if (null != additional) {
            for (String key : additional.keySet()) {
                if (IxleraPushKeys.ISSUER.getKey().equals(key) || !IxleraPushKeys.isIxleraKey(key))
                    intent.putExtra(key, additional.get(key));
            }
        }

        return intent;
    }


    /**
     * Buttons
     */

    private static PendingIntent createPendingButtonIntent(@NonNull NotificationButton button, Context context, Map<String, String> additional, Campaign campaign, Integer notificationId) {
        // Applies the same Android 12 split as createPendingActionIntent, for action buttons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return IxleraNotification.createButtonActivityIntent(button, context, additional, campaign, notificationId);
        } else {
            return IxleraNotification.createButtonBroadcastIntent(button, context, additional, campaign, notificationId);
        }
    }

    /**
     * Works like createActionActivityIntent, but puts actionButtonReceiverClass on top and adds
     * the button title, action item and notification id. The id is the same one passed to notify.
     * A random request code keeps each button's PendingIntent distinct.
     */
    private static PendingIntent createButtonActivityIntent(@NonNull NotificationButton button,
                                                            Context context,
                                                            Map<String, String> additional,
                                                            Campaign campaign,
                                                            Integer notificationId) {


        ActionType actionType = button.getAction().getType();
        String actionItem = button.getAction().getItem();
        HashMap<String, String> data = new HashMap<>(additional);
        Intent intent = new Intent(context, actionButtonReceiverClass);
        Bundle bundle = new Bundle();
        bundle.putSerializable("campaign", campaign);
        bundle.putString("actionButtonTitle", button.getText());
        bundle.putSerializable("data", data);
        bundle.putSerializable("actionType", actionType);
        bundle.putString("actionButtonItem", actionItem);
        // putInt unboxes notificationId, so it must be non-null. createNotification always
        // supplies one.
        bundle.putInt("notificationId", notificationId);
        bundle.putBoolean("injectorCallbacksRegistered", InjectorActionHandler.isInjectorListenerAvailable());
        intent.putExtras(bundle);

        return PendingIntent.getActivities(
                context,
                new SecureRandom().nextInt(Integer.MAX_VALUE),
                new Intent[]{InjectorActionHandler.isInjectorListenerAvailable() ?
                        IxleraNotification.createAppLaunchIntent(data) :
                        createDeepLinkOrUrlIntent(actionType, actionItem, data), intent},
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Same as createLaunchIntent, except the data map must not be null.
     */
    private static Intent createAppLaunchIntent(Map<String, String> data) {
        Intent intent = new Intent();
        Context context = Ixlera.getApplicationContext();
        intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.setPackage(null)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        for (String key : data.keySet()) {
            if (IxleraPushKeys.ISSUER.getKey().equals(key) || !IxleraPushKeys.isIxleraKey(key))
                intent.putExtra(key, data.get(key));
        }
        return intent;
    }

    /**
     * Button path for Android 11 and earlier, sent to ActionButtonClickReceiver. The filtered data
     * goes in both as the "data" HashMap and as flat string extras. FLAG_CANCEL_CURRENT with a
     * random request code gives each button a fresh PendingIntent.
     */
    private static PendingIntent createButtonBroadcastIntent(@NonNull NotificationButton button, Context context, Map<String, String> additional, Campaign campaign, Integer notificationId) {

        ActionType actionType = button.getAction().getType();
        String actionItem = button.getAction().getItem();
        Intent intent = new Intent(context, ActionButtonClickReceiver.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("campaign", campaign);
        intent.putExtra("actionType", actionType);
        intent.putExtra("actionButtonItem", actionItem);
        intent.putExtra("actionButtonTitle", button.getText());
        intent.putExtra("injectorCallbacksRegistered", InjectorActionHandler.isInjectorListenerAvailable());
        bundle.putInt("notificationId", notificationId);
        // putExtras copies the bundle entries now, so campaign and notificationId must already be
        // in the bundle at this point.
        intent.putExtras(bundle);
        Map<String, String> data = new HashMap<>(additional);
        intent.putExtra("data", (HashMap<String, String>) data);
        for (String key : data.keySet()) {
            if (IxleraPushKeys.ISSUER.getKey().equals(key) || !IxleraPushKeys.isIxleraKey(key))
                intent.putExtra(key, data.get(key));
        }

        int requestCode = new SecureRandom().nextInt(Integer.MAX_VALUE);

        return PendingIntent.getBroadcast(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Passes getPriorityValue to the builder. On Android 8 and later, the channel importance
     * applies instead of this value.
     */
    private static void setPriority(NotificationCompat.Builder builder, @NonNull Priority mPriority) {
        builder.setPriority(mPriority.getPriorityValue());
    }

    /**
     * Broadcasts to NotificationDismissReceiver when the user removes the notification, with the
     * campaign and a copy of data. The campaign must be non-null because its variant id is the
     * request code, and displayNotification checks this before calling.
     */
    private static PendingIntent createDismissIntent(Context context, Campaign campaign, Map<String, String> data) {
        HashMap<String, String> dataCopy = new HashMap<>(data);
        Intent intent = new Intent(context, NotificationDismissReceiver.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("campaign", campaign);
        bundle.putSerializable("data", dataCopy);
        intent.putExtras(bundle);

        return PendingIntent.getBroadcast(
                context.getApplicationContext(),
                campaign.getVariantId(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * nextInt(Integer.MAX_VALUE) returns 0 to Integer.MAX_VALUE - 1, so ids are never negative.
     * Two pushes that draw the same id replace each other.
     */
    private static int generateNotificationId() {
        SecureRandom random = new SecureRandom();
        return random.nextInt(Integer.MAX_VALUE);
    }

    /**
     * Posts only when notifications are enabled for the app. Otherwise nothing is shown and
     * NOT_VIEW is tracked.
     */
    private static void postNotification(final Campaign campaign,
                                         NotificationCompat.Builder notificationCompat,
                                         Context context,
                                         Priority priority,
                                         IxleraNotificationChannels channels, Map<String, String> data,
                                         Integer notificationId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager.areNotificationsEnabled()) {
            List<NotificationChannel> notificationChannels = new ArrayList<>();
            // Both channels are registered before notify, because on Android 8 and later a
            // notification on a channel that does not exist is not shown. Registering an existing
            // id again leaves its importance and sound as they were.
            if (null != channels) {
                notificationChannels.add(channels.getDefaultNotificationChanel());
                notificationChannels.add(channels.getHighPriorityNotificationChannel());
                notificationManager.createNotificationChannels(notificationChannels);
                // Sets the channel id again through getCurrentChannel, which uses the same split
                // as createChannels.
                NotificationChannel currentNotificationChannel = channels.getCurrentChannel(priority);
                notificationCompat.setChannelId(currentNotificationChannel.getId());
            }

            // The view event is tracked after notify, so it is not sent when build or notify
            // throws into the fallback.
            notificationManager.notify(notificationId, notificationCompat.build());
            trackPushEvent(campaign, CampaignKey.VIEW, data);
        } else {
            trackNotViewed(campaign);
        }
    }

    /**
     * Sends nothing without a campaign or a campaign title. Otherwise it notifies
     * PushEventNotifier with a copy of data and sends a CustomEvent named campaignKey with the
     * title and the campaign params.
     */
    private static void trackPushEvent(Campaign campaign, String campaignKey, Map<String,String> data) {
        if (campaign != null) {
            if (campaign.getTitle() != null) {
                HashMap<String,String> dataCopy = new HashMap<>(data);
                PushEventNotifier.getInstance().notifyPushClicked("push.view",campaign,dataCopy);
                CustomEvent customEvent = new CustomEvent(campaignKey, campaign.getTitle(), campaign.buildParams());
                Tracker.send(customEvent);
            }
        }
    }

    /**
     * The NOT_VIEW event carries the campaign params plus reason "No system permission". It is
     * skipped without a campaign or title.
     */
    private static void trackNotViewed(Campaign campaign) {
        if (campaign != null) {
            if (campaign.getTitle() != null) {
                CustomEvent customEvent = new CustomEvent(CampaignKey.NOT_VIEW, campaign.getTitle(),
                        campaign.createBuilder().add("reason", "No system permission").build());
                Tracker.send(customEvent);
            }
        }
    }

    /**
     * Unlike the other trackers, this one sends even without a campaign, with null params in that
     * case.
     */
    private static void trackException(String exception, Campaign campaign) {
        CustomEvent event = new CustomEvent("client.pushException", exception, campaign != null ?
                campaign.buildParams() : null);

        Tracker.send(event);
    }

    /**
     * Event name and value are both IMAGE_TIMEOUT. The params carry the exception text only when
     * there is a campaign.
     */
    private static void trackImageTimeout(Exception exception, Campaign campaign) {
        CustomEvent event = new CustomEvent(CampaignKey.IMAGE_TIMEOUT, CampaignKey.IMAGE_TIMEOUT,
                campaign != null ? campaign.createBuilder()
                        .add("exception", exception.toString())
                        .build() : null);

        Tracker.send(event);
    }

    /**
     * The id is generated once and used for notify, the retry and every button intent. A Gson
     * failure is printed and swallowed. A null result or a missing notification object shows
     * nothing, while campaign and buttons may be null.
     */
    public static void createNotification(@NonNull String notification, Map<String, String> data, Gson gson, final Context context, String defaultChannelKey,
                                          String defaultChannelName, String highPriorityChannelKey,
                                          String highPriorityChannelName) {


        final Integer notificationId = generateNotificationId();

        IxleraNotification mNotification = null;
        try {
            mNotification = gson.fromJson(notification, IxleraNotification.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mNotification != null) {
            Campaign notificationCampaign = mNotification.getCampaign();
            ComplexNotification notification1 = mNotification.getNotification();
            List<NotificationButton> buttons = mNotification.getButtons();
            if (notification1 != null) {
                IxleraNotification.displayNotification(
                        notificationCampaign,
                        notification1,
                        buttons,
                        data,
                        context,
                        defaultChannelKey,
                        defaultChannelName,
                        highPriorityChannelKey,
                        highPriorityChannelName,
                        notificationId
                );
            }
        }

    }

}
