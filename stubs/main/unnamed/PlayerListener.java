// Stands in for media3 Player.Listener (with the audio and video callbacks the analytics collector takes).
package unnamed;

import java.util.List;

/**
 * Every method here is abstract, unlike media3's Player.Listener, whose callbacks all have empty
 * default bodies.
 */
public interface PlayerListener {
    void onPlayingChanged(boolean playing);

    void onSizeChanged(VideoDimensions dimensions);

    void onSuppressionChanged(int reason);

    void onPositionJump(int reason, PositionInfo oldPosition, PositionInfo newPosition);

    void onTimelineChanged(int reason);

    void onMediaInfoChanged(MediaInfo mediaInfo);

    void onIdle();

    void onErrorChanged(PlaybackFailure error);

    void onError(PlaybackFailure error);

    void onLoadingChanged(boolean loading);

    void onCues(List cues);

    void onSilenceSkipChanged(boolean enabled);

    void onDeviceVolumeChanged(int volume, boolean muted);

    void onPlayWhenReadyChanged(int reason, boolean playWhenReady);

    void onAudioSessionIdChanged(int sessionId);

    void onParametersChanged(SpeedParams params);

    void onCommandsChanged(CommandSet commands);

    void onMetadata(MetadataBundle metadata);

    void onStateChanged(int state);

    void onItemTransition(MediaEntry entry, int reason);

    void onSurfaceSizeChanged(int width, int height);

    void onCueGroup(CaptionGroup group);

    void onTracksChanged(TrackInfo tracks);
}
