/*
 * Shows the settings and profile screen. onResume reads the Bmob login state to show the user's
 * name and avatar, or a login prompt. It also reloads every OssFile row stored with LitePal into a
 * 3-column grid. Tapping a file builds its URL and plays it in SimplePlayer. The fixed menu items
 * open the about, feedback, privacy policy and user rule pages, or the login or profile page for
 * the account row.
 */
package com.melrivel.guitar.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.BmobUser;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melrivel.guitar.App;
import com.melrivel.guitar.R;
import com.melrivel.guitar.activty.AboutActivity;
import com.melrivel.guitar.activty.FeedBackActivity;
import com.melrivel.guitar.activty.PrivacyActivity;
import com.melrivel.guitar.activty.SimplePlayer;
import com.melrivel.guitar.activty.user.LoginActivity;
import com.melrivel.guitar.activty.user.UserInfoActivity;
import com.melrivel.guitar.adapter.SettingAdapter;
import com.melrivel.guitar.base.BaseFragment;
import com.melrivel.guitar.decoration.GridSpacingItemDecoration;
import com.melrivel.guitar.transform.CircleCropTransform;
import com.melrivel.guitar.util.oss.OssFile;
import com.melrivel.guitar.util.oss.OssManager;

import org.litepal.LitePal;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.headImg)
    ImageView head;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.username)
    TextView username;
    private SettingAdapter adapter;

    @OnClick({R.id.suggest, R.id.about, R.id.policy, R.id.userrule, R.id.loginLayout})
    public void ViewClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.about:
                intent = new Intent(getActivity(), AboutActivity.class);
                break;
            case R.id.policy:
                // The policy item passes 0 and the user rule item passes 1, so the two items share
                // PrivacyActivity and differ only in this argument.
                PrivacyActivity.start(getActivity(), 0);
                return;
            case R.id.suggest:
                intent = new Intent(getActivity(), FeedBackActivity.class);
                break;
            case R.id.userrule:
                PrivacyActivity.start(getActivity(), 1);
                return;
            case R.id.loginLayout:
                // Login is checked at tap time: a logged-in user opens the profile page and anyone
                // else opens login.
                if(BmobUser.isLogin()){
                    intent=new Intent(getActivity(), UserInfoActivity.class);
                }else{
                    intent=new Intent(getActivity(), LoginActivity.class);
                }
                break;
            default:
                return;
        }
        startActivity(intent);
    }


    @Override
    protected int layoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        // The adapter starts with no data. Its items arrive later through setNewData in onResume.
        adapter = new SettingAdapter(null);
        list.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        list.addItemDecoration(new GridSpacingItemDecoration(3, 15, 15));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // SettingFragment.this is needed because the listener's parameter, also named
                // adapter, hides the field and has a wildcard type.
                OssFile ossFile = SettingFragment.this.adapter.getItem(position);
                // The playable URL is built from the file id, while the title shown in the player
                // comes from the stored file name.
                String url = OssManager.getInstance().getFileUrl(ossFile.getFileId());
                SimplePlayer.start(getActivity(), ossFile.getFileName(), url);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // All stored OssFile rows are re-read on every resume, so files saved while another screen
        // was open appear on return.
        adapter.setNewData(LitePal.findAll(OssFile.class));
        if(BmobUser.isLogin()){
            BmobUser user= BmobUser.getCurrentUser(BmobUser.class);
            // A nick, if set, is shown in preference to the account's username.
            Object nick=BmobUser.getObjectByKey("nick");
            if(nick!=null){
                // The cast assumes nick is stored as text. Any other stored type would throw
                // ClassCastException.
                username.setText((CharSequence)nick);
            }else{
                username.setText(user.getUsername());
            }
            Object img=BmobUser.getObjectByKey("headImg");
            if(img!=null){
                // The avatar URL is built from the stored headImg key. The default head shows
                // while the image loads, and the result is cropped with CircleCropTransform.
                Glide.with(this).load(OssManager.getInstance().getAvatarUrl((String)img))
                        .placeholder(R.mipmap.mine_default_head)
                        .apply(RequestOptions.bitmapTransform(new CircleCropTransform(App.getContext(),35))).into(head);
            }
        }else{
            username.setText("登录注册");
        }

    }
}
