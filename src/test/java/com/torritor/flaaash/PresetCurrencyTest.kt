/*
 * Checks the PresetCurrency lookups and its Parcel round trip under Robolectric, which supplies
 * the Parcel and the string resources these need.
 */
package com.torritor.flaaash

import android.os.Parcel
import org.robolectric.RuntimeEnvironment
import com.torritor.flaaash.data.PresetCurrency
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PresetCurrencyTest {
    @Test
    fun lookupsMatchCodeOrSymbolAndFallBackToUsd() {
        // The app code and the ISO code can differ: the code RMB resolves to a currency whose
        // isoCode is CNY.
        assertEquals("CNY", PresetCurrency.findByCode("RMB").isoCode)
        // An unknown code does not throw; findByCode hands back USD.
        assertEquals(PresetCurrency.USD, PresetCurrency.findByCode("TWD"))
        assertEquals("NTD", PresetCurrency.findBySymbol("NT$").code)
        assertEquals(PresetCurrency.USD, PresetCurrency.findBySymbol("?"))
        assertEquals(28, PresetCurrency.all.size)
        val context = RuntimeEnvironment.getApplication()
        assertEquals("Chinese Yuan", context.getString(PresetCurrency.RMB.nameResourceId))
    }

    @Test
    fun parcelRoundTripKeepsFieldOrder() {
        val parcel = Parcel.obtain()
        PresetCurrency.findByCode("THP").writeToParcel(parcel, 0)
        // Rewinds the parcel so createFromParcel reads from the start and not from where the write
        // left off.
        parcel.setDataPosition(0)
        assertEquals(PresetCurrency.findByCode("THP"), PresetCurrency.CREATOR.createFromParcel(parcel))
    }
}
