/*
 * Reads a stream of contacts in fixed-size batches, sends each batch to a contacts-analysis
 * command and gives the command's result to the list framework as a chunk. query skips every
 * contact already consumed, whether kept or filtered out, and takes one buffer of the configured
 * size. It marks the chunk as the last one when that buffer comes out short. ContactsFilter then
 * drops entries that have no uid or whose uid is already listed, and reports how many it dropped.
 */
package drug.vokrug.system.contact;

import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.config.Config;
import drug.vokrug.system.command.ContactsAnalyzeCommand2;

import io.reactivex.Flowable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mvp.list.Chunk;
import mvp.list.FilteredChunk;
import mvp.list.IChunkFilter;
import mvp.list.ListDataProvider;
import mvp.list.ListState;

public class ContactsDataProvider extends ListDataProvider<Contact> {
    /**
     * Until setContactsSource is called, query finds nothing and returns an empty chunk with
     * hasMore false.
     */
    private Flowable<Contact> rxContacts = Flowable.empty();

    public ContactsDataProvider(ListState<Contact> state) {
        super(new ContactsFilter(), state);
    }

    public void setContactsSource(Flowable<Contact> rxContacts) {
        this.rxContacts = rxContacts;
    }

    @Override
    protected Flowable<Chunk<Contact>> query(List<Contact> data, int filteredCount) {
        int size = Config.CONTACTS_ANALYZE_CHUNK_SIZE.getInt();
        // Example: with size 50, 90 kept and 10 filtered, the first 100 contacts are skipped; if
        // the source holds 120, the 20-item buffer is short and the chunk is last. When the count
        // is an exact multiple of size, the last full buffer still reports more, and the next call
        // ends in defaultIfEmpty.
        return rxContacts
                .observeOn(Schedulers.io())
                .skip(getSkip(data, filteredCount))
                .buffer(size)
                .take(1)
                .flatMap(contacts -> requestChunk(contacts, contacts.size() < size))
                .defaultIfEmpty(new Chunk<>(false, Collections.emptyList()));
    }

    private int getSkip(List<Contact> data, int filteredCount) {
        // Adding filteredCount means the read position counts rejected contacts as well as kept
        // ones.
        return data.size() + filteredCount;
    }

    @Override
    protected Predicate<FilteredChunk<Contact>> needLoadMore() {
        // Ignores the chunk passed in and reads the provider's current hasMore field each time the
        // predicate runs.
        return (data) -> hasMore;
    }

    private Flowable<Chunk<Contact>> requestChunk(List<Contact> contacts, boolean isLast) {
        ContactsAnalyzeCommand2 command = new ContactsAnalyzeCommand2();
        for (Contact contact : contacts) {
            command.addContact(contact);
        }
        // The values of the command's getContacts() map are each iterated and gathered into a
        // single list for the chunk.
        return RxUtils.observableFrom(command)
                .flatMap(od -> Flowable.fromIterable(command.getContacts().values()))
                .flatMap(Flowable::fromIterable)
                .toList()
                .map((l) -> new Chunk<>(!isLast, l))
                .toFlowable();

    }

    private static class ContactsFilter implements IChunkFilter<Contact> {

        @Override
        public FilteredChunk<Contact> filter(List<Contact> prevList, Chunk<Contact> chunkDTO) {
            List<Contact> added = new ArrayList<>();
            int dropped = 0;
            for (Contact model : chunkDTO.ts) {
                if (shouldAdd(prevList, added, model)) {
                    added.add(model);
                } else {
                    dropped++;
                }
            }
            return new FilteredChunk<>(new Chunk<>(chunkDTO.hasMore, added), dropped);
        }

        private boolean shouldAdd(List<Contact> prevData, List<Contact> added, Contact model) {
            // Rejecting null uids here means every contact this filter adds has a uid, which
            // contains relies on when it calls equals.
            if (model.getUid() == null) {
                return false;
            }
            if (contains(model, prevData) || contains(model, added)) {
                return false;
            }
            return true;
        }

        private boolean contains(Contact contact, List<Contact> list) {
            // This is a linear scan for each contact, so filtering a chunk costs roughly chunk
            // size times list length comparisons.
            for (Contact existingContact : list) {
                if (existingContact.getUid().equals(contact.uid)) {
                    return true;
                }
            }
            return false;
        }

    }
}
