/*
 * Binds the bookmarks screen: a LinearLayout root with a RecyclerView and two TextViews,
 * bookmark_line1 and bookmark_line2. The fields are public final and filled once in the
 * constructor from the root passed to bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.velteria.seniorscard.R;

/** View binding for layout/fragment_bookmark.xml, written as the binding generator would (none runs under Maven). */
public final class FragmentBookmarkBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final TextView bookmarkLine1;
    public final TextView bookmarkLine2;

    private FragmentBookmarkBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.bookmarkLine1 = rootView.findViewById(R.id.bookmark_line1);
        this.bookmarkLine2 = rootView.findViewById(R.id.bookmark_line2);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentBookmarkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating detached and adding the root here means the returned binding wraps the new view,
     * not the parent that LayoutInflater returns when asked to attach.
     */
    public static FragmentBookmarkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bookmark, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentBookmarkBinding bind(View rootView) {
        // Throws ClassCastException for any root other than a LinearLayout.
        return new FragmentBookmarkBinding((LinearLayout) rootView);
    }
}
