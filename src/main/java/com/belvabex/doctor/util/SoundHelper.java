/*
 * Each call creates its own MediaPlayer for R.raw.notify, starts it and releases it when playback
 * completes.
 */
package com.belvabex.doctor.util;

import android.content.Context;
import android.media.MediaPlayer;

import com.belvabex.doctor.R;

/**
 * Plays the notification sound kept in res/raw.
 */
public class SoundHelper {

    public static void playFromRawFile(Context context) {
        MediaPlayer player = MediaPlayer.create(context, R.raw.notify);
        // MediaPlayer.create returns null when the player can't be made, and then nothing plays.
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }
}
