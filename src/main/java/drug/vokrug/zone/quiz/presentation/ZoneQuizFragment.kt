/*
 * Implements the quiz view on top of BaseCleanFragment, whose nullable presenter is built by
 * initPresenter. onCreateView inflates the layout and caches its widgets. It wires the three
 * answer buttons to answer codes 0, 1 and 2, and the finish button to the close action. The
 * setters and show methods only update those cached views and do nothing if a view is missing. The
 * quiz area and the finish view are swapped by visibility rather than by changing fragments.
 */
package drug.vokrug.zone.quiz.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import drug.vokrug.R
import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.dialog.ConfirmDialog
import drug.vokrug.uikit.widget.buttons.VerticalIconTextButton
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.zone.quiz.domain.QuizQuestion

class ZoneQuizFragment : BaseCleanFragment<IZoneQuizView, ZoneQuizPresenter>(), IZoneQuizView {

    /**
     * View references are nullable and set only in onCreateView, so calls made before inflation
     * are no-ops through ?.
     */
    private var pic: ImageView? = null
    private var labelQuestion: TextView? = null
    private var btnPositive: TextView? = null
    private var btnNeutral: TextView? = null
    private var btnNegative: TextView? = null
    private var finishView: VerticalIconTextButton? = null
    private var areaQuiz: View? = null

    /**
     * Called by the base class to obtain the presenter; each call builds a new instance.
     */
    override fun initPresenter(): ZoneQuizPresenter {
        return ZoneQuizPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_zone_choice, container, false)
        btnPositive = view?.findViewById<TextView>(R.id.btn_positive)
        // Answer codes are 0 for positive, 1 for neutral and 2 for negative. The presenter
        // receives only these numbers, not the button text.
        btnPositive?.setOnClickListener({ presenter?.clickOnAnswerBtn(0) })
        btnNeutral = view?.findViewById<TextView>(R.id.btn_neutral)
        btnNeutral?.setOnClickListener({ presenter?.clickOnAnswerBtn(1) })
        btnNegative = view?.findViewById<TextView>(R.id.btn_negative)
        btnNegative?.setOnClickListener({ presenter?.clickOnAnswerBtn(2) })
        finishView = view?.findViewById<VerticalIconTextButton>(R.id.finish)
        finishView?.setActionOnButtonTap({ presenter?.clickOnCloseBtn() })
        // The finish illustration is a fixed sticker message reference, loaded each time the view
        // is created.
        finishView?.imageView?.let { imageView ->
            imageView.showServerImage(ImageType.STICKER.getMessageRef(653), ShapeProvider.ORIGINAL)
        }
        areaQuiz = view?.findViewById<View>(R.id.area_quiz)

        labelQuestion = view?.findViewById<TextView>(R.id.label_question)
        pic = view?.findViewById<ImageView>(R.id.pic)
        return view
    }

    /**
     * This cast assumes the host is an AppCompatActivity; the title goes on its support action
     * bar.
     */
    override fun setActionBarTitle(title: String) {
        (lifecycleActivity as AppCompatActivity).supportActionBar
                ?.setTitle(title)
    }

    override fun setPositiveBtnText(text: String) {
        btnPositive?.text = text
    }

    override fun setNeutralBtnText(text: String) {
        btnNeutral?.text = text
    }

    override fun setNegativeBtnText(text: String) {
        btnNegative?.text = text
    }

    override fun setFinishButtonText(value: String) {
        finishView?.let { buttonView ->
            buttonView.setTextButton(value)
        }
    }

    override fun setFinishInfoText(value: String) {
        finishView?.let { buttonView ->
            buttonView.setTextInfo(value)
        }
    }

    /**
     * Hides the question area and reveals the finish view. Nothing in this class reverses it, so
     * it is a one-way switch for this view.
     */
    override fun showFinishView() {
        areaQuiz?.visibility = View.GONE
        finishView?.visibility = View.VISIBLE
    }

    /**
     * Choosing the negative button finishes the host activity. No positive action is attached
     * here.
     */
    override fun showExitDialog(caption: String, text: String, positeBtnText: String, negativeBtnText: String) {
        ConfirmDialog()
                .setCaption(caption)
                .setText(text)
                .setPositiveText(positeBtnText)
                .setNegativeText(negativeBtnText)
                .setNegativeAction { finish() }
                .show(lifecycleActivity)
    }

    /**
     * Loads the choice image for the question's imageId and replaces the label text, then asks the
     * quiz area to redraw.
     */
    override fun showNextQuestion(question: QuizQuestion) {
        pic?.let { imageView ->
            imageView.showServerImage(ImageType.STICKER.getChoiceRef(question.imageId), ShapeProvider.ORIGINAL)
        }
        labelQuestion?.text = question.questionText
        areaQuiz?.invalidate()
    }

    /**
     * Closes the whole host activity, not just this fragment.
     */
    override fun finish() {
        lifecycleActivity?.finish()
    }

    companion object {
        @JvmStatic
        fun create(): ZoneQuizFragment {
            return ZoneQuizFragment()
        }
    }
}
