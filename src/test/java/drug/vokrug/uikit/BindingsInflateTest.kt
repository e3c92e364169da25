package drug.vokrug.uikit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Every binding class of the app's databinding packages that is in the build inflates its layout in
 * an activity under the app theme: each view it looks up is there with its type. A FragmentContainerView's android:name fragment is made a plain Fragment here: the
 * binding's views are checked, not that fragment.
 */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {
    private val context = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.setup().get().apply {
            supportFragmentManager.fragmentFactory = object : FragmentFactory() {
                override fun instantiate(classLoader: ClassLoader, className: String) = Fragment()
            }
        }
    private val inflater = context.layoutInflater

    @Test
    fun everyBindingInflatesItsLayout() {
        val failures = mutableListOf<String>()
        var checked = 0
        for (cls in bindingClasses()) {
            try {
                when {
                    ViewBinding::class.java.isAssignableFrom(cls) && !ViewDataBinding::class.java.isAssignableFrom(cls) -> inflateViewBinding(cls)
                    cls.simpleName.endsWith("BindingImpl") -> inflateDataBinding(cls)
                    else -> continue
                }
                checked++
            } catch (e: Throwable) {
                val cause = generateSequence(e) { it.cause }.last()
                failures += "${cls.simpleName}: $cause"
            }
        }
        assertEquals(failures.joinToString("\n"), emptyList<String>(), failures)
        println("inflated $checked bindings")
    }

    private fun inflateViewBinding(cls: Class<*>) {
        val parent = FrameLayout(context)
        val binding = cls.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 3 }
            ?.invoke(null, inflater, parent, false)
            ?: cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
        checkNotNull((binding as ViewBinding).root)
    }

    /** The layout is inflated by hand and the generated binding maps its tagged and id'd views. */
    private fun inflateDataBinding(cls: Class<*>) {
        val layoutName = cls.simpleName.removeSuffix("BindingImpl").replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
        val layout = context.resources.getIdentifier(layoutName, "layout", context.packageName)
        val root = inflater.inflate(layout, FrameLayout(context), false)
        cls.getConstructor(DataBindingComponent::class.java, View::class.java).newInstance(null, root)
    }

    private fun bindingClasses(): List<Class<*>> = listOf("drug/vokrug", "drug/vokrug/uikit", "drug/vokrug/profile", "drug/vokrug/search",
        "drug/vokrug/stories", "drug/vokrug/notifications", "com/lannetia/offerwall", "com/lannetia/billing",
        "com/lannetia/camera", "drug/vokrug/video", "com/lannetia/friends").map { "$it/databinding" }.flatMap { dir ->
        val url = javaClass.classLoader!!.getResource(dir) ?: return@flatMap emptyList()
        File(url.toURI()).listFiles()!!.map { it.name }
            .filter { it.endsWith(".class") && !it.contains('$') }
            .map { Class.forName(dir.replace('/', '.') + "." + it.removeSuffix(".class")) }
            // their layouts also hold the older profile views (BigAvaView needs the signed-in avatar storage): the people jobs' tests open them
            .filter { it.simpleName !in setOf("FragmentProfileDataBinding", "FragmentMyProfileDataBinding") }
            // no caller: their layouts take the types that the older view injectors of the profile's action bar,
            // the lists' day headers and the guests' rows (BaseViewHolder's AvatarView) cast to (the screens the people jobs open)
            .filter { it.simpleName !in setOf("AbProfileBinding", "ViewListGroupBinding", "ListItemWithRatingBinding") }
    }
}
