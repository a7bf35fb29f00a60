// Stand-in for AndEngine's MusicManager: nothing is played.
package org.anddev.andengine.audio.music;

public class MusicManager {
}
