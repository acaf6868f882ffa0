/*
 * Turns a tap on a search result row into a DetailActivity launch, passing the tapped chapter's id
 * from the host fragment's results as the "id" extra.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cn.bravetro.model.Chapter;

/**
 * Opens the detail screen for the clicked list item.
 */
final class ListItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Supplies the context, the results list and startActivity, so the listener keeps no state of
     * its own.
     */
    final SearchFragment    host;


    ListItemClickListener(SearchFragment host) {
        this.host = host;
    }

    @Override
    public final void onItemClick(AdapterView parentView, View view, int position, long id) {
        Intent                      intent;


        intent = new Intent(host.rootView.getContext(), DetailActivity.class);
        // position indexes host.results directly, so that list must match the adapter's rows at
        // click time, and each entry must be a Chapter or the cast throws.
        intent.putExtra("id", ((Chapter) host.results.get(position)).id);
        host.startActivity(intent);
    }
}
