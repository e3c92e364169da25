/*
 * Shows the templates of one category, passed in the arguments under "category", as a vertical
 * list with dividers backed by SelectTemplateAdapter. Picking a template, either a text row or a
 * single sticker, ends the host SelectMessageActivity with that template. Tapping the sticker
 * counter opens SelectStickerFragment with the full sticker list. The category is read in
 * onCreate, so it is ready before onViewCreated builds the adapter.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments.category;

import javax.inject.Inject;

import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.broadcast.IBroadcastUseCases;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.activity.mian.wall.photowall.select.SelectMessageActivity;
import drug.vokrug.activity.mian.wall.photowall.select.chunk.LiveTemplate;
import drug.vokrug.activity.mian.wall.photowall.select.chunk.LiveTemplateCategory;
import drug.vokrug.activity.mian.wall.photowall.select.fragments.stickers.SelectStickerFragment;
import drug.vokrug.l10n.app.L10nFragment;
import drug.vokrug.recycler.DividerItemDecoration;

import fr.im.R;

public class SelectTemplateFragment extends L10nFragment {
    @Inject
    IBroadcastUseCases broadcastUseCases;
    @Inject
    IBillingNavigator billingNavigator;

    private LiveTemplateCategory category;
    private SelectTemplateAdapter adapter;
    RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments bundle to hold a Serializable LiveTemplateCategory under
        // "category"; a missing bundle fails here.
        category = (LiveTemplateCategory) getArguments().getSerializable("category");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_message, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A new adapter is built each time the view is created, from the category's template list
        // and the current activity as context.
        adapter = new SelectTemplateAdapter(category.templates, getActivity(), new SelectTemplateAdapter.ClickListener() {
            @Override
            public void onTemplateClick(LiveTemplate template) {
                ((SelectMessageActivity) getActivity()).finishWithTemplate(template);
            }

            // Opens the full sticker list instead of choosing a template directly.
            @Override
            public void onStickersClick(SelectTemplateAdapter.StickersItem stickerItem) {
                SelectStickerFragment fragment = new SelectStickerFragment();
                Bundle bundle = new Bundle();
                // The group's ArrayList is passed as a Serializable under the "STICKERS" key.
                bundle.putSerializable("STICKERS", stickerItem.stickers);
                fragment.setArguments(bundle);
                // Replacing android.R.id.content swaps the activity's whole content, and the
                // back-stack entry lets Back return to this list.
                getActivity().getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).addToBackStack("category.stickers").commit();

            }
        });
        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
    }
}
