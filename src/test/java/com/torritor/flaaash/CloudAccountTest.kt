/*
 * Tests LoginViewModel in Robolectric against the server that CloudServerRule provides. A login
 * with an unknown name signs up. A later login with the same name signs in to the same user. A
 * wrong password fails with Bmob code 101 and leaves the app signed out.
 */
package com.torritor.flaaash

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import unnamed.AppConfig
import unnamed.BmobApi
import unnamed.LoginViewModel

@RunWith(RobolectricTestRunner::class)
class CloudAccountTest {
    @get:Rule
    val cloud = CloudServerRule()

    private val login = LoginViewModel()

    @Test
    fun signUpSignOutAndSignInWithTheTakenName() {
        login.login("alice", "secret1")
        val signedUp = login.loginResult.next().getOrThrow()
        // The name was unknown to the server, so this login is a sign-up and creates the account.
        assertTrue(signedUp.isSignUp)
        assertTrue(AppConfig.isLoggedIn())
        assertEquals("alice", AppConfig.userName)
        // The sign-up leaves exactly one _User row on the server, holding the chosen name.
        assertEquals(listOf("alice"), cloud.server.rows("_User").map { it["username"] })

        login.logout(RuntimeEnvironment.getApplication())
        assertFalse(AppConfig.isLoggedIn())

        // The name is taken now (Bmob 202): the app signs in with it instead.
        login.login("alice", "secret1")
        val signedIn = login.loginResult.next().getOrThrow()
        assertFalse(signedIn.isSignUp)
        // Signing in again reaches the same user the sign-up created.
        assertEquals(signedUp.userId, signedIn.userId)
        assertTrue(AppConfig.isLoggedIn())
    }

    @Test
    fun aWrongPasswordIsRefusedWithBmobError101() {
        login.login("bob", "right")
        login.loginResult.next().getOrThrow()
        login.logout(RuntimeEnvironment.getApplication())

        login.login("bob", "wrong")
        val error = login.loginResult.next().exceptionOrNull()
        // The failure arrives as an HttpException, and the Bmob code parsed from it must be 101.
        assertEquals(101, BmobApi.parseError(error as HttpException)?.code)
        assertFalse(AppConfig.isLoggedIn())
    }
}
