/*
 * Exercises a set of small view helpers under Robolectric. These are a ChildViewSequence walk,
 * ImageViewTarget's handling of animated drawables, CoroutineScopeHolder's cancellation on close,
 * a debounced DropdownToggle wrapped in VideoTouchListener, three ViewComparator modes chosen by
 * an int, and an attach listener that requests insets. Each test builds plain views on the
 * application context, or on a set-up Activity, then checks the helper's effect on them.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.coroutine.CoroutineScopeHolder;
import app.player.listeners.VideoTouchListener;
import app.ui.transition.ChildViewSequenceKt;

import com.google.android.material.internal.ViewComparator;
import com.google.android.material.internal.RequestInsetsOnAttachListener;
import com.google.android.material.textfield.DropdownToggle;

import java.util.List;

import kotlin.sequences.SequencesKt;

import ordering.ViewOrderHolder;
import ui.target.ImageViewTarget;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void childViewSequenceIsTheViewThenEveryViewBelowIt() {
        FrameLayout root = new FrameLayout(context);
        LinearLayout row = new LinearLayout(context);
        View leaf = new View(context);
        View second = new View(context);
        row.addView(leaf);
        root.addView(row);
        root.addView(second);

        // The sequence visits a view before its children and finishes a subtree before the next
        // sibling, so row's child leaf comes ahead of second.
        List<Object> views = SequencesKt.toList(ChildViewSequenceKt.ChildViewSequence(root));
        assertEquals(List.of(root, row, leaf, second), views);
        // A view without children yields only itself.
        assertEquals(List.of(leaf), SequencesKt.toList(ChildViewSequenceKt.ChildViewSequence(leaf)));
    }

    @Test
    public void clearingALoadStopsItsRunningAnimation() {
        AnimationDrawable animation = new AnimationDrawable();
        animation.addFrame(new ColorDrawable(Color.RED), 100);
        animation.addFrame(new ColorDrawable(Color.BLUE), 100);
        ImageViewTarget target = new ImageViewTarget(new ImageView(context), 1);
        // onResourceReady starts a received AnimationDrawable, so it is running right after being
        // set.
        target.onResourceReady(animation);
        assertTrue(animation.isRunning());

        // Clearing with a null placeholder must also stop the animation that was running.
        target.onLoadCleared(null);
        assertFalse(animation.isRunning());
    }

    @Test
    public void closingTheHolderCancelsItsJobs() {
        // A standalone Job with no parent stays active until something cancels it.
        Job job = JobKt.Job(null);
        CoroutineScopeHolder holder = new CoroutineScopeHolder(job);
        assertTrue(job.isActive());
        // close cancels the held job, so the job reports cancelled rather than merely inactive.
        holder.close();
        assertTrue(job.isCancelled());
    }

    @Test
    public void theDropdownIconIgnoresASecondReleaseWithin300Ms() throws InterruptedException {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AutoCompleteTextView field = new AutoCompleteTextView(activity);
        // Two adapter items give the dropdown something to show.
        field.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b"}));
        activity.setContentView(field);
        // The DropdownToggle is reached through VideoTouchListener, and one ACTION_UP event is
        // reused for every touch.
        VideoTouchListener listener = new VideoTouchListener(new DropdownToggle(field), 1);
        MotionEvent release = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0);

        // The listener returns false, leaving the event unconsumed, while the first release opens
        // the popup.
        assertFalse(listener.onTouch(field, release));
        assertTrue(field.isPopupShowing());
        // A release within 300 ms of the last one is ignored, so the popup stays open.
        listener.onTouch(field, release);
        assertTrue(field.isPopupShowing());
        // After 320 ms the next release counts again and closes the popup.
        Thread.sleep(320);
        listener.onTouch(field, release);
        assertFalse(field.isPopupShowing());
    }

    @Test
    public void comparatorsOrderByTopByOrderAndByElevationHighestFirst() {
        View upper = new View(context);
        View lower = new View(context);
        upper.layout(0, 10, 10, 20);
        lower.layout(0, 30, 10, 40);
        // Mode 0 compares top edges: 10 against 30 gives a negative result.
        assertTrue(new ViewComparator(0).compare(upper, lower) < 0);

        ViewOrderHolder first = new ViewOrderHolder();
        ViewOrderHolder second = new ViewOrderHolder();
        first.order = 1;
        second.order = 4;
        // Mode 1 compares the order field of ViewOrderHolder, so 1 sorts before 4.
        assertTrue(new ViewComparator(1).compare(first, second) < 0);

        upper.setElevation(2f);
        lower.setElevation(8f);
        ViewComparator byElevation = new ViewComparator(2);
        // Mode 2 puts higher elevation first. Upper at 2 against lower at 8 gives 1, the reverse
        // gives -1, and equal elevations give 0.
        assertEquals(1, byElevation.compare(upper, lower));
        assertEquals(-1, byElevation.compare(lower, upper));
        lower.setElevation(2f);
        assertEquals(0, byElevation.compare(upper, lower));
    }

    @Test
    public void insetsAreRequestedOnTheFirstAttachOnly() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // A one-element array holds the count because the anonymous subclass can only capture
        // effectively final locals.
        int[] requests = {0};
        View view = new View(activity) {
            @Override
            public void requestApplyInsets() {
                requests[0]++;
            }
        };
        view.addOnAttachStateChangeListener(new RequestInsetsOnAttachListener());
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);

        // Adding the view to an attached root attaches it and triggers the first request.
        root.addView(view);
        assertEquals(1, requests[0]);
        root.removeView(view);
        // Detaching and attaching again must not request insets a second time.
        root.addView(view);
        assertEquals(1, requests[0]);
    }
}
