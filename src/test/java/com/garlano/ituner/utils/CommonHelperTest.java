/*
 * Tests three helpers: the share intent built from a subject and a song, a toast posted to the
 * main thread, and the equalizer preset picker. The picker lists a none row ahead of the presets a
 * platform Equalizer reports. It checks the stored preset shifted by one row. On a click it stores
 * the choice and sends a broadcast limited to this package.
 */
package com.garlano.ituner.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.audiofx.Equalizer;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.garlano.ituner.App;
import com.garlano.ituner.application.AppInfoProvider;
import com.garlano.mytuner.dataprovider.helpers.PreferenceHelper;
import com.garlano.itunerlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonHelperTest {
    /**
     * JUnit builds a new test object for each test method, so every test gets its own freshly set
     * up Activity.
     */
    private final App app = App.getInstance();
    /**
     * Robolectric.setupActivity takes the activity through its creation lifecycle, so it can start
     * activities and show dialogs.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void shareTextSendsSubjectAndFormattedTextWithTheShareLink() {
        CommonHelper.shareText(activity, "Morning Show", "Song A");

        // The shadow records started activities instead of launching them, and the share intent is
        // taken from there.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals("Morning Show", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        // The text is the SHARE_TEXT resource filled with the song, the subject and the share
        // link, in that order.
        assertEquals(app.getString(R.string.SHARE_TEXT, "Song A", "Morning Show", AppInfoProvider.getShareLink()), text);
        // The package name must appear somewhere in the shared text.
        assertTrue(text.contains(app.getPackageName()));
    }

    @Test
    public void toastOnMainThreadShowsTheMessageAndSkipsAnEmptyOne() {
        // The empty message posts no toast, so only one toast is counted below.
        CommonHelper.INSTANCE.showToastOnMainThread(app, "");
        CommonHelper.INSTANCE.showToastOnMainThread(app, "Saved");
        // Toasts are posted to the main looper; idling runs them before the count.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void presetDialogListsNoneFirstAndStoresAndBroadcastsTheChoice() {
        CommonHelper.INSTANCE.showEqualizerPresetDialog(activity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        ListAdapter items = list.getAdapter();
        assertEquals(app.getString(R.string.dialog_select_audio_preset_none), items.getItem(0));
        // A fresh Equalizer, priority 0 on audio session 1, gives the preset count and names to
        // compare the rows against.
        Equalizer equalizer = new Equalizer(0, 1);
        assertEquals(equalizer.getNumberOfPresets() + 1, items.getCount());
        for (short i = 0; i < equalizer.getNumberOfPresets(); i++) {
            // Row i + 1 shows preset i, the offset made by the none row.
            assertEquals(equalizer.getPresetName(i), items.getItem(i + 1));
        }
        // Nothing stored yet: "none" is checked.
        assertEquals(0, list.getCheckedItemPosition());

        // Clicking row 0, the none row, stores the string -1, so a stored value is the row
        // position minus one.
        list.performItemClick(list, 0, 0);
        assertEquals("-1", PreferenceHelper.getString(app, R.string.PREF_CURRENT_EQUALIZER_PRESET, null));
        // The app's last broadcast must be the preset-change action with its package set to the
        // app, which limits delivery to this app's receivers.
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        Intent last = broadcasts.get(broadcasts.size() - 1);
        assertEquals("com.garlano.mytuner.events.PREF_EQUALIZER_PRESET_CHANGED", last.getAction());
        assertEquals(app.getPackageName(), last.getPackage());

        // A stored preset is checked (shifted by the "none" row) when the dialog opens again.
        PreferenceHelper.putString(app, R.string.PREF_CURRENT_EQUALIZER_PRESET, "2");
        CommonHelper.INSTANCE.showEqualizerPresetDialog(activity);
        assertEquals(3, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());
    }
}
