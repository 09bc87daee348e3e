package com.melrivel.guitar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivel.guitar.adapter.Article;
import com.melrivel.guitar.adapter.HomeAdapter;
import com.melrivel.guitar.adapter.VideoLessonAdapter;
import com.melrivel.guitar.entity.HomeEntity;
import com.melrivel.guitar.entity.VideoLesson;
import com.melrivel.guitar.fragment.CircleFragment;
import com.melrivel.guitar.fragment.HomeFrament;
import com.melrivel.guitar.fragment.SettingFragment;
import com.melrivel.guitar.fragment.VideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static Fragment tab(MainActivity activity, int tabId) {
        if (tabId != 0) {
            activity.findViewById(tabId).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void startsOnHomeAndEachTabShowsItsFragment() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Fragment home = tab(activity, 0);
        assertEquals(HomeFrament.class, home.getClass());
        assertTrue(activity.findViewById(R.id.tab_home).isSelected());
        assertEquals(VideoFragment.class, tab(activity, R.id.tab_video).getClass());
        assertTrue(tab(activity, R.id.tab_circle) instanceof CircleFragment);
        assertTrue(tab(activity, R.id.tab_setting) instanceof SettingFragment);
        assertTrue(activity.findViewById(R.id.tab_setting).isSelected());
        assertTrue(!activity.findViewById(R.id.tab_home).isSelected());
        assertEquals(HomeFrament.class, tab(activity, R.id.tab_home).getClass());
    }

    @Test
    public void homeGridHoldsHeaderLessonsAndArticlesWithTheirSpans() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View root = tab(activity, 0).getView();
        RecyclerView list = root.findViewById(R.id.list);
        HomeAdapter adapter = (HomeAdapter) list.getAdapter();
        assertEquals(1, adapter.getHeaderLayoutCount());
        List<HomeEntity> data = adapter.getData();
        assertEquals(20, data.size());
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup();
        assertEquals("热门课程", data.get(0).getModel());
        assertEquals("干货文章", data.get(4).getModel());
        List<Article> articles = Article.getTutorials();
        for (int i = 0; i < data.size(); i++) {
            HomeEntity entity = data.get(i);
            int type = i == 0 || i == 4 ? HomeEntity.TYPE_HEADER : i < 4 ? HomeEntity.TYPE_CELL1 : HomeEntity.TYPE_CELL2;
            assertEquals(type, entity.getItemType());
            assertEquals(type == HomeEntity.TYPE_CELL1 ? 1 : 3, spans.getSpanSize(i + 1));
            if (type == HomeEntity.TYPE_CELL1) {
                assertEquals(VideoLesson.getLesson2().get(i - 1).getLessonName(), ((VideoLesson) entity.getModel()).getLessonName());
            } else if (type == HomeEntity.TYPE_CELL2) {
                assertEquals(articles.get(i - 5).getTitle(), ((Article) entity.getModel()).getTitle());
            }
        }
        assertEquals(3, spans.getSpanSize(0));
        List<String> shown = texts(list, new ArrayList<String>());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("入门", "高级", "热门课程", "认识吉他",
                "吉他调音教学", "干货文章", articles.get(0).getTitle(), articles.get(0).getCategory(), articles.get(0).getTag())));
    }

    @Test
    public void videoTabListsTheSevenLessons() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = tab(activity, R.id.tab_video).getView().findViewById(R.id.list);
        VideoLessonAdapter adapter = (VideoLessonAdapter) list.getAdapter();
        assertEquals(7, adapter.getItemCount());
        List<String> shown = texts(list, new ArrayList<String>());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("吉他扫弦教学", "技巧课程")));
        assertEquals("双手练习技巧", adapter.getItem(6).getLessonName());
    }
}
