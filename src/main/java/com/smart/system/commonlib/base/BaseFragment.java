/*
 * Fragment base that logs its lifecycle callbacks under a per-instance tag. It tracks in resumed
 * whether the fragment sits between onResume and the next onPause or onStop. Every override calls
 * the Fragment implementation first and then logs or updates the flag.
 */
package com.smart.system.commonlib.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import logging.Logger2;

public class BaseFragment extends Fragment {
    protected String logTag;
    protected boolean resumed = false;// 执行到onResume，但还没有执行onPause

    public BaseFragment() {
        super();
        // The hash suffix lets logs from two instances of the same fragment class be told apart.
        this.logTag = getClass().getSimpleName() + "@" + Integer.toHexString(hashCode());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Logger2.debug(logTag, "onAttach");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.debug(logTag, "onCreate");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger2.debug(logTag, "onDetach");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger2.debugFormat(logTag, "onHiddenChanged [%s]", hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        Logger2.debug(logTag, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        Logger2.debug(logTag, "onResume");
    }

    @Override
    public void onStop() {
        super.onStop();
        // The flag is cleared in onStop as well as onPause, so it is false after either callback.
        resumed = false;
        Logger2.debug(logTag, "onStop");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger2.debugFormat(logTag, "onViewCreated view:%s", view);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger2.debugFormat(logTag, "setUserVisibleHint [%s]", isVisibleToUser);
    }

}
