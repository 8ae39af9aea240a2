/*
 * Robolectric tests for ImageDetail, which is opened with a file path in the ImgUrl extra. They
 * check that the image is shown, that delete asks before removing the file, and that mail and
 * share go out through a chooser. A real JPEG is written to a temporary folder first so the
 * activity has something to decode. Each delete is answered through the latest alert dialog.
 */
package com.elvilin.logic.logomaker.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.elvilin.logic.logomaker.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class ImageDetailTest {
    /**
     * A new folder is made for each test and removed after it, so saved files never carry over
     * between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void deleteAsksThenRemovesTheFileOrToastsError() throws IOException {
        File file = savedLogo();
        ImageDetail detail = open(file);
        Bitmap shown = ((BitmapDrawable) ((ImageView) detail.findViewById(R.id.mainImageView)).getDrawable()).getBitmap();
        // 40 by 30 is the size savedLogo writes, so the image is shown at full size.
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());

        // Declining leaves both the file and the activity as they were.
        answerDelete(detail, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(file.exists());
        assertFalse(detail.isFinishing());
        answerDelete(detail, DialogInterface.BUTTON_POSITIVE);
        assertFalse(file.exists());
        assertTrue(detail.isFinishing());

        // A folder that still holds a file cannot be deleted.
        File album = folder.newFolder("album");
        // The kept file makes album non-empty, so deleting album fails.
        assertTrue(new File(album, "kept.9.JPEG").createNewFile());
        // The activity still opens when given a folder path, which lets the failing delete be
        // reached.
        ImageDetail undeletable = open(album);
        answerDelete(undeletable, DialogInterface.BUTTON_POSITIVE);
        assertEquals("error", ShadowToast.getTextOfLatestToast());
        assertTrue(album.exists());
        assertFalse(undeletable.isFinishing());
    }

    @Test
    public void mailAndShareOpenSendChoosers() throws IOException {
        File file = savedLogo();
        ImageDetail detail = open(file);
        detail.findViewById(R.id.mail3).performClick();
        Intent mail = sentThroughChooser(detail);
        assertEquals("image/JPEG", mail.getType());
        // Mail attaches the file as a file Uri under EXTRA_STREAM.
        assertEquals(Uri.fromFile(file), mail.getParcelableExtra(Intent.EXTRA_STREAM));

        detail.findViewById(R.id.share3).performClick();
        Intent share = sentThroughChooser(detail);
        assertEquals("text/plain", share.getType());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(detail.getString(R.string.app_name)));
        // The shared text starts with the app name and ends with a details?id= query for this
        // package.
        assertTrue(text.endsWith("details?id=com.elvilin.logic.logomaker"));
    }

    private File savedLogo() throws IOException {
        File file = folder.newFile("logo.9.JPEG");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 40 by 30 bitmap at quality 100; only its size is checked later.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    private static ImageDetail open(File image) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageDetail.class)
                .putExtra("ImgUrl", image.getPath());
        return Robolectric.buildActivity(ImageDetail.class, intent).setup().get();
    }

    private static void answerDelete(ImageDetail detail, int button) {
        detail.findViewById(R.id.delete3).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Remove Item!", shadowOf(dialog).getTitle().toString());
        dialog.getButton(button).performClick();
        // Idling lets the button's work and any toast finish before the assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent sentThroughChooser(ImageDetail detail) {
        // Each call takes the next started activity, so calls must follow their clicks in order.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }
}
