/*
 * Singleton holding one rating snapshot: ranked entries plus the owner, top user, total count and
 * the user's place, all filled through setters. The first getInstance call also schedules an
 * hourly task that sends a RatingCommand.
 */
package drug.vokrug.system;

import android.util.Pair;

import drug.vokrug.system.command.RatingCommand;

import java.util.Map;
import java.util.TimerTask;
import java.util.TreeMap;

public class RatingStorage {
	private static RatingStorage instance;
	/**
	 * The TreeMap keeps entries ordered by position, ascending. Each value pairs a user id with
	 * that user's count.
	 */
	private final Map<Integer, Pair<Long, Integer>> entries;
	private Long ratingOwnerId;
	private Long topUserId;
	private int count;
	private int place;
	private final TimerTask refreshTask = new RefreshTask(this);

	private RatingStorage() {
		this.entries = new TreeMap<Integer, Pair<Long,Integer>>();
		// 1000 * 60 * 60 = 3,600,000 ms, so the first run is one hour after creation and then
		// every hour. ClientCore must already be available when the first getInstance call is
		// made.
		ClientCore.getInstance().getTimer2().schedule(refreshTask, 1000 * 60 * 60, 1000 * 60 * 60);
	}

	public synchronized static RatingStorage getInstance() {
		if (instance == null) instance = new RatingStorage();
		return instance;
	}

	public void setPlace(int place) {
		this.place = place;
	}

	public void setTopUserId(Long topUserId) {
		this.topUserId = topUserId;
	}

	public void setRatingOwnerId(Long ratingOwnerId) {
		this.ratingOwnerId = ratingOwnerId;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void putEntry(int position, long userId, int count) {
		// Writing to a position that already has an entry replaces that entry.
		entries.put(position, new Pair<Long, Integer>(userId, count));
	}

	/**
	 * Resets the snapshot only. The hourly task keeps running.
	 */
	public void clear() {
		entries.clear();
		ratingOwnerId = null;
		topUserId = null;
		place = 0;
		count = 0;
	}

	public int getCount() {
		return count;
	}

	public int getPlace() {
		return place;
	}

	public Long getTopUserId() {
		return topUserId;
	}

	public Map<Integer, Pair<Long, Integer>> getEntries() {
		return entries;
	}

	public Long getRatingOwnerId() {
		return ratingOwnerId;
	}

	public void requestRating() {
		new RatingCommand().send();
	}

	static class RefreshTask extends TimerTask {
		final RatingStorage storage;

		RefreshTask(RatingStorage ratingstorage) {
			storage = ratingstorage;
		}

		@Override
		public void run() {
			// Any exception from the send is swallowed here, so it never leaves run and reaches
			// the timer running the task.
			try {
				storage.requestRating();
			}
			catch(Exception exception) {
			}
		}
	}
}
