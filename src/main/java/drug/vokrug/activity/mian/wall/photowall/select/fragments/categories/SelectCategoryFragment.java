/*
 * Shows the template categories from the hardcoded messages component as a vertical, divided list
 * and routes the adapter's clicks. Choosing a category opens SelectTemplateFragment. Choosing the
 * stickers counter opens SelectStickerFragment with the full sticker list. Each of these replaces
 * the content view and is pushed onto the back stack. Choosing a single sticker finishes the
 * hosting SelectMessageActivity with that template. The messages source is taken in onCreate,
 * which runs before onViewCreated builds the adapter from it.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments.categories;

import javax.inject.Inject;

import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.broadcast.IBroadcastUseCases;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.activity.mian.wall.photowall.select.HardcodedMessages;
import drug.vokrug.activity.mian.wall.photowall.select.SelectMessageActivity;
import drug.vokrug.activity.mian.wall.photowall.select.chunk.LiveTemplate;
import drug.vokrug.activity.mian.wall.photowall.select.fragments.category.SelectTemplateFragment;
import drug.vokrug.activity.mian.wall.photowall.select.fragments.stickers.SelectStickerFragment;
import drug.vokrug.dagger.Components;
import drug.vokrug.l10n.app.L10nFragment;
import drug.vokrug.recycler.DividerItemDecoration;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.component.UsersRepository;

import fr.im.R;

public class SelectCategoryFragment extends L10nFragment {
    @Inject
    IBroadcastUseCases broadcastUseCases;
    @Inject
    IBillingNavigator billingNavigator;


    private HardcodedMessages messages;
    RecyclerView recyclerView;

    private SelectCategoryAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UsersRepository userStorage = UserStorageComponent.get();
        messages = Components.getHardcodedMessages();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_message, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapter is rebuilt from the current template list each time the view is created,
        // including when the user returns here from the back stack.
        adapter = new SelectCategoryAdapter(messages.getTemplates(), getActivity(), new SelectCategoryAdapter.ClickListener() {
            @Override
            public void onCategoryClick(SelectCategoryAdapter.CategoryItem item) {
                SelectTemplateFragment fragment = new SelectTemplateFragment();
                Bundle args = new Bundle();
                // Works because LiveTemplateCategory and every param type implement Serializable.
                args.putSerializable("category", item.category);
                fragment.setArguments(args);
                // Replaces the activity's root content view, not a container in this fragment's
                // layout, and the back stack entry lets Back return to this list.
                getActivity().getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).addToBackStack("category").commit();
            }

            // Requires the host activity to be SelectMessageActivity; any other host makes the
            // cast throw ClassCastException.
            @Override
            public void onTemplateClick(LiveTemplate template) {
                ((SelectMessageActivity) getActivity()).finishWithTemplate(template);
            }

            @Override
            public void onStickersClick(SelectCategoryAdapter.StickersItem item) {
                SelectStickerFragment fragment = new SelectStickerFragment();
                Bundle args = new Bundle();
                // Passes the whole ArrayList, so the sticker screen gets every sticker, not just
                // those in the row's visible slots.
                args.putSerializable("STICKERS", item.templates);
                fragment.setArguments(args);
                getActivity().getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).addToBackStack("stickers").commit();
            }
        });

        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        // LinearLayoutManager lays rows out vertically by default.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
    }
}
