/*
 * Drives ChangePhoneUseCasesImpl over a real PhoneChangeRepository and PhoneChangeServerDataSource
 * on a StandInLink, with the SMS and auth use cases replaced by reflective proxies. The test asks
 * for a code for a new number and reads the code the server issued for it. It then applies a
 * different code and checks that the stored phone is unchanged. Finally it applies the right code
 * and checks that both the server and the use cases' flow hold the new full number.
 */
package com.lannetia.auth.domain

import com.lannetia.auth.data.PhoneChangeRepository
import com.lannetia.auth.data.PhoneChangeServerDataSource
import drug.vokrug.auth.domain.ApplyPhoneChangeState
import drug.vokrug.auth.domain.ChangePhoneState
import drug.vokrug.auth.domain.IAuthUseCases
import drug.vokrug.regions.data.RegionInfo
import drug.vokrug.server.data.StandInLink
import drug.vokrug.sms.domain.ISmsRetrieverUseCases
import io.reactivex.Flowable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.AuthCommands
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/**
 * Changing the signed-in user's phone through ChangePhoneUseCasesImpl and the app's client against
 * the backend stand-in (commands 227 and 228): the new number is taken only with the code sent to it.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneChangeRulesTest {
    /**
     * Created fresh before each test and closed after it, so no user or issued code carries over
     * between tests.
     */
    private lateinit var link: StandInLink

    @Before
    fun connect() {
        link = StandInLink()
    }

    @After
    fun close() = link.close()

    /** An interface's stand-in for this test: the named answers, else an empty stream or nothing. */
    private inline fun <reified T> stub(vararg answers: Pair<String, Any?>): T =
            Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
                answers.toMap().getOrElse(method.name) { if (method.returnType == Flowable::class.java) Flowable.empty<Any>() else null }
            } as T

    @Test
    fun aNewPhoneIsTakenOnlyWithTheCodeSentToIt() {
        val region = RegionInfo("ru", "7", "RUB", 11, false, true, RegionInfo.RegionType.COUNTRY, "RU")
        // Only the server path is real: the SMS proxy answers every call with an empty Flowable or
        // null, and the auth proxy supplies just the region and the current phone input.
        val useCases = ChangePhoneUseCasesImpl(PhoneChangeRepository(PhoneChangeServerDataSource(link.source)),
                stub<ISmsRetrieverUseCases>(),
                stub<IAuthUseCases>("getCurrentRegionFlow" to Flowable.just(region), "getCurrentPhoneInputFlow" to Flowable.just("9161234567")))
        // Both observers subscribe before any action, so each state the later calls emit is
        // recorded at a known index.
        val changes = useCases.getPhoneChangeStateFlow().test()
        val applies = useCases.getApplyPhoneChangeStateFlow().test()

        useCases.setNewPhone("9167654321")
        useCases.requestPhoneChange()
        changes.awaitCount(1).assertValue(ChangePhoneState.WAIT_FOR_CODE)
        // The code is looked up by the full new number, the entered ten digits with 7 in front:
        // 9167654321 becomes 79167654321.
        val code = AuthCommands.of(link.server).lastCode("79167654321").code

        // Whatever the issued code is, the other of these two strings differs from it, so this
        // apply must fail.
        useCases.setVerificationCode(if (code == "000000") "111111" else "000000")
        useCases.applyPhoneChange()
        applies.awaitCount(1).assertValueAt(0, ApplyPhoneChangeState.ERROR_WRONG_CODE)
        // The rejected code must leave the user's stored phone untouched.
        assertEquals("79161234567", link.user.phone)

        useCases.setVerificationCode(code)
        useCases.applyPhoneChange()
        // The success is the second value, so index 1 follows the error at index 0.
        applies.awaitCount(2).assertValueAt(1, ApplyPhoneChangeState.SUCCESS)
        assertEquals("79167654321", link.user.phone)
        // The five-second timeout makes a flow that never emits fail instead of hanging the test.
        assertEquals("79167654321", useCases.getNewFullPhoneFlow().timeout(5, TimeUnit.SECONDS).blockingFirst())
    }
}
