/*
 * Builds the settings screen from an XML preference resource and keeps each bound preference's
 * summary in step with its stored value. Injection and key lookup in onCreatePreferences must run
 * before the setup methods, which read those keys and the injected user preferences. A language
 * pick is not saved by the list itself: it is sent to the server first and applied through the
 * locale manager only when that call succeeds. While resumed, the fragment listens to shared
 * preferences, so turning notifications on or off registers or unregisters cloud messaging.
 */
package com.fendanix.android.ui.settings

import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import app.helpers.DeviceCapabilities
import app.log.Log2
import app.user.data.UserRepository
import app.util.withArguments
import com.fendanix.android.R
import com.fendanix.android.app.App
import com.fendanix.android.cashback.data.prefs.UserPrefs
import com.fendanix.android.fcm.CloudMessagesManager
import errors.DefaultErrorHandler
import java.util.Locale
import javax.inject.Inject
import locale.LocaleManager
import locale.LocaleSettings

class SettingsFragment : PreferenceFragmentCompat(),
        SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceChangeListener {

    @Inject
    lateinit var userPrefs: UserPrefs
    @Inject
    lateinit var profileApi: UserRepository
    @Inject
    lateinit var languageChanger: LocaleManager
    @Inject
    lateinit var cloudMessagesManager: CloudMessagesManager

    private lateinit var languageKey: String
    private lateinit var cameraKey: String
    private lateinit var notificationsKey: String

    /**
     * Read lazily from the arguments that newInstance sets; a fragment built without arguments
     * throws from requireArguments on first use.
     */
    private val isFromCamera: Boolean by lazy { requireArguments().getBoolean(FROM_CAMERA_ARG) }

    /**
     * Casts the host activity on every access, so a host that does not implement LanguageManager
     * fails with ClassCastException once a language change completes.
     */
    private val languageManager: LanguageManager
        get() = requireActivity() as LanguageManager

    companion object {
        const val FROM_CAMERA_ARG = "from_camera_arg"
        fun newInstance(fromCamera: Boolean): SettingsFragment {
            return SettingsFragment()
                    .withArguments {
                        putBoolean(FROM_CAMERA_ARG, fromCamera)
                    }
        }
    }

    /**
     * The first summary comes from what is already stored, with an empty string when nothing is;
     * updatePreferenceSummary decides what an empty value shows.
     */
    private fun bindPreference(preference: Preference) {
        preference.onPreferenceChangeListener = this
        val value = preferenceManager.requireSharedPreferences().getString(preference.key, "")
        updatePreferenceSummary(preference, value!!)
    }

    private fun setupPreferences() {
        addPreferencesFromResource(R.xml.settings)
        if (isFromCamera) {
            // Opened from the camera: only the camera related settings are shown
            val preferenceScreen = preferenceScreen
            val generalCategory = findPreference<Preference>(getString(R.string.prefs_category_general_key))
            val aboutCategory = findPreference<Preference>(getString(R.string.prefs_category_about_key))
            preferenceScreen.removePreference(generalCategory!!)
            preferenceScreen.removePreference(aboutCategory!!)
        } else {
            setupAboutPreferences()
            setupLanguagePreference()
        }
        // Runs in both modes, because only the general and about categories are removed for the
        // camera-only screen.
        setupCameraPreference()
    }

    private fun setupLanguagePreference() {
        val languagePreference = findPreference<ListPreference>(languageKey)
        // The server-configured codes become the stored entry values and their display names the
        // shown entries, in the same order, so index i pairs a name with its code.
        val languages = userPrefs.configs().languages!!
        languagePreference!!.entries = localizeLanguageNames(languages)
        languagePreference.entryValues = languages
        languagePreference.isPersistent = true
        bindPreference(languagePreference)
    }

    private fun setupCameraPreference() {
        val cameraPreference = findPreference<Preference>(cameraKey)!!
        // Without legacy camera support, the camera driver choice is removed and only the upload
        // quality preference is bound.
        if (DeviceCapabilities.hasLegacyCamera(requireActivity())) {
            bindPreference(cameraPreference)
        } else {
            val receiptCategory = findPreference<PreferenceCategory>(getString(R.string.prefs_category_receipt_key))
            receiptCategory!!.removePreference(cameraPreference)
        }
        val uploadQualityPreference = findPreference<Preference>(getString(R.string.prefs_receipt_upload_quality_key))
        bindPreference(uploadQualityPreference!!)
    }

    private fun setupAboutPreferences() {
        val aboutPreference = findPreference<Preference>(getString(R.string.prefs_about_key))
        aboutPreference!!.onPreferenceClickListener = Preference.OnPreferenceClickListener { preference ->
            val versionName = getString(R.string.settings_version_name_format, "14.8.0")
            AlertDialog.Builder(requireActivity())
                    .setTitle(R.string.label_about_this_app)
                    .setMessage(getString(R.string.about_app, versionName))
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            true
        }
        val versionPreference = findPreference<Preference>(getString(R.string.prefs_version_key))
        versionPreference!!.title = getString(R.string.label_version_this_app, "14.8.0")
    }

    /**
     * Keeps the order of the codes, which ListPreference needs to match entries to entry values.
     */
    private fun localizeLanguageNames(languages: Array<String>): Array<String?> {
        return languages.map { lang -> getLanguageDisplayName(lang) }.toTypedArray()
    }

    private fun getLanguageDisplayName(language: String): String {
        // displayLanguage names the language in the device's default locale, so "de" shows as
        // "German" when that locale is English.
        return Locale(language).displayLanguage
    }

    /**
     * Chooses the summary by case: the language key shows a language name, any other
     * ListPreference shows the entry matching the value, and anything else shows the value's text.
     */
    private fun updatePreferenceSummary(preference: Preference, value: Any) {
        val valueString = value.toString()
        if (preference.key == languageKey) {
            // An empty stored value falls back to the default language from LocaleSettings, so a
            // user who never chose one still sees a name.
            preference.summary = getLanguageDisplayName(valueString.ifEmpty { LocaleSettings.defaultLanguage(requireActivity()) }!!)
        } else if (preference is ListPreference) {
            val index = preference.findIndexOfValue(valueString)
            // A value that is not among the entry values gives -1, and the previous summary is
            // left unchanged.
            if (index >= 0) {
                preference.summary = preference.entries[index]
            }
        } else {
            preference.summary = valueString
        }
    }

    /**
     * Returning false for the language key stops the list from saving the choice itself; the new
     * language is applied only after the server update completes, and on error the error handler
     * is called and nothing changes. Other keys get a fresh summary and return true so their value
     * is saved.
     */
    override fun onPreferenceChange(preference: Preference, value: Any): Boolean {
        if (preference.key == languageKey) {
            val newLanguage = value.toString()
            val activity = requireActivity() as AppCompatActivity
            profileApi.updateLanguage(newLanguage)
                    .compose(DefaultErrorHandler.progressTransformer<Unit>(activity.supportFragmentManager).build().forCompletable())
                    .subscribe({ applyLanguageChange(activity, newLanguage) }, DefaultErrorHandler.errorAction<Throwable>(activity))
            return false
        } else {
            updatePreferenceSummary(preference, value)
            return true
        }
    }

    private fun applyLanguageChange(activity: AppCompatActivity, newLanguage: String) {
        languageChanger.changeLanguage(activity, newLanguage)
        // The answer can come after the screen is gone; the language is stored all the same.
        if (isAdded) languageManager.onLanguageChanged()
    }

    /**
     * Paired with onResume, so the listener is attached only while the screen is resumed; changes
     * made while paused are not handled here.
     */
    override fun onPause() {
        super.onPause()
        preferenceManager
                .requireSharedPreferences()
                .unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        preferenceManager
                .requireSharedPreferences()
                .registerOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(sp: SharedPreferences, key: String?) {
        // When notifications are switched off, local messaging is unregistered and the server
        // token cleared; that result is only logged.
        if (key == notificationsKey) {
            // A missing value counts as enabled, because of the true default.
            if (sp.getBoolean(key, true)) {
                cloudMessagesManager.registerIfNeeded()
            } else {
                cloudMessagesManager.unregister()
                profileApi.clearGcmToken()
                        .subscribe({ Log2.warnEmpty() }, Log2::warnThrowable)
            }
        }
    }

    /**
     * Injection and key lookup come first because setupPreferences reads userPrefs and all three
     * keys; reading any of them earlier would throw for an uninitialised lateinit.
     */
    override fun onCreatePreferences(bundle: Bundle?, rootKey: String?) {
        App.from(requireActivity()).userPanelProvider.inject(this)
        languageKey = getString(R.string.prefs_language_key)
        cameraKey = getString(R.string.prefs_camera_driver_key)
        notificationsKey = getString(R.string.prefs_notifications_key)
        setupPreferences()
    }

    // Shared preferences of this fragment's preference manager; fails if they are not available
    private fun PreferenceManager.requireSharedPreferences(): SharedPreferences =
            requireNotNull(preferenceManager.sharedPreferences)

    /**
     * Implemented by the host activity to react after a new language has been applied.
     */
    interface LanguageManager {
        fun onLanguageChanged()
    }
}
