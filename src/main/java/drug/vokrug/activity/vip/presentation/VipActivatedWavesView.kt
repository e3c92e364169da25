package drug.vokrug.activity.vip.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import drug.vokrug.databinding.VipWavesLayoutBinding

/**
 * The waves panel of the activated VIP screen: vip_waves_layout (waves background, VIP icon, title).
 */
class VipActivatedWavesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        VipWavesLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
