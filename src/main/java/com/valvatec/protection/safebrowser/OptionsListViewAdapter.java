/*
 * A fixed three-entry adapter whose labels are resolved from string resources when it is built and
 * shown with the platform's one-line text row.
 */
package com.valvatec.protection.safebrowser;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.io.File;

/**
 * The long-press options, in the order ListFolder handles their positions: 0 Open, 1 Delete,
 * 2 Move to Downloads. They are the same for every file.
 */
class OptionsListViewAdapter extends ArrayAdapter<String> {

    public OptionsListViewAdapter(Context context, File file) {
        // Positions follow the order of this array, so inserting a label shifts what each index
        // does in ListFolder.
        super(context, android.R.layout.simple_list_item_1, new String[]{
                context.getString(R.string.open),
                context.getString(R.string.delete),
                context.getString(R.string.move_to_downloads)});
    }
}
