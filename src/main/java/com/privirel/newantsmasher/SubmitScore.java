/*
 * Runs as a short-lived screen that waits for its base class to finish sign-in, then either opens
 * the all-leaderboards view or submits an intent-supplied score and unlocks one tier achievement,
 * and finishes. The "showhighscore" extra picks the mode, and GameMenu.interstitial is shown first
 * when it is ready.
 */
package com.privirel.newantsmasher;

import android.content.Intent;
import android.os.Bundle;

import com.google.example.games.basegameutils.BaseGameActivity;

public class SubmitScore extends BaseGameActivity {
    final int RC_RESOLVE=5000,RC_UNUSED=5001;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

	@Override
	public void onSignInFailed() {
		// Without sign-in the score is dropped; only a leaderboard request gets an alert, and the
		// activity closes either way.
		boolean showscore = getIntent().getBooleanExtra("showhighscore", false);
		  if(showscore){
		    showAlert(getString(R.string.leaderboards_not_available));
		     	if(GameMenu.interstitial.isReadyToShow()){
		     		GameMenu.interstitial.showAndLoad();
		     	}
		    }    
		finish();
	}
	
	 
    @Override
    public void onSignInSucceeded() {
        Intent mIntent = getIntent();
	       int score = mIntent.getIntExtra("score",0);
	        boolean showscore = mIntent.getBooleanExtra("showhighscore", false);
	        
	         if(showscore){
	        	 if (isSignedIn()) {
	        		 if(GameMenu.interstitial.isReadyToShow()){
	         			GameMenu.interstitial.showAndLoad();
	         		}
	        	    	startActivityForResult(getGamesClient().getAllLeaderboardsIntent(), RC_UNUSED);
	        	}
	         }
	        else{
	        	// Scores below 1000 submit without unlocking; otherwise only the highest tier
	        	// reached unlocks, e.g. 12000 skips the 30000 and 20000 checks and unlocks at
	        	// 10000.
	        	getGamesClient().submitScore(getString(R.string.leaderboard),score);
	        	//unlock achievemnts
	        	if(score>=30000){
	        		getGamesClient().unlockAchievement("CgkIyYnwtLAMEAIQBw");
	        	}
	        	else if(score>=20000){
	        		getGamesClient().unlockAchievement("CgkIyYnwtLAMEAIQBg");
	        	}
	        	else if(score>=10000){
	        		getGamesClient().unlockAchievement("CgkIyYnwtLAMEAIQBQ");
	        	}
	        	else if(score>=5000){
	        		getGamesClient().unlockAchievement("CgkIyYnwtLAMEAIQBA");
	        	}
	        	else if(score>=1000){
	        		getGamesClient().unlockAchievement("CgkIyYnwtLAMEAIQAw");
	        	}
	        }
	        
	        finish();
			if (!isSignedIn()) showAlert(getString(R.string.leaderboards_not_available));
     
    }
}
