package com.melrivel.guitar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrivel.guitar.activty.SimplePlayer;
import com.melrivel.guitar.activty.VideoPlayerActivity;
import com.melrivel.guitar.util.oss.OssFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import oss.OssBucketServer;

@RunWith(RobolectricTestRunner.class)
public class LessonTest {
    @Rule
    public TemporaryFolder bucket = new TemporaryFolder();
    private OssBucketServer server;

    @Before
    public void serve() throws Exception {
        for (String key : new String[]{"video/吉他教学/认识吉他/2.mp4", "video/吉他教学/认识吉他/1.mp4",
                "video/吉他教学/认识吉他二/3.mp4", "video/吉他教学/吉他入门标准教程/4.mp4"}) {
            File file = new File(bucket.getRoot(), key);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), key.getBytes("UTF-8"));
        }
        server = new OssBucketServer(bucket.getRoot(), Uri.parse(App.getContext().getString(R.string.oss_endpoint)).getPort());
    }

    @After
    public void stop() {
        server.stop();
    }

    static void click(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static Intent nextStarted(MainActivity activity) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(25);
        }
        return null;
    }

    static String fetch(String url) throws Exception {
        return new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void lessonListsItsFolderPlaysCollectsAndMineReplays() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView home = MainActivityTest.tab(main.get(), 0).getView().findViewById(R.id.list);
        main.get().getWindow().getDecorView().findViewById(R.id.menu1).performClick();
        List<OssFile> files = (List<OssFile>) nextStarted(main.get()).getSerializableExtra("files");
        assertEquals("video/吉他教学/吉他入门标准教程/4.mp4", files.get(0).getFileId());
        click(home, 2);
        Intent intent = nextStarted(main.get());
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        files = (List<OssFile>) intent.getSerializableExtra("files");
        assertEquals(2, files.size());
        assertEquals("1.mp4", files.get(0).getFileName());
        assertEquals("video/吉他教学/认识吉他/2.mp4", files.get(1).getFileId());

        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        VideoView video = player.findViewById(R.id.video);
        assertEquals("video/吉他教学/认识吉他/1.mp4", fetch(shadowOf(video).getVideoPath()));
        RecyclerView list = player.findViewById(R.id.list);
        click(list, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        String url = shadowOf(video).getVideoPath();
        assertEquals("video/吉他教学/认识吉他/2.mp4", fetch(url));
        int primary = player.getResources().getColor(R.color.colorPrimary);
        assertEquals(primary, ((TextView) list.findViewHolderForAdapterPosition(1).itemView).getCurrentTextColor());
        assertTrue(primary != ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getCurrentTextColor());

        RecyclerView mine = MainActivityTest.tab(main.get(), R.id.tab_setting).getView().findViewById(R.id.list);
        assertEquals(0, mine.getAdapter().getItemCount());
        player.findViewById(R.id.topbar_right_btn).performClick();
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, mine.getAdapter().getItemCount());
        click(mine, 0);
        intent = nextStarted(main.get());
        assertEquals(SimplePlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals("2.mp4", intent.getStringExtra("name"));
        assertEquals(url, intent.getStringExtra("url"));
    }

    @Test
    public void failedListingShowsTipAndStartsNothing() throws Exception {
        server.stop();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView videos = MainActivityTest.tab(activity, R.id.tab_video).getView().findViewById(R.id.list);
        click(videos, 0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 400 && !shown.contains("资源加载失败"); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            shown = MainActivityTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<String>());
        }
        assertTrue(shown.toString(), shown.contains("资源加载失败"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
