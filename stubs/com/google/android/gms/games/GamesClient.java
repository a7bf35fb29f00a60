// Stand-in for Play Games' GamesClient: leaderboards and achievements are kept on this machine.
package com.google.android.gms.games;

import android.content.Intent;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class GamesClient {

    private static final Map<String, Long> sBestScores = new HashMap<String, Long>();
    private static final Set<String> sUnlockedAchievements = new LinkedHashSet<String>();

    /** Keeps the best score of each leaderboard. */
    public void submitScore(String leaderboardId, long score) {
        Long best = sBestScores.get(leaderboardId);
        if (best == null || score > best) {
            sBestScores.put(leaderboardId, score);
        }
    }

    public void unlockAchievement(String id) {
        sUnlockedAchievements.add(id);
    }

    /** The leaderboards screen: no such screen exists here, starting it is enough. */
    public Intent getAllLeaderboardsIntent() {
        return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
    }

    public static Long getBestScore(String leaderboardId) {
        return sBestScores.get(leaderboardId);
    }

    public static Set<String> getUnlockedAchievements() {
        return sUnlockedAchievements;
    }
}
