/*
 * Keeps the live-template categories in memory behind one lock and mirrors them as JSON in a
 * private SharedPreferences file. The constructor restores the list from that file, so earlier
 * results are readable before any load finishes. loadTemplates asks LiveTemplateChunkHelper for
 * fresh data, and TemplatesCallback replaces the memory copy and then rewrites the disk cache.
 * Readers can look up one category by id, take a snapshot copy of the categories, or take a flat
 * read-only list of every template across categories.
 */
package drug.vokrug.activity.mian.wall.photowall.select;

import android.content.Context;
import android.content.SharedPreferences;

import drug.vokrug.activity.mian.wall.photowall.select.chunk.LiveTemplate;
import drug.vokrug.activity.mian.wall.photowall.select.chunk.LiveTemplateCategory;
import drug.vokrug.activity.mian.wall.photowall.select.chunk.LiveTemplateChunkHelper;
import drug.vokrug.annotations.UserScope;
import drug.vokrug.system.command.chunk.ChunkHelper;
import drug.vokrug.system.component.CoreComponent;

import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@UserScope
public class HardcodedMessages extends CoreComponent {
	public static final long	CATEGORY_POPULAR		= 0;
	/**
	 * Preference key under which the serialized category list is stored.
	 */
	public static final String	CACHE_TEMPLATES			= "CACHE_TEMPLATES";
	/**
	 * Intent extra key under which SelectMessageActivity returns the chosen template.
	 */
	public static final String	RESULT_MSG				= "msg";
	final Context				ctx;
	/**
	 * Changed only inside saveToMemory under templatesLock; every reader also takes that lock, so
	 * no caller sees a half-replaced list.
	 */
	private final List<LiveTemplateCategory>	templates	= new ArrayList<LiveTemplateCategory>();
	private final Object						templatesLock	= new Object();
	private final JSONDeserializer<List<LiveTemplateCategory>>	deserializer	= new JSONDeserializer<List<LiveTemplateCategory>>();
	/**
	 * The wildcard drops styledText at any depth, so that property is never written to the disk
	 * cache.
	 */
	private final JSONSerializer				serializer		= new JSONSerializer().exclude("*.styledText");
	private final SharedPreferences				diskStorage;

	@Inject
	public HardcodedMessages(Context ctx) {
		this.ctx = ctx;
		diskStorage = ctx.getSharedPreferences("HardcodedMessages", Context.MODE_PRIVATE);
		// Runs synchronously during injection, so the first reader already sees cached categories;
		// with no cache the list starts empty.
		loadFromDisk();
	}

	public void loadTemplates() {
		// Results arrive through TemplatesCallback, which replaces the memory copy and then
		// rewrites the disk cache.
		new LiveTemplateChunkHelper().load(new TemplatesCallback(this));
	}

	private List<LiveTemplateCategory> createDebugTempaltes() {
		ArrayList<LiveTemplateCategory> list = new ArrayList<LiveTemplateCategory>();
		list.add(new LiveTemplateCategory(0, Arrays.asList(new LiveTemplate(0, 0, new LiveTemplate.Text("Всем привет")), new LiveTemplate(1, 0, new LiveTemplate.Text("Я баклан")), new LiveTemplate(2, 0, new LiveTemplate.Text("Че каво")), new LiveTemplate(3, 0, new LiveTemplate.Text("Есть что курнуть")),
				new LiveTemplate(4, 0, new LiveTemplate.Sticker(1)), new LiveTemplate(5, 0, new LiveTemplate.Sticker(2)), new LiveTemplate(6, 0, new LiveTemplate.Sticker(3)), new LiveTemplate(7, 0, new LiveTemplate.Sticker(4)), new LiveTemplate(8, 0, new LiveTemplate.Sticker(5)),
				new LiveTemplate(9, 0, new LiveTemplate.Sticker(6)))));
		list.add(new LiveTemplateCategory(1, Arrays.asList(new LiveTemplate(10, 0, new LiveTemplate.Text("Всем привет")), new LiveTemplate(11, 0, new LiveTemplate.Text("Я баклан")), new LiveTemplate(12, 0, new LiveTemplate.Text("Че каво")), new LiveTemplate(13, 0, new LiveTemplate.Text("Есть что курнуть")),
				new LiveTemplate(14, 0, new LiveTemplate.Sticker(7)), new LiveTemplate(15, 0, new LiveTemplate.Sticker(8)), new LiveTemplate(16, 0, new LiveTemplate.Sticker(9)), new LiveTemplate(17, 0, new LiveTemplate.Sticker(10)), new LiveTemplate(18, 0, new LiveTemplate.Sticker(11)),
				new LiveTemplate(19, 0, new LiveTemplate.Sticker(12)))));
		list.add(new LiveTemplateCategory(2, Arrays.asList(new LiveTemplate(20, 0, new LiveTemplate.Text("Всем привет")), new LiveTemplate(21, 0, new LiveTemplate.Text("Я баклан")), new LiveTemplate(22, 0, new LiveTemplate.Text("Че каво")), new LiveTemplate(23, 0, new LiveTemplate.Text("Есть что курнуть")),
				new LiveTemplate(24, 0, new LiveTemplate.Sticker(13)), new LiveTemplate(25, 0, new LiveTemplate.Sticker(14)), new LiveTemplate(26, 0, new LiveTemplate.Sticker(15)), new LiveTemplate(27, 0, new LiveTemplate.Sticker(16)), new LiveTemplate(28, 0, new LiveTemplate.Sticker(17)),
				new LiveTemplate(29, 0, new LiveTemplate.Sticker(18)))));
		list.add(new LiveTemplateCategory(3, Arrays.asList(new LiveTemplate(30, 0, new LiveTemplate.Text("Всем привет")), new LiveTemplate(31, 0, new LiveTemplate.Text("Я баклан")), new LiveTemplate(32, 0, new LiveTemplate.Text("Че каво")), new LiveTemplate(33, 0, new LiveTemplate.Text("Есть что курнуть")),
				new LiveTemplate(34, 0, new LiveTemplate.Sticker(19)), new LiveTemplate(35, 0, new LiveTemplate.Sticker(20)), new LiveTemplate(36, 0, new LiveTemplate.Sticker(21)), new LiveTemplate(37, 0, new LiveTemplate.Sticker(22)), new LiveTemplate(38, 0, new LiveTemplate.Sticker(23)),
				new LiveTemplate(39, 0, new LiveTemplate.Sticker(24)))));
		list.add(new LiveTemplateCategory(1, Arrays.asList(new LiveTemplate(40, 0, new LiveTemplate.Text("Всем привет")), new LiveTemplate(41, 0, new LiveTemplate.Text("Я баклан")), new LiveTemplate(42, 0, new LiveTemplate.Text("Че каво")), new LiveTemplate(43, 0, new LiveTemplate.Text("Есть что курнуть")),
				new LiveTemplate(44, 0, new LiveTemplate.Sticker(25)), new LiveTemplate(45, 0, new LiveTemplate.Sticker(26)), new LiveTemplate(46, 0, new LiveTemplate.Sticker(27)), new LiveTemplate(47, 0, new LiveTemplate.Sticker(28)), new LiveTemplate(48, 0, new LiveTemplate.Sticker(29)),
				new LiveTemplate(49, 0, new LiveTemplate.Sticker(30)))));
		return list;
	}

	@Override
	public void destroy() {
		// do nothing

	}

	private void loadFromDisk() {
		String templates = diskStorage.getString(CACHE_TEMPLATES, null);
		// A null string means nothing has been cached yet, and the in-memory list is left as it
		// is. No target class is passed to the deserializer, so it relies on the class hints
		// flexjson's serializer writes by default.
		if (templates != null) {
			saveToMemory(deserializer.deserialize(templates));
		}
	}

	final void cacheToDisk(List<LiveTemplateCategory> templates) {
		// deepSerialize is needed because flexjson's plain serialize skips collections, which
		// would lose each category's templates. commit() writes synchronously and blocks the
		// calling thread until the file is saved.
		diskStorage.edit().putString(CACHE_TEMPLATES, serializer.deepSerialize(templates)).commit();
	}

	final void saveToMemory(List<LiveTemplateCategory> templates) {
		synchronized (templatesLock) {
			// Clear and addAll form one step under the lock. The elements are copied into the
			// field's own list, so later changes to the caller's list do not affect it.
			this.templates.clear();
			this.templates.addAll(templates);
		}
	}

	/**
	 * Linear scan that returns the first category whose id matches, or null when none does,
	 * including before anything has loaded.
	 */
	public LiveTemplateCategory getCategory(long categoryId) {
		synchronized (templatesLock) {
			for (LiveTemplateCategory category : templates) {
				if (category.categoryId == categoryId) {
					return category;
				}
			}
		}
		return null;
	}

	public List<LiveTemplateCategory> getTemplates() {
		synchronized (templatesLock) {
			// The copy lets callers iterate or modify the list without holding the lock; the
			// category objects themselves are shared, not copied.
			return new ArrayList<LiveTemplateCategory>(templates);
		}
	}

	public List<LiveTemplate> getMessages() {
		ArrayList<LiveTemplate> list = new ArrayList<LiveTemplate>();
		synchronized (templatesLock) {
			for (LiveTemplateCategory liveTemplateCategory : templates) {
				// Templates come out in category order, then in each category's own order; the
				// result is wrapped read-only.
				list.addAll(liveTemplateCategory.templates);
			}
		}
		return Collections.unmodifiableList(list);
	}

	/**
	 * Static nested class that reaches the component through an explicit field instead of an
	 * implicit outer reference.
	 */
	static class TemplatesCallback implements ChunkHelper.Callback<LiveTemplateCategory> {
		final HardcodedMessages hardcodedMessages;

		TemplatesCallback(HardcodedMessages messages) {
			this.hardcodedMessages = messages;
		}

		@Override
		public void onLoaded(List<LiveTemplateCategory> values) {
			// Memory is updated first, so readers get the new data even while the disk commit is
			// still blocking.
			this.hardcodedMessages.saveToMemory(values);
			this.hardcodedMessages.cacheToDisk(values);
		}
	}
}
