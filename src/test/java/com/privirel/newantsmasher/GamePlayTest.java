/*
 * These are end-to-end tests of GamePlay, run through GameDriver taps and looper time. They cover
 * the first stage, how a wave is released and the next stage starts, smashing and scoring by
 * colour, streaks and the three power-ups, escapes and game over, the pause menu, and activity
 * pause and resume. Static GamePlay state such as Scorer, _paused and _game_over is read directly,
 * and private fields are read through GameDriver.field. The bar and pause menu constants place
 * each tap in a button's band.
 */
package com.privirel.newantsmasher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import java.util.List;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {

    // the bottom bar's top is at 850; its bands by x: swat, gas, spray, and pause at the right end
    private static final float BAR_Y = 900;
    // the pause menu's buttons, inside the pause background at y 125
    private static final float CONTINUE_Y = 125 + 295 + 16, SCORES_Y = 125 + 387 + 16, QUIT_Y = 125 + 478 + 16;

    /**
     * The score as Scorer holds it, independent of the text on screen.
     */
    private static int score() {
        return GamePlay.Scorer._score;
    }

    private static Sprite[] buttons(GameDriver g) {
        return GameDriver.field(g.game, "_power_up_button");
    }

    /**
     * Counts scene children of one type, such as gas clouds as ParticleSystem or spray segments as
     * Rectangle.
     */
    private static int count(GameDriver g, Class<?> type) {
        int n = 0;
        for (int i = 0; i < g.scene().getChildCount(); i++) if (type.isInstance(g.scene().getChild(i))) n++;
        return n;
    }

    private static void pause(GameDriver g) {
        // x 600 on the bottom bar is the pause band. The 0.7 s idle lets the menu appear.
        g.tap(600, BAR_Y);
        g.idle(0.7);
    }

    @Test
    public void playOpensTheGameWithStageOneScoreAndStoredBest() {
        // Stores a best of 250 before launch, so the best text must come from shared preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("highest_score", 0).edit().putInt("score", 250).commit();
        GameDriver g = new GameDriver();
        g.idle(0.2);
        assertEquals("STAGE 1", g.text("_announcement_text"));
        assertEquals("0", g.text("_score_text"));
        assertEquals("250", g.text("_highest_score_text"));
    }

    @Test
    public void waveComesInGroupsTwoSecondsApartThenStageTwoWithTheNextCount() {
        GameDriver g = new GameDriver();
        int[] walking = new int[4];
        for (int group = 0; group < 4; group++) {
            g.idle(group == 0 ? 1.2 : 2);
            // A bug has been released once its y is below its start at minus its height.
            for (Bug bug : g.bugs()) if (bug.getY() > -bug.getHeight()) walking[group]++;
        }
        // The totals 1, 3, 6 and 10 mean groups of 1, 2, 3 and 4 released 2 s apart, which adds up
        // to the first wave's 10 bugs.
        assertEquals("1 3 6 10", walking[0] + " " + walking[1] + " " + walking[2] + " " + walking[3]);
        // Smashes for at most 30 s of game time while waiting for stage 2.
        for (int i = 0; i < 300 && !g.announced.contains("STAGE 2"); i++) {
            Bug bug = g.tappableBug();
            if (bug != null) g.smash(bug);
            g.idle(0.1);
        }
        assertTrue(g.announced.contains("STAGE 2"));
        g.idle(1.1);
        assertEquals(Config.WAVE_BUG_NUMBER[1], GamePlay.ScheduledbugReleaser.BUG_COUNT);
        // After 1.1 s the whole second wave of 15 bugs is in the scene.
        assertEquals(Config.WAVE_BUG_NUMBER[1], g.bugs().size());
    }

    @Test
    public void stagesPastTheTableReuseItsLastCount() {
        GameDriver g = new GameDriver();
        g.idle(1.1);
        GamePlay.ScheduledbugReleaser releaser = GameDriver.field(g.game, "_scheduledbugReleaser");
        // 6 + 2 = 8 is past the table, so the wave must take the last count, 45.
        releaser.WAVE_NO = Config.WAVE_BUG_NUMBER.length + 2;
        releaser.release_wave();
        assertEquals(Config.WAVE_BUG_NUMBER[Config.WAVE_BUG_NUMBER.length - 1], GamePlay.ScheduledbugReleaser.BUG_COUNT);
    }

    @Test
    public void tapNearABugSmashesItScoresItsColourAndLeavesAFadingSplat() {
        GameDriver g = new GameDriver();
        Bug bug = g.waitForTappableBug();
        int children = g.scene().getChildCount();
        g.smash(bug);
        g.idle(0.5);
        assertFalse(g.bugs().contains(bug));
        // Colour c scores 10 × (c + 1): 10 for colour 0, up to 30 for colour 2.
        assertEquals(10 * (bug.getColor() + 1), score());
        assertEquals("" + score(), g.text("_score_text"));
        assertEquals(1, g.streak());
        IEntity splat = g.scene().getChild(1);
        // A splat whose alpha lies strictly between 0 and 1 is partway through its fade.
        assertTrue(splat instanceof Sprite && splat.getAlpha() < 1 && splat.getAlpha() > 0);
        g.idle(0.7);
        // The bug has gone and its splat has been removed after its 1 s timer, leaving one child
        // fewer than before the smash.
        assertEquals(children - 1, g.scene().getChildCount());
    }

    @Test
    public void theKillRadiusIsMeasuredFromTheBugsCentre() {
        GameDriver g = new GameDriver();
        Bug bug = g.waitForTappableBug();
        float radius = Config.TAP_KILL_RADIOUS, x = 300, y = 400;
        // Other bugs go back to their start height, so none of them is within range of the tap.
        for (Bug other : g.bugs()) other.setPosition(other.getX(), -other.getHeight());
        // The bug's centre is radius + 1 above the tap, which misses. At radius - 1, on the later
        // line, it hits.
        bug.setPosition(x - bug.getWidth() / 2, y - bug.getHeight() / 2 - radius - 1);
        g.tap(x, y);
        g.idle(0.05);
        assertTrue(g.bugs().contains(bug));
        bug.setPosition(x - bug.getWidth() / 2, y - bug.getHeight() / 2 - radius + 1);
        g.tap(x, y);
        g.idle(0.05);
        assertFalse(g.bugs().contains(bug));
    }

    @Test
    public void eachColourScoresItsOwnPoints() {
        GameDriver g = new GameDriver();
        boolean[] seen = new boolean[3];
        // One tap can kill several bugs, so the points of every bug that vanished are added up and
        // compared with the score change.
        for (int i = 0; i < 300 && !(seen[0] && seen[1] && seen[2]); i++) {
            Bug bug = g.tappableBug();
            if (bug != null) {
                List<Bug> before = g.bugs();
                int score = score();
                g.smash(bug);
                g.idle(0.05);
                int points = 0;
                for (Bug killed : before) {
                    if (!g.bugs().contains(killed)) {
                        points += 10 * (killed.getColor() + 1);
                        seen[killed.getColor()] = true;
                    }
                }
                assertEquals(points, score() - score);
            }
            g.idle(0.1);
        }
        assertTrue(seen[0] && seen[1] && seen[2]);
    }

    @Test
    public void aMissOnGroundOrLeavesEndsTheStreakAnnouncingOnlyLongOnes() {
        GameDriver g = new GameDriver();
        g.smashUntilStreakOver(5);
        int streak = g.streak();
        // Waits 3 s so the streak announcements have ended.
        g.idle(3);
        float[] ground = g.emptyGround();
        g.tap(ground[0], ground[1]);
        g.idle(0.1);
        assertEquals(0, g.streak());
        // A miss on empty ground resets the streak to 0 and announces its length.
        assertEquals("END OF STREAK " + streak, g.text("_changeable_text"));

        g.idle(3);
        g.smash(g.waitForTappableBug());
        assertTrue(g.streak() > 0);
        // x 30 is on the leaves at the left edge, and a tap there is also a miss.
        g.tap(30, 500);
        g.idle(0.1);
        assertEquals(0, g.streak());
        // The one-bug streak that just ended leaves the text unchanged.
        assertEquals("END OF STREAK " + streak, g.text("_changeable_text"));
    }

    @Test
    public void aTapOnABugStillUnderTheTopBarIsAMiss() {
        GameDriver g = new GameDriver();
        g.idle(1.5);
        Bug bug = g.bugs().get(0);
        for (Bug other : g.bugs()) if (other.getY() > bug.getY()) bug = other;
        // After 1.5 s the lowest bug is still above y 100, under the top bar.
        assertTrue(bug.getY() < 100 && bug.getY() > -bug.getHeight());
        g.smash(bug);
        g.idle(0.1);
        assertTrue(g.bugs().contains(bug));
        assertEquals(0, score());
    }

    @Test
    public void escapesShowCrossesAndTheFourthEndsTheGameWithANewBest() {
        GameDriver g = new GameDriver();
        // At 8.8 s only bugs just below the top bar are smashed, so that the score is above 0 and
        // the rest go on to escape.
        g.idle(8.8);
        for (Bug bug : g.bugs()) if (bug.getY() > 110 && bug.getY() < 200) g.smash(bug);
        int score = score();
        assertTrue(score > 0);
        g.idle(1.7);
        assertEquals(1, g.crosses());
        g.idle(2);
        // Two more crosses within 2 s, but three crosses is not yet game over.
        assertEquals(3, g.crosses());
        assertFalse(GamePlay._game_over);
        g.idle(2);
        assertTrue(GamePlay._game_over);
        assertTrue(g.announced.contains("GAME OVER"));
        g.idle(3.5);
        // 3.5 s after game over, SubmitScore is started with the score, and the score is saved as
        // the new best.
        Intent submit = shadowOf(g.game).getNextStartedActivity();
        assertEquals(SubmitScore.class.getName(), submit.getComponent().getClassName());
        assertEquals(score, submit.getIntExtra("score", -1));
        assertEquals(score, g.game.getSharedPreferences("highest_score", 0).getInt("score", 0));

        // After game over the continue band restarts the game: this activity finishes and a new
        // GamePlay shows the new best.
        g.tap(320, CONTINUE_Y);
        assertTrue(g.game.isFinishing());
        assertEquals("" + score, new GameDriver(shadowOf(g.game).getNextStartedActivity()).text("_highest_score_text"));
    }

    @Test
    public void longStreaksShowTheSwatGasAndSprayButtons() {
        GameDriver g = new GameDriver();
        g.smashUntilStreakOver(15);
        // A streak past 15 has been announced at 5, 10 and 15.
        assertTrue(g.announced.containsAll(List.of("KILL STREAK 5", "KILL STREAK 10", "KILL STREAK 15")));
        for (Sprite button : buttons(g)) assertTrue(button.isVisible());
    }

    @Test
    public void swatFlashesTheSwatterAndKillsForTenSeconds() {
        GameDriver g = new GameDriver();
        g.smashUntilStreakOver(5);
        // x 60 on the bar is the swat band.
        g.tap(60, BAR_Y);
        int streak = g.streak(), score = score();
        Bug bug = g.waitForTappableBug();
        g.smash(bug);
        // A kill during swat marks the bug SMASHED at once and shows the swatter.
        assertEquals(Bug.State.SMASHED, bug.getState());
        assertTrue(((Sprite) GameDriver.field(g.game, "_swatter_tap")).isVisible());
        g.idle(0.5);
        assertFalse(((Sprite) GameDriver.field(g.game, "_swatter_tap")).isVisible());
        assertFalse(g.bugs().contains(bug));
        assertTrue(score() > score);
        // Kills made by swat leave the streak unchanged.
        assertEquals(streak, g.streak());
        g.idle(10);
        // After 10 s the swat is over and its button is hidden, so a miss resets the streak again.
        assertFalse(buttons(g)[0].isVisible());
        float[] ground = g.emptyGround();
        g.tap(ground[0], ground[1]);
        assertEquals(0, g.streak());
    }

    @Test
    public void gasReleasedOnTheGroundKillsEveryBugHalfASecondLater() {
        GameDriver g = new GameDriver();
        g.smashUntilStreakOver(10);
        // x 170 on the bar is the gas band. The tap on empty ground then releases one cloud and
        // hides the button.
        g.tap(170, BAR_Y);
        float[] ground = g.emptyGround();
        g.tap(ground[0], ground[1]);
        assertEquals(1, count(g, ParticleSystem.class));
        assertFalse(buttons(g)[1].isVisible());
        List<Bug> bugs = g.bugs();
        assertFalse(bugs.isEmpty());
        g.idle(0.3);
        // Every bug is still alive 0.3 s after the release, and all of them are gone by 0.6 s.
        assertEquals(bugs, g.bugs());
        g.idle(0.3);
        for (Bug bug : bugs) assertFalse(g.bugs().contains(bug));
        g.idle(5);
        assertEquals(0, count(g, ParticleSystem.class));
    }

    @Test
    public void sprayLineKillsUpToFiveBugsThatCrossItThenGoes() {
        GameDriver g = new GameDriver();
        g.smashUntilStreakOver(15);
        // x 275 on the bar is the spray band. The drag along y 600 makes 32 moves, x 10 to 630 in
        // steps of 20, and each move leaves one segment.
        g.tap(275, BAR_Y);
        g.touch(android.view.MotionEvent.ACTION_DOWN, 10, 600);
        for (float x = 10; x <= 630; x += 20) g.touch(android.view.MotionEvent.ACTION_MOVE, x, 600);
        g.touch(android.view.MotionEvent.ACTION_UP, 630, 600);
        assertEquals(32, count(g, Rectangle.class));
        assertFalse(buttons(g)[2].isVisible());
        int score = score();
        for (int i = 0; i < 300 && count(g, Rectangle.class) > 0; i++) g.idle(0.1);
        assertEquals(0, count(g, Rectangle.class));
        // The hit counter has reached 0 by the time the line has gone.
        assertEquals(0, (int) (Integer) GameDriver.field(g.game, "_poison_line_bug_hit_remaining"));
        assertTrue(score() > score);
    }

    @Test
    public void pauseStopsTheBugsUntilContinueOrBack() {
        GameDriver g = new GameDriver();
        g.idle(2);
        pause(g);
        assertTrue(GamePlay._paused);
        assertTrue(((Sprite) GameDriver.field(g.game, "_pauseBG")).isVisible());
        Bug bug = g.bugs().get(g.bugs().size() - 1);
        float y = bug.getY();
        g.idle(1);
        // While paused, the bug's y does not move over a full second.
        assertEquals(y, bug.getY(), 0);

        g.tap(320, CONTINUE_Y);
        g.idle(0.7);
        assertFalse(GamePlay._paused);
        assertFalse(((Sprite) GameDriver.field(g.game, "_pauseBG")).isVisible());
        assertTrue(bug.getY() > y);

        pause(g);
        // The back key also closes the pause menu.
        g.game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(GamePlay._paused);
    }

    @Test
    public void highScoresFromThePauseMenuOpenSubmitScoreForTheLeaderboards() {
        GameDriver g = new GameDriver();
        g.idle(1);
        pause(g);
        g.tap(320, SCORES_Y);
        Intent intent = shadowOf(g.game).getNextStartedActivity();
        assertEquals(SubmitScore.class.getName(), intent.getComponent().getClassName());
        // The extra tells SubmitScore to show the leaderboards instead of submitting.
        assertTrue(intent.getBooleanExtra("showhighscore", false));
    }

    @Test
    public void quitFromThePauseMenuClosesTheGameAndShowsTheAd() {
        GameDriver g = new GameDriver();
        g.idle(1);
        pause(g);
        g.tap(320, QUIT_Y);
        assertTrue(g.game.isFinishing());
        // Quitting shows the interstitial that the menu loaded, exactly once.
        assertEquals(1, GameMenu.interstitial.getShowings());
    }

    @Test
    public void leavingPausesTheMusicAndTheClockAndComingBackResumesThem() {
        GameDriver g = new GameDriver();
        g.idle(2);
        Music music = GameDriver.field(g.game, "bg_music");
        assertTrue(music.isPlaying());
        // Activity pause stops the music, releases the leaves bitmap and freezes the bugs. Resume
        // restores all three.
        g.controller.pause();
        assertFalse(music.isPlaying());
        assertNull(GameDriver.field(g.game, "_leavesBGBitmap"));
        Bug bug = g.bugs().get(g.bugs().size() - 1);
        float y = bug.getY();
        g.idle(1);
        assertEquals(y, bug.getY(), 0);

        g.controller.resume();
        assertTrue(music.isPlaying());
        assertNotNull(GameDriver.field(g.game, "_leavesBGBitmap"));
        g.idle(0.5);
        assertTrue(bug.getY() > y);
    }
}
