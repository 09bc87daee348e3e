/*
 * Robolectric tests that drive the real screens from MainActivity. Before each test a temporary
 * folder is filled with four video files whose body is their own key, and an OssBucketServer is
 * built over it on the port of the oss_endpoint resource, so OssManager's client reaches it
 * unchanged. The helpers tap tabs and views, run the main looper, poll for the next started
 * activity because OSS and Bmob answer on other threads, and then build that activity from the
 * captured Intent. Each test walks one user path and checks lists, toasts, dialogs and saved data.
 */
package com.melrivel.guitar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.melrivel.guitar.activty.AboutActivity;
import com.melrivel.guitar.activty.FeedBackActivity;
import com.melrivel.guitar.activty.PrivacyActivity;
import com.melrivel.guitar.activty.PublishCircleActivity;
import com.melrivel.guitar.activty.SimplePlayer;
import com.melrivel.guitar.activty.VideoPlayerActivity;
import com.melrivel.guitar.activty.WebActivity;
import com.melrivel.guitar.activty.user.LoginActivity;
import com.melrivel.guitar.activty.user.UserInfoActivity;
import com.melrivel.guitar.adapter.Article;
import com.melrivel.guitar.adapter.PostAdapter;
import com.melrivel.guitar.entity.CircleModel;
import com.melrivel.guitar.fragment.CircleFragment;
import com.melrivel.guitar.fragment.HomeFrament;
import com.melrivel.guitar.fragment.SettingFragment;
import com.melrivel.guitar.fragment.VideoFragment;
import com.melrivel.guitar.util.oss.OssFile;

import org.json.JSONArray;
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
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import oss.OssBucketServer;

/**
 * The app's screens, each reached from MainActivity, with the OSS stand-in serving a bucket made
 * here.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A new folder for every test, removed afterwards by JUnit, so files never carry over between
     * tests.
     */
    @Rule
    public TemporaryFolder bucket = new TemporaryFolder();
    private OssBucketServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        // 2.mp4 is written before 1.mp4, so a listing that starts with 1.mp4 shows the order comes
        // from the keys; 认识吉他二 shares the 认识吉他 prefix, and the lesson test's count of 2 shows the
        // folder's trailing slash keeps it out.
        for (String key : new String[]{"video/吉他教学/认识吉他/2.mp4", "video/吉他教学/认识吉他/1.mp4",
                "video/吉他教学/认识吉他二/3.mp4", "video/吉他教学/吉他入门标准教程/4.mp4"}) {
            File file = new File(bucket.getRoot(), key);
            file.getParentFile().mkdirs();
            // Each file's body is its own key, so reading a played URL back tells which object was
            // served.
            Files.write(file.toPath(), key.getBytes("UTF-8"));
        }
        server = new OssBucketServer(bucket.getRoot(), Uri.parse(App.getContext().getString(R.string.oss_endpoint)).getPort());
        // setup runs create, start and resume, so the home tab's first click has already been
        // issued when a test begins.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void stop() {
        // Frees the port for the next test's server.
        server.stop();
    }

    /** Taps the tab (0: none) and answers the fragment shown. */
    static Fragment tab(MainActivity activity, int tabId) {
        // With tabId 0 nothing is tapped, and the fragment from the last tap, or onCreate's home
        // tap, is returned.
        if (tabId != 0) {
            activity.findViewById(tabId).performClick();
        }
        // Fragment commits run later on the main looper, so it must be idled before
        // findFragmentById sees the new fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /**
     * Depth-first walk that adds the text of every shown TextView under view to out, in layout
     * order.
     */
    static List<String> texts(View view, List<String> out) {
        // isShown leaves out texts inside GONE or INVISIBLE views and their children.
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private RecyclerView list(int tabId) {
        return tab(main, tabId).getView().findViewById(R.id.list);
    }

    private static void click(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for rows not laid out, so the position must
        // be on screen.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Idles the main looper until MainActivity starts another, for up to ten seconds. */
    private Intent nextStarted() throws InterruptedException {
        Intent intent = null;
        // Up to 400 rounds of 25 ms, about ten seconds, because some starts wait on network
        // callbacks; each round runs the looper so posted work can execute. Returns null if
        // nothing started.
        for (int i = 0; i < 400 && intent == null; i++) {
            // No wait before the first look, so a start made directly by the click is found at
            // once.
            Thread.sleep(i == 0 ? 0 : 25);
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(main).getNextStartedActivity();
        }
        return intent;
    }

    /** Taps viewId, checks that it starts the expected screen and starts that. */
    private Activity open(int viewId, Class<? extends Activity> expected) throws Exception {
        main.findViewById(viewId).performClick();
        Intent intent = nextStarted();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Robolectric only records the Intent, so the started screen is built here from it.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static void submit(Activity activity, int editId, String text, int buttonId) {
        ((TextView) activity.findViewById(editId)).setText(text);
        activity.findViewById(buttonId).performClick();
    }

    private static List<CircleModel> posts(RecyclerView list) {
        return ((PostAdapter) list.getAdapter()).getData();
    }

    /**
     * Saves a post row directly through Bmob, bypassing the publish screen and ignoring the
     * result; the returned object lets a test update the same row later.
     */
    private static BmobObject post(String name, String content, int state, String imgs) {
        BmobObject post = new BmobObject("post");
        post.setValue("name", name);
        post.setValue("content", content);
        post.setValue("state", state);
        post.setValue("imgs", imgs);
        post.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
            }
        });
        return post;
    }

    @Test
    public void startsOnHomeAndEachTabShowsItsFragment() {
        assertEquals(HomeFrament.class, tab(main, 0).getClass());
        assertEquals(VideoFragment.class, tab(main, R.id.tab_video).getClass());
        assertEquals(CircleFragment.class, tab(main, R.id.tab_circle).getClass());
        assertEquals(SettingFragment.class, tab(main, R.id.tab_setting).getClass());
        assertTrue(main.findViewById(R.id.tab_setting).isSelected());
        // After the last tap only tab_setting is selected, which shows that onClick clears the
        // other tabs.
        assertFalse(main.findViewById(R.id.tab_home).isSelected());
    }

    @Test
    public void homeGridHoldsHeaderViewLessonsAndArticles() {
        RecyclerView list = list(0);
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup();
        // Span sizes are joined as digits so the whole layout is compared at once: two items of
        // span 3, three of span 1, then sixteen of span 3.
        StringBuilder spanSizes = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            spanSizes.append(spans.getSpanSize(i));
        }
        assertEquals("33111" + "3333333333333333", spanSizes.toString());
        assertTrue(texts(list, new ArrayList<String>()).containsAll(Arrays.asList("入门", "高级", "热门课程", "认识吉他",
                "吉他调音教学", "干货文章", "【吉他教学入门】吉他入门练习谱例！", "吉他入门", "练习谱例")));
    }

    @Test
    public void videoTabListsTheSevenLessons() {
        RecyclerView list = list(R.id.tab_video);
        // One row per lesson of VideoLesson.getLesson3(); texts checks that some of their names
        // are shown.
        assertEquals(7, list.getAdapter().getItemCount());
        assertTrue(texts(list, new ArrayList<String>()).containsAll(Arrays.asList("吉他扫弦教学", "技巧课程", "古典吉他教学")));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void lessonListsItsFolderPlaysCollectsAndMineReplays() throws Exception {
        RecyclerView home = list(0);
        // The menu1 header button lists a folder and starts the player; its first file must be
        // 4.mp4 of 吉他入门标准教程.
        main.findViewById(R.id.menu1).performClick();
        List<OssFile> files = (List<OssFile>) nextStarted().getSerializableExtra("files");
        assertEquals("video/吉他教学/吉他入门标准教程/4.mp4", files.get(0).getFileId());
        // Position 2 is a lesson cell for 认识吉他; its folder yields exactly 1.mp4 and 2.mp4 in key
        // order, without the files of 认识吉他二.
        click(home, 2);
        Intent intent = nextStarted();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        files = (List<OssFile>) intent.getSerializableExtra("files");
        assertEquals(2, files.size());
        assertEquals("1.mp4", files.get(0).getFileName());
        assertEquals("video/吉他教学/认识吉他/2.mp4", files.get(1).getFileId());

        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        VideoView video = player.findViewById(R.id.video);
        RecyclerView list = player.findViewById(R.id.list);
        // onCreate plays the first file without any tap.
        assertTrue(shadowOf(video).getVideoPath().endsWith("1.mp4"));
        click(list, 1);
        // Runs queued main-looper work for 100 ms of simulated time before reading the new path.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        String url = shadowOf(video).getVideoPath();
        // Opening the played URL returns the file body, which is its key, so the URL points at the
        // object of 2.mp4.
        assertEquals(files.get(1).getFileId(), new Scanner(new URL(url).openStream(), "UTF-8").nextLine());
        int primary = player.getResources().getColor(R.color.colorPrimary);
        // Row 1 now has the primary colour and row 0 does not, so moving the selection both marks
        // the new row and clears the old one.
        assertEquals(primary, ((TextView) list.getChildAt(1)).getCurrentTextColor());
        assertTrue(primary != ((TextView) list.getChildAt(0)).getCurrentTextColor());

        RecyclerView mine = list(R.id.tab_setting);
        // The 我的 tab is opened before collecting and starts with no collected files.
        assertEquals(0, mine.getAdapter().getItemCount());
        player.findViewById(R.id.topbar_right_btn).performClick();
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        // After pause and resume the 我的 list holds the saved file at row 0, which the click below
        // relies on.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        click(mine, 0);
        intent = nextStarted();
        assertEquals(SimplePlayer.class.getName(), intent.getComponent().getClassName());
        // Replaying from 我的 uses the file name as title and the same URL the lesson player used.
        assertEquals("2.mp4", intent.getStringExtra("name"));
        assertEquals(url, intent.getStringExtra("url"));
    }

    @Test
    public void failedListingShowsTipAndStartsNothing() throws Exception {
        // With the server stopped the listing fails, and OssManager passes null to the callback.
        server.stop();
        click(list(R.id.tab_video), 0);
        List<String> shown = new ArrayList<>();
        // Polls the latest dialog's texts until the failure tip appears, for up to about ten
        // seconds.
        for (int i = 0; i < 400 && !shown.contains("资源加载失败"); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<String>());
        }
        assertTrue(shown.toString(), shown.contains("资源加载失败"));
        // A failed listing must not start the player.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void communityListsStateOneCompletePostsNewestFirstWithTheirImages() throws Exception {
        tab(main, R.id.tab_circle);
        // With no post rows yet, the community tab shows the load-failure toast.
        assertEquals("数据加载失败", ShadowToast.getTextOfLatestToast());
        // Of these five rows, b has state 0 and c has no content, and neither is expected in the
        // list; only a, e and d remain.
        BmobObject first = post("a", "五张图", 1, "k1,k2,k3,k4,k5");
        post("b", "隐藏", 0, "");
        post("c", null, 1, "");
        post("d", "一张图", 1, "k9");
        post("e", "无图", 1, "");
        // Sleeping over a second before updating a gives it a clearly later update time than the
        // others.
        Thread.sleep(1100);
        first.update(new UpdateListener() {
            @Override
            public void done(BmobException e) {
            }
        });
        RecyclerView list = list(R.id.tab_circle);
        StringBuilder names = new StringBuilder();
        for (CircleModel post : posts(list)) {
            names.append(post.getName());
        }
        // a comes first only because it was updated last; e comes before d because it was saved
        // later.
        assertEquals("aed", names.toString());
        View five = list.getChildAt(0);
        // For five images vg_9 is hidden, the fifth image view shows, and the sixth is INVISIBLE
        // rather than GONE.
        assertEquals(View.GONE, five.findViewById(R.id.vg_9).getVisibility());
        assertEquals(View.VISIBLE, five.findViewById(R.id.iv_5).getVisibility());
        assertEquals(View.INVISIBLE, five.findViewById(R.id.iv_6).getVisibility());
        // Row 1 is e, with no images, so its whole image container is gone; row 2 is d, with one
        // image, so the multi-image group is gone.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.vg_img_container).getVisibility());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.vg_img_mul).getVisibility());
    }

    @Test
    public void publishNeedsLoginAndAddsTheListedPost() throws Exception {
        tab(main, R.id.tab_circle);
        // With no logged-in user, the publish button opens the login screen instead.
        Activity login = open(R.id.topbar_right_btn, LoginActivity.class);
        // Only a username: register is refused by the empty-password check.
        submit(login, R.id.username, "bob", R.id.register);
        assertEquals("请输入用户名和密码", ShadowToast.getTextOfLatestToast());
        // The username text stays in its field, so this registers bob and the login screen
        // finishes.
        submit(login, R.id.password, "pw", R.id.register);
        Activity publish = open(R.id.topbar_right_btn, PublishCircleActivity.class);
        // A single space trims to empty, so nothing is saved and the screen stays open.
        submit(publish, R.id.content, " ", R.id.submit);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
        submit(publish, R.id.content, "第一帖", R.id.submit);
        assertTrue(publish.isFinishing());
        // Visiting the tab again reloads it; the new post is listed first with bob as name, since
        // he has no nick.
        CircleModel post = posts(list(R.id.tab_circle)).get(0);
        assertEquals("bob", post.getName());
        assertEquals("第一帖", post.getContent());
    }

    @Test
    public void loginNickAndLogoutShowInMine() throws Exception {
        tab(main, R.id.tab_setting);
        TextView name = main.findViewById(R.id.username);
        assertEquals("登录注册", name.getText().toString());
        Activity login = open(R.id.loginLayout, LoginActivity.class);
        // Passing the field's own id as the button only fills it in; tapping an EditText sends
        // nothing.
        submit(login, R.id.username, "alice", R.id.username);
        submit(login, R.id.password, "secret", R.id.register);
        assertTrue(login.isFinishing());
        // Resume refreshes the 我的 header, which now shows the username.
        controller.pause().resume();
        assertEquals("alice", name.getText().toString());

        Activity info = open(R.id.loginLayout, UserInfoActivity.class);
        // Saves nick 小爱 on the server; the logout that follows resets the header to 登录注册.
        submit(info, R.id.nick, "小爱", R.id.save);
        info.findViewById(R.id.logout).performClick();
        controller.pause().resume();
        assertEquals("登录注册", name.getText().toString());

        login = open(R.id.loginLayout, LoginActivity.class);
        submit(login, R.id.username, "alice", R.id.username);
        submit(login, R.id.password, "wrong", R.id.login);
        // The Bmob message for a wrong password is shown unchanged.
        assertEquals("username or password incorrect.", ShadowToast.getTextOfLatestToast());
        submit(login, R.id.password, "secret", R.id.login);
        controller.pause().resume();
        // After logging in again the header shows the nick saved earlier, so it was stored on the
        // server and not only in the session.
        assertEquals("小爱", name.getText().toString());
    }

    @Test
    public void articleRowOpensItsLink() throws Exception {
        // Position 6 holds the first tutorial article, whose link the WebView must load.
        click(list(0), 6);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, nextStarted()).setup().get();
        assertEquals(Article.getTutorials().get(0).getLink(), shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void minePagesOpenAndFeedbackIsSaved() throws Exception {
        tab(main, R.id.tab_setting);
        Activity about = open(R.id.about, AboutActivity.class);
        // Expects the app name 吉他教学 and the versionName the test build supplies.
        assertEquals("吉他教学\n版本 1.0", ((TextView) about.findViewById(R.id.text)).getText().toString());
        int[] texts = {R.string.privacy_policy, R.string.user_rules};
        int[] links = {R.id.policy, R.id.userrule};
        // Types 0 and 1 go with the policy and user-rules links, so each link must open its own
        // text.
        for (int type = 0; type < 2; type++) {
            Activity page = open(links[type], PrivacyActivity.class);
            assertEquals(main.getString(texts[type]), ((TextView) page.findViewById(R.id.text)).getText().toString());
        }
        Activity feedback = open(R.id.suggest, FeedBackActivity.class);
        // Empty text is refused with the same toast as whitespace.
        submit(feedback, R.id.content, "", R.id.submit);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        submit(feedback, R.id.content, "多些指弹课", R.id.submit);
        assertTrue(feedback.isFinishing());
        final List<String> saved = new ArrayList<>();
        // Reads the feedback table back and joins the first row's content with the row count, so
        // "多些指弹课1" means exactly one row with that text; the assertion follows directly, so the
        // query must call back before it returns.
        new BmobQuery<JSONArray>("feedback").findObjectsByTable(new QueryListener<JSONArray>() {
            @Override
            public void done(JSONArray rows, BmobException e) {
                saved.add(rows.optJSONObject(0).optString("content") + rows.length());
            }
        });
        assertEquals("[多些指弹课1]", saved.toString());
    }
}
