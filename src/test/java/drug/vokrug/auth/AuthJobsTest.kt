package drug.vokrug.auth

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetDialogFragment
import java.io.File
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.view.inputmethod.EditorInfo
import com.lannetia.auth.presentation.AuthAgreementBottomSheet
import drug.vokrug.activity.auth.AuthFragmentData
import drug.vokrug.activity.auth.AuthFragmentPassRecovery
import drug.vokrug.activity.auth.AuthFragmentReg
import drug.vokrug.utils.dialog.AuthFragmentLoaderDialog
import com.lannetia.auth.presentation.CellConfirmDialog
import drug.vokrug.auth.presentation.AuthFragmentIncomingCallPinVerification
import drug.vokrug.auth.presentation.AuthFragmentIncomingCallPinVerificationInfo
import drug.vokrug.auth.presentation.AuthFragmentSmsVerification
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import drug.vokrug.L10n
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import androidx.fragment.app.Fragment
import drug.vokrug.R
import drug.vokrug.activity.Launcher
import drug.vokrug.activity.auth.AuthActivity
import drug.vokrug.activity.auth.AuthFragmentLogin
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerTag
import drug.vokrug.activity.profile.MyProfileActivity
import drug.vokrug.activity.material.main.RegionActivity
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.app.views
import drug.vokrug.app.drawn
import drug.vokrug.app.assertApart
import android.graphics.Rect
import drug.vokrug.uikit.widget.buttons.HorizontalIconTextButton
import drug.vokrug.app.texts
import drug.vokrug.app.shownTexts
import drug.vokrug.app.cityPickedInTheGeoFilter
import drug.vokrug.app.idleMainLooper
import drug.vokrug.app.nextStartedActivity
import drug.vokrug.app.until
import drug.vokrug.app.tap
import drug.vokrug.dagger.Components
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Before
import drug.vokrug.app.StartedAgainst
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.AuthCommands
import server.MainCommands
import server.ContentCommands
import server.MoneyCommands
import android.Manifest
import android.provider.ContactsContract
import drug.vokrug.activity.AnalysisContactsResultActivity
import drug.vokrug.profile.PeopleJobsTest
import server.PeopleCommands
import android.content.pm.PackageManager
import android.os.Looper
import drug.vokrug.account.domain.Field
import drug.vokrug.activity.auth.AuthFragmentPhoto
import drug.vokrug.activity.auth.AuthFragmentCity
import drug.vokrug.activity.profile.QuestionnaireActivity
import drug.vokrug.config.Config
import drug.vokrug.geofilter.presentation.GeoFilterActivity
import java.time.Duration
import signin.StandInSignInActivity
import server.StandInServer

/** The sign-in jobs from the program's start (Launcher, then AuthActivity's landing) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {
    private val server = StandInServer()
    private val auth get() = AuthCommands.of(server)

    @get:Rule
    val startedApp = StartedAgainst(server)

    @Before
    fun startLegacyServices() {
        // the older services the social SDKs' callbacks use (their timer)
        Components.getCoreComponent().clientCore.initLegacyServices()
    }

    @Test
    fun loginWithPhoneAndPasswordOpensTheMainScreen() {
        val user = auth.newUser("79161234567", "secret").apply { logins = 1 }
        val activity = landing()
        login(activity, "9161234567", "secret")
        assertEquals(MaterialMainActivity::class.java.name, nextStartedActivity(activity).component!!.className)
        assertEquals(2L, user.logins)
    }

    @Test
    fun aShortPasswordIsNotSentAndAWrongOneShowsTheIncorrectLoginError() {
        val user = auth.newUser("79161234567", "secret")
        val activity = landing()
        activity.click(R.id.login_button)
        activity.waitFor<AuthFragmentLogin>()
        activity.type(R.id.phone, "9161234567")
        activity.type(R.id.pass, "secre")
        // a password is six characters: the button stays off for a shorter one
        assertFalse(activity.findViewById<View>(R.id.login_button).isEnabled)
        activity.type(R.id.pass, "secreT")
        activity.click(R.id.login_button)
        // the dialog says what went wrong under its caption, and its one button reads OK
        val dialog = shownDialog(activity, L10n.localize("incorrect_login_or_pass"))
        assertEquals(L10n.localize("error"), dialog.findViewById<TextView>(R.id.caption).text.toString())
        assertTrue("the caption in a title's type", dialog.findViewById<TextView>(R.id.caption).textSize > dialog.findViewById<TextView>(R.id.text).textSize)
        assertEquals(L10n.localize("ok"), dialog.findViewById<TextView>(R.id.positive).text.toString())
        tap(dialog.findViewById(R.id.positive))
        assertEquals(0L, user.logins)
        assertEquals(1, server.received.count { it[0] == 2L })
        assertEquals("", activity.findViewById<TextInputLayout>(R.id.pass).editText!!.text.toString())
    }

    @Test
    fun leavingTheLandingAsksFirstAndLeavesTheSignInForGood() {
        val activity = landing()
        activity.onBackPressed()
        val yes = until("the exit prompt") {
            activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }
                    .flatMap { views(it) }.firstOrNull { it is TextView && it.text.toString() == L10n.localize("auth_dialog_stay_please_yes") }
        }
        assertFalse(activity.isFinishing)
        tap(yes)
        // the sign-in screens close after their loader, the logout flag set for the next start
        until("the sign-in screens closed") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            true.takeIf { activity.isFinishing }
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(Components.getUserStateComponent().isLogout)
    }

    @Test
    fun registrationAsksForTheAgreementFirst() {
        val activity = landing()
        activity.click(R.id.registration_button)
        // the sheet rises from the bottom: its checkbox and button are on the screen
        val sheet = agreementSheet(activity)
        val proceed = sheet.findViewById<View>(R.id.continue_button)
        assertFalse(proceed.isEnabled)
        tap(sheet.findViewById<CheckBox>(R.id.agreement_checkbox))
        assertTrue(proceed.isEnabled)
        tap(proceed)
        activity.waitFor<AuthFragmentReg>()
        // the providers' buttons below the phone scroll above the Continue button, none under it
        val providers = views(activity.findViewById(R.id.social_auth_container)).filter { it is HorizontalIconTextButton && it.isShown && it.getGlobalVisibleRect(Rect()) }
        assertTrue(providers.isNotEmpty())
        providers.forEach { assertApart(activity.findViewById(R.id.registration_button), it) }
    }

    @Test
    fun registrationVerifiesThePhoneBySmsAndSignsIn() {
        val activity = registration()
        activity.type(R.id.phone, "9161234567")
        activity.click(R.id.registration_button)
        val sms = activity.waitFor<AuthFragmentSmsVerification>()
        val code = until("the code sent", 20) { auth.lastCode("79161234567") }
        // the SMS carries the new password: typed in, it signs in
        sms.view!!.findViewById<EditText>(R.id.pass).setText(code.code)
        activity.waitFor<AuthFragmentData>()
        val user = auth.usersByPhone["79161234567"]!!
        assertEquals(code.code, user.password)
        assertEquals(1L, user.logins)
    }

    @Test
    fun passwordRecoverySendsANewPasswordBySmsAndSignsIn() {
        val user = auth.newUser("79161234567", "secret").apply { logins = 1 }
        val activity = landing()
        askPasswordRecovery(activity, "9161234567")
        val sms = activity.waitFor<AuthFragmentSmsVerification>()
        val code = until("the code sent", 20) { auth.lastCode("79161234567") }
        assertEquals(code.code, user.password)
        sms.view!!.findViewById<EditText>(R.id.pass).setText(code.code)
        // the new password is shown before the main screen opens
        val restored = dialogView<DialogFragment>(activity)
        assertTrue(texts(restored).contains(L10n.localize("auth_new_pass_text", code.code)))
        tap(views(restored).first { it is TextView && it.text == L10n.localize("auth_new_pass_action") })
        val toMain = nextStartedActivity(activity)
        assertEquals(MaterialMainActivity::class.java.name, toMain.component!!.className)
        assertEquals(2L, user.logins)
        // the session ends (Exit, with no automatic sign-in); a later plain login with the new password opens the main
        // screen with no new password shown
        val main = Robolectric.buildActivity(MaterialMainActivity::class.java, toMain).setup().get()
        automaticSignInTurnedOff(main)
        exitThroughTheDrawer(main)
        shadowOf(activity).receiveResult(toMain, shadowOf(main).resultCode, null)
        shadowOf(launcher).receiveResult(toLanding, shadowOf(activity).resultCode, null)
        val later = landing()
        login(later, "9161234567", code.code)
        val next = until("the main screen or a dialog", 20) {
            shadowOf(later).peekNextStartedActivityForResult()?.intent?.component?.className
                ?: later.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull { it !is AuthFragmentLoaderDialog }
                    ?.dialog?.window?.decorView?.let { "a dialog: " + texts(it) }
        }
        assertEquals(MaterialMainActivity::class.java.name, next)
        assertEquals(3L, user.logins)
    }

    @Test
    fun registrationCanVerifyThePhoneByAnIncomingCallsPin() {
        auth.verifyByCall = true
        val activity = registration()
        activity.type(R.id.phone, "9161234567")
        activity.click(R.id.registration_button)
        activity.waitFor<AuthFragmentIncomingCallPinVerificationInfo>()
        activity.click(R.id.start_verification_button)
        activity.waitFor<AuthFragmentIncomingCallPinVerification>()
        val pin = until("the call placed", 20) { auth.lastCode("79161234567") }.code
        pin.forEachIndexed { i, digit ->
            val cells = until("pin cells", 20) { activity.findViewById<ViewGroup>(R.id.token_container).takeIf { it.childCount == pin.length } }
            (cells.getChildAt(i) as EditText).apply { assertTrue(isShown) }.setText(digit.toString())
            idleMainLooper()
        }
        activity.waitFor<AuthFragmentData>()
        val user = auth.usersByPhone["79161234567"]!!
        assertEquals(1L, user.logins)
        assertTrue(server.received.any { it[0] == 236L })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theRegistrationsDataScreenRefusesAShortNickAndABadBirthdayAndKeepsSaveOff() {
        val data = registeredByCode().waitFor<AuthFragmentData>().requireView()
        val nick = data.findViewById<TextInputLayout>(R.id.nick)
        // the focused field's box keeps clear of its label, which begins where the text does, above it
        nick.editText!!.requestFocus()
        nick.editText!!.let { assertEquals(Color.TRANSPARENT, drawn(it).getPixel(it.compoundPaddingLeft, it.compoundPaddingTop / 2)) }
        // the nick is checked when its field is left (its keyboard's Done moves on to the birthday)
        nick.editText!!.requestFocus()
        nick.editText!!.setText("ab")
        nick.editText!!.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idleMainLooper()
        assertEquals(L10n.localize("auth_nick_error_hint_short"), nick.error?.toString())
        assertFalse(data.findViewById<View>(R.id.save).isEnabled)
        nick.editText!!.requestFocus()
        nick.editText!!.setText("Masha")
        nick.editText!!.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idleMainLooper()
        assertEquals(null, nick.error)
        // the birthday, checked when its field is left too: too young, then a day the month lacks
        val birthday = data.findViewById<TextInputLayout>(R.id.birthday)
        for ((typed, error) in listOf("12032020" to "auth_birthday_low_age", "31021990" to "auth_birthday_incorrect_data")) {
            birthday.editText!!.requestFocus()
            birthday.editText!!.setText(typed)
            birthday.editText!!.onEditorAction(EditorInfo.IME_ACTION_DONE)
            idleMainLooper()
            assertEquals(L10n.localize(error), birthday.error?.toString())
        }
        tap(data.findViewById(R.id.female))
        // no valid birthday or city yet: nothing can be saved
        assertFalse(data.findViewById<View>(R.id.save).isEnabled)
        assertTrue(server.received.none { it[0] == 32L })
    }

    @Test
    fun registrationsOnboardingSavesTheProfileAndEndsOnTheMainScreen() {
        // the server's A/B groups put a new user through the wizard of further profile fields (the smoking question)
        MainCommands.of(server).cities["tver"] = "Tver"
        // and, for an account that can't ask for friendship, the contacts analysis; the address book holds Anna's number
        val anna = auth.newUser("79160000002", "secret").apply { nick = "Anna" }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        Robolectric.setupContentProvider(PeopleJobsTest.AddressBook::class.java, ContactsContract.AUTHORITY)
        // the phone is known to the server with no account yet (no password)
        val user = auth.newUser("79161234567", null)
        MoneyCommands.of(server).cannotRequestFriendship.add(user.id)
        val activity = registeredByCode()
        val data = activity.waitFor<AuthFragmentData>().requireView()
        data.findViewById<TextInputLayout>(R.id.nick).editText!!.setText("Masha")
        val birthday = data.findViewById<TextInputLayout>(R.id.birthday).editText!!
        birthday.setText("12031995")
        idleMainLooper()
        // the birthday mask puts in the date's dots
        assertEquals("12.03.1995", birthday.text.toString())
        tap(data.findViewById(R.id.female))
        // the sex chosen shows: Female filled with the primary colour, Male not
        val fill = { id: Int -> data.findViewById<MaterialButton>(id).run { backgroundTintList!!.getColorForState(drawableState, 0) } }
        assertEquals(listOf(false, true), listOf(fill(R.id.male), fill(R.id.female)).map { it == 0xFFFF7A1F.toInt() })
        cityFromTheGeoFilter(activity, data)
        activity.click(R.id.save)
        val answers = until("the profile stored") { PeopleCommands.of(server).answersOf(user.id).takeIf { it.size == 4 } }
        assertEquals("Masha", answers[Field.NICK.id])
        assertEquals("tver", answers[Field.CITY_CODE.id])
        assertEquals(false, answers[Field.GENDER.id])
        assertEquals(listOf(1995L, 2L, 12L), (answers[Field.DATE_BIRTH.id] as Array<*>).toList())
        // one user, one record: what the data screen saved is the user's, as every answer about the user gives it
        assertEquals(listOf("Masha", "Tver", false, 1995L, 2L, 12L), listOf(user.nick, user.city, user.male, user.year, user.month, user.day))
        // the photo step: a gallery photo picked in the image sheet, then applied, is uploaded (174)
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "me.jpg")
        picture.outputStream().use { Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        activity.waitFor<AuthFragmentPhoto>()
        // before a pick, the small button beside the photo reads Add: it opens the same image choice
        assertEquals(R.drawable.ic_auth_photo_add, shadowOf(activity.findViewById<ImageView>(R.id.icon_fab).drawable).createdFromResId)
        activity.click(R.id.button_select)
        val sheet = until("the image choice") { activity.supportFragmentManager.fragments.filterIsInstance<ChooseImagesBottomSheetDialogFragment>().firstOrNull()?.dialog }
        tap(sheet.findViewById(R.id.btn_choose_from_gallery))
        val gallery = until("the gallery started") { shadowOf(activity).nextStartedActivityForResult?.intent?.takeIf { it.action == Intent.ACTION_GET_CONTENT } }
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        until("the apply button") { activity.findViewById<TextView>(R.id.button_select).takeIf { it.text == L10n.localize("auth_apply") } }
        activity.click(R.id.button_select)
        until("the photo stored") { PeopleCommands.of(server).photosOf(user.id).takeIf { it.size == 1 } }
        // the questionnaire's smoking question: an answer ends it
        val questionnaire = Robolectric.buildActivity(QuestionnaireActivity::class.java, started(activity, QuestionnaireActivity::class.java)).setup().get()
        // its own header with its close button, and no app bar above it
        assertNull(questionnaire.supportActionBar)
        val options = until("the smoking answers") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            views(questionnaire.window.decorView).filter { it.id == R.id.anwer_text && it.isShown }.takeIf { it.size == 4 }
        }
        tap(options[2].parent as View)
        assertEquals(2L, (until("the answer stored") { answers[Field.SMOKING.id] } as Number).toLong())
        // the contacts analysis finds Anna behind her number; adding all ends it
        val contacts = Robolectric.buildActivity(AnalysisContactsResultActivity::class.java, started(activity, AnalysisContactsResultActivity::class.java)).setup().get()
        until("Anna found") { texts(contacts.window.decorView).firstOrNull { it.endsWith("Anna") } }
        tap(contacts.findViewById(R.id.add_all_button))
        until("a friend request to Anna") { true.takeIf { anna.id in PeopleCommands.of(server).requestsFrom(user.id) } }
        started(activity, MaterialMainActivity::class.java)
    }

    /** At the photo step a picked file that shows no picture is refused: the button opens the image choice again, and nothing is uploaded. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPickedFileThatShowsNoPictureIsNotUploaded() {
        MainCommands.of(server).cities["tver"] = "Tver"
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val user = auth.newUser("79161234567", null)
        val activity = registeredByCode()
        val data = activity.waitFor<AuthFragmentData>().requireView()
        data.findViewById<TextInputLayout>(R.id.nick).editText!!.setText("Masha")
        data.findViewById<TextInputLayout>(R.id.birthday).editText!!.setText("12031995")
        tap(data.findViewById(R.id.female))
        cityFromTheGeoFilter(activity, data)
        activity.click(R.id.save)
        val broken = File(RuntimeEnvironment.getApplication().cacheDir, "me.jpg").apply { writeText("no picture") }
        activity.waitFor<AuthFragmentPhoto>()
        activity.click(R.id.button_select)
        val sheet = until("the image choice") { activity.supportFragmentManager.fragments.filterIsInstance<ChooseImagesBottomSheetDialogFragment>().firstOrNull()?.dialog }
        tap(sheet.findViewById(R.id.btn_choose_from_gallery))
        val gallery = until("the gallery started") { shadowOf(activity).nextStartedActivityForResult?.intent?.takeIf { it.action == Intent.ACTION_GET_CONTENT } }
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(broken)))
        tap(views(shownDialog(activity, L10n.localize("auth_photo_failed"))).first { it is TextView && it.text == L10n.localize("ok") })
        assertEquals(L10n.localize("auth_select_photo"), activity.findViewById<TextView>(R.id.button_select).text.toString())
        // a moment later (the button takes one tap in 600 ms), the button again
        Thread.sleep(700)
        activity.click(R.id.button_select)
        until("the image choice again") { activity.supportFragmentManager.fragments.filterIsInstance<ChooseImagesBottomSheetDialogFragment>().firstOrNull()?.dialog?.takeIf { it.isShowing } }
        assertTrue(PeopleCommands.of(server).photosOf(user.id).isEmpty())
    }

    @Test
    fun withThePhotoOnTheDataScreenTheCityHasItsOwnStepAndNoWizardFollows() {
        withThePhotoOnTheDataScreen()
        val activity = registeredByCode()
        // the region is the country the backend located the phone in, whose wall the Wall tab shows
        assertEquals(listOf("Russia", "All Russia"), cityStepToTheOwnProfilesRegionAndTheWalls(activity, auth.usersByPhone["79161234567"]!!))
    }

    /**
     * Other A/B groups: the photo on the data screen, no wizard of further profile fields; Tver a city of the server's;
     * the server's countries (115), and the wall the server chose for Russia (a wall of Moscow only for its people).
     */
    private fun withThePhotoOnTheDataScreen() {
        MainCommands.of(server).regions.addAll(listOf(MainCommands.Region("ru", "7", null, 2, false, 11), MainCommands.Region("by", "375", null, 2, false, 12),
                MainCommands.Region("msk", "", "ru", 4, true)))
        ContentCommands.of(server).walls.addAll(listOf(ContentCommands.Wall("ru", "", "All Russia", true, true, false, 0L),
                ContentCommands.Wall("msk", "", "Moscow", true, true, false, 0L)))
        server.setConfig(Config.AUTH_PHOTO_SELECTION_AB_TEST.confKey, """{"enabled": true, "groups": [{"bottomSheetSelectionModeEnabled": true}]}""")
        server.setConfig(Config.AUTH_ONBOARDING_ADDITIONAL_FIELDS_AB_TEST.confKey, """{"enabled": false, "groups": []}""")
        MainCommands.of(server).cities["tver"] = "Tver"
    }

    /**
     * The new [user]'s data screen (the photo on it) filled, the city in its own step, then the main screen: the text of
     * the own profile's Region row, opened from the drawer's avatar, and the walls the main screen's Wall tab shows.
     */
    private fun cityStepToTheOwnProfilesRegionAndTheWalls(activity: AuthActivity, user: AuthCommands.User): List<String> {
        val data = activity.waitFor<AuthFragmentData>().requireView()
        assertEquals(View.VISIBLE, data.findViewById<View>(R.id.photo_label).visibility)
        assertEquals(View.GONE, data.findViewById<View>(R.id.city).visibility)
        data.findViewById<TextInputLayout>(R.id.nick).editText!!.setText("Masha")
        data.findViewById<TextInputLayout>(R.id.birthday).editText!!.setText("12031995")
        tap(data.findViewById(R.id.male))
        activity.click(R.id.save)
        val city = activity.waitFor<AuthFragmentCity>().requireView()
        assertEquals(L10n.localize("auth_user_hi", "Masha"), city.findViewById<TextView>(R.id.title).text.toString())
        cityFromTheGeoFilter(activity, city)
        activity.click(R.id.save)
        val answers = PeopleCommands.of(server).answersOf(user.id)
        until("the city stored") { answers[Field.CITY_CODE.id]?.takeIf { it == "tver" } }
        assertEquals(true, answers[Field.GENDER.id])
        // the wizard of further fields is off: the main screen follows the city
        val main = Robolectric.buildActivity(MaterialMainActivity::class.java, started(activity, MaterialMainActivity::class.java)).setup().get()
        val tabs = main.findViewById<ViewGroup>(R.id.my_tab_host)
        tap((0 until tabs.childCount).map { tabs.getChildAt(it) }.first { "Wall" in shownTexts(it) })
        val walls = until("the walls the sign-in brought") { main.findViewById<View>(R.id.broadcast_tabs)?.let(::shownTexts)?.takeIf { it.isNotEmpty() } }
        drawerItem(main, DrawerTag.FRIENDS) // the drawer opened
        tap(main.findViewById(R.id.avatar_click_anchor))
        val profile = Robolectric.buildActivity(MyProfileActivity::class.java, nextStartedActivity(main)).setup().get()
        return until("the Region row") { views(profile.window.decorView).firstOrNull { it.id == R.id.profile_data_caption && it.isShown && (it as TextView).text == L10n.translate("profile_region") } }
            .let { listOf((it.parent as View).findViewById<TextView>(R.id.profile_data).text.toString()) + walls }
    }

    @Test
    fun registrationRefusesAShortPhoneAndOffersLoginForARegisteredOne() {
        auth.newUser("79161234567", "secret").logins = 1
        val activity = registration()
        activity.type(R.id.phone, "9161234")
        assertFalse(activity.findViewById<View>(R.id.registration_button).isEnabled)
        activity.type(R.id.phone, "9161234567")
        activity.click(R.id.registration_button)
        // the dialog's buttons say what they do: another number stays on the registration for it, Sign in opens the sign-in
        assertEquals(listOf("Already registered", "This number already has a profile. Sign in to it, or register with another number", "Another number", "Sign in"),
            shownTexts(shownDialog(activity, "Already registered")).filter { it.isNotEmpty() })
        tap(views(shownDialog(activity, "Already registered")).first { it is TextView && it.text == "Another number" })
        until("the dialog closed") { true.takeIf { activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .none { it.dialog?.isShowing == true && "Another number" in texts(it.dialog!!.window!!.decorView) } } }
        activity.waitFor<AuthFragmentReg>()
        activity.type(R.id.phone, "9161234567")
        activity.click(R.id.registration_button)
        tap(views(shownDialog(activity, "Already registered")).first { it is TextView && it.text == "Sign in" })
        activity.waitFor<AuthFragmentLogin>()
        assertEquals(1, auth.usersByPhone.size)
    }

    @Test
    fun theCountryChosenAtRegistrationPrefixesThePhoneItSends() {
        // the server's countries (115), listed before login, with their phone prefixes and lengths
        MainCommands.of(server).regions.addAll(listOf(MainCommands.Region("ru", "7", null, 2, false, 11),
                MainCommands.Region("by", "375", null, 2, false, 12)))
        val activity = registration()
        val prefix = activity.findViewById<TextInputLayout>(R.id.prefix).editText!!
        until("the located country's code") { true.takeIf { prefix.text.endsWith("+7") } }
        activity.click(R.id.prefix)
        val choice = started(activity, RegionActivity::class.java)
        val countries = Robolectric.buildActivity(RegionActivity::class.java, choice).setup().get()
        val belarus = until("the server's countries") {
            countries.findViewById<RecyclerView>(R.id.content_list)?.takeIf { it.childCount == 2 }
                ?.let { list -> (0 until 2).map { list.getChildAt(it) }.firstOrNull { "+375" in texts(it) } }
        }
        tap(belarus)
        shadowOf(activity).receiveResult(choice, shadowOf(countries).resultCode, shadowOf(countries).resultIntent)
        until("the chosen country's code") { true.takeIf { prefix.text.endsWith("+375") } }
        activity.type(R.id.phone, "291234567")
        activity.click(R.id.registration_button)
        activity.waitFor<AuthFragmentSmsVerification>()
        assertEquals("by", auth.usersByPhone["375291234567"]!!.region)
    }

    @Test
    fun passwordRecoveryOfAnUnknownPhoneOffersRegistration() {
        val activity = landing()
        askPasswordRecovery(activity, "9161234567")
        assertEquals(L10n.localize("auth_dialog_not_reg_title"), shownDialogText(activity, L10n.localize("auth_dialog_not_reg_title")))
        assertTrue(auth.sentCodes.isEmpty())
    }

    @Test
    fun vkSignInLogsTheProvidersAccountIn() {
        val user = socialSignIn(R.id.vk_button)
        assertEquals("stand-in", user.nick)
        assertEquals(1L, user.logins)
    }

    @Test
    fun googleSignInLogsInWithItsTokenAndItsNewUserKeepsTheLocatedCountryAsRegion() {
        // the country the backend locates the client in, among the server's (115), loaded as the program loads them
        server.clientCountry = arrayOf("ru", "7", 11L)
        withThePhotoOnTheDataScreen()
        val activity = landing()
        val user = socialSignIn(R.id.google_button, activity)
        // the login command carries the provider's login type: Google's token is type 15
        assertTrue(user.socialKey!!.startsWith("16:"))
        // the onboarding ends on the main screen, which opens, and the own profile names the region; its wall on the Wall tab
        assertEquals(listOf("Russia", "All Russia"), cityStepToTheOwnProfilesRegionAndTheWalls(activity, user))
    }

    @Test
    fun yandexSignInLogsInWithItsToken() {
        assertTrue(socialSignIn(R.id.yandex_button).socialKey!!.startsWith("22:"))
    }

    @Test
    fun okSignInLogsInWithItsToken() {
        assertTrue(socialSignIn(R.id.ok_button).socialKey!!.startsWith("11:"))
    }

    @Test
    fun facebookSignInLogsInWithItsToken() {
        assertTrue(socialSignIn(R.id.facebook_button).socialKey!!.startsWith("2:"))
    }

    /**
     * The landing's provider [button], the agreement accepted in its sheet, the provider's stand-in sign-in screen's result,
     * and the account's user at the stand-in once signed in.
     */
    private fun socialSignIn(button: Int, activity: AuthActivity = landing()): AuthCommands.User {
        activity.click(button)
        val sheet = agreementSheet(activity)
        tap(sheet.findViewById(R.id.agreement_checkbox))
        tap(sheet.findViewById(R.id.continue_button))
        val signIn = nextStartedActivity(activity)
        val provider = Robolectric.buildActivity(StandInSignInActivity::class.java, signIn).setup().get()
        val result = shadowOf(provider)
        shadowOf(activity).receiveResult(signIn, result.resultCode, result.resultIntent)
        activity.waitFor<AuthFragmentData>()
        return until("the provider account's user", 20) { auth.usersBySocialKey.values.firstOrNull()?.takeIf { it.logins == 1L } }
    }

    /**
     * The [screen]'s city field tapped: the location is refused for good, so the geo filter lists the
     * server's cities and Tver is chosen there; returns once the field shows it.
     */
    private fun cityFromTheGeoFilter(activity: AuthActivity, screen: View) {
        tap(screen.findViewById<TextInputLayout>(R.id.city).editText!!)
        val asked = until("the location permission asked") { shadowOf(activity).lastRequestedPermission }
        val later = until("the dialog of a location denied for good") {
            // the refusal is told until the request's listener (on another thread) hears it
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
            activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }
                    .flatMap { views(it) }.firstOrNull { it is TextView && it.text.toString() == L10n.localize("later") }
        }
        tap(later)
        val geoIntent = started(activity, GeoFilterActivity::class.java)
        val geo = cityPickedInTheGeoFilter(geoIntent, "Tv", "Tver")
        shadowOf(activity).receiveResult(geoIntent, shadowOf(geo).resultCode, shadowOf(geo).resultIntent)
        until("the city shown") { screen.findViewById<TextInputLayout>(R.id.city).editText!!.text.toString().takeIf { it == "Tver" } }
    }

    /** Registration of 79161234567 with the code the stand-in sent by SMS typed in: the data screen opens. */
    private fun registeredByCode(): AuthActivity {
        val activity = registration()
        activity.type(R.id.phone, "9161234567")
        activity.click(R.id.registration_button)
        val sms = activity.waitFor<AuthFragmentSmsVerification>()
        sms.view!!.findViewById<EditText>(R.id.pass).setText(until("the code sent", 20) { auth.lastCode("79161234567") }.code)
        return activity
    }

    /** The registration screen, through the landing's button and the agreement. */
    private fun registration(): AuthActivity {
        val activity = landing()
        activity.click(R.id.registration_button)
        val sheet = agreementSheet(activity)
        tap(sheet.findViewById(R.id.agreement_checkbox))
        tap(sheet.findViewById(R.id.continue_button))
        activity.waitFor<AuthFragmentReg>()
        return activity
    }

    /** The agreement sheet's view, once the sheet shows. */
    private fun agreementSheet(activity: AuthActivity): View = until("the agreement sheet", 20) {
        activity.supportFragmentManager.fragments.filterIsInstance<AuthAgreementBottomSheet>().firstOrNull()?.view
    }

    private inline fun <reified D : DialogFragment> dialogView(activity: AuthActivity): View = until(D::class.java.simpleName, 20) {
        activity.supportFragmentManager.fragments.filterIsInstance<D>().firstOrNull { it !is AuthFragmentLoaderDialog }?.dialog?.window?.decorView
    }

    /** The dialog that shows [text] (a dialog fragment over the activity), or a failure naming what shows. */
    private fun shownDialogText(activity: AuthActivity, text: String): String = texts(shownDialog(activity, text)).first { it == text }

    /** The window of the dialog fragment over [activity] that shows [text]. */
    private fun shownDialog(activity: AuthActivity, text: String): View = until("a dialog saying $text", 20) {
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .mapNotNull { it.dialog?.window?.decorView }.firstOrNull { text in texts(it) }
    }


    private fun login(activity: AuthActivity, phone: String, password: String) {
        activity.click(R.id.login_button)
        activity.waitFor<AuthFragmentLogin>()
        activity.type(R.id.phone, phone)
        activity.type(R.id.pass, password)
        activity.click(R.id.login_button)
    }

    /** Login's "remind password" screen, [phone] sent and the confirmation dialog's number accepted. */
    private fun askPasswordRecovery(activity: AuthActivity, phone: String) {
        activity.click(R.id.login_button)
        activity.waitFor<AuthFragmentLogin>()
        activity.click(R.id.remind_password)
        activity.waitFor<AuthFragmentPassRecovery>()
        activity.type(R.id.phone, phone)
        activity.click(R.id.continue_button)
        tap(dialogView<CellConfirmDialog>(activity).findViewById(R.id.positive))
    }

    /** The Launcher of the last [landing] and the Intent by which it started the sign-in screens. */
    private lateinit var launcher: Launcher
    private lateinit var toLanding: Intent

    private fun landing(): AuthActivity {
        launcher = Robolectric.buildActivity(Launcher::class.java).setup().get()
        toLanding = nextStartedActivity(launcher)
        assertEquals(AuthActivity::class.java.name, toLanding.component!!.className)
        val activity = Robolectric.buildActivity(AuthActivity::class.java, toLanding).setup().get()
        // the backend names the country it locates the client in (system message 7: country, phone prefix, length)
        server.push(0, 7L, "ru", "7", 11L)
        return activity
    }

    /** The Intent of [screen] once [activity] starts it (the screens it started before are passed over). */
    private fun started(activity: Activity, screen: Class<*>): Intent = until("${screen.simpleName} started", 20) {
        shadowOf(activity).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == screen.name }
    }

    private inline fun <reified F : Fragment> AuthActivity.waitFor(): F = until(F::class.java.simpleName, 20) {
        supportFragmentManager.findFragmentById(R.id.fragment) as? F
    }

    /** Taps the view once it is on (a button's state lands from its screen's flows through the main thread). */
    private fun Activity.click(id: Int) = tap(until("${resources.getResourceEntryName(id)} enabled", 20) { findViewById<View>(id)?.takeIf { it.isEnabled } })

    /**
     * Types into the field's EditText (the view itself or the one inside an input layout) once it
     * is on: a phone field stays off until the located country (system message 7) arrives.
     */
    private fun Activity.type(id: Int, text: String) {
        val view = until("${resources.getResourceEntryName(id)} enabled", 20) { findViewById<View>(id).takeIf { it.isEnabled } }
        val field = view as? EditText ?: (view as TextInputLayout).editText!!
        assertTrue("${resources.getResourceEntryName(id)} shown", field.isShown)
        // in the field, as a user types: its check speaks when the field is left
        field.requestFocus()
        field.setText(text)
        idleMainLooper()
    }

}
