/*
 * Receives ExoPlayer events for ThermalVideoActivity and loops playback. When the player reports
 * the ended state, it seeks to the default position of the current window and sets
 * play-when-ready. The activity's player field is read again, and null-checked, before each of the
 * two calls.
 */
package app.thermal.callbacks;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import com.talletix.thermaleffect.ui.activity.ThermalVideoActivity;

import java.util.List;

import com.google.android.exoplayer2.source.TrackGroupArray;

/**
 * Player callbacks for the video screen. Only onPlaybackStateChanged does anything; every other callback is empty.
 */
public final class ThermalVideoListener implements com.google.android.exoplayer2.video.VideoListener, com.google.android.exoplayer2.audio.AudioListener, com.google.android.exoplayer2.text.TextOutput, com.google.android.exoplayer2.metadata.MetadataOutput, com.google.android.exoplayer2.device.DeviceListener, Player.EventListener {
    public final ThermalVideoActivity activity;

    public ThermalVideoListener(ThermalVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // Restart the video from the beginning once it has ended
        if (playbackState == Player.STATE_ENDED) {
            SimpleExoPlayer player = activity.exoPlayer;
            if (player != null) {
                // seekToDefaultPosition moves to the current window's default start position, so
                // the same item plays again rather than the timeline advancing.
                player.seekToDefaultPosition();
            }
            player = activity.exoPlayer;
            if (player != null) {
                // Setting play-when-ready to true makes playback resume after the seek, even if it
                // had been turned off before the end was reached.
                player.setPlayWhenReady(true);
            }
        }
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onPlayerError(ExoPlaybackException error) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onTracksChanged(TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int state) {
    }

    @Override
    public final void onIsPlayingChanged(boolean b) {
    }

    /**
     * This older callback also reports the playback state, but looping runs only from
     * onPlaybackStateChanged, so one ended event causes one restart.
     */
    @Override
    public final void onPlayerStateChanged(boolean b, int playbackState) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands availableCommands) {
    }

    @Override
    public final void onRepeatModeChanged(int i) {
    }

    @Override
    public final void onDeviceVolumeChanged(int i, boolean b) {
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
    }

    @Override
    public final void onIsLoadingChanged(boolean b) {
    }

    @Override
    public final void onMediaItemTransition(com.google.android.exoplayer2.MediaItem mediaItem, int i) {
    }

    @Override
    public final void onMediaMetadataChanged(com.google.android.exoplayer2.MediaMetadata mediaMetadata) {
    }

    @Override
    public final void onSeekProcessed() {
    }

    /**
     * Video size changes are not used for layout here; ThermalLayoutListener sizes the player view
     * from the file's metadata instead.
     */
    @Override
    public final void onVideoSizeChanged(com.google.android.exoplayer2.video.VideoSize videoSize) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public final void onStaticMetadataChanged(List metadataList) {
    }

    /**
     * Subtitle cues from TextOutput are received and dropped, so no captions pass through this
     * listener.
     */
    @Override
    public final void onCues(List cues) {
    }

    @Override
    public final void onMetadata(com.google.android.exoplayer2.metadata.Metadata metadata) {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }
}
