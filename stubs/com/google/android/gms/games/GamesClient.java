// Stand-in for Play Games' GamesClient: leaderboards and achievements are kept on this machine.
package com.google.android.gms.games;

import android.content.Intent;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class GamesClient {

    private final Map<String, Long> mBestScores = new HashMap<String, Long>();
    private final Set<String> mUnlockedAchievements = new LinkedHashSet<String>();

    /** Keeps the best score of each leaderboard. */
    public void submitScore(String leaderboardId, long score) {
        Long best = mBestScores.get(leaderboardId);
        if (best == null || score > best) {
            mBestScores.put(leaderboardId, score);
        }
    }

    public void unlockAchievement(String id) {
        mUnlockedAchievements.add(id);
    }

    /** The leaderboards screen: no such screen exists here, starting it is enough. */
    public Intent getAllLeaderboardsIntent() {
        return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
    }

    public Long getBestScore(String leaderboardId) {
        return mBestScores.get(leaderboardId);
    }

    public Set<String> getUnlockedAchievements() {
        return mUnlockedAchievements;
    }
}
