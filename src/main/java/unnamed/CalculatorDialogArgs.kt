package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of CalculatorDialog: the amount the calculator starts from. */
data class CalculatorDialogArgs(val amount: Double) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putDouble("amount", amount) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CalculatorDialogArgs {
            bundle.classLoader = CalculatorDialogArgs::class.java.classLoader
            require(bundle.containsKey("amount")) { "Argument \"amount\" is missing" }
            return CalculatorDialogArgs(bundle.getDouble("amount"))
        }
    }
}
