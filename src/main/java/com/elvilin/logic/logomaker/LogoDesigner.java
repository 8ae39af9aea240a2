/*
 * Lets the user build a logo on a single RelativeLayout canvas and save it as an image. Image
 * stickers come from another activity through onActivityResult. Text stickers come from a dialog
 * that has text, colour and font pages. Extra dialogs set the canvas background or clear it. Each
 * sticker is recorded under the next counter value in one of two maps. Saving walks those maps to
 * hide sticker controls, then writes a snapshot of the canvas. The static fields of Util carry the
 * chosen text, colour, font and logo source between the dialogs and the methods that read them.
 */
package com.elvilin.logic.logomaker;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.elvilin.logic.logomaker.colorpicker.ColorPicker;
import com.elvilin.logic.logomaker.horizontallistview.CustomArrayAdapter;
import com.elvilin.logic.logomaker.horizontallistview.HorizontalListView;
import com.elvilin.logic.logomaker.logotabs.Logos;
import com.elvilin.logic.logomaker.stickerview.StickerImageView;
import com.elvilin.logic.logomaker.stickerview.StickerTextView;
import com.startapp.android.publish.StartAppAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

public class LogoDesigner extends Activity implements View.OnClickListener {
	/**
	 * The first five are bound once in initializeView. The other five are looked up again each
	 * time addText builds a dialog, so onClick always works on the newest add-text dialog.
	 */
	ImageView logoBtn, addtextBtn, colorPickerBtn, resetBtn, saveBtn,
			crossBtn, tickBtn, writeTextBtn, textColorBtn, setFontBtn;
	/**
	 * Keyed by imageStickerCount, put before it is incremented, so keys run 0..imageStickerCount-1
	 * with no gaps; the save loop walks exactly that range.
	 */
	HashMap<Integer, StickerImageView> stickerImageHashMap = new HashMap<Integer, StickerImageView>();
	HashMap<Integer, StickerTextView> stickerTextHashMap = new HashMap<Integer, StickerTextView>();
	/**
	 * The next free keys for the image and text sticker maps; resetting the layout does not
	 * change them.
	 */
	int imageStickerCount = 0, textStickerCount = 0;
	/**
	 * Every sticker view is added to this layout. saveLogo writes its drawing cache to disk, and
	 * the colour dialog and the reset dialog both set its background.
	 */
	RelativeLayout logoArea;

	/**
	 * These are assigned only inside addText, so the writeText, textColor and setFont cases in
	 * onClick depend on addText having run first.
	 */
	EditText editText;
	ViewFlipper viewFlipper;
	InputMethodManager imm;
	Typeface customFont;

	/**
	 * This subfolder is appended to either the external storage root or the app's private files
	 * directory, depending on which one saveLogo picks.
	 */
	private static String newFolder = "/pictures/3dLogo";
	/**
	 * This is evaluated once, when the class is initialised, not on each save.
	 */
	private static String extStorageDirectory = Environment
			.getExternalStorageDirectory().toString();

	private InterstitialAd interstitialAd;
	private AdView adview;
	private StartAppAd startAppAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.logo_designer);

		// Both calls look views up by id, so they must run after setContentView above.
		adsCollection();
		initializeView();
		// The boolean result is discarded, so no later step is gated on the grant.
		isStoragePermissionGranted();
	}

	/**
	 * Activity life cycle methods
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();

	}

	private void initializeView() {
		logoBtn = (ImageView) findViewById(R.id.logoBtn);
		addtextBtn = (ImageView) findViewById(R.id.addtextBtn);
		colorPickerBtn = (ImageView) findViewById(R.id.colorPickerBtn);
		resetBtn = (ImageView) findViewById(R.id.resetBtn);
		saveBtn = (ImageView) findViewById(R.id.saveBtn);

		logoArea = (RelativeLayout) findViewById(R.id.logoArea);

		logoBtn.setOnClickListener(this);
		addtextBtn.setOnClickListener(this);
		colorPickerBtn.setOnClickListener(this);
		resetBtn.setOnClickListener(this);
		saveBtn.setOnClickListener(this);

	}

	/**
	 * On API 23 and above, this checks the runtime grant. If the grant is missing, it asks for it
	 * with request code 1 and returns false.
	 */
	public boolean isStoragePermissionGranted() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				Log.v("TAG", "Permission is granted");
				return true;
			} else {

				Log.v("", "Permission is revoked");
				ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
				return false;
			}
		} else { // permission is automatically granted on sdk<23 upon installation
			Log.v("", "Permission is granted");
			return true;
		}
	}

	@Override
	public void onClick(View v) {
		// The three dialog tab buttons also route here, because addText registers this activity as
		// their listener.
		switch (v.getId()) {
		// Page 0 of the flipper is text entry; only its own button is set to the pressed state.
		case R.id.writeTextBtn:
			imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
			viewFlipper.setDisplayedChild(0);
			writeTextBtn.setImageResource(R.drawable.text_btn_press);
			textColorBtn.setImageResource(R.drawable.color_btn);
			setFontBtn.setImageResource(R.drawable.font_btn);
			break;
		// Page 1 holds the colour picker. The keyboard is hidden using the window token of the
		// dialog's EditText.
		case R.id.textColorBtn:
			imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
			viewFlipper.setDisplayedChild(1);
			writeTextBtn.setImageResource(R.drawable.text_btn);
			textColorBtn.setImageResource(R.drawable.color_btn_press);
			setFontBtn.setImageResource(R.drawable.font_btn);
			break;
		// Page 2 holds the font list. The keyboard state is left as it is.
		case R.id.setFontBtn:
			viewFlipper.setDisplayedChild(2);
			writeTextBtn.setImageResource(R.drawable.text_btn);
			textColorBtn.setImageResource(R.drawable.color_btn);
			setFontBtn.setImageResource(R.drawable.font_btn_press);
			break;
		case R.id.logoBtn:
			Intent logoIntent = new Intent(getApplicationContext(), Logos.class);
			// Request code 1 is the value onActivityResult matches to pick up the chosen logo.
			startActivityForResult(logoIntent, 1);
			break;
		case R.id.addtextBtn:
			addText();
			break;
		case R.id.colorPickerBtn:
			colorPicker();
			break;
		case R.id.resetBtn:
			yesNo();
			break;
		case R.id.saveBtn:
			// The ad is shown only if it is already loaded. Saving continues right away without
			// waiting for the ad to close.
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
			try {
				for (int i = 0; i < imageStickerCount; i++) {
					// This assumes every key below imageStickerCount is present; a missing key would
					// throw here.
					stickerImageHashMap.get(i).setControlsVisibility(false);
				}
				for (int i = 0; i < textStickerCount; i++) {
					stickerTextHashMap.get(i).setControlsVisibility(false);
				}
				// Sticker controls are hidden before this call, so the snapshot of logoArea taken
				// inside saveLogo does not include the handles.
				saveLogo();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Adds an image sticker from a drawable resource id returned by the logo picker.
	 */
	private void setLogo(int img) {

		StickerImageView iv_sticker = new StickerImageView(getApplicationContext());
		iv_sticker.setImageResource(img);
		iv_sticker.bringToFront();
		stickerImageHashMap.put(imageStickerCount, iv_sticker);
		imageStickerCount++;
		logoArea.addView(iv_sticker);
	}

	/**
	 * Adds an image sticker by decoding the asset whose path is held in Util.LOGOINDEX.
	 */
	private void setLogo() {
		InputStream is = null;
		try {
			is = getAssets().open(Util.LOGOINDEX);

		} catch (IOException e) {
			e.printStackTrace();
		}
		// Decoding runs before the stream is closed. The close below runs whether or not decoding
		// produced a bitmap.
		Bitmap bitmap = BitmapFactory.decodeStream(is);
		try {
			if (is != null) {
				is.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		StickerImageView iv_sticker = new StickerImageView(getApplicationContext());
		iv_sticker.setImageBitmap(bitmap);
		iv_sticker.bringToFront();
		stickerImageHashMap.put(imageStickerCount, iv_sticker);
		imageStickerCount++;
		logoArea.addView(iv_sticker);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The result code is not checked. Any return from request 1 that carries data is handled.
		if (requestCode == 1 && data != null) {
			String index = data.getStringExtra("LOGOINDEX");

			// The value is stored before the branch, because setLogo() reads the asset path from
			// Util rather than taking a parameter.
			Util.LOGOINDEX = index;
			// The string "1" marks a drawable result whose id arrives in the "value" extra, with 0
			// if absent. Any other string is treated as an asset path.
			if (index.equals("1")) {
				int value = data.getIntExtra("value", 0);

				setLogo(value);

			} else if (Util.LOGOINDEX != null) {
				setLogo();

			}

		}
	}

	/**
	 * Typing updates a live preview. Touching the picker recolours the preview, and tapping a
	 * thumbnail sets its font. The tick button turns the entered text into a text sticker on
	 * logoArea.
	 */
	private void addText() {

		// Thumbnails and font files are matched by position: the tapped list index selects from
		// fontFace. Both arrays hold 35 entries and must keep the same order.
		Integer[] fontsThumbNails = { R.drawable.font_1, R.drawable.font_2,
				R.drawable.font_3, R.drawable.font_4, R.drawable.font_5,
				R.drawable.font_6, R.drawable.font_7, R.drawable.font_8,
				R.drawable.font_9, R.drawable.font_10, R.drawable.font_11,
				R.drawable.font_12, R.drawable.font_13, R.drawable.font_14,
				R.drawable.font_15, R.drawable.font_16, R.drawable.font_17,
				R.drawable.font_18, R.drawable.font_19, R.drawable.font_20,
				R.drawable.font_21, R.drawable.font_22, R.drawable.font_23,
				R.drawable.font_24, R.drawable.font_25, R.drawable.font_26,
				R.drawable.font_27, R.drawable.font_28, R.drawable.font_29,
				R.drawable.font_30, R.drawable.font_31, R.drawable.font_32,
				R.drawable.font_33, R.drawable.font_34, R.drawable.font_35 };
		final String[] fontFace = { "fonts/font_1.ttf", "fonts/font_2.ttf",
				"fonts/font_3.otf", "fonts/font_4.ttf", "fonts/font_5.ttf",
				"fonts/font_6.ttf", "fonts/font_7.ttf", "fonts/font_8.ttf",
				"fonts/font_9.ttf", "fonts/font_10.ttf", "fonts/font_11.ttf",
				"fonts/font_12.ttf", "fonts/font_13.ttf", "fonts/font_14.ttf",
				"fonts/font_15.ttf", "fonts/font_16.ttf", "fonts/font_17.ttf",
				"fonts/font_18.ttf", "fonts/font_19.otf", "fonts/font_20.ttf",
				"fonts/font_21.ttf", "fonts/font_22.ttf", "fonts/font_23.otf",
				"fonts/font_24.ttf", "fonts/font_25.ttf", "fonts/font_26.ttf",
				"fonts/font_27.ttf", "fonts/font_28.ttf", "fonts/font_29.ttf",
				"fonts/font_30.otf", "fonts/font_31.ttf", "fonts/font_32.ttf",
				"fonts/font_33.ttf", "fonts/font_34.ttf", "fonts/font_35.ttf" };

		final Dialog dialoge = new Dialog(this);
		dialoge.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialoge.setContentView(R.layout.addtext_dialoge);
		dialoge.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Together with the cross button, this means the dialog closes only through the cross or a
		// valid tick.
		dialoge.setCanceledOnTouchOutside(false);

		final TextView previewTextview = (TextView) dialoge.findViewById(R.id.previewTextview);
		editText = (EditText) dialoge.findViewById(R.id.editText);
		crossBtn = (ImageView) dialoge.findViewById(R.id.crossBtn);
		tickBtn = (ImageView) dialoge.findViewById(R.id.tickBtn);

		final ColorPicker colorPicker = (ColorPicker) dialoge.findViewById(R.id.colorPicker);
		viewFlipper = (ViewFlipper) dialoge.findViewById(R.id.viewFlipper);
		writeTextBtn = (ImageView) dialoge.findViewById(R.id.writeTextBtn);
		// The text tab starts in its unpressed image, even though the flipper shows whatever page
		// the layout defines first.
		writeTextBtn.setImageResource(R.drawable.text_btn);
		textColorBtn = (ImageView) dialoge.findViewById(R.id.textColorBtn);
		setFontBtn = (ImageView) dialoge.findViewById(R.id.setFontBtn);
		LinearLayout layout = (LinearLayout) dialoge.findViewById(R.id.hlv_wrapper);
		HorizontalListView hlv = (HorizontalListView) dialoge.findViewById(R.id.hlv);
		writeTextBtn.setOnClickListener(this);
		textColorBtn.setOnClickListener(this);
		setFontBtn.setOnClickListener(this);

		TextWatcher inputTextWatcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				previewTextview.setText(s.toString());
			}
		};

		editText.addTextChangedListener(inputTextWatcher);
		colorPicker.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The colour is read on every touch event. Returning false lets the picker still
				// handle the event itself, so its selection moves.
				previewTextview.setTextColor(colorPicker.getColor());

				return false;
			}
		});

		hlv.setAdapter(new CustomArrayAdapter(getApplicationContext(), fontsThumbNails));
		hlv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {
				// A new Typeface is loaded from assets on each tap. Both the Typeface and its
				// asset path go into Util, so the last choice outlives the dialog.
				customFont = Typeface.createFromAsset(getAssets(), fontFace[pos]);
				previewTextview.setTypeface(customFont);
				Util.typeface = customFont;
				Util.FONTPOS = fontFace[pos];

			}
		});

		crossBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialoge.dismiss();
			}
		});
		tickBtn.setOnClickListener(new OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				String edtStr = editText.getText().toString();

				// Empty input keeps the dialog open and only shows a toast.
				if (edtStr == null || edtStr.isEmpty()) {
					Toast.makeText(getApplicationContext(),
							"Enter some text", Toast.LENGTH_LONG).show();
				} else {
					// The text colour is saved in Util.COLOR; the new sticker shows its text in it and
					// in Util.typeface.
					Util.COLOR = colorPicker.getColor();
					Util.LOGOTEXT = editText.getText().toString();
					StickerTextView tv_sticker = new StickerTextView(
							getApplicationContext());
					tv_sticker.setText(Util.LOGOTEXT);
					// Uses the same insert-then-increment scheme as the image map, so keys stay
					// 0..textStickerCount-1.
					stickerTextHashMap.put(textStickerCount, tv_sticker);

					textStickerCount++;
					// The view is added without layout params or a position, so its placement
					// follows the RelativeLayout defaults.
					logoArea.addView(tv_sticker);

					dialoge.dismiss();

				}
			}

		});

		dialoge.show();

	}

	/**
	 * Renders the text at size 50, in the font named by Util.FONTPOS if one is set, into a bitmap
	 * that fits the text tightly. The bitmap is added to logoArea as an image sticker, but not
	 * entered into stickerImageHashMap.
	 */
	private void convertToBitmap(String cardText, int color, String fontPos) {

		Util.LOGOTEXT = cardText;
		Paint paint = new Paint();
		if (Util.FONTPOS != null) {
			paint.setTypeface(Typeface.createFromAsset(getAssets(),
					Util.FONTPOS)); // set font
		}
		paint.setTextSize(50);
		paint.setColor(color);
		paint.setTextAlign(Paint.Align.LEFT);
		float baseline = -paint.ascent(); // ascent() is negative
		// Width is the measured advance rounded to the nearest pixel. Height spans ascent plus
		// descent. For example, with an ascent of -46 and a descent of 12, the height is (int)(46
		// + 12 + 0.5) = 58, and the text is drawn at baseline y = 46.
		int width = (int) (paint.measureText(Util.LOGOTEXT) + 0.5f);
		int height = (int) (baseline + paint.descent() + 0.5f);
		Bitmap image = Bitmap
				.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(image);
		canvas.drawText(Util.LOGOTEXT, 0, baseline, paint);

		StickerImageView stickerImageView = new StickerImageView(
				getApplicationContext());
		stickerImageView.setImageBitmap(image);
		stickerImageView.bringToFront();
		logoArea.addView(stickerImageView);

	}

	/**
	 * Builds a new ARGB bitmap of the same size as the source. With SRC_IN, each pixel takes the
	 * given colour but keeps the source's alpha, so only the shape of the source is tinted. The
	 * source bitmap itself is not drawn into.
	 */
	public Bitmap changeImageColor(Bitmap sourceBitmap, int color) {
		Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(),
				sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Paint p = new Paint();
		ColorFilter filter = new PorterDuffColorFilter(color,
				PorterDuff.Mode.SRC_IN);
		p.setColorFilter(filter);

		Canvas canvas = new Canvas(resultBitmap);
		canvas.drawBitmap(sourceBitmap, 0, 0, p);
		return resultBitmap;
	}

	/**
	 * Picks external storage when it is mounted, and otherwise the app's private files directory.
	 * It creates the folder if needed and names the file from the current time. It then writes
	 * logoArea's drawing cache as a JPEG at quality 100.
	 */
	private void saveLogo() throws IOException {
		String _location;
		if (isSdPresent()) {

			File folder = new File(
					LogoDesigner.extStorageDirectory + newFolder);

			if (!folder.exists()) {
				folder.mkdirs();
			}
			_location = LogoDesigner.extStorageDirectory + newFolder;

		} else {

			try {
				File myNewFolder = new File(getFilesDir() + newFolder);
				if (!myNewFolder.exists()) {
					myNewFolder.mkdirs();
				}

			} catch (Exception e) {

				Toast.makeText(getApplicationContext(),
						"Desire folder in sd card not found",
						Toast.LENGTH_LONG).show();

				e.printStackTrace();

			}
			_location = getFilesDir() + newFolder;

		}

		Calendar currentDate = Calendar.getInstance();
		// MMM gives a short month name and H gives an unpadded hour. The formatted string becomes
		// the file's base name.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMMddHmmss");
		String dateNow = formatter.format(currentDate.getTime());

		File file = new File(_location + "/" + dateNow + ".9.JPEG");

		try {

			FileOutputStream fos = new FileOutputStream(file);
			// The drawing cache is switched on only for the capture. It reflects the views'
			// current state, including the controls hidden in onClick.
			logoArea.setDrawingCacheEnabled(true);
			Bitmap bitmap = Bitmap.createBitmap(logoArea.getDrawingCache());
			logoArea.setDrawingCacheEnabled(false);
			// JPEG stores no alpha channel, so any transparent parts of the layout are not saved
			// as transparent.
			bitmap.compress(CompressFormat.JPEG, 100, fos);

			fos.close();

			Toast.makeText(getApplicationContext(), "Successfully saved",
					Toast.LENGTH_LONG).show();

		} catch (FileNotFoundException e) {
			Toast.makeText(getApplicationContext(), e.toString() + "Error",
					Toast.LENGTH_LONG).show();

		}
	}

	private boolean isSdPresent() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * The confirm button stores the colour in Util.COLOR, the same field the text stickers use,
	 * and paints logoArea's background with it. The cancel button changes neither.
	 */
	private void colorPicker() {
		final Dialog dialoge = new Dialog(this);
		dialoge.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialoge.setContentView(R.layout.colorpicker_dialoge);
		ImageView cancelBtn = (ImageView) dialoge.findViewById(R.id.cancelBtn);
		ImageView confirmBtn = (ImageView) dialoge.findViewById(R.id.confirmBtn);
		final ColorPicker colorPicker = (ColorPicker) dialoge.findViewById(R.id.colorPicker);

		cancelBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialoge.dismiss();
			}
		});
		confirmBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.COLOR = colorPicker.getColor();
				logoArea.setBackgroundColor(Util.COLOR);
				dialoge.dismiss();
			}
		});

		dialoge.setCanceledOnTouchOutside(false);

		dialoge.show();

	}

	/**
	 * Asks for confirmation before clearing. "Yes" resets the background to white and removes
	 * every view from logoArea.
	 */
	private void yesNo() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("Remove changes");
		dialog.setMessage("Are you sure you want to remove changes?");
		dialog.setCancelable(false);

		dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			@SuppressLint("NewApi")
			@Override
			public void onClick(DialogInterface dialoge, int which) {
				dialoge.cancel();
				logoArea.setBackgroundColor(Color.WHITE);
				// Only the views are removed; the sticker maps and their counters keep their old
				// entries.
				logoArea.removeAllViews();
			}
		});

		dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();

			}
		});
		Dialog dialoge = dialog.create();
		dialoge.show();
	}

	/**
	 * Sets up an interstitial that requests a new ad after each close, so one can be ready for the
	 * next save. It also adds a banner into adLayout and loads it.
	 */
	private void adsCollection() {
		// interstitial ads
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.adMobInter));
		requestNewInterstitial();
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});
		// admob banner ad
		RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.AddRelativeLayout);
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.adLayout);
		adview = new AdView(this);
		adview.setAdSize(AdSize.BANNER);
		adview.setAdUnitId(getString(R.string.adMobId));
		adLayout.addView(adview);
		AdRequest adRequest = new AdRequest.Builder().build();
		adview.loadAd(adRequest);
		// Connectivity is checked only once, at creation. The banner request above is sent whether
		// the device is online or not.
		if (isOnline()) {
			adContainer.setVisibility(View.VISIBLE);
		} else {
			adContainer.setVisibility(View.GONE);

		}

	}

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	@SuppressWarnings("deprecation")
	private void initAds() {
		startAppAd = new StartAppAd(this);
		startAppAd.onResume();

	}

	/**
	 * Treats a connecting network as online. If there is no active network, the method returns
	 * false.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

}
