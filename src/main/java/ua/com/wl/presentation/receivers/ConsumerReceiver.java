/*
 * Reacts to two broadcast actions after injecting its dependencies from the application. The
 * consumer-profile action builds a one-time ConsumerSyncWorker request, tagged and keyed with the
 * CONSUMER_DATA_SYNC step, and passes it to p_2.D. The bonuses-balance action plays a coin sound,
 * vibrates, or both, according to stored user preferences. Injection runs before the switch
 * because the bonuses branch reads appPreferences. An unknown or missing action is ignored once
 * injection has run.
 */
package ua.com.wl.presentation.receivers;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build.VERSION_CODES;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;

import injection.Injection;

import androidx.core.content.ContextCompat;

import injection.InjectorOwner;

import preferences.AppPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.reflect.p_2;

import ua.com.wl.data.system.FeedbackSettings;
import ua.com.wl.data.system.PlayerCompletionListener;
import ua.com.wl.data.workers.ConsumerSyncWorker;
import ua.com.wl.dongustavo.R;

public final class ConsumerReceiver extends BroadcastReceiver {

    /**
     * Read only in the bonuses branch, so it must be injected before the switch on the action
     * runs.
     */
    public AppPreferences appPreferences;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null context gives nothing to inject from, so the broadcast is dropped before any
        // work.
        if (context == null) {
            return;
        }
        Application app = (Application) context.getApplicationContext();
        // The application must implement InjectorOwner; any other Application subclass fails at
        // once with both class names in the message.
        if (!(app instanceof InjectorOwner)) {
            throw new RuntimeException(String.format("%s does not implement %s", app.getClass().getCanonicalName(), InjectorOwner.class.getCanonicalName()));
        }
        Injection.inject(this, (InjectorOwner) app);

        // A null intent and an intent without an action are treated the same and ignored, but only
        // after injection has happened.
        String action = intent != null ? intent.getAction() : null;
        if (action == null) {
            return;
        }

        switch (action) {
            case "ua.com.wl.dlp.CONSUMER_PROFILE": {
                // The step name is stored under work_step in the input data and is reused as the
                // work tag.
                final ConsumerSyncWorker.WorkStep workStep = ConsumerSyncWorker.WorkStep.CONSUMER_DATA_SYNC;

                final String workTag = workStep.name();
                Map<String, Object> params = new HashMap<>();
                params.put("work_step", workStep.name());
                final Data data = new Data(params);

                Data.toByteArrayInternal(data);

                final BackoffPolicy policy = BackoffPolicy.LINEAR;
                // Constraints.NONE puts no requirement, such as network, on the run.
                final Constraints networkConstraints = Constraints.NONE;

                final WorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(ConsumerSyncWorker.class);
                if (workTag != null) {
                    requestBuilder.addTag(workTag);
                }
                requestBuilder.setInputData(data);
                requestBuilder.setConstraints(networkConstraints);
                // WorkManager's linear backoff adds the 10000 ms base once per attempt. For
                // example, the third retry waits about 30 s.
                requestBuilder.setBackoffCriteria(policy, 10000L, TimeUnit.MILLISECONDS);
                final WorkRequest workRequest = requestBuilder.build();

                // The cast back to OneTimeWorkRequest holds because the builder is a
                // OneTimeWorkRequest.Builder.
                p_2.D(context, "ConsumerSyncWorker", (OneTimeWorkRequest) workRequest);
                break;
            }

            case "ua.com.wl.dlp.BONUSES_BALANCE": {
                final FeedbackSettings appResources = FeedbackSettings.INSTANCE;
                // When the user has never set these preferences, sound defaults to on and
                // vibration to off.
                final boolean isSoundOn = appPreferences.storage.preferences.getBoolean("bonuses_sound", true);
                final boolean isVibrateOn = appPreferences.storage.preferences.getBoolean("bonuses_vibration", false);
                final long vibrationTiming = FeedbackSettings.vibrationDuration;
                if (isSoundOn) {
                    final MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.sound_coins);
                    mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(mediaPlayer));
                    mediaPlayer.start();
                }
                if (isVibrateOn) {
                    final Vibrator vibrator = ContextCompat.getSystemService(context, Vibrator.class);
                    if (vibrator != null && vibrator.hasVibrator()) {
                        // The branch on e_2.z with VERSION_CODES.O separates the VibrationEffect
                        // call, which exists only from API 26, from the older duration-only
                        // vibrate call. Both use FeedbackSettings.vibrationDuration in
                        // milliseconds.
                        if (com.facebook.appevents.ml.e_2.z(VERSION_CODES.O)) {
                            vibrator.vibrate(VibrationEffect.createOneShot(vibrationTiming, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            vibrator.vibrate(vibrationTiming);
                        }
                    }
                }
                break;
            }
            default: {}
        }
    }
}
