/*
 * Click callback for one video row. It holds the adapter and the row's video, and when invoked it
 * passes that video to the adapter's delete callback or its open callback, depending on the id
 * given at construction, then returns Unit.
 */
package app.videolist;

import com.alsatro.clipbuddy.data.model.VideoModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

public final class ItemClickHandler extends Lambda implements Function1 {
    public final int classId;
    public final VideoAdapter adapter;
    public final VideoModel video;

    public ItemClickHandler(VideoAdapter videoAdapter, VideoModel videoModel, int classId) {
        super(1);
        this.classId = classId;
        this.adapter = videoAdapter;
        this.video = videoModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only id 0 chooses delete; every other id opens the video.
        switch (classId) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                this.adapter.onDelete.invoke(this.video);

                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                this.adapter.onOpen.invoke(this.video);

                return Unit.INSTANCE;
        }
    }
}
