/*
 * Lets the user pick a file with one of three document pickers, then imports it when the Compose
 * screen's confirm callback runs. Each picker callback passes its own type tag with the Uri to
 * setImportFile, and confirm reads the pending pair back from viewModel.importFile. The import
 * goes to importBooks or importRecords, depending on the tag. Both routes end in a result callback
 * that shows a toast, clears RefreshState dirty flags, calls progressHandler and dismisses the
 * dialog.
 */
package com.torritor.flaaash.setting

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torritor.flaaash.R
import com.torritor.flaaash.RefreshListener
import com.torritor.flaaash.data.user.UserBookData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.nio.charset.Charset
import unnamed.AppTheme
import unnamed.BaseDialogFragment
import unnamed.BookFileParser
import unnamed.BookItem
import unnamed.ImportDataScreen
import unnamed.ImportDataViewModel
import unnamed.Jw
import unnamed.RefreshState

class ImportDataDialog : BaseDialogFragment() {
    private val progressHandler: RefreshListener? = null

    private val viewModel: ImportDataViewModel by viewModels()
    /**
     * Set by the screen's book-selection callback; its bookId is null until a book is chosen.
     */
    private var currentBookHolder: BookItem? = null

    /**
     * Launchers are created as property initialisers so they are registered before the fragment
     * starts, which the Activity Result API requires; the callback receives null when the picker
     * is cancelled.
     */
    private val secondOptionLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> onSecondOptionFilePicked(uri) }
    private val flaaashFileLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> onFlaaashFilePicked(uri) }
    private val thirdOptionLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> onThirdOptionFilePicked(uri) }

    private fun onSecondOptionFilePicked(uri: Uri?) {
        viewModel.setImportFile(Jw.a(-468533667122837L), uri)
    }

    private fun onFlaaashFilePicked(uri: Uri?) {
        viewModel.setImportFile(Jw.a(-468563731893909L), uri)
    }

    private fun onThirdOptionFilePicked(uri: Uri?) {
        viewModel.setImportFile(Jw.a(-468593796664981L), uri)
    }

    private fun importBook(type: String, uri: Uri) {
        // The picked type selects the path: one type goes through FlaaashEntriesReader, every
        // other type goes through BookFileParser with a fixed charset. The tag is the one onFlaaashFilePicked sets
        // (the hidden-string helper numbers each place a string stands in on its own).
        if (type == Jw.a(-468563731893909L)) {
            importBookWithFlaaash(uri)
        } else {
            lifecycleScope.launch {
                // A parse or import exception is printed and the failure toast is shown; the
                // dialog stays open.
                runCatching {
                    // The coroutine runs on lifecycleScope's main dispatcher and, unlike
                    // importBookWithFlaaash, does not switch to Dispatchers.IO here.
                    val (name, list) = BookFileParser.parse(
                        requireContext().applicationContext,
                        type,
                        uri,
                        Charset.forName(Jw.a(-464212930023061L))
                    )
                    val bookId = currentBookHolder?.data?.bookId
                    // showImportResult is handed over as the callback that receives the success
                    // flag.
                    viewModel.importRecords(bookId, name, list, ::showImportResult)
                }.onFailure {
                    it.printStackTrace()
                    Toast.makeText(requireContext(), getString(R.string.import_failed), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * The same import_success toast is shown for either value; only true adds the books step,
     * while the records step and dismiss always run.
     */
    private fun showImportResult(success: Boolean) {
        val message = getString(R.string.import_success)
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

        if (success) {
            RefreshState.setBooksDirty(false)
            progressHandler?.refreshBooks()
        }
        RefreshState.setRecordsDirty(false)
        progressHandler?.refreshRecords()
        dismiss()
    }

    /**
     * The resolver is taken before launching so the IO block needs no fragment reference.
     */
    private fun importBookWithFlaaash(uri: Uri) {
        val contentResolver = requireContext().contentResolver
        lifecycleScope.launch {
            // list and failed are filled on Dispatchers.IO and read after withContext resumes on
            // the main dispatcher, so the checks below see the finished values.
            val list = mutableListOf<UserBookData>()
            var failed = false
            withContext(Dispatchers.IO) {
                failed = FlaaashEntriesReader(
                    resolver = contentResolver,
                    uri = uri,
                    list = list
                ).read()
            }

            // An empty list counts as failure because read reports success for a missing stream, a
            // missing key or an empty array.
            if (failed || list.isEmpty()) {
                Toast.makeText(requireContext(), getString(R.string.import_failed), Toast.LENGTH_SHORT).show()
                return@launch
            }
            viewModel.importBooks(list, ::showFlaaashImportResult)
        }
    }

    /**
     * Takes no flag and always clears and refreshes both books and records before dismissing.
     */
    private fun showFlaaashImportResult() {
        val message = getString(R.string.import_success)
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        RefreshState.setBooksDirty(false)
        progressHandler?.refreshBooks()
        RefreshState.setRecordsDirty(false)
        progressHandler?.refreshRecords()
        dismiss()
    }

    /**
     * Array positions must match the indices handled in onImportOptionSelected: 0 opens the
     * Flaaash picker, 1 the second, 2 the third.
     */
    private fun showImportOptions() {
        val options = arrayOf(
            getString(R.string.import_option_flaaash),
            getString(R.string.import_option_second),
            getString(R.string.import_option_third)
        )
        MaterialAlertDialogBuilder(requireContext(), R.style.ImportOptionsDialog).setTitle(getString(R.string.import_title)).setItems(options) { dialog, which ->
            onImportOptionSelected(dialog, which)
        }.show()
    }

    private fun onImportOptionSelected(dialog: DialogInterface, which: Int) {
        // which is the index of the tapped entry in options; any other value does nothing.
        when (which) {
            0 -> openFlaaashFilePicker()
            1 -> openSecondOptionPicker()
            2 -> openThirdOptionPicker()
            else -> {}
        }
    }

    private fun openSecondOptionPicker() {
        // The single-element array is the MIME-type filter given to the document picker.
        secondOptionLauncher.launch(arrayOf(Jw.a(-468658221174421L)))
    }

    private fun openThirdOptionPicker() {
        thirdOptionLauncher.launch(arrayOf(Jw.a(-468688285945493L)))
    }

    private fun openFlaaashFilePicker() {
        flaaashFileLauncher.launch(arrayOf(Jw.a(-468628156403349L)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle is called in onCreate because it has to run before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.ImportDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so it does
            // not outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    ImportDataScreen(
                        viewModel,
                        { showImportOptions() },
                        { book -> currentBookHolder = book },
                        { dismiss() },
                        {
                            // Imports only when a pick exists and its Uri is non-null; otherwise
                            // confirm just closes the dialog.
                            val pending = viewModel.importFile.value
                            if (pending != null) {
                                val (type, uri) = pending
                                if (uri != null) {
                                    importBook(type, uri)
                                } else {
                                    dismiss()
                                }
                            } else {
                                dismiss()
                            }
                        }
                    )
                }
            }
        }
    }
}
