/*
 * Caches the mask catalog in the SharedPreferences file "MaskCache" as Gson JSON: mask records
 * keyed by id, and category ids mapped to their mask id lists. The constructor loads the cache
 * synchronously. request() asks the server (command 191) for category ids and then issues command
 * 192 for each category, building a Mask from each returned seven-value row. As a category's masks
 * arrive they are upserted into masks; when its stream completes, its id list replaces that
 * category's entry and both maps are saved. All subscriptions share one CompositeDisposable, which
 * destroy() disposes.
 */
package drug.vokrug.activity.mask;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import drug.vokrug.RxUtilsKt;
import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.annotations.UserScope;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@UserScope
public class MaskComponent {

	private static final String CATEGORIES_KEY = "categories";
	private static final String MASKS_KEY = "masks";

	private final SharedPreferences prefs;
	private final MaskSerialization serialization = new MaskSerialization();
	/**
	 * Null until a cache load succeeds or the first mask arrives; LinkedHashMap keeps insertion
	 * order for getAllMasks.
	 */
	private Map<Long, Mask> masks = null;
	private Map<Long, ArrayList<Long>> categories = null;
	private final CompositeDisposable requests = new CompositeDisposable();

	@Inject
	public MaskComponent(Context context) {
		prefs = context.getSharedPreferences("MaskCache", Context.MODE_PRIVATE);
		load();
	}

	public void request() {
		// The outer stream turns each category id into a pair holding a not-yet-subscribed
		// Flowable of its masks; that inner stream is subscribed in the outer subscriber.
		requests.add(RxUtils.observableFrom(new Command(191, Components.getCommandQueueComponent())
				.addParam(new Long[]{100L, 0L}))
				.map(objects -> (Long[]) objects[1]).flatMap(Flowable::fromArray)
				.map(category -> new Pair<>(category,
						RxUtils.observableFrom(new Command(192, Components.getCommandQueueComponent())
								.addParam(new Long[]{200L, 0L}).addParam(category))
								.flatMap(objects -> Flowable.fromArray((Object[]) objects[1])).map(o -> (Long[]) o)
								.map(objects -> new Mask(objects[0], objects[1], objects[2], objects[3], objects[4], objects[5], objects[6]))
				))
				.subscribe(pair -> {
					final Long category = pair.first;
					requests.add(pair.second.doOnNext(mask -> {
						if(masks == null) {
							masks = new LinkedHashMap<>();
						}
						// Removing first moves the id to the end of the LinkedHashMap order,
						// because put on an existing key keeps the key's old position.
						masks.remove(mask.id);
						masks.put(mask.id, mask);
					}).map(mask -> mask.id).toList().subscribe(list -> {
						if(categories == null) {
							categories = new LinkedHashMap<>();
						}
						// Same remove-then-put, so the category most recently refreshed comes
						// last.
						categories.remove(category);
						categories.put(category, new ArrayList<>(list));
						// Saves after each completed category, so the categories that completed
						// stay cached even if later requests fail.
						save();
					}, RxUtilsKt.LOG_THROWABLE));
				}, RxUtilsKt.LOG_THROWABLE));
	}

	public void destroy() {
		requests.dispose();
	}

	private void save() {
		try {
			final String serializedCategories = serialization.serializeCategories(categories);
			final String serializedMasks = serialization.serializeMasks(masks);
			prefs.edit()
					.putString(CATEGORIES_KEY, serializedCategories)
					.putString(MASKS_KEY, serializedMasks)
					.apply();
		} catch (IOException e) {
			CrashCollector.logException(e);
		}
	}

	private void load() {
		try {
			String serializedCategories = prefs.getString(CATEGORIES_KEY, null);
			String serializedMasks = prefs.getString(MASKS_KEY, null);
			// Both maps are parsed before either field is assigned. If either parse throws, masks
			// keeps its previous value. With no cache, getString returns null, Gson turns that
			// into null maps, and isEmpty reports true.
			Map<Long, Mask> newMasks = serialization.deserializeMasks(serializedMasks);
			categories = serialization.deserializeCategories(serializedCategories);
			masks = newMasks;
		} catch (Exception e) {
			CrashCollector.logException(e);
		}
	}

	public boolean isEmpty() {
		// Empty when either map is missing or has no entries, even if the other one is filled.
		return (masks == null || categories == null || masks.isEmpty() || categories.isEmpty());
	}

	public List<Long> getAllMasks() {
		if(masks == null || masks.isEmpty()) {
			return Collections.emptyList();
		}
		// Returns a new list of keys in map order, so callers cannot change the cache through it.
		return new ArrayList<>(masks.keySet());
	}

	private static class MaskSerialization {
		final Gson gson = new Gson();
		/**
		 * The TypeTokens carry the generic types, so Gson builds Long keys and Mask values instead
		 * of its default maps.
		 */
		final Type categoriesType = new TypeToken<LinkedHashMap<Long, ArrayList<Long>>>() {}.getType();
		final Type masksType = new TypeToken<LinkedHashMap<Long, Mask>>() {}.getType();

		String serializeCategories(Map<Long, ArrayList<Long>> categories) throws IOException {
			return gson.toJson(categories);
		}

		Map<Long, ArrayList<Long>> deserializeCategories(String serialized) throws IOException {
			return gson.fromJson(serialized, categoriesType);
		}

		String serializeMasks(Map<Long, Mask> masks) throws IOException {
			return gson.toJson(masks);
		}

		Map<Long, Mask> deserializeMasks(String serialized) throws IOException {
			return gson.fromJson(serialized, masksType);
		}
	}
}
