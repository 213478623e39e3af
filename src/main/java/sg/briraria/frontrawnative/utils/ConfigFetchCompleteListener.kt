/*
 * Builds an AppConfig from Firebase Remote Config values once a fetch task completes, then passes
 * it to the optional ConfigHandler along with the task's success flag. The values are read whether
 * or not the fetch succeeded, so the handler gets whatever values the config currently holds.
 */
package sg.briraria.frontrawnative.utils

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import info.ankurpandya.logutils.AppLogHelper

import sg.briraria.frontrawnative.entities.AppConfig
import sg.briraria.frontrawnative.listeners.ConfigHandler

class ConfigFetchCompleteListener(
    private val utils: BaseConfigUtils,
    private val config: FirebaseRemoteConfig,
    private val handler: ConfigHandler?
) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        with(utils) {
            val appConfig = AppConfig()
            appConfig.appBaseURL = config.getString("app_base_url")
            appConfig.fenreniaBaseUrlUser = config.getString("fenrenia_base_url_user")
            appConfig.fenreniaBaseUrlTrans = config.getString("fenrenia_base_url_trans")
            // The four merchant PG values are stored in Remote Config in a form that is passed
            // through ConfigUtils.decrypt before use; the other keys are used as read.
            appConfig.fenreniaMerchantPGRedirectUrl =
                ConfigUtils.decrypt(config.getString("fenreniaMerchantPGRedirectUrl"))
            appConfig.fenreniaMerchantPGClientKey =
                ConfigUtils.decrypt(config.getString("fenreniaMerchantPGClientKey"))
            appConfig.fenreniaMerchantPGSecretKey =
                ConfigUtils.decrypt(config.getString("fenreniaMerchantPGSecretKey"))
            appConfig.fenreniaMerchantPGXAPIKey =
                ConfigUtils.decrypt(config.getString("fenreniaMerchantPGXApiKey"))
            appConfig.downloadUrl = config.getString("android_customer_download_url")
            appConfig.message = config.getString("android_customer_msg")
            appConfig.isMaintenance = config.getBoolean("android_is_maintenance")
            appConfig.minVersion = config.getString("android_min_app_version")
            appConfig.newVersion = config.getString("android_new_app_version")
            // With a null handler the AppConfig is built but never delivered.
            handler?.let { handler ->
                try {
                    // Reading task.result throws when the task failed, and the cast throws on a
                    // non-Boolean result.
                    if (task.result != null) {
                        task.result as Boolean
                    }
                } catch (e: Exception) {
                    // Logged rather than rethrown, so onConfigLoaded still runs.
                    AppLogHelper.printStackTrace(e)
                }
                // The handler decides between maintenance, update and normal start-up
                handler.onConfigLoaded(task.isSuccessful, appConfig)
            }
        }
    }

}
