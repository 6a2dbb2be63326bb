package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * MainActivity's home state. The left-days and settle figures themselves are shown by the book list's own
 * view models, so a load here only reports that it is done; [refreshState] asks for the purchase when the
 * user is not VIP.
 */
class HomeViewModel : ViewModel() {
    private val purchase = MutableLiveData<Event<Unit>>()

    fun purchaseEvent(): LiveData<Event<Unit>> = purchase

    fun refreshState(askPurchase: Boolean) {
        // VIP users never get the event; each call that asks makes a new Event, so the purchase
        // shows once per call.
        if (askPurchase && !VipStore.isVip()) {
            purchase.value = Event(Unit)
        }
    }

    /**
     * onLoaded runs at once on the calling thread.
     */
    fun loadLeftDays(animated: Boolean, onLoaded: () -> Unit) {
        onLoaded()
    }

    /**
     * onLoaded runs at once on the calling thread.
     */
    fun loadSettle(animated: Boolean, onLoaded: () -> Unit) {
        onLoaded()
    }
}
