/*
 * Static holder for one StoriesFragmentSubcomponent: set stores it, get returns it or null, and
 * drop clears it. Every caller shares the same field, so a set from one place replaces the value
 * all other callers see.
 */
package drug.vokrug.dagger;

import drug.vokrug.stories.dagger.StoriesFragmentModule_GetStoriesFragment;

public final class StoriesComponents {

     static StoriesFragmentModule_GetStoriesFragment.StoriesFragmentSubcomponent storiesFragmentSubcomponent;

    public static StoriesFragmentModule_GetStoriesFragment.StoriesFragmentSubcomponent getStoriesFragmentSubcomponent() { return storiesFragmentSubcomponent;}

    /**
     * Returns early when nothing is stored; otherwise it nulls the field.
     */
    public static void dropStoriesFragmentSubcomponent(){
        if(storiesFragmentSubcomponent == null) return;
        storiesFragmentSubcomponent = null;
    }

    public static void setStoriesFragmentSubcomponent(StoriesFragmentModule_GetStoriesFragment.StoriesFragmentSubcomponent storiesFragmentSubcomponent) {
        StoriesComponents.storiesFragmentSubcomponent = storiesFragmentSubcomponent;
    }
}
