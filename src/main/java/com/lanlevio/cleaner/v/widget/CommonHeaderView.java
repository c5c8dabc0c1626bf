/*
 * Header whose only child is a tappable "Back" label built in code. Each tap on the label goes to
 * whatever OnIconClickListener is set at the moment of the tap.
 */
package com.lanlevio.cleaner.v.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Page header with one icon control; a tap on the icon goes to the OnIconClickListener.
 */
public class CommonHeaderView extends FrameLayout {

    public interface OnIconClickListener {
        void onIconClick(View view);
    }

    private OnIconClickListener onIconClickListener;

    public CommonHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView icon = new TextView(context);
        icon.setText("Back");
        icon.setTextColor(0xFFFFFFFF);
        icon.setBackgroundColor(0xFF455A64);
        icon.setPadding(32, 24, 32, 24);
        icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so a listener set after construction still gets
                // taps, and a tap with no listener set does nothing.
                if (onIconClickListener != null)
                    onIconClickListener.onIconClick(v);
            }
        });
        // The label is the only child, which is why callers reach it as child 0.
        addView(icon);
    }

    public void setOnIconClickListener(OnIconClickListener listener) {
        this.onIconClickListener = listener;
    }
}
