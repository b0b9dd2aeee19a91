// Stand-in for ru.tinkoff.scrollingpagerindicator:scrollingpagerindicator (the page-dots view of a pager),
// which no registry here serves: a plain view that draws one dot per page of the pager it is attached
// to, the current page in the selected colour.
package ru.tinkoff.scrollingpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScrollingPagerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dotColor = 0xFFBDBDBD;
    private int selectedDotColor = 0xFF616161;
    private int dotCount;
    private int selected;

    public ScrollingPagerIndicator(Context context) {
        this(context, null);
    }

    public ScrollingPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDotColor(int color) {
        dotColor = color;
        invalidate();
    }

    public void setSelectedDotColor(int color) {
        selectedDotColor = color;
        invalidate();
    }

    public void setDotCount(int count) {
        dotCount = count;
        requestLayout();
        invalidate();
    }

    public void setCurrentPosition(int position) {
        selected = position;
        invalidate();
    }

    /** Follows the pager: one dot per page of its adapter, the shown page selected. */
    public void attachToPager(final ViewPager pager) {
        // Unlike the library, which shows a few dots and slides them as the pager scrolls, this
        // stub draws every page's dot and moves only on page selection.
        setDotCount(pager.getAdapter() != null ? pager.getAdapter().getCount() : 0);
        setCurrentPosition(pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The count is reread only here; the library also watches adapter data changes.
                setDotCount(pager.getAdapter() != null ? pager.getAdapter().getCount() : 0);
                setCurrentPosition(position);
            }
        });
    }

    private float dot() {
        return 6 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (dotCount * dot() * 2);
        int h = (int) (dot() * 2);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = dot();
        for (int i = 0; i < dotCount; i++) {
            paint.setColor(i == selected ? selectedDotColor : dotColor);
            canvas.drawCircle(d + i * 2 * d, d, d / 2, paint);
        }
    }
}
