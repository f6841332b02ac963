/*
 * Binds the player activity's layout views to its fields and wires two click targets to its
 * onClick handler. The constructor first lets the base binding do its own lookups. It then fills
 * each activity field by resource id and attaches debouncing click listeners to the note and
 * questionsTo views, both of which forward to the same target.onClick. unbind undoes this in
 * reverse: it nulls the activity fields, detaches the listeners and finally calls the base unbind.
 * After that, the binding cannot be unbound again.
 */
package com.torlevo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.torlevo.player.TorlevoPlayerAnswerView;
import com.torlevo.player.TorlevoPlayerAudioCoverView;
import com.torlevo.player.TorlevoPlayerAuditionView;
import com.torlevo.player.TorlevoPlayerLightView;
import com.torlevo.player.TorlevoPlayerMediaController;
import com.torlevo.player.TorlevoPlayerPreviewView;
import com.torlevo.player.TorlevoPlayerProgressView;
import com.torlevo.player.TorlevoPlayerVolumeView;
import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;

public class TorlevoPlayerActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the bound activity; becoming null is what marks this binding as already cleared.
     */
    private TorlevoPlayerActivity target;

    /**
     * Kept as fields only so unbind can remove the click listeners attached here.
     */
    private View noteView;
    private View questionsToView;

    public TorlevoPlayerActivity_ViewBinding(TorlevoPlayerActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    public TorlevoPlayerActivity_ViewBinding(final TorlevoPlayerActivity target, View source) {
        // The base binding runs before any field here is assigned, mirroring unbind, which calls
        // super last.
        super(target, source);

        this.target = target;

        // Each required lookup fails with an exception naming the quoted field if the id is absent
        // or the view has another type, so a layout change shows up at bind time rather than as a
        // later null.
        target.viewLayout = Utils.findRequiredViewAsType(source, R.id.view_layout, "field 'viewLayout'", RelativeLayout.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.torlevo_video_view, "field 'videoView'", PolyvVideoView.class);
        target.mediaController = Utils.findRequiredViewAsType(source, R.id.torlevo_player_media_controller, "field 'mediaController'", TorlevoPlayerMediaController.class);
        target.questionView = Utils.findRequiredViewAsType(source, R.id.torlevo_player_question_view, "field 'questionView'", TorlevoPlayerAnswerView.class);
        target.auditionView = Utils.findRequiredViewAsType(source, R.id.torlevo_player_audition_view, "field 'auditionView'", TorlevoPlayerAuditionView.class);
        target.firstStartView = Utils.findRequiredViewAsType(source, R.id.torlevo_player_first_start_view, "field 'firstStartView'", TorlevoPlayerPreviewView.class);
        target.lightView = Utils.findRequiredViewAsType(source, R.id.torlevo_player_light_view, "field 'lightView'", TorlevoPlayerLightView.class);
        target.volumeView = Utils.findRequiredViewAsType(source, R.id.torlevo_player_volume_view, "field 'volumeView'", TorlevoPlayerVolumeView.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.torlevo_player_progress_view, "field 'progressView'", TorlevoPlayerProgressView.class);
        target.coverView = Utils.findRequiredViewAsType(source, R.id.torlevo_cover_view, "field 'coverView'", TorlevoPlayerAudioCoverView.class);
        target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
        target.videoErrorLayout = Utils.findRequiredViewAsType(source, R.id.video_error_layout, "field 'videoErrorLayout'", LinearLayout.class);
        target.videoErrorContent = Utils.findRequiredViewAsType(source, R.id.video_error_content, "field 'videoErrorContent'", TextView.class);
        target.videoErrorRetry = Utils.findRequiredViewAsType(source, R.id.video_error_retry, "field 'videoErrorRetry'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.torlevo_title, "field 'title'", TextView.class);
        target.teacher = Utils.findRequiredViewAsType(source, R.id.torlevo_teacher, "field 'teacher'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.torlevo_time, "field 'time'", TextView.class);
        // Bound as a plain View with no type check, so any view type with this id is accepted.
        target.practice = Utils.findRequiredView(source, R.id.practice, "field 'practice'");

        // The quoted text only labels the lookup in a failure message; the view itself is not
        // stored on the activity.
        noteView = Utils.findRequiredView(source, R.id.note, "method 'onClick'");
        noteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both click views call the same handler, so the activity must tell them apart by
                // the clicked view's id; the debouncing base drops a repeat click arriving before
                // it re-enables.
                target.onClick(clickedView);
            }
        });

        questionsToView = Utils.findRequiredView(source, R.id.questionsTo, "method 'onClick'");
        questionsToView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        TorlevoPlayerActivity target = this.target;
        // A second unbind call lands here because the first one cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields so a repeated call is detected even if a later step throws.
        this.target = null;

        target.viewLayout = null;
        target.videoView = null;
        target.mediaController = null;
        target.questionView = null;
        target.auditionView = null;
        target.firstStartView = null;
        target.lightView = null;
        target.volumeView = null;
        target.progressView = null;
        target.coverView = null;
        target.loadingProgress = null;
        target.videoErrorLayout = null;
        target.videoErrorContent = null;
        target.videoErrorRetry = null;
        target.title = null;
        target.teacher = null;
        target.time = null;
        target.practice = null;

        // Detaching the listeners stops these views from keeping the activity reachable through
        // the anonymous listeners.
        noteView.setOnClickListener(null);
        noteView = null;
        questionsToView.setOnClickListener(null);
        questionsToView = null;

        super.unbind();
    }
}
