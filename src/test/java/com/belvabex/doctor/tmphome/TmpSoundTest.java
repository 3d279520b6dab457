package com.belvabex.doctor.tmphome;

import android.content.Context;
import android.media.MediaPlayer;
import com.belvabex.doctor.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TmpSoundTest {
    @Test
    public void t() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        DataSource ds = DataSource.toDataSource(app.getPackageName() + R.raw.notify);
        ShadowMediaPlayer.addMediaInfo(ds, new ShadowMediaPlayer.MediaInfo(200, 0));
        System.out.println("SOUND ds=" + ds + " info=" + ShadowMediaPlayer.getMediaInfo(ds));
        MediaPlayer mp = new MediaPlayer();
        try { mp.setDataSource(app.getPackageName() + R.raw.notify); mp.prepare(); System.out.println("SOUND ok " + shadowOf(mp).getState()); } catch (Exception e) { System.out.println("SOUND ex " + e); }
        System.out.println("SOUND create " + MediaPlayer.create(app, R.raw.notify));
    }
}
