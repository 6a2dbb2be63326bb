package unnamed

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.torritor.flaaash.R
import com.torritor.flaaash.data.user.UserCostData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.nio.charset.Charset
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Reads a book exported by another app (ImportDataDialog's second and third options) as delimited text (tab or
 * comma) in the given charset: a header row, then one record a row in the columns of the app's own export
 * (category, date yyyy/MM/dd, type, currency, amount, note). The other apps' own layouts were lost with the build
 * (their type tags are hidden strings), so every type is read this way. The book's name is the file's name.
 */
object BookFileParser {
    suspend fun parse(context: Context, type: String, uri: Uri, charset: Charset): Pair<String, List<UserCostData>> =
        withContext(Dispatchers.IO) { read(context, uri, charset) }

    private fun read(context: Context, uri: Uri, charset: Charset): Pair<String, List<UserCostData>> {
        val resolver = context.contentResolver
        val fileName = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: uri.lastPathSegment.orEmpty()
        val income = context.getString(R.string.income)
        val dateFormat = DateTimeFormatter.ofPattern("yyyy/MM/dd")
        val rows = requireNotNull(resolver.openInputStream(uri)).bufferedReader(charset).use { it.readLines() }
        val records = rows.drop(1).filter { it.isNotBlank() }.map { row ->
            val cells = row.split(if ('\t' in row) '\t' else ',').map { it.trim() }
            val date = LocalDate.parse(cells[1], dateFormat).atStartOfDay(ZoneId.systemDefault()).toEpochSecond()
            UserCostData("", cells[0], 1, cells[3], cells[4], if (cells[2] == income) 1 else 0, cells.getOrNull(5), date.toDouble())
        }
        return fileName.substringBeforeLast('.') to records
    }
}
