/*
 * Runs once at launch: it sets up the preferences, signs in, then hands on. Retries and the move
 * to the main screen are driven from the listeners, which call back into signIn and
 * continueToMain.
 */
package com.dramebex.gifty;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;

import app.listeners.SplashResultListener;
import app.prefs.PreferenceUtil;

/**
 * Launch screen: signs in anonymously, then SplashResultListener loads the user, checks the
 * version and goes on to the main screen.
 */
public class SplashActivity extends AppCompatActivity {
    /** Sign-in retries left; SplashResultListener shows the connection message once it is below 0. */
    public int retriesLeft = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Must come before signIn, or values the listeners save would stay only in memory.
        PreferenceUtil.init(this);
        signIn();
    }

    /** Anonymous sign-in; both outcomes go to SplashResultListener. */
    public void signIn() {
        // Each attempt gets a new listener, so each retry reports on its own.
        SplashResultListener listener = new SplashResultListener(this);
        FirebaseAuth.getInstance().signInAnonymously().addOnSuccessListener(listener).addOnFailureListener(listener);
    }

    /** Opens the main screen and closes the splash. */
    public void continueToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
