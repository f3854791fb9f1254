/*
 * Sets up the process at launch and keeps app-wide state that screens share. onCreate publishes
 * the instance, builds the lazy component through the WorkManager configuration, and then calls
 * setup on it. It also forwards network status into networkStatus and sends the user to
 * AuthActivity on auth session events. It then creates the notification channel, forces the light
 * theme and schedules token refresh work.
 */
package ua.com.wl.core

import android.content.Intent
import android.graphics.Color
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.multidex.MultiDexApplication
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import app.storage.PreferencesModule as StateBindingAdapters

import com.afollestad.materialdialogs.utils.a_2
import com.facebook.appevents.ml.d
import com.facebook.appevents.ml.e_2
import com.google.android.gms.measurement.internal.y

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import app.helpers.AppUtils
import app.injection.AppComponent
import app.injection.AppModule
import app.lifecycle.ActivityCallbacks
import app.adapters.AdaptersModule as AppComponentModule
import startup.StartupInitializer

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.e0_2
import kotlinx.coroutines.launch

import ua.com.wl.data.system.NetworkHelper
import ua.com.wl.data.workers.RefreshTokenWorker
import ua.com.wl.dlp.domain.interactors.events.AuthEvents
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.auth.AuthActivity
import ua.com.wl.utils.CoroutineDispatchers
import ua.makovskyi.notificator.data.CapturePolicy
import ua.makovskyi.notificator.data.Importance
import ua.makovskyi.notificator.data.LightSettings
import ua.makovskyi.notificator.data.notificationAlarm
import ua.makovskyi.notificator.data.notificationChannel
import ua.makovskyi.notificator.support.NotificatorSupport
import injection.InjectorOwner

class App : MultiDexApplication(), InjectorOwner, Configuration.Provider {

    companion object {
        const val DEFAULT_VALUE = 0

        /** The running app, for code that is handed no context (the navigation helpers' sign-out). */
        lateinit var instance: App
    }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate() {
        super.onCreate()
        // This runs before every later step, so code reached from them can already read
        // App.instance.
        instance = this
        StartupInitializer.initialize(this)
        // getWorkManagerConfiguration reads component, so this is where the lazy component is
        // first built, before setup is called on it.
        WorkManager.initialize(this, getWorkManagerConfiguration())
        component.setup(this)

        registerActivityLifecycleCallbacks(ActivityCallbacks())

        val networkHelper = NetworkHelper(this)

        networkHelper.registerCallback()

        // observeForever has no lifecycle owner, so this forwarding lasts for the whole process;
        // postValue hands each value to the main thread.
        networkHelper.statusLiveData.observeForever { networkStatus.postValue(it) }

        // The scope uses a plain Job, so an exception escaping this collector cancels the whole
        // scope.
        scope.launch {
            component.getAuthRepository().eventsFlow().collect { event ->
                when (event) {
                    is AuthEvents.SessionEvent -> {
                        val intent = Intent(this@App, AuthActivity::class.java).apply {
                            // CLEAR_TASK takes effect only together with NEW_TASK. NEW_TASK is
                            // also required to start an activity from an Application context, so
                            // the old back stack is dropped.
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            putExtras(bundleOf("skip_splash" to true))
                        }
                        startActivity(intent)
                    }
                }
            }
        }

        val alarm = notificationAlarm {
            sound { NotificatorSupport.defaultSoundUri() }
            // In a vibration pattern the first value is the delay before vibrating, then on and
            // off times alternate, all 500 ms here.
            vibratePattern { longArrayOf(500, 500, 500, 500) }
            lightSettings { LightSettings(Color.GREEN) }
            capturePolicy { CapturePolicy.ALLOW_BY_ALL }
        }

        val channel = notificationChannel {
            importance { Importance.DEFAULT }
            channelInfo {
                id { getString(R.string.fcm_channel_id_default) }
                name { getString(R.string.fcm_channel_name_default) }
            }
        }

        if (e_2.z(26)) {
            AppUtils.createNotificationChannel(this, channel, alarm)
        }
        // The light theme is used whatever the system's dark mode setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // The refresh repeats every 23 hours and runs only while a network connection is present.
        val refreshTokenWorker = PeriodicWorkRequest.Builder(
            RefreshTokenWorker::class.java, 23, java.util.concurrent.TimeUnit.HOURS
        ).setConstraints(constraints).build()

        // REPLACE cancels any existing work with this name and enqueues the new request, so each
        // launch restarts the 23-hour period.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "REFRESH_TOKEN_WORK",
            ExistingPeriodicWorkPolicy.REPLACE,
            refreshTokenWorker
        )
    }


    /**
     * The component is built on first access, which happens in getWorkManagerConfiguration during
     * onCreate.
     */
    val component: AppModule by lazy {
        AppComponent(
            e0_2(13), e0_2(12), a_2(), y(), StateBindingAdapters(),
            e0_2(14), AppComponentModule(), d(), this, null
        )
    }

    /**
     * Holds UNDEFINED until the network helper reports its first status.
     */
    val networkStatus = MutableLiveData<NetworkHelper.Status>(NetworkHelper.Status.UNDEFINED)

    /**
     * Property initializers run during construction, so this scope and networkStatus exist before
     * onCreate.
     */
    val scope = CoroutineScope(CoroutineDispatchers.mainDispatcher + Job())

    /**
     * Workers are created through the component's factory, so reading this configuration also
     * builds the component.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setWorkerFactory(component.getWorkerFactory())
            .setDefaultProcessName(packageName)
            .setMinimumLoggingLevel(Log.DEBUG)
            .build()
}
