/*
 * Shows the community feed of posts. initView sets up the top bar's post button, creates an empty
 * post list, binds a single-column PostAdapter to that same list, and then calls loadPosts.
 * loadPosts queries the Bmob "post" table with the most recently updated rows first. It keeps only
 * rows whose state is 1, maps each kept row to a CircleModel and appends it to the shared list.
 * The list and the adapter must exist before loadPosts runs, because its callback writes into
 * both.
 */
package com.melrivel.guitar.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.guitar.R;
import com.melrivel.guitar.activty.PublishCircleActivity;
import com.melrivel.guitar.activty.user.LoginActivity;
import com.melrivel.guitar.adapter.PostAdapter;
import com.melrivel.guitar.base.BaseFragment;
import com.melrivel.guitar.entity.CircleModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CircleFragment extends BaseFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;
    private List<CircleModel> posts;
    private PostAdapter adapter;

    @Override
    protected int layoutId() {
        return R.layout.fragment_circle_ui;
    }


    @Override
    protected void initView() {
        topBar.setTitle("社区");
        topBar.addRightImageButton(R.mipmap.post_icon,R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked when the button is tapped, not when the view is built. A user
                // who logs in later goes straight to publishing on the next tap.
                if(BmobUser.isLogin()){
                    startActivity(new Intent(getActivity(),PublishCircleActivity.class));
                }else{
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                }
            }
        });
        posts = new ArrayList<>();
        // The adapter wraps this exact list instance. loadPosts adds to posts and then notifies
        // the adapter, so replacing the list object would leave the adapter showing stale data.
        adapter = new PostAdapter(posts);
        // A span count of 1 makes the grid a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        loadPosts();
    }

    private void loadPosts() {
        showLoading("加载中...");
        // The table is queried without a model class, so each result row arrives as a raw
        // JSONObject inside a JSONArray.
        BmobQuery<JSONArray> query = new BmobQuery<>("post");
        // The leading minus sorts descending, so the newest updatedAt comes first.
        query.order("-updatedAt");
        query.findObjectsByTable(new QueryListener<JSONArray>() {
            @Override
            public void done(JSONArray array, BmobException e) {
                // The loading indicator is hidden before either branch runs, so it goes away on
                // success and on failure.
                hideLoading();
                if (e == null) {
                    // An empty result adds nothing and shows no message, which leaves the list
                    // empty.
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            try {
                                // Each row is parsed inside its own try block. A getString on a
                                // missing objectId, name, content or updatedAt throws
                                // JSONException, which skips only that row. The model is added
                                // only after every field is read, so a half-filled model is never
                                // shown.
                                JSONObject o = array.getJSONObject(i);
                                // only posts with state 1 are listed
                                if(o.has("state")&&o.getInt("state")==1){
                                    CircleModel model = new CircleModel();
                                    model.setPostId(o.getString("objectId"));
                                    model.setName(o.getString("name"));
                                    // The avatar is optional. Without it the model keeps whatever
                                    // default CircleModel gives that field.
                                    if(o.has("avator")){
                                        model.setAvator(o.getString("avator"));
                                    }
                                    model.setContent(o.getString("content"));
                                    model.setTime(o.getString("updatedAt"));
                                    if (o.has("imgs")) {
                                        String imgStr = o.getString("imgs");
                                        if (!TextUtils.isEmpty(imgStr)) {
                                            // Splits a comma-separated string, for example
                                            // "a.jpg,b.jpg" becomes ["a.jpg", "b.jpg"].
                                            // Arrays.asList returns a fixed-size list. A missing
                                            // or empty value leaves the images unset.
                                            model.setImgs(Arrays.asList(imgStr.split(",")));
                                        }
                                    }
                                    posts.add(model);
                                    // The adapter is notified after each accepted row rather than
                                    // once after the loop.
                                    adapter.notifyDataSetChanged();
                                }

                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                } else {
                    // On a query error only a toast is shown, and the list keeps its current
                    // contents.
                    Toast.makeText(getActivity(),"数据加载失败",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
