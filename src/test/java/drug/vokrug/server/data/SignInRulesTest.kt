package drug.vokrug.server.data

import com.lannetia.auth.data.AuthRepository
import com.lannetia.auth.data.AuthServerDataSource
import com.lannetia.auth.data.RegistrationCode
import com.lannetia.auth.data.RegistrationRepository
import com.lannetia.auth.data.RegistrationUserData
import com.lannetia.auth.domain.AuthUseCasesImpl
import com.lannetia.auth.domain.DeviceInfoForSupport
import com.lannetia.auth.domain.LoginRequestData
import com.lannetia.auth.domain.PassRecoveryRequestData
import com.lannetia.auth.domain.RegistrationRequestData
import com.ralvilin.net.transport.ISocketAddress
import com.ralvilin.net.transport.impl.SocketAddress
import drug.vokrug.IServerDataParser
import drug.vokrug.RequestResult
import drug.vokrug.auth.domain.AuthState
import drug.vokrug.auth.domain.AuthType
import drug.vokrug.auth.domain.InitPhoneVerificationResultCode
import drug.vokrug.auth.domain.PassRecoveryResult
import drug.vokrug.auth.domain.PhoneVerificationType
import drug.vokrug.auth.domain.VerificationCheckTokenResult
import drug.vokrug.auth.domain.VerificationOperationType
import drug.vokrug.buildconfig.BuildInfo
import drug.vokrug.config.RegistrationDataConfig
import drug.vokrug.regions.data.RegionInfo
import drug.vokrug.system.auth.PhoneAuthCredentials
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.AuthCommands
import server.StandInServer
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/**
 * The sign-in commands as AuthServerDataSource sends them through the app's client, against the
 * backend stand-in (registration, phone verification, password recovery and login), and the auth
 * use cases' field rules and states over them.
 */
@RunWith(RobolectricTestRunner::class)
class SignInRulesTest {
    private val server = StandInServer()
    private lateinit var clientComponent: ClientComponent
    private lateinit var queue: CommandQueueComponent
    private lateinit var source: AuthServerDataSource
    private val device = DeviceInfoForSupport("phone", "model", "15", "agent", "25001")

    @Before
    fun connect() {
        val app = RuntimeEnvironment.getApplication()
        StandInLink.useClientConfig(app)
        server.start("127.0.0.1", 0)
        val state = ClientState(app)
        state.supportConnection = true
        // This provider reports no logged-in user, whereas StandInLink's provider answers true.
        clientComponent = ClientComponent(app, state, object : ILoginStateProvider {
            override fun loggedIn() = false
        }, byteArrayOf(5, 0, 8), 293.toShort())
        queue = CommandQueueComponent(clientComponent)
        // the login reply's user is not read on the paths below
        val parser = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IServerDataParser::class.java)) { _, _, _ -> null }
        // Every method of the parser proxy returns null, so any reply path that parses a user gets
        // null.
        source = AuthServerDataSource(ServerDataSource(queue, clientComponent), parser as IServerDataParser)
        clientComponent.setDefaultAddressList(arrayOf<ISocketAddress>(SocketAddress("127.0.0.1", server.port)))
        clientComponent.reconnect(true)
        // The loop polls every 20 ms until the client reports itself connected and its connector 1
        // reaches state 2, failing with "no handshake" after 10 seconds.
        val deadline = System.currentTimeMillis() + 10000
        while (!clientComponent.isConnected || clientComponent.client.getConnectorState(1.toByte()) != 2.toByte()) {
            assertTrue("no handshake", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
    }

    @After
    fun close() {
        // Teardown runs in reverse of construction: the queue built on the client goes first, and
        // the server stops last.
        queue.destroy()
        clientComponent.destroy()
        server.stop()
    }

    /**
     * A reply that takes longer than five seconds makes blockingGet throw a TimeoutException, so
     * the test fails.
     */
    private fun <T : Any> io.reactivex.Maybe<T>.get(): T = timeout(5, TimeUnit.SECONDS).blockingGet()

    private fun register(phone: String) = source.register(RegistrationRequestData(phone, "ru", "25001", "device",
            RegistrationUserData("Anna", "Moscow", "ru", 1990, 4, 12, false), device, listOf("id1"))).get()

    /**
     * The password is never sent in plain text: it is hashed together with the phone by
     * PhoneAuthCredentials, and the credentials travel as phone, hash and region code.
     */
    private fun login(phone: String, password: String) = source.login(LoginRequestData(AuthType.PHONE_NUMBER,
            listOf(phone, PhoneAuthCredentials.hashPassword(phone, password), "ru"), device, listOf("id1"),
            listOf("", "", "", "", "", "+03:00", "ru", "ru"), listOf(false, false), null, 508)).get()

    @Test
    fun registrationIsVerifiedBySmsAndTheGivenPasswordSignsIn() {
        val phone = "79161234567"
        assertEquals(RegistrationCode.SMS_VERIFICATION, register(phone).code)
        val user = AuthCommands.of(server).usersByPhone[phone]!!
        assertEquals("Anna", user.nick)
        assertEquals(1990L, user.year)
        assertFalse(user.male)

        val sent = source.initVerifyPhoneNumber(PhoneVerificationType.SMS, VerificationOperationType.REGISTRATION, phone, "device").get()
        assertEquals(InitPhoneVerificationResultCode.SUCCESS, sent.code)
        val code = AuthCommands.of(server).lastCode(phone).code

        val wrong = source.checkVerificationToken(PhoneVerificationType.SMS, if (code == "000000") "111111" else "000000", phone, "device").get()
        assertEquals(VerificationCheckTokenResult.TOKEN_IS_NOT_VERIFIED, wrong.code)
        val right = source.checkVerificationToken(PhoneVerificationType.SMS, code, phone, "device").get()
        assertEquals(VerificationCheckTokenResult.SUCCESS, right.code)
        assertEquals(user.password, right.pass)

        // A refused login still completes as a request (RequestResult.SUCCESS) with success false,
        // and it leaves the user's login counter at 0.
        val refused = login(phone, "999999")
        assertEquals(RequestResult.SUCCESS, refused.result)
        assertFalse(refused.success)
        assertEquals(0L, user.logins)
        login(phone, right.pass!!)
        assertEquals(1L, user.logins)
    }

    @Test
    fun passwordRecoveryAsksForSmsOnlyForARegisteredPhone() {
        val recovery = { phone: String -> source.passRecovery(PassRecoveryRequestData(phone, "ru", "device", device, listOf())).get() }
        // "12" is rejected as a malformed phone before registration is looked at, while a
        // well-formed but unknown number gets ERROR_NOT_REGISTERED.
        assertEquals(PassRecoveryResult.ERROR_WRONG_PHONE_NUMBER, recovery("12").code)
        assertEquals(PassRecoveryResult.ERROR_NOT_REGISTERED, recovery("79160000000").code)
        AuthCommands.of(server).newUser("79160000001", "123456")
        val known = recovery("79160000001")
        assertEquals(RequestResult.SUCCESS, known.result)
        assertEquals(PassRecoveryResult.NEED_VERIFY_SMS, known.code)
        // Recovery only asks for an SMS; the registered user is still present afterwards.
        assertNotNull(AuthCommands.of(server).usersByPhone["79160000001"])
    }

    /** An interface's stand-in for these tests: the named answers, else an empty stream, "", false or null. */
    private inline fun <reified T> stub(vararg answers: Pair<String, Any?>): T =
            Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
                answers.toMap().getOrElse(method.name) {
                    // Answers are looked up by method name only, so overloads share one answer,
                    // and the map is rebuilt on every call.
                    when (method.returnType) {
                        Flowable::class.java -> Flowable.empty<Any>()
                        Maybe::class.java -> Maybe.empty<Any>()
                        String::class.java -> ""
                        java.lang.Boolean.TYPE -> false
                        else -> null
                    }
                }
            } as T

    /**
     * The stubs are passed positionally in the order of AuthUseCasesImpl's constructor; only the
     * named ones answer, supplying ids, a device id, the registration config, region "ru" and
     * build info.
     */
    private fun authUseCases() = AuthUseCasesImpl(AuthRepository(source), RegistrationRepository(source),
            stub("getOrderedIds" to Single.just(arrayOf("id1")), "getIdFlow" to Flowable.just("android-id")),
            stub(), stub("getJsonFlow" to Flowable.just(RegistrationDataConfig())),
            stub("getRegion" to RegionInfo("ru", "7", "RUB", 11, false, true, RegionInfo.RegionType.COUNTRY, "RU")),
            stub(), stub(), stub("provideBuildInfo" to BuildInfo("fr.im", "5.0.8", 508, "ru", "market")), stub(),
            RuntimeEnvironment.getApplication(), clientComponent)

    @Test
    fun registrationTakesAPhoneOfTheRegionsLengthAndWaitsForTheSms() {
        val auth = authUseCases()
        auth.setCurrentRegionCode("ru")
        auth.setCurrentPhoneNumberInput("916123456")
        // With region "ru", nine input digits are invalid and ten are valid.
        assertFalse(auth.isValidPhoneNumberFlow().blockingFirst())
        auth.setCurrentPhoneNumberInput("9161234567")
        assertTrue(auth.isValidPhoneNumberFlow().blockingFirst())
        // Five characters are rejected as a password, six accepted.
        assertFalse(auth.isValidPass("12345"))
        assertTrue(auth.isValidPass("123456"))

        auth.register()
        // The first state that is not REGISTRATION_IN_PROGRESS is taken, within five seconds.
        val state = auth.getAuthState().filter { it != AuthState.REGISTRATION_IN_PROGRESS }.timeout(5, TimeUnit.SECONDS).blockingFirst()
        assertEquals(AuthState.NEED_VERIFICATION_SMS, state)
        val user = AuthCommands.of(server).usersByPhone["79161234567"]!!
        // No city was entered, so the default RegistrationDataConfig's city is what reaches the
        // server.
        assertEquals(RegistrationDataConfig().city, user.city)
        assertTrue(user.male)
        assertNull(user.password)
    }

    @Test
    fun aWrongPasswordGivesTheWrongCredentialsStateAndClearsThePassword() {
        AuthCommands.of(server).newUser("79162222222", "123456")
        val auth = authUseCases()
        auth.setCurrentPasswordInput("654321")
        val answer = auth.login(AuthType.PHONE_NUMBER,
                arrayOf("79162222222", PhoneAuthCredentials.hashPassword("79162222222", "654321"), "ru")).get()
        assertFalse(answer.success)
        // the use cases take the answer in after handing it on
        val state = auth.getAuthState().filter { it != AuthState.LOGIN_IN_PROGRESS }.timeout(5, TimeUnit.SECONDS).blockingFirst()
        assertEquals(AuthState.LOGIN_ERROR_WRONG_CREDENTIALS, state)
        // After the refusal the current password input is emptied.
        assertEquals("", auth.getCurrentPasswordFlow().blockingFirst())
    }
}
