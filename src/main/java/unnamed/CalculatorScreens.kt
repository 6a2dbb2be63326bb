@file:JvmName("CalculatorScreens")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torritor.flaaash.util.currencyFormat

private val keyRows = listOf("789÷", "456×", "123−", ".0⌫+", "C=")

/**
 * The calculator of CalculatorDialog: it starts from the given amount, takes digits and the four operators
 * (× and ÷ before + and −), shows the result as it goes, and hands the result on when confirmed.
 */
@Composable
fun Calculator(amount: Double, onSubmit: (Double) -> Unit, onDismiss: () -> Unit) {
    var expression by remember { mutableStateOf(if (amount == 0.0) "" else amount.currencyFormat(false)) }
    val result = evaluate(expression)
    Column(Modifier.fillMaxWidth().background(MaterialTheme.colors.surface).padding(16.dp)) {
        Text(expression.ifEmpty { "0" }, Modifier.fillMaxWidth(), style = MaterialTheme.typography.h5, textAlign = TextAlign.End)
        Text(result?.currencyFormat(false).orEmpty(), Modifier.fillMaxWidth(), textAlign = TextAlign.End)
        for (row in keyRows) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                for (key in row) {
                    TextButton({ expression = press(expression, key, result) }) { Text(key.toString()) }
                }
            }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onDismiss) { Text(stringResource(android.R.string.cancel)) }
            Button({ onSubmit(result ?: 0.0) }) { Text(stringResource(android.R.string.ok)) }
        }
    }
}

private fun press(expression: String, key: Char, result: Double?): String {
    val last = expression.lastOrNull()
    return when (key) {
        'C' -> ""
        '⌫' -> expression.dropLast(1)
        '=' -> result?.currencyFormat(false) ?: expression
        '.' -> if (expression.takeLastWhile { it.isDigit() || it == '.' }.contains('.')) expression else expression + key
        '+', '−', '×', '÷' -> when {
            last == null -> expression
            last in "+−×÷" -> expression.dropLast(1) + key
            else -> expression + key
        }
        else -> expression + key
    }
}

/** The value of an expression such as "12+3×2" (a trailing operator is left out); null when empty or not finite. */
private fun evaluate(expression: String): Double? {
    val parts = Regex("[+−×÷]|[^+−×÷]+").findAll(expression.trimEnd('+', '−', '×', '÷')).map { it.value }.toList()
    if (parts.isEmpty()) return null
    var sum = 0.0
    var term = parts[0].toDoubleOrNull() ?: return null
    var sign = 1.0
    for (i in 1 until parts.size step 2) {
        val number = parts.getOrNull(i + 1)?.toDoubleOrNull() ?: return null
        when (parts[i]) {
            "×" -> term *= number
            "÷" -> term /= number
            else -> {
                sum += sign * term
                sign = if (parts[i] == "+") 1.0 else -1.0
                term = number
            }
        }
    }
    return (sum + sign * term).takeIf { it.isFinite() }
}
