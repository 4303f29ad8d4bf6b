/*
 * Binds the privacy policy layout: a WebView, a checkbox and a continue button under a
 * LinearLayout root. Each field is looked up once in the private constructor, which both inflate
 * overloads reach through bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import com.velteria.seniorscard.R;

/** View binding for layout/privacy_policy.xml, written as the binding generator would (none runs under Maven). */
public final class PrivacyPolicyBinding {
    private final LinearLayout rootView;
    /**
     * findViewById yields null when the id is absent, so a layout without this WebView leaves the
     * field null.
     */
    public final WebView privacyWebview;
    public final CheckBox privacyCheckbox;
    public final Button continueButton;

    private PrivacyPolicyBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.privacyWebview = rootView.findViewById(R.id.privacy_webview);
        this.privacyCheckbox = rootView.findViewById(R.id.privacy_checkbox);
        this.continueButton = rootView.findViewById(R.id.continue_button);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PrivacyPolicyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches by itself; a true attachToParent adds the root to a parent that
     * must not be null.
     */
    public static PrivacyPolicyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.privacy_policy, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static PrivacyPolicyBinding bind(View rootView) {
        // Throws ClassCastException if the root is not a LinearLayout.
        return new PrivacyPolicyBinding((LinearLayout) rootView);
    }
}
