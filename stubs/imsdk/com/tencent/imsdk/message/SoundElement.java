// Stand-in for the Tencent IM SDK, written from the app's callers: a voice part. The app writes
// soundDownloadUrl, soundUUID and soundDownloadFlag by reflection (getDeclaredField), so they are
// declared here with these exact names and types.
package com.tencent.imsdk.message;

public class SoundElement extends Element {
    private int soundDuration;
    private int soundFileSize;
    private String soundDownloadUrl;
    private String soundUUID;
    private int soundDownloadFlag;

    public int getSoundDuration() {
        return soundDuration;
    }

    public void setSoundDuration(int soundDuration) {
        this.soundDuration = soundDuration;
    }

    public int getSoundFileSize() {
        return soundFileSize;
    }

    public void setSoundFileSize(int soundFileSize) {
        this.soundFileSize = soundFileSize;
    }
}
