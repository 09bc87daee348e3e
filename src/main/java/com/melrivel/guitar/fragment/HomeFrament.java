/*
 * Shows the teaching home screen as a 3-column grid. loadEntities builds a flat list: a header,
 * three lesson cells one column wide, a second header, then article rows that are full width. The
 * adapter takes each row's width from its entity. A tap routes on item type: lessons go through
 * openLesson, which downloads by tag through OssManager and then starts the player on the UI
 * thread, and articles open in WebActivity. A header view with four menus opens the entries of
 * VideoLesson.getLesson1 by index.
 */
package com.melrivel.guitar.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.guitar.R;
import com.melrivel.guitar.activty.VideoPlayerActivity;
import com.melrivel.guitar.activty.WebActivity;
import com.melrivel.guitar.adapter.Article;
import com.melrivel.guitar.adapter.HomeAdapter;
import com.melrivel.guitar.base.BaseFragment;
import com.melrivel.guitar.entity.HomeEntity;
import com.melrivel.guitar.entity.VideoLesson;
import com.melrivel.guitar.util.oss.OssCallback;
import com.melrivel.guitar.util.oss.OssManager;

import java.util.ArrayList;
import java.util.List;

public class HomeFrament extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * The adapter, the span lookup and the click listener all read this same list by position.
     */
    private List<HomeEntity> entities;
    private HomeAdapter adapter;
    /**
     * Filled by loadEntities and read only by the four header menus.
     */
    private List<VideoLesson> lessons;

    @Override
    protected int layoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("教学");
        // Must run before the adapter is created, because the adapter is built from entities.
        // Without it the adapter would receive null.
        loadEntities();
        adapter = new HomeAdapter(entities);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        list.setLayoutManager(layoutManager);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // Returns the span stored on the entity: 3 for headers and articles, which fill a
                // row, and 1 for lessons, which fit three to a row.
                HomeEntity homeEntity = entities.get(position);
                return homeEntity.getSpanSize();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomeEntity homeEntity = entities.get(position);
                // TYPE_HEADER matches neither branch, so tapping a section header does nothing.
                if (homeEntity.getItemType() == HomeEntity.TYPE_CELL1) {
                    // This cast relies on loadEntities storing a VideoLesson for TYPE_CELL1 and an
                    // Article for TYPE_CELL2. Changing one without the other throws
                    // ClassCastException.
                    VideoLesson lesson = (VideoLesson) homeEntity.getModel();
                    openLesson(lesson);
                } else if (homeEntity.getItemType() == HomeEntity.TYPE_CELL2) {
                    Article article = (Article) homeEntity.getModel();
                    WebActivity.start(getActivity(), article.getLink());
                }
            }
        });
        // The view is inflated with list as its parent so it gets the parent's layout params.
        // attachToRoot is false so that the adapter, not the inflater, attaches it.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.home_header, list, false);
        headView.findViewById(R.id.menu1).setOnClickListener(this);
        headView.findViewById(R.id.menu2).setOnClickListener(this);
        headView.findViewById(R.id.menu3).setOnClickListener(this);
        headView.findViewById(R.id.menu4).setOnClickListener(this);
        adapter.addHeaderView(headView, 0);
        list.setAdapter(adapter);

    }

    /**
     * Shows a loading indicator and asks OssManager to download by the lesson's tag. The
     * callback's work is posted to the UI thread before it touches any views. A null result shows
     * a tip, and any other result is handed to the player.
     */
    void openLesson(final VideoLesson lesson) {
        showLoading("加载中...");
        OssManager.getInstance().download(lesson.getTag(), new OssCallback() {
            @Override
            public void onResult(final Object t) {
                PictureThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        if (t != null) {
                            // The result is cast to a raw ArrayList, so a non-null result of any
                            // other type throws ClassCastException here.
                            VideoPlayerActivity.start(getActivity(), lesson, (ArrayList) t);
                        } else {
                            showTip(topBar, "资源加载失败");
                        }
                    }
                });
            }
        });
    }

    private void loadEntities() {
        lessons = VideoLesson.getLesson1();
        entities = new ArrayList<>();
        // A span of 3 makes each section header fill a whole row.
        HomeEntity header1 = new HomeEntity(HomeEntity.TYPE_HEADER, 3, "热门课程");
        entities.add(header1);
        List<VideoLesson> homeLessons = VideoLesson.getLesson2();
        for (VideoLesson lesson : homeLessons) {
            HomeEntity entity = new HomeEntity(HomeEntity.TYPE_CELL1, 1, lesson);
            entities.add(entity);
        }
        HomeEntity header2 = new HomeEntity(HomeEntity.TYPE_HEADER, 3, "干货文章");
        entities.add(header2);
        List<Article> articles = Article.getTutorials();
        for (Article article : articles) {
            // Articles also use span 3, so there is one article per row, while lessons above use
            // span 1 and sit three per row.
            HomeEntity entity = new HomeEntity(HomeEntity.TYPE_CELL2, 3, article);
            entities.add(entity);
        }
    }


    @Override
    public void onClick(View v) {
        // menu1 to menu4 open lessons 0 to 3 of getLesson1. Any other id is ignored.
        switch (v.getId()) {
            case R.id.menu1:openLesson(lessons.get(0));
            break;
            case R.id.menu2:openLesson(lessons.get(1));
                break;
            case R.id.menu3:openLesson(lessons.get(2));
                break;
            case R.id.menu4:openLesson(lessons.get(3));
                break;
        }
    }
}
