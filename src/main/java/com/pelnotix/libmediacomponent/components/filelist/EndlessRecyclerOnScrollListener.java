/*
 * Direction is recorded on each scroll step and checked once the list stops, so a subclass's
 * onLoadMore runs at most once per gesture that ends at the bottom.
 */
package com.pelnotix.libmediacomponent.components.filelist;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore when an upward swipe comes to rest with the last item in view. Works with
 * LinearLayoutManager and its subclass GridLayoutManager.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Holds only the last onScrolled step; true when that step moved content toward the end (dy >
     * 0).
     */
    private boolean scrollingUp = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE && manager instanceof LinearLayoutManager) {
            int lastItemPosition = ((LinearLayoutManager) manager).findLastCompletelyVisibleItemPosition();
            // With 20 items, loading starts only once item 19 is fully in view; a partly shown
            // last row does not count.
            if (scrollingUp && lastItemPosition == manager.getItemCount() - 1) {
                onLoadMore();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A zero or negative step clears the flag, so settling back never triggers loading.
        scrollingUp = dy > 0;
    }

    public abstract void onLoadMore();
}
