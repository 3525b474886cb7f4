/*
 * Builds PopupWindows from a layout resource. A Builder collects the layout, size, animation
 * style, focusability and an inflate listener. create() then inflates the layout with no parent,
 * lets the listener bind its views and wraps them in a window. The private constructor leaves
 * create() as the only way to get one.
 */
package com.work.laimi.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow 构建器
 */
public class CustomPopWindow extends PopupWindow {

    public interface OnViewInflateListener {
        void onInflated(View view, int layoutResId);
    }

    private CustomPopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        private int width;
        private int height;
        /**
         * -1 means no style was chosen, and create() then keeps PopupWindow's default animation.
         */
        private int animationStyle = -1;
        private boolean focusable;
        private OnViewInflateListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        /**
         * Width and height stay 0 unless this is called, and they are passed to the window
         * unchanged.
         */
        public Builder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setViewInflateListener(OnViewInflateListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public CustomPopWindow create() {
            // With a null root, the layout params of the XML root are not applied, so the window
            // size comes only from size().
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            if (listener != null) {
                // The listener runs before the window exists, so it can bind views but cannot
                // reach the window.
                listener.onInflated(view, layoutResId);
            }
            CustomPopWindow window = new CustomPopWindow(view, width, height);
            if (animationStyle != -1) {
                window.setAnimationStyle(animationStyle);
            }
            window.setFocusable(focusable);
            // Outside touches dismiss the window only when it is focusable, because one flag
            // drives both settings.
            window.setOutsideTouchable(focusable);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return window;
        }
    }
}
