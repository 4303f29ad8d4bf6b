/*
 * Shows one row per Chapter in a RecyclerView, with the chapter's name, its count and an icon that
 * Coil loads from the icon list at the same position. onCreateViewHolder inflates
 * row_category_item, and CategoryViewHolder looks up the three views once. onBindViewHolder then
 * fills them and wires the row click. Clicks go to the listener given to setItemClickListener.
 * That listener is read when the click happens, so it can be set before or after rows are bound.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.request.ImageRequest;

import com.velteria.seniorscard.R;
import com.velteria.seniorscard.sqlite.objects.Chapter;

import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    /**
     * Both lists are kept as passed in, so getItemCount follows the caller's chapters list and any
     * change to it needs a notify call to show.
     */
    private final List<Chapter> chapters;
    private final List<Integer> categoryIcons;
    /**
     * Stays null until setItemClickListener is called; while it is null, row clicks do nothing.
     */
    private CategoryClickListener itemClickListener;

    public CategoryAdapter(Context context, List<Chapter> mChapter, List<Integer> categoriesIconList) {
        this.chapters = mChapter;
        this.categoryIcons = categoriesIconList;
    }

    public void setItemClickListener(final CategoryClickListener categoriesItemClickListener) {
        this.itemClickListener = categoriesItemClickListener;
    }

    @Override
    public int getItemCount() {
        return this.chapters.size();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {

        // findViewById gives null when the layout lacks an id, so each view is checked and a
        // missing one just skips that field.
        if (holder.getNameView() != null) {
            holder.getNameView().setText(chapters.get(position).getName());
        }
        if (holder.getCountView() != null) {
            // The count is turned into a String first, because setText given an int would look it
            // up as a string resource id.
            holder.getCountView().setText(String.valueOf(chapters.get(position).getCount()));
        }
        ImageView imageView = holder.getIconView();
        if (imageView != null) {
            // categoryIcons is read at the same position as chapters, so it must be at least as
            // long or get throws IndexOutOfBoundsException.
            // The icon is a resource id handed to Coil, which loads it asynchronously into this
            // view.
            Coil.imageLoader(imageView.getContext()).enqueue(new ImageRequest.Builder(imageView.getContext())
                .data(categoryIcons.get(position))
                .target(imageView)
                .build());
        }
        // The lambda captures the position from bind time, so the listener gets the index the row
        // had when it was last bound.
        holder.itemView.setOnClickListener(V -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only to supply layout params.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_category_item, parent, false);
        return new CategoryViewHolder(v);
    }

    /**
     * interface for click rows
     */
    public interface CategoryClickListener {
        void onItemClick(final int position);
    }

    /**
     * Keeps the icon, name and count views so each bind reuses them instead of searching the row
     * again.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private TextView nameView, countView;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.row_category_icon);
            nameView = itemView.findViewById(R.id.row_category_name);
            countView = itemView.findViewById(R.id.row_category_count);
        }

        public ImageView getIconView() {
            return iconView;
        }

        public TextView getCountView() {
            return countView;
        }

        public TextView getNameView() {
            return nameView;
        }
    }
}
