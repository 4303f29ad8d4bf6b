/*
 * Binds the travel concessions layout, whose root is itself a WebView, so bind casts it and
 * exposes it both as the root and as the named field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.velteria.seniorscard.R;

/** View binding for layout/travel_concessions.xml, written as the binding generator would (none runs under Maven). */
public final class TravelConcessionsBinding {
    private final WebView rootView;
    public final WebView travelConcessionsWebView;

    private TravelConcessionsBinding(WebView rootView) {
        this.rootView = rootView;
        // The root is the only view, so the field aliases it instead of searching by id.
        this.travelConcessionsWebView = rootView;
    }

    public WebView getRoot() {
        return rootView;
    }

    public static TravelConcessionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TravelConcessionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.travel_concessions, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static TravelConcessionsBinding bind(View rootView) {
        // A root that is not a WebView fails the cast.
        return new TravelConcessionsBinding((WebView) rootView);
    }
}
