// Stand-in for AndEngine's SoundManager: nothing is played.
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
