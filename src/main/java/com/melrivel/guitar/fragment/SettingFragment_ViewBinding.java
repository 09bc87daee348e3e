/*
 * Binds SettingFragment's list, username and head fields to views found by id in source, and fails
 * if any is missing or has the wrong type. It also wires the five menu views so that each tap
 * calls ViewClick with the tapped view, and ViewClick then branches on that view's id. unbind
 * clears the three view fields and the target reference.
 */
package com.melrivel.guitar.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrivel.guitar.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'head'", ImageView.class);
    View view;
    // findRequiredView throws if the id is absent from the layout, so all five menu views must
    // exist in it.
    view = Utils.findRequiredView(source, R.id.suggest, "method 'ViewClick'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap opens a single screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'ViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy, "method 'ViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userrule, "method 'ViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginLayout, "method 'ViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
  }

  /**
   * Only the fields and the target are cleared here. The click listeners set in the constructor
   * stay attached to their views.
   */
  @Override
  public void unbind() {
    target.list = null;
    target.username = null;
    target.head = null;
    target = null;
  }
}
