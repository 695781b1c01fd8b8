/*
 * Presents an Agora RtcEngine live channel through the Media3 Player interface. The constructor
 * configures the engine for 360x640 portrait live broadcasting and builds channel options that
 * publish only custom audio and video tracks. Most Player overrides return fixed answers or do
 * nothing: the state is always ready, and there is no position, duration, timeline, track or
 * command. Of the Player overrides, only the two setMediaItems methods keep state, namely the
 * first item's metadata. Live control goes through joinChannel, startBroadcasting, setDucked,
 * setRemoteAudioEnabled and resetState, which share customAudioTrackId, ducked, baseVolume and the
 * single channelOptions object.
 */
package app.agora;

import android.content.Context;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.BasePlayer;
import androidx.media3.common.C;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Size;

import app.config.PlayerFlags;
import dalnobex.LiveRole;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.audio.AudioTrackConfig;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.List;

import jp.co.oblato.fenleno.data.entity.response.LiveCredentials;
import jp.co.oblato.fenleno.live.LiveActivity;

import kotlin.collections.CollectionsKt;

public final class AgoraPlayer extends BasePlayer {
   /**
    * Created once in the constructor and used by every live-control method; release destroys it.
    */
   public final RtcEngine rtcEngine;
   /**
    * One options object is shared by joinChannel and startBroadcasting, so a change made in
    * startBroadcasting also applies to any later join.
    */
   public final ChannelMediaOptions channelOptions;
   /**
    * When non-null, this must be a LiveActivity, because joinChannel casts it.
    */
   public ArtistItemListener activity;
   /**
    * Null until startBroadcasting creates a custom audio track. resetState destroys the track and
    * sets this back to null, which lets the next startBroadcasting create a new one.
    */
   public Integer customAudioTrackId;
   /**
    * Filled from the first media item. getMediaMetadata and getCurrentMediaItemIndex both depend
    * on whether it is null.
    */
   public MediaMetadata currentMetadata;
   /**
    * Records the last state applied by setDucked, so repeated calls with the same value skip the
    * engine.
    */
   public boolean ducked;
   public boolean audioEnabled = true;
   public boolean remoteAudioEnabled = true;
   /**
    * Percentage that ducking scales down. At 50, the ducked playback volume is 10.
    */
   public float baseVolume = 50.0F;
   public final ArrayList listeners = new ArrayList();
   /**
    * When set, joinChannel reports this code to the activity and ends the live session instead of
    * joining.
    */
   public Integer pendingErrorCode;
   public final int flags = PlayerFlags.DEFAULT;

   public AgoraPlayer(Context context) throws Exception {
      // The event handler gets this player, so engine callbacks can reach its fields.
      RtcEngine engine = RtcEngine.create(context, "YOUR_AGORA_APP_ID", new AgoraEventHandler(this));
      // 360x640 fixed portrait matches the size that getVideoSize reports.
      engine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
            new VideoEncoderConfiguration.VideoDimensions(360, 640),
            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30, VideoEncoderConfiguration.STANDARD_BITRATE,
            VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
      engine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
      engine.setAudioProfile(Constants.AudioProfile.getValue(Constants.AudioProfile.MUSIC_HIGH_QUALITY_STEREO),
            Constants.AudioScenario.getValue(Constants.AudioScenario.GAME_STREAMING));
      // Enables simulcast, so the engine can send a second, lower-quality stream alongside the
      // main one.
      engine.setDualStreamMode(Constants.SimulcastStreamMode.ENABLE_SIMULCAST_STREAM);
      engine.enableAudio();
      this.rtcEngine = engine;
      ChannelMediaOptions options = new ChannelMediaOptions();
      options.publishCustomAudioTrack = Boolean.TRUE;
      // customAudioTrackId is still null at construction. startBroadcasting later writes the real
      // id into these same options and pushes them to the engine.
      options.publishCustomAudioTrackId = this.customAudioTrackId;
      // Every built-in source, such as microphone, camera, screen capture and media player, is
      // switched off, so only the custom audio and video tracks are published.
      options.publishMicrophoneTrack = Boolean.FALSE;
      options.publishScreenCaptureAudio = Boolean.FALSE;
      options.publishRhythmPlayerTrack = Boolean.FALSE;
      options.publishMediaPlayerAudioTrack = Boolean.FALSE;
      // Turns off the engine's own recording and playout for this connection.
      options.enableAudioRecordingOrPlayout = Boolean.FALSE;
      options.publishCustomVideoTrack = Boolean.TRUE;
      options.publishCameraTrack = Boolean.FALSE;
      options.publishSecondaryCameraTrack = Boolean.FALSE;
      options.publishScreenCaptureVideo = Boolean.FALSE;
      options.publishEncodedVideoTrack = Boolean.FALSE;
      options.publishMediaPlayerVideoTrack = Boolean.FALSE;
      options.publishTranscodedVideoTrack = Boolean.FALSE;
      options.channelProfile = 1;
      // No local preview starts on join.
      options.startPreview = Boolean.FALSE;
      this.channelOptions = options;
   }

   @Override
   public void prepare() {
   }

   @Override
   public void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus) {
   }

   @Override
   public void stop() {
   }

   @Override
   public void release() {
      // Leaves the channel before destroying the engine. Once destroyed, rtcEngine can no longer
      // be used, so release must be the last call on this player.
      this.rtcEngine.leaveChannel();
      RtcEngine.destroy();
   }

   @Override
   public void setMediaItems(List mediaItems, boolean resetPosition) {
      // Only the first item's metadata is kept. Kotlin's first throws on an empty list, so callers
      // must pass at least one item; a null first element leaves the metadata null.
      MediaItem firstItem = (MediaItem)CollectionsKt.first(mediaItems);
      this.currentMetadata = firstItem != null ? firstItem.mediaMetadata : null;
   }

   @Override
   public void setMediaItems(List mediaItems, int startIndex, long startPositionMs) {
      // startIndex and startPositionMs are ignored, because a live channel has no items to index
      // or seek.
      MediaItem firstItem = (MediaItem)CollectionsKt.first(mediaItems);
      this.currentMetadata = firstItem != null ? firstItem.mediaMetadata : null;
   }

   @Override
   public void addListener(Listener listener) {
   }

   @Override
   public void removeListener(Listener listener) {
   }

   @Override
   public Commands getAvailableCommands() {
      // An empty command set tells controllers that no transport commands are available.
      Commands commands = new Commands.Builder().build();
      return commands;
   }

   @Override
   public int getPlaybackState() {
      // STATE_READY is reported at all times.
      return Player.STATE_READY;
   }

   @Override
   public int getPlaybackSuppressionReason() {
      return Player.PLAYBACK_SUPPRESSION_REASON_NONE;
   }

   @Override
   public PlaybackException getPlayerError() {
      return null;
   }

   @Override
   public boolean getPlayWhenReady() {
      return true;
   }

   @Override
   public void setPlayWhenReady(boolean playWhenReady) {
   }

   @Override
   public int getRepeatMode() {
      return Player.REPEAT_MODE_OFF;
   }

   @Override
   public void setRepeatMode(int repeatMode) {
   }

   @Override
   public boolean getShuffleModeEnabled() {
      return false;
   }

   @Override
   public void setShuffleModeEnabled(boolean shuffleModeEnabled) {
   }

   @Override
   public float getVolume() {
      // Always reports full volume, and setVolume has no effect. Loudness changes only through
      // adjustPlaybackSignalVolume in setDucked and resetState.
      return 1.0F;
   }

   @Override
   public void setVolume(float volume) {
   }

   @Override
   public VideoSize getVideoSize() {
      // Fixed to the encoder dimensions set in the constructor, not read from any stream.
      return new VideoSize(360, 640);
   }

   @Override
   public Size getSurfaceSize() {
      Size size = Size.UNKNOWN;
      return size;
   }

   @Override
   public void clearVideoSurface() {
   }

   @Override
   public void clearVideoSurface(Surface surface) {
   }

   @Override
   public void setVideoSurface(Surface surface) {
   }

   @Override
   public void setVideoSurfaceHolder(SurfaceHolder surfaceHolder) {
   }

   @Override
   public void clearVideoSurfaceHolder(SurfaceHolder surfaceHolder) {
   }

   @Override
   public void setVideoSurfaceView(SurfaceView surfaceView) {
   }

   @Override
   public void clearVideoSurfaceView(SurfaceView surfaceView) {
   }

   @Override
   public void setVideoTextureView(TextureView textureView) {
   }

   @Override
   public void clearVideoTextureView(TextureView textureView) {
   }

   @Override
   public AudioAttributes getAudioAttributes() {
      // Declares movie content so the system treats the output as media with audio and video.
      AudioAttributes attributes = (new AudioAttributes.Builder()).setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build();
      return attributes;
   }

   @Override
   public CueGroup getCurrentCues() {
      CueGroup cues = CueGroup.EMPTY_TIME_ZERO;
      return cues;
   }

   @Override
   public DeviceInfo getDeviceInfo() {
      // Declares a 0 to 100 volume range. getDeviceVolume reports 100, the top of that range, and
      // the setters ignore changes.
      DeviceInfo info = (new androidx.media3.common.DeviceInfo.Builder(DeviceInfo.PLAYBACK_TYPE_LOCAL)).setMinVolume(0).setMaxVolume(100).build();
      return info;
   }

   @Override
   public int getDeviceVolume() {
      return 100;
   }

   @Override
   public boolean isDeviceMuted() {
      return false;
   }

   @Override
   public void increaseDeviceVolume() {
   }

   @Override
   public void decreaseDeviceVolume() {
   }

   @Override
   public void setDeviceMuted(boolean muted) {
   }

   @Override
   public void setDeviceVolume(int volume) {
   }

   @Override
   public void increaseDeviceVolume(int flags) {
   }

   @Override
   public void decreaseDeviceVolume(int flags) {
   }

   @Override
   public void setDeviceMuted(boolean muted, int flags) {
   }

   @Override
   public void setDeviceVolume(int volume, int flags) {
   }

   @Override
   public boolean isPlayingAd() {
      return false;
   }

   @Override
   public int getCurrentAdGroupIndex() {
      // No ads are ever played, so both ad indices are unset.
      return C.INDEX_UNSET;
   }

   @Override
   public int getCurrentAdIndexInAdGroup() {
      return C.INDEX_UNSET;
   }

   @Override
   public long getCurrentPosition() {
      // A live stream has no position, buffer or duration.
      return C.TIME_UNSET;
   }

   @Override
   public long getBufferedPosition() {
      return C.TIME_UNSET;
   }

   @Override
   public long getContentBufferedPosition() {
      return C.TIME_UNSET;
   }

   @Override
   public long getTotalBufferedDuration() {
      return C.TIME_UNSET;
   }

   @Override
   public boolean isLoading() {
      return false;
   }

   @Override
   public void seekTo(int mediaItemIndex, long positionMs, int seekCommand, boolean isRepeatingCurrentItem) {
   }

   @Override
   public void setPlaybackParameters(PlaybackParameters playbackParameters) {
   }

   @Override
   public PlaybackParameters getPlaybackParameters() {
      PlaybackParameters parameters = PlaybackParameters.DEFAULT;
      return parameters;
   }

   @Override
   public long getSeekBackIncrement() {
      return C.DEFAULT_SEEK_BACK_INCREMENT_MS;
   }

   @Override
   public long getSeekForwardIncrement() {
      return C.DEFAULT_SEEK_FORWARD_INCREMENT_MS;
   }

   @Override
   public long getMaxSeekToPreviousPosition() {
      return C.DEFAULT_MAX_SEEK_TO_PREVIOUS_POSITION_MS;
   }

   @Override
   public void setTrackSelectionParameters(TrackSelectionParameters parameters) {
   }

   @Override
   public TrackSelectionParameters getTrackSelectionParameters() {
      TrackSelectionParameters parameters = TrackSelectionParameters.DEFAULT_WITHOUT_CONTEXT;
      return parameters;
   }

   @Override
   public MediaMetadata getMediaMetadata() {
      // Returns EMPTY instead of null when no media items were set.
      MediaMetadata metadata = this.currentMetadata;
      if (metadata == null) {
         metadata = MediaMetadata.EMPTY;
      }

      return metadata;
   }

   @Override
   public MediaMetadata getPlaylistMetadata() {
      MediaMetadata metadata = MediaMetadata.EMPTY;
      return metadata;
   }

   @Override
   public void setPlaylistMetadata(MediaMetadata mediaMetadata) {
   }

   @Override
   public Tracks getCurrentTracks() {
      Tracks tracks = Tracks.EMPTY;
      return tracks;
   }

   @Override
   public Timeline getCurrentTimeline() {
      Timeline timeline = Timeline.EMPTY;
      return timeline;
   }

   @Override
   public int getCurrentMediaItemIndex() {
      // Returns 0 once setMediaItems has stored metadata and -1 before that, matching the single
      // item this player exposes.
      return this.currentMetadata != null ? 0 : -1;
   }

   @Override
   public int getCurrentPeriodIndex() {
      return -1;
   }

   @Override
   public long getContentPosition() {
      return C.TIME_UNSET;
   }

   @Override
   public long getDuration() {
      return C.TIME_UNSET;
   }

   @Override
   public void addMediaItems(int index, List mediaItems) {
   }

   @Override
   public void moveMediaItems(int fromIndex, int toIndex, int newIndex) {
   }

   @Override
   public void removeMediaItems(int fromIndex, int toIndex) {
   }

   @Override
   public void replaceMediaItems(int fromIndex, int toIndex, List mediaItems) {
   }

   @Override
   public Looper getApplicationLooper() {
      // Declares the main thread as the thread on which this player is accessed.
      Looper mainLooper = Looper.getMainLooper();
      return mainLooper;
   }

   public final void setDucked(boolean ducked) {
      // Reaches the engine only when the ducked state actually changes.
      if (this.ducked != ducked) {
         this.ducked = ducked;
         // When ducking, the volume is baseVolume times 0.2, truncated. With the default 50 that
         // gives 10, so playback drops to 10 percent; un-ducking restores 100.
         int volumePercent = ducked ? (int)(this.baseVolume * 0.2F) : 100;
         this.rtcEngine.adjustPlaybackSignalVolume(volumePercent);
      }

   }

   public final void joinChannel(LiveCredentials credentials) {
      // A pending error takes priority: the engine never joins, and the activity shows the error
      // and then finishes.
      if (this.pendingErrorCode != null) {
         ArtistItemListener listener = this.activity;
         if (listener != null) {
            // Cast, so any activity set here must be a LiveActivity.
            LiveActivity liveActivity = (LiveActivity)listener;
            liveActivity.showError(this.pendingErrorCode);
         }

         // activity is read again before finishing, and the step is skipped if it is null by then.
         listener = this.activity;
         if (listener != null) {
            ((LiveActivity)listener).finishLive();
         }
      } else {
         String token = credentials.getAgoraRtcToken();
         String channelName = credentials.getAgoraChannelName();
         String account = credentials.getAgoraAccount();
         // Joins by user account rather than numeric uid, using the shared channelOptions.
         this.rtcEngine.joinChannelWithUserAccount(token, channelName, account, this.channelOptions);
      }

   }

   public final void startBroadcasting(boolean videoEnabled) {
      // Sets local video and the broadcaster role on every call, even when a custom audio track
      // already exists.
      this.rtcEngine.enableLocalVideo(videoEnabled);
      this.rtcEngine.setClientRole(LiveRole.BROADCASTER.toInt());
      // The track is created only once. Repeated calls reuse the existing id until resetState
      // clears it.
      if (this.customAudioTrackId == null) {
         AudioTrackConfig audioConfig = new AudioTrackConfig();
         // The mixable custom track is not played back on this device.
         audioConfig.enableLocalPlayback = false;
         this.customAudioTrackId = this.rtcEngine.createCustomAudioTrack(Constants.AudioTrackType.AUDIO_TRACK_MIXABLE, audioConfig);
         // The new id is written into the shared options and sent with updateChannelMediaOptions,
         // so the already-joined channel starts publishing that track.
         ChannelMediaOptions options = this.channelOptions;
         options.publishCustomAudioTrackId = this.customAudioTrackId;
         this.rtcEngine.updateChannelMediaOptions(options);
      }

   }

   public final void resetState() {
      // Turns off audio volume indication by using an interval of 0.
      this.rtcEngine.enableAudioVolumeIndication(0, 3, true);
      // Clears ducking first. If ducked was true, this already applies 100 to the engine.
      this.setDucked(false);
      this.baseVolume = 50.0F;
      // setDucked(false) has just run, so ducked is false and this evaluates to 100, giving full
      // playback volume.
      int normalVolume = this.ducked ? (int)10.0F : 100;
      this.rtcEngine.adjustPlaybackSignalVolume(normalVolume);
      // If a custom track exists, it is destroyed and the id is cleared, so a later
      // startBroadcasting builds a fresh track.
      Number trackId = this.customAudioTrackId;
      if (trackId != null) {
         int id = trackId.intValue();
         this.rtcEngine.destroyCustomAudioTrack(id);
         this.customAudioTrackId = null;
      }

      // Returns to the audience role after the broadcast track is gone.
      this.rtcEngine.setClientRole(LiveRole.AUDIENCE.toInt());
   }

   public final void setRemoteAudioEnabled(boolean enabled) {
      this.remoteAudioEnabled = enabled;
      RtcEngine engine = this.rtcEngine;
      // Enabling always unmutes all remote audio.
      if (enabled) {
         engine.muteAllRemoteAudioStreams(false);
      } else if (!this.audioEnabled) {
         engine.muteAllRemoteAudioStreams(true);
      }

   }
}
