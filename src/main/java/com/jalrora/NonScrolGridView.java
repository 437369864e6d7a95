package com.jalrora;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

/**
 * A GridView that expands to show all its rows instead of scrolling on its own.
 */
public class NonScrolGridView extends GridView {

    public NonScrolGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrolGridView(Context context) {
        super(context);
    }

    public NonScrolGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with an effectively unbounded height so all rows are laid out and the grid does not scroll.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

        // This must run before the measured height is read below, because that value comes from
        // this measure pass.
        super.onMeasure(widthMeasureSpec, expandSpec);

        ViewGroup.LayoutParams params = getLayoutParams();
        // Pinning the layout height to the full content height lets an enclosing scrolling parent
        // size the grid to show every row.
        params.height = getMeasuredHeight();
    }
}
