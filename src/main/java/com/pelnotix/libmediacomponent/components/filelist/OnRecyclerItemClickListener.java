/*
 * Registered as a RecyclerView.OnItemTouchListener, it feeds every touch event to one
 * GestureDetector. The detector's tap and long-press callbacks find the row under the touch point
 * and call the subclass's onItemClick or onItemLongClick with the row's current adapter position.
 */
package com.pelnotix.libmediacomponent.components.filelist;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps and long presses on the RecyclerView's rows into item callbacks with the row's
 * adapter position. Touches are only watched, never intercepted, so buttons inside a row still
 * get their own clicks.
 */
public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private final RecyclerView recyclerView;
    private final GestureDetector gestureDetector;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Null when the tap lands between rows or below the last one; then nothing is
                // reported.
                View child = OnRecyclerItemClickListener.this.recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    RecyclerView.ViewHolder holder = OnRecyclerItemClickListener.this.recyclerView.getChildViewHolder(child);
                    // NO_POSITION means the row is being removed or its data changed since the
                    // last layout, so the tap is dropped.
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onItemClick(holder.getAdapterPosition(), child, holder);
                    }
                }
                // The return value only matters to the detector; the RecyclerView still gets the
                // event, since interception is declined.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = OnRecyclerItemClickListener.this.recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    RecyclerView.ViewHolder holder = OnRecyclerItemClickListener.this.recyclerView.getChildViewHolder(child);
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onItemLongClick(holder.getAdapterPosition(), child, holder);
                    }
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false lets events keep reaching the rows; RecyclerView calls this listener's
        // onTouchEvent only after it intercepts, so the detector is fed from here.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract void onItemClick(int position, View view, RecyclerView.ViewHolder holder);

    public abstract void onItemLongClick(int position, View view, RecyclerView.ViewHolder holder);
}
