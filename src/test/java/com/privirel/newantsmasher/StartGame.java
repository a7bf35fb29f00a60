package com.privirel.newantsmasher;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (see README): opens the menu, presses Play and runs the game for -Dseconds of game
 * time, printing what the screen shows as it changes. -Dtaps="t:x,y ..." taps the camera's point
 * (x, y) at t seconds. Its name keeps it out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

    @Test
    public void play() {
        GameDriver g = new GameDriver();
        List<String> taps = new ArrayList<String>(List.of(System.getProperty("taps", "").trim().split("\\s+")));
        taps.remove("");
        double seconds = Double.parseDouble(System.getProperty("seconds", "20"));
        String shown = "";
        for (int step = 0; step <= seconds * 10; step++) {
            double now = step / 10.0;
            for (String tap : new ArrayList<String>(taps)) {
                String[] at = tap.split("[:,]");
                if (Double.parseDouble(at[0]) <= now) {
                    taps.remove(tap);
                    g.tap(Float.parseFloat(at[1]), Float.parseFloat(at[2]));
                    System.out.printf("t=%5.1fs  tap (%s, %s)%n", now, at[1], at[2]);
                }
            }
            String screen = g.screen();
            if (!screen.equals(shown) || step % 10 == 0) System.out.printf("t=%5.1fs  %s%s%n", now, screen, g.bugPositions());
            shown = screen;
            g.idle(0.1);
        }
    }
}
