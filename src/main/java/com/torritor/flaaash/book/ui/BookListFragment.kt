/*
 * Shows the user's books from the shared BookViewModel and hides books marked hidden unless five
 * quick logo taps switch to listing every book. Each list emission refreshes allItems, the full
 * list, and visibleItems, the filtered list that becomes the adapter's items. BookDragCallback
 * reorders visibleItems in place while an item is dragged, then writes new order values through
 * swapBook. Adding books, backup and the crown action are gated on VipStore, and the first list
 * shown in the process tries to reopen the last book detail saved in Kv. Listeners, the touch
 * helper and pending callbacks are set up in onViewCreated and released in onDestroyView.
 */
package com.torritor.flaaash.book.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import by.kirich1409.viewbindingdelegate.viewBinding
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torritor.flaaash.R
import com.torritor.flaaash.databinding.FragmentBookListBinding
import com.torritor.flaaash.db.model.BookData
import kotlinx.coroutines.launch
import unnamed.ActivityCallback
import unnamed.AnimatorAttachListener
import unnamed.BackupViewModel
import unnamed.BaseFragment
import unnamed.BookListDirections
import unnamed.BookViewModel
import unnamed.BookWithStats
import unnamed.NewBookItemFactory
import unnamed.Kv
import unnamed.VipStateListener
import unnamed.VipStore
import unnamed.defaultScaleSteps
import unnamed.hideKeyboard
import unnamed.navigate
import unnamed.navigateTo
import unnamed.setThrottledClickListener

class BookListFragment : BaseFragment(), VipStateListener {
    /**
     * The repeating empty-list animator, kept so it can be cancelled before a new one starts and
     * when the view is destroyed.
     */
    private var bounceAnimator: Animator? = null
    /**
     * Companion fields are static, so the show-all toggle and the one-time restore attempt persist
     * when this fragment or its view is recreated in the same process.
     */
    companion object {
        // Whether hidden books are listed too; toggled by tapping the logo five times
        private var showAllBooks = false
        // Restoring the last opened book is only tried once
        private var shouldTryNav = true
    }

    /**
     * Set only when the host activity implements ActivityCallback and cleared in onDetach, so a
     * backup request is skipped otherwise.
     */
    private var activityCallback: ActivityCallback? = null
    private val bookAdapter = MultiTypeAdapter()

    /**
     * Filtered books assigned as the adapter's items; onMove swaps its entries during a drag and
     * clearView reads its final order.
     */
    private val visibleItems = ArrayList<BookWithStats>()
    /**
     * Every book from the latest emission, hidden ones included, so applyBookFilter can refilter
     * without waiting for a new emission.
     */
    private val allItems = ArrayList<BookWithStats>()
    private val bookViewModel: BookViewModel by activityViewModels()
    private val backupViewModel: BackupViewModel by activityViewModels()
    /**
     * Created once for the fragment and reused across view recreations; it is attached to each new
     * RecyclerView and detached in onDestroyView.
     */
    private val itemTouchHelper by lazy { ItemTouchHelper(BookDragCallback(this)) }
    private val binding: FragmentBookListBinding by viewBinding()
    /**
     * Posts only the logo-tap reset, so clearing all its callbacks in onDestroyView drops just
     * that pending reset.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var logoTapCount = 0
    /**
     * Counts hidden books too, because it is taken from the full emitted list before filtering.
     */
    private var bookCount = 0
    private var backCallback: OnBackPressedCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ActivityCallback) {
            activityCallback = context
        }
    }

    /**
     * The back callback is tied to this fragment's lifecycle and is also toggled in onResume and
     * onPause, so it finishes the activity only while this list is resumed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exitTransition = Fade()
        // Back press closes the activity
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            activity?.finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_book_list, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        activityCallback = null
    }

    override fun onPause() {
        super.onPause()
        backCallback?.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        backCallback?.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgLogo.setOnClickListener(::onLogoClicked)
        binding.imgCrown.setOnClickListener(::onSyncButtonClicked)

        // Same icon and tint choice as onVipChanged, applied once here for the state at view
        // creation.
        if (VipStore.isVip()) {
            binding.imgSetting.setImageResource(R.drawable.ic_settings_vip)
            binding.imgSetting.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.neutral00))
        } else {
            binding.imgSetting.setImageResource(R.drawable.ic_settings)
            binding.imgSetting.imageTintList = null
        }
        binding.imgSetting.setThrottledClickListener(::onSettingClicked)

        // Adapter
        bookAdapter.register(BookWithStats::class.java, NewBookItemFactory(
            onClickItem = { book: BookData ->
                hideKeyboard()
                navigate(BookListDirections.toBookDetail(book.bookId))
            },
            checkSyncStarter = { holder, ctrl -> if (ctrl) itemTouchHelper.startDrag(holder) else showSyncNoticeDialog() }
        ))

        binding.recyclerView.addItemDecoration(BookItemDecoration())
        binding.recyclerView.adapter = bookAdapter
        // Drags begin only through startDrag in the item factory's callback, because long-press
        // dragging is turned off in BookDragCallback.
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)

        binding.btnAddBook.setOnClickListener(::onNewBookClicked)
        binding.btnBackup.setThrottledClickListener(::onBackupClicked)

        // Observers
        backupViewModel.noBackupUrlStatus.distinctUntilChanged().observe(viewLifecycleOwner, { updateBackupButtonVisibility(it) })
        // distinctUntilChanged skips an emission equal to the previous one, so an unchanged list
        // is not rebound.
        bookViewModel.bookList.distinctUntilChanged().observe(viewLifecycleOwner, ::onBookListChanged)

        // Registered per view and removed in onDestroyView, because onVipChanged touches the
        // binding.
        VipStore.addVipListener(this)

        // 尝试导航到最后一次打开的书籍详情页
        view.post {
            // Posted to run after onViewCreated returns, on a later main-thread pass, rather than
            // during view setup.
            tryNavToBookDetail()
        }
        // This check runs before the posted task. On the first view it is still true and the saved
        // id is kept for the restore attempt. On any later view shouldTryNav is already false, so
        // the saved id is deleted.
        if (!shouldTryNav) Kv.get().remove("last_book_detail_bookId")
    }

    override fun onDestroyView() {
        cancelBounceAnimation()
        handler.removeCallbacksAndMessages(null)
        binding.recyclerView.adapter = null
        itemTouchHelper.attachToRecyclerView(null)
        VipStore.removeVipListener(this)
        super.onDestroyView()
    }

    /**
     * The argument is ignored and VipStore.isVip() is read again to pick the icon.
     */
    override fun onVipChanged(isVip: Boolean) {
        if (VipStore.isVip()) {
            binding.imgSetting.setImageResource(R.drawable.ic_settings_vip)
            binding.imgSetting.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.neutral00))
        } else {
            binding.imgSetting.setImageResource(R.drawable.ic_settings)
            binding.imgSetting.imageTintList = null
        }
    }

    /**
     * An empty list only hides the RecyclerView, and the adapter keeps its old items. A non-empty
     * list rebuilds visibleItems with the same filter rule that applyBookFilter uses.
     */
    private fun onBookListChanged(books: List<BookWithStats>) {
        bookCount = books.size
        allItems.clear()
        allItems.addAll(books)
        if (books.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.emptyBookListLayout.visibility = View.VISIBLE
            startBounceAnimation(binding.emptyBookListLayout)
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            cancelBounceAnimation()
            binding.emptyBookListLayout.visibility = View.GONE

            visibleItems.clear()
            if (showAllBooks) {
                visibleItems.addAll(books)
            } else {
                visibleItems.addAll(books.filter { !it.bookData.isHide })
            }
            bookAdapter.items = visibleItems
            // A full rebind, because the filtered list can differ from the previous one anywhere.
            bookAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Allows dragging in all four directions; a swipe direction mask of 0 turns swiping off.
     */
    private class BookDragCallback(private val fragment: BookListFragment) : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0
    ) {
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            // Shrinks the picked-up card to 95% for the duration of the drag; clearView scales it
            // back to 1.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                viewHolder?.itemView?.animate()?.scaleX(0.95f)?.scaleY(0.95f)?.start()
                fragment.hideKeyboard()
            }
        }

        override fun clearView(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ) {
            super.clearView(recyclerView, viewHolder)
            viewHolder.itemView.animate().scaleX(1f).scaleY(1f).start()
            // Keep the existing order values, reassigned to the books in their new positions
            val books = fragment.visibleItems.map { it.bookData }
            val ids = books.map { it.bookId }
            // The old order values are sorted highest first and handed out again by the new
            // positions. For example, visible A(3), B(2), C(1) with C dragged to the middle gives
            // the ids [A, C, B] and the orders [3, 2, 1], so A=3, C=2, B=1. Only visible books are
            // sent, so hidden books keep their values. Because clearView runs after every
            // selection, a drop with no move sends the unchanged map.
            val orders = books.sortedWith(BookOrderComparator()).map { it.order }
            fragment.bookViewModel.swapBook(ids.zip(orders).toMap())
        }

        override fun onMove(
            recyclerView: RecyclerView,
            source: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val adapter = recyclerView.adapter
            // Moves the item by adjacent swaps so every item in between shifts by one. For
            // example, moving from 1 to 3 swaps (1,2) and then (2,3), leaving the dragged item at
            // 3 with the old items 2 and 3 now at 1 and 2.
            val fromPos = source.adapterPosition
            val toPos = target.adapterPosition
            if (fromPos < toPos){
                for (i in fromPos until toPos) {
                    swapItems(i, i+1)
                }
            }else{
                for (i in fromPos downTo toPos+1) {
                    swapItems(i, i-1)
                }
            }
            adapter?.notifyItemMoved(fromPos, toPos)
            return true
        }

        /**
         * Disabled so a long press does not drag; the item factory decides when to call startDrag.
         */
        override fun isLongPressDragEnabled(): Boolean {
            return false
        }

        /**
         * Never called, because the swipe mask is 0.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) { }
        private fun swapItems(pos1: Int, pos2: Int) {
            // The also block runs after the value at pos2 is read, so the two entries trade places
            // without a temporary variable.
            fragment.visibleItems[pos1] = fragment.visibleItems[pos2].also {
                fragment.visibleItems[pos2] = fragment.visibleItems[pos1]
            }
        }
    }

    /**
     * Arguments are reversed in compareValues, so the highest order comes first.
     */
    private class BookOrderComparator: Comparator<BookData> {
        override fun compare(a: BookData, b: BookData): Int {
            return compareValues(b.order, a.order)
        }
    }

    /**
     * Even adapter positions get 22dp on the left and 15dp on the right, odd positions the mirror
     * image, and every item gets 20dp below.
     */
    private class BookItemDecoration:RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Uses the system display density, not the view's context. At density 2.0 an even item
            // gets 44px left, 30px right and 40px bottom.
            val density = Resources.getSystem().displayMetrics.density
            val position = parent.getChildAdapterPosition(view)
            val leftSpace: Float
            val rightSpace: Float
            // getChildAdapterPosition returns -1 for a view without a position, and -1 % 2 is -1,
            // so such a view gets the odd spacing.
            if (position % 2 == 0) {
                leftSpace = 22f
                rightSpace = 15f
            } else {
                leftSpace = 15f
                rightSpace = 22f
            }
            outRect.left = (leftSpace * density).toInt()
            outRect.right = (rightSpace * density).toInt()
            outRect.bottom = (20f * density).toInt()
        }
    }

    private fun onNewBookClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        hideKeyboard()
        // Non-VIP users are limited to five books, hidden ones included. At bookCount 5 the dialog
        // opens instead of the add screen.
        if (!VipStore.isVip() && bookCount >= 5) {
            showBookLimitDialog()
        } else {
            navigate(BookListDirections.toAddBook())
        }
    }

    private fun showBookLimitDialog() {
        MaterialAlertDialogBuilder(requireContext(), R.style.Theme_W_Dialog_Alert)
            .setMessage(getString(R.string.reach_book_limit_title))
            .setPositiveButton(getString(R.string.go_vip), ::onBookLimitConfirmed)
            .setNegativeButton(R.string.btn_cancel, null)
            .show()
    }

    /**
     * All three dialog confirm handlers in this fragment go to the same settings action.
     */
    private fun onBookLimitConfirmed(dialog: DialogInterface, button: Int) {
        navigateTo(R.id.action_settingPage)
    }

    private fun showSyncNoticeDialog() {
        MaterialAlertDialogBuilder(requireContext(), R.style.Theme_W_Dialog_Alert)
            .setMessage(getString(R.string.cloud_sync_notice))
            .setPositiveButton(R.string.btn_got_it, null)
            .show()
    }

    private fun onLogoClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        // Five taps toggle the filter only if each tap comes within 10 seconds of the one before,
        // because each tap reposts the reset. Taps at 0, 3, 6, 9 and 12 s toggle the filter; a
        // 10-second gap starts the count over.
        logoTapCount++
        if (logoTapCount >= 5) {
            showAllBooks = !showAllBooks
            applyBookFilter(showAllBooks)
            logoTapCount = 0
        }

        // 10秒后重置计数
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            logoTapCount = 0
        }, 10_000)
    }

    private fun onSettingClicked(view: View) {
        hideKeyboard()
        val animatorList = defaultScaleSteps().toTypedArray()
        // Navigation waits for the press animation to finish. A repeat tap replaces the running
        // animation and strips its listeners, so only the latest tap navigates.
        scaleAnimation(view, *animatorList).addListener(SettingAnimationListener(this))
    }

    private fun onSyncButtonClicked(view: View) {
        hideKeyboard()
        val animatorList = defaultScaleSteps().toTypedArray()
        scaleAnimation(view, *animatorList).addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
            // Runs only when the animation ends; scaleAnimation removes a replaced animation's
            // listeners first, so its end does not trigger this.
            override fun onAnimationEnd(animation: Animator) {
                if (VipStore.isVip()) navigateTo(R.id.action_bookListFragment_to_easterEggFragment)
                else showEasterEggDialog()
            }
        })
    }

    private fun showEasterEggDialog() {
        MaterialAlertDialogBuilder(requireContext(), R.style.Theme_W_Dialog_Alert)
            .setTitle(getString(R.string.easter_egg))
            .setMessage("👑 👑 👑")
            .setPositiveButton(R.string.go_vip, ::onEasterEggConfirmed)
            .setNegativeButton(R.string.btn_cancel, null)
            .show()
    }

    private fun onEasterEggConfirmed(dialog:DialogInterface, button:Int) {
        navigateTo(R.id.action_settingPage)
    }

    private fun onBackupClicked(v: View) {
        if (VipStore.isVip()) {
            activityCallback?.startBackup(true)
        } else {
            showBackupPromptDialog()
        }
        // The reminder is cleared on any tap, whether or not a backup is started.
        backupViewModel.setBackupReminder(false)
    }

    private fun showBackupPromptDialog() {
        MaterialAlertDialogBuilder(requireContext(), R.style.Theme_W_Dialog_Alert)
            .setTitle(getString(R.string.dialog_backup_prompt_title))
            .setMessage(getString(R.string.dialog_backup_prompt_message_2))
            .setPositiveButton(R.string.go_vip, ::onBackupPromptConfirmed)
            .setNegativeButton(R.string.btn_cancel, null)
            .show()
    }

    private fun onBackupPromptConfirmed(dialog:DialogInterface, button:Int) {
        navigateTo(R.id.action_settingPage)
    }

    private fun updateBackupButtonVisibility(visible: Boolean) {
        binding.btnBackup.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Moves the target from 0 up to -20dp and back over 1.2 s and repeats until cancelled. Each
     * empty emission cancels the previous animator first, so only one runs at a time.
     */
    private fun startBounceAnimation(target: View) {
        cancelBounceAnimation()
        val density = Resources.getSystem().displayMetrics.density
        val up = -20 * density
        val down = 0.0f
        val y = floatArrayOf(down, up, down)
        bounceAnimator = ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, *y).apply {
            duration = 1200L
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
    }

    private fun cancelBounceAnimation() {
        bounceAnimator?.cancel()
    }

    /**
     * Runs only on the first view since the process started and clears the flag whether or not a
     * saved id exists. A null or empty id opens nothing.
     */
    private fun tryNavToBookDetail() {
        if (shouldTryNav) {
            val bookId = Kv.get().getString("last_book_detail_bookId", null)
            if (!bookId.isNullOrEmpty()) {
                lifecycleScope.launchBookDetail(bookId)
            }
        }
        shouldTryNav = false
    }

    /**
     * Runs in the fragment's lifecycle scope because getBookIsHide suspends; a book now marked
     * hidden is not reopened.
     */
    private fun LifecycleCoroutineScope.launchBookDetail(bookId:String) = launch {
        if (!bookViewModel.getBookIsHide(bookId)) {
            navigate(BookListDirections.toBookDetail(bookId))
        }
    }

    /**
     * Navigates to settings only when the press animation ends; start, cancel and repeat are
     * ignored.
     */
    private class SettingAnimationListener(private val targetFragment: BookListFragment) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) = Unit

        override fun onAnimationEnd(animation: Animator) {
            targetFragment.navigateTo(R.id.action_settingPage)
        }

        override fun onAnimationCancel(animator: Animator) = Unit
        override fun onAnimationRepeat(animator: Animator) = Unit
    }

    /**
     * Revealing hidden books scrolls to the last item and hiding them scrolls to the top. Both
     * scrolls are posted so they run after the adapter change is handled.
     */
    private fun applyBookFilter(showAll: Boolean) {
        if (showAll) {
            visibleItems.clear()
            visibleItems.addAll(allItems)
            bookAdapter.items = visibleItems
            bookAdapter.notifyDataSetChanged()
            binding.recyclerView.post { scrollToLastPosition() }
        } else {
            visibleItems.clear()
            visibleItems.addAll(allItems.filter { !it.bookData.isHide })
            bookAdapter.items = visibleItems
            bookAdapter.notifyDataSetChanged()
            binding.recyclerView.post { scrollToTop() }
        }
    }

    private fun scrollToLastPosition() {
        // Uses the adapter's current count, which by then includes any hidden books just added to
        // visibleItems.
        val lastIndex = bookAdapter.itemCount - 1
        binding.recyclerView.scrollToPosition(lastIndex)
    }

    private fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
    }

    // Plays the scale steps one after another, replacing any animation still attached to the view
    private fun scaleAnimation(view: View, vararg animatorList: Pair<Float, Long>): AnimatorSet {
        // The set from an earlier press is kept in a view tag. Its listeners are removed before
        // end() so its finishing action is not triggered again.
        val prevAnimator = view.getTag(R.id.view_jelly_animation) as? Animator
        prevAnimator?.removeAllListeners()
        prevAnimator?.end()
        prevAnimator?.cancel()

        val animatorSet = AnimatorSet()
        // Each (scale, duration) pair becomes one animator that scales X and Y from the current
        // value to that scale, and the steps play in order. For example, (0.9, 100) then (1.0,
        // 100) shrinks the view and restores it over 200 ms.
        animatorSet.playSequentially(animatorList.map { (scale, duration) ->
            ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, scale),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, scale)
            ).also {
                it.duration = duration
            }
        })
        // A detached view is not started here; the set is still tagged and returned.
        if (view.isAttachedToWindow) {
            animatorSet.start()
        }
        view.addOnAttachStateChangeListener(AnimatorAttachListener(animatorSet, view))
        // Stored so the next press on this view can stop this set before starting its own.
        view.setTag(R.id.view_jelly_animation, animatorSet)
        return animatorSet
    }
}
