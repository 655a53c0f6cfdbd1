package com.britetro.asmriptv.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.britetro.tsmriptz.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The external players as the screens see them: installed or not, and what a screen started.
 */
public final class Players {
    public static final String MX = "com.mxtech.videoplayer.ad";
    public static final String VLC = "org.videolan.vlc";

    private Players() {
    }

    /**
     * Registers the package with Robolectric's package manager, so the screens find the player
     * installed for the rest of the test.
     */
    public static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Checks that the screen sent the link to the installed external player. */
    public static void assertPlayedExternally(Intent intent, String packageName, String link) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(packageName, intent.getPackage());
        assertEquals(link, intent.getDataString());
    }

    /**
     * Checks the dialog offering to download the missing player: Download opens its store page
     * and Cancel closes the dialog.
     */
    public static void assertDownloadOffered(Activity screen, String playerName, String packageName) {
        // Takes the latest dialog, so call this right after the tap that should show it. Download
        // leaves the dialog open, which lets Cancel be tried on the same dialog. The final null
        // proves that Cancel started nothing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_text)).getText().toString().startsWith(playerName));
        dialog.findViewById(R.id.yes_button).performClick();
        assertEquals("market://details?id=" + packageName, shadowOf(screen).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
