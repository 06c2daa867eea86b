/*
 * Extends the AppCompat text view with the Rubik regular typeface and theme-driven colors. A
 * highlighted flag switches between theme color 10 as the background with color 3 as the text, and
 * a transparent background with color 0 as the text.
 */
package com.drarenex.sudokupro.view.text;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.sudoku.theme.Theme;
import app.sudoku.theme.Themeable;
import app.view.ViewUtils;

public class TextView extends AppCompatTextView implements Themeable {
    private static final String TAG = TextView.class.getSimpleName();

    private boolean highlighted;

    private Theme theme;

    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setTypeface(ViewUtils.getRubikRegularFont(getContext()));
        if (theme != null) {
            setColor(theme);
        }
    }

    /**
     * This needs a non-null theme, because both branches read colors from it.
     */
    private void setColor(Theme theme) {
        if (highlighted) {
            setBackgroundColor(theme.getColor(10));
            setTextColor(theme.getColor(3));
            return;
        }
        setBackgroundColor(Color.TRANSPARENT);
        setTextColor(theme.getColor(0));
    }

    @Override
    public Theme getTheme() {
        return this.theme;
    }

    /**
     * Colors are reapplied through setTheme with the stored theme, so a theme must already be set
     * before this is called.
     */
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        setTheme(this.theme);
    }

    @Override
    public void setTheme(Theme theme) {
        this.theme = theme;
        setColor(theme);
    }
}
