/*
 * Draws a column of index tags spread evenly over the view's height and turns a touch into the tag
 * under the finger. setSourceDatas reads dataHelper, alreadySorted and needRealIndex once, to
 * prepare the items and build the tag list, so those setters must come first; changing them later
 * has no effect until setSourceDatas runs again. Touch down or move hands the index and tag to an
 * inner listener, and up or cancel tells it the touch ended. getPositionForTag maps a tag back to
 * a list position.
 */
package com.aldazo.evtaria.xmlogin.veiw.bar.indexsidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Letter bar beside a sorted list: touching a letter shows it in the hint view and moves the list
 * to the first item with that index tag (IndexSideBarListener does both).
 */
public class IndexSideBar extends View {
    /**
     * Receives the touched tag's position in the tag list together with its text, and a separate
     * call when the finger lifts or the gesture is cancelled.
     */
    public interface OnLetterChangeListener {
        void onLetterChanged(int index, String tag);

        void onTouchReleased();
    }

    TextView hintView;
    ListView listView;
    OnLetterChangeListener listener;
    /**
     * Touches always go to this inner listener. The public listener field is only stored by its
     * setter.
     */
    private final OnLetterChangeListener innerListener = new IndexSideBarListener(this);
    private IndexBuilder dataHelper;
    private boolean needRealIndex;
    private boolean alreadySorted;
    /**
     * Starts as an empty list, so getPositionForTag returns -1 and does not fail before any data
     * is set.
     */
    private List<? extends IndexItem> sourceDatas = new ArrayList<>();
    private final List<String> tags = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexSideBar(Context context) {
        this(context, null);
    }

    public IndexSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 scaled pixels: scaledDensity converts sp to pixels and follows the user's font size
        // setting.
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDataHelper(IndexBuilder helper) {
        dataHelper = helper;
    }

    public void setListViewWithIndexBar(ListView listView) {
        this.listView = listView;
    }

    public void setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
    }

    public void setSourceDatasAlreadySorted(boolean sorted) {
        alreadySorted = sorted;
    }

    public void setmPressedShowTextView(TextView view) {
        hintView = view;
    }

    public void setOnLetterChangeListener(OnLetterChangeListener l) {
        listener = l;
    }

    /** Takes the list items; the tags come from them (only those present when needRealIndex is set, else A–Z and #). */
    public void setSourceDatas(List<? extends IndexItem> datas) {
        // A null list becomes an empty one. The tags are still rebuilt, which gives the A–Z and #
        // fallback unless real indexes are requested.
        sourceDatas = datas == null ? new ArrayList<IndexItem>() : datas;
        if (dataHelper != null) {
            // The helper runs before the tags are collected, so collectIndexTags sees the items
            // after the helper has processed them.
            if (alreadySorted) {
                dataHelper.setupItems(sourceDatas).convertItems(sourceDatas);
            } else {
                dataHelper.sortItems(sourceDatas);
            }
        }
        // Cleared first so that repeated calls replace the old tags instead of adding to them.
        tags.clear();
        if (needRealIndex && dataHelper != null) {
            dataHelper.collectIndexTags(sourceDatas, tags);
        } else {
            // Fallback of 27 tags: A to Z, then "#".
            for (char c = 'A'; c <= 'Z'; c++) {
                tags.add(String.valueOf(c));
            }
            tags.add("#");
        }
        // Asks for a redraw so onDraw lays out the new tag count.
        invalidate();
    }

    /** First list position whose item has this tag, -1 if none. */
    public int getPositionForTag(String tag) {
        for (int i = 0; i < sourceDatas.size(); i++) {
            // A null tag never matches. The first match wins, so duplicate tags resolve to the
            // earliest position.
            if (tag != null && tag.equals(sourceDatas.get(i).indexTag)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tags.isEmpty()) {
            return;
        }
        // Each tag gets an equal slice of the height; for example, 540 px over 27 tags gives 20 px
        // per slice.
        float cell = (float) getHeight() / tags.size();
        for (int i = 0; i < tags.size(); i++) {
            // The baseline is the slice centre plus a third of the text size, which moves the
            // glyphs down so they look vertically centred.
            canvas.drawText(tags.get(i), getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tags.isEmpty()) {
            return super.onTouchEvent(event);
        }
        // Maps the finger's height to a slice: y = 100 on a 540 px bar with 27 tags gives 100 /
        // 540 × 27 = 5.0, so index 5, the sixth tag ("F" in the fallback list).
        int index = (int) (event.getY() / getHeight() * tags.size());
        // A move can leave the view (y < 0 or y ≥ height), so the index is clamped to the first or
        // last tag.
        index = Math.max(0, Math.min(tags.size() - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Returning true on down keeps the following move and up events coming to this
                // view.
                innerListener.onLetterChanged(index, tags.get(index));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                innerListener.onTouchReleased();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
