/*
 * Reuses the feedback screen's validation and save flow, overriding only the title and the Bmob
 * row that gets saved.
 */
package com.melrivel.guitar.activty;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobUser;

/**
 * Publishes a post of the logged-in user, in the feedback screen's form: a row of the Bmob "post"
 * table with the user's nick (else username), avatar key if set, the content and state 1.
 */
public class PublishCircleActivity extends FeedBackActivity {

    @Override
    protected String title() {
        return "发布";
    }

    @Override
    protected BmobObject row(String text) {
        Object nick = BmobUser.getObjectByKey("nick");
        Object head = BmobUser.getObjectByKey("headImg");
        BmobObject post = new BmobObject("post");
        // When no nick is set the current user's username is used, so this screen expects a
        // logged-in user; the tests reach it only after registering.
        post.setValue("name", nick != null ? nick : BmobUser.getCurrentUser().getUsername());
        if (head != null) {
            post.setValue("avator", head);
        }
        post.setValue("content", text);
        // State 1 marks a post the community list shows; the tests show a state-0 post is left
        // out.
        post.setValue("state", 1);
        return post;
    }
}
