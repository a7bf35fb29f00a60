// Stand-in for the Play Games helper's BaseGameActivity: no sign-in service is rebuilt here.
// No player is signed in on this machine, so sign-in fails unless a test's own call signs one in.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.games.GamesClient;

public abstract class BaseGameActivity extends Activity {

    private static String sSignedInPlayer = null;

    private GamesClient mGamesClient;

    /** Signs a player in on this machine; only a test calls it. */
    public static void signInPlayer(String playerId) {
        sSignedInPlayer = playerId;
    }

    public abstract void onSignInFailed();

    public abstract void onSignInSucceeded();

    @Override
    protected void onStart() {
        super.onStart();
        if (isSignedIn()) {
            mGamesClient = new GamesClient();
            onSignInSucceeded();
        } else {
            onSignInFailed();
        }
    }

    public boolean isSignedIn() {
        return sSignedInPlayer != null;
    }

    public GamesClient getGamesClient() {
        return mGamesClient;
    }

    public void showAlert(String message) {
        new AlertDialog.Builder(this).setMessage(message).setNeutralButton(android.R.string.ok, null).create().show();
    }
}
