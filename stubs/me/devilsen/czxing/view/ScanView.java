package me.devilsen.czxing.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Collections;

import javax.imageio.ImageIO;

import me.devilsen.czxing.code.BarcodeFormat;

/**
 * Stand-in for czxing's ScanView, a camera scanner (a device). Its camera is the image file named
 * by the system property {@value #CAMERA_IMAGE_PROPERTY}: openCamera fails (onOpenCameraError)
 * when the property is unset or the file unreadable. While scanning, each frame (every
 * {@value #FRAME_INTERVAL_MS} ms, on the main thread) reads the file and decodes it with ZXing;
 * a code found is reported once through onScanSuccess and scanning stops until startScan is
 * called again. A frame with no code reports nothing.
 */
public class ScanView extends FrameLayout {
    public static final String CAMERA_IMAGE_PROPERTY = "czxing.camera.image";
    static final long FRAME_INTERVAL_MS = 200;

    private final ScanBoxView scanBox;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frameTask = this::scanFrame;
    private ScanListener scanListener;
    private File camera;
    private boolean scanning;

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBox = new ScanBoxView(context);
        addView(scanBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ScanBoxView getScanBox() {
        return scanBox;
    }

    public void setScanListener(ScanListener scanListener) {
        this.scanListener = scanListener;
    }

    public void openCamera() {
        String path = System.getProperty(CAMERA_IMAGE_PROPERTY);
        camera = path == null ? null : new File(path);
        if (camera == null || !camera.canRead()) {
            camera = null;
            if (scanListener != null) {
                scanListener.onOpenCameraError();
            }
        }
    }

    public void closeCamera() {
        stopScan();
        camera = null;
    }

    public void startScan() {
        scanning = true;
        handler.removeCallbacks(frameTask);
        handler.postDelayed(frameTask, FRAME_INTERVAL_MS);
    }

    public void stopScan() {
        scanning = false;
        handler.removeCallbacks(frameTask);
    }

    public void onDestroy() {
        closeCamera();
        scanListener = null;
    }

    private void scanFrame() {
        if (!scanning || camera == null) {
            return;
        }
        Result result = decode(camera);
        if (result == null) {
            handler.postDelayed(frameTask, FRAME_INTERVAL_MS);
            return;
        }
        scanning = false;
        if (scanListener != null) {
            scanListener.onScanSuccess(result.getText(), BarcodeFormat.valueOf(result.getBarcodeFormat().name()));
        }
    }

    private static Result decode(File file) {
        try {
            BufferedImage image = ImageIO.read(file);
            if (image == null) {
                return null;
            }
            int width = image.getWidth();
            int height = image.getHeight();
            int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new MultiFormatReader().decode(bitmap, Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE));
        } catch (IOException | ReaderException e) {
            return null;
        }
    }
}
