/*
 * Robolectric tests that start LogoDesigner the way the launcher would and drive it through its
 * buttons. They cover picking logos through the Logos activity and feeding the result back, moving
 * and resizing stickers, adding text, setting the background colour, reset, and save. Each test
 * gets a new designer from the @Before method. The helpers click, drain the main looper with idle
 * so posted work and dialogs appear, and read results through shadows. Stickers are found by child
 * order: the logo area holds them in the order they were added, and inside each one the content
 * comes first, then delete, then scale.
 */
package com.elvilin.logic.logomaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.elvilin.logic.logomaker.colorpicker.ColorPicker;
import com.elvilin.logic.logomaker.logotabs.Logos;
import com.elvilin.logic.logomaker.stickerview.StickerImageView;
import com.elvilin.logic.logomaker.stickerview.StickerTextView;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class LogoDesignerTest {
	private Intent launch;
	private LogoDesigner designer;
	private RelativeLayout logoArea;

	@Before
	public void startFromLauncher() {
		// The launcher intent is resolved first so that the manifest's main entry is checked. The
		// activity is then built from that intent and taken through its full start-up.
		launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.elvilin.logic.logomaker");
		designer = Robolectric.buildActivity(LogoDesigner.class, launch).setup().get();
		logoArea = (RelativeLayout) designer.findViewById(R.id.logoArea);
	}

	@Test
	public void startShowsButtonsAndBannerAndAsksForStorage() {
		// The launcher intent must name LogoDesigner, which shows it is the package's launch
		// activity.
		assertEquals(LogoDesigner.class.getName(), launch.getComponent().getClassName());
		for (int id : new int[] { R.id.logoBtn, R.id.addtextBtn, R.id.colorPickerBtn, R.id.resetBtn, R.id.saveBtn }) {
			assertTrue(designer.findViewById(id).isShown());
		}
		assertTrue(designer.findViewById(R.id.AddRelativeLayout).isShown());
		// The banner is only checked for having been added to adLayout as its first child.
		assertTrue(((ViewGroup) designer.findViewById(R.id.adLayout)).getChildAt(0) instanceof AdView);
		// The designer asks for write permission on storage during start-up.
		assertArrayEquals(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
				shadowOf(designer).getLastRequestedPermission().requestedPermissions);
	}

	@Test
	public void assetTabPicksBecomeImageStickers() throws IOException {
		// Asset tabs return the asset path itself under LOGOINDEX, where the drawable tab returns
		// "1".
		assertEquals("Business/bus_1.png", pickLogo(0, 0).getStringExtra("LOGOINDEX"));
		// Bitmap.sameAs compares pixels, so the sticker must show exactly the asset as decoded
		// here.
		assertStickerShows(0, BitmapFactory.decodeStream(designer.getAssets().open("Business/bus_1.png")));
		// The L row's second variant is L's own, not N's.
		assertEquals("Alphabets/alpha_l_2.png", pickLogo(3, 34).getStringExtra("LOGOINDEX"));
		assertStickerShows(1, BitmapFactory.decodeStream(designer.getAssets().open("Alphabets/alpha_l_2.png")));
	}

	@Test
	public void drawableTabPickBecomesImageSticker() {
		// Tab 1 is the drawable tab, and cell 2 is its third logo, logo_3.
		Intent result = pickLogo(1, 2);
		assertEquals("1", result.getStringExtra("LOGOINDEX"));
		assertEquals(R.drawable.logo_3, result.getIntExtra("value", 0));
		assertStickerShows(0, BitmapFactory.decodeResource(designer.getResources(), R.drawable.logo_3));
	}

	@Test
	public void stickerMovesResizesAndIsRemoved() {
		pickLogo(1, 0);
		StickerImageView sticker = (StickerImageView) logoArea.getChildAt(0);
		// Width is read before the resize, for the 40 px growth checked below.
		int width = sticker.getWidth();
		// The drag moves 30 right and 40 down from a sticker at the logo area's origin.
		drag(sticker, 72, 72, 102, 112);
		assertEquals(30, sticker.getX(), 0.5);
		assertEquals(40, sticker.getY(), 0.5);

		View remove = sticker.getChildAt(1), scale = sticker.getChildAt(2);
		drag(scale, 0, 0, 40, 40);
		// idle lets the requested layout pass run, so getWidth reflects the new params.
		idle();
		assertEquals(width + 40, sticker.getWidth());

		sticker.setControlsVisibility(false);
		assertFalse(remove.isShown());
		// A drag with no movement acts as a plain touch, and a touch shows the controls again.
		drag(sticker, 72, 72, 72, 72);
		assertTrue(remove.isShown());
		remove.performClick();
		assertEquals(0, logoArea.getChildCount());
	}

	@Test
	public void addTextMakesTextStickerInChosenColourAndFont() {
		Dialog dialog = openDialog(R.id.addtextBtn);
		TextView preview = (TextView) dialog.findViewById(R.id.previewTextview);
		ViewFlipper flipper = (ViewFlipper) dialog.findViewById(R.id.viewFlipper);
		((EditText) dialog.findViewById(R.id.editText)).setText("Acme");
		// The preview follows the typed text with no button press.
		assertEquals("Acme", preview.getText().toString());

		dialog.findViewById(R.id.textColorBtn).performClick();
		// The colour picker is the flipper's second page, and the font list is its third.
		assertEquals(1, flipper.getDisplayedChild());
		// Three fifths across, halfway down, gives hue 216 at full saturation and value.
		int colour = pickColour((ColorPicker) dialog.findViewById(R.id.colorPicker), 3);
		assertEquals(colour, preview.getCurrentTextColor());

		dialog.findViewById(R.id.setFontBtn).performClick();
		assertEquals(2, flipper.getDisplayedChild());
		((AdapterView<?>) dialog.findViewById(R.id.hlv)).performItemClick(null, 4, 4);
		assertNotNull(preview.getTypeface());
		assertSame(Util.typeface, preview.getTypeface());

		dialog.findViewById(R.id.tickBtn).performClick();
		assertFalse(dialog.isShowing());
		// The new text sticker is the logo area's first child, and its TextView is the sticker's
		// first child.
		TextView text = (TextView) ((StickerTextView) logoArea.getChildAt(0)).getChildAt(0);
		assertEquals("Acme", text.getText().toString());
		assertEquals(colour, text.getCurrentTextColor());
		// The sticker read Util.typeface when it was built, so it shares the preview's typeface
		// object.
		assertSame(preview.getTypeface(), text.getTypeface());
	}

	@Test
	public void emptyTextIsRefusedAndCrossCloses() {
		Dialog dialog = openDialog(R.id.addtextBtn);
		// Ticking while the text is still empty toasts, keeps the dialog open and adds nothing.
		dialog.findViewById(R.id.tickBtn).performClick();
		assertEquals("Enter some text", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		assertEquals(0, logoArea.getChildCount());
		dialog.findViewById(R.id.crossBtn).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void confirmedColourBecomesBackgroundAndCancelLeavesIt() {
		Dialog dialog = openDialog(R.id.colorPickerBtn);
		// Two fifths across gives hue 144. The later pick at four fifths gives hue 288, which
		// differs.
		int colour = pickColour((ColorPicker) dialog.findViewById(R.id.colorPicker), 2);
		dialog.findViewById(R.id.confirmBtn).performClick();
		assertEquals(colour, ((ColorDrawable) logoArea.getBackground()).getColor());

		dialog = openDialog(R.id.colorPickerBtn);
		// The second pick differs, so a background left unchanged after cancel shows that cancel
		// discarded it.
		assertNotEquals(colour, pickColour((ColorPicker) dialog.findViewById(R.id.colorPicker), 4));
		dialog.findViewById(R.id.cancelBtn).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(colour, ((ColorDrawable) logoArea.getBackground()).getColor());
	}

	@Test
	public void resetAsksThenEmptiesLogoAreaAndMakesItWhite() {
		pickLogo(1, 0);
		// The background is made non-white first, so reset's white shows as a change.
		logoArea.setBackgroundColor(Color.RED);
		// Declining the reset keeps the sticker.
		answerReset(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1, logoArea.getChildCount());
		answerReset(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, logoArea.getChildCount());
		assertEquals(Color.WHITE, ((ColorDrawable) logoArea.getBackground()).getColor());
	}

	@Test
	public void saveHidesControlsAndWritesLogoAreaAsJpeg() throws Exception {
		pickLogo(1, 0);
		logoArea.setBackgroundColor(Color.BLUE);
		// extStorageDirectory is a private static field, read by reflection with a null receiver,
		// so the test checks the same folder the activity writes to.
		Field external = LogoDesigner.class.getDeclaredField("extStorageDirectory");
		external.setAccessible(true);
		// With storage mounted, the save goes under the external directory. Unmounted, it falls
		// back to the app's files dir.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertSavedIn(new File(external.get(null) + "/pictures/3dLogo"));
		// After saving, the first sticker's scale control is no longer shown.
		assertFalse(((ViewGroup) logoArea.getChildAt(0)).getChildAt(2).isShown());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		assertSavedIn(new File(designer.getFilesDir(), "pictures/3dLogo"));
	}

	/**
	 * Each call saves once and expects exactly one file, so the two folders used must differ and
	 * start empty.
	 */
	private void assertSavedIn(File folder) {
		designer.findViewById(R.id.saveBtn).performClick();
		assertEquals("Successfully saved", ShadowToast.getTextOfLatestToast());
		// listFiles gives null when the folder was never made, and then the next line throws
		// instead of failing an assertion.
		File[] saved = folder.listFiles();
		assertEquals(1, saved.length);
		Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
		assertEquals(logoArea.getWidth(), image.getWidth());
		assertEquals(logoArea.getHeight(), image.getHeight());
		// JPEG is lossy, so the bottom-right pixel only needs to be near pure blue.
		int corner = image.getPixel(image.getWidth() - 1, image.getHeight() - 1);
		assertTrue(Color.blue(corner) > 240 && Color.red(corner) < 16 && Color.green(corner) < 16);
	}

	/** Taps the logo button, then cell pos of picker tab tab, and hands the picker's result back. */
	private Intent pickLogo(int tab, int pos) {
		designer.findViewById(R.id.logoBtn).performClick();
		// The logo button starts Logos for a result. The request is kept so its intent can be
		// replayed below.
		IntentForResult request = shadowOf(designer).getNextStartedActivityForResult();
		assertEquals(Logos.class.getName(), request.intent.getComponent().getClassName());
		// The picker is built as its own activity from that intent, since Robolectric does not
		// launch it.
		Logos logos = Robolectric.buildActivity(Logos.class, request.intent).setup().get();
		((ViewPager) logos.findViewById(R.id.pager)).setCurrentItem(tab, false);
		idle();
		// FragmentPagerAdapter tags its pages as android:switcher:pagerId:position, and that tag
		// is used here to find the tab's fragment.
		View page = logos.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab).getView();
		((AdapterView<?>) page.findViewById(R.id.sad_gridview)).performItemClick(null, pos, pos);
		assertTrue(logos.isFinishing());
		assertEquals(1, shadowOf(logos).getResultCode());
		Intent result = shadowOf(logos).getResultIntent();
		// Delivers the picker's result to the designer with the same code 1, as the framework
		// would after the picker finished.
		shadowOf(designer).receiveResult(request.intent, 1, result);
		idle();
		return result;
	}

	private void assertStickerShows(int index, Bitmap expected) {
		StickerImageView sticker = (StickerImageView) logoArea.getChildAt(index);
		// Child 0 is the content ImageView, and its drawable is expected to be a BitmapDrawable.
		Bitmap shown = ((BitmapDrawable) ((ImageView) sticker.getChildAt(0)).getDrawable()).getBitmap();
		assertTrue(expected.sameAs(shown));
	}

	private Dialog openDialog(int button) {
		designer.findViewById(button).performClick();
		idle();
		// idle lets the button's dialog show first, so the latest dialog is the one the button
		// opened.
		return ShadowDialog.getLatestDialog();
	}

	/** Touches the picker at a fifth of its width per step, halfway down, and returns its colour. */
	private int pickColour(ColorPicker picker, int fifths) {
		idle();
		// Halfway down gives y 1 in ColorPicker, so saturation and value are both 1 and only the
		// hue changes with fifths.
		float x = picker.getWidth() * fifths / 5f, y = picker.getHeight() / 2f;
		drag(picker, x, y, x, y);
		// The picker holds black before any touch, so a different colour shows the touch was
		// handled.
		assertNotEquals(Color.BLACK, picker.getColor());
		return picker.getColor();
	}

	private void answerReset(int button) {
		designer.findViewById(R.id.resetBtn).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The title confirms the reset confirmation dialog, not some other dialog, is being
		// answered.
		assertEquals("Remove changes", shadowOf(dialog).getTitle().toString());
		dialog.getButton(button).performClick();
		idle();
	}

	private static void drag(View view, float fromX, float fromY, float toX, float toY) {
		// The view takes the down, so that the rest of the gesture comes to it.
		assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0)));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, toY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, toY, 0));
	}

	private static void idle() {
		// Runs every task queued on Robolectric's paused main looper, such as shown dialogs and
		// layout passes.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
