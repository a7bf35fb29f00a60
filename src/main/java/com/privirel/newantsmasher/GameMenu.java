package com.privirel.newantsmasher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.standin.ads.Interstitial;

/**
 * The launcher: Play starts the game. The interstitial is created and loaded here and shown by
 * GamePlay and SubmitScore.
 */
public class GameMenu extends Activity {
	
	public static Interstitial interstitial;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.game_home);
		
		GameMenu.interstitial = new Interstitial();
		GameMenu.interstitial.load();
		
		this.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GameMenu.this.startActivity(new Intent(GameMenu.this, GamePlay.class));
			}
		});
	}
}
