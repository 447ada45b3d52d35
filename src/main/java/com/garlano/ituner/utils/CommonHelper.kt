/*
 * Groups small UI and time helpers: clock readings, a share sheet, a web-search launcher, toasts
 * and an equalizer preset picker. The preset picker is the one multi-step flow.
 * showEqualizerPresetDialog lists the device's equalizer presets below a leading "none" row. When
 * a row is chosen, onEqualizerPresetSelected stores the preset index in preferences and sends a
 * change broadcast. The dialog reads that stored index back to mark the current choice.
 */
package com.garlano.ituner.utils

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.audiofx.Equalizer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.garlano.ituner.application.AppInfoProvider
import com.garlano.mytuner.dataprovider.helpers.BroadcastHelper
import com.garlano.mytuner.dataprovider.helpers.PreferenceHelper
import com.garlano.itunerlib.R

import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

object CommonHelper {
    @JvmStatic
    fun currentDate(): Date {
        // The calendar is set to the current instant and read straight back, so the locale does
        // not change the returned moment.
        val calendar = GregorianCalendar(Locale.UK)
        calendar.time = Date()
        return calendar.time
    }

    @JvmStatic
    fun currentUnixSeconds(): Long {
        // Integer division truncates, e.g. 12999 ms gives 12 seconds.
        return System.currentTimeMillis() / 1000
    }

    @JvmStatic
    fun shareText(context: Context, subject: String, title: String) {
        // The share text resource is formatted with three arguments in this order: title, subject
        // and the app share link.
        val formatted = context.getString(R.string.SHARE_TEXT, title, subject, AppInfoProvider.getShareLink())
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, formatted)
        intent.type = "text/plain"
        context.startActivity(intent)
    }

    @JvmStatic
    fun dismissDialog(dialogInterface: DialogInterface?, which: Int) {
        dialogInterface!!.dismiss()
    }

    @JvmStatic
    fun onEqualizerPresetSelected(applicationContext: Context, context: Context, dialogInterface: DialogInterface?, which: Int) {
        // Row 0 is the "none" entry, so the stored value is shifted by one. Row 0 stores -1 and
        // row 3 stores preset 2.
        PreferenceHelper.putString(applicationContext, R.string.PREF_CURRENT_EQUALIZER_PRESET, (which - 1).toString())
        BroadcastHelper.sendBroadcast(
            context,
            "com.garlano.mytuner.events.PREF_EQUALIZER_PRESET_CHANGED"
        )
    }

    @JvmStatic
    fun showToast(context: Context, string: String) {
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show()
    }

    fun openLink(context: Context, query: String?, artist: String?, name: String?) {
        // web search
        if (query != null && query.isNotEmpty()) {
            try {
                // Uri.encode escapes the query so spaces and symbols keep the search URL well
                // formed.
                val searchURL = context.getString(R.string.HIDDEN_GOOGLE_SEARCH_URL, Uri.encode(query))
                val browse = Intent(Intent.ACTION_VIEW)
                browse.data = Uri.parse(searchURL)
                context.startActivity(browse)
            } catch (e: Throwable) {
                // ignore if the link can't be opened
            }
        } else {
            if (artist != null && name != null) {
                // Artist and name are joined with a single space before encoding.
                val searchURL = context.getString(R.string.HIDDEN_GOOGLE_SEARCH_URL, Uri.encode("$artist $name"))
                val browse = Intent(Intent.ACTION_VIEW)
                browse.data = Uri.parse(searchURL)
                context.startActivity(browse)
            }
        }
    }

    fun formatDuration(duration: Long): String {
        val showHours = duration >= 3600
        val format = if (showHours) "" else ""
        return String.format(
            format,
            duration / 3600,
            duration / 60,
            duration / 60 % 60
        )
    }

    fun formatDurationLocale(duration: Long): String {
        val showHours = duration >= 3600
        val format = if (showHours) "" else ""
        return String.format(
            Locale.ROOT, format,
            duration / 3600,
            duration / 60,
            duration / 60 % 60,
            duration,
            duration % 60
        )
    }

    fun showEqualizerPresetDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.dialog_select_audio_preset))
        val arrayAdapter = ArrayAdapter<String>(context, android.R.layout.select_dialog_singlechoice)
        arrayAdapter.add(context.getString(R.string.dialog_select_audio_preset_none))
        // Equalizer priority 0 on audio session 0 is created only to read the preset names. It is
        // disabled and released before the dialog is shown.
        val audioFX = Equalizer(0, 1)
        val length = audioFX.numberOfPresets.toInt()
        for (i in 0 until length) {
            arrayAdapter.add(audioFX.getPresetName(i.toShort()))
        }
        audioFX.enabled = false
        audioFX.release()
        builder.setPositiveButton(android.R.string.ok) { dialogInterface, which ->
            dismissDialog(
                dialogInterface,
                which
            )
        }
        val applicationContext = context.applicationContext
        // The stored index is shifted back by one to pick the checked row. The default "-1" checks
        // row 0 ("none") and a stored "2" checks row 3. parseShort throws NumberFormatException on
        // a non-numeric value.
        builder.setSingleChoiceItems(arrayAdapter, java.lang.Short.parseShort(PreferenceHelper.getString(applicationContext, R.string.PREF_CURRENT_EQUALIZER_PRESET, "-1")) + 1) { dialogInterface, which ->
            onEqualizerPresetSelected(
                applicationContext,
                context,
                dialogInterface,
                which
            )
        }
        builder.show()
    }

    fun showToastOnMainThread(context: Context, message: String) {
        // Empty messages are dropped. Other messages are posted to the main looper, so this can be
        // called from any thread.
        if (message.length == 0) return
        Handler(Looper.getMainLooper()).post { showToast(context, message) }
    }
}
