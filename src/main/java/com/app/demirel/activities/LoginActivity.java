/*
 * Shows a login form and, at the same time, posts an empty JSON body to settings.php, whose reply
 * LoginResponseCallback handles. A tap on the login button checks that both fields are filled,
 * swaps the form for the progress bar and calls AccountSession.login. Its callback restores the
 * form and shows a failure toast when it receives null. Otherwise it opens HomeActivity with the
 * "save" extra set to 1 and finishes this screen, so Back does not return to it.
 */
package com.app.demirel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.follow.tasks.AccountSession;
import app.follow.tasks.Credentials;
import app.follow.tasks.CredentialsCallback;
import app.net.body.RequestBody;
import app.network.ApiClient;
import app.network.PrefKeys;
import app.ui.callbacks.LoginResponseCallback;

import com.reports.analyzex.R;

/**
 * Fetches the app settings, then logs the typed account in and opens the home screen.
 */
public class LoginActivity extends AppCompatActivity {
    public ProgressBar progress;
    public LinearLayout content;
    public EditText usernameInput, passwordInput;
    public Button loginButton;
    /**
     * The shared session from AccountSession.getInstance, the same accessor the list screens use.
     */
    public AccountSession session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        progress = findViewById(R.id.progress);
        content = findViewById(R.id.content);
        usernameInput = findViewById(R.id.etUsername);
        passwordInput = findViewById(R.id.etPassword);
        loginButton = findViewById(R.id.btnLogin);
        session = AccountSession.getInstance(this);

        // The content stays hidden until LoginResponseCallback has stored the settings.
        ApiClient apiClient = new ApiClient();
        apiClient.newCall(apiClient.buildRequest("settings.php", RequestBody.create(PrefKeys.mediaType, "{}"), PrefKeys.HttpMethod.POST))
                .enqueue(new LoginResponseCallback(this));

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the username is trimmed; the password is sent exactly as typed, including
                // any spaces.
                String username = usernameInput.getText().toString().trim();
                String password = passwordInput.getText().toString();
                // A username of only spaces trims to empty and is refused here like a blank field.
                if (username.isEmpty() || password.isEmpty()) {
                    Toast.makeText(LoginActivity.this, getString(R.string.fillFields), Toast.LENGTH_SHORT).show();
                    return;
                }
                progress.setVisibility(View.VISIBLE);
                content.setVisibility(View.GONE);
                session.login(new Credentials(username, password, 0), new CredentialsCallback() {
                    @Override
                    public void onCredentials(Credentials credentials) {
                        // The form comes back before the outcome is checked, so a failed login
                        // leaves it ready for another try.
                        progress.setVisibility(View.GONE);
                        content.setVisibility(View.VISIBLE);
                        if (credentials == null) {
                            Toast.makeText(LoginActivity.this, getString(R.string.loginFailed), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                        intent.putExtra("save", 1);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });
    }
}
