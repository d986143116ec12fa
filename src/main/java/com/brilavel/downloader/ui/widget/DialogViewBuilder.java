/*
 * Collects a text and a button through chained setters and turns them into a padded vertical
 * layout for a dialog.
 */
package com.brilavel.downloader.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds a dialog's body: a text and one button, whose tap reports which = 0.
 */
public class DialogViewBuilder {

    public interface OnButtonClickListener {
        void onClick(int which);
    }

    private final Context context;
    private String text;
    private String buttonText;
    private OnButtonClickListener listener;

    public DialogViewBuilder(Context context) {
        this.context = context;
    }

    public DialogViewBuilder setText(String text) {
        this.text = text;
        return this;
    }

    public DialogViewBuilder setButton(String buttonText, OnButtonClickListener listener) {
        this.buttonText = buttonText;
        this.listener = listener;
        return this;
    }

    public View build() {
        // Converts 16 dp to pixels: density 2.0 gives 32 px on every side.
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        TextView textView = new TextView(context);
        // text and buttonText are read now, so later setters do not change a view already built.
        textView.setText(text);
        layout.addView(textView);
        Button button = new Button(context);
        button.setText(buttonText);
        // listener is read from the field at tap time, so a setButton call after build still takes
        // effect; which is always 0.
        button.setOnClickListener(v -> listener.onClick(0));
        layout.addView(button);
        return layout;
    }
}
