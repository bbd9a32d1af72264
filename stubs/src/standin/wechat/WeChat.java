// Stand-in for WeChat's sign-in (the WeChat app and its OAuth authorisation), which can't be had here.
package standin.wechat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.UUID;

/**
 * Plays WeChat's part of the sign-in: asked for authorisation, it grants it at once and answers
 * the app's entry activity with a new one-time auth code and the state it was given.
 */
public final class WeChat {
    public static final String EXTRA_CODE = "code";
    public static final String EXTRA_STATE = "state";

    private WeChat() {
    }

    public static void sendAuth(Context context, Class<? extends Activity> entryActivity, String state) {
        Intent intent = new Intent(context, entryActivity)
                .putExtra(EXTRA_CODE, UUID.randomUUID().toString().replace("-", ""))
                .putExtra(EXTRA_STATE, state);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
