/* Stand-in for SectionedRecyclerViewAdapter 1.x (io.github.luizgrp.sectionedrecyclerviewadapter),
   not served by any registry reachable here. */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * One section of a SectionedRecyclerViewAdapter: a header row followed by its content items. Subclasses make
 * and bind the view holders of the inflated layouts.
 */
public abstract class Section {
    private final SectionParameters parameters;

    public Section(SectionParameters sectionParameters) {
        parameters = sectionParameters;
    }

    final int getLayout(boolean header) {
        return header ? parameters.headerResourceId : parameters.itemResourceId;
    }

    /** Rows this section takes in the adapter: the header and the items. */
    public final int getSectionItemsTotal() {
        return getContentItemsTotal() + 1;
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    /** Binds item {@code position} of this section (0 = first item after the header). */
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder getHeaderViewHolder(View view);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder);
}
