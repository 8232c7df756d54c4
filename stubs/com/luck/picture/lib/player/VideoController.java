// Stands in for PictureSelector's VideoController (PictureSelector not added): the members TaskRunnable reaches.
package com.luck.picture.lib.player;

public class VideoController {
    public android.media.MediaPlayer r;
    public android.widget.TextView q;
    public android.widget.SeekBar n;
    public android.os.Handler u;
    public long minCurrentPosition, maxUpdateIntervalDuration;
}
