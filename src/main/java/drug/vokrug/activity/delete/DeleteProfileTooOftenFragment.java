package drug.vokrug.activity.delete;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.L10n;
import drug.vokrug.databinding.FragmentDeleteProfileTooOftenBinding;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;
import drug.vokrug.widget.BaseFragment;

/**
 * Shown in place of the final step when the server refuses the deletion as too frequent: the
 * notice is the title, under it the sticker of the first step.
 */
public class DeleteProfileTooOftenFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDeleteProfileTooOftenBinding binding = FragmentDeleteProfileTooOftenBinding.inflate(inflater, container, false);
        ImageHelperKt.showServerImage(binding.img, ImageType.STICKER.getMessageRef(171L), ShapeProvider.ORIGINAL);
        ((DeleteProfileActivity) getLifecycleActivity()).getSupportActionBar().setTitle(L10n.localize("delete_profile_too_often"));
        return binding.getRoot();
    }
}
