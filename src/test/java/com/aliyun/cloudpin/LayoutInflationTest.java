package com.aliyun.cloudpin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout of the app (each file of src/main/res/layout) inflates with the manifest's theme,
 * and each data-binding layout (root tag "layout/NAME_0") binds through its generated binding
 * class, which finds every view it expects by its tag or id and with the class it casts to.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {

    @Test
    public void everyLayoutInflatesAndBinds() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        File[] files = new File("src/main/res/layout").listFiles();
        List<String> failures = new ArrayList<>();
        for (File file : files) {
            String name = file.getName().replace(".xml", "");
            int id = R.layout.class.getField(name).getInt(null);
            try {
                View root = activity.getLayoutInflater().inflate(id, new FrameLayout(activity), false);
                if (root.getTag() instanceof String && ((String) root.getTag()).startsWith("layout/")) {
                    if (DataBindingUtil.bind(root) == null) {
                        failures.add(name + ": no binding");
                    }
                }
            } catch (Exception | LinkageError e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + cause);
            }
        }
        assertTrue(files.length >= 71);
        assertEquals("", String.join("\n", failures));
    }
}
