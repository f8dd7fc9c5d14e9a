package com.alsatro.clipbuddy;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import hoststubs.VideoFrameRetriever;
import hoststubs.VideoMediaProvider;

import java.io.File;
import java.time.Duration;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

/** Test helpers: video folders made from the sample file, the media provider and frame stand-ins over them, storage access, waiting. */
public final class AppFixture {
    private AppFixture() {
    }

    /** Copies the sample video to root/folder/name for each "folder/name". */
    public static File videos(File root, String... paths) throws IOException {
        for (String path : paths) {
            File file = new File(root, path);
            file.getParentFile().mkdirs();
            // The sample must sit at the root of the test classpath. A missing resource gives a
            // null stream.
            try (InputStream sample = AppFixture.class.getResourceAsStream("/sample.mp4")) {
                Files.copy(sample, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        ShadowEnvironment.addExternalDir(root.getAbsolutePath());
        VideoMediaProvider.setRoot(root);
        // Access starts as denied, so a test grants it only when the app should see the videos.
        storageAccess(AppOpsManager.MODE_ERRORED);
        Robolectric.setupContentProvider(VideoMediaProvider.class, MediaStore.AUTHORITY);
        VideoFrameRetriever.register(VideoMediaProvider.videos());
        return root;
    }

    /** What the user does in the system screen: allows all-files access (denied until then). */
    public static void grantStorageAccess() {
        storageAccess(AppOpsManager.MODE_ALLOWED);
    }

    /**
     * Sets the app-op behind all-files access, for this app's uid and package.
     */
    private static void storageAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class))
                .setMode("android:manage_external_storage", app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    /** Runs the main looper, 10 ms of the clock a step, until the condition holds, letting background work finish; fails after 200 steps. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 200 steps of 20 ms sleep plus 10 ms of looper clock take at least 4 s of wall time and 2
        // s of clock.
        for (int i = 0; i < 200; i++) {
            // Idling first lets a condition that already holds return without sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The real sleep gives background threads time to finish. idleFor then runs messages
            // that were posted with delays.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        throw new AssertionError("condition not met in time");
    }

    /** The texts of the visible TextViews below the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden view hides its whole subtree, both GONE and INVISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first, so the texts come out in child order.
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
