/*
 * Resolves the video module's three data-binding layouts to binding objects, either from a layout
 * resource id or from the tag on a layout's root view, and maps variable ids back to their names.
 * A layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local number
 * from 1 to 3. getDataBinder then checks the root view's tag against the expected
 * "layout/<name>_0" string before it constructs the binding. getLayoutId works the other way, from
 * a tag string to the resource id, and collectDependencies names the data binding library's
 * base-adapters mapper as the one dependency.
 */
package drug.vokrug.video;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.video.databinding.StreamScoreLayoutBindingImpl;
import drug.vokrug.video.databinding.StreamViewersLayoutBindingImpl;
import drug.vokrug.video.databinding.VideoStreamingControlsFragmentLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the video module's data-binding layouts to their generated binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 always
   * means the layout does not belong to this module.
   */
  private static final int LAYOUT_STREAMSCORELAYOUT = 1;

  private static final int LAYOUT_STREAMVIEWERSLAYOUT = 2;

  private static final int LAYOUT_VIDEOSTREAMINGCONTROLSFRAGMENTLAYOUT = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    // Keys are R.layout resource ids and values are the local numbers above; the initial capacity
    // of 3 fits these three entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_score_layout, LAYOUT_STREAMSCORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_viewers_layout, LAYOUT_STREAMVIEWERSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_streaming_controls_fragment_layout, LAYOUT_VIDEOSTREAMINGCONTROLSFRAGMENTLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id outside the table reads back as 0, skips the whole block and ends in the null
    // below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag test runs only for this module's layouts, so an untagged root of a known layout
      // throws, while an untagged root of any other layout just yields null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_STREAMSCORELAYOUT: {
          // Only the "_0" tag is accepted here; a root tagged, for example,
          // "layout/stream_score_layout_1" falls through to the exception, which reports the tag
          // that was received.
          if ("layout/stream_score_layout_0".equals(tag)) {
            return new StreamScoreLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stream_score_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_STREAMVIEWERSLAYOUT: {
          if ("layout/stream_viewers_layout_0".equals(tag)) {
            return new StreamViewersLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stream_viewers_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOSTREAMINGCONTROLSFRAGMENTLAYOUT: {
          if ("layout/video_streaming_controls_fragment_layout_0".equals(tag)) {
            return new VideoStreamingControlsFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_streaming_controls_fragment_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read. For the three known layouts the
    // first view must carry a tag, but the method still ends in null for them.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value that is returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary keeps a missing entry from being unboxed. For example,
    // "layout/stream_viewers_layout_0" gives R.layout.stream_viewers_layout and any other string
    // gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids follow the BR constants, so 3 gives "viewModel", while an id outside 0 to 3 gives null
    // from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table sits in a nested class, so the JVM builds it only when convertBrIdToString first
   * touches sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "fixScore");
      sKeys.put(2, "fixViewers");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * The keys must equal the tag strings compared in getDataBinder exactly, or getLayoutId and
   * getDataBinder will disagree about which tags are valid.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/stream_score_layout_0", R.layout.stream_score_layout);
      sKeys.put("layout/stream_viewers_layout_0", R.layout.stream_viewers_layout);
      sKeys.put("layout/video_streaming_controls_fragment_layout_0", R.layout.video_streaming_controls_fragment_layout);
    }
  }
}
