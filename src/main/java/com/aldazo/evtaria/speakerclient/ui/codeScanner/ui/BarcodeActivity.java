/*
 * Turns text into a QR or Code 128 image for display. The constructor creates the listener objects
 * and the display task, and onCreate attaches the listeners to the views. onCreate also sizes the
 * barcode as a square of seven eighths of the shorter screen side. encode renders the text to a
 * BitMatrix, converts it to a black-and-white bitmap and posts the display task to the main
 * looper. The format follows formatId, read through getBarcodeFormat.
 */
package com.aldazo.evtaria.speakerclient.ui.codeScanner.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.EnumMap;
import java.util.Map;

public class BarcodeActivity extends Activity {
    private Button encodeButton;
    /**
     * These fields have package visibility, so the listener and task classes in this package that
     * receive this activity can reach them.
     */
    ImageView barcodeImage;
    EditText contentInput;
    private RadioGroup codeTypeGroup;
    private RadioButton qrCodeButton;
    private RadioButton code128Button;
    int smallerDimension;
    int barcodeWidth;
    int barcodeHeight;
    /**
     * 17 selects QR code and 18 selects Code 128 in getBarcodeFormat; any other value falls back
     * to QR code.
     */
    int formatId;
    Bitmap barcodeBitmap;
    private Handler uiHandler;
    private RadioGroup.OnCheckedChangeListener checkedChangeListener;
    private View.OnClickListener clickListener;
    private Runnable displayBarcodeTask;

    public BarcodeActivity() {
        AppMethodBeat.i(78886);
        // Starts on QR code.
        formatId = 17;
        // Bound to the main looper, so posting to it from any thread runs the display task on the
        // UI thread.
        uiHandler = new Handler(Looper.getMainLooper());
        checkedChangeListener = new CheckedChangeListener(this);
        clickListener = new BarcodeSubmitListener(this);
        displayBarcodeTask = new BitmapUpdateTask(this);
        AppMethodBeat.o(78886);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(78891);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_barcode);
        contentInput = (EditText) findViewById(R.id.et_input_content);
        encodeButton = (Button) findViewById(R.id.bt_encode);
        encodeButton.setOnClickListener(clickListener);
        barcodeImage = (ImageView) findViewById(R.id.barcode_image);
        codeTypeGroup = (RadioGroup) findViewById(R.id.rg_code_type);
        qrCodeButton = (RadioButton) findViewById(R.id.rb_qr_code);
        code128Button = (RadioButton) findViewById(R.id.rb_code_128);
        codeTypeGroup.setOnCheckedChangeListener(checkedChangeListener);

        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point displaySize = new Point();
        display.getSize(displaySize);
        int width = displaySize.x;
        int height = displaySize.y;
        smallerDimension = width < height ? width : height;
        // E.g. a 1080 x 1920 screen gives 1080 * 7 / 8 = 945 pixels per side; integer division
        // drops any fraction.
        smallerDimension = smallerDimension * 7 / 8;
        barcodeWidth = barcodeHeight = smallerDimension;
        Log.e("BarcodeActivity", "onCreate: smallerDimension = " + smallerDimension);
        AppMethodBeat.o(78891);
    }

    void encode(String contentsToEncode) {
        AppMethodBeat.i(78900);
        Log.e("BarcodeActivity", "encode: content = " + contentsToEncode);
        // Null input returns without touching the current bitmap.
        if (contentsToEncode == null) {
            AppMethodBeat.o(78900);
            return;
        }
        Map<EncodeHintType, Object> hints = null;
        // A null result leaves hints null, so the character set is left to the writer's default.
        String encoding = detectCharset(contentsToEncode);
        if (encoding != null) {
            hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            BitMatrix result = writer.encode(contentsToEncode,
                    getBarcodeFormat(formatId),
                    barcodeWidth,
                    barcodeHeight,
                    hints);

            // The dimensions are read back from the matrix rather than assumed to equal the
            // requested size.
            int width = result.getWidth();
            int height = result.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    // Set modules become opaque black and unset ones opaque white, in row-major
                    // order to match setPixels with stride width.
                    pixels[offset + x] = result.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }

            // barcodeBitmap is assigned only after encoding succeeds, and showing it is left to
            // displayBarcodeTask on the main thread.
            barcodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            barcodeBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            uiHandler.post(displayBarcodeTask);
        } catch (Exception e) {
            // Any encoding failure is only logged; the previous bitmap stays and nothing is
            // posted.
            Log.e("BarcodeActivity", "encode: " + e.getMessage());
        }
        AppMethodBeat.o(78900);
    }

    private BarcodeFormat getBarcodeFormat(int formatId) {
        switch (formatId) {
            case 17: {
                return BarcodeFormat.QR_CODE;
            }
            case 18: {
                return BarcodeFormat.CODE_128;
            }
            default:
                return BarcodeFormat.QR_CODE;
        }
    }

    /**
     * Returns UTF-8 as soon as any character is above 0xFF, else null: "café" (é is 0xE9) gives
     * null, "日本" gives UTF-8, and an empty string gives null.
     */
    private static String detectCharset(CharSequence contents) {
        AppMethodBeat.i(78904);
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > 0xFF) {
                AppMethodBeat.o(78904);
                return "UTF-8";
            }
        }

        AppMethodBeat.o(78904);
        return null;
    }
}
