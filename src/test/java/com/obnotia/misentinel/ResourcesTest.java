/*
 * Robolectric test that inflates every layout file under src/main/res/layout in an AppCompat
 * activity themed with the app theme. It collects every RuntimeException together with the
 * layout's name and fails with the whole list. It also requires more than 150 layout files, so a
 * nearly empty directory cannot pass.
 */
package com.obnotia.misentinel;

import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void everyLayoutInflates() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        List<String> failed = new ArrayList<>();
        // The path is relative to the working directory the tests run in.
        String[] files = new File("src/main/res/layout").list();
        for (String file : files) {
            String name = file.replace(".xml", "");
            try {
                int id = activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
                // A throwaway FrameLayout parent with attach set to false gives the root its
                // layout params without adding it anywhere.
                activity.getLayoutInflater().inflate(id, new FrameLayout(activity), false);
            } catch (RuntimeException e) {
                failed.add(name + ": " + e);
            }
        }
        assertTrue(files.length > 150);
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
