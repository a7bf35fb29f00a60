/*
 * These tests check SubmitScore against sign-in state set through BaseGameActivity.signInPlayer.
 * Signed in, a score is submitted to the leaderboard and only the highest achievement tier it
 * reaches is unlocked. Signed out, the activity closes with no games client. A high scores request
 * either opens the leaderboards or shows a dialog saying they are not available.
 */
package com.privirel.newantsmasher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.example.games.basegameutils.BaseGameActivity;

import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SubmitScoreTest {

    @Before
    public void openMenu() {
        // Building the menu first creates GameMenu.interstitial, which SubmitScore shows.
        Robolectric.buildActivity(GameMenu.class).setup();
    }

    @After
    public void signOut() {
        // Sign-in is static, so it is cleared after each test.
        BaseGameActivity.signInPlayer(null);
    }

    private static SubmitScore submit(Intent intent) {
        return Robolectric.buildActivity(SubmitScore.class, intent).setup().get();
    }

    private static Set<String> unlockedFor(int score) {
        return submit(new Intent().putExtra("score", score)).getGamesClient().getUnlockedAchievements();
    }

    @Test
    public void signedInSubmitsTheScoreAndUnlocksTheHighestTierReached() {
        BaseGameActivity.signInPlayer("player");
        SubmitScore activity = submit(new Intent().putExtra("score", 12000));
        assertEquals(12000L, (long) activity.getGamesClient().getBestScore(activity.getString(R.string.leaderboard)));
        // For 12000 only the one tier reached is unlocked, not the lower ones.
        assertEquals(Set.of("CgkIyYnwtLAMEAIQBQ"), activity.getGamesClient().getUnlockedAchievements());
        assertTrue(activity.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void eachTierStartsAtItsScore() {
        BaseGameActivity.signInPlayer("player");
        // 999 is below the first tier, so nothing is unlocked.
        assertEquals(Set.of(), unlockedFor(999));
        assertEquals(Set.of("CgkIyYnwtLAMEAIQAw"), unlockedFor(1000));
        assertEquals(Set.of("CgkIyYnwtLAMEAIQBA"), unlockedFor(5000));
        assertEquals(Set.of("CgkIyYnwtLAMEAIQBg"), unlockedFor(20000));
        assertEquals(Set.of("CgkIyYnwtLAMEAIQBw"), unlockedFor(30000));
    }

    @Test
    public void notSignedInItClosesWithoutSubmitting() {
        SubmitScore activity = submit(new Intent().putExtra("score", 12000));
        assertTrue(activity.isFinishing());
        assertNull(activity.getGamesClient());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void leaderboardsOpenWhenSignedInAndAreNotAvailableOtherwise() {
        Intent highScores = new Intent().putExtra("showhighscore", true);
        SubmitScore signedOut = submit(highScores);
        assertEquals("Leaderboards not available", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(signedOut.isFinishing());

        BaseGameActivity.signInPlayer("player");
        SubmitScore signedIn = submit(highScores);
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", shadowOf(signedIn).getNextStartedActivity().getAction());
        // The showings are counted after both SubmitScore activities in this test have run.
        assertEquals(2, GameMenu.interstitial.getShowings());
    }
}
