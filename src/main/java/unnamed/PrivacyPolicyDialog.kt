package unnamed

import android.app.Activity
import android.app.Dialog
import com.torritor.common.databinding.DialogPrivacyPolicyBinding

/**
 * The privacy-policy consent asked on first start (MainActivity, on channels that require it): agree or
 * disagree, nothing else closes it.
 */
class PrivacyPolicyDialog(activity: Activity) {
    private val binding = DialogPrivacyPolicyBinding.inflate(activity.layoutInflater)
    private val dialog = Dialog(activity).apply {
        setContentView(binding.root)
        // Back and taps outside cannot close it, so only a button choice ends it.
        setCancelable(false)
    }

    fun setOnAgreeListener(listener: () -> Unit) {
        // Neither button dismisses the dialog; the listener has to call dismiss.
        binding.agreeButton.setOnClickListener { listener() }
    }

    fun setOnDisagreeListener(listener: () -> Unit) {
        binding.disagreeButton.setOnClickListener { listener() }
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
