// Stand-in for ijkplayer's IMediaPlayer (tv.danmaku.ijk.media.player); the app only names the type
// in a callback.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
}
