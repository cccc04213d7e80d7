/*
 * Adapts ListFolder's list of FileSave entries to rows of listview_item_layout, showing each
 * file's name and download date. The row icon is chosen per file: a decodable image gets its own
 * bitmap, and otherwise the fileType passed by ListFolder decides between a play icon for "videos"
 * and a no-preview placeholder. mFiles is the caller's own list, so ListFolder removes entries
 * from it and then calls notifyDataSetChanged.
 */
package com.valvatec.protection.safebrowser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.List;

class ListAdapter extends BaseAdapter {

    Context context;
    List<FileSave> mFiles;
    LayoutInflater inflater;
    String fileType;
    public ListAdapter(Context context, List<FileSave> files, String fileType) {
        this.mFiles = files;
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.fileType = fileType;
    }

    @Override
    public int getCount() {
        return mFiles.size();
    }

    @Override
    public Object getItem(int position) {
        return mFiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; ListFolder's handlers index by position rather than by this id.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // A recycled row is reused as is; only when none is offered is a new one inflated.
        if (view == null)
            view = inflater.inflate(R.layout.listview_item_layout, null);

        ViewHolder holder = new ViewHolder();
        holder.imageHolder = view
                .findViewById(R.id.listViewItemImageView);
        holder.textHolder = view
                .findViewById(R.id.listViewItemTextView);
        holder.dateHolder = view
                .findViewById(R.id.listViewItemDate);

        holder.dateHolder.setText(mFiles.get(position).getDownloadDate());
        holder.textHolder.setText(mFiles.get(position).getFileName());

        // thumbnail for images, play icon for videos, placeholder otherwise
        try {
            if (isImageFile(mFiles.get(position).getFile())){
                // This decodes the full-size bitmap each time the row is bound.
                Bitmap mBitmap = BitmapFactory.decodeFile(mFiles.get(position).getFilePath());
                holder.imageHolder.setImageBitmap(mBitmap);
            } else if (fileType.equals("videos")) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.play);
                holder.imageHolder.setImageDrawable(drawable);
            } else {
                Drawable drawable = context.getResources().getDrawable(R.drawable.nopreview);
                holder.imageHolder.setImageDrawable(drawable);
            }
        } catch (Exception e){
            Log.d("ListAdapter", "in exception");
        }
        return view;
    }

    class ViewHolder {
        ImageView imageHolder;
        TextView textHolder, dateHolder;
    }

    // decodes only the bounds to check whether the file is a readable image
    private boolean isImageFile(File f) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds only the header is read and no pixels are allocated; for a file
        // that cannot be decoded, outWidth and outHeight are set to -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(f.getPath(),options);
        return options.outWidth != -1 && options.outHeight != -1;
    }

    public void notifyDataChange() {
        notifyDataSetChanged();
    }


}
