// Stands in for Google Play Games (achievements and leaderboards): nothing is sent; what the game reports is kept in
// memory, readable by tests.
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Games {
	public static final Object API = "Games.API";

	private Games() {
	}

	public static final class Achievements {
		/** achievement id -> unlocked */
		public static final Map<String, Boolean> unlocked = new LinkedHashMap<String, Boolean>();
		/** achievement id -> sum of all increments */
		public static final Map<String, Integer> increments = new LinkedHashMap<String, Integer>();

		private Achievements() {
		}

		public static void unlock(final GoogleApiClient client, final String id) {
			unlocked.put(id, true);
		}

		public static void increment(final GoogleApiClient client, final String id, final int steps) {
			final Integer old = increments.get(id);
			increments.put(id, (old == null ? 0 : old) + steps);
		}
	}

	public static final class Leaderboards {
		/** leaderboard id -> every score submitted, in order */
		public static final Map<String, List<Long>> scores = new LinkedHashMap<String, List<Long>>();

		private Leaderboards() {
		}

		public static void submitScore(final GoogleApiClient client, final String id, final long score) {
			List<Long> list = scores.get(id);
			if (list == null) {
				list = new ArrayList<Long>();
				scores.put(id, list);
			}
			list.add(score);
		}
	}
}
