// Stands in for PictureSelector's AudioController (PictureSelector not added): the members TaskRunnable reaches.
package com.luck.picture.lib.player;

public class AudioController {
    public android.media.MediaPlayer u;
    public android.widget.TextView t;
    public android.widget.SeekBar o;
    public android.os.Handler y;
    public long minCurrentPosition, maxUpdateIntervalDuration;
}
