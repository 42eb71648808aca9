/*
 * Handles two navigation taps, chosen by mode. Mode 0 treats host as a
 * UKFlagSelectWatchBGActivity: it opens UKFlagShortcutActivity with the chosen background's entry
 * and index, then asks AdUtils to show an interstitial. Any other mode treats host as a
 * UKFlagSubscribeActivity: it builds a g3.b_2 object, stores it on the activity and hands it a
 * SubscriptionPurchaseListener bound to both.
 */
package app.subscribe;

import android.content.Intent;
import android.view.View;

import com.google.nativetemplates.utils.AdUtils;

import androidx.appcompat.app.AppCompatActivity;
import ja.NullChecks;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagSelectWatchBGActivity;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagShortcutActivity;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagSubscribeActivity;

public final class ActivityNavigationClickListener implements android.view.View.OnClickListener {
    public final int mode;
    /**
     * Held as an AppCompatActivity. onClick downcasts it according to mode, so the two must match.
     */
    public final AppCompatActivity host;

    public ActivityNavigationClickListener(AppCompatActivity activityHost, int mode) {
        this.mode = mode;
        this.host = activityHost;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                UKFlagSelectWatchBGActivity selectActivity = (UKFlagSelectWatchBGActivity) this.host;
                NullChecks.checkNotNullParameter(selectActivity, "this$0");
                UKFlagSelectWatchBGActivity selectContext = selectActivity.context;
                // A null context stops the handler here through throwUninitialized. The throw null
                // that follows ensures that no code below ever runs with a null context.
                if (selectContext == null) {
                    NullChecks.throwUninitialized("context");
                    throw null;
                }
                Intent intent = new Intent(selectContext, UKFlagShortcutActivity.class);
                // The list is indexed by selectedPos, so selectedPos must be in range for
                // selectedUrls. The same index is also sent as selected_pos.
                intent.putExtra("selected_url_list", selectActivity.selectedUrls.get(selectActivity.selectedPos));
                intent.putExtra("selected_pos", selectActivity.selectedPos);
                selectActivity.startActivity(intent);
                AdUtils.showInterstitial(selectActivity);
                return;
            default:
                UKFlagSubscribeActivity subscribeActivity = (UKFlagSubscribeActivity) this.host;
                NullChecks.checkNotNullParameter(subscribeActivity, "this$0");
                UKFlagSubscribeActivity subscribeContext = subscribeActivity.context;
                if (subscribeContext == null) {
                    NullChecks.throwUninitialized("context");
                    throw null;
                }
                g3.b_2 subscriptionBilling = new g3.b_2(true, subscribeContext, NoOpBillingCallback.INSTANCE);
                // The object is stored on the activity before the listener is attached, so the
                // activity and the listener hold the same instance.
                subscribeActivity.subscriptionBilling = subscriptionBilling;
                subscriptionBilling.V(new SubscriptionPurchaseListener(subscribeActivity, subscriptionBilling));
                return;
        }
    }
}
