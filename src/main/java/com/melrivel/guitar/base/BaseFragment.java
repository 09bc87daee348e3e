/*
 * Drives each tab fragment's view lifecycle: onCreateView inflates the subclass's layout and binds
 * it with ButterKnife, onViewCreated then calls initView so the bound fields are ready, and
 * onDestroyView closes any loading dialog and unbinds. The loading field holds at most one dialog,
 * shared by showLoading and hideLoading.
 */
package com.melrivel.guitar.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of the tab fragments. It inflates layoutId(), binds the fields through the fragment's
 * _ViewBinding class, then calls initView(). It also shows a loading dialog and short tips.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onCreateView and released in onDestroyView; after unbinding, the bound view fields
     * are cleared, so code running after the view is gone must not use them.
     */
    private Unbinder unbinder;
    private QMUITipDialog loading;

    protected abstract int layoutId();

    /**
     * Runs on every view creation, after binding; because MainActivity makes a new fragment per
     * tap, it runs again on every tab switch.
     */
    protected abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes a loading dialog still open when the view goes away, for example on a tab switch
        // during a request.
        hideLoading();
        unbinder.unbind();
    }

    protected void showLoading(String msg) {
        // Closing the previous dialog first keeps at most one loading dialog on screen and in the
        // field.
        hideLoading();
        loading = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(msg).create();
        loading.show();
    }

    protected void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    /**
     * Shows msg in a tip dialog that closes itself after a moment; view only times the closing.
     */
    protected void showTip(View view, String msg) {
        final QMUITipDialog tip = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO).setTipWord(msg).create();
        tip.show();
        // The delay runs on the given view's main-thread queue, and the tip closes after 1500 ms.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                tip.dismiss();
            }
        }, 1500);
    }
}
