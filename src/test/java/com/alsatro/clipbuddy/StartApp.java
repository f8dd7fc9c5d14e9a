package com.alsatro.clipbuddy;

import static com.alsatro.clipbuddy.AppFixture.texts;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alsatro.clipbuddy.ui.dashboard.DashboardActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: ClipBuddy's dashboard in Robolectric over the folder of videos given as -Dvideos, with storage
 * access granted as the user would; prints what the screen shows and writes it to -Dpng (target/screen.png).
 * Run as the README says; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Without -Dvideos the current directory is used.
        File videos = new File(System.getProperty("videos", "."));
        // With no paths nothing is copied, and the folder's existing videos are served.
        AppFixture.videos(videos);
        AppFixture.grantStorageAccess();
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        RecyclerView folders = activity.findViewById(R.id.folderRecyclerView);
        // With no videos the wait ends only if the list hides. Otherwise it fails after its 200
        // steps.
        AppFixture.waitFor(() -> folders.getAdapter().getItemCount() > 0 || folders.getVisibility() != View.VISIBLE);

        System.out.println("Toolbar: " + activity.binding.toolbar.getTitle());
        System.out.println("Screen texts: " + texts(activity.findViewById(R.id.nav_host_fragment_container)));
        // Only rows laid out as children print, not every adapter item.
        for (int i = 0; i < folders.getChildCount(); i++) {
            System.out.println("Row " + (i + 1) + ": " + String.join(" | ", texts(folders.getChildAt(i))));
        }
        View root = activity.getWindow().getDecorView();
        // NATIVE graphics mode makes this draw real pixels.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // FileOutputStream creates no directories, so the parent folder must already exist.
        File png = new File(System.getProperty("png", "target/screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
