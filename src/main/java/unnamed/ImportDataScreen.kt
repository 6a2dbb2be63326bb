/*
 * Draws the import dialog from ImportDataViewModel's state. The picked file comes from importFile
 * and the book list from books, and both are collected as Compose state, so the screen redraws
 * when either changes. The chosen book is held only in this composable and is also reported
 * through onBook. Picking, dismissing and confirming are left to the caller's callbacks.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torritor.flaaash.R

/**
 * ImportDataDialog's content: the file button (it shows the picked file), the books that records can be imported
 * into (none chosen: a new book), and the cancel and confirm buttons.
 */
@Composable
fun ImportDataScreen(
    viewModel: ImportDataViewModel,
    onPick: () -> Unit,
    onBook: (BookItem) -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    val file by viewModel.importFile.collectAsState()
    // books is a plain Flow, so it needs a starting value; the list stays empty until the database
    // first emits.
    val books by viewModel.books.collectAsState(emptyList())
    // remember keeps the choice across recompositions. It starts as null, so no radio button is
    // checked until a row is tapped.
    var chosen by remember { mutableStateOf<BookItem?>(null) }
    Column(Modifier.fillMaxWidth().background(MaterialTheme.colors.surface).padding(16.dp)) {
        Text(stringResource(R.string.import_title), style = MaterialTheme.typography.h6)
        // file is a (type, uri) pair. The button shows the uri's last path segment, and shows the
        // prompt while no file is set, or when the uri is null or has no path segment.
        TextButton(onPick) { Text(file?.second?.lastPathSegment ?: stringResource(R.string.import_pick_file)) }
        for (book in books) {
            // The row and its radio button share this one lambda, so tapping either sets the
            // choice and reports it in the same way.
            val choose = { chosen = book; onBook(book) }
            Row(Modifier.fillMaxWidth().clickable(onClick = choose), verticalAlignment = Alignment.CenterVertically) {
                RadioButton(chosen == book, choose)
                Text(book.data.bookName)
            }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onDismiss) { Text(stringResource(android.R.string.cancel)) }
            Button(onConfirm) { Text(stringResource(android.R.string.ok)) }
        }
    }
}
