/*
 * Binds the intro overlay layout: three hint labels, a checkbox with its description label and an
 * OK button under a FrameLayout root. The constructor resolves every view once, so callers read
 * the public fields instead of searching the tree again. inflate and bind share that single
 * construction path.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.velteria.seniorscard.R;

/** View binding for layout/overlay.xml, written as the binding generator would (none runs under Maven). */
public final class OverlayBinding {
    private final FrameLayout rootView;
    public final TextView leftClickTextView;
    public final TextView rightClickTextView;
    public final TextView pullToRefreshTextView;
    public final CheckBox checkBox;
    public final TextView checkboxDescTextView;
    public final Button okButton;

    private OverlayBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.leftClickTextView = rootView.findViewById(R.id.left_click_text_view);
        this.rightClickTextView = rootView.findViewById(R.id.right_click_text_view);
        this.pullToRefreshTextView = rootView.findViewById(R.id.pull_to_refresh_text_view);
        this.checkBox = rootView.findViewById(R.id.check_box);
        // The description label's id spells its suffix differently from the field, so renaming
        // either side means editing this lookup.
        this.checkboxDescTextView = rootView.findViewById(R.id.overlay_checkbox_desc_textView);
        this.okButton = rootView.findViewById(R.id.overlay_ok_button);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static OverlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater only for layout parameters; addView attaches the root
     * afterwards, only when asked.
     */
    public static OverlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.overlay, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static OverlayBinding bind(View rootView) {
        // bind accepts a view inflated by someone else, as long as its root is a FrameLayout.
        return new OverlayBinding((FrameLayout) rootView);
    }
}
