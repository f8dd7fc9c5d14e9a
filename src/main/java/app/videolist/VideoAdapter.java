/*
 * Feeds a RecyclerView with video rows held in an AsyncListDiffer, so both the item count and the
 * item at each position are read from the differ's current list. onCreateViewHolder inflates the
 * row layout and builds its binding, throwing at once if a required child view is absent.
 * onBindViewHolder then fills that binding from one VideoModel: it loads the thumbnail with Glide
 * from the video's file path, sets the name and the formatted duration, and attaches new click
 * handlers that send the row's video to the delete or open callback given to the constructor.
 */
package app.videolist;


import app.folder.adapter.FolderVideoDiffCallback;
import app.navigation.VideoCallback;

import com.alsatro.clipbuddy.databinding.ItemVideoBinding;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.util.Preconditions;

import ui.target.ImageViewTarget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;
import com.alsatro.clipbuddy.R;
import com.alsatro.clipbuddy.data.model.VideoModel;
import com.alsatro.clipbuddy.utils.Extensions;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class VideoAdapter extends RecyclerView.Adapter {
    public final VideoCallback onDelete;
    public final VideoCallback onOpen;
    /**
     * Compares each new list with the previous one and notifies this adapter; getItemCount and
     * onBindViewHolder both read its current list, so they stay consistent with each other.
     */
    public final AsyncListDiffer differ;

    public VideoAdapter(VideoCallback onDelete, VideoCallback onOpen) {
        this.onDelete = onDelete;
        this.onOpen = onOpen;
        this.differ = new AsyncListDiffer(this, new FolderVideoDiffCallback(1));
    }

    @Override
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        Object obj = this.differ.getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        VideoModel videoModel = (VideoModel) obj;
        Context context = videoViewHolder.itemView.getContext();
        // Glide needs a context, so binding a holder whose view has none throws here with this
        // message before any load starts.
        Preconditions.checkNotNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        RequestManager requestManager = Glide.with(context);
        requestManager.getClass();
        // The resource class the request is built for; it also picks the target variant below.
        Class<?> cls = Drawable.class;
        RequestBuilder drawableRequest = requestManager.as(cls);

        String path = videoModel.getPath();
        RequestBuilder request = drawableRequest.load(Uri.fromFile(path != null ? new File(path) : null));
        ShapeableImageView shapeableImageView = videoViewHolder.binding.thumbnail;
        request.getClass();
        // Glide's into() must run on the main thread, so a bind from any other thread throws here
        // before a request is made.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
        BaseRequestOptions requestOptions = request;
        // Unless a transformation is already set, the image view's scale type chooses the
        // downsample strategy and transformation.
        if (!request.isTransformationSet() && request.isTransformationAllowed()) {
            if (shapeableImageView.getScaleType() != null) {
                switch (shapeableImageView.getScaleType()) {
                    case CENTER_CROP:
                        // Each branch works on a clone, so the original request stays without a
                        // transformation; for example, a CENTER_CROP thumbnail gets a cropping
                        // request while the base builder is unchanged.
                        requestOptions = request.clone().optionalCenterCrop();
                        break;
                    case CENTER_INSIDE:
                        requestOptions = request.clone().optionalCenterInside();
                        break;
                    case FIT_CENTER:
                    case FIT_START:
                    case FIT_END:
                        requestOptions = request.clone().optionalFitCenter();
                        break;
                    case FIT_XY:
                        requestOptions = request.clone().optionalCenterInside();
                        break;
                    // Scale types without a case, such as CENTER or MATRIX, and a null scale type
                    // leave requestOptions as the plain request.
                    default:
                        break;
                }
            }
        }

        ImageViewTarget target;
        // cls is Drawable here, so the second branch runs and the target is built with 1; the
        // Bitmap branch and the unhandled-class error only come into play if cls is changed.
        if (Bitmap.class.equals(cls)) {
            target = new ImageViewTarget(shapeableImageView, 0);
        } else {
            if (!Drawable.class.isAssignableFrom(cls)) {
                throw new IllegalArgumentException("Unhandled class: " + cls + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new ImageViewTarget(shapeableImageView, 1);
        }
        ((RequestBuilder) requestOptions).into(target);
        videoViewHolder.binding.nameText.setText(videoModel.getName());
        Long duration = videoModel.getDuration();
        // A missing duration sets the text to null, which clears any text left by a previous video
        // on this recycled view.
        videoViewHolder.binding.durationText.setText(duration != null ? Extensions.formatDuration(duration.longValue()) : null);
        ItemVideoBinding itemVideoBinding = videoViewHolder.binding;
        // Handlers are rebuilt on every bind, so a recycled row acts on the video it now shows;
        // through the holder's adapter, id 0 goes to onDelete and id 1 goes to onOpen.
        Extensions.onClick(itemVideoBinding.deleteButton, new ItemClickHandler(videoViewHolder.adapter, videoModel, 0));
        ConstraintLayout constraintLayout = itemVideoBinding.root;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        Extensions.onClick(constraintLayout, new ItemClickHandler(videoViewHolder.adapter, videoModel, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView adds the row view itself; the parent only
        // supplies layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video, viewGroup, false);
        // missingId is updated before each lookup, so when a lookup fails the exception names that
        // first absent view; for example, a layout lacking nameText reports nameText even if
        // durationText is also missing.
        int missingId = R.id.deleteButton;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.deleteButton);
        if (imageButton != null) {
            missingId = R.id.thumbnail;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.thumbnail);
            if (shapeableImageView != null) {
                missingId = R.id.nameText;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.nameText);
                if (textView != null) {
                    missingId = R.id.durationText;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.durationText);
                    if (textView2 != null) {
                        // The root view is cast to ConstraintLayout, so the row layout's root must
                        // be one.
                        return new VideoViewHolder(this, new ItemVideoBinding((ConstraintLayout) view, imageButton, shapeableImageView, textView, textView2));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
