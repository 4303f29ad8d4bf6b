/*
 * Shows the bundled privacy policy page in a web view and lets the user go on to the home screen
 * only once the consent checkbox is ticked. Accepting first writes true under user_accepted_terms
 * in the NSW shared preferences and then starts the home activity. Pressing back closes the whole
 * task instead of returning to an earlier screen.
 */
package com.velteria.seniorscard.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.velteria.seniorscard.R;

import ui.binding.PrivacyPolicyBinding;

public final class PrivacyPolicyActivity extends AppCompatActivity {
    private PrivacyPolicyBinding binding;

    private SharedPreferences prefs;
    private void proceedIfAccepted() {
        if (binding.privacyCheckbox.isChecked()) {
            // Mark that the user has accepted terms
            if (prefs != null) {
                // apply writes the flag in the background and does not block the click handler, so
                // the home activity starts without waiting for the disk write.
                prefs.edit().putBoolean("user_accepted_terms", true).apply();
            }
            // Start the home activity
            Intent intent = new Intent(this, SeniorsCardHomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);


        } else {
            // Show a Toast to prompt the user to accept terms
            Toast.makeText(this, getResources().getString(R.string.accept_terms_conditions), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // finishAffinity finishes this activity and the ones below it that share its affinity, so
        // back leaves the app rather than showing an earlier screen.
        finishAffinity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PrivacyPolicyBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        WebView webView = findViewById(R.id.privacy_webview);
        webView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        webView.loadUrl("file:///android_asset/seniorscard_privacy_policy.html");

        binding.continueButton.setOnClickListener(view -> proceedIfAccepted());

        // prefs is assigned after the click listener, but a click can only be handled after
        // onCreate returns, so prefs is set by then.
        prefs = getSharedPreferences("NSW", MODE_PRIVATE);

    }
}
