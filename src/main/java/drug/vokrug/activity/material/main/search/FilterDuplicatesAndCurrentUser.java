/*
 * Chunk filter for user search results. It passes the chunk's hasMore flag through unchanged and
 * reports in the FilteredChunk how many entries it removed.
 */
package drug.vokrug.activity.material.main.search;

import drug.vokrug.activity.material.main.search.todo.ExtendedUserData;
import drug.vokrug.dagger.Components;

import java.util.ArrayList;
import java.util.List;

import mvp.list.Chunk;
import mvp.list.FilteredChunk;
import mvp.list.IChunkFilter;

/**
 * Prevent duplicating users and showing the current user
 */
class FilterDuplicatesAndCurrentUser implements IChunkFilter<ExtendedUserData> {
    
    @Override
    public FilteredChunk<ExtendedUserData> filter(List<ExtendedUserData> prevData, Chunk<ExtendedUserData> currentChunk) {
        ArrayList<ExtendedUserData> filteredData = new ArrayList<>();
        int filteredCount = 0;
        
        for (ExtendedUserData userData : currentChunk.ts) {
            // prevData.contains relies on ExtendedUserData.equals and scans the whole previous
            // list for each user. Duplicates within the same chunk are compared only against
            // prevData, so both copies pass.
            if (!prevData.contains(userData) && getCurrentUserId() != userData.userId) {
                filteredData.add(userData);
            } else {
                filteredCount++;
            }
        }
        
        return new FilteredChunk<>(new Chunk<>(currentChunk.hasMore, filteredData), filteredCount);
    }

    private long getCurrentUserId() {
        // Looks up the current user on every call, which happens once per user in the chunk.
        return Components.getUserStorageComponent().getCurrentUser().getId();
    }
}
