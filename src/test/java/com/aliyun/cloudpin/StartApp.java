package com.aliyun.cloudpin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

/**
 * The host's part of starting the app (not a test: its name is outside surefire's patterns).
 * Run: mvn -B -ntp -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * Starts the API stand-in (the build's -Dcloudpin.api.host points the app at it), lets Robolectric
 * create the manifest's Application on a fresh install, launches the manifest's launcher activity,
 * answers the permission dialog as a user tapping "allow", follows each screen the app starts
 * until it settles, then prints the screen on top with its visible texts and saves it as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("API server: " + ApiServer.start());
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = null;
        Activity screen = null;
        long settled = 0;
        long end = System.currentTimeMillis() + 30000;
        // Settled: 2 s without a new screen, once the launch screen has handed on (or 30 s passed).
        while (System.currentTimeMillis() < end && (System.currentTimeMillis() < settled || screen == launcher)) {
            if (intent != null) {
                System.out.println("start: " + intent.getComponent().getClassName());
                screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup().get();
                launcher = launcher == null ? screen : launcher;
                settled = System.currentTimeMillis() + 2000;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            intent = shadowOf(screen).getNextStartedActivity();
            if (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                String[] asked = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                System.out.println("permissions asked, allowed: " + String.join(", ", asked));
                shadowOf(app).grantPermissions(asked);
                shadowOf(screen).receiveResult(intent, Activity.RESULT_OK, new Intent()
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[asked.length])); // all PERMISSION_GRANTED
                intent = null;
                settled = System.currentTimeMillis() + 2000;
            }
        }
        View root = screen.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("on screen: " + screen.getClass().getName() + " " + texts);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
