/*
 * Plays the game through Robolectric for the tests. The constructor builds the menu from the
 * manifest's launch intent, clicks Play, and builds GamePlay from the intent that click started.
 * Time passes only through idle, which runs the main looper in 50 ms steps and records each change
 * of the two announcement texts. State is read from GamePlay's private fields by reflection and by
 * scanning the scene's children for bugs. Taps are scaled from camera coordinates to the game
 * view's pixels before they are dispatched.
 */
package com.privirel.newantsmasher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Plays the game as a player would: Play on the menu, taps on the view, time on Robolectric's clock. */
class GameDriver {
    /**
     * Null when the game was built from an intent rather than from the menu.
     */
    final GameMenu menu;
    final ActivityController<GamePlay> controller;
    final GamePlay game;
    /** Every announcement text seen so far, in order. */
    final List<String> announced = new ArrayList<String>();
    /**
     * The last text recorded for each field name, so record adds a text to announced only when it
     * changes.
     */
    private final Map<String, String> shown = new HashMap<String, String>();

    /** Starts the manifest's launcher activity, then presses Play. */
    GameDriver() {
        // The package manager resolves this to the manifest's launcher activity, so the test
        // follows the real entry point.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.privirel.newantsmasher");
        // setup runs the activity through create, start and resume.
        this.menu = (GameMenu) Robolectric.buildActivity(launcher(launch), launch).setup().get();
        this.menu.findViewById(R.id.button1).performClick();
        // The intent the Play click started, so GamePlay gets exactly what the menu sent.
        this.controller = Robolectric.buildActivity(GamePlay.class, shadowOf(this.menu).getNextStartedActivity()).setup();
        this.game = this.controller.get();
    }

    /** A game started by the game itself, as its restart does. */
    GameDriver(Intent intent) {
        this.menu = null;
        this.controller = Robolectric.buildActivity(GamePlay.class, intent).setup();
        this.game = this.controller.get();
    }

    private static Class<? extends Activity> launcher(Intent launch) {
        try {
            // Throws ClassCastException if the launcher is not an Activity.
            return Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    Scene scene() {
        return this.game.getEngine().getScene();
    }

    void idle(double seconds) {
        // The step count rounds up to whole 50 ms steps: 0.1 s gives two steps, and 0.12 s gives
        // three, which is 150 ms.
        for (int ms = 0; ms < seconds * 1000; ms += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Recording after every step catches announcements that show for only a short time.
            this.record("_announcement_text");
            this.record("_changeable_text");
        }
    }

    private void record(String name) {
        String text = this.text(name);
        // put returns the previous value, which is null on the first call, so the first text is
        // always added, even an empty one.
        if (!text.equals(this.shown.put(name, text))) this.announced.add(text);
    }

    String text(String name) {
        return ((ChangeableText) field(this.game, name)).getText();
    }

    int streak() {
        return GamePlay.Scorer.get_kill_streak();
    }

    int crosses() {
        int n = 0;
        for (Sprite x : (Sprite[]) field(this.game, "_x_wrong")) if (x.isVisible()) n++;
        return n;
    }

    /** What the screen shows: announcements, score, best, crosses, power-ups, pause menu, bugs on screen. */
    String screen() {
        StringBuilder screen = new StringBuilder();
        for (String name : new String[] {"_announcement_text", "_changeable_text"}) {
            ChangeableText text = field(this.game, name);
            String shown = text.getText().trim();
            // A text counts only if it is visible, not fully faded, and not blank.
            if (text.isVisible() && text.getAlpha() > 0 && !shown.isEmpty()) screen.append('"').append(shown).append("\"  ");
        }
        screen.append("score ").append(this.text("_score_text")).append("  best ").append(this.text("_highest_score_text"));
        screen.append("  X ").append(this.crosses());
        String[] names = {" SWAT", " GAS", " SPRAY"};
        Sprite[] buttons = field(this.game, "_power_up_button");
        // The labels follow the index order of _power_up_button.
        for (int i = 0; i < 3; i++) if (buttons[i].isVisible()) screen.append(names[i]);
        if (((Sprite) field(this.game, "_pauseBG")).isVisible()) screen.append("  [pause menu]");
        return screen.append("  bugs ").append(this.onScreen().size()).toString();
    }

    String bugPositions() {
        StringBuilder positions = new StringBuilder();
        // Centres of bugs, rounded to whole camera units.
        for (Bug bug : this.onScreen()) positions.append(String.format(" (%.0f,%.0f)", bug.getX() + bug.getWidth() / 2, bug.getY() + bug.getHeight() / 2));
        return positions.length() == 0 ? "" : ":" + positions;
    }

    private List<Bug> onScreen() {
        List<Bug> bugs = new ArrayList<Bug>();
        // A waiting bug sits at exactly minus its height, and the strict comparison leaves it out.
        for (Bug bug : this.bugs()) if (bug.getY() > -bug.getHeight() && bug.getY() < GamePlay.CAMERA_HEIGHT) bugs.add(bug);
        return bugs;
    }

    List<Bug> bugs() {
        List<Bug> bugs = new ArrayList<Bug>();
        for (int i = 0; i < this.scene().getChildCount(); i++) {
            IEntity child = this.scene().getChild(i);
            if (child instanceof Bug) bugs.add((Bug) child);
        }
        return bugs;
    }

    /** The lowest bug on open ground, below the top bar and above the bottom bar, or null. */
    Bug tappableBug() {
        Bug lowest = null;
        for (Bug bug : this.bugs()) {
            // Compares the bug's top edge. The largest y is the lowest bug, the one closest to
            // escaping.
            if (bug.getY() > 110 && bug.getY() < 740 && (lowest == null || bug.getY() > lowest.getY())) lowest = bug;
        }
        return lowest;
    }

    Bug waitForTappableBug() {
        // At most 200 tries of 0.1 s, which is 20 s of game time. Returns null if no bug reaches
        // open ground.
        for (int i = 0; i < 200 && this.tappableBug() == null; i++) this.idle(0.1);
        return this.tappableBug();
    }

    /** Taps the bug's centre, just right of the leaves at the left edge. */
    void smash(Bug bug) {
        // A bug centred at x 40 is tapped at x 70.
        this.tap(Math.max(bug.getX() + bug.getWidth() / 2, 70), bug.getY() + bug.getHeight() / 2);
    }

    /** Smashes bugs one tap at a time, waiting for each announcement to end, until the streak passes n. */
    void smashUntilStreakOver(int n) {
        // At most 1000 rounds of 0.1 s. No tap is made while _announce_lock is set.
        for (int i = 0; i < 1000 && this.streak() <= n; i++) {
            Bug bug = this.tappableBug();
            // Bugs are still found while the lock holds, but they are not tapped.
            if (bug != null && !(Boolean) field(this.game, "_announce_lock")) this.smash(bug);
            this.idle(0.1);
        }
    }

    /** A point on open ground with no bug near it. */
    float[] emptyGround() {
        // Scans a 40 unit grid of y 200 to 760 and x 100 to 560, returning the first point that is
        // clear.
        for (float y = 200; y < 800; y += 40) {
            for (float x = 100; x < 600; x += 40) {
                boolean clear = true;
                for (Bug bug : this.bugs()) {
                    float dx = bug.getX() + 40 - x, dy = bug.getY() + 44 - y;
                    // Compares squared distances, so 4r² means the point lies more than two kill
                    // radii from the bug's offset centre. With a radius of 40, any squared
                    // distance below 6400 blocks the point.
                    if (dx * dx + dy * dy < 4 * Config.TAP_KILL_RADIOUS * Config.TAP_KILL_RADIOUS) clear = false;
                }
                if (clear) return new float[] {x, y};
            }
        }
        throw new AssertionError("no open ground");
    }

    void tap(float x, float y) {
        // A tap is a down followed by an up at the same point.
        this.touch(MotionEvent.ACTION_DOWN, x, y);
        this.touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Sends a touch at camera coordinates to the game's view, stretched as on the screen. */
    void touch(int action, float x, float y) {
        // The engine's render view is the first child of the content frame.
        View view = ((ViewGroup) this.game.findViewById(android.R.id.content)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action,
                x * view.getWidth() / GamePlay.CAMERA_WIDTH, y * view.getHeight() / GamePlay.CAMERA_HEIGHT, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the pool once it has been dispatched.
        event.recycle();
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            // getDeclaredField looks only at the owner's own class, not at its superclasses.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            // The cast is unchecked, so a wrong type fails at the caller with a
            // ClassCastException.
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
