/*
 * Dialog subclass with only a plain constructor and a pass-through onCreate, plus a nested Builder
 * that holds a context, a dim value of -1.0 and X/Y scales of 1.0.
 */
package com.smart.app.jijia.weather.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class CustomDialog extends Dialog {
    public CustomDialog(Context context) {
        super(context);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 弹窗Builder
     */
    public static class Builder {
        /**
         * 上下文环境
         */
        private Context context;
        /**
         * 背景透明值
         */
        private float dimAmount = -1.0f;
        /**
         * 窗口显示大小比例
         */
        private float scaleX = 1.0f;
        private float scaleY = 1.0f;

        public Builder(Context context) {
            this.context = context;
        }

    }
}
