/*
 * Builds a Compose search screen with a search bar on top. Below the bar it shows either the saved
 * search history, when the query is empty, or the matching records under a per-currency income and
 * expense summary. SearchScreen holds the query string and passes it down. SearchBar reports each
 * edit back up. SearchResults asks SearchViewModel to search and reads the view model's
 * searchResults flow of record and book pairs. The query is saved to history in two cases: on the
 * keyboard search action, and when a result is tapped. Tapping a history entry only sets the
 * query, which switches the lower area to results. Amounts are kept in hundredths and divided by
 * 100 before formatting.
 */
@file:JvmName("SearchScreenKt")

package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.torritor.flaaash.R
import com.torritor.flaaash.data.PresetCurrency
import com.torritor.flaaash.db.model.BookData
import com.torritor.flaaash.db.model.RecordData

import java.time.format.DateTimeFormatter

/**
 * Month and day without zero padding and without the year, so March 5 prints as "3.5". The lazy
 * delegate builds it on first use; it is used for dates in the current year.
 */
private val mdFormatter: DateTimeFormatter by lazy { DateTimeFormatter.ofPattern("M.d") }

/**
 * Year, month and day without zero padding, used for dates outside the current year.
 */
private val ymdFormatter: DateTimeFormatter by lazy { DateTimeFormatter.ofPattern("yyyy.M.d") }

/**
 * Holds no query string of its own: the caller owns searchText and must feed each
 * onSearchTextChange value back in, or typed characters would not appear.
 */
@Composable
fun SearchBar(
    searchText: String,
    onSearchTextChange: (String) -> Unit,
    onSearchAction: () -> Unit,
    onCancelClick: () -> Unit
) {
    Row(
        modifier = Modifier.height(56.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Remembered so the same requester stays attached to the field across recompositions; the
        // LaunchedEffect at the end of the Row uses it.
        val focusRequester = remember { FocusRequester() }
        val focusManager = LocalFocusManager.current
        // Keeps the full TextFieldValue locally because the caller stores only a plain string and
        // would otherwise lose the cursor and selection; the cursor starts at the end of the text.
        var textFieldValueState by remember {
            mutableStateOf(TextFieldValue(searchText, TextRange(searchText.length)))
        }
        // If the parent's text still matches the local value, the local value is kept so the
        // cursor and selection survive. Otherwise the parent changed the text itself, through the
        // clear button or a history tap, and the value is rebuilt with the cursor at the end. For
        // example, choosing "coffee" gives TextRange(6).
        val textFieldValue = if (textFieldValueState.text == searchText) {
            textFieldValueState
        } else {
            TextFieldValue(searchText, TextRange(searchText.length))
        }

        Spacer(modifier = Modifier.width(10.dp))

        // The text field
        BasicTextField(
            value = textFieldValue,
            onValueChange = { newValue ->
                textFieldValueState = newValue
                onSearchTextChange(newValue.text)
            },
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequester),
            textStyle = TextStyle(
                color = colorResource(id = R.color.textColor),
                fontSize = 16.sp
            ),
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(
                onSearch = {
                    onSearchAction()
                    focusManager.clearFocus()
                }
            ),
            singleLine = true,
            cursorBrush = SolidColor(colorResource(id = R.color.textColor)),
            decorationBox = { innerTextField ->
                Row(
                    modifier = Modifier
                        .height(40.dp)
                        .background(colorResource(id = R.color.itemBackground), RoundedCornerShape(8.dp))
                        .padding(horizontal = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Search icon
                    Icon(
                        imageVector = Icons.Default.Search,
                        contentDescription = stringResource(R.string.searchHint),
                        tint = Color(0xFFC6C8CD)
                    )

                    Spacer(modifier = Modifier.width(10.dp))

                    // The weighted Box stacks the real input and the hint at the same start
                    // position, so the hint sits exactly where typed text will begin.
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // Actual text input
                        innerTextField()

                        // Hint text when empty
                        if (searchText.isEmpty()) {
                            // Shown only while the caller's text is empty, drawn over the empty
                            // field at 30% alpha of the text color.
                            Text(
                                text = stringResource(R.string.searchHint),
                                color = colorResource(id = R.color.textColor).copy(alpha = 0.3f),
                                fontSize = 16.sp
                            )
                        }
                    }

                    // Clear button
                    if (searchText.isNotEmpty()) {
                        // The clear button and its spacer appear only when there is text, so an
                        // empty field gets the full width.
                        Spacer(modifier = Modifier.width(10.dp))
                        Icon(
                            painter = painterResource(id = R.drawable.ic_x_circle_15dp),
                            contentDescription = stringResource(R.string.clearText),
                            modifier = Modifier
                                .size(18.dp)
                                .clickable {
                                    // Clears only through the caller; the local TextFieldValue
                                    // then no longer matches and is replaced by the reconciliation
                                    // branch above.
                                    onSearchTextChange("")
                                },
                            tint = Color(0xFFC6C8CD)
                        )
                    }
                }
            }
        )

        // Cancel button
        TextButton(
            onClick = {
                onCancelClick()
                focusManager.clearFocus()
            }
        ) {
            // The cancel handler calls onCancelClick and then clears focus, which also dismisses
            // the keyboard.
            Text(
                text = stringResource(R.string.cancel),
                color = colorResource(id = R.color.textColor),
                fontSize = 16.sp
            )
        }

        // Request focus on launch
        LaunchedEffect(Unit) {
            // Keyed on Unit, so focus is requested once when the bar enters composition, not on
            // every text change. The effect runs after composition, when the requester is already
            // attached through the field's modifier.
            focusRequester.requestFocus()
        }
    }
}

/**
 * Search history list (shows when query is empty)
 */
@Composable
fun SearchHistoryList(
    searchViewModel: SearchViewModel,
    onItemClick: (String) -> Unit
) {
    // Starts from an empty list, so nothing is listed until the history flow emits.
    val historyData by searchViewModel.searchHistory.collectAsState(initial = emptyList())

    LazyColumn {
        // Items carry no key, so rows are identified by position. Each string is both the value
        // handed to onItemClick and the key passed to deleteSearchHistory.
        items(historyData) { text ->
            Column {
                Row(
                    modifier = Modifier
                        .height(44.dp)
                        .background(colorResource(id = R.color.itemBackground))
                        .clickable { onItemClick(text) }
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Search history text
                    Text(
                        text = text,
                        modifier = Modifier.weight(1f),
                        style = TextStyle(
                            color = colorResource(id = R.color.textColor),
                            fontSize = 17.sp
                        )
                    )

                    // Delete button (X icon)
                    IconButton(
                        onClick = { searchViewModel.deleteSearchHistory(text) },
                        modifier = Modifier.size(32.dp)
                    ) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp)
                        )
                    }
                }

                // Divider
                Divider(thickness = 0.5.dp)
            }
        }
    }
}

/**
 * Search results list (shows when searching)
 */
@Composable
fun SearchResults(
    searchViewModel: SearchViewModel,
    searchText: String,
    onItemClick: (RecordData) -> Unit
) {
    // Called directly in the composable body, so the search runs on every recomposition of
    // SearchResults, including each change of searchText. Results come back only through the
    // searchResults flow.
    searchViewModel.search(searchText)
    // Each element pairs a record with its book, and the book may be null. Until the flow emits,
    // the list is empty and the empty-state message is shown.
    val searchResults = searchViewModel.searchResults.collectAsState(initial = emptyList()).value

    // The bare records feed both the emptiness check and the summary totals.
    val records = searchResults.map { it.first }

    // An empty result shows a centered "no record" message 100dp below the search bar instead of
    // the list.
    if (records.isEmpty()) {
        // Empty state
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(100.dp))
            Text(
                text = stringResource(R.string.noRecord),
                color = colorResource(id = R.color.textColor),
                fontSize = 14.sp
            )
        }
    } else {
        LazyColumn {
            // Record summary section
            item {
                // The summary is the list's first item, so it scrolls away with the results
                // instead of staying pinned.
                RecordSummary(records = records)
                Divider(
                    color = colorResource(id = R.color.dividerColor),
                    thickness = 0.5.dp
                )
            }

            // Destructures each pair; a null book reaches RecordItem, which shows an empty book
            // name.
            items(searchResults) { (record, book) ->
                RecordItem(
                    record = record,
                    book = book,
                    onItemClick = { onItemClick(it) }
                )
                Divider(
                    color = colorResource(id = R.color.dividerColor),
                    thickness = 0.5.dp
                )
            }
        }
    }
}

/**
 * Income/Expense summary section
 */
@Composable
fun RecordSummary(
    records: List<RecordData>
) {
    // Records with costType 1 count as income and 0 as expense. A record with any other value is
    // in neither total but still counts toward records.size. Totals are grouped by currency
    // because sums across currencies are meaningless. Income of CNY 1200, CNY 300 and USD 500
    // gives CNY 1500 and USD 500, with each value still in hundredths.
    val incomeSummary = records.filter { it.costType == 1 }.groupBy { it.currencyCode }
        .map { it.key to it.value.sumOf { record -> record.costValue } }
    val expenseSummary = records.filter { it.costType == 0 }.groupBy { it.currencyCode }
        .map { it.key to it.value.sumOf { record -> record.costValue } }

    Row(
        modifier = Modifier
            .background(colorResource(id = R.color.itemBackground))
            .padding(horizontal = 20.dp, vertical = 10.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Total count
        Text(
            text = stringResource(R.string.searchResultCount, records.size),
            color = colorResource(id = R.color.textColor),
            fontSize = 14.sp
        )

        // The weighted spacer pushes both amount columns to the right edge, after the count.
        Spacer(modifier = Modifier.weight(1f))

        // Income
        Column(horizontalAlignment = Alignment.End) {
            // One line per currency, in order of first appearance, since groupBy keeps encounter
            // order.
            incomeSummary.forEach { (currencyCode, amount) ->
                val prefix = PresetCurrency.findByCode(currencyCode).symbol
                // The sum is in hundredths, so 1500 becomes 15.0 before formatting.
                val formattedAmount = (amount / 100.0).formatAmount()

                Text(
                    text = "$prefix $formattedAmount",
                    color = colorResource(id = R.color.incomeColor),
                    fontSize = 17.sp,
                    fontFamily = FontFamily(Font(R.font.amount))
                )
            }
        }

        Spacer(modifier = Modifier.width(10.dp))

        // Expense
        Column(horizontalAlignment = Alignment.End) {
            // Same layout as income, but in the normal text color rather than the income color.
            expenseSummary.forEach { (currencyCode, amount) ->
                val prefix = PresetCurrency.findByCode(currencyCode).symbol
                val formattedAmount = (amount / 100.0).formatAmount()

                Text(
                    text = "$prefix $formattedAmount",
                    color = colorResource(id = R.color.textColor),
                    fontSize = 17.sp,
                    fontFamily = FontFamily(Font(R.font.amount))
                )
            }
        }
    }
}

/**
 * Individual record item in search results
 */
@Composable
fun RecordItem(
    record: RecordData,
    book: BookData?,
    onItemClick: (RecordData) -> Unit
) {
    // The fixed 70dp height keeps every result row the same size whatever its remark.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(70.dp)
            .background(colorResource(id = R.color.itemBackground))
            .clickable { onItemClick(record) }
            .padding(horizontal = 20.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left side: book name, category icon and name
        Column {
            // A missing book shows an empty string, so the small top line keeps its place.
            Text(
                text = book?.bookName ?: "",
                color = Color(0xFF93979F),
                fontSize = 11.sp
            )

            Spacer(modifier = Modifier.height(10.dp))

            // The -8dp offset shifts the icon and label left when drawn without changing the
            // measured layout, so the row's width is unaffected.
            Row(
                modifier = Modifier.offset(x = (-8).dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The context is needed by getOptionLabel, which is used both as the icon's
                // description and as the visible label.
                val context = LocalContext.current

                // Category icon
                Image(
                    painter = painterResource(id = record.optionIconRes),
                    contentDescription = record.getOptionLabel(context),
                    modifier = Modifier.size(36.dp),
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.textColor))
                )

                // Baseline alignment lines up the 17sp label and the 12sp remark on one text
                // baseline rather than on their box bottoms.
                Row(verticalAlignment = Alignment.Bottom) {
                    // Category name
                    Text(
                        text = record.getOptionLabel(context),
                        modifier = Modifier.alignByBaseline(),
                        color = colorResource(id = R.color.textColor),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Medium
                    )

                    Spacer(modifier = Modifier.width(10.dp))

                    // Remark
                    Text(
                        text = record.mark,
                        modifier = Modifier.alignByBaseline(),
                        color = colorResource(id = R.color.textColor),
                        fontSize = 12.sp
                    )
                }
            }
        }

        // Pushes the amount and date column to the right edge.
        Spacer(modifier = Modifier.weight(1f))

        // Right side: Amount and date
        Column(
            modifier = Modifier.offset(x = 2.dp),
            horizontalAlignment = Alignment.End
        ) {
            // Amount
            Text(
                text = "${record.currencySymbol} ${(record.costValue / 100.0).formatAmount()}",
                color = colorResource(id = if (record.isIncome) R.color.incomeColor else R.color.textColor),
                fontSize = 24.sp,
                fontFamily = FontFamily(Font(R.font.amount))
            )

            // Date
            val date = record.date

            // Dates in the current year show only month and day; other dates include the year.
            Text(
                text = if (date.isThisYear()) {
                    mdFormatter.format(date)
                } else {
                    ymdFormatter.format(date)
                },
                color = Color(0xFF93979F),
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Search screen route
 */
@Composable
fun SearchScreen(
    searchViewModel: SearchViewModel = viewModel(),
    onBackPressed: () -> Unit,
    onItemClick: (RecordData) -> Unit
) {
    Column {
        // The single source of truth for the query. Typing, the clear button and history taps all
        // write it, and its emptiness decides whether history or results are shown. Plain remember
        // keeps it across recompositions but not across a configuration change.
        var searchText by remember { mutableStateOf("") }
        // Used to dismiss the keyboard when a history entry is chosen. A history tap only sets the
        // query and does not save it again; saving happens on the search action or on tapping a
        // result.
        val focusManager = LocalFocusManager.current

        // Header action bar (search text field)
        SearchBar(
            searchText = searchText,
            onSearchTextChange = { searchText = it },
            onSearchAction = {
                searchViewModel.saveSearchText(searchText)
            },
            onCancelClick = onBackPressed
        )

        // Search results or search history
        if (searchText.isEmpty()) {
            // Show search history
            SearchHistoryList(
                searchViewModel = searchViewModel,
                onItemClick = { historyText ->
                    searchText = historyText
                    focusManager.clearFocus()
                }
            )
        } else {
            // Show search results
            SearchResults(
                searchViewModel = searchViewModel,
                searchText = searchText,
                onItemClick = { record ->
                    searchViewModel.saveSearchText(searchText)
                    onItemClick(record)
                }
            )
        }
    }
}
