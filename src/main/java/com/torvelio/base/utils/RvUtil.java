package com.torvelio.base.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView setup helpers.
 */
public class RvUtil {

    /**
     * For a RecyclerView inside a scroll view: the outer view scrolls, the list does not.
     */
    public static void solveNestQuestion(RecyclerView recyclerView) {
        // With nested scrolling off, the outer scroll view handles drags and flings.
        recyclerView.setNestedScrollingEnabled(false);
        // Tells the list that adapter changes do not change its own size.
        recyclerView.setHasFixedSize(true);
        // Not focusable, so the list does not take focus and make the outer scroll view jump to
        // it.
        recyclerView.setFocusable(false);
    }

    /**
     * Replaces the list's decorations with the given one, so calling this again does not stack
     * spacings.
     */
    public static void setItemDecoration(RecyclerView recyclerView, RecyclerView.ItemDecoration decoration) {
        // Removing index 0 until the count is zero empties any number of decorations.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(decoration);
    }

    public static LinearLayoutManager getLinearLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }
}
