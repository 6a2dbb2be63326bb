package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/** Shares every row of a list as one tall picture. */
object ShareImageHelper {

    /**
     * Binds each item of [recyclerView]'s adapter to a fresh row, not only the rows on screen,
     * draws them one under another at the list's width, writes the picture as a PNG named
     * [fileName] under files/images and offers it through the app's FileProvider under [title].
     */
    @JvmStatic
    fun shareAsImage(recyclerView: RecyclerView, fileName: String, title: String, scope: CoroutineScope) {
        // With no adapter or no items, nothing is written or shared.
        val bitmap = drawRows(recyclerView) ?: return
        val context = recyclerView.context.applicationContext
        // startActivity uses the activity context, since starting from the application context
        // would need FLAG_ACTIVITY_NEW_TASK.
        val activityContext = recyclerView.context
        scope.launch {
            val file = withContext(Dispatchers.IO) {
                val dir = File(context.filesDir, "images").apply { if (!exists()) mkdirs() }
                // A file with the same name is overwritten.
                File(dir, fileName).also { file ->
                    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    // Recycled once it is written; the bitmap is not used again.
                    bitmap.recycle()
                }
            }
            // The authority must match the FileProvider declared in the manifest, or getUriForFile
            // throws IllegalArgumentException.
            val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            val intent = Intent(Intent.ACTION_SEND)
                .setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Runs back on the scope's dispatcher after the IO block returns.
            activityContext.startActivity(Intent.createChooser(intent, title))
        }
    }

    private fun drawRows(recyclerView: RecyclerView): Bitmap? {
        val adapter = recyclerView.adapter ?: return null
        if (adapter.itemCount == 0) return null
        // Before layout the width is 0, so the screen width is used instead.
        val width = recyclerView.width.takeIf { it > 0 } ?: recyclerView.resources.displayMetrics.widthPixels
        val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        // UNSPECIFIED lets each row take its full natural height.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val rows = (0 until adapter.itemCount).map { position ->
            @Suppress("UNCHECKED_CAST")
            val typed = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            // New holders bypass the list's recycled views, so each row is a separate view that is
            // never on screen.
            val holder = typed.createViewHolder(recyclerView, typed.getItemViewType(position))
            typed.bindViewHolder(holder, position)
            holder.itemView.also {
                it.measure(widthSpec, heightSpec)
                it.layout(0, 0, it.measuredWidth, it.measuredHeight)
            }
        }
        // createBitmap throws on zero height, hence at least 1. At ARGB_8888 a 1080 × 5000 picture
        // needs about 21.6 MB.
        val height = rows.sumOf { it.measuredHeight }.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The page's own background, so the rows' text stays readable in a dark theme too.
        val background = android.util.TypedValue()
        val hasBackground = recyclerView.context.theme.resolveAttribute(android.R.attr.colorBackground, background, true)
        // Falls back to white when the theme does not define colorBackground.
        canvas.drawColor(if (hasBackground) background.data else Color.WHITE)
        for (row in rows) {
            row.draw(canvas)
            // Shifts down by each row's height, so rows 120 px and 80 px tall draw at y = 0 and y
            // = 120, in a picture 200 px tall.
            canvas.translate(0f, row.measuredHeight.toFloat())
        }
        return bitmap
    }
}
