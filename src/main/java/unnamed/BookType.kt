package unnamed

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.torritor.flaaash.R
import com.torritor.flaaash.data.PresetCurrency
import com.torritor.flaaash.db.model.BookData

/**
 * The kinds of book a user can add. [bookType] is the text stored in BookData.bookType, and it is
 * also the group of the BookCategory entries that a new book of this kind starts with.
 * Declaration order is the order AddBookDialog lists them in.
 */
enum class BookType(
    val bookType: String,
    @StringRes val titleResId: Int,
    @DrawableRes val coverResId: Int,
) {
    Income("income", R.string.book_type_income, R.drawable.book_income),
    Normal("normal", R.string.book_type_normal, R.drawable.book_normal),
    Travel("travel", R.string.book_type_travel, R.drawable.book_travel),
    Fit("fit", R.string.book_type_fit, R.drawable.book_fit),
    Marry("marry", R.string.book_type_marry, R.drawable.book_marry),
    Car("car", R.string.book_type_car, R.drawable.book_car),
    Baby("baby", R.string.book_type_baby, R.drawable.book_baby),
    Pet("pet", R.string.book_type_pet, R.drawable.book_pet),
    School("school", R.string.book_type_school, R.drawable.book_school),
    Business("business", R.string.book_type_business, R.drawable.book_business),
    App("app", R.string.book_type_app, R.drawable.book_app);

    /**
     * A new book of this kind, named after it, with a fresh id and no budget.
     */
    fun toBook(context: Context): BookData = BookData(
        bookId = System.currentTimeMillis().toString(),
        bookName = context.getString(titleResId),
        bookType = bookType,
        bookMode = 1,
        statisType = 1,
        isShowDate = true,
        isHide = false,
        currencyCode = PresetCurrency.default.code,
        dailyBudget = null,
        monthlyBudget = null,
        totalBudget = null,
        statisMethod = null,
    )

    companion object {
        // An unknown stored type shows as a daily (normal) book.
        @JvmStatic
        fun findByType(type: String): BookType = values().firstOrNull { it.bookType == type } ?: Normal
    }
}
