/*
 * Shows short toasts on the application context, so callers need no activity; every entry point
 * funnels into show.
 */
package unnamed

import android.widget.Toast
import com.jallenia.base.data.net.Result
import com.jallenia.base.util.Utils

/** Short toasts over the app context. */
object ToastUtil {
    fun show(msg: String) {
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show()
    }

    fun showToast(msg: String) = show(msg)

    fun showShortToast(msg: String) = show(msg)

    /** The server's message of a failed request; any other error gives the network toast. */
    fun showError(result: Result<*>) =
        show(if (result is Result.Failure) result.errorMsg else "当前网络不稳定，请重新操作")
}

fun showToast(msg: String) = ToastUtil.show(msg)
